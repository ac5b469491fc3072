/*
 * Declares the Retrofit calls behind attendance ranges: listing them by project name, reading one
 * by uuid, saving, deleting, and listing the groups a range may cover. The reads and the delete
 * pass their values as URL query parameters, while the save posts a form body.
 */
package com.zennebex.enterprise.api;

import com.zennebex.commlibrary.retrofit.HttpResponse;
import com.zennebex.enterprise.data.entity.ScopeGroupEntity;
import com.zennebex.enterprise.data.entity.ScopeProjectEntity;

import retrofit2.http.POST;
import retrofit2.http.Query;

import java.util.List;
import io.reactivex.Observable;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Field;
import retrofit2.http.GET;

public interface AttendanceScopeService {

    /**
     * Saves a range as a form post. Several wire keys differ from the Java names: distanceNote is
     * sent as attSite, distance as attDistance, lng as attSiteLgt, lat as attSiteLat and scopeId
     * as uuid. groupUuids is a single string, so several groups travel inside that one value.
     * Retrofit leaves any field whose argument is null out of the body.
     */
    @FormUrlEncoded
    @POST("attDis/saveDistanceScope")
    Observable<HttpResponse<String>> saveDistanceScope(
            @Field(value = "projectUuid") String projectUuid,
            @Field(value = "groupUuids") String groupUuids,
            @Field(value = "attSite") String distanceNote,
            @Field(value = "attDistance") String distance,
            @Field(value = "attSiteLgt") String lng,
            @Field(value = "attSiteLat") String lat,
            @Field(value = "uuid") String scopeId
    );

    /**
     * 获取考勤范围列表
     *
     * @param projectName 项目名称
     * @return 考勤范围列表
     */
    @GET("attDis/getAttScopeList")
    Observable<HttpResponse<List<ScopeProjectEntity>>> getAttScopeList(
            @Query(value = "projectName") String projectName
    );

    /**
     * 考勤范围列表删除
     */
    @GET("attDis/delDistanceScope")
    Observable<HttpResponse<String>> deleteDistanceScope(@Query(value = "uuid") String scopeId);

    /**
     * 获取考勤范围
     *
     * @param scopeUuid 考勤范围uuid
     * @return 考勤范围
     */
    @GET("attDis/getAttScopeByUuid")
    Observable<HttpResponse<ScopeProjectEntity>> getAttScopeByUuid(
            @Query(value = "uuid") String scopeUuid
    );

    /**
     * 获取当前项目下生效班组
     */
    @GET("attDis/getScopeGroups")
    Observable<HttpResponse<List<ScopeGroupEntity>>> getScopeGroups(
            @Query(value = "projectUuid") String projectUuid,
            @Query(value = "uuid") String attendanceRangeIdNoException
    );

}

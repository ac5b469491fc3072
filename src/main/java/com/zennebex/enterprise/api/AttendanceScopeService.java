package com.zennebex.enterprise.api;

import com.zennebex.commlibrary.retrofit.HttpResponse;
import com.zennebex.enterprise.data.entity.ScopeGroupEntity;
import com.zennebex.enterprise.data.entity.ScopeProjectEntity;

import j.a0.o;
import j.a0.t;

import java.util.List;

/**
 * Scope ids travel under the key "uuid" in save, delete and getAttScopeByUuid. getScopeGroups also
 * sends its second argument as "uuid".
 */
public interface AttendanceScopeService {

    /**
     * Every value is a String, so callers format distance and coordinates themselves. Keys differ
     * from names: distanceNote goes as "attSite", lng as "attSiteLgt", lat as "attSiteLat", and
     * scopeId as "uuid".
     */
    @j.a0.e_2
    @o("attDis/saveDistanceScope")
    d.a.g_2<HttpResponse<String>> saveDistanceScope(
            @j.a0.c_2(value = "projectUuid") String projectUuid,
            @j.a0.c_2(value = "groupUuids") String groupUuids,
            @j.a0.c_2(value = "attSite") String distanceNote,
            @j.a0.c_2(value = "attDistance") String distance,
            @j.a0.c_2(value = "attSiteLgt") String lng,
            @j.a0.c_2(value = "attSiteLat") String lat,
            @j.a0.c_2(value = "uuid") String scopeId
    );

    /**
     * 获取考勤范围列表
     *
     * @param projectName 项目名称
     * @return 考勤范围列表
     */
    @j.a0.f_2("attDis/getAttScopeList")
    d.a.g_2<HttpResponse<List<ScopeProjectEntity>>> getAttScopeList(
            @t(value = "projectName") String projectName
    );

    /**
     * 考勤范围列表删除
     */
    @j.a0.f_2("attDis/delDistanceScope")
    d.a.g_2<HttpResponse<String>> deleteDistanceScope(@t(value = "uuid") String scopeId);

    /**
     * 获取考勤范围
     *
     * @param scopeUuid 考勤范围uuid
     * @return 考勤范围
     */
    @j.a0.f_2("attDis/getAttScopeByUuid")
    d.a.g_2<HttpResponse<ScopeProjectEntity>> getAttScopeByUuid(
            @t(value = "uuid") String scopeUuid
    );

    /**
     * 获取当前项目下生效班组
     */
    @j.a0.f_2("attDis/getScopeGroups")
    d.a.g_2<HttpResponse<List<ScopeGroupEntity>>> getScopeGroups(
            @t(value = "projectUuid") String projectUuid,
            @t(value = "uuid") String attendanceRangeIdNoException
    );

}

/*
 * Declares the Retrofit calls for projects and what hangs off them: subcontractor companies, work
 * groups, work types, roles, attendance and dashboard counts, the user's project list and an
 * authorization check. Methods marked @FormUrlEncoded post their @Field arguments as a form body,
 * and the others append @Query arguments to the URL. Each relative path is resolved against the
 * base URL of the Retrofit client that builds the proxy. Most calls return an RxJava Observable of
 * HttpResponse, and getCountDataCall returns a Retrofit Call for callers that run the request
 * directly.
 */
package com.zennebex.enterprise.api;

import com.zennebex.commlibrary.retrofit.HttpResponse;
import com.zennebex.enterprise.data.entity.CheckProjectCompanyEntity;
import com.zennebex.enterprise.data.entity.CompanyEntity;
import com.zennebex.enterprise.data.entity.GroupDetailEntity;
import com.zennebex.enterprise.data.entity.GroupEntity;
import com.zennebex.enterprise.data.entity.IndexNumberEntity;
import com.zennebex.enterprise.data.entity.IndexStatEntity;
import com.zennebex.enterprise.data.entity.MyProjectListEntity;
import com.zennebex.enterprise.data.entity.ProjectJobEntity;
import com.zennebex.enterprise.data.entity.ProjectListEntity;
import com.zennebex.enterprise.data.entity.ProjectRealEntity;
import com.zennebex.enterprise.data.entity.WorkTypeEntity;
import com.zennebex.enterprise.data.http.observer.HttpListResponse;

import retrofit2.http.POST;
import retrofit2.http.Query;

import java.util.List;
import io.reactivex.Observable;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Field;
import retrofit2.http.GET;
import retrofit2.Call;

public interface ProjectService {

    /**
     * 获取公司配置列表
     */
    @FormUrlEncoded
    @POST("subcontractor/list")
    Observable<HttpResponse<List<CompanyEntity>>> listSubcontractors(
            @Field(value = "projectUuid") String projectUuid
    );

    /**
     * 删除分包公司
     */
    @FormUrlEncoded
    @POST("subcontractor/del")
    Observable<HttpResponse<String>> deleteSubcontractor(
            @Field(value = "uuid") String subcontractorUuid
    );

    /**
     * 获取项目下的工种列表
     *
     * @param projectUuid 项目uuid
     * @return 工种列表
     */
    @FormUrlEncoded
    @POST("workType/getAllWorkType")
    Observable<HttpResponse<List<WorkTypeEntity>>> getWorkTypes(@Field(value = "projectUuid") String projectUuid);

    /**
     * 获取角色列表
     *
     * @return 工人职位列表
     */
    @GET("worker/getRoleList")
    Observable<HttpResponse<List<ProjectJobEntity>>> getRoleList();

    /**
     * 保存分包公司（创建分包公司）
     *
     * @param projectUuid     项目Id
     * @param projectName     项目名称
     * @param corpName        公司名称
     * @param corpType         企业类型
     * @param province         省份
     * @param provinceCode     省份code
     * @param city             城市
     * @param cityCode         城市code
     * @param county           县（区）
     * @param countyCode       县（区）code
     * @param legal            法定代表人（负责人）
     * @param entryTime        入场时间
     * @param exitTime         退场时间
     * @param pmName           项目经理姓名
     * @param pmIdCard          项目经理身份证
     * @param pmPhone          项目经理联系电话
     * @return 响应
     */
    @FormUrlEncoded
    @POST("subcontractor/create")
    Observable<HttpResponse<String>> createSubcontractor(
            @Field(value = "projectUuid") String projectUuid,
            @Field(value = "projectName") String projectName,
            @Field(value = "corpName") String corpName,
            @Field(value = "corpCode") String corpAddress,
            @Field(value = "corpType") String corpType,
            @Field(value = "province") String province,
            @Field(value = "provinceCode") String provinceCode,
            @Field(value = "city") String city,
            @Field(value = "cityCode") String cityCode,
            @Field(value = "county") String county,
            @Field(value = "countyCode") String countyCode,
            @Field(value = "legal") String legal,
            @Field(value = "entryTime") String entryTime,
            @Field(value = "exitTime") String exitTime,
            @Field(value = "pmName") String pmName,
            @Field(value = "pmIdCard") String pmIdCard,
            @Field(value = "pmPhone") String pmPhone
    );

    /**
     * 分包公司编辑
     *
     * @param uuid 分包公司id
     * @param projectUuid     项目id
     * @param projectName     项目名称
     * @param corpName        公司名称
     * @param corpType         企业类型
     * @param province         省份
     * @param provinceCode     省份code
     * @param city             城市
     * @param cityCode         城市code
     * @param county           县（区）
     * @param countyCode       县（区）code
     * @param legal            法定代表人（负责人）
     * @param entryTime        入场时间
     * @param exitTime         退场时间
     * @param pmName           项目经理姓名
     * @param pmIdCard          项目经理身份证
     * @param pmPhone          项目经理联系电话
     * @return 响应
     */
    @FormUrlEncoded
    @POST("subcontractor/edit")
    Observable<HttpResponse<String>> editSubcontractor(
            @Field(value = "uuid") String uuid,
            @Field(value = "projectUuid") String projectUuid,
            @Field(value = "projectName") String projectName,
            @Field(value = "corpName") String corpName,
            @Field(value = "corpCode") String corpAddress,
            @Field(value = "corpType") String corpType,
            @Field(value = "province") String province,
            @Field(value = "provinceCode") String provinceCode,
            @Field(value = "city") String city,
            @Field(value = "cityCode") String cityCode,
            @Field(value = "county") String county,
            @Field(value = "countyCode") String countyCode,
            @Field(value = "legal") String legal,
            @Field(value = "entryTime") String entryTime,
            @Field(value = "exitTime") String exitTime,
            @Field(value = "pmName") String pmName,
            @Field(value = "pmIdCard") String pmIdCard,
            @Field(value = "pmPhone") String pmPhone
    );

    /**
     * 分包公司详情
     *
     * @param uuid 分包公司id
     * @return 分包公司
     */
    @FormUrlEncoded
    @POST("subcontractor/info")
    Observable<HttpResponse<CompanyEntity>> getSubcontractorInfo(@Field(value = "uuid") String uuid);

    /**
     * Posts a work group as a form body. The wire keys differ from the Java names: groupName is
     * sent as name, leaderPhone as leaderMobile, employerId as subcontractorUuid and employerName
     * as subcontractorName. A null groupUuid is left out of the body entirely, because Retrofit
     * skips null field values.
     */
    @FormUrlEncoded
    @POST("group/save")
    Observable<HttpResponse<String>> saveGroup(
            @Field(value = "projectUuid") String projectUuid,
            @Field(value = "groupUuid") String groupUuid,
            @Field(value = "name") String groupName,
            @Field(value = "leader") String leader,
            @Field(value = "leaderMobile") String leaderPhone,
            @Field(value = "workType") String workType,
            @Field(value = "remark") String remark,
            @Field(value = "subcontractorUuid") String employerId,
            @Field(value = "subcontractorName") String employerName
    );

    /**
     * A GET that carries groupUuid in the query string, so no request body is sent.
     */
    @GET("group/groupInfo")
    Observable<HttpResponse<GroupDetailEntity>> getGroupInfo(@Query(value = "groupUuid") String groupUuid);

    /**
     * Sends projectUuid and groupUuid as query parameters. If groupUuid is null, that key is
     * dropped and only projectUuid is sent.
     */
    @GET("report/countAttTmp")
    Observable<HttpResponse<IndexNumberEntity>> countAttTmp(
            @Query(value = "projectUuid") String projectUuid,
            @Query(value = "groupUuid") String groupUuid
    );

    /**
     * The argument is named projectUuid but is sent under the query key projectUse. For example,
     * getProjectList("x") requests project/getProjectList?projectUse=x.
     */
    @GET("project/getProjectList")
    Observable<HttpResponse<ProjectListEntity>> getProjectList(@Query(value = "projectUse") String projectUuid);

    /**
     * Sends its argument under projectUse, the same key getProjectList uses. The reply is decoded
     * as a CheckProjectCompanyEntity.
     */
    @GET("project/getLastProject")
    Observable<HttpResponse<CheckProjectCompanyEntity>> getLastProject(@Query(value = "projectUse") String projectUuid);

    /**
     * @return 班组列表
     */
    @GET("group/getGroupListByProjectUuid")
    Observable<HttpResponse<List<GroupEntity>>> getGroupListByProjectUuid(
            @Query(value = "projectUuid") String projectUuid,
            @Query(value = "flag") int isContainTeamLeader,
            @Query(value = "inOutType") String type
    );

    /**
     * 删除班组
     */
    @GET("group/delete")
    Observable<HttpResponse<String>> deleteGroup(@Query(value = "groupUuid") String groupUuid);

    /**
     * 获取首页统计数据
     */
    @GET("index/getCountData")
    Observable<HttpResponse<IndexStatEntity>> getCountData(@Query(value = "projectUuid") String projectPk);

    /**
     * Calls the same endpoint as getCountData but returns a Retrofit Call instead of an
     * Observable. The caller runs it with execute() on its own thread or with enqueue() and a
     * callback, and can cancel it. A Call can be executed only once, so a retry needs clone() to
     * get a fresh one.
     */
    @GET("index/getCountData")
    Call<HttpResponse<IndexStatEntity>> getCountDataCall(@Query(value = "projectUuid") String projectPk);

    /**
     * 获取项目的实名认证数据
     */
    @GET("worker/getProjectWorkerCount")
    Observable<HttpResponse<ProjectRealEntity>> getProjectWorkerCount(
            @Query(value = "projectUuid") String projectUuid
    );

    /**
     * 获取用户所有项目
     */
    @FormUrlEncoded
    @POST("project/getMyProjectList")
    Observable<HttpResponse<HttpListResponse<MyProjectListEntity>>> getMyProjectList(
            @Field(value = "pageNum") int pageNum,
            @Field(value = "pageSize") int pageSize
    );

    /**
     * Posts the selected work types for a project. workTypeUuids is a single string, so several
     * selections travel together inside it. The path is used exactly as written, so editing that
     * string changes the URL that is requested.
     */
    @FormUrlEncoded
    @POST("workType/saveSelectedWorkdType")
    Observable<HttpResponse<String>> saveSelectedWorkTypes(
            @Field(value = "projectUuid") String projectUuid,
            @Field(value = "workTypeUuids") String workTypeUuids
    );

    /**
     * A form POST that carries only projectUuid in its body. The reply is decoded as a list of
     * WorkTypeEntity, the same type getWorkTypes returns.
     */
    @FormUrlEncoded
    @POST("workType/getSelectedWorkType")
    Observable<HttpResponse<List<WorkTypeEntity>>> getSelectedWorkTypes(
            @Field(value = "projectUuid") String projectUuid
    );

    /**
     * Both arguments go in the query string. Retrofit writes the int choseType as decimal text,
     * for example choseUuid=u1&choseType=2. The reply body is a plain String inside HttpResponse.
     */
    @GET("project/checkAuth")
    Observable<HttpResponse<String>> checkAuth(
            @Query(value = "choseUuid") String choseUuid,
            @Query(value = "choseType") int choseType
    );

}

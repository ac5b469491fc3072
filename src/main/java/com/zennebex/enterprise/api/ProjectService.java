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

import j.a0.o;
import j.a0.t;

import java.util.List;

/**
 * Several parameter names differ from the key they are sent under. Both subcontractor create and
 * edit send corpAddress as "corpCode". deleteSubcontractor sends subcontractorUuid as "uuid".
 * getGroupListByProjectUuid sends the int isContainTeamLeader as "flag" and type as "inOutType".
 * Renaming a parameter changes nothing on the wire; renaming a key does.
 */
public interface ProjectService {

    /**
     * 获取公司配置列表
     */
    @j.a0.e_2
    @o("subcontractor/list")
    d.a.g_2<HttpResponse<List<CompanyEntity>>> listSubcontractors(
            @j.a0.c_2(value = "projectUuid") String projectUuid
    );

    /**
     * 删除分包公司
     */
    @j.a0.e_2
    @o("subcontractor/del")
    d.a.g_2<HttpResponse<String>> deleteSubcontractor(
            @j.a0.c_2(value = "uuid") String subcontractorUuid
    );

    /**
     * 获取项目下的工种列表
     *
     * @param projectUuid 项目uuid
     * @return 工种列表
     */
    @j.a0.e_2
    @o("workType/getAllWorkType")
    d.a.g_2<HttpResponse<List<WorkTypeEntity>>> getWorkTypes(@j.a0.c_2(value = "projectUuid") String projectUuid);

    /**
     * 获取角色列表
     *
     * @return 工人职位列表
     */
    @j.a0.f_2("worker/getRoleList")
    d.a.g_2<HttpResponse<List<ProjectJobEntity>>> getRoleList();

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
    @j.a0.e_2
    @o("subcontractor/create")
    d.a.g_2<HttpResponse<String>> createSubcontractor(
            @j.a0.c_2(value = "projectUuid") String projectUuid,
            @j.a0.c_2(value = "projectName") String projectName,
            @j.a0.c_2(value = "corpName") String corpName,
            @j.a0.c_2(value = "corpCode") String corpAddress,
            @j.a0.c_2(value = "corpType") String corpType,
            @j.a0.c_2(value = "province") String province,
            @j.a0.c_2(value = "provinceCode") String provinceCode,
            @j.a0.c_2(value = "city") String city,
            @j.a0.c_2(value = "cityCode") String cityCode,
            @j.a0.c_2(value = "county") String county,
            @j.a0.c_2(value = "countyCode") String countyCode,
            @j.a0.c_2(value = "legal") String legal,
            @j.a0.c_2(value = "entryTime") String entryTime,
            @j.a0.c_2(value = "exitTime") String exitTime,
            @j.a0.c_2(value = "pmName") String pmName,
            @j.a0.c_2(value = "pmIdCard") String pmIdCard,
            @j.a0.c_2(value = "pmPhone") String pmPhone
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
    @j.a0.e_2
    @o("subcontractor/edit")
    d.a.g_2<HttpResponse<String>> editSubcontractor(
            @j.a0.c_2(value = "uuid") String uuid,
            @j.a0.c_2(value = "projectUuid") String projectUuid,
            @j.a0.c_2(value = "projectName") String projectName,
            @j.a0.c_2(value = "corpName") String corpName,
            @j.a0.c_2(value = "corpCode") String corpAddress,
            @j.a0.c_2(value = "corpType") String corpType,
            @j.a0.c_2(value = "province") String province,
            @j.a0.c_2(value = "provinceCode") String provinceCode,
            @j.a0.c_2(value = "city") String city,
            @j.a0.c_2(value = "cityCode") String cityCode,
            @j.a0.c_2(value = "county") String county,
            @j.a0.c_2(value = "countyCode") String countyCode,
            @j.a0.c_2(value = "legal") String legal,
            @j.a0.c_2(value = "entryTime") String entryTime,
            @j.a0.c_2(value = "exitTime") String exitTime,
            @j.a0.c_2(value = "pmName") String pmName,
            @j.a0.c_2(value = "pmIdCard") String pmIdCard,
            @j.a0.c_2(value = "pmPhone") String pmPhone
    );

    /**
     * 分包公司详情
     *
     * @param uuid 分包公司id
     * @return 分包公司
     */
    @j.a0.e_2
    @o("subcontractor/info")
    d.a.g_2<HttpResponse<CompanyEntity>> getSubcontractorInfo(@j.a0.c_2(value = "uuid") String uuid);

    /**
     * Keys differ from parameter names here: groupName goes as "name", leaderPhone as
     * "leaderMobile", and employerId and employerName as "subcontractorUuid" and
     * "subcontractorName".
     */
    @j.a0.e_2
    @o("group/save")
    d.a.g_2<HttpResponse<String>> saveGroup(
            @j.a0.c_2(value = "projectUuid") String projectUuid,
            @j.a0.c_2(value = "groupUuid") String groupUuid,
            @j.a0.c_2(value = "name") String groupName,
            @j.a0.c_2(value = "leader") String leader,
            @j.a0.c_2(value = "leaderMobile") String leaderPhone,
            @j.a0.c_2(value = "workType") String workType,
            @j.a0.c_2(value = "remark") String remark,
            @j.a0.c_2(value = "subcontractorUuid") String employerId,
            @j.a0.c_2(value = "subcontractorName") String employerName
    );

    /**
     * Looks up a single group by its uuid alone.
     */
    @j.a0.f_2("group/groupInfo")
    d.a.g_2<HttpResponse<GroupDetailEntity>> getGroupInfo(@t(value = "groupUuid") String groupUuid);

    /**
     * projectUuid and groupUuid are sent together in the same request.
     */
    @j.a0.f_2("report/countAttTmp")
    d.a.g_2<HttpResponse<IndexNumberEntity>> countAttTmp(
            @t(value = "projectUuid") String projectUuid,
            @t(value = "groupUuid") String groupUuid
    );

    /**
     * The argument is sent under "projectUse", not "projectUuid", whatever the parameter name
     * suggests.
     */
    @j.a0.f_2("project/getProjectList")
    d.a.g_2<HttpResponse<ProjectListEntity>> getProjectList(@t(value = "projectUse") String projectUuid);

    /**
     * As with getProjectList, the argument is sent under "projectUse".
     */
    @j.a0.f_2("project/getLastProject")
    d.a.g_2<HttpResponse<CheckProjectCompanyEntity>> getLastProject(@t(value = "projectUse") String projectUuid);

    /**
     * @return 班组列表
     */
    @j.a0.f_2("group/getGroupListByProjectUuid")
    d.a.g_2<HttpResponse<List<GroupEntity>>> getGroupListByProjectUuid(
            @t(value = "projectUuid") String projectUuid,
            @t(value = "flag") int isContainTeamLeader,
            @t(value = "inOutType") String type
    );

    /**
     * 删除班组
     */
    @j.a0.f_2("group/delete")
    d.a.g_2<HttpResponse<String>> deleteGroup(@t(value = "groupUuid") String groupUuid);

    /**
     * 获取首页统计数据
     */
    @j.a0.f_2("index/getCountData")
    d.a.g_2<HttpResponse<IndexStatEntity>> getCountData(@t(value = "projectUuid") String projectPk);

    /**
     * Same path and key as getCountData, differing only in return type. A change to the path or
     * key must be made in both.
     */
    @j.a0.f_2("index/getCountData")
    j.d_2<HttpResponse<IndexStatEntity>> getCountDataCall(@t(value = "projectUuid") String projectPk);

    /**
     * 获取项目的实名认证数据
     */
    @j.a0.f_2("worker/getProjectWorkerCount")
    d.a.g_2<HttpResponse<ProjectRealEntity>> getProjectWorkerCount(
            @t(value = "projectUuid") String projectUuid
    );

    /**
     * 获取用户所有项目
     */
    @j.a0.e_2
    @o("project/getMyProjectList")
    d.a.g_2<HttpResponse<HttpListResponse<MyProjectListEntity>>> getMyProjectList(
            @j.a0.c_2(value = "pageNum") int pageNum,
            @j.a0.c_2(value = "pageSize") int pageSize
    );

    /**
     * All selected ids travel in one string value under "workTypeUuids". The path is sent exactly
     * as spelled here.
     */
    @j.a0.e_2
    @o("workType/saveSelectedWorkdType")
    d.a.g_2<HttpResponse<String>> saveSelectedWorkTypes(
            @j.a0.c_2(value = "projectUuid") String projectUuid,
            @j.a0.c_2(value = "workTypeUuids") String workTypeUuids
    );

    /**
     * Reads the work type selection, keyed by projectUuid only.
     */
    @j.a0.e_2
    @o("workType/getSelectedWorkType")
    d.a.g_2<HttpResponse<List<WorkTypeEntity>>> getSelectedWorkTypes(
            @j.a0.c_2(value = "projectUuid") String projectUuid
    );

    /**
     * choseUuid and choseType are sent together. choseType is a plain int, so callers must pass
     * the number the server expects.
     */
    @j.a0.f_2("project/checkAuth")
    d.a.g_2<HttpResponse<String>> checkAuth(
            @t(value = "choseUuid") String choseUuid,
            @t(value = "choseType") int choseType
    );

}

/*
 * Declares Retrofit endpoints for choosing a project, attendance reports and worker records. Each
 * returns an RxJava Observable of the server's HttpResponse envelope. Form-encoded POST methods
 * send their values as @Field pairs, and GET methods send theirs as @Query parameters, so the
 * annotation sets each wire name, not the Java parameter name. Several Java names differ from the
 * wire names: groupUuid goes out as teamUuid in the presence and leave queries, and workerName
 * goes out as name. Paged lists come wrapped in HttpListResponse, while other calls return a bare
 * entity, a List or a String.
 */
package com.zennebex.enterprise.api;

import com.zennebex.commlibrary.retrofit.HttpResponse;
import com.zennebex.enterprise.data.entity.AttDetail;
import com.zennebex.enterprise.data.entity.AttDetailItem;
import com.zennebex.enterprise.data.entity.AttWorkerListEntity;
import com.zennebex.enterprise.data.entity.AttendanceListEntity;
import com.zennebex.enterprise.data.entity.AttendanceWorkDayEntity;
import com.zennebex.enterprise.data.entity.AttendanceWorkEntity;
import com.zennebex.enterprise.data.entity.AutoOutEntity;
import com.zennebex.enterprise.data.entity.DayNumberEntity;
import com.zennebex.enterprise.data.entity.IdCardOnlineEntity;
import com.zennebex.enterprise.data.entity.SignInfoEntity;
import com.zennebex.enterprise.data.entity.SignRecordEntity;
import com.zennebex.enterprise.data.entity.WorkDetailEntity;
import com.zennebex.enterprise.data.entity.WorkFaceEntity;
import com.zennebex.enterprise.data.entity.WorkerBlackList;
import com.zennebex.enterprise.data.entity.WorkerEntranceEntity;
import com.zennebex.enterprise.data.entity.WorkerListEntity;
import com.zennebex.enterprise.data.http.observer.HttpListResponse;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import java.util.List;

/**
 * Argument order differs between methods. getDayAttInfoPage takes Integer pageSize before pageNum.
 * getPresenceData and getLeaveData take String pageNum before pageSize, and getWorkerList takes
 * int pageNum then pageSize. getMonthAttRecord takes workerUuid before projectUuid, unlike
 * getDayAttRecord. Neighbouring parameters share a type, so a swapped argument compiles and is
 * sent under the wrong field. String and Integer values passed as null are left out of the request
 * by Retrofit, while int values such as realNameType or attStatus are always sent.
 */
public interface MessageService {
    /**
     * Takes no arguments and sends no query string, so the server has to identify the project from
     * the request context alone. The result comes back as a bare String inside HttpResponse, not
     * as an entity, and callers must parse or compare it themselves.
     */
    @GET("project/getFaceAttProject")
    Observable<HttpResponse<String>> getFaceAttProject();

    /**
     * 切换项目
     * @param projectUuid 项目uuid
     */
    @GET("project/choseFaceAttProject")
    Observable<HttpResponse<String>> choseFaceAttProject(@Query("projectUuid")String projectUuid);

    /**
     * 根据身份证查询黑榜
     */
    @GET("worker/searchWorkerBadByCompany")
    Observable<HttpResponse<WorkerBlackList>> searchWorkerBlackList(@Query("projectUuid")String projectUuid,
                                                           @Query("idCard")String idCard);
    /**
     *获取考勤信息
     */
    @GET("report/getFaceAttInfo")
    Observable<HttpResponse<SignInfoEntity>> getFaceAttInfo(@Query("projectUuid") String projectUuid);


    /**
     * 在线实名认证
     * @param projectUuid 项目uuid
     * @param idCard 身份证号码
     * @param workerName 姓名
     */
    @FormUrlEncoded
    @POST("worker/onlineRealName")
    Observable<HttpResponse<IdCardOnlineEntity>> checkOnlineRealName(@Field("projectUuid")String projectUuid,
                                                            @Field("idCard")String idCard,
                                                            @Field("name")String workerName);

    /**
     * 应到人数
     */
    @FormUrlEncoded
    @POST("report/selectPresenceData")
    Observable<HttpResponse<HttpListResponse<AttWorkerListEntity>>>
        getPresenceData(@Field("projectUuid")String projectUuid, @Field("teamUuid")String groupUuid,
                        @Field("pageNum")String pageNumber, @Field("pageSize")String pageSize);

    /**
     * 请假
     */
    @FormUrlEncoded
    @POST("report/selectLeaveData")
    Observable<HttpResponse<HttpListResponse<AttWorkerListEntity>>>
        getLeaveData(@Field("projectUuid")String projectUuid, @Field("teamUuid")String groupUuid,
                        @Field("pageNum")String pageNumber, @Field("pageSize")String pageSize);

    /**
     * 考勤明细
     */
    @FormUrlEncoded
    @POST("report/findDayAttInfoCount")
    Observable<HttpResponse<HttpListResponse<AttDetailItem>>>
        getDayAttInfoPage(@Field("pageSize")Integer pageSize, @Field("pageNum")Integer pageNumber,
                        @Field("projectUuid") String projectUuid, @Field("workerUuid") String workerUuid,
                        @Field("attDate") String attDate);

    /**
     * 每日考勤记录
     */
    @FormUrlEncoded
    @POST("report/findDayAttRecordingApp")
    Observable<HttpResponse<AttendanceWorkDayEntity>>
        getDayAttRecord(@Field("projectUuid") String projectUuid,
                        @Field("workerUuid")String workerUuid,
                        @Field("day") String day);

    /**
     * 查询考勤明细列表
     */
    @GET("report/getAttDetail")
    Observable<HttpResponse<List<SignRecordEntity>>>
        getAttDetail(@Query("projectUuid") String projectUuid,
                        @Query("day") String day,
                        @Query("argument") int argument);

    /**
     * 查询考勤明细
     */
    @GET("report/findAttDetailExt")
    Observable<HttpResponse<AttDetail>>
        getAttDetailExt(@Query("attDetailUuid") String attDetailUuid,
          @Query("attDate") String attDate);

    /**
     * 每月考勤记录
     */
    @FormUrlEncoded
    @POST("report/findMonthAttRecordingApp")
    Observable<HttpResponse<AttendanceWorkEntity>>
        getMonthAttRecord(@Field("workerUuid")String workerUuid,
                        @Field("projectUuid")String projectUuid,
                        @Field("month")String month);
    /**
     * 每日考勤统计数据
     */
    @FormUrlEncoded
    @POST("report/findDayAttNumApp")
    Observable<HttpResponse<DayNumberEntity>> getDayAttNum(@Field("projectUuid")String projectUuid,
                                                @Field("groupUuid")String groupUuid,
                                                @Field("date")String date);
    /**
     * 每月考勤统计数据
     */
    @FormUrlEncoded
    @POST("report/findMonthAttApp")
    Observable<HttpResponse<List<AttendanceListEntity>>> getMonthAttList(@Field("projectUuid")String projectUuid,
                                                                @Field("groupUuid")String groupUuid,
                                                                @Field("month")String month);
    /**
     * 每日考勤列表
     *
     * @param projectUuid 项目uuid
     * @param groupUuid   班组uuid
     * @param day         日期
     * @param status      考勤状态
     */
    @FormUrlEncoded
    @POST("report/findDayAttApp")
    Observable<HttpResponse<List<AttendanceListEntity>>> getDayAttList(@Field("projectUuid") String projectUuid,
                                                              @Field("groupUuid") String groupUuid,
                                                              @Field("date") String day,
                                                              @Field("attStatus") int status);

    /**
     * 班组人员列表
     */
    @GET("worker/getGroupWorkerList")
    Observable<HttpResponse<List<WorkerListEntity>>> getGroupWorkers(@Query("groupUuid")String groupUuid,
                                                            @Query("inOutType")String inOutType);

    /**
     * 人员列表
     */
    @GET("worker/getWorkerList")
    Observable<HttpResponse<HttpListResponse<WorkerListEntity>>> getWorkerList(@Query("projectUuid") String projectUuid,
                                                                      @Query("name") String workerName,
                                                                      @Query("isReal") int isReal,
                                                                      @Query("pageNum") int pageNum,
                                                                      @Query("pageSize") int pageSize);
    /**
     * 查询人员详情
     */
    @GET("worker/getWorkerInfo")
    Observable<HttpResponse<WorkDetailEntity>> getWorkerInfo(@Query("inOutUuid")String inOutUuid);

    /**
     * 设置底照
     */
    @FormUrlEncoded
    @POST("worker/setFaceImg")
    Observable<HttpResponse<WorkFaceEntity>> setFaceImg(@Field("inOutUuid")String uuid, @Field("imgBase64")String imgBase64);


    /**
     * 删除人员
     */
    @FormUrlEncoded
    @POST("worker/delWorker")
    Observable<HttpResponse<String>> delWorker(@Field("inOutUuid")String uuid);


    /**
     * 入场
     * @param faceImgBase64 人脸照片
     */
    @FormUrlEncoded
    @POST("worker/enterField")
    Observable<HttpResponse<WorkerEntranceEntity>>
        enterField(@Field("projectUuid") String projectUuid,
            @Field("idCard") String idCard,
            @Field("groupUuid") String groupUuid,
            @Field("positionUuid") String positionUuid,
            @Field("workTypeUuid") String workTypeUuid,
            @Field("realNameType") int realNameType,
            @Field("isAutoOut") int isAutoOut,
            @Field("autoOutDays") int autoOutDays,
            @Field("mobile") String mobile,
            @Field("emeContact") String emeContact,
            @Field("faceImgBase64") String faceImgBase64,
            @Field("inTime")String inTime,
            @Field("bankCard")String bankCard,
            @Field("entranceCardNo")String entranceCardNo,
            @Field("entranceCardType")String entranceCardType,
            @Field("issueTime")String issueTime,
            @Field("destroyTime")String destroyTime,
            @Field("isLaborUnion") String isLaborUnion,
            @Field("laborUnionTime")String laborUnionTime,
            @Field("politicalStatus")String politicalStatus,
            @Field("education")String education,
            @Field("accommodationType")String accommodationType,
            @Field("workRole")String workRole,
            @Field("employmentStatus")String employmentStatus,
            @Field("medicalHistory")String medicalHistory,
            @Field("insurance")String insurance);
    /**
     * 离场
     */
    @FormUrlEncoded
    @POST("worker/lichang")
    Observable<HttpResponse<String>> leaveSite(@Field("inOutUuid")String inOutUuid);


    /**
     * 认证
     *
     * @param worker 身份证号码
     * @param bitmapBase64 人脸照片
     */
    @FormUrlEncoded
    @POST("worker/autUnifier")
    Observable<HttpResponse<String>> authUnifier(@Field("idCard")String worker, @Field("faceBase64")String bitmapBase64);
    /**
     * 自动离场
     */
    @FormUrlEncoded
    @POST("worker/setAutoOut")
    Observable<HttpResponse<String>> setAutoOut(@Field("workerUuid") String workerUuid, @Field("projectUuid") String projectUuid,
                                       @Field("inOutUuid") String inOutUuid, @Field("status") int autoOutState,
                                       @Field("overDueDays") int delayDay);

    /**
     * 自动离场天数查询
     */
    @GET("worker/getAutoOut")
    Observable<HttpResponse<AutoOutEntity>> getAutoOut(@Query("workerUuid") String workerUuid, @Query("projectUuid") String projectUuid);
    /**
     * 设置实名信息
     */
    @FormUrlEncoded
    @POST("worker/setRealName")
    Observable<HttpResponse<String>> setRealName(@Field("inOutUuid")String uuid, @Field("idCardImg")String idCardImg,
                                        @Field("frontImg")String frontImg, @Field("reverseImg")String reverseImg,
                                        @Field("sex")String sex, @Field("nation")String nation,
                                        @Field("address")String address, @Field("org")String org,
                                        @Field("endTime")String endTime);


    /**
     * 扫脸考勤
     *
     * @param bitmapBase64 人脸照片的base64字符串
     * @param locateType   进出类型
     * @param latitude     纬度
     * @param longitude    经度
     */
    @FormUrlEncoded
    @POST("report/faceAtt")
    Observable<HttpResponse<Object>> faceAtt(@Field("faceBase64")String bitmapBase64, @Field("inOuts")int locateType,
                                    @Field("locate")String locateText, @Field("curLat")String latitude,
                                    @Field("curLgt")String longitude, @Field("projectUuid")String  projectUuid);

    /**
     * 修改人员信息
     */
    @FormUrlEncoded
    @POST("worker/updateWorkerInfo")
    Observable<HttpResponse<String>> updateWorkerInfo(@Field("inOutUuid") String inOutUuid,
            @Field("workerUuid") String workerUuid,
            @Field("name") String name,
            @Field("idCard") String idCard,
            @Field("nation") String nation,
            @Field("mobile") String mobile,
            @Field("positionUuid") String positionUuid,
            @Field("workerTypeUuid") String workerTypeUuid,
            @Field("emeContact") String emeContact,
            @Field("groupUuid") String groupUuid,
            @Field("bankCard") String bankCard,
            @Field("entranceCardNo") String entranceCardNo,
            @Field("entranceCardType") String entranceCardType,
            @Field("issueTime") String issueTime,
            @Field("destroyTime") String destroyTime,
            @Field("isLaborUnion") String isLaborUnion,
            @Field("laborUnionTime") String laborUnionTime,
            @Field("politicalStatus") String politicalStatus,
            @Field("education") String education,
            @Field("accommodationType") String accommodationType,
            @Field("workRole") String workRole,
            @Field("employmentStatus") String employmentStatus,
            @Field("medicalHistory") String medicalHistory,
            @Field("insurance") String insurance);

    /**
     * 保存人员
     */
    @FormUrlEncoded
    @POST("worker/saveWorker")
    Observable<HttpResponse<String>> saveWorker(@Field("projectUuid") String projectUuid,
            @Field("realNameType") String realNameType,
            @Field("idCard") String idCard,
            @Field("name") String name,
            @Field("nation") String nation,
            @Field("sex") String sex,
            @Field("org") String org,
            @Field("idCardDate") String idCardDate,
            @Field("address") String address,
            @Field("idCardImgBase64") String idCardImgBase64,
            @Field("frontImg") String frontImg,
            @Field("reverseImg") String reverseImg);

    /**
     * 更新身份证照片
     */
    @FormUrlEncoded
    @POST("worker/updateIdCardImg")
    Observable<HttpResponse<String>> updateIdCardImg(@Field("workerUuid") String workerUuid,
            @Field("frontImgBase64") String frontImgBase64,
            @Field("reverseImgBase64") String reverseImgBase64);

    /**
     * 在线实名认证剩余次数
     */
    @GET("worker/getOlRealNameRemainNum")
    Observable<HttpResponse<Integer>> getOnlineRealNameRemainNum(@Query("projectUuid") String projectUuid);
}

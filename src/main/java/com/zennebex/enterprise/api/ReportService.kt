/*
 * Declares the Retrofit endpoints behind the location, alarm, helmet-voice, fence and
 * indoor-building screens. Each method returns an RxJava Observable of HttpResponse around the
 * payload, and the request goes out only when that Observable is subscribed. Form-encoded methods
 * send each parameter as a field under its @Field name. The paged lists come back as
 * HttpListResponse pages, and the other lists come back as plain lists. Methods with no parameters
 * post with no form fields.
 */
package com.zennebex.enterprise.api

import com.zennebex.commlibrary.retrofit.HttpResponse
import com.zennebex.enterprise.data.entity.FenceItemBean
import com.zennebex.enterprise.data.entity.FenceWorkerNumberBean
import com.zennebex.enterprise.data.entity.HatAlarmType
import com.zennebex.enterprise.data.entity.LocationProjectEntity
import com.zennebex.enterprise.data.entity.LocationWorkerEntity
import com.zennebex.enterprise.data.entity.StoreyBean
import com.zennebex.enterprise.data.entity.StoreyWorkerBean
import com.zennebex.enterprise.data.entity.VoiceHistoryEntity
import com.zennebex.enterprise.data.entity.WarningEntity
import com.zennebex.enterprise.data.entity.WarningTypeEntity
import com.zennebex.enterprise.data.entity.WorkerRouteEntity
import com.zennebex.enterprise.data.http.observer.HttpListResponse
import io.reactivex.Observable
import okhttp3.MultipartBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * The paths are relative, so each one resolves against the base URL of the Retrofit instance that
 * creates this service.
 */
interface ReportService {

    /**
     * This takes no parameters, so the POST has no fields. It returns the same WarningTypeEntity
     * type as the alarm type lists.
     */
    @POST("location/voice/getVoiceType")
    fun getVoiceTypes(): Observable<HttpResponse<List<WarningTypeEntity>>>

    @POST("tools/ossFileUpload")
    @Multipart
    fun uploadFile(@Part file: MultipartBody.Part): Observable<HttpResponse<String>>

    /**
     * pageNum comes before pageSize here, but getAlarmPage and getHelmetWorkers take pageSize
     * first. Both are Int, so swapped arguments still compile and ask for the wrong page.
     */
    @FormUrlEncoded
    @POST("location/voice/getAppPersonVoiceRecord")
    fun getVoiceRecords(
        @Field("projectUuid") projectUuid: String, @Field("inOutUuid") inOutUuid: String,
        @Field("pageNum") pageNum: Int, @Field("pageSize") pageSize: Int
    ): Observable<HttpResponse<HttpListResponse<VoiceHistoryEntity>>>

    /**
     * voiceLength is sent as the Float's string form, so 3.5 goes out as "3.5".
     */
    @FormUrlEncoded
    @POST("location/helmet/sendAudio")
    fun sendHelmetAudio(
        @Field("data") data: String, @Field("fileUrl") fileUrl: String,
        @Field("voiceLength") voiceLength: Float
    ): Observable<HttpResponse<Any>>

    /**
     * This sends the same data field as sendHelmetAudio, but with a voiceType string instead of a
     * file URL and a length. With Any, the response data is not read into a typed entity.
     */
    @FormUrlEncoded
    @POST("location/helmet/sendVoice")
    fun sendHelmetVoice(
        @Field("data") data: String, @Field("voiceType") voiceType: String
    ): Observable<HttpResponse<Any>>

    /**
     * This takes no parameters and returns the same WarningTypeEntity list type as
     * getSearchAlarmTypes.
     */
    @POST("location/alarm/getAlarmType")
    fun getAlarmTypes(): Observable<HttpResponse<List<WarningTypeEntity>>>

    /**
     * All three strings are non-null, so every field is always sent. An empty otherNote still goes
     * out as otherNote=.
     */
    @FormUrlEncoded
    @POST("location/alarm/removeAlarmInfo")
    fun removeAlarm(
        @Field("uuid") uuid: String, @Field("removeNote") removeNote: String,
        @Field("otherNote") otherNote: String
    ): Observable<HttpResponse<Any>>

    /**
     * The key is the inOutUuid rather than a worker uuid, and the result is HatAlarmType rather
     * than WarningEntity.
     */
    @FormUrlEncoded
    @POST("location/alarm/getOneWorkerAlarmType")
    fun getWorkerAlarmTypes(@Field("inOutUuid") inOutUuid: String): Observable<HttpResponse<List<HatAlarmType>>>

    /**
     * This is keyed by both workerUuid and projectUuid. startDate is sent exactly as the caller
     * formats it, and the result is a list of route points.
     */
    @FormUrlEncoded
    @POST("location/person/getOneWorkerLocation")
    fun getWorkerRoute(
        @Field("workerUuid") workerUuid: String, @Field("projectUuid") projectUuid: String,
        @Field("startDate") startDate: String
    ): Observable<HttpResponse<List<WorkerRouteEntity>>>

    /**
     * This takes the same inOutUuid key as getWorkerAlarmTypes but returns a single
     * WorkerRouteEntity, not a list.
     */
    @FormUrlEncoded
    @POST("location/person/getNewestLocationInOneDay")
    fun getNewestLocation(
        @Field("inOutUuid") inOutUuid: String
    ): Observable<HttpResponse<WorkerRouteEntity>>

    /**
     * This is a separate type list from getAlarmTypes, although it returns the same entity type.
     */
    @POST("location/alarm/getSearchAlarmType")
    fun getSearchAlarmTypes(): Observable<HttpResponse<List<WarningTypeEntity>>>

    /**
     * Every parameter is non-null, so every field is always sent. An empty name or alarmType still
     * goes out as an empty value, such as name=.
     */
    @FormUrlEncoded
    @POST("location/alarm/getAppPersonAlarmPageInfo")
    fun getAlarmPage(
        @Field("projectUuid") projectUuid: String, @Field("status") status: Int,
        @Field("pageSize") pageSize: Int, @Field("pageNum") pageNum: Int,
        @Field("name") name: String, @Field("alarmType") alarmType: String,
        @Field("startDate") startDate: String
    ): Observable<HttpResponse<HttpListResponse<WarningEntity>>>

    /**
     * name is non-null, so it is sent even when empty. The result is one HttpListResponse page
     * whose endRow gives the total row count.
     */
    @FormUrlEncoded
    @POST("location/helmet/getAppHelmetWorker")
    fun getHelmetWorkers(
        @Field("projectUuid") projectUuid: String, @Field("name") name: String,
        @Field("pageSize") pageSize: Int, @Field("pageNum") pageNum: Int
    ): Observable<HttpResponse<HttpListResponse<LocationWorkerEntity>>>

    /**
     * This list is not paged. date is sent exactly as the caller formats it.
     */
    @FormUrlEncoded
    @POST("location/helmet/getHelmetWorkerHasLocationByDate")
    fun getWorkersWithLocationByDate(
        @Field("projectUuid") projectUuid: String,
        @Field("date") date: String
    ): Observable<HttpResponse<List<LocationWorkerEntity>>>

    /**
     * This returns every fence of the project at once, with no paging.
     */
    @FormUrlEncoded
    @POST("fence/selectFenceListByProjectUuid")
    fun getFenceList(@Field("projectUuid") projectUuid: String): Observable<HttpResponse<List<FenceItemBean>>>


    /**
     * The result is one FenceWorkerNumberBean, not a list.
     */
    @FormUrlEncoded
    @POST("location/helmet/getOnlineAndOfflinePersonNumByProjectUuid")
    fun getOnlineOfflineCount(@Field("projectUuid") projectUuid: String): Observable<HttpResponse<FenceWorkerNumberBean>>

    /**
     * The result is a bare array of strings, not entities. yearMonth is sent exactly as the caller
     * formats it.
     */
    @FormUrlEncoded
    @POST("location/person/getEveryDayLocationRecordMonth")
    fun getMonthlyLocationRecord(
        @Field("projectUuid") projectUuid: String, @Field("yearMonth") yearMonth: String,
        @Field("workerUuid") workerUuid: String
    ): Observable<HttpResponse<Array<String>>>

    /**
     * This takes no parameters, so the project list does not depend on any form field.
     */
    @POST("location/helmet/getMapHelmetProject")
    fun getMapProjects(): Observable<HttpResponse<List<LocationProjectEntity>>>

    /**
     * This lists buildings only. Their floors and workers come from getFloorAndWorkers, keyed by
     * each indoorBuildingUuid.
     */
    @FormUrlEncoded
    @POST("indoor/building/getMapIndoorBuildingListWithFloorAmount")
    fun getBuildingsWithFloorAmount(@Field("projectUuid") projectUuid: String): Observable<HttpResponse<List<StoreyBean>>>

    /**
     * The key is a building uuid from getBuildingsWithFloorAmount, not a project uuid.
     */
    @FormUrlEncoded
    @POST("indoor/building/getIndoorFloorAndPersonList")
    fun getFloorAndWorkers(@Field("indoorBuildingUuid") indoorBuildingUuid: String): Observable<HttpResponse<List<StoreyWorkerBean>>>


}

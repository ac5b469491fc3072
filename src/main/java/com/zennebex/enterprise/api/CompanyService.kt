/*
 * Retrofit declarations for the message endpoints: one page of messages, marking all read, and the
 * unread count. Each call answers as an Observable of the HttpResponse envelope.
 */
package com.zennebex.enterprise.api

import com.zennebex.commlibrary.retrofit.HttpResponse
import com.zennebex.enterprise.data.entity.MessageItem
import com.zennebex.enterprise.data.http.observer.HttpListResponse
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface CompanyService {

    /**
     * Sent as form fields; the rows and total come back in HttpListResponse.
     */
    @FormUrlEncoded
    @POST("message/selectMessageList")
    fun getMessages(
        @Field("pageSize") pageSize: Int,
        @Field("pageNum") pageNum: Int
    ): Observable<HttpResponse<HttpListResponse<MessageItem>>>

    @GET("message/allRead")
    fun markAllRead(): Observable<HttpResponse<Any>>

    @GET("message/selectUnReadCount")
    fun getUnreadCount(): Observable<HttpResponse<Int>>

}

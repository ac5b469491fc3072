/*
 * Declares the Retrofit calls for the signed-in worker's account: reading profile information,
 * removing the account, and logging in. Each call returns an RxJava Observable of the shared
 * HttpResponse wrapper.
 */
package com.zennebex.enterprise.api;

import com.zennebex.commlibrary.retrofit.HttpResponse;
import com.zennebex.enterprise.data.entity.LoginEntity;
import com.zennebex.enterprise.data.entity.MyInfoEntity;

import retrofit2.http.POST;
import io.reactivex.Observable;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Field;
import retrofit2.http.GET;

public interface AccountService {

    //我的页面获取用户信息
    @GET("worker/myInfo")
    Observable<HttpResponse<MyInfoEntity>> getMyInfo();

    //注销账号
    @POST("worker/removeAccount")
    Observable<HttpResponse<String>> removeAccount();

    /**
     * Sent as a form body, so the phone number and password travel under the keys mobile and pwd
     * rather than in the URL.
     */
    @FormUrlEncoded
    @POST("open/loginv2")
    Observable<HttpResponse<LoginEntity>> login(@Field(value = "mobile") String phone,
                                         @Field(value = "pwd") String password);

}

package com.zennebex.enterprise.api;

import com.zennebex.commlibrary.retrofit.HttpResponse;
import com.zennebex.enterprise.data.entity.LoginEntity;
import com.zennebex.enterprise.data.entity.MyInfoEntity;

import j.a0.o;

public interface AccountService {

    //我的页面获取用户信息
    @j.a0.f_2("worker/myInfo")
    d.a.g_2<HttpResponse<MyInfoEntity>> getMyInfo();

    //注销账号
    @o("worker/removeAccount")
    d.a.g_2<HttpResponse<String>> removeAccount();

    /**
     * The phone is sent under "mobile" and the password under "pwd", both as given, with no
     * transformation here.
     */
    @j.a0.e_2
    @o("open/loginv2")
    d.a.g_2<HttpResponse<LoginEntity>> login(@j.a0.c_2(value = "mobile") String phone,
                                         @j.a0.c_2(value = "pwd") String password);

}

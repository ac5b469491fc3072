package com.zennebex.commlibrary.rxutil;

import com.zennebex.commlibrary.retrofit.HttpResponse;
import com.zennebex.commlibrary.rxmap.ErrorWrapFunction;
import com.zennebex.commlibrary.rxmap.ResponseUnwrapFunction;

import c.b.a.b_2;

import d.a.g_2;

/**
 * 统一处理数据返回类型
 */
public class RxTransformers {
    public static <T> g_2 applySchedulers(g_2<HttpResponse<T>> source) {
        // A ServerException thrown by ResponseUnwrapFunction is one of the types ErrorHandler
        // maps, so the server's code and message carry into the ApiException.
        return source.n(new ResponseUnwrapFunction<>())
                .q(new ErrorWrapFunction<>())
                .z(d.a.v.a.a())
                .o(d.a.n.b.a.a());
    }

    /**
     * Same chain as applySchedulers, with lifecycleProvider.n0() applied after the unwrap step.
     */
    public static <T> g_2 applySchedulersWithLifecycle(g_2<HttpResponse<T>> source, b_2 lifecycleProvider) {
        if (lifecycleProvider != null) {
            return source.n(new ResponseUnwrapFunction<>())
                    .h(lifecycleProvider.n0())
                    .q(new ErrorWrapFunction<>())
                    .z(d.a.v.a.a())
                    .o(d.a.n.b.a.a());
        } else {
            // 如果lift函数传null，会导致应用奔溃
            return applySchedulers(source);
        }
    }
}

/*
 * Routes the index statistics Retrofit call to two lambdas. A successful response passes its
 * result to onSuccess. A transport failure, a null body or a non-success response goes to onError.
 */
package com.zennebex.enterprise.ui.index

import com.zennebex.commlibrary.retrofit.HttpResponse
import com.zennebex.enterprise.data.entity.IndexStatEntity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class IndexStatCallback(
        private val onError: (code: Int, msg: String) -> Unit,
        private val onSuccess: (stat: IndexStatEntity) -> Unit) : Callback<HttpResponse<IndexStatEntity>> {

    override fun onFailure(call: Call<HttpResponse<IndexStatEntity>>, t: Throwable) {
        onError.invoke(-1, "网络不给力")
    }

    override fun onResponse(call: Call<HttpResponse<IndexStatEntity>>, response: Response<HttpResponse<IndexStatEntity>>) {
        val httpResponse = response.body()
        // A missing body is reported like a transport failure: code -1 and the same fixed message.
        if (httpResponse == null) {
            onError.invoke(-1, "网络不给力")
        } else {
            if (httpResponse.isSuccess) {
                onSuccess.invoke(httpResponse.result)
            } else {
                onError.invoke(httpResponse.code, httpResponse.msg)
            }
        }
    }
}

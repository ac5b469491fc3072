package com.zennebex.enterprise.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.zennebex.commlibrary.image.GlideApp

/**
 * Glide 加载引擎
 */
class GlideImageEngine : com.zhihu.matisse.d.a {

    /**
     * a and b pass resizeX and resizeY separately, so the requested size can be non-square. They
     * share the same option chain and differ only in how the request starts.
     */
    override fun a(context: Context, resizeX: Int, resizeY: Int, imageView: ImageView, uri: Uri) {
        GlideApp.with(context).r(uri).b(
            com.bumptech.glide.q.f_2()
                .Y(resizeX, resizeY)
                .b0(com.bumptech.glide.g_2.HIGH)
                .k()
        )
            .A0(imageView)
    }

    override fun b(context: Context, resizeX: Int, resizeY: Int, imageView: ImageView, uri: Uri) {
        GlideApp.with(context).m().C0(uri)
            .b(
                com.bumptech.glide.q.f_2()
                    .Y(resizeX, resizeY)
                    .b0(com.bumptech.glide.g_2.HIGH)
                    .k()
            )
            .A0(imageView)
    }

    /**
     * c and d have identical bodies. A single resize value fills both dimensions, so the request
     * is always square. Change both together.
     */
    override fun c(context: Context, resize: Int, placeholder: Drawable, imageView: ImageView, uri: Uri) {
        GlideApp.with(context).k().C0(uri)
            .b(
                com.bumptech.glide.q.f_2()
                    .Y(resize, resize)
                    .a0(placeholder)
                    .d()
            )
            .A0(imageView)
    }

    override fun d(context: Context, resize: Int, placeholder: Drawable, imageView: ImageView, uri: Uri) {
        GlideApp.with(context).k().C0(uri)
            .b(
                com.bumptech.glide.q.f_2()
                    .Y(resize, resize)
                    .a0(placeholder)
                    .d()
            )
            .A0(imageView)
    }

}

/*
 * Implements Matisse's image-loading callbacks by handing each request to Glide through GlideApp.
 * Full images and GIFs are decoded at the requested resizeX by resizeY size, fitted inside the
 * view and loaded at high priority. Thumbnails are forced to a square of the given size,
 * centre-cropped, and show the supplied placeholder until they load. The GIF thumbnail path
 * decodes as a bitmap, just like the static one, so GIF thumbnails show a still frame rather than
 * an animation.
 */
package com.zennebex.enterprise.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.zennebex.commlibrary.image.GlideApp

/**
 * Glide 加载引擎
 */
class GlideImageEngine : com.zhihu.matisse.engine.ImageEngine {

    override fun loadImage(context: Context, resizeX: Int, resizeY: Int, imageView: ImageView, uri: Uri) {
        GlideApp.with(context).load(uri).apply(
            com.bumptech.glide.request.RequestOptions()
                .override(resizeX, resizeY)
                .priority(com.bumptech.glide.Priority.HIGH)
                .fitCenter()
        )
            .into(imageView)
    }

    override fun loadGifImage(context: Context, resizeX: Int, resizeY: Int, imageView: ImageView, uri: Uri) {
        GlideApp.with(context).asGif().load(uri)
            .apply(
                com.bumptech.glide.request.RequestOptions()
                    .override(resizeX, resizeY)
                    .priority(com.bumptech.glide.Priority.HIGH)
                    .fitCenter()
            )
            .into(imageView)
    }

    /**
     * override(resize, resize) gives a square target: for example, a resize of 300 decodes to
     * 300x300, and centerCrop trims the longer side to fill it.
     */
    override fun loadThumbnail(context: Context, resize: Int, placeholder: Drawable, imageView: ImageView, uri: Uri) {
        GlideApp.with(context).asBitmap().load(uri)
            .apply(
                com.bumptech.glide.request.RequestOptions()
                    .override(resize, resize)
                    .placeholder(placeholder)
                    .centerCrop()
            )
            .into(imageView)
    }

    override fun loadGifThumbnail(context: Context, resize: Int, placeholder: Drawable, imageView: ImageView, uri: Uri) {
        GlideApp.with(context).asBitmap().load(uri)
            .apply(
                com.bumptech.glide.request.RequestOptions()
                    .override(resize, resize)
                    .placeholder(placeholder)
                    .centerCrop()
            )
            .into(imageView)
    }

}

package com.zennebex.commlibrary.image;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads a URL, file path, File or drawable id into an ImageView through GlideApp.
 */
public class ImageLoader {
    public static void load(Context context, Object model, ImageView view) {
        if (view == null) return;
        GlideApp.with(context).load(model).into(view);
    }

    public static void load(Context context, Object model, int placeholder, ImageView view) {
        if (view == null) return;
        GlideApp.with(context).load(model).placeholder(placeholder).error(placeholder).into(view);
    }
}

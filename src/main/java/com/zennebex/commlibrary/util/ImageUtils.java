/*
 * Converts images between Bitmap, files and Base64 text, and scales a Bitmap to a given size.
 * Encoding uses JPEG and Base64.DEFAULT, which breaks the text into lines. bitmapToBase64 and
 * fileToBase64 print failures and return null rather than throwing.
 */
package com.zennebex.commlibrary.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片处理字符串转换等
 */
public class ImageUtils {
    /**
     * 传入base64字符串转换为bitmap
     */
    public static Bitmap decodeBase64ToBitmap(String data) {
        byte[] decode = Base64.decode(data, Base64.DEFAULT);
        // decodeByteArray gives null when the bytes are not a decodable image; text that is not
        // valid Base64 makes Base64.decode throw IllegalArgumentException instead.
        return BitmapFactory.decodeByteArray(decode, 0, decode.length);
    }

    /**
     * 利用Base64将Bitmap转换成字符串
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                // Quality 100 keeps the most detail but gives the longest text; closing a
                // ByteArrayOutputStream has no effect, so toByteArray still works afterwards.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                baos.flush();
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 直接读字节码的方法
     */
    @SuppressWarnings("all")
    public static String fileToBase64(File file) {
        String base64 = null;
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            // The whole file is loaded into one array sized by file.length().
            byte[] bytes = new byte[(int) file.length()];
            in.read(bytes);
            in.close();
            base64 = Base64.encodeToString(bytes, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return base64;
    }

    /**
     * 处理图片大小
     *
     * @param bm        所要转换的bitmap
     * @param newWidth  新的宽
     * @param newHeight 新的高
     * @return 指定宽高的bitmap
     */
    public static Bitmap scaleBitmap(Bitmap bm, int newWidth, int newHeight) {
        // 获得图片的宽高
        int width = bm.getWidth();
        int height = bm.getHeight();
        // Each axis is scaled on its own, so the aspect ratio is not kept: 200x100 scaled to
        // 100x100 gives factors 0.5 and 1.0.
        Matrix matrix = new Matrix();
        // 设置图片新的宽高
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;

        // 缩放图片动作
        matrix.postScale(scaleWidth, scaleHeight);
        // Passing true for filter smooths the resampled pixels.
        return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
    }
}

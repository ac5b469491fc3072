/*
 * File helpers: make sure a directory exists, give the external storage root path, and write a
 * Bitmap to a file as JPEG.
 */
package com.zennebex.commlibrary.util;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 文件操作相关
 */
public class FileUtils {
    /**
     * 存储文件夹
     */
    public static boolean createDirectory(String path) {
        File directory = new File(path);

        if (!directory.exists()) {
            // mkdirs also creates any missing parent directories; false means the directory was
            // not created.
            if (directory.mkdirs()) {
                return true;
            }
        } else {
            // An existing path counts as success with no further checks.
            return true;
        }
        return false;
    }

    /**
     * 返回根目录路径
     */
    public static String getExternalStoragePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * 保存bitmap到本地
     */
    public static String saveBitmap(String path, String fileName, Bitmap bitmap) {
        FileOutputStream fos = null;
        String pathFile = "";
        try {
            File file = new File(path, fileName);
            fos = new FileOutputStream(file);
            // JPEG at quality 90; the returned path is set only after compress returns, so any
            // exception leaves the result as an empty string.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            pathFile = file.getPath();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.flush();
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return pathFile;
    }
}

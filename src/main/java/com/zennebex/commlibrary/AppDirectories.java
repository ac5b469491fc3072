/*
 * Builds the app's folder paths under external storage once, when the class loads, and creates
 * those folders when createDirectories is called.
 */
package com.zennebex.commlibrary;

import com.zennebex.commlibrary.util.FileUtils;

import java.io.File;

public class AppDirectories {
    /**
     * Every path ends with the separator, so callers can append a file name directly.
     */
    public static final String rootDir = FileUtils.getExternalStoragePath() + File.separator + "com.zennebex.enterprise" + File.separator;
    public static final String faceDir = rootDir + "face" + File.separator;
    public static final String imageDir = rootDir + "image" + File.separator;
    public static final String compressDir = rootDir + "image" + File.separator + "compress" + File.separator;
    public static final String logDir = rootDir + "log" + File.separator;
    public static final String idCardDir = rootDir + "idCard" + File.separator;

    public static void createDirectories() {
        // One try covers all calls, so an exception skips the remaining folders and is only
        // printed; parents are listed before their children.
        try {
            FileUtils.createDirectory(rootDir);
            FileUtils.createDirectory(faceDir);
            FileUtils.createDirectory(imageDir);
            FileUtils.createDirectory(compressDir);
            FileUtils.createDirectory(logDir);
            FileUtils.createDirectory(idCardDir);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

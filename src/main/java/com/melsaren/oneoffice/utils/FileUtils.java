/*
 * Resolves a named directory under the app's external files area and creates it when it is
 * missing.
 */
package com.melsaren.oneoffice.utils;

import com.melsaren.oneoffice.base.AppApplication;

import java.io.File;

/**
 * Directories in the app's external files area.
 */
public class FileUtils {

    /**
     * The path of the named directory, created when missing.
     */
    public static String getDirPath(String dirName) {
        File dir = new File(AppApplication.getInstance().getExternalFilesDir(null), dirName);
        // mkdirs also creates missing parent directories, so a nested name such as a/b works.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}

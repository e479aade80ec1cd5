// Stand-in for the vendored always-library's FileUtils: small own replacement of the members this app calls; not the library's code.
package com.always.library.Utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class FileUtils {

    /**
     * Creates the directory and any missing parents; true when it exists afterwards.
     */
    public static boolean mkDirs(String path) {
        File dir = new File(path);
        // isDirectory comes first because mkdirs returns false when the directory already exists.
        // A path that is an existing file gives false.
        return dir.isDirectory() || dir.mkdirs();
    }

    /**
     * Root of the external storage, or the app's private files directory when no external
     * storage is mounted.
     */
    public static String getSDPath(Context context) {
        // Only MEDIA_MOUNTED counts, so read-only external storage also falls back to the files
        // directory.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        return context.getFilesDir().getAbsolutePath();
    }
}

/*
 * Writes bytes to a named file, making its folder first and returning null if that or the write
 * fails; also names a JPEG path, not yet created, in the app's external pictures folder, or in its
 * external cache when that folder is absent.
 */
package com.pellazo.kaikai.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class CameraFileUtil {

    //把数据写入dir下的name文件，失败返回null
    public static File saveFile(byte[] data, String dir, String name) {
        File folder = new File(dir);
        if (!folder.exists() && !folder.mkdirs()) {
            return null;
        }
        File file = new File(folder, name);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(data);
            out.flush();
            // The finally block still closes the stream after this return.
            return file;
        } catch (IOException e) {
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                }
            }
        }
    }

    //拍照要写入的文件，还没有创建
    public static File createImageFile(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getExternalCacheDir();
        }
        // The name comes from the current millisecond, so two calls within one millisecond give
        // the same path.
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
    }
}

package com.lorvania.app.utils;

import android.graphics.Bitmap;
import android.os.Environment;

import com.lorvania.app.base.MainApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Compresses bitmaps to JPEG files.
 */
public class ImageYaSuoUtils {

    /**
     * Writes the bitmap as a JPEG into the app's pictures folder and returns the file's path.
     */
    public static String saveBitmap(Bitmap bitmap) {
        File dir = MainApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file.getAbsolutePath();
    }
}

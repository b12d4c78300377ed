package com.lorvania.app.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Base64 text of an image, for sending pictures inside JSON requests.
 */
public class ImageBase64Utils {

    /**
     * Reads the image file at the path; an empty path or an unreadable file gives "".
     */
    public static String imageToBase64(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        File file = new File(path);
        byte[] data = new byte[(int) file.length()];
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            in.readFully(data);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        return imageToBase64(data);
    }

    public static String imageToBase64(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}

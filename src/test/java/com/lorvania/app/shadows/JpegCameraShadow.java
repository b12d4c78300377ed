package com.lorvania.app.shadows;

import android.hardware.Camera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

/**
 * Robolectric's ShadowCamera shadows only the 3-argument Camera.takePicture; CameraView calls the
 * 4-argument one, which does nothing here. This one answers it with the test's JPEG.
 */
@Implements(Camera.class)
public class JpegCameraShadow extends ShadowCamera {
    public static byte[] jpeg = new byte[0];
    public static int takes;

    @RealObject private Camera realCamera;

    @Implementation
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
                               Camera.PictureCallback postview, Camera.PictureCallback jpegCallback) {
        takes++;
        if (shutter != null) shutter.onShutter();
        if (jpegCallback != null) jpegCallback.onPictureTaken(jpeg, realCamera);
    }
}

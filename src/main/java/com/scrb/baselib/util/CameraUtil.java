/*
 * Opens the camera or the gallery through PictureSelector, loading thumbnails with the shared
 * GlideEngine. The compressed picture comes back to the activity's onActivityResult under the
 * request code passed to forResult, so the activity must handle REQUEST_CAMERA and CHOOSE_REQUEST.
 */
package com.scrb.baselib.util;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * Starts PictureSelector for one compressed image: the camera returns with request code
 * REQUEST_CAMERA, the gallery with CHOOSE_REQUEST.
 */
public class CameraUtil {

    /**
     * Captures one still image per call.
     */
    public static void getImage1(Activity activity) {
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .isCompress(true)
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(PictureConfig.REQUEST_CAMERA);
    }

    public static void getImageByPhoto(Activity activity) {
        // SINGLE mode lets only one picture be chosen.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .isCompress(true)
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
}

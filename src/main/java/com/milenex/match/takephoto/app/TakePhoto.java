package com.milenex.match.takephoto.app;

import android.net.Uri;

import com.milenex.match.takephoto.compress.CompressConfig;

/**
 * Gets a photo from the camera or the gallery; the photo reaches the hosting TakePhotoActivity's
 * takeSuccess.
 */
public interface TakePhoto {

    /**
     * TakePhotoActivity keeps no compression settings, so photos arrive as they were taken.
     */
    void onEnableCompress(CompressConfig config, boolean showCompressDialog);

    void onPickFromCapture(Uri outPutUri);

    void onPickFromGallery();
}

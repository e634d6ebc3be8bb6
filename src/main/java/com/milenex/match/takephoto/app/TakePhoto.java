package com.milenex.match.takephoto.app;

import android.net.Uri;

import com.milenex.match.takephoto.compress.CompressConfig;

/**
 * Gets a photo from the camera or the gallery; the result reaches the hosting
 * TakePhotoActivity's takeSuccess, takeFail or takeCancel.
 */
public interface TakePhoto {

    void onEnableCompress(CompressConfig config, boolean showCompressDialog);

    /**
     * Takes a photo with the camera into the given file Uri.
     */
    void onPickFromCapture(Uri outPutUri);

    void onPickFromGallery();
}

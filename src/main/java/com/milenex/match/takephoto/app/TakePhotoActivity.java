/*
 * Starts the system camera or a gallery picker for a result and turns the returned image into a
 * file path for takeSuccess. For the camera, the output Uri chosen by the caller is remembered and
 * kept across recreation through the saved state, because the camera result is read from that Uri
 * and not from the returned intent. A gallery result is resolved from a file Uri directly, or else
 * through the media store's DATA column.
 */
package com.milenex.match.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.milenex.match.takephoto.compress.CompressConfig;
import com.milenex.match.takephoto.model.TImage;
import com.milenex.match.takephoto.model.TResult;

import java.io.File;

/**
 * Screen that can get a photo from the camera or the gallery through getTakePhoto(); subclasses
 * receive the photo's path in takeSuccess. A cancelled or missing photo is not reported.
 */
public class TakePhotoActivity extends Activity implements TakePhoto {
    /**
     * The two request codes tell the camera and gallery results apart in onActivityResult.
     */
    private static final int REQUEST_CAPTURE = 1001;
    private static final int REQUEST_GALLERY = 1002;
    private static final String KEY_OUTPUT_URI = "takePhotoOutPutUri";
    private Uri outPutUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores the camera target when the activity was recreated while the camera app was
            // in front; otherwise onActivityResult would have no Uri to read.
            outPutUri = savedInstanceState.getParcelable(KEY_OUTPUT_URI);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(KEY_OUTPUT_URI, outPutUri);
    }

    public TakePhoto getTakePhoto() {
        return this;
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        this.outPutUri = outPutUri;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // EXTRA_OUTPUT makes the camera write the full image to this Uri, which is why the result
        // is later read from outPutUri.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outPutUri);
        startActivityForResult(intent, REQUEST_CAPTURE);
    }

    @Override
    public void onPickFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_GALLERY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as the user backing out, returns with no callback.
        if (resultCode != RESULT_OK) {
            return;
        }
        String path = null;
        if (requestCode == REQUEST_CAPTURE) {
            path = outPutUri.getPath();
        } else if (requestCode == REQUEST_GALLERY && data != null && data.getData() != null) {
            path = getPath(data.getData());
        }
        // The existence check drops any result whose path points to no file, such as a camera
        // result with nothing written.
        if (path != null && new File(path).exists()) {
            takeSuccess(new TResult(new TImage(path)));
        }
    }

    private String getPath(Uri uri) {
        // A file Uri already holds the path; any other Uri goes through a media store lookup.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        // Only the DATA column is asked for, so column index 0 is that column. A null cursor or an
        // empty result leaves path null.
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
            cursor.close();
        }
        return path;
    }

    /**
     * Subclasses override this to receive the image; the default does nothing.
     */
    public void takeSuccess(TResult result) {
    }

    public void takeFail(TResult result, String msg) {
    }

    public void takeCancel() {
    }
}

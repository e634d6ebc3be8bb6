/*
 * Uploads one file as a multipart form with a "path" field set to type and a "file" part holding
 * the file contents, then passes the parts to uploadImage under the label "upload".
 */
package com.milenex.match.Runnable;

import android.content.Context;

import com.milenex.match.Http.HttpListener;
import com.milenex.match.Http.HttpManager;
import com.milenex.match.Utils.Constants;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadRunnable implements Runnable {
    private HttpListener listener;
    private String type;
    private String file;
    private Context context;

    public UploadRunnable(Context context, String type, String file, HttpListener listener) {
        this.listener = listener;
        this.type = type;
        this.file = file;
        this.context = context;
    }

    @Override
    public void run() {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The path is not checked here, and RequestBody.create only wraps the File, so a missing
        // file is not detected in this method.
        File f = new File(file);
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), f);
        builder.addFormDataPart("path", type);
        // The part's filename is the last segment of the path, so "/sdcard/a/pic.jpg" gives
        // "pic.jpg".
        builder.addFormDataPart("file", f.getName(), fileBody);
        // Only the list of parts is passed on, with "path" first and "file" second, in the order
        // they were added.
        List<MultipartBody.Part> parts = builder.build().parts();
        HttpManager.sendHttpRequest(new HttpManager(context, Constants.Url.url).getHttpService()
                .uploadImage(parts), "upload", listener);
    }
}

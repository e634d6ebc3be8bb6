package com.milenex.match.Utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.milenex.match.Listener.MyBitmaplistener;

/**
 * Loads images from a url (or a file:// path) into image views, showing a placeholder meanwhile.
 */
public class GlideUtil {

    public static void displayImage(Context context, String url, ImageView imageView, int placeholder) {
        // The placeholder also serves as the error image, so a failed load leaves it in place.
        // dontAnimate shows the result with no transition.
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).dontAnimate().into(imageView);
    }

    public static void displayImageWithCrop(Context context, String url, ImageView imageView, int placeholder) {
        // centerCrop fills the whole view and cuts off whatever overflows.
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).centerCrop().dontAnimate().into(imageView);
    }

    /**
     * Shows the image and hands its bitmap to the listener, e.g. to share it later.
     */
    public static void displayImageBitmap(Context context, String url, final ImageView imageView, final MyBitmaplistener listener) {
        // This load sets no placeholder or error image. On failure, neither the view nor the
        // listener is touched.
        Glide.with(context).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                imageView.setImageBitmap(resource);
                // The listener gets the same bitmap object the view now shows.
                listener.onBitMap(resource);
            }
        });
    }
}

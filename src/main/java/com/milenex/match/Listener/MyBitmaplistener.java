/*
 * Callback that hands a Bitmap to the implementing class.
 */
package com.milenex.match.Listener;

import android.graphics.Bitmap;

public interface MyBitmaplistener {
    void onBitMap(Bitmap bitMap);
}

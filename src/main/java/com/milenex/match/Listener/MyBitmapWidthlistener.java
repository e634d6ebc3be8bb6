/*
 * Callback receiving two integer values, w and h.
 */
package com.milenex.match.Listener;

public interface MyBitmapWidthlistener {
    void onBitMapM(int w, int h);
}

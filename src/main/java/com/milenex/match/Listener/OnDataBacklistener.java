/*
 * Callback that reports whether a data load succeeded or failed.
 */
package com.milenex.match.Listener;

public interface OnDataBacklistener {
    void onDataBack(boolean isLoadSuccess);
}

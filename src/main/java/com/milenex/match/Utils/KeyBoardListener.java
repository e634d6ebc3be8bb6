/*
 * observeSoftKeyboard hangs a global layout listener on the decor view and returns it. The caller
 * must keep that listener and hand it to removeSoftKeyboardObserver, because the tree observer
 * keeps calling it until it is removed. On each layout pass, the keyboard height is taken as the
 * decor height minus the bottom of the visible frame.
 */
package com.milenex.match.Utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells a screen when the soft keyboard opens or closes, from the visible part of its window.
 */
public class KeyBoardListener {

    public static ViewTreeObserver.OnGlobalLayoutListener observeSoftKeyboard(Activity activity, final OnSoftKeyboardChangeListener listener) {
        final View decorView = activity.getWindow().getDecorView();
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int height = decorView.getHeight();
                // Example: decor height 1920 with the visible frame ending at 1100 gives 820. That
                // is over 1920 / 4 = 480, so the keyboard counts as visible. A navigation bar
                // alone leaves a small gap that stays under a quarter.
                int keyboardHeight = height - rect.bottom;
                // Runs on every layout pass, not only when the keyboard changes, so the listener
                // may receive the same values many times.
                listener.onSoftKeyBoardChange(keyboardHeight, keyboardHeight > height / 4);
            }
        };
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        return layoutListener;
    }

    public static void removeSoftKeyboardObserver(Activity activity, ViewTreeObserver.OnGlobalLayoutListener listener) {
        activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }

    public interface OnSoftKeyboardChangeListener {
        void onSoftKeyBoardChange(int softKeybardHeight, boolean visible);
    }
}

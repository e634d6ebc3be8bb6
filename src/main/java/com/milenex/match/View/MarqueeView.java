/*
 * Flips through a stack of single-line TextViews built from a list of notices. Each line slides in
 * from below while the shown one slides out through the top, over half a second. startWithList
 * replaces all children and restarts the cycle, and a tap on a line reports that line's index to
 * the listener.
 */
package com.milenex.match.View;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * One-line notice board: shows each text in turn, scrolling up every three seconds.
 */
public class MarqueeView extends ViewFlipper {
    /**
     * Read only when a line is tapped, so it may be set before or after startWithList.
     */
    private OnItemClickListener onItemClickListener;

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setInAnimation(slide(1));
        setOutAnimation(slide(0));
    }

    /**
     * Builds a vertical slide of one whole view height. With from = 1 the view moves from 1 to 0
     * (in from below); with from = 0 it moves from 0 to -1 (out through the top). The horizontal
     * offsets stay at 0.
     */
    private Animation slide(float from) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, from, Animation.RELATIVE_TO_SELF, from - 1);
        animation.setDuration(500);
        return animation;
    }

    public void startWithList(List<String> notices) {
        // Stopping and emptying first lets the method be called again with a new list, so no old
        // lines linger and nothing flips mid-rebuild.
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < notices.size(); i++) {
            // Copied into a final local so that each click listener keeps its own index.
            final int position = i;
            final TextView textView = new TextView(getContext());
            textView.setText(notices.get(i));
            textView.setTextSize(14);
            textView.setTextColor(0xFF333333);
            textView.setSingleLine();
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(position, textView);
                }
            });
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // With one notice the line just stays shown and nothing flips; an empty list leaves the
        // view blank.
        if (notices.size() > 1) {
            startFlipping();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }
}

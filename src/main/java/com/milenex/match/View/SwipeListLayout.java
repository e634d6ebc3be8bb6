/*
 * Uses a ViewDragHelper so the user can drag the top child horizontally between 0 and minus the
 * width of the child beneath it, and so the row settles at either end on release. Touches go
 * through the helper both when intercepting and when handling them, and computeScroll keeps a
 * settle animation running frame by frame. onLayout pins the lower child to the right edge and
 * puts back the open offset after each layout. status holds the target state, while reportedStatus
 * holds what the listener last heard, so the listener is told only when the row reaches a new end.
 */
package com.milenex.match.View;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * List row that slides left to show the view beneath it. The first child is the hidden view (e.g.
 * a delete button), kept at the right edge; the second child is the row that slides over it.
 */
public class SwipeListLayout extends FrameLayout {
    private ViewDragHelper dragHelper;
    private View hiddenView;
    private View itemView;
    private Status status = Status.Close;
    /**
     * Starts as Close to match the row's resting position, so a first report of Close is
     * swallowed.
     */
    private Status reportedStatus = Status.Close;
    private OnSwipeStatusListener listener;

    public enum Status {
        Open, Close
    }

    public SwipeListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // Only the sliding row can be grabbed; the view beneath never moves.
                return child == itemView;
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                // A non-zero range lets the helper start a drag even when the gesture begins on a
                // clickable child.
                return hiddenView.getWidth();
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // Clamps the row's left edge to the range from minus the hidden width to 0. With
                // an 80 px hidden view, a pull to -120 stops at -80 and a push to +30 stops at 0.
                return Math.min(0, Math.max(-hiddenView.getWidth(), left));
            }

            @Override
            public void onViewDragStateChanged(int state) {
                if (state == ViewDragHelper.STATE_DRAGGING) {
                    // Once a drag begins, the parent list can no longer take over the gesture for
                    // its own scrolling.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                // Only the exact end positions are reported; positions in between, during a drag
                // or a settle, are ignored.
                if (left == 0) {
                    report(Status.Close);
                } else if (left == -hiddenView.getWidth()) {
                    report(Status.Open);
                }
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                // A leftward fling opens the row and any rightward fling closes it. With no
                // velocity the half-way mark decides: with a hidden width of 80, a left edge of
                // -50 opens and -30 closes.
                boolean open = xvel < 0 || xvel == 0 && itemView.getLeft() < -hiddenView.getWidth() / 2;
                setStatus(open ? Status.Open : Status.Close, true);
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child order is the contract: index 0 lies beneath and index 1 slides, and both must
        // exist once inflation ends.
        hiddenView = getChildAt(0);
        itemView = getChildAt(1);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = getWidth();
        // FrameLayout places the lower child at the left; moving it to the right edge keeps it
        // under the strip that the row uncovers.
        hiddenView.layout(width - hiddenView.getMeasuredWidth(), hiddenView.getTop(), width, hiddenView.getBottom());
        if (status == Status.Open) {
            // Layout puts the row back at left 0, so an open row is shifted left by the hidden
            // width to stay open.
            itemView.offsetLeftAndRight(-hiddenView.getWidth());
        }
    }

    /** Always slides; only onStatusChanged is reported, once the row comes to rest. */
    public void setStatus(Status status, boolean smooth) {
        // The target is stored before the slide starts. The listener hears of it only from
        // onViewPositionChanged, once the row arrives.
        this.status = status;
        // smoothSlideViewTo returns true while motion remains, and the invalidate starts the
        // computeScroll loop that drives that motion.
        if (dragHelper.smoothSlideViewTo(itemView, status == Status.Open ? -hiddenView.getWidth() : 0, 0)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private void report(Status status) {
        // Drops repeats, since an end position can be reached more than once in a row.
        if (status != reportedStatus) {
            reportedStatus = status;
            listener.onStatusChanged(status);
        }
    }

    public void setOnSwipeStatusListener(OnSwipeStatusListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The helper decides whether the gesture is a horizontal drag; until it does, the children
        // keep receiving the touches.
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming here, so the helper can track it.
        return true;
    }

    @Override
    public void computeScroll() {
        // Advances the settle by one frame and asks for the next frame until the row rests.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    public interface OnSwipeStatusListener {
        void onStatusChanged(Status status);

        void onStartCloseAnimation();

        void onStartOpenAnimation();
    }
}

package com.milenex.match.Home;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.lany.banner.BannerView;
import com.milenex.match.R;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** What the home, news, search and message tests share: a fragment's view, a drag on a swipe layout, a list row. */
public final class Screens {

    private Screens() {
    }

    public static View page(FragmentActivity host, Class<? extends Fragment> type) {
        for (Fragment fragment : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The user's drag on a SwipeToLoadLayout: down at the top to refresh, up at the end to load more. */
    public static void pull(View swipeLayout, boolean down) {
        View target = swipeLayout.findViewById(R.id.swipe_target);
        if (target instanceof RecyclerView) {
            ((RecyclerView) target).scrollToPosition(down ? 0 : ((RecyclerView) target).getAdapter().getItemCount() - 1);
        } else {
            target.scrollTo(0, down ? 0 : 1 << 20);
        }
        layout();
        float x = swipeLayout.getWidth() / 2f;
        float y = swipeLayout.getHeight() / 2f;
        float dy = down ? 1000 : -1000;
        long t = SystemClock.uptimeMillis();
        swipeLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        swipeLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y + dy / 2, 0));
        swipeLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        swipeLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /** Lets a layout pass run, so that lists show their rows. */
    public static void layout() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** The banner slide in view. */
    public static View slide(BannerView banner) {
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        layout();
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no slide in view");
    }

    /** A moment of the user's time: lets the app's delayed steps run. */
    public static void moment() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** The row that a list shows at this adapter position. */
    public static View row(RecyclerView list, int position) {
        layout();
        list.scrollToPosition(position);
        layout();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}

/*
 * Shows a horizontal pager of ReadingFragment pages, one per day, ordered oldest to newest with
 * today as the last page. onCreateView binds the views, installs a page-change listener and a
 * touch listener, builds up to 301 pages and jumps to the last one. Each page selection after the
 * first updates the date header with an animation and passes the auto-play state from the
 * previously selected page to the new one. On the last page, dragging past the end shifts the
 * pager container sideways and shows nodataLinear, and releasing calls animation() to put it back.
 * The listeners share the scrolled gate, lastPosition, the gesture fields x, xMove and startX2,
 * and the resting bounds kept in normal.
 */
package com.milenex.match.Shopping;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milenex.match.Adapter.JazzyAdapterNew;
import com.milenex.match.R;
import com.milenex.match.Utils.ScrollShoppingOffsetTransformer;
import com.milenex.match.Utils.Utils;
import com.milenex.match.View.LineView;
import com.milenex.match.View.SuperViewPager;

import java.util.ArrayList;
import java.util.List;

public class ShoppingFragment extends Fragment {
    @Nullable
    @BindView(R.id.swipe_target)
    SuperViewPager LearnPager;

    @Nullable
    @BindView(R.id.dayTitle)
    TextView dayTitle;

    @Nullable
    @BindView(R.id.monthTitle)
    ImageView monthTitle;

    @Nullable
    @BindView(R.id.dateLayout)
    LinearLayout dateLayout;

    @Nullable
    @BindView(R.id.nodataLinear)
    LinearLayout nodataLinear;

    @Nullable
    @BindView(R.id.lineView)
    LineView lineView;

    @Nullable
    @BindView(R.id.viewpagerLayout)
    FrameLayout viewpagerLayout;

    @Nullable
    @BindView(R.id.lastDays)
    TextView lastDays;


    private JazzyAdapterNew pagerAdapter;
    /**
     * Pages in pager order, so a pager position is also an index here; onCreateView fills it
     * before the adapter is set.
     */
    private List<ReadingFragment> fragmentList = new ArrayList<>();
    private String date;
    /**
     * Starts true so the first onPageSelected, raised by the initial jump to today, leaves the
     * header alone because onCreateView has already set it.
     */
    private boolean isFirst = true;
    /**
     * Holds the current item recorded when a drag begins.
     */
    private int mViewPagerIndex = 0;

    /**
     * lastDays is bound in onCreateView, so this must be called after the view exists.
     */
    public void setDays(int Days) {
        days = Days;
        lastDays.setText("读诗第" + Days + "天");
    }

    private int days;

    public int getDays() {
        return days;
    }

    /**
     * Gates onPageSelected, which acts only when onPageScrolled or setViewPager has set this to
     * true since the last selection.
     */
    private boolean scrolled = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shopping, container, false);
        ButterKnife.bind(this, view);
        animation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_date);
        LearnPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the page at the left edge of the scroll, so during a swipe toward
                // today it is still the older page.
                ReadingFragment fragment = fragmentList.get(position);
                if (LearnPager.getAdapter() == null && LearnPager.getAdapter().getCount() == 0) {
                    isMoveLeft = false;
                    isMoveRight = false;
                    nodataLinear.setVisibility(View.GONE);
                } else {
                    // Only the last page, which is today, allows the right overscroll; for
                    // example, with 301 pages this branch runs at position 300 and hides that
                    // page's next indicator.
                    if (position == LearnPager.getAdapter().getCount() - 1) {
                        isMoveRight = true;
                        nodataLinear.setVisibility(View.VISIBLE);
                        fragment.setNextShow(false);
                    } else {
                        isMoveLeft = false;
                        isMoveRight = false;
                        nodataLinear.setVisibility(View.GONE);
                        fragment.setNextShow(true);
                    }
                }

                // Records the container's resting bounds once, while the rect is still empty, so
                // animation() can restore them after touch handling moves the container by hand.
                if (normal.isEmpty() || ((normal.top - normal.bottom) == 0)) {
                    normal.set(viewpagerLayout.getLeft(), viewpagerLayout.getTop(), viewpagerLayout.getRight(), viewpagerLayout.getBottom());
                }
                // Records nodataLinear's bounds once, in the same way as the container's.
                if (text.isEmpty() || ((text.top - text.bottom) == 0)) {
                    text.set(nodataLinear.getLeft(), nodataLinear.getTop(), nodataLinear.getRight(), nodataLinear.getBottom());
                }


                scrolled = true;
            }

            @Override
            public void onPageSelected(int position) {
                if (scrolled) {
                    scrolled = false;
                    if (!isFirst) {
                        // The offset is 0 on the last page and goes down by one per page; for
                        // example, with 301 pages position 299 gives -1, which is passed to
                        // AddDay.
                        date = Utils.AddDay(position - LearnPager.getAdapter().getCount() + 1);
                        dateLayout.startAnimation(animation);
                        // The date string is split on "-": part 2 fills the day text and part 1
                        // picks the month image.
                        dayTitle.setText(date.split("-")[2]);
                        monthTitle.setImageResource(Utils.parseMonth(date.split("-")[1], 0));

                        // Auto-play moves from page to page: the previously selected page stops,
                        // and the new page plays only if the old one was auto-playing.
                        ReadingFragment fragment = fragmentList.get(lastPosition);
                        boolean autoPlay = fragment.isAutoPlay();
                        fragment.setAutoPlay(false);
                        fragmentList.get(position).setPlay(autoPlay);
                    }

                }

                isFirst = false;
                // Kept so the next selection knows which page to stop.
                lastPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                switch (state) {
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        mViewPagerIndex = LearnPager.getCurrentItem();

                        break;
                    case ViewPager.SCROLL_STATE_IDLE:
                        break;
                    case ViewPager.SCROLL_STATE_SETTLING:
                        break;
                }
            }
        });
        LearnPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        //左移距离
                        if (x == 0) {
                            x = event.getX();
                        }
                        // Half the leftward distance from the start; for example, start 500 and
                        // current 400 give (100)/2 = 50, and a rightward drag gives a negative
                        // value.
                        xMove = ((int) (x - event.getX())) / 2;

                        // && binds before ||, so the container moves only for a rightward drag
                        // when isMoveLeft is set, or a leftward drag when isMoveRight is set.
                        if (isMoveLeft && xMove <= 0 || isMoveRight && xMove >= 0) {
                            // Shifts the container by half of xMove but keeps the recorded top and
                            // bottom; for xMove 50 that is 25 pixels to the left.
                            viewpagerLayout.layout(-xMove / 2, normal.top, normal.right - xMove / 2, normal.bottom);
                            // i is the raw X change since the previous MOVE; when it is leftward,
                            // the point's x is -i/135, so i = -270 gives 2.
                            int i = (int) event.getRawX() - startX2;
                            if (i < 0) {
                                lineView.remve(new Point(-i / 135, Utils.dip2px(getActivity(), 13)));
                            }
                            startX2 = (int) event.getRawX();
                            startY2 = (int) event.getRawY();
                            // Consuming the event keeps the pager from paging while the container
                            // is being shifted.
                            return true;
                        }
                        break;

                    case MotionEvent.ACTION_UP:
                        if (isMoveLeft || isMoveRight) {
                            // The container only moves while a flag is set, so release resets it
                            // only in that case.
                            animation(xMove);
                        }
                        x = 0;
                        break;
                }
                // All other events go to the pager's own touch handling.
                return LearnPager.onTouchEvent(event);
            }
        });
        pagerAdapter = new JazzyAdapterNew(getChildFragmentManager(), fragmentList);
        LearnPager.setPageTransformer(true, new ScrollShoppingOffsetTransformer(getActivity(), 3));
        // Keeps up to ten pages on each side of the current one alive, so their fragments are not
        // torn down while swiping.
        LearnPager.setOffscreenPageLimit(10);
        // The day count comes from Utils.dateDiff and is capped at 300, so the list holds l+1
        // pages, at most 301.
        int l = Utils.dateDiff(Utils.AddDay(0));
        if (l > 300) {
            l = 300;
        }
        // Each page is inserted at index 0, today first with i = 0, so older days end up in front
        // and today ends up last at index l; each page gets its own date under the "date"
        // argument.
        for (int i = 0; i < l + 1; i++) {
            date = Utils.AddDay(-i);
            ReadingFragment fragment1 = new ReadingFragment();
            Bundle bundle = new Bundle();
            bundle.putString("date", date);
            fragment1.setArguments(bundle);
            fragmentList.add(0, fragment1);
        }
        // The header is set to today before the adapter is attached, since the first selection
        // skips the header update.
        date = Utils.AddDay(0);
        dayTitle.setText(date.split("-")[2]);
        monthTitle.setImageResource(Utils.parseMonth(date.split("-")[1], 0));
        LearnPager.setAdapter(pagerAdapter);
        // The last page: today.
        LearnPager.setCurrentItem(fragmentList.size() - 1);
        return view;
    }

    private int startX2;
    private int startY2 = 0;
    private Animation animation;
    private boolean isMoveLeft = false;
    private boolean isMoveRight = false;
    /**
     * The container's resting bounds, recorded by onPageScrolled; animation() depends on them
     * being captured already.
     */
    private Rect normal = new Rect();
    private Rect text = new Rect();
    private float x = 0;
    private int xMove = 0;
    private int lastPosition =0;


    /**
     * Resets the gesture state right away, with no animation: it clears x and startX2, lays the
     * container back into normal, and sets lineView's point to (10dp, 13dp).
     */
    public void animation(int xMove) {
        x = 0;
        startX2 = 0;
        viewpagerLayout.layout(normal.left, normal.top, normal.right, normal.bottom);
        lineView.remve(new Point(Utils.dip2px(getActivity(), 10), Utils.dip2px(getActivity(), 13)));
    }


    public SuperViewPager getViewPager() {
        return LearnPager;
    }

    /**
     * Sets the scrolled gate so the next onPageSelected updates the header and auto-play even if
     * no scroll callback came first.
     */
    public void setViewPager(boolean scrolled) {
        this.scrolled = true;

    }

}

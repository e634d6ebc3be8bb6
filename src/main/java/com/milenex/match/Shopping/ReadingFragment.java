/*
 * Shows one dated poem page. It asks the presenter for the poem of its date, builds rows with
 * pinyin over characters for the title, author and body, fills the notes sections and prepares the
 * recited audio, and keeps a second copy of the text in a hidden share layout. Scrolling near the
 * top animates the title and author rows between a centred expanded layout and a compact strip,
 * and further down a sticky tab bar follows whichever notes section is in view. Sharing runs in
 * order: dialog, auth request through the WX SDK, a broadcast with the auth code to
 * WXCodeReceiver, an access-token call, and finally the "wx" case of success, which renders
 * shareView to a bitmap and sends it. The media player, the two item view lists and the header
 * margins are state that onCreateView, initData, the scroll callbacks, removeData and the click
 * handler all read or rewrite.
 */
package com.milenex.match.Shopping;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.alibaba.fastjson.JSON;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.makeramen.roundedimageview.RoundedImageView;
import com.milenex.match.Application.CoreApplication;
import com.milenex.match.Bean.GetWXBean;
import com.milenex.match.Bean.LearnBean;
import com.milenex.match.Bean.Point;
import com.milenex.match.Http.HttpView;
import com.milenex.match.Http.Presenter;
import com.milenex.match.Http.PresenterImpl;
import com.milenex.match.R;
import com.milenex.match.Utils.Constants;
import com.milenex.match.Utils.GlideUtil;
import com.milenex.match.Utils.ManagedMediaPlayer;
import com.milenex.match.Utils.NetworkUtil;
import com.milenex.match.Utils.Utils;
import com.milenex.match.View.PointFEvaluator;
import com.milenex.match.View.SuperViewPager;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The HttpView callbacks are the return path for the requests this fragment starts, and success
 * dispatches on the type string. end, failure and noNetWork do nothing, so a failed or offline
 * load leaves whatever is already shown on the page.
 */
public class ReadingFragment extends Fragment implements HttpView {

    @Nullable
    @BindView(R.id.footView1) LinearLayout footView1;

    @Nullable
    @BindView(R.id.scrollTitleLayout) LinearLayout scrollTitleLayout;

    @Nullable
    @BindView(R.id.authorContent) FrameLayout authorContent;

    @Nullable
    @BindView(R.id.authorLayout) LinearLayout authorLayout;

    @Nullable
    @BindView(R.id.authorTopText) TextView authorTopText;

    @Nullable
    @BindView(R.id.syTopText) TextView syTopText;

    @Nullable
    @BindView(R.id.inoutTopText) TextView inoutTopText;

    /**
     * playBtn1 and playBtn are always set to the same selected state, and selected means audio is
     * playing.
     */
    @Nullable
    @BindView(R.id.playBtn1) ImageView playBtn1;

    @Nullable
    @BindView(R.id.img) RoundedImageView img;

    @Nullable
    @BindView(R.id.img1) RoundedImageView img1;

    @Nullable
    @BindView(R.id.name) TextView name;

    @Nullable
    @BindView(R.id.nameDes) TextView nameDes;

    @Nullable
    @BindView(R.id.name1) TextView name1;

    @Nullable
    @BindView(R.id.nameDes1) TextView nameDes1;

    @Nullable
    @BindView(R.id.playBtn) ImageView playBtn;

    @Nullable
    @BindView(R.id.nextBtn) ImageView nextBtn;

    @Nullable
    @BindView(R.id.nextBtn1) ImageView nextBtn1;

    /**
     * These share containers receive the second copies inflated in initData. They never enter
     * titleList or authorList, so the header animations leave them untouched.
     */
    @Nullable
    @BindView(R.id.shareauthor) LinearLayout shareauthorLayout;

    @Nullable
    @BindView(R.id.shareshopping) LinearLayout sharetitleLayout;

    @Nullable
    @BindView(R.id.sharecontent) LinearLayout sharecontent;

    /**
     * Parent of the on-screen body lines. Inside initData a local list named content shadows this
     * field, which is why the view is reached there as this.content.
     */
    @Nullable
    @BindView(R.id.content) LinearLayout content;

    @Nullable
    @BindView(R.id.shareimg) RoundedImageView shareimg;

    @Nullable
    @BindView(R.id.sharereadNum) TextView sharereadNum;

    @Nullable
    @BindView(R.id.sharereadName) TextView sharereadName;

    @Nullable
    @BindView(R.id.sharereadContent) TextView sharereadContent;

    @Nullable
    @BindView(R.id.sharedayTitle) TextView sharedayTitle;

    @Nullable
    @BindView(R.id.sharemonthTitle) TextView sharemonthTitle;

    @Nullable
    @BindView(R.id.contentSyLayout) LinearLayout contentSyLayout;

    @Nullable
    @BindView(R.id.scrollSy) TextView scrollSy;

    @Nullable
    @BindView(R.id.scrollZz) TextView scrollZz;

    @Nullable
    @BindView(R.id.scrollInOut) TextView scrollInOut;

    @Nullable
    @BindView(R.id.syTopLayout) LinearLayout syTopLayout;

    @Nullable
    @BindView(R.id.titleRoot) LinearLayout titleRoot;

    @Nullable
    @BindView(R.id.slsyText) TextView slswText;

    @Nullable
    @BindView(R.id.zzText) TextView zzText;

    @Nullable
    @BindView(R.id.syText) TextView syText;

    @Nullable
    @BindView(R.id.syBtn) TextView syBtn;

    @Nullable
    @BindView(R.id.authorTitle) TextView authorTitle;

    @Nullable
    @BindView(R.id.inoutTitle) TextView inoutTitle;

    @Nullable
    @BindView(R.id.footView) LinearLayout footView;

    @Nullable
    @BindView(R.id.normalLayout) LinearLayout normalLayout;

    /**
     * Root view that the "wx" case of success captures as the image that gets shared.
     */
    @Nullable
    @BindView(R.id.shareView) LinearLayout shareView;

    @Nullable
    @BindView(R.id.playLayout) LinearLayout playLayout;

    /**
     * Parent of the on-screen title items. Each animation frame and removeData detach every
     * titleList view and add it back here.
     */
    @Nullable
    @BindView(R.id.shopping) LinearLayout shopping;

    /**
     * Parent of the on-screen author items. It is handled like shopping, but with authorList.
     */
    @Nullable
    @BindView(R.id.author) LinearLayout author;

    /**
     * Source of both touch direction and scroll position for the header animations and the sticky
     * tabs.
     */
    @Nullable
    @BindView(R.id.scrollView) ObservableScrollView scrollView;

    /**
     * Day key taken from the "date" argument. It becomes part of the broadcast action and is sent
     * to the presenter. If an argument bundle exists without that key, getString returns null, and
     * the action becomes "readingnull".
     */
    private String date = "";
    private boolean isViewCreated = false;
    private boolean isLoaded = false;
    private Presenter presenter;
    private int width = 0;
    private boolean showUp = false;
    private ScrollState myScrollState;
    /**
     * Y of the last ACTION_DOWN. Every ACTION_MOVE is compared with it to decide isup.
     */
    private float clickY = 0;
    /**
     * True when the finger has moved up from where it went down, false when it has moved down. The
     * scroll callback collapses the header when true and expands it when false. Starts true.
     */
    private boolean isup = true;
    /**
     * On-screen title and author item views in display order, filled by initData. Each item is a
     * LinearLayout whose child 0 the animations resize and whose child 1 they pad.
     */
    private List<View> titleList = new ArrayList<>();
    private List<View> authorList = new ArrayList<>();
    /**
     * Height and width of the first title item's child 0, saved when a collapse starts. Expanding
     * and removeData restore sizes to these values. Both stay 0 until the first collapse has run.
     */
    private int pyHight = 0;
    private int pyWidth = 0;
    /**
     * Latest expand (hide) and collapse (show) animators. They are kept so isRunning can stop the
     * same animation from restarting on every scroll event.
     */
    private ValueAnimator hideAnimal;
    private ValueAnimator showAnimal;
    private ManagedMediaPlayer mMediaPlayer;
    /**
     * Read in onPrepared. When true, playback starts as soon as the audio is ready; otherwise both
     * play buttons are cleared.
     */
    private boolean isAutoPlay = false;
    private IntentFilter intentFilter;
    /**
     * Registered in onCreateView and unregistered in onDestroyView, one registration per view
     * lifetime.
     */
    private WXCodeReceiver wxCodeReceiver;


    /**
     * Gets the auth code under the action that CoreApplication.tag held when onCreateView ran, and
     * hands it to getAccessToken.
     */
    class WXCodeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Without the extra, code is null. Uri.encode returns null for null input, so the URL
            // then carries the text "null" as its code.
            String code = intent.getStringExtra("code");
            getAccessToken(code);
        }

    }

    /**
     * Builds the OAuth access-token URL from the API base, app id, app secret and received code,
     * then passes it to NetworkUtil with this fragment as the HttpView. The "wx" case of success
     * parses a GetWXBean from reply data and uses its open id.
     */
    private void getAccessToken(String code) {
        // Uri.encode percent-encodes the code, so characters such as & or = inside it cannot break
        // up the query string.
        String url = String.format(Constants.WX.API + "sns/oauth2/access_token" +
                        "?appid=%s" +
                        "&secret=%s" +
                        "&code=%s" +
                        "&grant_type=authorization_code",
                Constants.WX.APP_ID,
                Constants.WX.AppSecret,
                Uri.encode(code));
        NetworkUtil.sendWxAPI(this, url);
    }

    /**
     * Reads the page date before onCreateView, which needs it for the broadcast action and for the
     * first load.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            date = bundle.getString("date");
        }
    }

    /**
     * Binds views, creates the presenter, registers the receiver, sets up the player and scroll
     * handling, and then starts the first load. loadData must come last, because its delayed task
     * uses presenter and, through initData, nearly every bound view.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_shopping, container, false);
        ButterKnife.bind(this, view);
        presenter = new PresenterImpl(this, getActivity());
        // The first sticky tab starts selected, to match the first notes section.
        syTopText.setSelected(true);
        width = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        // Makes the action unique per date: date "abc" gives "readingabc". The value is copied
        // into the filter right away, so another page writing the static later does not change
        // what this receiver hears.
        CoreApplication.tag = "reading" + date;
        intentFilter = new IntentFilter();
        intentFilter.addAction(CoreApplication.tag);
        wxCodeReceiver = new WXCodeReceiver();
        // Registered as not exported, so only broadcasts from inside the app reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getActivity().registerReceiver(wxCodeReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(wxCodeReceiver, intentFilter);
        }
        // Player listeners. Completion clears both play buttons. Preparation either starts
        // playback (auto-play) or clears the buttons. removeData installs the same pair on its
        // replacement player.
        mMediaPlayer = new ManagedMediaPlayer();
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                playBtn.setSelected(false);
                playBtn1.setSelected(false);
            }
        });
        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (isAutoPlay) {
                    mMediaPlayer.start();
                    playBtn.setSelected(true);
                    playBtn1.setSelected(true);
                } else {
                    playBtn.setSelected(false);
                    playBtn1.setSelected(false);
                }
            }
        });

        // Only records the drag direction. Returning false lets the scroll view still scroll.
        // clickY changes only on ACTION_DOWN, so the direction is measured from the initial touch,
        // not from the previous move: down at 500 then moves at 480 and 520 gives true, then
        // false.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        clickY = motionEvent.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (clickY > motionEvent.getY()) {//向上滚动
                            isup = true;
                        } else {//向下滚动
                            isup = false;
                        }
                        break;
                }
                return false;
            }
        });
        // Does nothing until initData has filled titleList, because both animations read
        // titleList.get(0).
        scrollView.setScrollViewCallbacks(new ObservableScrollViewCallbacks() {
            @Override
            public void onScrollChanged(int pos, boolean firstScroll, boolean dragging) {
                if (titleList.size() > 0) {
                    // Within the first 120 dp of scroll the header morphs: dragging up collapses
                    // it and dragging down expands it. Past that band only the sticky-tab logic
                    // below runs.
                    if (scrollView.getScrollY() <= Utils.dip2px(getActivity(), 120)) {
                        if (isup) {
                            // While collapsing, the compact footer footView1 replaces footView.
                            // The expand branch swaps them back.
                            footView.setVisibility(View.GONE);
                            footView1.setVisibility(View.VISIBLE);
                            // Collapses only from the expanded state, which a non-negative title
                            // left margin marks, and only when no collapse is already running.
                            // Without this check every scroll event in the band would restart it.
                            if ((showAnimal == null || !showAnimal.isRunning()) &&
                                    ((LinearLayout.LayoutParams) scrollTitleLayout.getLayoutParams()).leftMargin >= 0) {

                                // Saves the expanded size of a title item's first child before it
                                // shrinks, so expanding and removeData can put it back.
                                pyHight = ((LinearLayout) titleList.get(0)).getChildAt(0).getHeight();
                                pyWidth = ((LinearLayout) titleList.get(0)).getChildAt(0).getWidth();
                                // Start values in order: the title row margins, the author row's
                                // left margin, the author row's offset below the title container
                                // (its top minus shopping's height), the title child's height and
                                // width, and its left edge.
                                Point start = new Point(((LinearLayout.LayoutParams) scrollTitleLayout.getLayoutParams()).leftMargin,
                                        ((LinearLayout.LayoutParams) scrollTitleLayout.getLayoutParams()).topMargin,
                                        ((LinearLayout.LayoutParams) author.getLayoutParams()).leftMargin,
                                        author.getTop() - shopping.getHeight(),
                                        pyHight,
                                        pyWidth,
                                        ((LinearLayout) titleList.get(0)).getChildAt(0).getLeft());

                                // The longer of the two rows decides how far left the title row
                                // moves and where the author row ends. Example with dip2px(25)=50,
                                // dip2px(6)=12, scrollTitleLayout left 40, and 5 title vs 3 author
                                // items: max=5 and pingding=-12. End x is then 50 - 40 - 12*5 =
                                // -50, a negative margin that the expand branch later reads as
                                // collapsed.
                                int max = 0;
                                int pingding = 0;
                                if (titleList.size() > authorList.size()) {
                                    max = titleList.size();
                                    pingding = -Utils.dip2px(getActivity(), 6);
                                } else {
                                    max = authorList.size();
                                    pingding = Utils.dip2px(getActivity(), 25);
                                }
                                // Targets: the title row sits at that x and 25 dp down, the author
                                // row at pingding with a zero offset, and the first child of each
                                // item shrinks to 0 by 0 with zero padding.
                                Point end = new Point(Utils.dip2px(getActivity(), 25) - scrollTitleLayout.getLeft() - Utils.dip2px(getActivity(), 6) * max,
                                        Utils.dip2px(getActivity(), 25),
                                        pingding,
                                        0,
                                        0,
                                        0,
                                        0);

                                // ofObject asks PointFEvaluator for each frame's Point between
                                // start and end, over 200 ms on a linear time curve.
                                showAnimal = ValueAnimator.ofObject(new PointFEvaluator(), start, end);
                                showAnimal.setDuration(200);
                                showAnimal.setInterpolator(new LinearInterpolator());
                                showAnimal.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                    @Override
                                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                                        // Each frame writes the animated margins back through
                                        // setLayoutParams, which triggers a new layout pass with
                                        // the new positions.
                                        Point p = (Point) valueAnimator.getAnimatedValue();
                                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) scrollTitleLayout.getLayoutParams();
                                        params.leftMargin = (int) p.getX();
                                        params.topMargin = (int) p.getY();
                                        scrollTitleLayout.setLayoutParams(params);

                                        FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) titleRoot.getLayoutParams();
                                        params1.gravity = Gravity.LEFT;
                                        titleRoot.setLayoutParams(params1);

                                        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) author.getLayoutParams();
                                        params2.leftMargin = p.getAuthorX();
                                        params2.topMargin = p.getAuthorY();
                                        params2.gravity = Gravity.LEFT;
                                        author.setLayoutParams(params2);
                                        // A view that already has a parent cannot be added again,
                                        // so each item is detached first. All title items share
                                        // shopping, so the first removeAllViews empties it and the
                                        // items are re-added in titleList order.
                                        for (View view : titleList) {
                                            if (view.getParent() != null) {
                                                ((LinearLayout) view.getParent()).removeAllViews();
                                            }
                                            LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams)
                                                    ((LinearLayout) view).getChildAt(0).getLayoutParams();
                                            // Child 0 of each title takes the frame's size, and
                                            // child 1 takes the frame's value as left and right
                                            // padding.
                                            params3.height = p.getTitleHight();
                                            params3.width = p.getTitleWidth();
                                            ((LinearLayout) view).getChildAt(0).setLayoutParams(params3);
                                            ((LinearLayout) view).getChildAt(1).setPadding(p.getPaddind(), 0, p.getPaddind(), 0);
                                            shopping.addView(view);
                                        }

                                        for (View view : authorList) {
                                            if (view.getParent() != null) {
                                                ((LinearLayout) view.getParent()).removeAllViews();
                                            }
                                            LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams)
                                                    ((LinearLayout) view).getChildAt(0).getLayoutParams();
                                            params3.height = p.getTitleHight();
                                            // Author items take the height value for both sides,
                                            // so their first child shrinks as a square.
                                            params3.width = p.getTitleHight();
                                            ((LinearLayout) view).getChildAt(0).setLayoutParams(params3);
                                            author.addView(view);
                                        }
                                    }
                                });
                                // The set holds only this animator. The field keeps the animator
                                // itself so its isRunning check still works.
                                AnimatorSet animatorSet = new AnimatorSet();
                                animatorSet.playTogether(showAnimal);
                                animatorSet.start();
                            }
                        } else {
                            // Dragging down inside the band expands the header, but only from the
                            // collapsed state (negative left margin) and only when no expand is
                            // running.
                            footView1.setVisibility(View.GONE);
                            footView.setVisibility(View.VISIBLE);
                            if ((hideAnimal == null || !hideAnimal.isRunning()) &&
                                    ((LinearLayout.LayoutParams) scrollTitleLayout.getLayoutParams()).leftMargin < 0) {
                                // Same start fields as the collapse, except the last value is the
                                // left edge of the title item's second child.
                                Point start = new Point(((LinearLayout.LayoutParams) scrollTitleLayout.getLayoutParams()).leftMargin,
                                        ((LinearLayout.LayoutParams) scrollTitleLayout.getLayoutParams()).topMargin,
                                        ((LinearLayout.LayoutParams) author.getLayoutParams()).leftMargin,
                                        author.getTop() - shopping.getHeight(),
                                        ((LinearLayout) titleList.get(0)).getChildAt(0).getHeight(),
                                        ((LinearLayout) titleList.get(0)).getChildAt(0).getWidth(),
                                        ((LinearLayout) titleList.get(0)).getChildAt(1).getLeft());
                                // Expanded targets: title row at left 0 and 70 dp down, author row
                                // at 0 and 10 dp, first child back to the saved pyHight, item
                                // padding 6 dp. removeData sets the same values without animating.
                                Point end = new Point(0,
                                        Utils.dip2px(getActivity(), 70),
                                        0,
                                        Utils.dip2px(getActivity(), 10),
                                        pyHight,
                                        200,
                                        Utils.dip2px(getActivity(), 6));
                                hideAnimal = ValueAnimator.ofObject(new PointFEvaluator(), start, end);
                                hideAnimal.setDuration(200);
                                hideAnimal.setInterpolator(new LinearInterpolator());
                                hideAnimal.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                    @Override
                                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                                        Point p = (Point) valueAnimator.getAnimatedValue();
                                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) scrollTitleLayout.getLayoutParams();
                                        params.leftMargin = (int) p.getX();
                                        params.topMargin = (int) p.getY();
                                        // Gravity goes back to CENTER so the zero margins centre
                                        // both rows again.
                                        params.gravity = Gravity.CENTER;
                                        scrollTitleLayout.setLayoutParams(params);

                                        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) author.getLayoutParams();
                                        params2.leftMargin = p.getAuthorX();
                                        params2.topMargin = p.getAuthorY();
                                        params2.gravity = Gravity.CENTER;
                                        author.setLayoutParams(params2);
                                        for (View view : titleList) {
                                            if (view.getParent() != null) {
                                                ((LinearLayout) view.getParent()).removeAllViews();
                                            }
                                            LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams)
                                                    ((LinearLayout) view).getChildAt(0).getLayoutParams();
                                            params3.height = p.getTitleHight();
                                            // Width is set straight to the saved pyWidth on every
                                            // frame rather than animated, and only height changes
                                            // gradually.
                                            params3.width = pyWidth;
                                            ((LinearLayout) view).getChildAt(0).setLayoutParams(params3);
                                            ((LinearLayout) view).getChildAt(1).setPadding(p.getPaddind(), 0, p.getPaddind(), 0);
                                            shopping.addView(view);
                                        }

                                        for (View view : authorList) {
                                            if (view.getParent() != null) {
                                                ((LinearLayout) view.getParent()).removeAllViews();
                                            }
                                            LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams)
                                                    ((LinearLayout) view).getChildAt(0).getLayoutParams();
                                            params3.height = p.getTitleHight();
                                            params3.width = pyWidth;
                                            ((LinearLayout) view).getChildAt(0).setLayoutParams(params3);
                                            author.addView(view);
                                        }
                                    }
                                });
                                AnimatorSet animatorSet = new AnimatorSet();
                                animatorSet.playTogether(hideAnimal);
                                animatorSet.start();
                            }
                        }
                    }
                    // The sticky tab bar appears once the scroll position passes the bottom of
                    // contentSyLayout and hides again above it.
                    if (pos >= contentSyLayout.getBottom()) {
                        syTopLayout.setVisibility(View.VISIBLE);
                    } else {
                        syTopLayout.setVisibility(View.GONE);
                    }
                    // The checks nest, so the deepest section passed wins. With tops at 800, 1500
                    // and 2300: pos 1700 selects the author tab, pos 2400 the in/out tab, and pos
                    // 500 changes nothing, keeping the previous selection.
                    if (pos >= scrollSy.getTop()) {
                        syTopText.setSelected(true);
                        authorTopText.setSelected(false);
                        inoutTopText.setSelected(false);
                        if (pos >= scrollZz.getTop()) {
                            syTopText.setSelected(false);
                            authorTopText.setSelected(true);
                            inoutTopText.setSelected(false);
                            if (pos >= scrollInOut.getTop()) {
                                syTopText.setSelected(false);
                                authorTopText.setSelected(false);
                                inoutTopText.setSelected(true);
                            }
                        }
                    }
                }
            }

            @Override
            public void onDownMotionEvent() {

            }

            // Records that a gesture ended and with what scroll state, and logs whether it was
            // down, up or stopped.
            @Override
            public void onUpOrCancelMotionEvent(ScrollState scrollState) {
                showUp = true;
                myScrollState = scrollState;
                if (scrollState == ScrollState.DOWN) {
                    Log.i("onUpOrCancelMotionEvent", "向下滚动");
                } else if (scrollState == ScrollState.UP) {
                    Log.i("onUpOrCancelMotionEvent", "向上滚动");
                } else {
                    Log.i("onUpOrCancelMotionEvent", "停止滚动");
                }
            }
        });
        CoreApplication.getInstance().setShadow(authorLayout, 5);
        CoreApplication.getInstance().setShadow(footView1, 5);
        loadData(date);
        return view;
    }

    /**
     * INVISIBLE keeps the buttons' space, so the other footer controls do not move when next is
     * hidden.
     */
    public void setNextShow(boolean isNext) {
        if (isNext) {
            nextBtn.setVisibility(View.VISIBLE);
            nextBtn1.setVisibility(View.VISIBLE);
        } else {
            nextBtn.setVisibility(View.INVISIBLE);
            nextBtn1.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Same effect as setAutoPlay. It takes effect on the next onPrepared, not on audio that is
     * already prepared.
     */
    public void setIsAuto(boolean isAuto) {
        isAutoPlay = isAuto;
    }

    /**
     * Dispatches on the request type. "poetry" fills the page, "wx" finishes the share, and any
     * other type is ignored.
     */
    @Override
    public void success(String data, String type) {
        switch (type) {
            case "poetry":
                initData(data);
                break;
            case "wx":
                // The access-token reply supplies the open id that is set on the outgoing request.
                GetWXBean getWXBean = JSON.parseObject(data, GetWXBean.class);
                String openId = getWXBean.getOpenid();
                // shareView comes from its drawing cache. The 80x80 thumbnail is scaled before
                // sharing is recycled, because a recycled bitmap can no longer be read.
                Bitmap sharing = createBitmap(shareView);
                WXImageObject imgObj = new WXImageObject(sharing);
                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = imgObj;
                Bitmap thumb = Bitmap.createScaledBitmap(sharing, 80, 80, true);
                sharing.recycle();
                msg.thumbData = Utils.bmpToByteArray(thumb, true);

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The transaction id is "img" plus the current time in milliseconds. The scene is
                // whichever one the share dialog stored in typeWx.
                req.transaction = buildTransaction("img");
                req.message = msg;
                req.scene = typeWx;
                req.userOpenId = openId;
                CoreApplication.getInstance().getApi().sendReq(req);
                break;
        }
    }

    @Override
    public void end(String type) {

    }

    @Override
    public void failure(String error) {

    }

    @Override
    public void noNetWork() {

    }

    /**
     * Frees the player. In the fragment lifecycle onDestroyView has already run by now and
     * unregistered the receiver.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mMediaPlayer.release();
    }

    /**
     * Swaps in a fresh player with the same listeners and snaps the header back to its expanded
     * layout without animation, using the sizes saved in pyHight. initData calls reset and
     * setDataSource on whatever mMediaPlayer holds, so the next load prepares the new instance.
     */
    public void removeData() {
        mMediaPlayer.release();
        mMediaPlayer = null;
        mMediaPlayer = new ManagedMediaPlayer();
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                playBtn.setSelected(false);
                playBtn1.setSelected(false);
            }
        });
        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (isAutoPlay) {
                    mMediaPlayer.start();
                    playBtn.setSelected(true);
                    playBtn1.setSelected(true);
                } else {
                    playBtn.setSelected(false);
                    playBtn1.setSelected(false);
                }
            }
        });
        // Footer and margins get the same values the expand animation ends on: title at 0 and 70
        // dp, author at 0 and 10 dp, both centred.
        footView1.setVisibility(View.GONE);
        footView.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) scrollTitleLayout.getLayoutParams();
        params.leftMargin = 0;
        params.topMargin = Utils.dip2px(getActivity(), 70);
        params.gravity = Gravity.CENTER;
        scrollTitleLayout.setLayoutParams(params);

        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) author.getLayoutParams();
        params2.leftMargin = 0;
        params2.topMargin = Utils.dip2px(getActivity(), 10);
        params2.gravity = Gravity.CENTER;
        author.setLayoutParams(params2);
        for (View view : titleList) {
            if (view.getParent() != null) {
                ((LinearLayout) view.getParent()).removeAllViews();
            }
            LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams)
                    ((LinearLayout) view).getChildAt(0).getLayoutParams();
            // Only height is restored here. Widths keep whatever the last animation frame set.
            params3.height = pyHight;
            ((LinearLayout) view).getChildAt(0).setLayoutParams(params3);
            ((LinearLayout) view).getChildAt(1).setPadding(Utils.dip2px(getActivity(), 6), 0, Utils.dip2px(getActivity(), 6), 0);
            shopping.addView(view);
        }

        // Unlike the animations, this also pads the author items' second child with 6 dp.
        for (View view : authorList) {
            if (view.getParent() != null) {
                ((LinearLayout) view.getParent()).removeAllViews();
            }
            LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams)
                    ((LinearLayout) view).getChildAt(0).getLayoutParams();
            params3.height = pyHight;
            ((LinearLayout) view).getChildAt(0).setLayoutParams(params3);
            ((LinearLayout) view).getChildAt(1).setPadding(Utils.dip2px(getActivity(), 6), 0, Utils.dip2px(getActivity(), 6), 0);
            author.addView(view);
        }
    }

    public boolean isAutoPlay() {
        return isAutoPlay;
    }

    public void setAutoPlay(boolean autoPlay) {
        isAutoPlay = autoPlay;
    }

    /**
     * Null checks let this run before onCreateView, when the player and buttons are still null.
     * Passing false only clears the buttons and does not pause the player.
     */
    public void setPlay(boolean isPlay) {
        if (isPlay) {
            if (mMediaPlayer != null)
                mMediaPlayer.start();
            if (playBtn != null)
                playBtn.setSelected(true);
            if (playBtn1 != null)
                playBtn1.setSelected(true);
        } else {
            if (playBtn != null)
                playBtn.setSelected(false);
            if (playBtn1 != null)
                playBtn1.setSelected(false);
        }
    }

    /**
     * Applies a poetry response only when its code is 200; any other code leaves the page
     * unchanged. Only the IOException from setDataSource is caught, so a parse failure in fastjson
     * still propagates as a runtime exception.
     */
    private void initData(String data) {
        try {
            LearnBean learnBean = JSON.parseObject(data, LearnBean.class);
            if (200 == learnBean.getCode()) {
                // Stores the day's data in the application and passes its days count to the parent
                // fragment. The parent must be a ShoppingFragment, or the cast throws.
                CoreApplication.getInstance().setDataBean(learnBean.getData());
                syText.setText(learnBean.getData().getInterpretation());
                zzText.setText(learnBean.getData().getAuthor_des());
                slswText.setText(learnBean.getData().getIn_out());
                ((ShoppingFragment) getParentFragment()).setDays(learnBean.getData().getDays());
                // Every on-screen and share container and both lists are emptied first, so
                // reloading the same fragment replaces content instead of appending to it.
                this.author.removeAllViews();
                shopping.removeAllViews();
                content.removeAllViews();
                sharetitleLayout.removeAllViews();
                shareauthorLayout.removeAllViews();
                sharecontent.removeAllViews();
                titleList.clear();
                authorList.clear();

                LearnBean.DataBean data1 = learnBean.getData();
                List<LearnBean.DataBean.TitleBean> title = data1.getTitle();
                List<LearnBean.DataBean.AuthorBean> author = data1.getAuthor();
                List<List<LearnBean.DataBean.ContentBean>> content = data1.getContent();

                //处理标题
                for (LearnBean.DataBean.TitleBean titleBean : title) {
                    // Each title entry is inflated twice. One copy goes on screen and into
                    // titleList for the animations; the other goes only into the share layout.
                    View item = getLayoutInflater().inflate(R.layout.item_shopping_item, null);
                    TextView pinyin = (TextView) item.findViewById(R.id.pinyin);
                    TextView hanzi = (TextView) item.findViewById(R.id.hanzi);
                    pinyin.setText(titleBean.getPinyin());
                    hanzi.setText(titleBean.getWord());
                    titleList.add(item);
                    shopping.addView(item);

                    item = getLayoutInflater().inflate(R.layout.item_shopping_share, null);
                    pinyin = (TextView) item.findViewById(R.id.pinyin);
                    hanzi = (TextView) item.findViewById(R.id.hanzi);
                    pinyin.setText(titleBean.getPinyin());
                    hanzi.setText(titleBean.getWord());
                    sharetitleLayout.addView(item);
                }
                //处理作者标题
                for (LearnBean.DataBean.AuthorBean authorBean : author) {
                    // Author entries get the same treatment, except both copies use
                    // item_author_item.
                    View item = getLayoutInflater().inflate(R.layout.item_author_item, null);
                    TextView pinyin = (TextView) item.findViewById(R.id.pinyin);
                    TextView hanzi = (TextView) item.findViewById(R.id.hanzi);
                    pinyin.setText(authorBean.getPinyin());
                    hanzi.setText(authorBean.getWord());
                    authorList.add(item);
                    this.author.addView(item);

                    item = getLayoutInflater().inflate(R.layout.item_author_item, null);
                    pinyin = (TextView) item.findViewById(R.id.pinyin);
                    hanzi = (TextView) item.findViewById(R.id.hanzi);
                    pinyin.setText(authorBean.getPinyin());
                    hanzi.setText(authorBean.getWord());
                    shareauthorLayout.addView(item);
                }
                // Any row reaching index 6 (seven or more entries) sets the flag false and stops
                // that row, but each shorter row sets it back to true. The last non-empty row
                // therefore decides: row sizes 7,5 give true, while 5,7 give false.
                boolean oneLinePerRow = true;
                for (List<LearnBean.DataBean.ContentBean> contentBeans : content) {
                    for (LearnBean.DataBean.ContentBean contentBean1 : contentBeans) {
                        if (contentBeans.indexOf(contentBean1) == 6) {
                            oneLinePerRow = false;
                            break;
                        } else {
                            oneLinePerRow = true;
                        }

                    }
                }

                // With one line per row, each row gets its own line layout. Otherwise rows are
                // paired: an even index opens a new line and the following odd row appends to it.
                LinearLayout contentLayout = null;
                for (List<LearnBean.DataBean.ContentBean> contentBeans : content) {
                    if (oneLinePerRow) {
                        contentLayout = (LinearLayout) getLayoutInflater()
                                .inflate(R.layout.item_content, null)
                                .findViewById(R.id.contentLayout);
                        contentLayout.removeAllViews();
                    } else {
                        if (content.indexOf(contentBeans) % 2 == 0) {
                            contentLayout = (LinearLayout) getLayoutInflater()
                                    .inflate(R.layout.item_content, null)
                                    .findViewById(R.id.contentLayout);
                            contentLayout.removeAllViews();
                        }
                    }
                    for (LearnBean.DataBean.ContentBean contentBean : contentBeans) {
                        View item = getLayoutInflater().inflate(R.layout.item_content_item, null);
                        TextView pinyin = (TextView) item.findViewById(R.id.pinyin);
                        TextView hanzi = (TextView) item.findViewById(R.id.hanzi);
                        pinyin.setText(contentBean.getPinyin());
                        hanzi.setText(contentBean.getWord());
                        contentLayout.addView(item);
                    }
                    // A line is attached when its first row is processed. An odd row's items go
                    // into a layout that is already on screen. With 4 rows and pairing, rows 0 and
                    // 1 form the first line and rows 2 and 3 the second.
                    if (oneLinePerRow || content.indexOf(contentBeans) % 2 == 0) {
                        this.content.addView(contentLayout);
                    }

                    // The share copy always uses one line per row, whatever oneLinePerRow says.
                    LinearLayout shareLayout = (LinearLayout) getLayoutInflater()
                            .inflate(R.layout.item_content, null)
                            .findViewById(R.id.contentLayout);
                    shareLayout.removeAllViews();
                    for (LearnBean.DataBean.ContentBean contentBean : contentBeans) {
                        View item = getLayoutInflater().inflate(R.layout.item_content_item, null);
                        TextView pinyin = (TextView) item.findViewById(R.id.pinyin);
                        TextView hanzi = (TextView) item.findViewById(R.id.hanzi);
                        pinyin.setText(contentBean.getPinyin());
                        hanzi.setText(contentBean.getWord());
                        shareLayout.addView(item);
                    }
                    sharecontent.addView(shareLayout);
                }

                sharereadNum.setText("" + learnBean.getData().getDays());
                // The date is split on "-". For a value shaped year-month-day, index 2 is the day
                // text and index 1 the month passed to parseMonth for the background.
                sharedayTitle.setText(learnBean.getData().getDate().split("-")[2]);
                sharemonthTitle.setBackgroundResource(Utils.parseMonth(learnBean.getData().getDate().split("-")[1], 1));
                sharereadName.setText("读诗人：" + learnBean.getData().getAudio_name());
                sharereadContent.setText(learnBean.getData().getAudio_des());
                GlideUtil.displayImage(getActivity(), learnBean.getData().getAudio_avatar(), shareimg, R.drawable.head_default);

                name.setText(learnBean.getData().getAudio_name());
                nameDes.setText(learnBean.getData().getAudio_des());
                GlideUtil.displayImage(getActivity(), learnBean.getData().getAudio_avatar(), img, R.drawable.head_default);

                name1.setText(learnBean.getData().getAudio_name());
                nameDes1.setText(learnBean.getData().getAudio_des());
                GlideUtil.displayImage(getActivity(), learnBean.getData().getAudio_avatar(), img1, R.drawable.head_default);

                // reset brings the player back to idle so a new source can be set even after an
                // earlier poem. prepareAsync returns at once, and onPrepared then decides whether
                // to start.
                mMediaPlayer.reset();
                mMediaPlayer.setDataSource(getActivity(), Uri.parse(learnBean.getData().getAudio_url()));
                mMediaPlayer.prepareAsync();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Optional
    @OnClick({R.id.playBtn, R.id.playBtn1, R.id.syBtn, R.id.syTopText, R.id.authorTitle, R.id.authorTopText
            , R.id.inoutTopText, R.id.inoutTitle, R.id.nextBtn, R.id.nextBtn1, R.id.lastBtn, R.id.lastBtn1, R.id.shareBtn
            , R.id.scrollTitleLayout})
    public void OnClick(View view) {
        switch (view.getId()) {
            // Tapping the collapsed title scrolls back to the top and runs the same expand
            // animation as dragging down inside the band.
            case R.id.scrollTitleLayout:
                scrollView.smoothScrollTo(0, 0);
                footView1.setVisibility(View.GONE);
                footView.setVisibility(View.VISIBLE);
                if ((hideAnimal == null || !hideAnimal.isRunning()) &&
                        ((LinearLayout.LayoutParams) scrollTitleLayout.getLayoutParams()).leftMargin < 0) {
                    Point start = new Point(((LinearLayout.LayoutParams) scrollTitleLayout.getLayoutParams()).leftMargin,
                            ((LinearLayout.LayoutParams) scrollTitleLayout.getLayoutParams()).topMargin,
                            ((LinearLayout.LayoutParams) author.getLayoutParams()).leftMargin,
                            author.getTop() - shopping.getHeight(),
                            ((LinearLayout) titleList.get(0)).getChildAt(0).getHeight(),
                            ((LinearLayout) titleList.get(0)).getChildAt(0).getWidth(),
                            ((LinearLayout) titleList.get(0)).getChildAt(1).getLeft());
                    Point end = new Point(0,
                            Utils.dip2px(getActivity(), 70),
                            0,
                            Utils.dip2px(getActivity(), 10),
                            pyHight,
                            200,
                            Utils.dip2px(getActivity(), 6));
                    hideAnimal = ValueAnimator.ofObject(new PointFEvaluator(), start, end);
                    hideAnimal.setDuration(200);
                    hideAnimal.setInterpolator(new LinearInterpolator());
                    hideAnimal.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator valueAnimator) {
                            Point p = (Point) valueAnimator.getAnimatedValue();
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) scrollTitleLayout.getLayoutParams();
                            params.leftMargin = (int) p.getX();
                            params.topMargin = (int) p.getY();
                            params.gravity = Gravity.CENTER;
                            scrollTitleLayout.setLayoutParams(params);

                            LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) author.getLayoutParams();
                            params2.leftMargin = p.getAuthorX();
                            params2.topMargin = p.getAuthorY();
                            params2.gravity = Gravity.CENTER;
                            author.setLayoutParams(params2);
                            for (View view : titleList) {
                                if (view.getParent() != null) {
                                    ((LinearLayout) view.getParent()).removeAllViews();
                                }
                                LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams)
                                        ((LinearLayout) view).getChildAt(0).getLayoutParams();
                                params3.height = p.getTitleHight();
                                params3.width = pyWidth;
                                ((LinearLayout) view).getChildAt(0).setLayoutParams(params3);
                                ((LinearLayout) view).getChildAt(1).setPadding(p.getPaddind(), 0, p.getPaddind(), 0);
                                shopping.addView(view);
                            }

                            for (View view : authorList) {
                                if (view.getParent() != null) {
                                    ((LinearLayout) view.getParent()).removeAllViews();
                                }
                                LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams)
                                        ((LinearLayout) view).getChildAt(0).getLayoutParams();
                                params3.height = p.getTitleHight();
                                params3.width = pyWidth;
                                ((LinearLayout) view).getChildAt(0).setLayoutParams(params3);
                                author.addView(view);
                            }
                        }
                    });
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playTogether(hideAnimal);
                    animatorSet.start();
                }
                break;
            case R.id.shareBtn:
                share();
                break;
            case R.id.playBtn:
                // Both buttons flip together, and the new state of the tapped one decides between
                // start and pause.
                playBtn.setSelected(!playBtn.isSelected());
                playBtn1.setSelected(!playBtn1.isSelected());
                if (playBtn.isSelected()) {
                    mMediaPlayer.start();
                } else {
                    mMediaPlayer.pause();
                }
                break;
            case R.id.playBtn1:
                playBtn.setSelected(!playBtn.isSelected());
                playBtn1.setSelected(!playBtn1.isSelected());
                if (playBtn1.isSelected()) {
                    mMediaPlayer.start();
                } else {
                    mMediaPlayer.pause();
                }
                break;
            // Sets auto-play, pauses, clears both buttons and moves the pager forward only when a
            // next page exists. Only nextBtn and lastBtn also report the direction to the parent
            // through setViewPager.
            case R.id.nextBtn:
                setAutoPlay(true);
                mMediaPlayer.pause();
                playBtn.setSelected(false);
                playBtn1.setSelected(false);
                SuperViewPager superViewPager = ((ShoppingFragment) getParentFragment()).getViewPager();
                ((ShoppingFragment) getParentFragment()).setViewPager(true);
                if (superViewPager.getCurrentItem() < superViewPager.getAdapter().getCount() - 1) {
                    superViewPager.setCurrentItem(superViewPager.getCurrentItem() + 1);
                }
                break;
            case R.id.nextBtn1:
                setAutoPlay(true);
                mMediaPlayer.pause();
                playBtn.setSelected(false);
                playBtn1.setSelected(false);
                SuperViewPager superViewPager1 = ((ShoppingFragment) getParentFragment()).getViewPager();
                if (superViewPager1.getCurrentItem() < superViewPager1.getAdapter().getCount() - 1) {
                    superViewPager1.setCurrentItem(superViewPager1.getCurrentItem() + 1);
                }
                break;
            case R.id.lastBtn:
                setAutoPlay(true);
                mMediaPlayer.pause();
                playBtn.setSelected(false);
                playBtn1.setSelected(false);
                SuperViewPager superViewPager2 = ((ShoppingFragment) getParentFragment()).getViewPager();
                ((ShoppingFragment) getParentFragment()).setViewPager(false);
                // Moves back only while the current item is above 0, so the first page ignores the
                // tap.
                if (superViewPager2.getCurrentItem() > 0) {
                    superViewPager2.setCurrentItem(superViewPager2.getCurrentItem() - 1);
                }
                break;
            case R.id.lastBtn1:
                setAutoPlay(true);
                mMediaPlayer.pause();
                playBtn.setSelected(false);
                playBtn1.setSelected(false);
                SuperViewPager superViewPager3 = ((ShoppingFragment) getParentFragment()).getViewPager();
                if (superViewPager3.getCurrentItem() > 0) {
                    superViewPager3.setCurrentItem(superViewPager3.getCurrentItem() - 1);
                }
                break;
            // syBtn, authorTitle and inoutTitle form one selection group and the three *TopText
            // views form another. Each tap selects one member of its group and scrolls to that
            // section's top.
            case R.id.syBtn:
                syBtn.setSelected(true);
                authorTitle.setSelected(false);
                inoutTitle.setSelected(false);
                scrollView.smoothScrollTo(0, scrollSy.getTop());
                break;
            case R.id.syTopText:
                syTopText.setSelected(true);
                authorTopText.setSelected(false);
                inoutTopText.setSelected(false);
                scrollView.smoothScrollTo(0, scrollSy.getTop());
                break;
            case R.id.authorTopText:
                syTopText.setSelected(false);
                authorTopText.setSelected(true);
                inoutTopText.setSelected(false);
                scrollView.smoothScrollTo(0, scrollZz.getTop());
                break;
            case R.id.inoutTopText:
                syTopText.setSelected(false);
                authorTopText.setSelected(false);
                inoutTopText.setSelected(true);
                scrollView.smoothScrollTo(0, scrollInOut.getTop());
                break;
            case R.id.authorTitle:
                syBtn.setSelected(false);
                authorTitle.setSelected(true);
                inoutTitle.setSelected(false);
                scrollView.smoothScrollTo(0, scrollZz.getTop());
                break;
            case R.id.inoutTitle:
                syBtn.setSelected(false);
                authorTitle.setSelected(false);
                inoutTitle.setSelected(true);
                scrollView.smoothScrollTo(0, scrollInOut.getTop());
                break;
        }
    }

    /**
     * Waits 100 ms on the scroll view's message queue, then calls getPoetry on a new background
     * thread. The inner task reads the parameter date, which has already been copied into the
     * field.
     */
    public void loadData(String date) {
        this.date = date;
        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        presenter.getPoetry(date);
                    }
                }).start();
            }
        }, 100);
    }

    /**
     * Unregisters the receiver registered in onCreateView. Each new view registers a new receiver,
     * so this keeps registrations and removals one to one.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getActivity().unregisterReceiver(wxCodeReceiver);
        isViewCreated = false;
        isLoaded = false;
    }

    /**
     * For key "img" and time 123 this returns "img123"; a null key gives only "123".
     */
    private String buildTransaction(String key) {
        return key == null ? String.valueOf(System.currentTimeMillis()) : key + System.currentTimeMillis();
    }

    /**
     * Shows a bottom sheet with three share scenes and a cancel icon. Each scene button dismisses
     * the sheet, stores its scene in typeWx and starts the auth step.
     */
    private void share() {
        final Dialog dialog = new Dialog(getActivity(), R.style.MyDialog);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_share, null);
        ((LinearLayout) view.findViewById(R.id.shareToWXFriend)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                typeWx = SendMessageToWX.Req.WXSceneSession;
                sendToWX();
            }
        });
        ((LinearLayout) view.findViewById(R.id.shareToWXFriendCircle)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                typeWx = SendMessageToWX.Req.WXSceneTimeline;
                sendToWX();
            }
        });
        ((LinearLayout) view.findViewById(R.id.shareToWXCollection)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                typeWx = SendMessageToWX.Req.WXSceneFavorite;
                sendToWX();
            }
        });

        ((ImageView) view.findViewById(R.id.cancle)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // The dialog window is anchored to the bottom with no padding, full width and content
        // height, and animates with AnimBottom.
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimBottom);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Scene picked in the share dialog, read by the "wx" case of success once the auth round trip
     * ends. It stays 0 until a scene is picked.
     */
    private int typeWx = 0;

    /**
     * Starts the auth request instead of sharing directly. The tag is rewritten first because any
     * page's onCreateView may have changed the static, and this puts it back to this page's
     * action.
     */
    private void sendToWX() {
        CoreApplication.tag = "reading" + date;
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "xzsLogin";
        CoreApplication.getInstance().getApi().sendReq(req);
    }

    /**
     * destroyDrawingCache runs first so the capture shows v's current content and not an older
     * cached image. The returned bitmap is the view's own cache.
     */
    private Bitmap createBitmap(View v) {
        v.destroyDrawingCache();
        v.buildDrawingCache();
        return v.getDrawingCache();
    }

}

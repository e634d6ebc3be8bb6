/*
 * Shows one dated reading page. It fetches the page's data for its date and builds rows of
 * pinyin-over-character views for the title, author and body, plus a parallel set of copies used
 * as a share image. It plays the page's audio from the URL kept as the root view's tag.
 * newInstance puts the date in the arguments, and onCreateView inflates and binds once, registers
 * a code receiver and calls loadData, whose presenter result arrives in success and is handed to
 * initData. Scrolling drives collapse and expand animations of the title and author rows, footer
 * swaps and tab highlighting. Sharing sends an auth request, gets a code by broadcast, exchanges
 * it in getAccessToken, and the "wx" result posts a bitmap of shareView.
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
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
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
import com.hrb.library.MiniMusicView;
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
import com.milenex.match.Utils.NetworkUtil;
import com.milenex.match.Utils.Utils;
import com.milenex.match.View.PointFEvaluator;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the HttpView for its own PresenterImpl, so network results come back through success,
 * failure, end and noNetWork. Only success does anything, and it dispatches on the api name
 * "poetry" or "wx". The parent fragment is cast to ShoppingFragment in initData and in the paging
 * buttons, so this page must be hosted as a child of one.
 */
public class ReadingNewFragment extends Fragment implements HttpView {
    /**
     * Inflated once and kept across view recreation: onCreateView returns this same instance while
     * it is non-null. After initData its tag holds the audio URL, and an empty tag marks a page
     * with no audio.
     */
    private View rootView;
    /**
     * Created in onCreateView with this fragment as the callback view; loadData calls it from a
     * worker thread.
     */
    private Presenter presenter;

    /**
     * Key of the page, taken from the "date" argument. It forms the broadcast action "reading" +
     * date and is passed to presenter.getPoetry; loadData overwrites it. It stays "" when there
     * are no arguments, and getString gives null if the key is absent.
     */
    private String date = "";

    private boolean isViewCreated = false; // 界面是否已创建完成

    private boolean isLoaded = false; // 数据是否已请求

    private boolean isUIVisible;

    /**
     * Screen width in pixels, read from the default display in onCreateView.
     */
    private int width = 0;

    /**
     * Set to true on every up or cancel touch event; myScrollState holds that event's scroll
     * state.
     */
    private boolean showUp = false;

    @Nullable
    @BindView(R.id.titleRoot)
    LinearLayout titleRoot;
    @Nullable
    @BindView(R.id.content)
    LinearLayout content;

    private float clickY = 0;

    @Nullable
    @BindView(R.id.name)
    TextView name;
    @Nullable
    @BindView(R.id.playBtn)
    ImageView playBtn;
    @Nullable
    @BindView(R.id.nextBtn)
    ImageView nextBtn;
    @Nullable
    @BindView(R.id.playBtn1)
    ImageView playBtn1;
    @Nullable
    @BindView(R.id.nextBtn1)
    ImageView nextBtn1;
    @Nullable
    @BindView(R.id.footView)
    LinearLayout footView;
    @Nullable
    @BindView(R.id.footView11)
    LinearLayout footView11;
    @Nullable
    @BindView(R.id.footView1)
    LinearLayout footView1;

    @Nullable
    @BindView(R.id.nameDes)
    TextView nameDes;

    @Nullable
    @BindView(R.id.name1)
    TextView name1;

    @Nullable
    @BindView(R.id.nameDes1)
    TextView nameDes1;
    @Nullable
    @BindView(R.id.img)
    RoundedImageView img;
    @Nullable
    @BindView(R.id.img1)
    RoundedImageView img1;
    @Nullable
    @BindView(R.id.scrollInOut)
    TextView scrollInOut;
    @Nullable
    @BindView(R.id.scrollZz)
    TextView scrollZz;
    @Nullable
    @BindView(R.id.scrollSy)
    TextView scrollSy;
    @Nullable
    @BindView(R.id.syText)
    TextView syText;
    @Nullable
    @BindView(R.id.zzText)
    TextView zzText;
    @Nullable
    @BindView(R.id.slsyText)
    TextView slswText;
    @Nullable
    @BindView(R.id.scrollView)
    ObservableScrollView scrollView;

    /**
     * The ScrollState passed to the most recent onUpOrCancelMotionEvent.
     */
    private ScrollState myScrollState;
    @Nullable
    @BindView(R.id.shopping)
    LinearLayout shopping;
    @Nullable
    @BindView(R.id.scrollTitleLayout)
    LinearLayout scrollTitleLayout;
    @Nullable
    @BindView(R.id.author)
    LinearLayout author;
    @Nullable
    @BindView(R.id.authorLayout)
    LinearLayout authorLayout;
    @Nullable
    @BindView(R.id.syTopLayout)
    LinearLayout syTopLayout;

    /**
     * Direction of the last scroll step: true when the offset grew since lastScrollY, false when
     * it shrank or stayed the same. onScrollChanged uses it to pick the collapse branch (true) or
     * the expand branch (false).
     */
    private boolean isup = true;

    /**
     * Collapse animation of the title and author rows, kept so that a new one is not built while
     * the previous one is still running.
     */
    private ValueAnimator showAnimal;

    /**
     * Expand animation, built either by scrolling back to the top or by tapping scrollTitleLayout.
     * Because both paths share this field, each checks isRunning and neither starts a second
     * expand over a running one.
     */
    private ValueAnimator hideAnimal;

    /**
     * Title item views in shopping, in title order. Each is a LinearLayout whose child 0 is the
     * pinyin view and child 1 the character view, and the animations rely on that shape. A
     * non-empty list is also what turns on all scroll handling.
     */
    private List<View> titleList = new ArrayList<>();

    /**
     * Author item views in author, rebuilt by initData at the same time as titleList.
     */
    private List<View> authorList = new ArrayList<>();

    /**
     * Matches the single action "reading" + date, built in onCreateView.
     */
    private IntentFilter intentFilter;

    /**
     * Registered with intentFilter in onCreateView and unregistered in onDestroy.
     */
    private WXCodeReceiver wxCodeReceiver;

    @Nullable
    @BindView(R.id.mmv_music)
    MiniMusicView mmv_music;

    /**
     * Pinyin height and width of the first title item, measured when a collapse begins. Both
     * expand animations use pyHight as the target height and pyWidth as the width, which restores
     * the size measured before collapsing. Both are 0 until the first collapse.
     */
    private int pyHight = 0;
    private int pyWidth = 0;

    /**
     * Set to true by each previous/next button before paging, and read back only through
     * isAutoPlay.
     */
    private boolean isAutoPlay = false;

    public boolean isAutoPlay() {
        return isAutoPlay;
    }

    /**
     * In the shown code it is called only with true, from the four paging buttons.
     */
    public void setAutoPlay(boolean autoPlay) {
        isAutoPlay = autoPlay;
    }

    @Nullable
    @BindView(R.id.syBtn)
    TextView syBtn;

    /**
     * When true, each body line gets its own row; when false, lines are paired two to a row.
     * initData sets it to true as soon as any line has seven or more items and never sets it back
     * to false, so once true it stays true for later loads in this instance.
     */
    private boolean needNextLine = false;
    @Nullable
    @BindView(R.id.contentSyLayout)
    LinearLayout contentSyLayout;
    @Nullable
    @BindView(R.id.syTopText)
    TextView syTopText;
    @Nullable
    @BindView(R.id.authorTopText)
    TextView authorTopText;
    @Nullable
    @BindView(R.id.inoutTopText)
    TextView inoutTopText;
    @Nullable
    @BindView(R.id.sharereadNum)
    TextView sharereadNum;
    @Nullable
    @BindView(R.id.sharedayTitle)
    TextView sharedayTitle;
    @Nullable
    @BindView(R.id.sharemonthTitle)
    TextView sharemonthTitle;
    @Nullable
    @BindView(R.id.sharereadName)
    TextView sharereadName;
    @Nullable
    @BindView(R.id.sharereadContent)
    TextView sharereadContent;
    @Nullable
    @BindView(R.id.shareView)
    LinearLayout shareView;
    @Nullable
    @BindView(R.id.shareshopping)
    LinearLayout sharetitleLayout;
    @Nullable
    @BindView(R.id.shareauthor)
    LinearLayout shareauthorLayout;
    @Nullable
    @BindView(R.id.sharecontent)
    LinearLayout sharecontent;

    @Nullable
    @BindView(R.id.authorContent)
    FrameLayout authorContent;
    @Nullable
    @BindView(R.id.authorTitle)
    TextView authorTitle;
    @Nullable
    @BindView(R.id.inoutTitle)
    TextView inoutTitle;
    @Nullable
    @BindView(R.id.normalLayout)
    LinearLayout normalLayout;
    @Nullable
    @BindView(R.id.playLayout)
    LinearLayout playLayout;

    @Nullable
    @BindView(R.id.shareimg)
    RoundedImageView shareimg;

    /**
     * Scroll offset seen on the previous onScrollChanged, compared with the current offset to set
     * isup.
     */
    private int lastScrollY = 0;

    /**
     * Exchanges the auth code delivered to WXCodeReceiver for an access token. String.format fills
     * the query with the app id, the app secret and the code, and NetworkUtil.sendWxAPI sends it
     * with this fragment passed as the callback view.
     */
    private void getAccessToken(String code) {
        // The code goes through Uri.encode so characters such as & or = inside it cannot split the
        // query into extra parameters; the two constants are inserted as they are.
        String url = String.format(Constants.WX.API + "sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code", Constants.WX.APP_ID, Constants.WX.AppSecret, Uri.encode(code));
        NetworkUtil.sendWxAPI(ReadingNewFragment.this, url);
    }

    /**
     * Reads the date from the arguments written by newInstance; without arguments, date keeps its
     * default "".
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            date = args.getString("date");
        }
    }

    /**
     * Puts the date into the arguments Bundle instead of a constructor parameter, so the system
     * keeps it when it recreates the fragment and onCreate can read it back.
     */
    public static ReadingNewFragment newInstance(String date) {
        Bundle args = new Bundle();
        args.putString("date", date);
        ReadingNewFragment readingNewFragment = new ReadingNewFragment();
        readingNewFragment.setArguments(args);
        return readingNewFragment;
    }

    /**
     * Adds nothing to the superclass; all view setup happens in onCreateView.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * All setup runs only on the first call, while rootView is still null, so binding, presenter
     * creation, receiver registration and the first load happen once per fragment instance. Later
     * calls return the cached view, and onDestroyView detaches it from its old parent so it can be
     * returned here again.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.item_shopping, container, false);
            ButterKnife.bind(this, rootView);
            presenter = new PresenterImpl(this, getActivity());
            // The interpretation tab starts selected, so a tab is highlighted before any scroll
            // event has arrived.
            syTopText.setSelected(true);
            width = getActivity().getWindowManager().getDefaultDisplay().getWidth();
            // Sets the shared static tag to this page's action before the filter is built, so the
            // two match. sendToWX sets it again because every instance writes the same static
            // field here.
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
            // Only playback completion is handled: it deselects both play buttons so they show the
            // stopped state. The other callbacks are empty.
            mmv_music.setOnMusicStateListener(new MiniMusicView.OnMusicStateListener() {
                @Override
                public void onMusicPlayComplete() {
                    playBtn.setSelected(false);
                    playBtn1.setSelected(false);
                }

                @Override
                public void onPrepared(int allTime) {

                }

                @Override
                public void onProgressUpdate(int time, int allTime) {

                }

                @Override
                public void onHeadsetPullOut() {

                }

                @Override
                public void onSeekComplete() {

                }

                @Override
                public void onError(int what, int extra) {

                }

                @Override
                public void onInfo(int what, int extra) {

                }
            });
            // onScrollChanged drives the animations, the footer swap and the tab highlighting.
            // onDownMotionEvent clears isClick so that user scrolling updates the tabs again.
            scrollView.setScrollViewCallbacks(new ObservableScrollViewCallbacks() {
                @Override
                public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {

                    // Nothing runs until initData has filled titleList, because both animations
                    // read titleList.get(0).
                    if (titleList.size() > 0) {
                        // Direction comes from the previous offset. Going from 120 to 150 sets
                        // isup true; going from 150 to 150, or from 150 to 90, sets it false.
                        // lastScrollY is updated in both branches, so each step is compared with
                        // the one before it.
                        if (scrollView.getScrollY() > lastScrollY) {
                            isup = true;
                            lastScrollY = scrollView.getScrollY();
                        } else {
                            isup = false;
                            lastScrollY = scrollView.getScrollY();
                        }
                        if (isup) {
                            // The collapse is only considered while the view is scrolled away from
                            // the top.
                            if (scrollView.getScrollY() > 0) {
                                // An empty tag means no audio, and initData has then already
                                // hidden both footers, so the swap is skipped to keep them hidden.
                                // Otherwise the compact footer footView1 replaces footView.
                                if (!rootView.getTag().toString().equals("")) {
                                    footView.setVisibility(View.GONE);
                                    footView1.setVisibility(View.VISIBLE);
                                }

                                // A collapse starts only if no collapse is running and the title's
                                // left margin is not negative. The code treats a negative left
                                // margin as the collapsed state, so repeated scroll events while
                                // collapsed do nothing.
                                if ((showAnimal == null || !showAnimal.isRunning()) && ((LinearLayout.LayoutParams) scrollTitleLayout.getLayoutParams()).leftMargin >= 0) {
                                    // Records the pinyin size before it shrinks, for the expand
                                    // animations to restore.
                                    pyHight = ((LinearLayout) titleList.get(0)).getChildAt(0).getHeight();
                                    pyWidth = ((LinearLayout) titleList.get(0)).getChildAt(0).getWidth();
                                    // The start point is the current layout: the title margins,
                                    // the author's left margin, the author's offset below the
                                    // title row (author top minus title row height), the pinyin
                                    // height and width, and the pinyin view's left position as the
                                    // padding value.
                                    Point startValue = new Point(((LinearLayout.LayoutParams) scrollTitleLayout.getLayoutParams()).leftMargin, ((LinearLayout.LayoutParams) scrollTitleLayout.getLayoutParams()).topMargin, ((LinearLayout.LayoutParams) author.getLayoutParams()).leftMargin, author.getTop() - shopping.getHeight(), pyHight, pyWidth, ((LinearLayout) titleList.get(0)).getChildAt(0).getLeft());
                                    int length = 0;
                                    int pinyinX = 0;
                                    // The longer row of title or author items sets length and the
                                    // author's target offset. More title items than author items
                                    // gives -5dp; otherwise, ties included, the offset is +25dp.
                                    if (titleList.size() > authorList.size()) {
                                        length = titleList.size();
                                        pinyinX = -Utils.dip2px(getActivity(), 5);
                                    } else {
                                        length = authorList.size();
                                        pinyinX = Utils.dip2px(getActivity(), 25);
                                    }
                                    // The target left margin moves the title left by its own left
                                    // position and by 6dp per item of the longer row, then adds
                                    // 25dp. For example, if 25dp and 6dp come to 75 and 18 pixels,
                                    // getLeft() is 100 and length is 4, the target is 75 - 100 -
                                    // 72 = -97. The title top goes to 15dp, and the pinyin height,
                                    // width and padding all go to 0.
                                    Point endValue = new Point(Utils.dip2px(getActivity(), 25) - scrollTitleLayout.getLeft() - Utils.dip2px(getActivity(), 6) * length, Utils.dip2px(getActivity(), 15), pinyinX, 0, 0, 0, 0);
                                    // PointFEvaluator gives each intermediate Point between start
                                    // and end, over 200 ms with a linear interpolator.
                                    showAnimal = ValueAnimator.ofObject(new PointFEvaluator(), startValue, endValue);
                                    showAnimal.setDuration(200);
                                    showAnimal.setInterpolator(new LinearInterpolator());
                                    showAnimal.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                        @Override
                                        public void onAnimationUpdate(ValueAnimator animation) {
                                            // Each frame applies the current point: title and
                                            // author margins, left gravity on titleRoot and
                                            // author, then pinyin size and character padding on
                                            // every item.
                                            Point point = (Point) animation.getAnimatedValue();
                                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) scrollTitleLayout.getLayoutParams();
                                            layoutParams.leftMargin = (int) point.getX();
                                            layoutParams.topMargin = (int) point.getY();
                                            scrollTitleLayout.setLayoutParams(layoutParams);
                                            FrameLayout.LayoutParams layoutParams11 = (FrameLayout.LayoutParams) titleRoot.getLayoutParams();
                                            layoutParams11.gravity = Gravity.LEFT;
                                            titleRoot.setLayoutParams(layoutParams11);
                                            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) author.getLayoutParams();
                                            layoutParams1.leftMargin = point.getAuthorX();
                                            layoutParams1.topMargin = point.getAuthorY();
                                            layoutParams1.gravity = Gravity.LEFT;
                                            author.setLayoutParams(layoutParams1);
                                            // The first removeAllViews clears every title item out
                                            // of shopping at once, so the later items already have
                                            // no parent. Re-adding them in list order rebuilds the
                                            // row in title order with the new sizes; addView would
                                            // throw for a view that still had a parent.
                                            for (View t : titleList) {
                                                if (t.getParent() != null) {
                                                    ((LinearLayout) t.getParent()).removeAllViews();
                                                }
                                                LinearLayout linearLayout = (LinearLayout) t;
                                                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) linearLayout.getChildAt(0).getLayoutParams();
                                                lp.height = point.getTitleHight();
                                                lp.width = point.getTitleWidth();
                                                linearLayout.getChildAt(0).setLayoutParams(lp);
                                                linearLayout.getChildAt(1).setPadding(point.getPaddind(), 0, point.getPaddind(), 0);
                                                shopping.addView(t);
                                            }

                                            // Author items get a square pinyin box, with the
                                            // animated height used for both sides; their character
                                            // padding is left unchanged.
                                            for (View a : authorList) {
                                                if (a.getParent() != null) {
                                                    ((LinearLayout) a.getParent()).removeAllViews();
                                                }
                                                LinearLayout linearLayout = (LinearLayout) a;
                                                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) linearLayout.getChildAt(0).getLayoutParams();
                                                lp.height = point.getTitleHight();
                                                lp.width = point.getTitleHight();
                                                linearLayout.getChildAt(0).setLayoutParams(lp);
                                                author.addView(a);
                                            }


                                        }
                                    });
                                    // A set holding one animator simply starts that animator.
                                    AnimatorSet set = new AnimatorSet();
                                    set.playTogether(showAnimal);
                                    set.start();
                                }

                            }

                        } else {
                            // The expand is only considered once the view is back at the very top.
                            // Scrolling down without reaching 0 leaves the layout collapsed.
                            if (scrollView.getScrollY() <= 0) {
                                // With audio present, the full footer comes back in place of the
                                // compact one.
                                if (!rootView.getTag().toString().equals("")) {
                                    footView1.setVisibility(View.GONE);
                                    footView.setVisibility(View.VISIBLE);
                                }

                                // Mirror of the collapse guard: expand only from the collapsed
                                // state (negative left margin) and only when no expand is running.
                                if ((hideAnimal == null || !hideAnimal.isRunning())
                                        && ((LinearLayout.LayoutParams) scrollTitleLayout.getLayoutParams()).leftMargin < 0) {

                                    // The start values read the current layout; here the padding
                                    // value is taken from the character view's left position.
                                    Point startValue = new Point(((LinearLayout.LayoutParams) scrollTitleLayout.getLayoutParams()).leftMargin,
                                            ((LinearLayout.LayoutParams) scrollTitleLayout.getLayoutParams()).topMargin,
                                            ((LinearLayout.LayoutParams) author.getLayoutParams()).leftMargin,
                                            author.getTop() - shopping.getHeight(),
                                            ((LinearLayout) titleList.get(0)).getChildAt(0).getHeight(),
                                            ((LinearLayout) titleList.get(0)).getChildAt(0).getWidth(),
                                            ((LinearLayout) titleList.get(0)).getChildAt(1).getLeft());
                                    // Targets: title left margin 0 and top 60dp, author margins 0
                                    // and 6dp, pinyin height pyHight, width value 200, padding
                                    // 6dp. The update listener ignores the animated width and sets
                                    // pyWidth directly, so the pinyin width returns at once while
                                    // height, margins and padding animate.
                                    Point endValue = new Point(0, Utils.dip2px(getActivity(), 60), 0, Utils.dip2px(getActivity(), 6), pyHight, 200, Utils.dip2px(getActivity(), 6));
                                    hideAnimal = ValueAnimator.ofObject(new PointFEvaluator(), startValue, endValue);
                                    hideAnimal.setDuration(200);
                                    hideAnimal.setInterpolator(new LinearInterpolator());
                                    hideAnimal.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                        @Override
                                        public void onAnimationUpdate(ValueAnimator animation) {
                                            // Center gravity is set on the title and author rows
                                            // each frame, replacing the left gravity set by the
                                            // collapse.
                                            Point point = (Point) animation.getAnimatedValue();
                                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) scrollTitleLayout.getLayoutParams();
                                            layoutParams.leftMargin = (int) point.getX();
                                            layoutParams.topMargin = (int) point.getY();
                                            layoutParams.gravity = Gravity.CENTER;
                                            scrollTitleLayout.setLayoutParams(layoutParams);
                                            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) author.getLayoutParams();
                                            layoutParams1.leftMargin = point.getAuthorX();
                                            layoutParams1.topMargin = point.getAuthorY();
                                            layoutParams1.gravity = Gravity.CENTER;
                                            author.setLayoutParams(layoutParams1);
                                            // The title row is rebuilt in list order exactly as in
                                            // the collapse listener, but with pyWidth as the fixed
                                            // pinyin width.
                                            for (View t : titleList) {
                                                if (t.getParent() != null) {
                                                    ((LinearLayout) t.getParent()).removeAllViews();
                                                }
                                                LinearLayout linearLayout = (LinearLayout) t;
                                                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) linearLayout.getChildAt(0).getLayoutParams();
                                                lp.height = point.getTitleHight();
                                                lp.width = pyWidth;
                                                linearLayout.getChildAt(0).setLayoutParams(lp);
                                                linearLayout.getChildAt(1).setPadding(point.getPaddind(), 0, point.getPaddind(), 0);
                                                shopping.addView(t);
                                            }

                                            // Author pinyin boxes get the animated height and
                                            // pyWidth, so they lose the square shape the collapse
                                            // gave them.
                                            for (View a : authorList) {
                                                if (a.getParent() != null) {
                                                    ((LinearLayout) a.getParent()).removeAllViews();
                                                }
                                                LinearLayout linearLayout = (LinearLayout) a;
                                                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) linearLayout.getChildAt(0).getLayoutParams();
                                                lp.height = point.getTitleHight();
                                                lp.width = pyWidth;
                                                linearLayout.getChildAt(0).setLayoutParams(lp);
                                                author.addView(a);
                                            }
                                        }
                                    });
                                    AnimatorSet set = new AnimatorSet();
                                    set.playTogether(hideAnimal);
                                    set.start();
                                }

                            }

                        }
                        // The tab bar in syTopLayout is shown only after the scroll passes the
                        // bottom of contentSyLayout.
                        if (scrollY >= contentSyLayout.getBottom()) {
                            syTopLayout.setVisibility(View.VISIBLE);

                        } else {
                            syTopLayout.setVisibility(View.GONE);

                        }

                        // While a tab tap is scrolling the view, isClick stays true and these
                        // updates are skipped, so the tapped tab stays selected until the next
                        // touch down clears the flag.
                        if (!isClick) {
                            isClick = false;
                            // The deepest section whose top has been passed wins. For example, an
                            // offset past scrollZz's top but short of scrollInOut's top leaves
                            // only authorTopText selected. Above scrollSy's top, the selection is
                            // left as it was.
                            if (scrollView.getScrollY() >= scrollSy.getTop()) {
                                syTopText.setSelected(true);
                                authorTopText.setSelected(false);
                                inoutTopText.setSelected(false);
                                if (scrollView.getScrollY() >= scrollZz.getTop()) {
                                    syTopText.setSelected(false);
                                    authorTopText.setSelected(true);
                                    inoutTopText.setSelected(false);
                                    if (scrollView.getScrollY() >= scrollInOut.getTop()) {
                                        syTopText.setSelected(false);
                                        authorTopText.setSelected(false);
                                        inoutTopText.setSelected(true);
                                    }
                                }
                            }
                        }
                    }

                }

                @Override
                public void onDownMotionEvent() {
                    // Any new touch hands tab selection back to the scroll position.
                    isClick = false;
                }

                @Override
                public void onUpOrCancelMotionEvent(ScrollState scrollState) {
                    // Both values are only recorded here.
                    showUp = true;
                    myScrollState = scrollState;
                }
            });


            CoreApplication.getInstance().setShadow(authorLayout, 5);

            CoreApplication.getInstance().setShadow(footView11, 5);

            // Reads the date from the arguments again right before the first load, so loadData
            // receives the value given to newInstance.
            Bundle args = getArguments();
            if (args != null) {
                date = args.getString("date");
            }
            loadData(date);
        }
        return rootView;
    }

    /**
     * Pauses audio whenever the fragment stops, for example when the app goes to the background.
     * The play buttons keep their selected state here.
     */
    @Override
    public void onStop() {
        super.onStop();
        mmv_music.pausePlayMusic();
    }


    /**
     * Shows or hides both next buttons together. INVISIBLE instead of GONE keeps their space, so
     * the footers do not shift.
     */
    public void setNextShow(boolean show) {
        if (show) {
            nextBtn.setVisibility(View.VISIBLE);
            nextBtn1.setVisibility(View.VISIBLE);
        } else {
            nextBtn.setVisibility(View.INVISIBLE);
            nextBtn1.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Parses the response and rebuilds the page only when its code is 200; other codes leave the
     * page as it was. Every container and both item lists are emptied first, so a reload does not
     * duplicate rows. Any exception on the way, including a null entity from unparsable JSON, is
     * caught and printed, and views filled before the failure keep their new values.
     */
    private void initData(String returnMsg) {
        try {
            LearnBean entity = JSON.parseObject(returnMsg, LearnBean.class);
            if (200 == entity.getCode()) {
                CoreApplication.getInstance().setDataBean(entity.getData());
                syText.setText(entity.getData().getInterpretation());
                zzText.setText(entity.getData().getAuthor_des());
                slswText.setText(entity.getData().getIn_out());
                ((ShoppingFragment) getParentFragment()).setDays(entity.getData().getDays());
                author.removeAllViews();
                shopping.removeAllViews();
                content.removeAllViews();
                sharetitleLayout.removeAllViews();
                shareauthorLayout.removeAllViews();
                sharecontent.removeAllViews();
                titleList.clear();
                authorList.clear();
                // The locals author and content shadow the fields of the same names, so the fields
                // are reached as this.author and this.content below.
                LearnBean.DataBean data = entity.getData();
                List<LearnBean.DataBean.TitleBean> title = data.getTitle();
                List<LearnBean.DataBean.AuthorBean> author = data.getAuthor();
                List<List<LearnBean.DataBean.ContentBean>> content = data.getContent();
                // Each title entry is inflated twice: once for shopping and titleList, once for
                // the share layout. A view can have only one parent, so the share image needs its
                // own copies.
                for (LearnBean.DataBean.TitleBean t : title) {
                    View shoppingView = getLayoutInflater().inflate(R.layout.item_shopping_item, null);
                    TextView pinyin = (TextView) shoppingView.findViewById(R.id.pinyin);
                    TextView hanzi = (TextView) shoppingView.findViewById(R.id.hanzi);
                    pinyin.setText(t.getPinyin());
                    hanzi.setText(t.getWord());
                    titleList.add(shoppingView);
                    shopping.addView(shoppingView);

                    View shareView = getLayoutInflater().inflate(R.layout.item_shopping_share, null);
                    TextView pinyin1 = (TextView) shareView.findViewById(R.id.pinyin);
                    TextView hanzi1 = (TextView) shareView.findViewById(R.id.hanzi);
                    pinyin1.setText(t.getPinyin());
                    hanzi1.setText(t.getWord());
                    sharetitleLayout.addView(shareView);

                }
                // Author entries follow the same pattern; the share copies use the same
                // item_author_item layout as the screen copies.
                for (LearnBean.DataBean.AuthorBean t : author) {
                    View shoppingView = getLayoutInflater().inflate(R.layout.item_author_item, null);
                    TextView pinyin = (TextView) shoppingView.findViewById(R.id.pinyin);
                    TextView hanzi = (TextView) shoppingView.findViewById(R.id.hanzi);
                    pinyin.setText(t.getPinyin());
                    hanzi.setText(t.getWord());
                    authorList.add(shoppingView);
                    this.author.addView(shoppingView);


                    View shareView = getLayoutInflater().inflate(R.layout.item_author_item, null);
                    TextView pinyin1 = (TextView) shareView.findViewById(R.id.pinyin);
                    TextView hanzi1 = (TextView) shareView.findViewById(R.id.hanzi);
                    pinyin1.setText(t.getPinyin());
                    hanzi1.setText(t.getWord());
                    shareauthorLayout.addView(shareView);

                }
                // A single line with seven or more items is enough to switch every line to one row
                // each.
                for (List<LearnBean.DataBean.ContentBean> c : content) {
                    if (c.size() >= 7) {
                        needNextLine = true;
                        break;
                    }
                }
                List<String> ws = new ArrayList<>();
                // The row currently being filled for the screen; contentShareLayout is its twin
                // for the share image.
                LinearLayout contentLayout = null;

                LinearLayout contentShareLayout = null;

                for (List<LearnBean.DataBean.ContentBean> c : content) {
                    // Each line opens a fresh pair of rows, one for the screen and one for the
                    // share image.
                    if (needNextLine) {

                        // Every row gets a 10dp top padding to separate it from the one above.
                        View shoppingView = getLayoutInflater().inflate(R.layout.item_content, null);
                        shoppingView.setPadding(Utils.dip2px(getActivity(), 0), Utils.dip2px(getActivity(), 10), 0, 0);
                        contentLayout = (LinearLayout) shoppingView.findViewById(R.id.contentLayout);
                        contentLayout.removeAllViews();

                        View contentShareView = getLayoutInflater().inflate(R.layout.item_content, null);
                        contentShareView.setPadding(Utils.dip2px(getActivity(), 0), Utils.dip2px(getActivity(), 10), 0, 0);
                        contentShareLayout = (LinearLayout) contentShareView.findViewById(R.id.contentLayout);
                        contentShareLayout.removeAllViews();
                        for (LearnBean.DataBean.ContentBean cb : c) {
                            View shoppingView1 = getLayoutInflater().inflate(R.layout.item_content_item, null);
                            TextView pinyin = (TextView) shoppingView1.findViewById(R.id.pinyin);
                            TextView hanzi = (TextView) shoppingView1.findViewById(R.id.hanzi);
                            pinyin.setText(cb.getPinyin());
                            hanzi.setText(cb.getWord());
                            // Items whose pinyin is the empty string (not null) get a fixed 20dp
                            // width with a 3dp left margin. The same LayoutParams object is given
                            // to both the pinyin and the character view.
                            if (cb.getPinyin() != null && cb.getPinyin().equals("")) {
                                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(Utils.dip2px(getActivity(), 20), ViewGroup.LayoutParams.WRAP_CONTENT);
                                lp.leftMargin = Utils.dip2px(getActivity(), 3);
                                pinyin.setLayoutParams(lp);
                                hanzi.setLayoutParams(lp);
                            }
                            contentLayout.addView(shoppingView1);

                            View shoppingView2 = getLayoutInflater().inflate(R.layout.item_content_item, null);
                            TextView pinyin1 = (TextView) shoppingView2.findViewById(R.id.pinyin);
                            TextView hanzi1 = (TextView) shoppingView2.findViewById(R.id.hanzi);
                            pinyin1.setText(cb.getPinyin());
                            hanzi1.setText(cb.getWord());
                            if (cb.getPinyin() != null && cb.getPinyin().equals("")) {
                                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(Utils.dip2px(getActivity(), 20), ViewGroup.LayoutParams.WRAP_CONTENT);
                                lp.leftMargin = Utils.dip2px(getActivity(), 3);
                                pinyin1.setLayoutParams(lp);
                                hanzi1.setLayoutParams(lp);
                            }
                            contentShareLayout.addView(shoppingView2);
                        }

                        this.content.addView(contentLayout);

                        sharecontent.addView(contentShareLayout);

                    } else {
                        // Lines at even indexes open new rows; odd-index lines append to the row
                        // opened by the line before. For example, four lines of five items each
                        // give rows [line0, line1] and [line2, line3], each holding ten items.
                        // indexOf finds the first equal list, so a line equal to an earlier one
                        // takes that earlier line's parity.
                        if (content.indexOf(c) % 2 == 0) {
                            View shoppingView = getLayoutInflater().inflate(R.layout.item_content, null);
                            shoppingView.setPadding(Utils.dip2px(getActivity(), 0), Utils.dip2px(getActivity(), 10), 0, 0);
                            contentLayout = (LinearLayout) shoppingView.findViewById(R.id.contentLayout);
                            contentLayout.removeAllViews();

                            View contentShareView = getLayoutInflater().inflate(R.layout.item_content, null);
                            contentShareView.setPadding(Utils.dip2px(getActivity(), 0), Utils.dip2px(getActivity(), 10), 0, 0);
                            contentShareLayout = (LinearLayout) contentShareView.findViewById(R.id.contentLayout);
                            contentShareLayout.removeAllViews();
                            this.content.addView(contentLayout);

                            sharecontent.addView(contentShareLayout);

                        }
                        // Items are appended to the current rows. shoppingView goes to the share
                        // row and shoppingView1 to the screen row, and both are built the same
                        // way.
                        for (LearnBean.DataBean.ContentBean cb : c) {
                            View shoppingView = getLayoutInflater().inflate(R.layout.item_content_item, null);
                            TextView pinyin = (TextView) shoppingView.findViewById(R.id.pinyin);
                            TextView hanzi = (TextView) shoppingView.findViewById(R.id.hanzi);
                            pinyin.setText(cb.getPinyin());
                            hanzi.setText(cb.getWord());
                            if (cb.getPinyin() != null && cb.getPinyin().equals("")) {
                                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(Utils.dip2px(getActivity(), 20), ViewGroup.LayoutParams.WRAP_CONTENT);
                                lp.leftMargin = Utils.dip2px(getActivity(), 3);
                                pinyin.setLayoutParams(lp);
                                hanzi.setLayoutParams(lp);
                            }
                            contentShareLayout.addView(shoppingView);

                            View shoppingView1 = getLayoutInflater().inflate(R.layout.item_content_item, null);
                            TextView pinyin1 = (TextView) shoppingView1.findViewById(R.id.pinyin);
                            TextView hanzi1 = (TextView) shoppingView1.findViewById(R.id.hanzi);
                            pinyin1.setText(cb.getPinyin());
                            hanzi1.setText(cb.getWord());
                            if (cb.getPinyin() != null && cb.getPinyin().equals("")) {
                                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(Utils.dip2px(getActivity(), 20), ViewGroup.LayoutParams.WRAP_CONTENT);
                                lp.leftMargin = Utils.dip2px(getActivity(), 3);
                                pinyin1.setLayoutParams(lp);
                                hanzi1.setLayoutParams(lp);
                            }
                            contentLayout.addView(shoppingView1);
                        }
                    }
                }

                //分享界面
                sharereadNum.setText(entity.getData().getDays() + "");
                // The date is split on "-". Part 2 becomes the day text, and part 1 goes to
                // Utils.parseMonth with 1 to pick a background resource. A date with fewer than
                // two hyphens throws here, the catch absorbs it, and the remaining fields are not
                // filled.
                sharedayTitle.setText(entity.getData().getDate().split("-")[2]);
                sharemonthTitle.setBackgroundResource(Utils.parseMonth(entity.getData().getDate().split("-")[1], 1));
                sharereadName.setText("读诗人：" + entity.getData().getAudio_name());
                sharereadContent.setText(entity.getData().getAudio_des());
                GlideUtil.displayImage(getActivity(), entity.getData().getAudio_avatar(), shareimg, R.drawable.head_default);

                // The same reader name, description and avatar go to both footers, so either one
                // can be shown.
                name.setText(entity.getData().getAudio_name());
                nameDes.setText(entity.getData().getAudio_des());
                GlideUtil.displayImage(getActivity(), entity.getData().getAudio_avatar(), img, R.drawable.head_default);

                name1.setText(entity.getData().getAudio_name());
                nameDes1.setText(entity.getData().getAudio_des());
                GlideUtil.displayImage(getActivity(), entity.getData().getAudio_avatar(), img1, R.drawable.head_default);

                // The audio URL is stored as the tag, where the play buttons, setPlay and the
                // scroll handler read it. When it is empty, both footers are hidden and stay
                // hidden.
                rootView.setTag(entity.getData().getAudio_url());
                if (rootView.getTag().toString().equals("")) {
                    footView.setVisibility(View.GONE);
                    footView1.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True from a tab tap until the next touch down; while true, onScrollChanged leaves the tab
     * selection alone.
     */
    private boolean isClick = false;

    @OnClick({R.id.playBtn, R.id.shareBtn, R.id.lastBtn, R.id.nextBtn, R.id.playBtn1, R.id.lastBtn1,
            R.id.nextBtn1, R.id.scrollTitleLayout, R.id.syBtn, R.id.syTopText, R.id.authorTopText, R.id.inoutTopText,
            R.id.authorTitle, R.id.inoutTitle
    })
    @Optional
    public void OnClick(View v) {
        switch (v.getId()) {
            // Tab taps select their tab, set isClick so the scroll handler does not override that
            // choice, then smooth-scroll to the section top.
            case R.id.authorTitle:
            case R.id.authorTopText:
                isClick = true;
                syTopText.setSelected(false);
                authorTopText.setSelected(true);
                inoutTopText.setSelected(false);
                scrollView.smoothScrollTo(0, scrollZz.getTop());
                break;
            case R.id.inoutTitle:
            case R.id.inoutTopText:
                isClick = true;
                syTopText.setSelected(false);
                authorTopText.setSelected(false);
                inoutTopText.setSelected(true);
                scrollView.smoothScrollTo(0, scrollInOut.getTop());
                break;
            case R.id.syBtn:
            case R.id.syTopText:
                isClick = true;
                syTopText.setSelected(true);
                authorTopText.setSelected(false);
                inoutTopText.setSelected(false);
                scrollView.smoothScrollTo(0, scrollSy.getTop());
                break;
            // Tapping the title scrolls to the top and runs the same expand as scrolling back up,
            // but it ends at top 70dp and author 10dp instead of 60dp and 6dp. Because hideAnimal
            // is shared, the scroll handler does not start its own expand while this one runs.
            case R.id.scrollTitleLayout:
                scrollView.smoothScrollTo(0, 0);
                if (!rootView.getTag().toString().equals("")) {
                    footView1.setVisibility(View.GONE);
                    footView.setVisibility(View.VISIBLE);
                }

                if ((hideAnimal == null || !hideAnimal.isRunning())
                        && ((LinearLayout.LayoutParams) scrollTitleLayout.getLayoutParams()).leftMargin < 0) {

                    Point startValue = new Point(((LinearLayout.LayoutParams) scrollTitleLayout.getLayoutParams()).leftMargin,
                            ((LinearLayout.LayoutParams) scrollTitleLayout.getLayoutParams()).topMargin,
                            ((LinearLayout.LayoutParams) author.getLayoutParams()).leftMargin,
                            author.getTop() - shopping.getHeight(),
                            ((LinearLayout) titleList.get(0)).getChildAt(0).getHeight(),
                            ((LinearLayout) titleList.get(0)).getChildAt(0).getWidth(),
                            ((LinearLayout) titleList.get(0)).getChildAt(1).getLeft());
                    Point endValue = new Point(0, Utils.dip2px(getActivity(), 70), 0, Utils.dip2px(getActivity(), 10), pyHight, 200, Utils.dip2px(getActivity(), 6));
                    hideAnimal = ValueAnimator.ofObject(new PointFEvaluator(), startValue, endValue);
                    hideAnimal.setDuration(200);
                    hideAnimal.setInterpolator(new LinearInterpolator());
                    hideAnimal.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            Point point = (Point) animation.getAnimatedValue();
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) scrollTitleLayout.getLayoutParams();
                            layoutParams.leftMargin = (int) point.getX();
                            layoutParams.topMargin = (int) point.getY();
                            layoutParams.gravity = Gravity.CENTER;
                            scrollTitleLayout.setLayoutParams(layoutParams);


                            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) author.getLayoutParams();
                            layoutParams1.leftMargin = point.getAuthorX();
                            layoutParams1.topMargin = point.getAuthorY();
                            layoutParams1.gravity = Gravity.CENTER;
                            author.setLayoutParams(layoutParams1);
                            for (View t : titleList) {
                                if (t.getParent() != null) {
                                    ((LinearLayout) t.getParent()).removeAllViews();
                                }
                                LinearLayout linearLayout = (LinearLayout) t;
                                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) linearLayout.getChildAt(0).getLayoutParams();
                                lp.height = point.getTitleHight();
                                lp.width = pyWidth;
                                linearLayout.getChildAt(0).setLayoutParams(lp);
                                linearLayout.getChildAt(1).setPadding(point.getPaddind(), 0, point.getPaddind(), 0);
                                shopping.addView(t);
                            }

                            for (View a : authorList) {
                                if (a.getParent() != null) {
                                    ((LinearLayout) a.getParent()).removeAllViews();
                                }
                                LinearLayout linearLayout = (LinearLayout) a;
                                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) linearLayout.getChildAt(0).getLayoutParams();
                                lp.height = point.getTitleHight();
                                lp.width = pyWidth;
                                linearLayout.getChildAt(0).setLayoutParams(lp);
                                author.addView(a);
                            }
                        }
                    });
                    AnimatorSet set = new AnimatorSet();
                    set.playTogether(hideAnimal);
                    set.start();
                }

                break;
            // Goes straight to the auth request without showing the share dialog.
            case R.id.shareBtn:

                sendToWX();
                break;
            // Sets auto-play, deselects both play buttons, reports the direction (false) to the
            // parent, then moves back one page. On the first page the page stays the same.
            case R.id.lastBtn:
                setAutoPlay(true);
                playBtn.setSelected(false);
                playBtn1.setSelected(false);
                ViewPager viewPager = ((ShoppingFragment) getParentFragment()).getViewPager();
                ((ShoppingFragment) getParentFragment()).setViewPager(false);
                if (viewPager.getCurrentItem() > 0) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                }
                break;
            case R.id.nextBtn:

                setAutoPlay(true);
                playBtn.setSelected(false);
                playBtn1.setSelected(false);
                ViewPager viewPager1 = ((ShoppingFragment) getParentFragment()).getViewPager();
                ((ShoppingFragment) getParentFragment()).setViewPager(true);
                // Moves forward only while the current item is below the adapter's last index
                // (count - 1); on the last page nothing changes.
                if (viewPager1.getCurrentItem() < viewPager1.getAdapter().getCount() - 1) {
                    viewPager1.setCurrentItem(viewPager1.getCurrentItem() + 1);
                }
                break;
            // Both play buttons are flipped together so they stay in step. The new state decides
            // whether to start the tag's URL or to pause.
            case R.id.playBtn:

                playBtn.setSelected(!playBtn.isSelected());
                playBtn1.setSelected(!playBtn1.isSelected());
                if (playBtn.isSelected()) {
                    mmv_music.startPlayMusic(rootView.getTag().toString());
                } else {
                    mmv_music.pausePlayMusic();
                }
                break;
            // Same paging as lastBtn, but without calling setViewPager on the parent.
            case R.id.lastBtn1:
                setAutoPlay(true);
                playBtn.setSelected(false);
                playBtn1.setSelected(false);
                ViewPager viewPager3 = ((ShoppingFragment) getParentFragment()).getViewPager();
                if (viewPager3.getCurrentItem() > 0) {
                    viewPager3.setCurrentItem(viewPager3.getCurrentItem() - 1);
                }
                break;
            // Same paging as nextBtn, again without calling setViewPager.
            case R.id.nextBtn1:
                setAutoPlay(true);
                playBtn.setSelected(false);
                playBtn1.setSelected(false);
                ViewPager viewPager4 = ((ShoppingFragment) getParentFragment()).getViewPager();
                if (viewPager4.getCurrentItem() < viewPager4.getAdapter().getCount() - 1) {
                    viewPager4.setCurrentItem(viewPager4.getCurrentItem() + 1);
                }
                break;
            // Mirror of playBtn, keyed on playBtn1's new state; both buttons always end up with
            // the same state.
            case R.id.playBtn1:

                playBtn.setSelected(!playBtn.isSelected());
                playBtn1.setSelected(!playBtn1.isSelected());
                if (playBtn1.isSelected()) {

                    mmv_music.startPlayMusic(rootView.getTag().toString());
                } else {
                    mmv_music.pausePlayMusic();
                }
                break;
        }
    }

    @Override
    public void success(String data, String apiName) {
        switch (apiName) {
            case "poetry":
                initData(data);
                break;
            case "wx":
                // Takes the openid from the token response, then builds an image message from a
                // bitmap of shareView, which initData filled with the share copies of the page.
                GetWXBean entity = JSON.parseObject(data, GetWXBean.class);
                String openid = entity.getOpenid();
                Bitmap bmp = createBitmap(shareView);
                WXImageObject imgObj = new WXImageObject(bmp);
                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = imgObj;
                // The thumbnail is an 80x80 scaled copy of the full bitmap, with filtering on.
                Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 80, 80, true);
                msg.thumbData = Utils.bmpToByteArray(thumbBmp, true);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // A timestamped transaction string, such as "img12345", tells one request apart
                // from another.
                req.transaction = buildTransaction("img");
                req.message = msg;
                // Every share goes to the timeline scene, whichever dialog option led here.
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                req.userOpenId = openid;
                CoreApplication.getInstance().getApi().sendReq(req);


                break;
        }
    }

    /**
     * Errors, request end and the no-network case leave the page unchanged.
     */
    @Override
    public void failure(String error) {

    }

    @Override
    public void end(String apiName) {

    }

    @Override
    public void noNetWork() {

    }

    /**
     * Unregisters the receiver registered once in onCreateView, stops the audio and deselects both
     * play buttons.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(wxCodeReceiver);
        mmv_music.stopPlayMusic();
        playBtn.setSelected(false);
        playBtn1.setSelected(false);
    }

    /**
     * With true, starts audio only when the tag URL is non-empty and then selects both buttons.
     * With false, it only deselects them and does not pause playback. Null checks cover unbound
     * optional views.
     */
    public void setPlay(boolean play) {
        if (play) {
            if (!rootView.getTag().toString().equals("")) {
                mmv_music.startPlayMusic(rootView.getTag().toString());
                if (playBtn != null) {
                    playBtn.setSelected(true);
                }

                if (playBtn1 != null) {
                    playBtn1.setSelected(true);
                }
            }


        } else {
            if (playBtn != null) {
                playBtn.setSelected(false);
            }

            if (playBtn1 != null) {
                playBtn1.setSelected(false);
            }

        }
    }

    /**
     * Pauses playback and deselects both buttons; unlike setPlay, it does not check the buttons
     * for null.
     */
    public void setPause() {
        mmv_music.pausePlayMusic();
        playBtn.setSelected(false);
        playBtn1.setSelected(false);
    }

    /**
     * Stores the date, then calls presenter.getPoetry on a new thread so the caller is not
     * blocked. The response is handled in success under "poetry".
     */
    public void loadData(String date) {
        this.date = date;
        new Thread(new Runnable() {
            @Override
            public void run() {
                presenter.getPoetry(date);

            }
        }).start();
    }


    /**
     * Detaches the cached root view from its container so the next onCreateView can return it and
     * a new container can add it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (rootView != null) {
            ((ViewGroup) (rootView.getParent())).removeView(rootView);
        }
        isViewCreated = false;
        isLoaded = false;
    }

    /**
     * Appends the current time in milliseconds to the type, so a type "img" at 12345 ms gives
     * "img12345". A null type gives just "12345".
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Builds a full-width dialog anchored to the bottom. All three share choices dismiss it and
     * call sendToWX, so they send the same request; cancel only dismisses.
     */
    private void share() {
        final Dialog dialog = new Dialog(getActivity(), R.style.MyDialog);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_share, null);
        LinearLayout shareToWXFriend = (LinearLayout) view.findViewById(R.id.shareToWXFriend);
        LinearLayout shareToWXFriendCircle = (LinearLayout) view.findViewById(R.id.shareToWXFriendCircle);
        LinearLayout shareToWXCollection = (LinearLayout) view.findViewById(R.id.shareToWXCollection);
        ImageView cancle = (ImageView) view.findViewById(R.id.cancle);
        shareToWXFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                sendToWX();
            }
        });
        shareToWXFriendCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                sendToWX();
            }
        });
        shareToWXCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                sendToWX();
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCancelable(true);
        final Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimBottom);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Sets the shared tag back to this page's action so that the code broadcast matches this
     * page's receiver. It then sends an auth request with scope "snsapi_userinfo" and state
     * "xzsLogin" through the application's API object. The image itself is posted later, in
     * success.
     */
    private void sendToWX() {
        CoreApplication.tag = "reading" + date;
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "xzsLogin";
        CoreApplication.getInstance().getApi().sendReq(req);
    }

    /**
     * Builds the view's drawing cache and returns the cached bitmap, which belongs to the view's
     * cache.
     */
    private Bitmap createBitmap(View view) {
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    /**
     * Receives only the action "reading" + date and passes its "code" extra to getAccessToken.
     */
    class WXCodeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String code = intent.getStringExtra("code");
            getAccessToken(code);
        }
    }

    /**
     * The body is empty, so calling it changes nothing.
     */
    public void removeData() {

    }
}

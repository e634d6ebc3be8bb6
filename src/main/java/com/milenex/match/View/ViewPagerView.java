/*
 * Builds and drives one page inside a ViewPager: a title row of characters with pinyin, an author
 * row, the text lines, three text sections reached through tabs, and an audio reading, all filled
 * from a JSON reply. The constructor inflates one of three layouts: an end placeholder when
 * isLast, a start placeholder when isFirst, otherwise the full page. On the two placeholders,
 * loadData and the playback and navigation setters do nothing. For a full page, loadData asks the
 * presenter for data and success passes it to initData, which sets text directly and builds the
 * character views on a worker thread that posts each row to the UI thread. Scrolling collapses the
 * title into a compact bar and expands it again, and moves the tab selection; sharing renders a
 * layout to a bitmap, runs a WeChat authorization whose code comes back through a broadcast
 * receiver, and posts the image when the token reply arrives.
 */
package com.milenex.match.View;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.milenex.match.Shopping.ShoppingFragment;
import com.milenex.match.Utils.Constants;
import com.milenex.match.Utils.GlideUtil;
import com.milenex.match.Utils.NetworkUtil;
import com.milenex.match.Utils.ToastUtil;
import com.milenex.match.Utils.Utils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * One object serves as the presenter's HttpView callback, the click listener of every button on
 * the page and the completion listener of its MediaPlayer. All three kinds of event therefore read
 * and write the same fields, such as the play-button states, the root tag and the animators.
 */
public class ViewPagerView implements HttpView, View.OnClickListener, MediaPlayer.OnCompletionListener {

    /**
     * Root of whichever layout the constructor inflated. After initData it also carries the audio
     * URL as its tag, and the play, pause, footer and scroll code treat a null or empty tag as a
     * page without audio.
     */
    private View rootView;
    private Context context;
    private ObservableScrollView scrollView;
    private LinearLayout shopping;
    private LinearLayout author;
    private LinearLayout content;
    private LinearLayout contentSyLayout;
    private LinearLayout syTopLayout;
    private TextView syTopText;
    private TextView authorTopText;
    private TextView inoutTopText;
    private Presenter presenter;
    private LearnBean learnBean;
    private LinearLayout scrollTitleLayout;
    private LinearLayout playLayout;
    private LinearLayout footView, footView1;
    private TextView scrollSy, scrollZz, scrollInOut;
    private FrameLayout authorContent;
    /**
     * Date of this page. initData splits it on '-' to use its second and third parts. initView,
     * sendToWX and loadData also use it, to build the broadcast action and to make the request.
     */
    private String date = "";
    /**
     * Direction of the latest scroll step: true while the scroll offset grows, false when it stays
     * the same or shrinks. It decides whether the collapse or the expand animation may start.
     */
    private boolean isup = true;

    /**
     * Inflated title character views in data order. Each animation frame detaches them and re-adds
     * them to shopping after resizing their pinyin row.
     */
    private List<View> titleList = new ArrayList<>();
    /**
     * Pinyin widths captured just before a collapse: first one per title view, then one per author
     * view. Author view i is therefore at index titleList.size() + i when its width is restored on
     * expand.
     */
    private List<Integer> titlePyWidthList = new ArrayList<>();
    /**
     * Inflated author character views, re-parented into author on each animation frame in the same
     * way as titleList.
     */
    private List<View> authorList = new ArrayList<>();
    private LinearLayout footView11;
    private TextView authorTitle, inoutTitle;
    private View hideView, bottomView;
    /**
     * Pinyin row height of the first title view, captured before a collapse. The expand target
     * restores this height to every title and author view.
     */
    private int pyHight = 0;
    /**
     * Pinyin row width of the first title view, captured before a collapse and used as the
     * collapse start width.
     */
    private int pyWidth = 0;
    private RoundedImageView img, img1;
    private TextView name, name1;
    private TextView nameDes, nameDes1;
    private LinearLayout shareView, authorLayout;
    private LinearLayout normalLayout;
    private MediaPlayer mMediaPlayer;
    private TextView syText, zzText, slswText;
    private TextView sharereadNum;
    private TextView syBtn;
    private ImageView playBtn, playBtn1;
    /**
     * Set to true by the previous and next buttons and read through isAutoPlay. setAutoPlay never
     * changes it on placeholder pages, so there it keeps its initial false.
     */
    private boolean isAutoPlay = false;
    /**
     * Turns true once any text line has seven or more entries. It then puts every line on its own
     * row instead of pairing lines.
     */
    private boolean needNextLine = false;
    /**
     * Scroll offset from the previous callback. Each callback compares it with the current offset
     * to set isup, then overwrites it.
     */
    private int lastScrollY = 0;
    private boolean isClick = false;

    /**
     * Registered in initView for the action "reading" + date, it forwards the received code to
     * getAccessToken. setDestory unregisters it and sets the field to null, which makes repeated
     * calls do nothing.
     */
    private WXCodeReceiver wxCodeReceiver;
    private IntentFilter intentFilter;
    private int day = 0;
    private ShoppingFragment shoppingFragment;
    private LinearLayout titleRoot;
    private ImageView nextBtn, nextBtn1;
    private ImageView lastBtn, lastBtn1;
    private LinearLayout sharetitleLayout, shareauthorLayout, sharecontent;
    private TextView sharedayTitle, sharemonthTitle, sharereadName, sharereadContent;
    private RoundedImageView shareimg;
    private TextView nodataText;
    private TextView nodataTextLeft;
    private String[] nodataStrings = new String[]{"蓬山此去无多路~", "青鸟殷勤为探看~"};
    private ImageView shareBtn;
    /**
     * Image of shareView, taken when the share button is pressed and posted when the token reply
     * comes back. If it is null at that point, a failure toast appears instead of a post.
     */
    private Bitmap bitmap;
    private LineView lineView;
    /**
     * When true, initData pushes the day count of the reply into the fragment. The share card
     * shows the count either way.
     */
    private boolean showDays;
    /**
     * Mark the end and start placeholder pages. When either is true, initView never runs, so
     * playBtn, mMediaPlayer, hideView and the other full-page fields stay null on that page.
     */
    private boolean isLast, isFirst;
    private View scrollFoot;

    /**
     * Stores the arguments and inflates exactly one layout. isLast wins when both flags are true.
     * No data is requested here: a full page stays empty until loadData is called.
     */
    public ViewPagerView(Context context, String date, ShoppingFragment shoppingFragment, boolean showDays, boolean isLast, boolean isFirst) {
        this.context = context;
        this.date = date;
        this.showDays = showDays;
        this.shoppingFragment = shoppingFragment;
        this.isLast = isLast;
        this.isFirst = isFirst;
        if (isLast) {
            initNoData();
        } else if (isFirst) {
            initNoDataLeft();
        } else {
            initView();
        }
    }

    @Override
    public void onClick(View v) {
        // Routes every registered click by view id. The tab and section-title cases select one tab
        // and smooth-scroll to the top of the matching heading, so the tab states set in the
        // scroll callback agree with the selection once the scroll arrives.
        switch (v.getId()) {
            case R.id.syTopText:
                isClick = true;
                syTopText.setSelected(true);
                authorTopText.setSelected(false);
                inoutTopText.setSelected(false);
                scrollView.smoothScrollTo(0, scrollSy.getTop());
                break;
            case R.id.authorTopText:
                isClick = true;
                syTopText.setSelected(false);
                authorTopText.setSelected(true);
                inoutTopText.setSelected(false);
                scrollView.smoothScrollTo(0, scrollZz.getTop());
                break;
            case R.id.inoutTopText:
                isClick = true;
                syTopText.setSelected(false);
                authorTopText.setSelected(false);
                inoutTopText.setSelected(true);
                scrollView.smoothScrollTo(0, scrollInOut.getTop());
                break;
            // The first section's button in the text block behaves like the first tab.
            case R.id.syBtn:
                isClick = true;
                syTopText.setSelected(true);
                authorTopText.setSelected(false);
                inoutTopText.setSelected(false);
                scrollView.smoothScrollTo(0, scrollSy.getTop());
                break;
            case R.id.authorTitle:
                isClick = true;
                syTopText.setSelected(false);
                authorTopText.setSelected(true);
                inoutTopText.setSelected(false);
                scrollView.smoothScrollTo(0, scrollZz.getTop());
                break;
            case R.id.inoutTitle:
                isClick = true;
                syTopText.setSelected(false);
                authorTopText.setSelected(false);
                inoutTopText.setSelected(true);
                scrollView.smoothScrollTo(0, scrollInOut.getTop());
                break;
            case R.id.playBtn:
                // Both play buttons toggle together, so the two footers always show the same
                // state, and the new state decides the action.
                playBtn.setSelected(!playBtn.isSelected());
                playBtn1.setSelected(!playBtn1.isSelected());
                // Selected means play, so the prepared player starts. Deselected stops playback by
                // resetting and preparing again from the URL in the root tag, so the next start
                // begins from the beginning instead of resuming.
                if (playBtn.isSelected()) {
                    mMediaPlayer.start();
                } else {
                    try {
                        mMediaPlayer.reset();
                        mMediaPlayer.setDataSource(context, Uri.parse(rootView.getTag().toString()));
                        mMediaPlayer.prepareAsync();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.playBtn1:
                playBtn.setSelected(!playBtn.isSelected());
                playBtn1.setSelected(!playBtn1.isSelected());
                if (playBtn1.isSelected()) {
                    mMediaPlayer.start();
                } else {
                    try {
                        mMediaPlayer.reset();
                        mMediaPlayer.setDataSource(context, Uri.parse(rootView.getTag().toString()));
                        mMediaPlayer.prepareAsync();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            // Tapping the title bar scrolls to the top and, if the bar is collapsed, runs the same
            // expand animation as scrolling back up to the top.
            case R.id.scrollTitleLayout:
                scrollView.smoothScrollTo(0, 0);
                // With audio present, the large player footer replaces the compact one, matching
                // the state shown at the top of the page.
                if (rootView.getTag() != null && !rootView.getTag().toString().equals("")) {
                    footView1.setVisibility(View.GONE);
                    footView.setVisibility(View.VISIBLE);
                }
                // Starts only when no expand is running and only from the collapsed state, which
                // this code marks with a negative left margin on scrollTitleLayout.
                if (hideAnimal == null || !hideAnimal.isRunning()) {
                    if (((LinearLayout.LayoutParams) scrollTitleLayout.getLayoutParams()).leftMargin < 0) {

                        // Start values come from the current layout: the title and author margins,
                        // the author offset above the title row, and the current pinyin height and
                        // width of the first title view plus the left edge of its second child.
                        Point p1 = new Point(((LinearLayout.LayoutParams) scrollTitleLayout.getLayoutParams()).leftMargin,
                                ((LinearLayout.LayoutParams) scrollTitleLayout.getLayoutParams()).topMargin, ((LinearLayout.LayoutParams) author.getLayoutParams()).leftMargin,
                                (author.getTop() - shopping.getHeight()), ((LinearLayout) titleList.get(0)).getChildAt(0).getHeight(), ((LinearLayout) titleList.get(0)).getChildAt(0).getWidth(), ((LinearLayout) titleList.get(0)).getChildAt(1).getLeft());
                        // Expanded target, in the same order as p1: title left 0 and top 60dp,
                        // author left 0 and top 6dp, pinyin height from pyHight, width 200 and
                        // padding 3dp. At density 3 the title top becomes 180px. The width field
                        // is not read below: widths come from titlePyWidthList.
                        Point p2 = new Point(0, Utils.dip2px(context, 60), 0, Utils.dip2px(context, 6), pyHight, 200, Utils.dip2px(context, 3));

                        // PointFEvaluator interpolates between the two Points over 200 ms with a
                        // linear timing.
                        hideAnimal = ValueAnimator.ofObject(new PointFEvaluator(), p1, p2);
                        hideAnimal.setDuration(200);
                        hideAnimal.setInterpolator(new LinearInterpolator());
                        hideAnimal.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(final ValueAnimator animation) {
                                final Point b = (Point) animation.getAnimatedValue();

                                // Each frame writes the interpolated margins into the existing
                                // params and applies them again, which triggers a new layout pass
                                // with the new position.
                                LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) scrollTitleLayout.getLayoutParams();
                                p.leftMargin = (int) b.getX();
                                p.topMargin = (int) b.getY();
                                p.gravity = Gravity.CENTER;
                                scrollTitleLayout.setLayoutParams(p);

                                LinearLayout.LayoutParams p1 = (LinearLayout.LayoutParams) author.getLayoutParams();
                                p1.leftMargin = b.getAuthorX();
                                p1.topMargin = b.getAuthorY();
                                p1.gravity = Gravity.CENTER;
                                author.setLayoutParams(p1);

                                // Each title view is detached and re-added after its pinyin row is
                                // resized. On the first view, removeAllViews on its parent
                                // (shopping) clears the row, so the later views have no parent.
                                // Re-adding in list order keeps the characters in order, and
                                // addView would throw for a view that still had a parent.
                                for (int i = 0; i < titleList.size(); i++) {
                                    View v = titleList.get(i);
                                    if (v.getParent() != null) {
                                        ((LinearLayout) v.getParent()).removeAllViews();
                                    }
                                    LinearLayout view = (LinearLayout) v;
                                    LinearLayout.LayoutParams p2 = (LinearLayout.LayoutParams) view.getChildAt(0).getLayoutParams();
                                    p2.height = b.getTitleHight();
                                    // Widths are the ones captured before the collapse, matched by
                                    // position, so each pinyin row gets back its own width rather
                                    // than one shared value.
                                    p2.width = titlePyWidthList.get(i);
                                    view.getChildAt(0).setLayoutParams(p2);

                                    // The second child of each title view gets the animated
                                    // horizontal padding on both sides, for example 0 growing back
                                    // to 3dp.
                                    view.getChildAt(1).setPadding(b.getPaddind(), 0, b.getPaddind(), 0);
                                    shopping.addView(v);
                                }


                                for (int i = 0; i < authorList.size(); i++) {
                                    View v = authorList.get(i);
                                    if (v.getParent() != null) {
                                        ((LinearLayout) v.getParent()).removeAllViews();
                                    }
                                    LinearLayout view = (LinearLayout) v;
                                    LinearLayout.LayoutParams p2 = (LinearLayout.LayoutParams) view.getChildAt(0).getLayoutParams();
                                    p2.height = b.getTitleHight();
                                    // Author widths follow all the title widths in
                                    // titlePyWidthList. With 4 titles, author 0 reads index 4.
                                    p2.width = titlePyWidthList.get(titleList.size() + i);
                                    view.getChildAt(0).setLayoutParams(p2);
                                    author.addView(v);

                                }

                            }
                        });
                        // The set holds only the one animator and starts it.
                        AnimatorSet animatorSet = new AnimatorSet();//组合动画
                        animatorSet.playTogether(hideAnimal); //设置动画
                        animatorSet.start();
                    }
                }
                break;
            // Next page: marks auto-play, clears both play buttons, tells the fragment the
            // direction, and moves the pager one item forward unless it is already on the last
            // item.
            case R.id.nextBtn:
                setAutoPlay(true);
                playBtn.setSelected(false);
                playBtn1.setSelected(false);
                ViewPager viewPager = shoppingFragment.getViewPager();
                shoppingFragment.setViewPager(true);

                // Example: with 5 items on item 3, 3 < 4 moves to item 4. On item 4 the check
                // fails and the pager stays where it is.
                if (viewPager.getCurrentItem() < viewPager.getAdapter().getCount() - 1) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                }

                break;
            // Previous page: the same steps as next, with direction false and stopping at item 0.
            case R.id.lastBtn:
                setAutoPlay(true);
                playBtn.setSelected(false);
                playBtn1.setSelected(false);
                ViewPager viewPager2 = shoppingFragment.getViewPager();
                shoppingFragment.setViewPager(false);

                if (viewPager2.getCurrentItem() > 0) {
                    viewPager2.setCurrentItem(viewPager2.getCurrentItem() - 1);
                }
                break;
            // The footer's next button moves the pager the same way but does not call
            // setViewPager.
            case R.id.nextBtn1:
                setAutoPlay(true);
                playBtn.setSelected(false);
                playBtn1.setSelected(false);
                ViewPager viewPager1 = shoppingFragment.getViewPager();

                if (viewPager1.getCurrentItem() < viewPager1.getAdapter().getCount() - 1) {
                    viewPager1.setCurrentItem(viewPager1.getCurrentItem() + 1);
                }

                break;
            // The footer's previous button: the same as lastBtn without setViewPager, and it also
            // stops at item 0.
            case R.id.lastBtn1:
                setAutoPlay(true);
                playBtn.setSelected(false);
                playBtn1.setSelected(false);
                ViewPager viewPager3 = shoppingFragment.getViewPager();
                if (viewPager3.getCurrentItem() > 0) {
                    viewPager3.setCurrentItem(viewPager3.getCurrentItem() - 1);
                }
                break;
            // Renders shareView with isBuildCache false, which forces a fresh draw, then starts
            // the authorization. The stored bitmap is posted when the token reply reaches success.
            case R.id.shareBtn:
                bitmap = getMagicDrawingCache(shareView, false);
                sendToWX();
                break;
        }

    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        playBtn.setSelected(false);
        playBtn1.setSelected(false);
    }

    private void getAccessToken(String code) {
        // Builds the OAuth access-token request from the app id and secret in Constants.WX and the
        // URL-encoded code. It sends the request through NetworkUtil with this object as the
        // HttpView callback.
        NetworkUtil.sendWxAPI(this, String.format("https://api.weixin.qq.com/sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code", Constants.WX.APP_ID, Constants.WX.AppSecret, Uri.encode(code)));
    }

    /**
     * On the end placeholder, each call swaps the text between its two fixed phrases. Any other
     * text stays as it is, and on other pages nothing happens.
     */
    public void setPosition() {
        if (isLast) {
            if (nodataText != null) {
                if (nodataText.getText().equals("蓬山此去无多路~")) {
                    nodataText.setText("青鸟殷勤为探看~");
                } else if (nodataText.getText().equals("青鸟殷勤为探看~")) {
                    nodataText.setText("蓬山此去无多路~");
                }
            }

        }
    }

    /**
     * The start placeholder's version of setPosition: each call swaps between its own two phrases
     * and leaves any other text unchanged.
     */
    public void setFirstPosition() {
        if (isFirst) {
            if (nodataTextLeft != null) {
                if (nodataTextLeft.getText().equals("犹抱琵琶半遮面~")) {
                    nodataTextLeft.setText("千呼万唤始出来~");
                } else if (nodataTextLeft.getText().equals("千呼万唤始出来~")) {
                    nodataTextLeft.setText("犹抱琵琶半遮面~");
                }
            }

        }
    }


    /**
     * Returns the inflated root. It is null only for a full page built with a null context.
     */
    public View getView() {
        return rootView;

    }

    /**
     * Inflates the end placeholder and keeps its LineView and text view, so setPosition and
     * getLineView can reach them.
     */
    public void initNoData() {
        rootView = LayoutInflater.from(context).inflate(R.layout.item_nodata, null, false);
        lineView = (LineView) rootView.findViewById(R.id.lineView);
        nodataText = (TextView) rootView.findViewById(R.id.nodataText);
    }

    /**
     * Inflates the start placeholder and keeps its LineView and text view for setFirstPosition and
     * getLineView.
     */
    public void initNoDataLeft() {
        rootView = LayoutInflater.from(context).inflate(R.layout.item_nodataleft, null, false);
        lineView = (LineView) rootView.findViewById(R.id.lineViewLeft);
        nodataTextLeft = (TextView) rootView.findViewById(R.id.nodataTextLeft);
    }

    /**
     * Returns the placeholder's LineView. It is null on a full page, because only the two
     * placeholder initialisers assign it.
     */
    public LineView getLineView() {
        return lineView;
    }

    /**
     * Inflates the full page once and wires everything up. A second call returns the existing root
     * unchanged, and a null context leaves the root null.
     */
    public View initView() {
        if (rootView == null) {
            if (context != null) {
                rootView = LayoutInflater.from(context).inflate(R.layout.item_shopping, null, false);
                scrollView = (ObservableScrollView) rootView.findViewById(R.id.scrollView);
                syText = (TextView) rootView.findViewById(R.id.syText);
                bottomView = rootView.findViewById(R.id.bottomView);
                zzText = (TextView) rootView.findViewById(R.id.zzText);
                slswText = (TextView) rootView.findViewById(R.id.slsyText);
                scrollSy = (TextView) rootView.findViewById(R.id.scrollSy);
                scrollZz = (TextView) rootView.findViewById(R.id.scrollZz);
                scrollInOut = (TextView) rootView.findViewById(R.id.scrollInOut);
                playBtn = (ImageView) rootView.findViewById(R.id.playBtn);
                playBtn1 = (ImageView) rootView.findViewById(R.id.playBtn1);
                name = (TextView) rootView.findViewById(R.id.name);
                nameDes = (TextView) rootView.findViewById(R.id.nameDes);
                authorLayout = (LinearLayout) rootView.findViewById(R.id.authorLayout);
                img = (RoundedImageView) rootView.findViewById(R.id.img);
                img1 = (RoundedImageView) rootView.findViewById(R.id.img1);
                name1 = (TextView) rootView.findViewById(R.id.name1);
                shareView = (LinearLayout) rootView.findViewById(R.id.shareView);
                nameDes1 = (TextView) rootView.findViewById(R.id.nameDes1);
                shopping = (LinearLayout) rootView.findViewById(R.id.shopping);
                author = (LinearLayout) rootView.findViewById(R.id.author);
                content = (LinearLayout) rootView.findViewById(R.id.content);
                contentSyLayout = (LinearLayout) rootView.findViewById(R.id.contentSyLayout);
                syTopLayout = (LinearLayout) rootView.findViewById(R.id.syTopLayout);
                syTopText = (TextView) rootView.findViewById(R.id.syTopText);
                authorTopText = (TextView) rootView.findViewById(R.id.authorTopText);
                inoutTopText = (TextView) rootView.findViewById(R.id.inoutTopText);
                scrollTitleLayout = (LinearLayout) rootView.findViewById(R.id.scrollTitleLayout);
                playLayout = (LinearLayout) rootView.findViewById(R.id.playLayout);
                authorContent = (FrameLayout) rootView.findViewById(R.id.authorContent);
                normalLayout = (LinearLayout) rootView.findViewById(R.id.normalLayout);
                footView = (LinearLayout) rootView.findViewById(R.id.footView);
                footView1 = (LinearLayout) rootView.findViewById(R.id.footView1);
                sharereadNum = (TextView) rootView.findViewById(R.id.sharereadNum);
                footView11 = (LinearLayout) rootView.findViewById(R.id.footView11);
                syBtn = (TextView) rootView.findViewById(R.id.syBtn);
                authorTitle = (TextView) rootView.findViewById(R.id.authorTitle);
                inoutTitle = (TextView) rootView.findViewById(R.id.inoutTitle);
                hideView = rootView.findViewById(R.id.hideView);
                titleRoot = (LinearLayout) rootView.findViewById(R.id.titleRoot);
                nextBtn = (ImageView) rootView.findViewById(R.id.nextBtn);
                nextBtn1 = (ImageView) rootView.findViewById(R.id.nextBtn1);
                lastBtn = (ImageView) rootView.findViewById(R.id.lastBtn);
                lastBtn1 = (ImageView) rootView.findViewById(R.id.lastBtn1);
                sharetitleLayout = (LinearLayout) rootView.findViewById(R.id.shareshopping);
                shareauthorLayout = (LinearLayout) rootView.findViewById(R.id.shareauthor);
                sharecontent = (LinearLayout) rootView.findViewById(R.id.sharecontent);
                sharedayTitle = (TextView) rootView.findViewById(R.id.sharedayTitle);
                sharemonthTitle = (TextView) rootView.findViewById(R.id.sharemonthTitle);
                shareimg = (RoundedImageView) rootView.findViewById(R.id.shareimg);
                sharereadName = (TextView) rootView.findViewById(R.id.sharereadName);
                sharereadContent = (TextView) rootView.findViewById(R.id.sharereadContent);
                scrollFoot = (View) rootView.findViewById(R.id.scrollFoot);


                // One player per page. It is prepared later in initData and replaced in setPause,
                // and each new instance gets this object as its completion listener again.
                mMediaPlayer = new MediaPlayer();
                mMediaPlayer.setOnCompletionListener(this);

                shareBtn = (ImageView) rootView.findViewById(R.id.shareBtn);

                playBtn.setOnClickListener(this);
                playBtn1.setOnClickListener(this);
                shareBtn.setOnClickListener(this);
                syBtn.setOnClickListener(this);
                authorTitle.setOnClickListener(this);
                inoutTitle.setOnClickListener(this);
                scrollTitleLayout.setOnClickListener(this);
                syTopText.setOnClickListener(this);
                authorTopText.setOnClickListener(this);
                inoutTopText.setOnClickListener(this);
                lastBtn.setOnClickListener(this);
                nextBtn.setOnClickListener(this);
                lastBtn1.setOnClickListener(this);
                nextBtn1.setOnClickListener(this);


                // The presenter is created with this object as its view, so its replies come back
                // to success and failure.
                presenter = new PresenterImpl(this, context);
                // The first tab starts selected, before any scroll has happened.
                syTopText.setSelected(true);

                // The shared tag and the receiver action are both "reading" plus this page's date,
                // so each page's receiver only matches a broadcast for its own date.
                CoreApplication.tag = "reading" + date;

                intentFilter = new IntentFilter();
                intentFilter.addAction(CoreApplication.tag);
                wxCodeReceiver = new WXCodeReceiver();
                // Registered as not exported, so only broadcasts from inside the app reach it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    context.registerReceiver(wxCodeReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
                } else {
                    context.registerReceiver(wxCodeReceiver, intentFilter);
                }

                // Each scroll callback does three things in order: it caps how far the page may
                // scroll, runs the collapse or expand animation, and updates the floating tab bar.
                scrollView.setScrollViewCallbacks(new ObservableScrollViewCallbacks() {

                    @Override
                    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {

                        // Available height = footView1 bottom − titleRoot height − footView1
                        // height. If slswText is taller than that, scrolling is capped 20dp past
                        // slswText's bottom minus that height. Example at density 3: 1800 − 200 −
                        // 300 = 1300, and a 1500px slswText ending at 4000 gives a cap of 4000 −
                        // 1300 + 60 = 2760.
                        if (slswText.getHeight() > (footView1.getBottom() - titleRoot.getHeight() - footView1.getHeight())) {
                            if (scrollView.getScrollY() > (slswText.getBottom() - (footView1.getBottom() - titleRoot.getHeight() - footView1.getHeight()) + Utils.dip2px(context, 20))) {
                                scrollView.smoothScrollTo(0, slswText.getBottom() - (footView1.getBottom() - titleRoot.getHeight() - footView1.getHeight()) + Utils.dip2px(context, 20));
                            }
                        } else {
                            // Otherwise the cap is scrollFoot's top minus slswText's height,
                            // titleRoot's height, scrollInOut's height and 10dp. Example: 5000 −
                            // 800 − 200 − 100 − 30 = 3870 at density 3; any offset above that is
                            // smoothly pulled back to it.
                            if (scrollView.getScrollY() > scrollFoot.getTop() - slswText.getHeight()-titleRoot.getHeight()-scrollInOut.getHeight()-Utils.dip2px(context,10)) {
                                scrollView.smoothScrollTo(0, scrollFoot.getTop() - slswText.getHeight()-titleRoot.getHeight()-scrollInOut.getHeight()-Utils.dip2px(context,10));

                            }
                        }
                        // Everything below needs the title views, so it waits until initData's
                        // worker has created at least one of them.
                        if (titleList.size() > 0) {

                            // An offset equal to the previous one counts as moving back, so isup
                            // becomes false.
                            if (scrollView.getScrollY() > lastScrollY) {
                                isup = true;
                                lastScrollY = scrollView.getScrollY();
                            } else {
                                isup = false;
                                lastScrollY = scrollView.getScrollY();
                            }
                            // Moving down and away from the top: with audio present, show the
                            // compact footer instead of the large one, then collapse the title.
                            if (isup) {
                                if (scrollView.getScrollY() > 0) {
                                    if (rootView.getTag() != null && !rootView.getTag().toString().equals("")) {
                                        footView.setVisibility(View.GONE);
                                        footView11.setVisibility(View.VISIBLE);
                                        footView1.setVisibility(View.VISIBLE);
                                        bottomView.setVisibility(View.GONE);
                                    }

                                    // A collapse starts only from the expanded state (left margin
                                    // 0 or more) and only when no collapse is running, so repeated
                                    // callbacks do not restart it.
                                    if ((showAnimal == null || !showAnimal.isRunning()) && ((LinearLayout.LayoutParams) scrollTitleLayout.getLayoutParams()).leftMargin >= 0) {
                                        // Sizes are captured here, before they shrink, so the
                                        // expand can restore them: pyHight first, then one width
                                        // per title view followed by one per author view.
                                        pyHight = ((LinearLayout) titleList.get(0)).getChildAt(0).getHeight();
                                        titlePyWidthList.clear();
                                        for (View v : titleList
                                                ) {
                                            titlePyWidthList.add(((LinearLayout) v).getChildAt(0).getWidth());
                                        }
                                        for (View v : authorList
                                                ) {
                                            titlePyWidthList.add(((LinearLayout) v).getChildAt(0).getWidth());
                                        }
                                        pyWidth = ((LinearLayout) titleList.get(0)).getChildAt(0).getWidth();
                                        Point p1 = new Point(((LinearLayout.LayoutParams) scrollTitleLayout.getLayoutParams()).leftMargin,
                                                ((LinearLayout.LayoutParams) scrollTitleLayout.getLayoutParams()).topMargin, ((LinearLayout.LayoutParams) author.getLayoutParams()).leftMargin,
                                                (author.getTop() - shopping.getHeight()), pyHight, pyWidth, ((LinearLayout) titleList.get(0)).getChildAt(0).getLeft());
                                        // Collapsed left margin = 25dp − scrollTitleLayout's
                                        // current left − 3dp per title view when titles outnumber
                                        // authors, otherwise 1dp per author view. Example at
                                        // density 3, left 120, 4 titles and 2 authors: 75 − 120 −
                                        // 36 = −81. That negative margin is what later marks the
                                        // bar as collapsed.
                                        int leftpadding = 0;
                                        int authorpadding = 0;
                                        if (titleList.size() > authorList.size()) {
                                            authorpadding = -Utils.dip2px(context, 0);
                                            leftpadding = (int) (Utils.dip2px(context, 25) - scrollTitleLayout.getLeft() - Utils.dip2px(context, 3) * titleList.size());

                                        } else {

                                            authorpadding = Utils.dip2px(context, 0);
                                            leftpadding = (int) (Utils.dip2px(context, 25) - scrollTitleLayout.getLeft() - Utils.dip2px(context, 1) * authorList.size());
                                        }

                                        // Collapsed target, in the same order as p1: top margin
                                        // 15dp, author offset 0, and pinyin height, width and
                                        // padding all 0, which shrinks the pinyin rows away.
                                        Point p2 = new Point(leftpadding, Utils.dip2px(context, 15), authorpadding, 0, 0, 0, 0);

                                        showAnimal = ValueAnimator.ofObject(new PointFEvaluator(), p1, p2);
                                        showAnimal.setDuration(200);
                                        showAnimal.setInterpolator(new LinearInterpolator());
                                        showAnimal.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                            @Override
                                            public void onAnimationUpdate(final ValueAnimator animation) {
                                                // Unlike the expand, every title pinyin row takes
                                                // the single animated width, and author pinyin rows
                                                // are made square, with their width set to the
                                                // animated height.
                                                final Point b = (Point) animation.getAnimatedValue();

                                                LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) scrollTitleLayout.getLayoutParams();
                                                p.leftMargin = (int) b.getX();
                                                p.topMargin = (int) b.getY();
                                                scrollTitleLayout.setLayoutParams(p);


                                                LinearLayout.LayoutParams p1 = (LinearLayout.LayoutParams) author.getLayoutParams();
                                                p1.leftMargin = b.getAuthorX();
                                                p1.topMargin = b.getAuthorY();
                                                p1.gravity = Gravity.LEFT;
                                                author.setLayoutParams(p1);

                                                for (View v : titleList
                                                        ) {
                                                    if (v.getParent() != null) {
                                                        ((LinearLayout) v.getParent()).removeAllViews();
                                                    }
                                                    LinearLayout view = (LinearLayout) v;
                                                    LinearLayout.LayoutParams p2 = (LinearLayout.LayoutParams) view.getChildAt(0).getLayoutParams();
                                                    p2.height = b.getTitleHight();
                                                    p2.width = b.getTitleWidth();
                                                    view.getChildAt(0).setLayoutParams(p2);
                                                    view.getChildAt(1).setPadding(b.getPaddind(), 0, b.getPaddind(), 0);
                                                    shopping.addView(v);
                                                }
                                                // shopping is left-aligned while collapsed. The
                                                // scroll-driven expand sets it back to centre.
                                                LinearLayout.LayoutParams p2 = (LinearLayout.LayoutParams) shopping.getLayoutParams();
                                                p2.gravity = Gravity.LEFT;
                                                shopping.setLayoutParams(p2);
                                                for (View v : authorList
                                                        ) {
                                                    if (v.getParent() != null) {
                                                        ((LinearLayout) v.getParent()).removeAllViews();
                                                    }
                                                    LinearLayout view = (LinearLayout) v;
                                                    LinearLayout.LayoutParams p3 = (LinearLayout.LayoutParams) view.getChildAt(0).getLayoutParams();
                                                    p3.height = b.getTitleHight();
                                                    p3.width = b.getTitleHight();
                                                    view.getChildAt(0).setLayoutParams(p3);
                                                    author.addView(v);
                                                }

                                            }
                                        });
                                        AnimatorSet animatorSet = new AnimatorSet();//组合动画
                                        animatorSet.playTogether(showAnimal); //设置动画
                                        animatorSet.start();


                                    }


                                }
                            } else {
                                // Back at the top: with audio present, restore the large footer,
                                // then expand the title if it is collapsed.
                                if (scrollView.getScrollY() <= 0) {
                                    if (rootView.getTag() != null && !rootView.getTag().toString().equals("")) {
                                        footView.setVisibility(View.VISIBLE);
                                        footView11.setVisibility(View.VISIBLE);
                                        footView1.setVisibility(View.GONE);
                                        bottomView.setVisibility(View.GONE);
                                    }
                                    // The same guard and start values as the expand on a title
                                    // tap: no running expand, and a negative left margin.
                                    if ((hideAnimal == null || !hideAnimal.isRunning()) && ((LinearLayout.LayoutParams) scrollTitleLayout.getLayoutParams()).leftMargin < 0) {

                                        Point p1 = new Point(((LinearLayout.LayoutParams) scrollTitleLayout.getLayoutParams()).leftMargin,
                                                ((LinearLayout.LayoutParams) scrollTitleLayout.getLayoutParams()).topMargin, ((LinearLayout.LayoutParams) author.getLayoutParams()).leftMargin,
                                                (author.getTop() - shopping.getHeight()), ((LinearLayout) titleList.get(0)).getChildAt(0).getHeight(), ((LinearLayout) titleList.get(0)).getChildAt(0).getWidth(), ((LinearLayout) titleList.get(0)).getChildAt(1).getLeft());
                                        Point p2 = new Point(0, Utils.dip2px(context, 60), 0, Utils.dip2px(context, 6), pyHight, 200, Utils.dip2px(context, 3));

                                        hideAnimal = ValueAnimator.ofObject(new PointFEvaluator(), p1, p2);
                                        hideAnimal.setDuration(200);
                                        hideAnimal.setInterpolator(new LinearInterpolator());
                                        hideAnimal.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                            @Override
                                            public void onAnimationUpdate(final ValueAnimator animation) {
                                                final Point b = (Point) animation.getAnimatedValue();

                                                LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) scrollTitleLayout.getLayoutParams();
                                                p.leftMargin = (int) b.getX();
                                                p.topMargin = (int) b.getY();
                                                p.gravity = Gravity.CENTER;
                                                scrollTitleLayout.setLayoutParams(p);

                                                // Re-centres shopping, which the collapse
                                                // left-aligned.
                                                LinearLayout.LayoutParams p3 = (LinearLayout.LayoutParams) shopping.getLayoutParams();
                                                p3.gravity = Gravity.CENTER;
                                                shopping.setLayoutParams(p3);


                                                LinearLayout.LayoutParams p1 = (LinearLayout.LayoutParams) author.getLayoutParams();
                                                p1.leftMargin = b.getAuthorX();
                                                p1.topMargin = b.getAuthorY();
                                                p1.gravity = Gravity.CENTER;
                                                author.setLayoutParams(p1);

                                                for (int i = 0; i < titleList.size(); i++) {
                                                    View v = titleList.get(i);
                                                    if (v.getParent() != null) {
                                                        ((LinearLayout) v.getParent()).removeAllViews();
                                                    }
                                                    LinearLayout view = (LinearLayout) v;
                                                    LinearLayout.LayoutParams p2 = (LinearLayout.LayoutParams) view.getChildAt(0).getLayoutParams();
                                                    p2.height = b.getTitleHight();
                                                    p2.width = titlePyWidthList.get(i);
                                                    view.getChildAt(0).setLayoutParams(p2);

                                                    view.getChildAt(1).setPadding(b.getPaddind(), 0, b.getPaddind(), 0);
                                                    shopping.addView(v);
                                                }


                                                for (int i = 0; i < authorList.size(); i++) {
                                                    View v = authorList.get(i);
                                                    if (v.getParent() != null) {
                                                        ((LinearLayout) v.getParent()).removeAllViews();
                                                    }
                                                    LinearLayout view = (LinearLayout) v;
                                                    LinearLayout.LayoutParams p2 = (LinearLayout.LayoutParams) view.getChildAt(0).getLayoutParams();
                                                    p2.height = b.getTitleHight();
                                                    // When fewer widths were captured than there are
                                                    // views, the last captured width is used for the
                                                    // remaining author views instead of reading past the
                                                    // end of the list.
                                                    if (titlePyWidthList.size() <= titleList.size() + i) {
                                                        p2.width = titlePyWidthList.get(titlePyWidthList.size() - 1);
                                                    } else {
                                                        p2.width = titlePyWidthList.get(titleList.size() + i);
                                                    }
                                                    view.getChildAt(0).setLayoutParams(p2);
                                                    author.addView(v);

                                                }
                                            }
                                        });
                                        AnimatorSet animatorSet = new AnimatorSet();//组合动画
                                        animatorSet.playTogether(hideAnimal); //设置动画
                                        animatorSet.start();

                                    }

                                }
                            }

                            // The floating tab bar appears once the page has scrolled 25dp past
                            // the bottom of contentSyLayout, and it hides again above that point.
                            if (scrollY >= contentSyLayout.getBottom() + Utils.dip2px(context, 25)) {
                                syTopLayout.setVisibility(View.VISIBLE);
                            } else {
                                syTopLayout.setVisibility(View.GONE);
                            }
                            // The nested checks select the last section heading that has been
                            // passed: past scrollSy selects tab 1, past scrollZz tab 2, past
                            // scrollInOut tab 3. Above scrollSy the selection stays as it was.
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

                    @Override
                    public void onDownMotionEvent() {

                    }

                    @Override
                    public void onUpOrCancelMotionEvent(ScrollState scrollState) {
                        // When the finger lifts or the gesture is cancelled, the same scroll cap
                        // as in onScrollChanged is applied again.
                        if (slswText.getHeight() > (footView1.getBottom() - titleRoot.getHeight() - footView1.getHeight())) {
                            if (scrollView.getScrollY() > (slswText.getBottom() - (footView1.getBottom() - titleRoot.getHeight() - footView1.getHeight()) + Utils.dip2px(context, 20))) {
                                scrollView.smoothScrollTo(0, slswText.getBottom() - (footView1.getBottom() - titleRoot.getHeight() - footView1.getHeight()) + Utils.dip2px(context, 20));
                            }
                        } else {
                            if (scrollView.getScrollY()>scrollFoot.getTop() - slswText.getHeight() - titleRoot.getHeight() - scrollInOut.getHeight() - Utils.dip2px(context, 10)) {
                                scrollView.smoothScrollTo(0, scrollFoot.getTop()  - slswText.getHeight() -titleRoot.getHeight()  - scrollInOut.getHeight() - Utils.dip2px(context, 10) );
                            }
                        }
                    }
                });

                // Applies the application's shadow helper, with the value 5, to the author block
                // and the compact footer.
                CoreApplication.getInstance().setShadow(authorLayout, 5);
                CoreApplication.getInstance().setShadow(footView11, 5);

            }
        }

        return rootView;
    }


    /**
     * showAnimal collapses the title and hideAnimal expands it. Each is checked with isRunning
     * before another of its kind starts, and null means none has run yet.
     */
    private ValueAnimator hideAnimal, showAnimal;

    /**
     * Shows or hides both next buttons. INVISIBLE keeps their space, so the footers keep their
     * layout. Placeholder pages are skipped, since their buttons are never looked up.
     */
    public void setNextShow(boolean show) {
        if (!isLast && !isFirst) {

            if (show) {
                nextBtn.setVisibility(View.VISIBLE);
                nextBtn1.setVisibility(View.VISIBLE);
            } else {
                nextBtn.setVisibility(View.INVISIBLE);
                nextBtn1.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Shows or hides both previous buttons in the same way as setNextShow, and also skips
     * placeholder pages.
     */
    public void setLastShow(boolean show) {
        if (!isLast && !isFirst) {

            if (show) {
                lastBtn.setVisibility(View.VISIBLE);
                lastBtn1.setVisibility(View.VISIBLE);
            } else {
                lastBtn.setVisibility(View.INVISIBLE);
                lastBtn1.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Parses the reply and fills the page only when its code is 200. Any exception is printed and
     * leaves the page as far as it got. context must be an Activity, because rows are attached
     * through runOnUiThread.
     */
    public void initData(String data) {
        try {

            learnBean = JSON.parseObject(data, LearnBean.class);

            if (200 == learnBean.getCode()) {
                // The data is also handed to the application object before the views are filled.
                CoreApplication.getInstance().setDataBean(learnBean.getData());
                syText.setText(learnBean.getData().getInterpretation());
                zzText.setText(learnBean.getData().getAuthor_des());
                slswText.setText(learnBean.getData().getIn_out());

                // Every container and both view lists are cleared first, so a repeated call
                // replaces the rows instead of adding a second copy.
                author.removeAllViews();
                shopping.removeAllViews();
                content.removeAllViews();
                sharetitleLayout.removeAllViews();
                shareauthorLayout.removeAllViews();
                sharecontent.removeAllViews();
                titleList.clear();
                authorList.clear();

                // Character views are inflated on a worker thread, and each finished row is posted
                // to the UI thread to be attached. The animators depend on titleList and
                // authorList, which fill here as the loop runs.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (this) {
                            LearnBean.DataBean data = learnBean.getData();

                            List<LearnBean.DataBean.TitleBean> title = data.getTitle();
                            final List<LearnBean.DataBean.AuthorBean> author = data.getAuthor();
                            final List<List<LearnBean.DataBean.ContentBean>> content = data.getContent();
                            // One title view per TitleBean, holding its pinyin and character, plus
                            // a matching copy for the share layout. Both are attached together on
                            // the UI thread.
                            for (LearnBean.DataBean.TitleBean titleBean : title) {
                                final View view = LayoutInflater.from(context).inflate(R.layout.item_shopping_item, shopping, false);
                                final TextView pinyin = (TextView) view.findViewById(R.id.pinyin);
                                final TextView hanzi = (TextView) view.findViewById(R.id.hanzi);
                                pinyin.setText(titleBean.getPinyin());
                                hanzi.setText(titleBean.getWord());
                                titleList.add(view);

                                final View sharevView = LayoutInflater.from(context).inflate(R.layout.item_shopping_share, sharetitleLayout, false);
                                final TextView sharepinyin = (TextView) sharevView.findViewById(R.id.pinyin);
                                final TextView sharehanzi = (TextView) sharevView.findViewById(R.id.hanzi);
                                sharepinyin.setText(titleBean.getPinyin());
                                sharehanzi.setText(titleBean.getWord());

                                ((Activity) context).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                                        shopping.addView(view);
                                        sharetitleLayout.addView(sharevView);
                                    }
                                });
                            }
                            for (LearnBean.DataBean.AuthorBean authorBean : author) {
                                final View view = LayoutInflater.from(context).inflate(R.layout.item_author_item, ViewPagerView.this.author, false);
                                final TextView pinyin = (TextView) view.findViewById(R.id.pinyin);
                                final TextView hanzi = (TextView) view.findViewById(R.id.hanzi);
                                pinyin.setText(authorBean.getPinyin());
                                hanzi.setText(authorBean.getWord());
                                authorList.add(view);
                                // The author share copy reuses the author item layout, inflated
                                // against shareauthorLayout.
                                final View shareview = LayoutInflater.from(context).inflate(R.layout.item_author_item, shareauthorLayout, false);
                                final TextView sharepinyin = (TextView) shareview.findViewById(R.id.pinyin);
                                final TextView sharehanzi = (TextView) shareview.findViewById(R.id.hanzi);
                                sharepinyin.setText(authorBean.getPinyin());
                                sharehanzi.setText(authorBean.getWord());
                                ((Activity) context).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (view.getParent() != null) {
                                            ((ViewGroup) view.getParent()).removeAllViews();
                                        }
                                        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                                        ViewPagerView.this.author.addView(view);
                                        shareauthorLayout.addView(shareview);
                                    }
                                });

                            }

                            // Any line with seven or more characters puts every line on its own row
                            for (List<LearnBean.DataBean.ContentBean> contentBeens : content) {
                                if (contentBeens.size() >= 7) {
                                    needNextLine = true;
                                    break;
                                }
                            }

                            // content holds the lines of text, and each line is a list of entries
                            // that each have a pinyin and a character.
                            for (int i = 0; i < content.size(); i++) {
                                final List<LearnBean.DataBean.ContentBean> contentBeens = content.get(i);

                                // One row per line: the entries are added to an inner layout off
                                // screen, and then the finished row is posted to be attached.
                                if (needNextLine) {
                                    final View view = LayoutInflater.from(context).inflate(R.layout.item_content, ViewPagerView.this.content, false);
                                    view.setPadding(Utils.dip2px(context, 0), Utils.dip2px(context, 10), 0, 0);
                                    final LinearLayout contentLayout = (LinearLayout) view.findViewById(R.id.contentLayout);
                                    contentLayout.removeAllViews();

                                    final View shareview = LayoutInflater.from(context).inflate(R.layout.item_content, sharecontent, false);
                                    shareview.setPadding(Utils.dip2px(context, 0), Utils.dip2px(context, 10), 0, 0);
                                    final LinearLayout sharecontentLayout = (LinearLayout) shareview.findViewById(R.id.contentLayout);
                                    sharecontentLayout.removeAllViews();
                                    for (LearnBean.DataBean.ContentBean contentBean : contentBeens
                                            ) {
                                        final View item = LayoutInflater.from(context).inflate(R.layout.item_content_item, contentLayout, false);
                                        final TextView pinyin = (TextView) item.findViewById(R.id.pinyin);
                                        final TextView hanzi = (TextView) item.findViewById(R.id.hanzi);
                                        pinyin.setText(contentBean.getPinyin());
                                        hanzi.setText(contentBean.getWord());

                                        // An entry with an empty pinyin gets a fixed 20dp width
                                        // and a 3dp left margin on both its texts. A null pinyin
                                        // skips this step.
                                        if (contentBean.getPinyin() != null && contentBean.getPinyin().equals("")) {
                                            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(Utils.dip2px(context, 20), ViewGroup.LayoutParams.WRAP_CONTENT);

                                            p.leftMargin = Utils.dip2px(context, 3);
                                            pinyin.setLayoutParams(p);
                                            hanzi.setLayoutParams(p);
                                        }
                                        final View shareitem = LayoutInflater.from(context).inflate(R.layout.item_content_item, sharecontentLayout, false);
                                        final TextView sharepinyin = (TextView) shareitem.findViewById(R.id.pinyin);
                                        final TextView sharehanzi = (TextView) shareitem.findViewById(R.id.hanzi);
                                        sharepinyin.setText(contentBean.getPinyin());
                                        sharehanzi.setText(contentBean.getWord());
                                        // For the share copy, a null pinyin is only logged with
                                        // its character, and the size rule for an empty pinyin
                                        // applies otherwise.
                                        if (contentBean.getPinyin() == null) {
                                            Log.e("131231", contentBean.getWord());
                                        } else {
                                            if (contentBean.getPinyin().equals("")) {
                                                LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(Utils.dip2px(context, 20), ViewGroup.LayoutParams.WRAP_CONTENT);
                                                p.leftMargin = Utils.dip2px(context, 3);
                                                sharepinyin.setLayoutParams(p);
                                                sharehanzi.setLayoutParams(p);
                                            }
                                        }
                                        LinearLayout.LayoutParams p1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                        p1.gravity = Gravity.CENTER;
                                        contentLayout.addView(item);
                                        sharecontentLayout.addView(shareitem);
                                    }

                                    ((Activity) context).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            LinearLayout.LayoutParams p1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                            p1.gravity = Gravity.CENTER;
                                            ViewPagerView.this.content.addView(contentLayout);
                                            sharecontent.addView(sharecontentLayout);
                                            // After the last line is attached, the text block and
                                            // its share copy get a 10dp left margin, and hideView,
                                            // shown by loadData, is hidden.
                                            if (content.indexOf(contentBeens) == content.size() - 1) {
                                                LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                                p.leftMargin = Utils.dip2px(context, 10);
                                                p.gravity = Gravity.CENTER;
                                                ViewPagerView.this.content.setLayoutParams(p);
                                                ViewPagerView.this.sharecontent.setLayoutParams(p);
                                                hideView.setVisibility(View.GONE);
                                            }

                                        }
                                    });
                                } else {
                                    // Short lines are shown two per row
                                    if (i % 2 == 0) {
                                        final View view = LayoutInflater.from(context).inflate(R.layout.item_content, ViewPagerView.this.content, false);
                                        view.setPadding(Utils.dip2px(context, 0), Utils.dip2px(context, 10), 0, 0);
                                        final LinearLayout contentLayout = (LinearLayout) view.findViewById(R.id.contentLayout);
                                        contentLayout.removeAllViews();

                                        final View itemContentView1 = LayoutInflater.from(context).inflate(R.layout.item_content, sharecontent, false);
                                        itemContentView1.setPadding(Utils.dip2px(context, 0), Utils.dip2px(context, 10), 0, 0);
                                        final LinearLayout contentLayout1 = (LinearLayout) itemContentView1.findViewById(R.id.contentLayout);
                                        contentLayout1.removeAllViews();
                                        for (LearnBean.DataBean.ContentBean contentBean : contentBeens
                                                ) {

                                            final View shareitem = LayoutInflater.from(context).inflate(R.layout.item_content_item, contentLayout1, false);
                                            final TextView pinyin1 = (TextView) shareitem.findViewById(R.id.pinyin);
                                            final TextView hanzi1 = (TextView) shareitem.findViewById(R.id.hanzi);
                                            pinyin1.setText(contentBean.getPinyin());
                                            hanzi1.setText(contentBean.getWord());
                                            if (contentBean.getPinyin() != null && contentBean.getPinyin().equals("")) {
                                                LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(Utils.dip2px(context, 20), ViewGroup.LayoutParams.WRAP_CONTENT);
                                                p.leftMargin = Utils.dip2px(context, 3);

                                                pinyin1.setLayoutParams(p);
                                                hanzi1.setLayoutParams(p);
                                            }

                                            final View item = LayoutInflater.from(context).inflate(R.layout.item_content_item, contentLayout, false);
                                            final TextView pinyin = (TextView) item.findViewById(R.id.pinyin);
                                            final TextView hanzi = (TextView) item.findViewById(R.id.hanzi);
                                            pinyin.setText(contentBean.getPinyin());
                                            hanzi.setText(contentBean.getWord());
                                            if (contentBean.getPinyin() != null && contentBean.getPinyin().equals("")) {
                                                LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(Utils.dip2px(context, 20), ViewGroup.LayoutParams.WRAP_CONTENT);
                                                p.leftMargin = Utils.dip2px(context, 3);

                                                pinyin.setLayoutParams(p);
                                                hanzi.setLayoutParams(p);
                                            }
                                            LinearLayout.LayoutParams p1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                            p1.gravity = Gravity.CENTER;
                                            contentLayout1.addView(shareitem);
                                            contentLayout.addView(item);
                                        }
                                        // The second line of the pair. Past the end of the list,
                                        // an empty list adds nothing, so a last odd line stands
                                        // alone.
                                        for (LearnBean.DataBean.ContentBean contentBean : i + 1 < content.size() ? content.get(i + 1) : new ArrayList<LearnBean.DataBean.ContentBean>()
                                                ) {
                                            final View shareitem = LayoutInflater.from(context).inflate(R.layout.item_content_item, contentLayout1, false);
                                            final TextView pinyin1 = (TextView) shareitem.findViewById(R.id.pinyin);
                                            final TextView hanzi1 = (TextView) shareitem.findViewById(R.id.hanzi);
                                            pinyin1.setText(contentBean.getPinyin());
                                            hanzi1.setText(contentBean.getWord());

                                            if (contentBean.getPinyin() != null && contentBean.getPinyin().equals("")) {
                                                LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(Utils.dip2px(context, 20), ViewGroup.LayoutParams.WRAP_CONTENT);
                                                p.leftMargin = Utils.dip2px(context, 3);
                                                pinyin1.setLayoutParams(p);
                                                hanzi1.setLayoutParams(p);
                                            }

                                            final View item = LayoutInflater.from(context).inflate(R.layout.item_content_item, contentLayout, false);
                                            final TextView pinyin = (TextView) item.findViewById(R.id.pinyin);
                                            final TextView hanzi = (TextView) item.findViewById(R.id.hanzi);
                                            pinyin.setText(contentBean.getPinyin());
                                            hanzi.setText(contentBean.getWord());
                                            if (contentBean.getPinyin() != null && contentBean.getPinyin().equals("")) {
                                                LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(Utils.dip2px(context, 20), ViewGroup.LayoutParams.WRAP_CONTENT);
                                                p.leftMargin = Utils.dip2px(context, 3);

                                                pinyin.setLayoutParams(p);
                                                hanzi.setLayoutParams(p);
                                            }
                                            LinearLayout.LayoutParams p1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                            p1.gravity = Gravity.CENTER;
                                            contentLayout1.addView(shareitem);
                                            contentLayout.addView(item);
                                        }

                                        ((Activity) context).runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                LinearLayout.LayoutParams p1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                                p1.gravity = Gravity.CENTER;
                                                itemContentView1.setLayoutParams(p1);
                                                view.setLayoutParams(p1);
                                                ViewPagerView.this.content.addView(contentLayout);
                                                sharecontent.addView(contentLayout1);
                                                // A row counts as last when its first line is one of
                                                // the last two lines. With 4 lines the row starting
                                                // at 2 qualifies; with 5 lines only the row starting
                                                // at 4 does. That row sets the margins and hides
                                                // hideView.
                                                if (content.indexOf(contentBeens) >= content.size() - 2) {
                                                    LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                                    p.leftMargin = Utils.dip2px(context, 10);
                                                    p.gravity = Gravity.CENTER;
                                                    ViewPagerView.this.content.setLayoutParams(p);
                                                    ViewPagerView.this.sharecontent.setLayoutParams(p);
                                                    hideView.setVisibility(View.GONE);
                                                }
                                            }
                                        });

                                    }
                                }

                            }


                        }
                    }
                }).start();

                // The day count goes to the fragment only when showDays is set, while the share
                // card always shows it, followed by a space.
                day = learnBean.getData().getDays();
                if (showDays) {
                    shoppingFragment.setDays(day);

                }
                sharereadNum.setText("" + day + " ");
                // The date is split on '-': the third part is shown as the day, and the second
                // part picks the month image through Utils.parseMonth.
                sharedayTitle.setText(date.split("-")[2]);
                sharemonthTitle.setBackgroundResource(Utils.parseMonth(date.split("-")[1], 1));
                sharereadName.setText("读诗人：" + learnBean.getData().getAudio_name());
                sharereadContent.setText(learnBean.getData().getAudio_des());
                GlideUtil.displayImage(context, learnBean.getData().getAudio_avatar(), shareimg, R.drawable.head_default);

                name.setText(learnBean.getData().getAudio_name());
                nameDes.setText(learnBean.getData().getAudio_des());
                GlideUtil.displayImage(context, learnBean.getData().getAudio_avatar(), img, R.drawable.head_default);
                name1.setText(learnBean.getData().getAudio_name());
                nameDes1.setText(learnBean.getData().getAudio_des());
                GlideUtil.displayImage(context, learnBean.getData().getAudio_avatar(), img1, R.drawable.head_default);

                // The player is reset and prepared asynchronously with the audio URL, and the URL
                // is then stored as the root tag, where the play and pause paths prepare from it
                // again.
                mMediaPlayer.reset();
                mMediaPlayer.setDataSource(context, Uri.parse(learnBean.getData().getAudio_url()));
                mMediaPlayer.prepareAsync();
                rootView.setTag(learnBean.getData().getAudio_url());
                // Footer choice: a null or empty URL shows footView1 and bottomView, with no
                // player; otherwise the large footView is shown and the compact one is hidden.
                if (rootView.getTag() != null) {
                    if (rootView.getTag().toString().equals("")) {
                        footView.setVisibility(View.GONE);
                        footView1.setVisibility(View.VISIBLE);
                        footView11.setVisibility(View.GONE);
                        bottomView.setVisibility(View.VISIBLE);

                    } else {
                        footView.setVisibility(View.VISIBLE);
                        footView1.setVisibility(View.GONE);
                        footView11.setVisibility(View.GONE);
                        bottomView.setVisibility(View.GONE);

                    }
                } else {
                    footView.setVisibility(View.GONE);
                    footView1.setVisibility(View.VISIBLE);
                    footView11.setVisibility(View.GONE);
                    bottomView.setVisibility(View.VISIBLE);

                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void success(String data, String type) {
        // Dispatches replies by type: "poetry" fills the page and "wx" posts the shared image. Any
        // other type is ignored.
        switch (type) {
            case "poetry":
                initData(data);
                break;
            case "wx":
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {


                        // Runs on the UI thread because it updates a view. The day count is
                        // refreshed from the fragment before the image is posted.
                        sharereadNum.setText("" + shoppingFragment.getDays());
                        GetWXBean getWXBean = JSON.parseObject(data, GetWXBean.class);
                        // The openid from the token reply is set as the request's user id.
                        String id = getWXBean.getOpenid();
                        if (bitmap != null) {
                            WXImageObject imgObj = new WXImageObject(bitmap);
                            WXMediaMessage msg = new WXMediaMessage();
                            msg.mediaObject = imgObj;
                            // A 40x40 scaled copy supplies the thumbnail bytes, while the full
                            // rendered bitmap is the image itself.
                            Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 40, 40, true);
                            msg.thumbData = Utils.bmpToByteArray(thumb, true);

                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            req.transaction = buildTransaction("img");
                            req.message = msg;
                            // The target is the timeline scene. The transaction id is "img"
                            // followed by the current millisecond count.
                            req.scene = SendMessageToWX.Req.WXSceneTimeline;
                            req.userOpenId = id;
                            CoreApplication.getInstance().getApi().sendReq(req);
                        } else {
                            ToastUtil.showToast(context, "分享失败", Toast.LENGTH_LONG);
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void failure(String message) {

    }

    @Override
    public void end(String type) {

    }

    @Override
    public void noNetWork() {

    }

    public boolean isAutoPlay() {
        return isAutoPlay;
    }

    /**
     * Ignored on placeholder pages, so isAutoPlay always reports false there.
     */
    public void setAutoPlay(boolean autoPlay) {
        if (!isLast && !isFirst) {
            isAutoPlay = autoPlay;
        }
    }

    /**
     * true starts the player and selects both buttons, but only when the root tag holds a
     * non-empty audio URL. false only deselects the buttons and leaves stopping the player to
     * setPause.
     */
    public void setPlay(boolean play) {
        if (!isLast && !isFirst) {
            if (play) {
                if (rootView.getTag() != null && !rootView.getTag().toString().equals("")) {
                    mMediaPlayer.start();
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
    }


    /**
     * Stops playback by releasing the player and creating a new one prepared from the stored URL,
     * so the next start plays from the beginning. Any error is printed, and the buttons are
     * deselected either way. After setDestory the player is null, so only the buttons change.
     */
    public void setPause() {
        if (!isLast && !isFirst) {
            try {
                if (mMediaPlayer != null) {
                    mMediaPlayer.stop();
                    mMediaPlayer.release();
                    mMediaPlayer = null;
                    mMediaPlayer = new MediaPlayer();
                    mMediaPlayer.setOnCompletionListener(this);
                    mMediaPlayer.reset();
                    if (rootView.getTag() != null) {
                        Log.e("mMediaPlayer", rootView.getTag().toString());
                        mMediaPlayer.setDataSource(context, Uri.parse(rootView.getTag().toString()));
                    }
                    mMediaPlayer.prepareAsync();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            playBtn.setSelected(false);
            playBtn1.setSelected(false);
        }
    }

    /**
     * Unregisters the receiver and releases the player, and sets both to null so repeated calls do
     * nothing. On placeholder pages both are already null.
     */
    public void setDestory() {
        if (wxCodeReceiver != null) {
            context.unregisterReceiver(wxCodeReceiver);
            wxCodeReceiver = null;
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /**
     * Shows hideView and requests this date's data on a new thread. initData hides that view again
     * once the last text row is attached.
     */
    public void loadData() {
        if (!isLast && !isFirst) {

            hideView.setVisibility(View.VISIBLE);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    presenter.getPoetry(date);
                }
            }).start();
        }
    }

    private String buildTransaction(final String type) {
        // With "img" the id is "img" followed by the current millisecond count. A null type gives
        // just the count.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    private void sendToWX() {
        // Sets the shared tag to this page's action again, since every page's initView overwrites
        // it, then asks WeChat for authorization with the userinfo scope and a fixed state.
        CoreApplication.tag = "reading" + date;
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "xzsLogin";
        CoreApplication.getInstance().getApi().sendReq(req);

    }

    private Bitmap createBitmap(View view) {

        // Builds the view's drawing cache and returns it.
        view.buildDrawingCache();
        return view.getDrawingCache();

    }

    public Bitmap getMagicDrawingCache(View view, boolean isBuildCache) {

        // Keeps the bitmap and a dirty flag in the view's own tags, so later calls for a view of
        // the same size reuse the allocation.
        Bitmap cacheBitmap = (Bitmap) view.getTag(R.id.cacheBitmapKey);
        Boolean dirty = (Boolean) view.getTag(R.id.cacheBitmapDirtyKey);

        // Measure and lay out a view that has no size yet
        if (view.getWidth() + view.getHeight() == 0) {
            // UNSPECIFIED specs let the view measure to its natural size, and layout then gives it
            // that size at the origin.
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }

        int width = view.getWidth();
        int height = view.getHeight();

        // Reuse the bitmap cached on the view unless its size no longer matches
        if (cacheBitmap == null || cacheBitmap.getWidth() != width || cacheBitmap.getHeight() != height) {
            // The old bitmap is recycled before a new one of the current size replaces it in the
            // tag, and the new one is marked dirty.
            if (cacheBitmap != null && !cacheBitmap.isRecycled()) {
                cacheBitmap.recycle();
            }
            cacheBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            view.setTag(R.id.cacheBitmapKey, cacheBitmap);
            dirty = true;
        }

        // Draw the view into the bitmap, not onto the screen
        if (dirty || !isBuildCache) {
            // Clearing to transparent first removes the previous drawing from a reused bitmap.
            // After drawing, the dirty flag is cleared.
            cacheBitmap.eraseColor(context.getResources().getColor(android.R.color.transparent));
            Canvas canvas = new Canvas(cacheBitmap);
            view.draw(canvas);
            view.setTag(R.id.cacheBitmapDirtyKey, false);
        }

        return cacheBitmap;
    }


    /**
     * Receives the WeChat authorization code and requests an access token with it.
     */
    class WXCodeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reads the "code" extra and passes it on to the token request. The receiver exists
            // only on full pages.
            String code = intent.getStringExtra("code");
            getAccessToken(code);

        }
    }

}

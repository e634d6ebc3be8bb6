/*
 * Builds the home tab of the app: a banner carousel, a scrolling notice marquee, an activity grid,
 * a centre advert image and a paged list of articles and adverts, all for the currently selected
 * business. Loading is lazy and chained. The first time the view exists and is visible, the
 * presenter's business_list call runs. Its success picks or restores the business id, then
 * loadData() requests index and article with that id. Every response comes back through success(),
 * end() or noNetWork(), keyed by the api name. Pull-to-refresh and load-more share the page
 * counter, and choosing another business goes through ChangeCityActivity and onActivityResult.
 * Banner, notice, advert and list clicks all map a numeric jump type to the same targets: web
 * page, detail page, mini program, or the bind screen behind a login check.
 */
package com.milenex.match.Home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.alibaba.fastjson.JSON;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.ViewSkeletonScreen;
import com.lany.banner.BannerView;
import com.lany.banner.SimpleBannerAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.milenex.match.Adapter.ActivityGridAdapter;
import com.milenex.match.Adapter.InformationListAdapter;
import com.milenex.match.Application.CoreApplication;
import com.milenex.match.Bean.BusinessListBean;
import com.milenex.match.Bean.HomeArticleBean;
import com.milenex.match.Bean.HomeIndexBean;
import com.milenex.match.Bean.HoneZXBean;
import com.milenex.match.Bean.Index;
import com.milenex.match.Http.HttpView;
import com.milenex.match.Http.Presenter;
import com.milenex.match.Http.PresenterImpl;
import com.milenex.match.Listener.MyOnitemClicklistener;
import com.milenex.match.Login.LoginActivity;
import com.milenex.match.My.BindMainActivity;
import com.milenex.match.My.MessageActivity;
import com.milenex.match.News.NewsActivity;
import com.milenex.match.R;
import com.milenex.match.Search.SearchActivity;
import com.milenex.match.Utils.Constants;
import com.milenex.match.Utils.GlideUtil;
import com.milenex.match.Utils.SharePreferenceUtil;
import com.milenex.match.Utils.ToastUtil;
import com.milenex.match.Utils.Utils;
import com.milenex.match.View.MarqueeView;
import com.milenex.match.View.MyGridView;
import com.milenex.match.View.MyScrollView;
import com.milenex.match.WebView.WebViewActivity;
import com.milenex.match.push.LocalBroadcastManager;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view callback (success, failure, end, noNetWork) and as the swipe
 * layout's refresh and load-more listener, so all network results and gestures meet in this one
 * class.
 */
public class HomeFragment extends Fragment implements HttpView, OnRefreshListener, OnLoadMoreListener {

    /**
     * Name and id of the selected business; farmCode stays null until business_list succeeds or a
     * result comes back from ChangeCityActivity, and it is the id sent with every index and
     * article request.
     */
    private String farmName = "";
    private String farmCode;
    @Nullable
    @BindView(R.id.banner_view)
    BannerView bannerView;
    @Nullable
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @Nullable
    @BindView(R.id.informationList)
    ListView informationList;
    @Nullable
    @BindView(R.id.changeFarm)
    TextView changeFarm;
    @Nullable
    @BindView(R.id.messNumText)
    TextView messNumText;
    @Nullable
    @BindView(R.id.homeScrollTitle)
    FrameLayout homeScrollTitle;
    @Nullable
    @BindView(R.id.bindStudyText)
    TextView bindStudyText;
    @Nullable
    @BindView(R.id.activityImage)
    RoundedImageView activityImage;
    @Nullable
    @BindView(R.id.activityRoot)
    FrameLayout activityRoot;
    @Nullable
    @BindView(R.id.activities)
    MyGridView activities;
    @Nullable
    @BindView(R.id.errorWoekLayout)
    LinearLayout errorWoekLayout;
    @Nullable
    @BindView(R.id.topicLayout)
    LinearLayout topicLayout;
    @Nullable
    @BindView(R.id.scrollLayout)
    LinearLayout scrollLayout;
    @Nullable
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Nullable
    @BindView(R.id.swipe_target)
    MyScrollView swipe_target;
    /**
     * Created in onCreateView; its requests report back asynchronously to success(), end() and
     * noNetWork(), passing the api name as the key.
     */
    private Presenter presenter;
    /**
     * Placeholder layout drawn over scrollLayout from onCreateView until the first end() callback
     * hides it.
     */
    private ViewSkeletonScreen skeletonScreen;
    private InformationListAdapter informationListAdapter;
    private ActivityGridAdapter activityAdapter;
    /**
     * Business list from the last good business_list response, replaced wholesale rather than
     * copied into; it is handed to ChangeCityActivity as the choice list.
     */
    private List<BusinessListBean.DataBean> dataBeanList = new ArrayList<>();
    /**
     * One-based article page; onRefresh resets it to 1, onLoadMore adds 1 before each request, and
     * success() clears the list only when it is 1.
     */
    private int page = 1;
    /**
     * Same list object the InformationListAdapter was built with, so it is only ever cleared and
     * appended to in place and then followed by notifyDataSetChanged.
     */
    private List<HomeArticleBean> homeArticleBeanList = new ArrayList<>();
    /**
     * Shared in place with ActivityGridAdapter in the same way; the index response refills it and
     * the grid click handler reads from it by position.
     */
    private List<HomeIndexBean.DataBean.ActivityBean> activityBeanList = new ArrayList<>();
    /**
     * Row index of the chosen business, sent to ChangeCityActivity as myPosition and updated from
     * its result; 0 until a choice is made.
     */
    private int cityPosition = 0;

    @Override
    public void failure(String api) {//获取失败的时候，会走这个方法

    }

    /**
     * Half of the lazy-load handshake with setUserVisibleHint: whichever of the two runs second
     * finds both flags set and fires business_list exactly once. presenter already exists here
     * because onCreateView runs first.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        // isViewCreated was just set, so this really tests whether the tab became visible before
        // the view was ready.
        if (isViewCreated && isUIVisible) {
            presenter.business_list();
            // Clearing both flags stops later visibility changes from reloading; only a new view
            // creation followed by visibility can fire business_list again.
            isViewCreated = false;
            isUIVisible = false;
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        ViewGroup viewGroup = (ViewGroup) inflater.inflate(R.layout.fragment_home, container, false);
        // Must run before any bound field is touched below, or every view reference would still be
        // null.
        ButterKnife.bind(this, viewGroup);
        // Built here rather than in the constructor because it needs the host activity; the
        // lazy-load check relies on it existing before isViewCreated can become true.
        presenter = new PresenterImpl(this, getActivity());
        swipeToLoadLayout.setOnLoadMoreListener(this);//加载更多
        swipeToLoadLayout.setOnRefreshListener(this);//下拉刷新
        // Shows the skeleton layout with shimmer off over the real scroll content until end()
        // hides it.
        skeletonScreen = Skeleton.bind(scrollLayout)
                .load(R.layout.fragment_home_skeleton)
                .shimmer(false)
                .show();
        CoreApplication.getInstance().setShadow(topicLayout, 5);//设置阴影和角度
        // The adapter reads activityBeanList directly, which is why the index response refills
        // that list instead of assigning a new one.
        activityAdapter = new ActivityGridAdapter(getActivity(), activityBeanList);
        activities.setAdapter(activityAdapter);
        // Opens the web page for the tapped activity, passing its title and subtitle and a detail
        // URL built from the activity id at the same position as the grid cell.
        activities.setOnItemClickListener(new AdapterView.OnItemClickListener() {//activities.設置監聽事件 跳转详情
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("title", activityBeanList.get(position).getTitle());
                intent.putExtra("content", activityBeanList.get(position).getTitle_sub());
                intent.putExtra("url", "https://app.example/view/activity_detail/index.html?activity_id=" + activityBeanList.get(position).getId());
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
            }
        });
        // Usable width is the screen width minus 32dp of margins. For example, a 1080px screen at
        // density 3 loses 96px, leaving 984px.
        int devicewidth = getActivity().getWindowManager().getDefaultDisplay().getWidth() - Utils.dip2px(getActivity(), 32);
        ViewGroup.LayoutParams linearParams = (ViewGroup.LayoutParams) activityImage.getLayoutParams();
        // The height keeps a 686:170 width-to-height ratio. Multiplying before the integer
        // division keeps precision: 984*170 = 167280, and 167280/686 gives 243px.
        linearParams.height = devicewidth * 170 / 686;//设置高度
        activityImage.setLayoutParams(linearParams);//设置图片的比例
        // The adapter reports a tag string for each tapped row. "news" means an article row; "1"
        // to "5" are an advert row's jump types, and url carries either the article id or the
        // link.
        informationListAdapter = new InformationListAdapter(getActivity(), homeArticleBeanList, new MyOnitemClicklistener() {//点击信息列表跳转详情，跳转方式
            @Override
            public void onItemClick(int posiiton, String str, String url) {
                // Article type 1 opens the article's own url. Any other type opens the article
                // detail page with the url argument used as the article id.
                if ("news".equals(str)) {
                    if (homeArticleBeanList.get(posiiton).getType() == 1) {
                        Intent intent = new Intent(getActivity(), WebViewActivity.class);
                        intent.putExtra("title", homeArticleBeanList.get(posiiton).getTitle());
                        intent.putExtra("content", homeArticleBeanList.get(posiiton).getTitle());
                        intent.putExtra("url", homeArticleBeanList.get(posiiton).getUrl());
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                    } else {
                        Intent intent = new Intent(getActivity(), WebViewActivity.class);
                        intent.putExtra("title", homeArticleBeanList.get(posiiton).getTitle());
                        intent.putExtra("content", homeArticleBeanList.get(posiiton).getTitle());
                        intent.putExtra("url", "https://app.example/view/article_detail/index.html?article_id=" + url);
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                    }
                } else if ("1".equals(str)) {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("url", url);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                } else if ("2".equals(str)) {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    if ("0".equals(homeArticleBeanList.get(posiiton).getJump_url().getModel())) {
                        intent.putExtra("url", "https://app.example/view/activity_detail/index.html?activity_id=" + homeArticleBeanList.get(posiiton).getJump_url().getModel_id());
                    } else {
                        intent.putExtra("url", "https://app.example/view/article_detail/index.html?article_id=" + homeArticleBeanList.get(posiiton).getJump_url().getModel_id());
                    }
                    intent.putExtra("title", homeArticleBeanList.get(posiiton).getTitle());
                    intent.putExtra("content", homeArticleBeanList.get(posiiton).getTitle());
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                } else if ("3".equals(str)) {
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = homeArticleBeanList.get(posiiton).getJump_url().getUsername();
                    req.path = homeArticleBeanList.get(posiiton).getJump_url().getPath();
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                    CoreApplication.getInstance().getApi().sendReq(req);
                } else if ("4".equals(str)) {
                    boolean isLogin = SharePreferenceUtil.getPrefBoolean(getActivity(), Constants.SharedPherenceName.isLogin, Constants.SharedPherenceName.isLogin, false);
                    if (isLogin) {
                        Intent intent = new Intent(getActivity(), BindMainActivity.class);
                        intent.putExtra("bindTag", "1");
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                    } else {
                        ToastUtil.showToast(getActivity(), "您还没有登录系统", Toast.LENGTH_SHORT);
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                    }
                } else if ("5".equals(str)) {
                    boolean isLogin = SharePreferenceUtil.getPrefBoolean(getActivity(), Constants.SharedPherenceName.isLogin, Constants.SharedPherenceName.isLogin, false);
                    if (isLogin) {
                        Intent intent = new Intent(getActivity(), BindMainActivity.class);
                        intent.putExtra("bindTag", "2");
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                    } else {
                        ToastUtil.showToast(getActivity(), "您还没有登录系统", Toast.LENGTH_SHORT);
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                    }
                }
            }
        });

        informationList.setAdapter(informationListAdapter);
        // Runs after setAdapter so the helper works with the list's adapter; success() calls
        // Utils.getListHight on the same list again after each article update.
        Utils.setListViewHeightBasedOnChildren(getActivity(), informationList);
        return viewGroup;
    }

    /**
     * Lazy-load flags shared by onViewCreated and setUserVisibleHint; both must be true at once
     * for business_list to run.
     */
    private boolean isUIVisible;
    private boolean isViewCreated;

    /**
     * Can be called before the view exists. Then isViewCreated is false, so only the visibility
     * flag is recorded and presenter, which may still be null, is not touched.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isUIVisible = true;
            if (isViewCreated && isUIVisible) {
                presenter.business_list();
                isViewCreated = false;
                isUIVisible = false;
            }
        } else {
            // Becoming hidden clears the flag, so a view created while the tab is hidden does not
            // start loading on its own.
            isUIVisible = false;
        }
    }

    /**
     * Requests both the home content and the current article page for farmCode. It is called after
     * business_list succeeds, on refresh, and from the retry layout, so a retry re-requests
     * whatever page is current.
     */
    public void loadData() {
        presenter.index(farmCode);//轮播图，活动，等信息
        presenter.article(farmCode, page + "");//资讯语录
    }

    @Optional
    @OnClick({R.id.img_search, R.id.messageLayout, R.id.zxRoot, R.id.errorWoekLayout, R.id.changeFarm, R.id.bindStudyText})
    public void OnClick(View v) {
        // Taps that come too close together are dropped before any screen opens or reload starts.
        if (Utils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.img_search:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                getActivity().overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                break;
            case R.id.messageLayout:
                startActivity(new Intent(getActivity(), MessageActivity.class));
                getActivity().overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                break;
            // Retry after noNetWork: hides the error layout and reissues both requests with the
            // current farmCode and page.
            case R.id.errorWoekLayout:
                errorWoekLayout.setVisibility(View.GONE);
                loadData();
                break;
            case R.id.zxRoot:
                startActivity(new Intent(getActivity(), NewsActivity.class));
                getActivity().overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                break;
            // Opens the business chooser with request code 100, passing the current list and
            // selection; the choice comes back through onActivityResult.
            case R.id.changeFarm:
                Intent intent = new Intent(getActivity(), ChangeCityActivity.class);
                intent.putExtra("myPosition", cityPosition);
                // The cast needs the list object to implement Serializable, as the initial
                // ArrayList does; otherwise a ClassCastException is thrown here.
                intent.putExtra("data", (Serializable) dataBeanList);
                startActivityForResult(intent, 100);
                getActivity().overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                break;
            // The header button opens the bind screen with no bindTag extra, behind the same login
            // check used for jump types 4 and 5.
            case R.id.bindStudyText:
                boolean isLogin = SharePreferenceUtil.getPrefBoolean(getActivity(), Constants.SharedPherenceName.isLogin, Constants.SharedPherenceName.isLogin, false);
                if (isLogin) {
                    startActivity(new Intent(getActivity(), BindMainActivity.class));
                    getActivity().overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                } else {
                    ToastUtil.showToast(getActivity(), "您还没有登录系统", Toast.LENGTH_SHORT);
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    getActivity().overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                }
                break;
        }
    }

    //上拉加载更多
    @Override
    public void onLoadMore() {
        // Advances the page before requesting it, e.g. from 1 to 2. success() then appends page 2
        // to the list instead of clearing it.
        page = page + 1;
        presenter.article(farmCode, page + "");//资讯语录
    }

    //下拉刷新，首页刷新数据，信息详情刷新数据
    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the next article response clear the list, so a pull-down
        // replaces the content instead of duplicating it.
        page = 1;
        loadData();
    }

    //回调数据，已加载的方法
    @Override
    public void success(String response, String api) {
        // The api string matches the presenter method that made the request; unknown names fall
        // through and do nothing.
        switch (api) {
            case "business_list":
                // Proceeds only on code 200 with a non-empty list. An empty list leaves farmCode
                // unset and loads nothing further, and the skeleton goes away only when end()
                // runs.
                BusinessListBean businessListBean = JSON.parseObject(response, BusinessListBean.class);
                if (200 == businessListBean.getCode()) {
                    dataBeanList = businessListBean.getData();
                    if (dataBeanList.size() != 0) {
                        // A stored id of "-1" means no business has been chosen yet. The first
                        // entry is then taken and saved to CoreApplication; otherwise the saved id
                        // and name are reused.
                        if (CoreApplication.getInstance().getBusinessId().equals("-1")) {
                            farmName = dataBeanList.get(0).getName();
                            farmCode = dataBeanList.get(0).getId() + "";
                            CoreApplication.getInstance().setBusinessId(farmCode, farmName);
                            changeFarm.setText(farmName);
                        } else {
                            farmName = CoreApplication.getInstance().getBusinessName();
                            farmCode = CoreApplication.getInstance().getBusinessId();
                            changeFarm.setText(farmName);
                        }
                        loadData();
                    }
                }
                break;
            case "index":
                HomeIndexBean indexBean = JSON.parseObject(response, HomeIndexBean.class);
                if (200 == indexBean.getCode()) {//首页
                    HomeIndexBean.DataBean dataBean = indexBean.getData();//实体类数据
                    // Notice texts are added in response order, so a marquee position equals the
                    // index into dataBean.getNotice() used by the click handler.
                    List<String> strings = new ArrayList<>();
                    for (Index.DataBean.NoticeBean bean : dataBean.getNotice()) {//消息信息
                        strings.add(bean.getContent());
                    }
                    marqueeView.startWithList(strings);
                    // The listener captures this response's dataBean, so clicks resolve against
                    // the notices that are on screen until the next index response replaces them.
                    marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position, TextView textView) {
                            // Jump types follow the same scheme as the list and banner: 1 link
                            // path, 2 activity or article by model, 3 mini program, 4 and 5 the
                            // login-gated bind screen with bindTag "1" or "2".
                            if (dataBean.getNotice().get(position).getJump_type() == 1) {
                                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                                intent.putExtra("title", dataBean.getNotice().get(position).getContent());
                                intent.putExtra("content", dataBean.getNotice().get(position).getContent());
                                intent.putExtra("url", dataBean.getNotice().get(position).getJump_url().getPath());
                                startActivity(intent);
                                getActivity().overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                            } else if (dataBean.getNotice().get(position).getJump_type() == 2) {
                                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                                if ("0".equals(dataBean.getNotice().get(position).getJump_url().getModel())) {
                                    intent.putExtra("url", "https://app.example/view/activity_detail/index.html?activity_id=" + dataBean.getNotice().get(position).getJump_url().getModel_id());
                                } else {
                                    intent.putExtra("url", "https://app.example/view/article_detail/index.html?article_id=" + dataBean.getNotice().get(position).getJump_url().getModel_id());
                                }
                                intent.putExtra("title", dataBean.getNotice().get(position).getContent());
                                intent.putExtra("content", dataBean.getNotice().get(position).getContent());
                                startActivity(intent);
                                getActivity().overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                            } else if (dataBean.getNotice().get(position).getJump_type() == 3) {
                                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                req.userName = dataBean.getNotice().get(position).getJump_url().getUsername();
                                req.path = dataBean.getNotice().get(position).getJump_url().getPath();
                                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                                CoreApplication.getInstance().getApi().sendReq(req);
                            } else if (dataBean.getNotice().get(position).getJump_type() == 4) {
                                boolean isLogin = SharePreferenceUtil.getPrefBoolean(getActivity(), Constants.SharedPherenceName.isLogin, Constants.SharedPherenceName.isLogin, false);
                                if (isLogin) {
                                    Intent intent = new Intent(getActivity(), BindMainActivity.class);
                                    intent.putExtra("bindTag", "1");
                                    startActivity(intent);
                                    getActivity().overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                                } else {
                                    ToastUtil.showToast(getActivity(), "您还没有登录系统", Toast.LENGTH_SHORT);
                                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                                    startActivity(intent);
                                    getActivity().overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                                }
                            } else if (dataBean.getNotice().get(position).getJump_type() == 5) {
                                boolean isLogin = SharePreferenceUtil.getPrefBoolean(getActivity(), Constants.SharedPherenceName.isLogin, Constants.SharedPherenceName.isLogin, false);
                                if (isLogin) {
                                    Intent intent = new Intent(getActivity(), BindMainActivity.class);
                                    intent.putExtra("bindTag", "2");
                                    startActivity(intent);
                                    getActivity().overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                                } else {
                                    ToastUtil.showToast(getActivity(), "您还没有登录系统", Toast.LENGTH_SHORT);
                                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                                    startActivity(intent);
                                    getActivity().overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                                }
                            }
                        }
                    });
                    // A new adapter is set on every index response, so a refresh replaces the
                    // carousel items rather than adding to them.
                    bannerView.setAdapter(new SimpleBannerAdapter<HomeIndexBean.DataBean.CarouselBean>(dataBean.getCarousel()) {
                        @Override
                        public void bindTitle(TextView titleView, HomeIndexBean.DataBean.CarouselBean o) {

                        }

                        @Override
                        public void bindImage(ImageView imageView, HomeIndexBean.DataBean.CarouselBean o) {
                            // Loads the carousel image cropped into the view, with the default
                            // banner drawable as the placeholder.
                            GlideUtil.displayImageWithCrop(getActivity(), o.getImage(), imageView, R.drawable.default_img_banner);
                        }

                        @Override
                        public void onItemClicked(int position, HomeIndexBean.DataBean.CarouselBean o) {
                            if (o.getJump_type() == 1) {//1，外部的链接
                                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                                intent.putExtra("url", o.getJump_url().getPath());
                                startActivity(intent);
                                getActivity().overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                            } else if (o.getJump_type() == 2) {//2，文章或者活动
                                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                                if ("0".equals(dataBean.getCarousel().get(position).getJump_url().getModel())) {
                                    intent.putExtra("url", "https://app.example/view/activity_detail/index.html?activity_id=" + dataBean.getCarousel().get(position).getJump_url().getModel_id());
                                } else {
                                    intent.putExtra("url", "https://app.example/view/article_detail/index.html?article_id=" + dataBean.getCarousel().get(position).getJump_url().getModel_id());
                                }
                                startActivity(intent);
                                getActivity().overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                            } else if (o.getJump_type() == 3) {//3 微信小程序跳转
                                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                req.userName = o.getJump_url().getUsername();
                                req.path = o.getJump_url().getPath();
                                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                                CoreApplication.getInstance().getApi().sendReq(req);
                            } else if (o.getJump_type() == 4) {//4 绑定学习中心
                                boolean isLogin = SharePreferenceUtil.getPrefBoolean(getActivity(), Constants.SharedPherenceName.isLogin, Constants.SharedPherenceName.isLogin, false);
                                if (isLogin) {
                                    Intent intent = new Intent(getActivity(), BindMainActivity.class);
                                    intent.putExtra("bindTag", "1");
                                    startActivity(intent);
                                    getActivity().overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                                } else {
                                    ToastUtil.showToast(getActivity(), "您还没有登录系统", Toast.LENGTH_SHORT);
                                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                                    startActivity(intent);
                                    getActivity().overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                                }
                            } else if (o.getJump_type() == 5) {//5 绑定学习通
                                boolean isLogin = SharePreferenceUtil.getPrefBoolean(getActivity(), Constants.SharedPherenceName.isLogin, Constants.SharedPherenceName.isLogin, false);
                                if (isLogin) {
                                    Intent intent = new Intent(getActivity(), BindMainActivity.class);
                                    intent.putExtra("bindTag", "2");
                                    startActivity(intent);
                                    getActivity().overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                                } else {
                                    ToastUtil.showToast(getActivity(), "您还没有登录系统", Toast.LENGTH_SHORT);
                                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                                    startActivity(intent);
                                    getActivity().overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                                }
                            }
                        }
                    });
                    // A null activity list keeps the grid's previous items. A non-null one, even
                    // if empty, replaces them in place.
                    if (dataBean.getActivity() != null) {
                        activityBeanList.clear();
                        activityBeanList.addAll(dataBean.getActivity());
                        activityAdapter.notifyDataSetChanged();
                    }
                    // The advert image is loaded each time, and its click listener resolves the
                    // jump from this same dataBean using the jump-type scheme of the banner.
                    GlideUtil.displayImage(getActivity(), dataBean.getAdvert_center().getImage(), activityImage, R.drawable.default_img_news);
                    activityImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (dataBean.getAdvert_center().getJump_type() == 1) {//1，外部的链接
                                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                                intent.putExtra("url", dataBean.getAdvert_center().getJump_url().getPath());
                                startActivity(intent);
                                getActivity().overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                            } else if (dataBean.getAdvert_center().getJump_type() == 2) {//2，文章或者活动
                                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                                if ("0".equals(dataBean.getAdvert_center().getJump_url().getModel())) {
                                    intent.putExtra("url", "https://app.example/view/activity_detail/index.html?activity_id=" + dataBean.getAdvert_center().getJump_url().getModel_id());
                                } else {
                                    intent.putExtra("url", "https://app.example/view/article_detail/index.html?article_id=" + dataBean.getAdvert_center().getJump_url().getModel_id());
                                }
                                startActivity(intent);
                                getActivity().overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                            } else if (dataBean.getAdvert_center().getJump_type() == 3) {//3 微信小程序跳转
                                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                req.userName = dataBean.getAdvert_center().getJump_url().getUsername();
                                req.path = dataBean.getAdvert_center().getJump_url().getPath();
                                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                                CoreApplication.getInstance().getApi().sendReq(req);
                            } else if (dataBean.getAdvert_center().getJump_type() == 4) {//4 绑定学习中心
                                boolean isLogin = SharePreferenceUtil.getPrefBoolean(getActivity(), Constants.SharedPherenceName.isLogin, Constants.SharedPherenceName.isLogin, false);
                                if (isLogin) {
                                    Intent intent = new Intent(getActivity(), BindMainActivity.class);
                                    intent.putExtra("bindTag", "1");
                                    startActivity(intent);
                                    getActivity().overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                                } else {
                                    ToastUtil.showToast(getActivity(), "您还没有登录系统", Toast.LENGTH_SHORT);
                                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                                    startActivity(intent);
                                    getActivity().overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                                }
                            } else if (dataBean.getAdvert_center().getJump_type() == 5) {//5 绑定学习通
                                boolean isLogin = SharePreferenceUtil.getPrefBoolean(getActivity(), Constants.SharedPherenceName.isLogin, Constants.SharedPherenceName.isLogin, false);
                                if (isLogin) {
                                    Intent intent = new Intent(getActivity(), BindMainActivity.class);
                                    intent.putExtra("bindTag", "2");
                                    startActivity(intent);
                                    getActivity().overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                                } else {
                                    ToastUtil.showToast(getActivity(), "您还没有登录系统", Toast.LENGTH_SHORT);
                                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                                    startActivity(intent);
                                    getActivity().overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                                }
                            }
                        }
                    });
                }
                break;
            case "article":
                // Flattens each data group into rows: all of its articles, then its advert if
                // present. For example, two groups of three articles, each with an advert, give
                // eight rows: a a a ad a a a ad.
                HoneZXBean honeZXBean = JSON.parseObject(response, HoneZXBean.class);
                if (200 == honeZXBean.getCode()) {
                    // Re-enabled on every good page because a failed later page turns load-more
                    // off below.
                    swipeToLoadLayout.setLoadMoreEnabled(true);
                    List<HomeArticleBean> list = new ArrayList<>();
                    // Only page 1 clears the list, so a refresh replaces old rows while later
                    // pages append.
                    if (page == 1) {
                        homeArticleBeanList.clear();
                    }
                    for (HoneZXBean.DataBean bean : honeZXBean.getData()) {//资讯内容
                        for (HoneZXBean.DataBean.ArticleBean beanX : bean.getArticle()) {
                            HomeArticleBean homeArticleBean = new HomeArticleBean();
                            homeArticleBean.setId(beanX.getId());
                            homeArticleBean.setCategory_id(beanX.getCategory_id());
                            homeArticleBean.setTitle(beanX.getTitle());
                            homeArticleBean.setCover(beanX.getCover());
                            homeArticleBean.setTop_image(beanX.getTop_image());
                            homeArticleBean.setIs_top(beanX.getIs_top());
                            homeArticleBean.setCreated_at(beanX.getCreated_at());
                            homeArticleBean.setType(beanX.getType());
                            homeArticleBean.setUrl(beanX.getUrl());
                            homeArticleBean.setCategory_name(beanX.getCategory_name());
                            list.add(homeArticleBean);
                        }
                        HoneZXBean.DataBean.AdvertBean advertBean = bean.getAdvert();//资讯广告这里
                        if (advertBean != null) {
                            // Advert rows carry only id, image and jump fields. The list click
                            // handler reads their jump_url for tags "2" and "3".
                            HomeArticleBean homeArticleBean = new HomeArticleBean();
                            homeArticleBean.setId(advertBean.getId());
                            homeArticleBean.setImage(advertBean.getImage());
                            homeArticleBean.setJump_type(advertBean.getJump_type());
                            homeArticleBean.setJump_url(advertBean.getJump_url());
                            list.add(homeArticleBean);
                        }
                    }
                    homeArticleBeanList.addAll(list);//加入更多
                    // A good page turns off the adapter's end-of-list footer.
                    informationListAdapter.setFootHight(false);
                } else {
                    // A non-200 reply on a later page is treated as the end of the data: the
                    // footer is shown and load-more stops and is disabled. page keeps its
                    // incremented value. On page 1 the list is left as it was.
                    if (page != 1) {//已经没有更多数据了
                        informationListAdapter.setFootHight(true);
                        swipeToLoadLayout.setLoadingMore(false);
                        swipeToLoadLayout.setLoadMoreEnabled(false);
                    }
                }
                // Runs for both the good and the bad branch, so the footer change is drawn either
                // way.
                informationListAdapter.notifyDataSetChanged();
                Utils.getListHight(getActivity(), informationList);//listview固定高度
                break;
        }
    }

    //刷新终止时调用，加载更多数据的回调硬性函数
    @Override
    public void end(String api) {
        // Called when a request finishes; it stops both swipe indicators no matter which api
        // ended, and hiding the skeleton again on later calls only repeats the first hide.
        swipeToLoadLayout.setRefreshing(false);//刷新终止时调用
        swipeToLoadLayout.setLoadingMore(false);//加载更多终止时调用
        skeletonScreen.hide();
    }

    //错误调用
    @Override
    public void noNetWork() {
        // Shows the retry layout; tapping it hides the layout again and calls loadData().
        errorWoekLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 100) {
            farmName = data.getStringExtra("name");
            // A missing id falls back to -1 and becomes "-1", the same value business_list treats
            // as no business chosen.
            farmCode = data.getIntExtra("businessID", -1)+"";
            cityPosition = data.getIntExtra("myPosition", 0);
            changeFarm.setText(farmName);
            CoreApplication.getInstance().setBusinessId(farmCode, farmName);
            // The broadcast carries no extras, so receivers must read the new id and name from
            // CoreApplication, which is why setBusinessId runs first.
            Intent intentBus = new Intent("BusinessIdChange");
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intentBus);
        }
    }

    /**
     * Called from outside the fragment, possibly before the views are bound, hence the null
     * checks. The badge shows only for a count above zero, though its text is set in every case.
     * The bind button shows only when isLogin is true.
     */
    public void setMessageCount(int messCount,boolean isLogin) {
        if (messNumText != null) {
            if (messCount > 0) {
                messNumText.setVisibility(View.VISIBLE);
            } else {
                messNumText.setVisibility(View.GONE);
            }
            messNumText.setText(String.valueOf(messCount));
        }

        if (bindStudyText != null) {
            if (!isLogin) {
                bindStudyText.setVisibility(View.GONE);
            } else {
                bindStudyText.setVisibility(View.VISIBLE);
            }
        }

    }
}

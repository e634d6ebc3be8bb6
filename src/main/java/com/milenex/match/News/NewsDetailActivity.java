/*
 * Shows one news article and reloads it from the presenter each time the screen resumes or is
 * pulled to refresh. success() parses the answer, fills the title, time, view text, HTML body and
 * cover image, and keeps the title in titleStr. A scroll listener on the content shows a top bar
 * carrying that title once the page is scrolled far enough. end() stops the refresh indicator.
 */
package com.milenex.match.News;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.alibaba.fastjson.JSON;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.milenex.match.BaseActivity;
import com.milenex.match.Bean.NewsDetailBean;
import com.milenex.match.Http.HttpView;
import com.milenex.match.Http.Presenter;
import com.milenex.match.Http.PresenterImpl;
import com.milenex.match.R;
import com.milenex.match.Utils.GlideUtil;
import com.milenex.match.Utils.Utils;
import com.milenex.match.View.MyScrollView;

import io.reactivex.annotations.Nullable;

public class NewsDetailActivity extends BaseActivity implements HttpView, OnRefreshListener {

    @BindView(R.id.swipe_target)
    @Nullable
    MyScrollView swipe_target;
    @BindView(R.id.blackLayout)
    @Nullable
    LinearLayout blackLayout;
    @BindView(R.id.headImg)
    @Nullable
    ImageView headImg;
    @BindView(R.id.title)
    @Nullable
    TextView title;
    @BindView(R.id.time)
    @Nullable
    TextView time;
    @BindView(R.id.content)
    @Nullable
    TextView content;
    @BindView(R.id.view)
    @Nullable
    TextView view;
    @BindView(R.id.showTitle)
    @Nullable
    TextView showTitle;
    @BindView(R.id.swipeToLoadLayout)
    @Nullable
    SwipeToLoadLayout swipeToLoadLayout;
    private Presenter presenter;
    /**
     * Empty until the first successful load, so the top bar shows a blank title if it appears
     * before then.
     */
    private String titleStr = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        ButterKnife.bind(this);
        presenter = new PresenterImpl(this, this);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipe_target.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY, int oldScrollY) {
                // The threshold is in dp, so it means the same distance at any screen density: at
                // density 2, a scroll of 760px converts to 380dp and shows the bar. INVISIBLE
                // rather than GONE keeps the bar's space in the layout.
                if (Utils.px2dip(NewsDetailActivity.this, scrollY) >= 380) {
                    blackLayout.setVisibility(View.VISIBLE);
                    showTitle.setText(titleStr);
                } else {
                    blackLayout.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    private void loadData() {
        presenter.article_detail();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate also reloads the article after returning from
        // another screen.
        loadData();
    }

    @OnClick({R.id.backLayout, R.id.shareLayout})
    @Optional
    public void OnClick(View v) {
        if (Utils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.backLayout:
                finish();
                break;
        }
    }

    @Override
    public void success(String jsonStr, String status) {
        NewsDetailBean newsDetailBean = JSON.parseObject(jsonStr, NewsDetailBean.class);
        // Any code other than 200 leaves the views as they were.
        if (200 == newsDetailBean.getCode()) {
            titleStr = newsDetailBean.getData().getTitle();
            title.setText(newsDetailBean.getData().getTitle());
            time.setText(newsDetailBean.getData().getTime());
            view.setText(newsDetailBean.getData().getView());
            // Html.fromHtml turns the body's HTML markup into styled text for the TextView.
            content.setText(Html.fromHtml(newsDetailBean.getData().getContent()));
            GlideUtil.displayImage(this, newsDetailBean.getData().getCover(),
                    headImg, R.drawable.default_img_detail);
        }
    }

    @Override
    public void end(String status) {
        // Stops the pull indicator started by onRefresh(), whatever code success() saw.
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void failure(String jsonStr) {

    }

    @Override
    public void noNetWork() {

    }

    @Override
    public void onRefresh() {
        loadData();
    }
}

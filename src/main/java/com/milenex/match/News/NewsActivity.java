/*
 * Shows a paged news list with pull-to-refresh and load-more, and opens a chosen item in
 * WebViewActivity. onCreate binds views, creates the presenter and adapter, then calls loadData(),
 * which asks the presenter for the current page. The answer comes back through success(),
 * failure() or noNetWork(), and then end(). The fields page and isRefresh track the request in
 * flight: onRefresh() resets to page 1 and replaces the list, while onLoadMore() moves to the next
 * page and appends. myDataBeanList is the same list handed to the adapter, so edits to it appear
 * after notifyDataSetChanged().
 */
package com.milenex.match.News;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.alibaba.fastjson.JSON;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.milenex.match.Adapter.NewsListAdapter;
import com.milenex.match.Application.CoreApplication;
import com.milenex.match.BaseActivity;
import com.milenex.match.Bean.NewsBean;
import com.milenex.match.Http.HttpView;
import com.milenex.match.Http.Presenter;
import com.milenex.match.Http.PresenterImpl;
import com.milenex.match.Listener.MyOnitemClicklistener;
import com.milenex.match.R;
import com.milenex.match.Utils.Constants;
import com.milenex.match.Utils.Utils;
import com.milenex.match.View.SpaceItemDecoration;
import com.milenex.match.WebView.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

public class NewsActivity extends BaseActivity implements HttpView, OnRefreshListener, OnLoadMoreListener {

    /**
     * These views are used without null checks in onCreate and the callbacks, so the layout must
     * contain them.
     */
    @BindView(R.id.swipe_target)
    @Nullable
    RecyclerView newsList;
    @BindView(R.id.errorWoekLayout)
    @Nullable
    LinearLayout errorWoekLayout;
    @BindView(R.id.swipeToLoadLayout)
    @Nullable
    SwipeToLoadLayout swipeToLoadLayout;
    private NewsListAdapter newsListAdapter;
    /**
     * Shared with newsListAdapter; it is only changed in success(), where clear and addAll are
     * followed by notifyDataSetChanged().
     */
    private List<NewsBean.DataBean> myDataBeanList = new ArrayList<NewsBean.DataBean>();
    private Presenter presenter;
    private SkeletonScreen skeletonScreen;
    /**
     * isRefresh true means the next response replaces the list and end() hides the skeleton; page
     * is the one-based page number sent to the presenter.
     */
    private boolean isRefresh = true;
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        ButterKnife.bind(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        presenter = new PresenterImpl(this, this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        newsList.addItemDecoration(new SpaceItemDecoration(0, 15, 0, 0));// 设置item样式图层
        newsList.setLayoutManager(linearLayoutManager);
        newsList.setNestedScrollingEnabled(false);
        newsList.setHasFixedSize(true);//如果 Item 高度是固定的，那就设置为 true，这样就不会重新计算 RecyclerView 的大小
        newsListAdapter = new NewsListAdapter(this, myDataBeanList, new MyOnitemClicklistener() {
            @Override
            public void onItemClick(int pos, String articleId, String catalog) {
                // Type 1 opens the article's own url; any other type builds a detail url from the
                // id passed in as articleId.
                if (myDataBeanList.get(pos).getType() == 1) { //类型1：直接打开文章自带的链接，其它类型按文章id打开详情页
                    Intent intent = new Intent(NewsActivity.this, WebViewActivity.class);
                    intent.putExtra("title", myDataBeanList.get(pos).getTitle());
                    intent.putExtra("content", myDataBeanList.get(pos).getTitle());
                    intent.putExtra("url", myDataBeanList.get(pos).getUrl());
                    startActivity(intent);
                    // Called right after startActivity so the slide animations apply to this
                    // transition.
                    overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                } else {
                    Intent intent = new Intent(NewsActivity.this, WebViewActivity.class);
                    intent.putExtra("title", myDataBeanList.get(pos).getTitle());
                    intent.putExtra("content", myDataBeanList.get(pos).getTitle());
                    intent.putExtra("url", Constants.Url.url + "view/article_detail/index.html?article_id=" + articleId);
                    startActivity(intent);
                    overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                }
            }
        });
        newsList.setAdapter(newsListAdapter);
        loadData();
    }

    private void loadData() {
        // The skeleton stands in for the list while it is loaded afresh and is hidden again in
        // end(); a load-more keeps the list, and the user's place in it, on screen.
        if (isRefresh) {
            skeletonScreen = Skeleton.bind(newsList)
                    .adapter(newsListAdapter)
                    .shimmer(false)
                    .frozen(false)
                    .count(5)//设置列表数据默认显示的条数。
                    .load(R.layout.item_information_grid_skeleton)
                    .show();
        }
        // Sends the business id, a fixed "1" and the current page as text; the answer is handled
        // by the HttpView callbacks below.
        presenter.article_list(CoreApplication.getInstance().getBusinessId(),
                "1", String.valueOf(page));
    }

    @OnClick({R.id.back, R.id.errorWoekLayout})
    @Optional
    public void onClick(View v) {
        // A click that Utils.isFastClick() judges too fast is dropped before any action.
        if (Utils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.errorWoekLayout:
                // Retries the current page, keeping page and isRefresh as they were, then hides
                // the error layout.
                loadData();
                errorWoekLayout.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void success(String jsonStr, String status) {
        NewsBean newsBean = JSON.parseObject(jsonStr, NewsBean.class);
        // On code 200, load-more is re-enabled, a refresh clears old items first, and an empty
        // page adds nothing. On any other code past page 1, the footer flag is set and load-more
        // is stopped and disabled, so no further pages are requested. On page 1 the list is left
        // as it was.
        if (200 == newsBean.getCode()) {
            swipeToLoadLayout.setLoadMoreEnabled(true);
            List<NewsBean.DataBean> data = newsBean.getData();
            if (isRefresh) {
                myDataBeanList.clear();
            }
            if (data.size() > 0) {
                myDataBeanList.addAll(data);
            }
            newsListAdapter.setFootHight(false);
        } else {
            if (page != 1) {
                newsListAdapter.setFootHight(true);
                swipeToLoadLayout.setLoadingMore(false);
                swipeToLoadLayout.setLoadMoreEnabled(false);
            }
        }
        newsListAdapter.notifyDataSetChanged();
        //当前recyclerview 高度
        newsList.post(new Runnable() {
            @Override
            public void run() {
                int myHeight = 0;
                for (int i = 0; i < myDataBeanList.size(); i++) {
                    if (newsList.getChildAt(i) != null) {
                        myHeight += newsList.getChildAt(i).getHeight();
                    }
                }
                newsListAdapter.setFootHight(swipeToLoadLayout.getHeight() - myHeight -
                        Utils.dip2px(NewsActivity.this, 10));
            }
        });
    }

    @Override
    public void end(String status) {
        // Called after every answered request, to stop the skeleton of a fresh load and either
        // swipe indicator.
        if (isRefresh) {
            // skeletonScreen is set in loadData() whenever isRefresh is true, so it exists on this
            // path.
            skeletonScreen.hide();
        }
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void failure(String jsonStr) {
        // Shown by both failure paths; clicking it retries through onClick.
        errorWoekLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void noNetWork() {
        errorWoekLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadMore() {
        // page advances before the request is sent, and a refresh resets it to 1.
        page++;
        isRefresh = false;
        loadData();
    }

    @Override
    public void onRefresh() {
        page = 1;
        isRefresh = true;
        loadData();
    }
}

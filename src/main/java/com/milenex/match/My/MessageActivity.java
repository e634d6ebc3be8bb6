/*
 * Lists the user's messages page by page, with pull-to-refresh and load-more. loadData shows a
 * skeleton over the list and asks the presenter for the current page. The "personal" answer lands
 * in success, which replaces or appends items, toggles the empty view and sizes the adapter's
 * footer to fill the space under short lists. end hides the skeleton and stops both spinners.
 * onRefresh and onLoadMore set page and isRefresh before calling loadData.
 */
package com.milenex.match.My;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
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
import com.milenex.match.Adapter.MessageListAdapter;
import com.milenex.match.BaseActivity;
import com.milenex.match.Bean.MyMessageBean;
import com.milenex.match.Http.HttpView;
import com.milenex.match.Http.Presenter;
import com.milenex.match.Http.PresenterImpl;
import com.milenex.match.Listener.MyOnitemClicklistener;
import com.milenex.match.R;
import com.milenex.match.Utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivity implements HttpView, OnRefreshListener, OnLoadMoreListener {

    private Presenter presenter;
    @Nullable
    @BindView(R.id.swipe_target)
    RecyclerView messageList;
    @Nullable
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    /**
     * The adapter is given this same list, so changes made here show up after
     * notifyDataSetChanged.
     */
    private List<MyMessageBean.DataBean> myDataBeanList = new ArrayList<>();
    private MessageListAdapter messageListAdapter;
    /**
     * When true, the next successful answer replaces the list; when false, it appends to it.
     */
    private boolean isRefresh = true;
    /**
     * The page number starts at 1, is reset by refresh and is raised by load-more.
     */
    private int page = 1;
    private SkeletonScreen skeletonScreen;
    @Nullable
    @BindView(R.id.errorWoekLayout)
    LinearLayout errorWoekLayout;
    @Nullable
    @BindView(R.id.errorMessage)
    LinearLayout errorMessage;
    @Nullable
    @BindView(R.id.recycleViewLayout)
    FrameLayout recycleViewLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        presenter = new PresenterImpl(this, this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        messageList.setLayoutManager(layoutManager);
        messageList.setNestedScrollingEnabled(false);
        messageList.setHasFixedSize(true);
        messageListAdapter = new MessageListAdapter(this, myDataBeanList, new MyOnitemClicklistener() {
            @Override
            public void onItemClick(int position, String messageId, String type) {
                // A type of 1 opens PromotionActivity with the item's activity_student_id and
                // title; any other value opens MessageDdtailActivity with the message id.
                if (Integer.valueOf(type) == 1) {
                    Intent intent = new Intent(MessageActivity.this, PromotionActivity.class);
                    intent.putExtra("activityId", myDataBeanList.get(position).getActivity_student_id());
                    intent.putExtra("title", myDataBeanList.get(position).getTitle());
                    startActivity(intent);
                    overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                } else {
                    Intent intent = new Intent(MessageActivity.this, MessageDdtailActivity.class);
                    intent.putExtra("id", messageId);
                    startActivity(intent);
                    overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);

                }

            }
        });
        messageList.setAdapter(messageListAdapter);
        loadData();

    }

    private void loadData() {
        // A new skeleton with five placeholder rows is bound on every load, including load-more.
        skeletonScreen = Skeleton.bind(messageList)
                .adapter(messageListAdapter)
                .shimmer(false)
                .frozen(false)
                .count(5)
                .load(R.layout.item_message_skeleton)
                .show();
        // Only the page number is sent; the answer is handled under the "personal" case in
        // success.
        presenter.personal(page);
    }

    @OnClick({R.id.back, R.id.errorWoekLayout, R.id.errorActivityLayout, R.id.setRead})
    @Optional
    public void OnClick(View view) {
        if (!Utils.isFastClick()) {
            switch (view.getId()) {
                case R.id.back:
                    finish();
                    break;
                case R.id.errorWoekLayout:
                    loadData();
                    // The retry starts loading before it hides the error view; errorActivityLayout
                    // does the same with errorMessage.
                    errorWoekLayout.setVisibility(View.GONE);
                    break;
                case R.id.errorActivityLayout:
                    loadData();
                    errorMessage.setVisibility(View.GONE);
                    break;
                case R.id.setRead:
                    // Items are marked read locally at once, without waiting for the server's
                    // answer to setRead.
                    presenter.setRead();
                    for (MyMessageBean.DataBean dataBean : myDataBeanList) {
                        dataBean.setIs_read(1);
                    }
                    messageListAdapter.notifyDataSetChanged();
                    break;


            }
        }
    }

    @Override
    public void success(String result, String url) {
        switch (url) {
            case "personal":
                MyMessageBean myMessageBean = JSON.parseObject(result, MyMessageBean.class);
                if (200 == myMessageBean.getCode()) {
                    // The list is cleared only once new data has arrived, so the old items stay
                    // visible while a refresh is running.
                    if (isRefresh) {
                        myDataBeanList.clear();
                    }
                    // Load-more is switched back on here because a non-200 answer on a later page
                    // switches it off.
                    swipeToLoadLayout.setLoadMoreEnabled(true);
                    List<MyMessageBean.DataBean> data = myMessageBean.getData();
                    if (data.size() > 0) {
                        myDataBeanList.addAll(data);
                    }
                    messageListAdapter.setFootHight(false);
                } else {
                    // A non-200 answer past page 1 is treated as the end of the list: the footer
                    // shows and load-more stops. On page 1, only the empty check below runs.
                    if (page != 1) {
                        messageListAdapter.setFootHight(true);
                        swipeToLoadLayout.setLoadingMore(false);
                        swipeToLoadLayout.setLoadMoreEnabled(false);
                    }
                }
                // errorMessage serves as the empty view.
                if (myDataBeanList.size() > 0) {
                    errorMessage.setVisibility(View.GONE);
                } else {
                    errorMessage.setVisibility(View.VISIBLE);
                }
                messageListAdapter.notifyDataSetChanged();
                // The measurement is posted so that it runs after the RecyclerView has laid out
                // the new items.
                messageList.post(new Runnable() {
                    @Override
                    public void run() {
                        int recyclerChildheigth = 0;
                        // Only children that exist are summed; rows without a laid-out child add
                        // nothing.
                        for (int i = 0; i < myDataBeanList.size(); i++) {
                            if (messageList.getChildAt(i) != null) {
                                recyclerChildheigth += messageList.getChildAt(i).getHeight();
                            }
                        }
                        // For example, a 1200 px container, rows totalling 800 px and a dip2px
                        // result of 30 give a 370 px footer; the value goes negative once the rows
                        // are taller than the container.
                        int bottom = recycleViewLayout.getHeight() - recyclerChildheigth - Utils.dip2px(MessageActivity.this, 10);
                        messageListAdapter.setFootHight(bottom);

                    }
                });
                break;
        }


    }

    @Override
    public void failure(String result) {
        // failure and noNetWork show the same error view, and the list keeps whatever it already
        // had.
        errorWoekLayout.setVisibility(View.VISIBLE);

    }

    @Override
    public void noNetWork() {
        errorWoekLayout.setVisibility(View.VISIBLE);

    }

    @Override
    public void end(String result) {
        skeletonScreen.hide();
        // Both spinners are stopped because this one handler ends refreshes and load-mores alike.
        swipeToLoadLayout.setLoadingMore(false);
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void onLoadMore() {
        // page advances before the request is made, for example from 1 to 2, and isRefresh is
        // false so the results are appended.
        page++;
        isRefresh = false;
        loadData();

    }

    @Override
    public void onRefresh() {
        // A refresh goes back to page 1 and replaces the list once its answer arrives.
        page = 1;
        isRefresh = true;
        loadData();
    }
}

/*
 * Shows the user's campaigns as a paged, pull-to-refresh list and opens a campaign's sign-up
 * record when a card is tapped. onCreate wires the swipe layout and the adapter, then asks the
 * presenter for page 1. onRefresh and onLoadMore set page and isRefresh before asking again.
 * Answers come back through success under the memo "CampaignList", where isRefresh decides whether
 * the shared list is replaced or added to, and end stops both spinners after a request.
 */
package com.milenex.match.Exercise;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.milenex.match.Adapter.OrderListAdapter;
import com.milenex.match.BaseActivity;
import com.milenex.match.Bean.OrderListBean;
import com.milenex.match.Http.HttpView;
import com.milenex.match.Http.Presenter;
import com.milenex.match.Http.PresenterImpl;
import com.milenex.match.Listener.MyOnitemClicklistener;
import com.milenex.match.R;

import java.util.ArrayList;
import java.util.List;

/**
 * My campaigns, page by page ("CampaignList"); a card opens its sign-up record.
 */
public class ExerciseActivity extends BaseActivity implements HttpView, OnRefreshListener, OnLoadMoreListener {
    private SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Rows shown by the adapter; success changes this list in place and then calls
     * notifyDataSetChanged.
     */
    private List<OrderListBean.DataBean> myDataBeanList = new ArrayList<>();
    private OrderListAdapter orderListAdapter;
    private Presenter presenter;
    /**
     * True for page-1 requests, so success clears old rows before adding; false while loading
     * more, so rows are appended.
     */
    private boolean isRefresh = true;
    /**
     * Page of the request in flight, sent to the presenter as a string.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise);
        swipeToLoadLayout = findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        RecyclerView orderList = findViewById(R.id.swipe_target);
        orderList.setLayoutManager(new LinearLayoutManager(this));
        // The listener's second argument goes on as the "id" extra and the third as "ca_id".
        orderListAdapter = new OrderListAdapter(this, myDataBeanList, new MyOnitemClicklistener() {
            @Override
            public void onItemClick(int position, String orderId, String id) {
                Intent intent = new Intent(ExerciseActivity.this, ExerciseDetailShowActivity.class);
                intent.putExtra("id", orderId);
                intent.putExtra("ca_id", id);
                startActivity(intent);
                overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
            }
        });
        orderList.setAdapter(orderListAdapter);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        presenter = new PresenterImpl(this, this);
        // First load is page 1 with isRefresh true, so the first answer fills the empty list.
        presenter.myCampaign(String.valueOf(page));
    }

    @Override
    public void success(String result, String memo) {
        switch (memo) {
            case "CampaignList":
                OrderListBean orderListBean = JSON.parseObject(result, OrderListBean.class);
                if (200 == orderListBean.getCode()) {
                    if (isRefresh) {
                        myDataBeanList.clear();
                    }
                    // Re-enabled on every good page, so load-more works again after a refresh that
                    // follows an end of list.
                    swipeToLoadLayout.setLoadMoreEnabled(true);
                    myDataBeanList.addAll(orderListBean.getData());
                    orderListAdapter.setFootHight(false);
                } else if (page != 1) {
                    // A non-200 answer after page 1 is the end of the list.
                    orderListAdapter.setFootHight(true);
                    swipeToLoadLayout.setLoadMoreEnabled(false);
                }
                // Runs on every CampaignList answer; after a non-200 page 1 the list simply stays
                // as it was.
                orderListAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void failure(String result) {

    }

    @Override
    public void noNetWork() {

    }

    @Override
    public void end(String memo) {
        // Both are cleared because end cannot tell whether a refresh or a load-more started the
        // request.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onLoadMore() {
        // Example: from page 1 a pull-up asks for page 2 and appends its rows; if page 2 is not
        // 200, load-more is turned off and the next refresh resets page to 1.
        page++;
        isRefresh = false;
        presenter.myCampaign(String.valueOf(page));
    }

    @Override
    public void onRefresh() {
        page = 1;
        isRefresh = true;
        presenter.myCampaign(String.valueOf(page));
    }
}

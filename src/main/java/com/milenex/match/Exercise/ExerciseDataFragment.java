/*
 * Lists one category of campaigns in a paged, pull-to-refresh tab and opens ExerciseDetailActivity
 * for a tapped card. The tab's position is read from the fragment arguments once and sent both as
 * the category and as the tag in the memo, so success accepts only answers for this tab and its
 * current page. onRefresh and onLoadMore set page and isRefresh before calling the presenter;
 * success replaces or appends rows, and end stops the spinners.
 */
package com.milenex.match.Exercise;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.milenex.match.Adapter.ExerciseListAdapter;
import com.milenex.match.Bean.CampaignListBean;
import com.milenex.match.Http.HttpView;
import com.milenex.match.Http.Presenter;
import com.milenex.match.Http.PresenterImpl;
import com.milenex.match.Listener.MyOnitemClicklistener;
import com.milenex.match.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One campaign tab of ExerciseFragment, page by page. The "position" argument is the category id,
 * or -1 for the first tab; it comes back in the memo "CampaignList@position@page".
 */
public class ExerciseDataFragment extends Fragment implements HttpView, OnRefreshListener, OnLoadMoreListener {
    private SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Rows shown by the adapter; changed in place by success before notifyDataSetChanged.
     */
    private List<CampaignListBean.DataBean> myDataBeanList = new ArrayList<>();
    private ExerciseListAdapter exerciseListAdapter;
    private Presenter presenter;
    /**
     * Category id from the "position" argument, and part of the memo this tab matches.
     */
    private int position;
    /**
     * True while page 1 is requested, so the answer replaces the rows instead of appending.
     */
    private boolean isRefresh = true;
    private int page = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exercise_data, container, false);
        // The fragment must be created with arguments; getArguments returns null otherwise and
        // this line throws. A missing "position" key reads as 0.
        position = getArguments().getInt("position");
        swipeToLoadLayout = view.findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        RecyclerView campaignList = view.findViewById(R.id.swipe_target);
        campaignList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Both the "detail" and "signUp" taps come here; only the campaign id is passed on.
        exerciseListAdapter = new ExerciseListAdapter(getActivity(), myDataBeanList, new MyOnitemClicklistener() {
            @Override
            public void onItemClick(int pos, String id, String type) {
                // "detail" and "signUp" both open the campaign: its sign-up needs the prices
                // chosen there.
                Intent intent = new Intent(getActivity(), ExerciseDetailActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
            }
        });
        campaignList.setAdapter(exerciseListAdapter);
        presenter = new PresenterImpl(this, getActivity());
        // position goes in twice, as the category and as the tag echoed in the memo.
        presenter.campaignList(position, page, position);
        return view;
    }

    @Override
    public void success(String result, String memo) {
        // Example: the first tab on page 2 accepts only "CampaignList@-1@2"; an answer for page 1
        // arriving after the user has pulled up to page 2 no longer matches and is dropped.
        if (("CampaignList@" + position + "@" + page).equals(memo)) {
            CampaignListBean campaignListBean = JSON.parseObject(result, CampaignListBean.class);
            // A non-200 page 1 changes nothing but still redraws below.
            if (200 == campaignListBean.getCode()) {
                if (isRefresh) {
                    myDataBeanList.clear();
                }
                // Turned back on for each good page, undoing an earlier end of list after a
                // refresh.
                swipeToLoadLayout.setLoadMoreEnabled(true);
                myDataBeanList.addAll(campaignListBean.getData());
                exerciseListAdapter.setFootHight(false);
            } else if (page != 1) {
                // A non-200 answer after page 1 is the end of the list.
                exerciseListAdapter.setFootHight(true);
                swipeToLoadLayout.setLoadMoreEnabled(false);
            }
            // Redraws after a good page or the end-of-list footer change.
            exerciseListAdapter.notifyDataSetChanged();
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
        // Both spinners are stopped since end does not know which gesture started the request.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onLoadMore() {
        // Load-more moves to the next page and appends; the memo check above then expects this new
        // page number.
        page++;
        isRefresh = false;
        presenter.campaignList(position, page, position);
    }

    @Override
    public void onRefresh() {
        // A refresh restarts at page 1 and will clear the list when the answer arrives.
        page = 1;
        isRefresh = true;
        presenter.campaignList(position, page, position);
    }
}

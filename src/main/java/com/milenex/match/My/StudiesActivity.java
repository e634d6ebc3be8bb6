/*
 * Lists the students bound to the account beneath a fixed "add" row, and reloads them on every
 * resume and on pull-to-refresh. Swiping a row open reveals a delete button that unbinds that
 * student. The presenter answers through success with a what tag: "my_students" replaces the list,
 * and "unbindstudents" toasts the server message. The set sets holds the rows currently swiped
 * open, so opening another row or starting a scroll closes them. Network errors and failures show
 * a retry layout, and end stops the refresh spinner.
 */
package com.milenex.match.My;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.alibaba.fastjson.JSON;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.milenex.match.BaseActivity;
import com.milenex.match.Bean.BindStudentBean;
import com.milenex.match.Bean.UnBindBean;
import com.milenex.match.Http.HttpView;
import com.milenex.match.Http.Presenter;
import com.milenex.match.Http.PresenterImpl;
import com.milenex.match.R;
import com.milenex.match.Utils.ToastUtil;
import com.milenex.match.Utils.Utils;
import com.milenex.match.View.SwipeListLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 我的学习
 */
public class StudiesActivity extends BaseActivity implements HttpView, OnRefreshListener {
    @Nullable
    @BindView(R.id.swipe_target)
    ListView studentList;

    @Nullable
    @BindView(R.id.errorWoekLayout)
    LinearLayout errorWoekLayout;
    @Nullable
    @BindView(R.id.errorStudyLayout)
    LinearLayout errorStudyLayout;
    @Nullable
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    private Presenter presenter;

    /**
     * Holds the rows whose swipe layout is open. Both the scroll listener and
     * MyOnSlipStatusListener close these rows and remove them from the set.
     */
    private Set<SwipeListLayout> sets = new HashSet<>();

    /**
     * Holds the students shown from adapter row 1 onward, since row 0 is always the add row.
     */
    private List<BindStudentBean.DataBean> myDataBeanList = new ArrayList<>();

    private ListAdapter listAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study);
        ButterKnife.bind(this);
        presenter = new PresenterImpl(this, this);
        // Only pull-to-refresh is used, and loading more is switched off, so the whole list comes
        // from one request.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(this);
        listAdapter = new ListAdapter();
        studentList.setAdapter(listAdapter);
        studentList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Open rows close as soon as the user starts dragging the list with a finger.
                if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
                    if (sets.size() > 0) {
                        //在滑动的时候全部都关闭
                        for (SwipeListLayout layout : sets) {
                            layout.setStatus(SwipeListLayout.Status.Close, true);
                            sets.remove(layout);
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    private void loadData() {
        presenter.getStudent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because loading happens on every resume, coming back from the bind screen shows newly
        // bound students.
        loadData();
    }

    @SuppressWarnings("ConstantConditions")
    @OnClick({R.id.back, R.id.errorWoekLayout, R.id.errorStudyLayout})
    @Optional
    public void onClick(View view) {
        if (!Utils.isFastClick()){
            switch (view.getId()) {
                case R.id.back:
                    finish();
                    break;
                // Each retry layout reloads and then hides itself; a new error shows it again
                // through the callbacks.
                case R.id.errorWoekLayout:
                    loadData();
                    errorWoekLayout.setVisibility(View.GONE);
                    break;
                case R.id.errorStudyLayout:
                    loadData();
                    errorStudyLayout.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @Override
    public void noNetWork() {
        // The network-error layout is shown; tapping it retries the load.
        errorWoekLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void success(String result, String what) {
        // The what tag names the request that produced the result, and an unknown tag is ignored.
        switch (what) {
            case "unbindstudents":
                UnBindBean unBindBean = JSON.parseObject(result, UnBindBean.class);
                // A non-200 unbind reply shows nothing. The row was already removed locally when
                // delete was tapped.
                if (200 == unBindBean.getCode()) {
                    ToastUtil.showToast(this, unBindBean.getMsg(), Toast.LENGTH_SHORT);
                }
                break;
            case "my_students":
                BindStudentBean bindStudentBean = JSON.parseObject(result, BindStudentBean.class);
                if (200 == bindStudentBean.getCode()) {
                    List<BindStudentBean.DataBean> data = bindStudentBean.getData();
                    // The list is cleared before the size check, so a reply with no students
                    // removes the rows shown before.
                    myDataBeanList.clear();
                    // A null data list throws here. An empty one shows the empty layout and tells
                    // the list that its old rows are gone.
                    if (data.size() > 0) {
                        myDataBeanList.addAll(data);
                        listAdapter.notifyDataSetChanged();
                    } else {
                        errorStudyLayout.setVisibility(View.VISIBLE);
                        listAdapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtil.showToast(this, bindStudentBean.getMsg(), Toast.LENGTH_SHORT);
                }
                break;
        }

    }

    @Override
    public void failure(String result) {
        // A failure shows the same retry layout as noNetWork.
        errorWoekLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void end(String result) {
        // Stops both the refresh and the load-more indicators once the request has ended.
        stopLoad();
    }

    /**
     * Row 0 is the add-student entry, and rows 1 to n show myDataBeanList entries 0 to n-1. With
     * two students, getCount returns 3.
     */
    class ListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return myDataBeanList.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            return myDataBeanList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view;
            // Every call inflates a new row and ignores convertView, so each row gets fresh
            // listeners bound to its own position.
            if (position == 0) {
                view = LayoutInflater.from(StudiesActivity.this).inflate(R.layout.item_bind_dtudy, null);
                LinearLayout bind = view.findViewById(R.id.addPeople);
                bind.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Returning from BindMainActivity runs onResume, which reloads the list.
                        Intent intent = new Intent(StudiesActivity.this, BindMainActivity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                    }
                });
            } else {
                view = LayoutInflater.from(StudiesActivity.this).inflate(R.layout.slip_list_item, null);
                TextView stuName = view.findViewById(R.id.stuName);
                TextView num = view.findViewById(R.id.num);
                TextView myClass = view.findViewById(R.id.myClass);
                // The position is shifted by one for the add row, so position 1 shows the first
                // student.
                stuName.setText(myDataBeanList.get(position - 1).getName());
                num.setText(myDataBeanList.get(position - 1).getNumber());
                myClass.setText(myDataBeanList.get(position - 1).getClass_text());

                final SwipeListLayout sll_main = (SwipeListLayout) view.findViewById(R.id.sll_main);
                LinearLayout delete = view.findViewById(R.id.delete);
                // Each row gets its own listener that holds its swipe layout, so the listener can
                // add that layout to sets or remove it.
                sll_main.setOnSwipeStatusListener(new MyOnSlipStatusListener(sll_main));
                //给删除按钮设置点击
                delete.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        //删除条目
                        presenter.unBindStudent(String.valueOf(myDataBeanList.get(position-1).getStudent_id()));
                        sll_main.setStatus(SwipeListLayout.Status.Close, true);
                        myDataBeanList.remove(position-1);
                        listAdapter.notifyDataSetChanged();
                    }
                });
            }
            return view;
        }
    }

    /**
     * When a row opens, it closes the rows already in sets and drops them, then adds its own
     * layout. Any other status removes the layout.
     */
    class MyOnSlipStatusListener implements SwipeListLayout.OnSwipeStatusListener {

        private SwipeListLayout slipListLayout;

        public MyOnSlipStatusListener(SwipeListLayout slipListLayout) {
            this.slipListLayout = slipListLayout;
        }

        @Override
        public void onStatusChanged(SwipeListLayout.Status status) {
            if (status == SwipeListLayout.Status.Open) {
                //若有其他的item的状态为Open，则Close，然后移除
                if (sets.size() > 0) {
                    for (SwipeListLayout s : sets) {
                        s.setStatus(SwipeListLayout.Status.Close, true);
                        sets.remove(s);
                    }
                }
                sets.add(slipListLayout);
            } else {
                // Removing the layout on any non-open status keeps sets limited to rows that are
                // still open.
                if (sets.contains(slipListLayout))
                    sets.remove(slipListLayout);
            }
        }

        @Override
        public void onStartCloseAnimation() {

        }

        @Override
        public void onStartOpenAnimation() {

        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh sends the same student request, and end then stops the spinner.
        loadData();
    }

    /**
     * Called from end, so the indicator stops whether the request came from a refresh, a resume or
     * a retry tap.
     */
    private void stopLoad() {
        swipeToLoadLayout.setLoadingMore(false);
        swipeToLoadLayout.setRefreshing(false);
    }
}

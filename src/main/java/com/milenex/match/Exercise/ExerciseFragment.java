/*
 * Shows a swipeable set of exercise pages with a horizontal strip of titles kept in step with
 * them. onCreateView builds one fixed first page and links title taps to page changes and page
 * changes to the highlighted title. After a 300 ms delay it asks the presenter for the categories
 * of the current business id. The presenter answers through success with the tag "category". On
 * code 200 the titles and every page after the first are replaced, with one page per category
 * carrying that category's id. The lists handed to both adapters are changed in place and then the
 * adapters are notified.
 */
package com.milenex.match.Exercise;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.milenex.match.Adapter.JazzyAdapter;
import com.milenex.match.Adapter.RvCustomTitleAdapter;
import com.milenex.match.Application.CoreApplication;
import com.milenex.match.Bean.CategoryResultBean;
import com.milenex.match.Http.HttpView;
import com.milenex.match.Http.Presenter;
import com.milenex.match.Http.PresenterImpl;
import com.milenex.match.Listener.CustomTitleChickListener;
import com.milenex.match.R;

import java.util.ArrayList;
import java.util.List;

public class ExerciseFragment extends Fragment implements HttpView {

    private List<Fragment> fragmentList = new ArrayList<>();
    @Nullable
    @BindView(R.id.rv_include_unit_title)
    RecyclerView rv_include_unit_title;

    @Nullable
    @BindView(R.id.swipe_target)
    ViewPager viewPager;

    private Presenter presenter;
    private ExerciseDataFragment exerciseDataFragment;
    private JazzyAdapter pagerAdapter;
    private RvCustomTitleAdapter rvCustomTitleAdapter;
    private List<CategoryResultBean.DataBean> dataBeans = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exercise, container, false);
            ButterKnife.bind(this, view);
        presenter = new PresenterImpl(this, getActivity());

        // A view made again (back from the back stack) starts a new set of pages.
        fragmentList.clear();
        exerciseDataFragment = new ExerciseDataFragment();
        Bundle buddle = new Bundle();
        // The fixed first page gets -1 under "position", where each category page later gets its
        // category id under the same key.
        buddle.putInt("position", -1);
        exerciseDataFragment.setArguments(buddle);
        fragmentList.add(exerciseDataFragment);
        pagerAdapter = new JazzyAdapter(getChildFragmentManager(), fragmentList);
        viewPager.setAdapter(pagerAdapter);
        // A tap moves the pager to whatever index the title adapter reports.
        rvCustomTitleAdapter = new RvCustomTitleAdapter(dataBeans, getActivity(), new CustomTitleChickListener() {
            @Override
            public void customTitleChickListener(String title, int id, int index) {
                viewPager.setCurrentItem(index);
            }
        });
        /**
         * 切换unit的联动标题
         */
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selecting a page highlights the title at the same position and scrolls the strip
                // to it, so swiping and tapping keep both views in step.
                rvCustomTitleAdapter.setSelection(position);
                rv_include_unit_title.smoothScrollToPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        rv_include_unit_title.setAdapter(rvCustomTitleAdapter);
        LinearLayoutManager titleLayoutManager = new LinearLayoutManager(getActivity());
        titleLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_include_unit_title.setLayoutManager(titleLayoutManager);
        // The request runs on the UI thread 300 ms after the view is built, through the title
        // list's own message queue.
        rv_include_unit_title.postDelayed(new Runnable() {
            @Override
            public void run() {
                GetCategoryData();
            }
        }, 300);
        return view;
    }

    public void GetCategoryData() {
        // The business id is kept as a string and parsed here, so a non-numeric value throws
        // NumberFormatException.
        presenter.category(Integer.parseInt(CoreApplication.getInstance().getBusinessId()));
    }

    /**
     * This callback, failure and end do nothing, so a failed request leaves only the fixed first
     * page.
     */
    @Override
    public void noNetWork() {

    }

    @Override
    public void success(String info, String tag) {
        // Only the "category" tag is handled, and any code other than 200 leaves the current
        // titles and pages as they are.
        if ("category".equals(tag)) {
            CategoryResultBean categoryResultBean = JSON.parseObject(info, CategoryResultBean.class);
            switch (categoryResultBean.getCode()) {
                case 200:
                    List<CategoryResultBean.DataBean> data = categoryResultBean.getData();
                    // The titles and the category pages after the first are replaced.
                    dataBeans.clear();
                    // Clearing the sublist removes indices 1 to the end and keeps the fixed page
                    // at index 0, so 4 pages become 1. With just one page the range is empty and
                    // nothing is removed.
                    fragmentList.subList(1, fragmentList.size()).clear();
                    dataBeans.addAll(data);
                    rvCustomTitleAdapter.notifyDataSetChanged();
                    for (int i =0 ;i <data.size();i++){
                        exerciseDataFragment = new ExerciseDataFragment();
                        Bundle buddle = new Bundle();
                        buddle.putInt("position", data.get(i).getId());
                        exerciseDataFragment.setArguments(buddle);
                        fragmentList.add(exerciseDataFragment);
                        pagerAdapter.notifyDataSetChanged();
                    }
                    // Every page is kept alive off screen, counting the fixed one: 3 categories
                    // give 4 pages and a limit of 4.
                    viewPager.setOffscreenPageLimit(data.size() + 1);
                    break;
            }
        }
    }

    @Override
    public void failure(String eMsg) {

    }

    @Override
    public void end(String tag) {

    }
}

package com.milenex.match.Exercise;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.milenex.match.AppTest;
import com.milenex.match.Application.CoreApplication;
import com.milenex.match.Main.MainActivity;
import com.milenex.match.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * Opens the campaign tab for region 1 and checks its three category tabs and their pages. The
 * first page grows from four items to five when the next page loads. The third tab switches the
 * pager and lists one campaign, and tapping that campaign opens its detail by id. The test then
 * detaches and reattaches the fragment to check that the recreated view starts with one page and
 * fills back to three once the tabs load again.
 */
public class ExerciseFragmentTest extends AppTest {

    @Test
    public void tabsListTheRegionsCampaignsPageByPageAndAnItemOpensItsDetail() {
        // The region is set before MainActivity starts, so the lists it loads are for region id 1.
        CoreApplication.getInstance().setBusinessId("1", "石家庄");
        MainActivity main = start(MainActivity.class);
        tap(main.findViewById(R.id.activity));
        ExerciseFragment exercise = fragment(main, ExerciseFragment.class);
        RecyclerView titles = exercise.getView().findViewById(R.id.rv_include_unit_title);
        waitFor("the category tabs", () -> titles.getAdapter().getItemCount() == 3);
        ViewPager pager = exercise.getView().findViewById(R.id.swipe_target);
        assertEquals(3, pager.getAdapter().getCount());

        ExerciseDataFragment all = (ExerciseDataFragment) exercise.getChildFragmentManager().getFragments().get(0);
        RecyclerView list = all.getView().findViewById(R.id.swipe_target);
        // The first page holds four items, and onLoadMore fetches the next page, which adds one to
        // make five.
        waitFor("the first page", () -> list.getAdapter().getItemCount() == 4);
        all.onLoadMore();
        waitFor("the end of the list", () -> list.getAdapter().getItemCount() == 5);

        tap(titles.getChildAt(2).findViewById(R.id.titleLayout));
        assertEquals(2, pager.getCurrentItem());
        // getItem on the pager's adapter gives the fragment for tab 2, whose view must already
        // exist for the lookup below.
        ExerciseDataFragment study = (ExerciseDataFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(2);
        RecyclerView studyList = study.getView().findViewById(R.id.swipe_target);
        waitFor("the 研学 page", () -> studyList.getAdapter().getItemCount() == 1 && studyList.getChildCount() == 1);
        assertEquals("赵州桥文化研学一日", text(studyList.getChildAt(0), R.id.title));
        tap(studyList.getChildAt(0).findViewById(R.id.activity_item_root));
        assertEquals("2", started(main, ExerciseDetailActivity.class).getIntent().getStringExtra("id"));

        // Back from the back stack: the view is made again, with one set of pages.
        main.getSupportFragmentManager().beginTransaction().detach(exercise).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(exercise).commitNow();
        ViewPager again = exercise.getView().findViewById(R.id.swipe_target);
        // Before the tabs reload, the new adapter holds a single page; the wait below needs both
        // adapters to reach three.
        assertEquals(1, again.getAdapter().getCount());
        later();
        waitFor("the category pages again", () -> ((RecyclerView) exercise.getView().findViewById(R.id.rv_include_unit_title)).getAdapter().getItemCount() == 3
                && again.getAdapter().getCount() == 3);
    }
}

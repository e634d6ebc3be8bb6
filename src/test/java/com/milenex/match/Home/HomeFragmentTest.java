/*
 * Drives the home page inside MainActivity against the test server, covering feed paging, the
 * error layout's retry, region switching, and what banner slides, notices and adverts open. Three
 * static helpers read the current feed list, an item's title, and the url extra of the last
 * WebViewActivity that MainActivity started. Each test starts MainActivity afresh and waits for
 * the first feed page before it reads or taps anything.
 */
package com.milenex.match.Home;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.lany.banner.BannerView;
import com.milenex.match.AppTest;
import com.milenex.match.Application.CoreApplication;
import com.milenex.match.Exercise.ExerciseFragment;
import com.milenex.match.Login.LoginActivity;
import com.milenex.match.Main.MainActivity;
import com.milenex.match.My.BindMainActivity;
import com.milenex.match.R;
import com.milenex.match.View.MarqueeView;
import com.milenex.match.WebView.WebViewActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeFragmentTest extends AppTest {

    /** The feed list, there once the skeleton that covers the home page until the first answer is gone. */
    static ListView feed(MainActivity main) {
        // Looks the list up again on every call, so a waiting condition that calls it sees the
        // list present at that moment.
        return page(main, HomeFragment.class).findViewById(R.id.informationList);
    }

    static String title(ListView feed, int position) {
        // Builds a fresh item view from the adapter instead of reading an on-screen child, so rows
        // below the visible area can be read too; the title is the text of R.id.content.
        return text(feed.getAdapter().getView(position, null, feed), R.id.content);
    }

    static String openedUrl(MainActivity main) {
        // Gives the url extra of the WebViewActivity that main started.
        return startedIntent(main, WebViewActivity.class).getStringExtra("url");
    }

    @Test
    public void feedLoadsPageByPageAndTheErrorLayoutRetries() {
        MainActivity main = start(MainActivity.class);
        View home = page(main, HomeFragment.class);
        waitFor("the first page: four articles and an advert", () -> feed(main).getAdapter().getCount() == 5);
        ListView feed = feed(main);
        // The default region's name is on the region button before any pick is made.
        assertEquals("石家庄", text(home, R.id.changeFarm));
        assertEquals("春季朗诵大赛报名开始", title(feed, 0));
        MarqueeView notices = home.findViewById(R.id.marqueeView);
        assertEquals("春季朗诵大赛开始报名", ((TextView) notices.getChildAt(0)).getText().toString());
        assertEquals(2, notices.getChildCount());
        // The default region's first answer brings three activity tiles.
        assertEquals(3, ((GridView) home.findViewById(R.id.activities)).getAdapter().getCount());

        View swipe = home.findViewById(R.id.swipeToLoadLayout);
        // Pulling with false loads the next page: the count grows from 5 to 9, so the second page
        // adds four rows, and position 5 holds its first article.
        pull(swipe, false);
        waitFor("the second page", () -> feed.getAdapter().getCount() == 9);
        assertEquals("寒假作业检查小技巧", title(feed, 5));
        pull(swipe, false);
        // The third pull adds one row, the footer that says there are no more pages, which brings
        // the count to 10.
        waitFor("the no-more footer", () -> feed.getAdapter().getCount() == 10);

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is saved before it is cleared so it can be put back for the retry; if
        // it stayed null, the tap on the error layout would hit the same failure again.
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        // Pulling with true refreshes from the first page, and with no network that shows the
        // error layout.
        pull(swipe, true);
        waitFor("the error layout", () -> home.findViewById(R.id.errorWoekLayout).getVisibility() == View.VISIBLE);
        shadowOf(cm).setActiveNetworkInfo(network);
        tap(home.findViewById(R.id.errorWoekLayout));
        // The tap hides the error layout before the reload answers, and the reload starts again
        // from page one, so the count falls back to 5.
        assertEquals(View.GONE, home.findViewById(R.id.errorWoekLayout).getVisibility());
        waitFor("the first page again", () -> feed.getAdapter().getCount() == 5);
    }

    @Test
    public void aPickedRegionIsStoredAndReloadsTheTabs() {
        MainActivity main = start(MainActivity.class);
        View home = page(main, HomeFragment.class);
        waitFor("the feed of 石家庄", () -> feed(main).getAdapter().getCount() == 5);
        ListView feed = feed(main);
        later();
        // The exercise page's category list is read as well, because a region pick must reload
        // that tab too.
        RecyclerView categories = page(main, ExerciseFragment.class).findViewById(R.id.rv_include_unit_title);
        waitFor("the categories of 石家庄", () -> categories.getAdapter().getItemCount() == 3);

        tap(home.findViewById(R.id.changeFarm));
        // The request intent is kept so the picker's result can be handed back to main through
        // receiveResult, since Robolectric does not deliver it when the picker finishes.
        Intent request = shadowOf(main).peekNextStartedActivityForResult().intent;
        ChangeCityActivity pick = started(main, ChangeCityActivity.class);
        // layout() lets the region grid create its child views so that they can be counted and
        // tapped.
        layout();
        GridView regions = pick.findViewById(R.id.cityGrid);
        assertEquals(2, regions.getChildCount());
        // Tapping the second region closes the picker at once with result code 100.
        tap(regions.getChildAt(1).findViewById(R.id.city));
        assertTrue(pick.isFinishing());
        assertEquals(100, shadowOf(pick).getResultCode());
        shadowOf(main).receiveResult(request, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());

        assertEquals("广州", text(home, R.id.changeFarm));
        // The picked region's id, 2, becomes the stored business id.
        assertEquals("2", CoreApplication.getInstance().getBusinessId());
        // The first title is checked along with the count, so the rows must come from region 2's
        // answer.
        waitFor("the feed of 广州", () -> feed.getAdapter().getCount() == 3 && "广州市中小学生运动会开幕".equals(title(feed, 0)));
        assertEquals("广州研学营即将开营", ((TextView) ((ViewGroup) home.findViewById(R.id.marqueeView)).getChildAt(0)).getText().toString());
        // The exercise categories drop from three to two, which shows the pick reached the other
        // tab.
        waitFor("the categories of 广州", () -> categories.getAdapter().getItemCount() == 2);
    }

    @Test
    public void bannerNoticeAndAdvertsOpenByTheirJumpTypeAndBindAdvertsNeedALogin() {
        MainActivity main = start(MainActivity.class);
        View home = page(main, HomeFragment.class);
        waitFor("the feed", () -> feed(main).getAdapter().getCount() == 5);
        BannerView banner = home.findViewById(R.id.banner_view);
        tap(slide(banner));
        // The first slide opens an absolute activity url.
        assertEquals("https://app.example/view/activity_detail/index.html?activity_id=2", openedUrl(main));
        ((ViewPager) banner.getChildAt(0)).setCurrentItem(2, false);
        tap(slide(banner));
        // After the pager jumps to item 2 without animation, the slide shown opens a url built
        // from the server's base url and an article id.
        assertEquals(server().url() + "view/article_detail/index.html?article_id=2", openedUrl(main));

        // The first notice opens a WebViewActivity whose url and title both come from that notice.
        tap(((ViewGroup) home.findViewById(R.id.marqueeView)).getChildAt(0));
        Intent notice = startedIntent(main, WebViewActivity.class);
        assertEquals("https://app.example/view/article_detail/index.html?article_id=1", notice.getStringExtra("url"));
        assertEquals("春季朗诵大赛开始报名", notice.getStringExtra("title"));

        tap(home.findViewById(R.id.activityImage));
        // Without a login, the advert image shows a toast and opens the login screen.
        assertEquals("您还没有登录系统", ShadowToast.getTextOfLatestToast());
        started(main, LoginActivity.class);

        login("13920000001");
        CoreApplication.getInstance().setBusinessId("2", "广州");
        // A new MainActivity is started after the login and the switch to region 2, so the home
        // page loads region 2's feed from the start.
        MainActivity guangzhou = start(MainActivity.class);
        waitFor("the feed of 广州", () -> feed(guangzhou).getAdapter().getCount() == 3);
        ListView feed = feed(guangzhou);
        tap(page(guangzhou, HomeFragment.class).findViewById(R.id.activityImage));
        // In region 2 the advert opens the bind screen with bindTag 2.
        assertEquals("2", started(guangzhou, BindMainActivity.class).getIntent().getStringExtra("bindTag"));

        // Tapping the image of the third feed row sends a WXLaunchMiniProgram request, which is
        // read back as the last entry of wechat.
        tap(feed.getAdapter().getView(2, null, feed).findViewById(R.id.img));
        WXLaunchMiniProgram.Req miniProgram = (WXLaunchMiniProgram.Req) wechat.get(wechat.size() - 1);
        // User name, path and mini-program type are compared as one list, so a failure shows all
        // three values.
        assertEquals(Arrays.asList("gh_5f3a8c1e2b7d", "pages/enroll/index", 0),
                Arrays.asList(miniProgram.userName, miniProgram.path, miniProgram.miniprogramType));
    }
}

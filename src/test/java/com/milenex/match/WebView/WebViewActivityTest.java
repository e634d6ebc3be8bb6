package com.milenex.match.WebView;

import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.lany.banner.BannerView;
import com.milenex.match.AppTest;
import com.milenex.match.Home.HomeFragment;
import com.milenex.match.Main.MainActivity;
import com.milenex.match.R;
import com.milenex.match.Splash.LeaderActivity;

import org.junit.Test;

import static com.milenex.match.Home.Screens.page;
import static com.milenex.match.Home.Screens.slide;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class WebViewActivityTest extends AppTest {

    static String title(WebViewActivity web) {
        return ((TextView) web.findViewById(R.id.titleText)).getText().toString();
    }

    static String loaded(WebViewActivity web) {
        return shadowOf((android.webkit.WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    @Test
    public void feedArticlesAndHotEventsOpenTheirPage() {
        MainActivity main = start(MainActivity.class);
        View home = page(main, HomeFragment.class);
        ListView feed = home.findViewById(R.id.informationList);
        waitFor("the feed", () -> feed.getAdapter().getCount() == 5);

        tap(feed.getAdapter().getView(0, null, feed).findViewById(R.id.itemRoot));
        WebViewActivity article = started(main, WebViewActivity.class);
        assertEquals("春季朗诵大赛报名开始", title(article));
        assertEquals("https://app.example/view/article_detail/index.html?article_id=1", loaded(article));

        tap(feed.getAdapter().getView(3, null, feed).findViewById(R.id.newsRoot));
        WebViewActivity ownUrl = started(main, WebViewActivity.class);
        assertEquals("如何陪孩子读古诗", title(ownUrl));
        assertEquals(server().url() + "view/article_detail/index.html?article_id=2", loaded(ownUrl));

        GridView events = home.findViewById(R.id.activities);
        events.performItemClick(events.getAdapter().getView(0, null, events), 0, 0);
        WebViewActivity event = started(main, WebViewActivity.class);
        assertEquals("周末亲子手工课", title(event));
        assertEquals("https://app.example/view/activity_detail/index.html?activity_id=1", loaded(event));
    }

    @Test
    public void anIntroPageOpensItWithoutAUrl() {
        LeaderActivity leader = start(LeaderActivity.class);
        tap(slide((BannerView) leader.findViewById(R.id.banner_view)));
        WebViewActivity web = started(leader, WebViewActivity.class);
        assertNull(loaded(web));
        assertEquals("", title(web));
    }
}

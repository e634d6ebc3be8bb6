/*
 * Checks what WebViewActivity shows when opened from a home feed row, the hot events grid and an
 * intro banner slide: the title in its bar and the address it loads. Feed rows are built straight
 * from the adapter with getView and tapped, rather than found among the list's children. The
 * banner case has no address, so the web view is probed by evaluating script.
 */
package com.milenex.match.WebView;

import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.lany.banner.BannerView;
import com.milenex.match.AppTest;
import com.milenex.match.Home.HomeFragment;
import com.milenex.match.Main.MainActivity;
import com.milenex.match.R;
import com.milenex.match.Splash.LeaderActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class WebViewActivityTest extends AppTest {

    @Test
    public void feedArticlesAndHotEventsOpenTheirPageAndAnIntroPageOpensItWithoutAUrl() {
        MainActivity main = start(MainActivity.class);
        View home = page(main, HomeFragment.class);
        // Five feed rows are awaited. Rows 0 and 3 are used, and their tap targets have different
        // ids, itemRoot and newsRoot.
        waitFor("the feed", () -> ((ListView) home.findViewById(R.id.informationList)).getAdapter().getCount() == 5);
        ListView feed = home.findViewById(R.id.informationList);

        tap(feed.getAdapter().getView(0, null, feed).findViewById(R.id.itemRoot));
        WebViewActivity article = started(main, WebViewActivity.class);
        assertEquals("春季朗诵大赛报名开始", text(article, R.id.titleText));
        // Row 0 loads a fixed https address, while row 3 below loads one under the test server's
        // url.
        assertEquals("https://app.example/view/article_detail/index.html?article_id=1", loadedUrl(article));

        tap(feed.getAdapter().getView(3, null, feed).findViewById(R.id.newsRoot));
        WebViewActivity ownUrl = started(main, WebViewActivity.class);
        assertEquals("如何陪孩子读古诗", text(ownUrl, R.id.titleText));
        assertEquals(server().url() + "view/article_detail/index.html?article_id=2", loadedUrl(ownUrl));

        GridView events = home.findViewById(R.id.activities);
        // performItemClick goes through the grid's own item-click path, here with a fresh view for
        // position 0.
        events.performItemClick(events.getAdapter().getView(0, null, events), 0, 0);
        WebViewActivity event = started(main, WebViewActivity.class);
        assertEquals("周末亲子手工课", text(event, R.id.titleText));
        assertEquals("https://app.example/view/activity_detail/index.html?activity_id=1", loadedUrl(event));

        LeaderActivity leader = start(LeaderActivity.class);
        tap(slide((BannerView) leader.findViewById(R.id.banner_view)));
        WebViewActivity web = started(leader, WebViewActivity.class);
        // A slide opens the page with nothing loaded and an empty title. Evaluating document.title
        // gives null, while Robolectric's shadow still records the script it was given.
        assertNull(loadedUrl(web));
        assertEquals("", text(web, R.id.titleText));
        MyWebView page = web.findViewById(R.id.webView);
        assertNull(page.stringByEvaluatingJavaScriptFromString("document.title"));
        assertEquals("document.title", shadowOf(page).getLastEvaluatedJavascript());
    }
}

/*
 * Drives the news list from the home tab. The test waits for the home page to show its region,
 * opens the news screen and pages through articles by pulling up. It then checks that tapping a
 * row starts WebViewActivity with that article's title and page address.
 */
package com.milenex.match.News;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.milenex.match.Adapter.NewsListAdapter;
import com.milenex.match.AppTest;
import com.milenex.match.Home.HomeFragment;
import com.milenex.match.Main.MainActivity;
import com.milenex.match.R;
import com.milenex.match.WebView.WebViewActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

public class NewsActivityTest extends AppTest {

    @Test
    public void newsPagesThroughTheRegionsArticlesAndOpensOne() {
        MainActivity main = start(MainActivity.class);
        waitFor("the region", () -> "石家庄".equals(text(page(main, HomeFragment.class), R.id.changeFarm)));
        tap(page(main, HomeFragment.class).findViewById(R.id.zxRoot));
        NewsActivity news = started(main, NewsActivity.class);
        RecyclerView list = news.findViewById(R.id.swipe_target);
        // The instanceof check waits out any other adapter the list holds before the articles
        // arrive. A count of 4 is one full first page.
        waitFor("the first page", () -> list.getAdapter() instanceof NewsListAdapter && list.getAdapter().getItemCount() == 4);
        RecyclerView.Adapter articles = list.getAdapter();
        pull(news.findViewById(R.id.swipeToLoadLayout), false);
        assertSame("the articles stay in place while the next page loads", articles, list.getAdapter());
        waitFor("the second page", () -> list.getAdapter() instanceof NewsListAdapter && list.getAdapter().getItemCount() == 5);
        pull(news.findViewById(R.id.swipeToLoadLayout), false);
        // The count runs 4, then 5 when the second page adds one article, then 6 when the no-more
        // footer row joins. Row 4 is therefore the single article of the second page.
        waitFor("the no-more footer", () -> list.getAdapter() instanceof NewsListAdapter && list.getAdapter().getItemCount() == 6);

        assertEquals("桥西区青少年读书节开幕", text(row(list, 4), R.id.content));
        tap(row(list, 4).findViewById(R.id.newsRoot));
        Intent opened = startedIntent(news, WebViewActivity.class);
        assertEquals("桥西区青少年读书节开幕", opened.getStringExtra("title"));
        assertEquals(server().url() + "view/article_detail/index.html?article_id=8", opened.getStringExtra("url"));
    }
}

/*
 * Tests of SearchActivity covering the keyword box, the paged results list with its no-result and
 * network notices, the history tags kept in shared preferences, and the web page a result opens.
 * Two helpers act for the user: search types the words and fires the Done action, and opened taps
 * a result row and returns the intent it started. Each search's words are read back from the
 * stored TAG string, newest first.
 */
package com.milenex.match.Search;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.milenex.match.AppTest;
import com.milenex.match.Home.HomeFragment;
import com.milenex.match.Main.MainActivity;
import com.milenex.match.R;
import com.milenex.match.Utils.Constants.SharedPherenceName;
import com.milenex.match.WebView.WebViewActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SearchActivityTest extends AppTest {

    /**
     * Firing IME_ACTION_DONE through onEditorAction runs the box's editor-action handling just as
     * the keyboard's Done key would.
     */
    static void search(SearchActivity screen, String words) {
        EditText box = screen.findViewById(R.id.searchEdit);
        box.setText(words);
        box.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    /**
     * Returns the intent of the WebViewActivity started by tapping the row at that adapter
     * position.
     */
    static Intent opened(SearchActivity screen, RecyclerView results, int position) {
        tap(row(results, position).findViewById(R.id.searchRoot));
        return startedIntent(screen, WebViewActivity.class);
    }

    @Test
    public void anEmptySearchIsRefusedAndASearchPagesThroughTheResultsOpensOneAndKeepsTheWordsAsTags() {
        SearchActivity empty = start(SearchActivity.class);
        // An empty keyword is refused with a toast. The stored tags stay empty and the tag area
        // stays shown.
        search(empty, "");
        waitFor("the refusal", () -> "请输入关键词".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", prefString(SharedPherenceName.TAG));
        assertEquals(View.VISIBLE, empty.findViewById(R.id.tagRoot).getVisibility());

        MainActivity main = start(MainActivity.class);
        tap(page(main, HomeFragment.class).findViewById(R.id.img_search));
        SearchActivity screen = started(main, SearchActivity.class);
        View notice = screen.findViewById(R.id.errorSearchLayout);
        // 火星 matches nothing, so the notice shows. 年 then fills a page of 4, hides the notice and
        // the tag area, and stores the words newest first, each followed by #####. That gives
        // 年#####火星#####.
        search(screen, "火星");
        waitFor("the no-result notice", () -> notice.getVisibility() == View.VISIBLE);
        search(screen, "年");
        RecyclerView results = screen.findViewById(R.id.swipe_target);
        waitFor("the first page", () -> results.getAdapter().getItemCount() == 4);
        assertEquals(View.GONE, notice.getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.tagRoot).getVisibility());
        assertEquals("年#####火星#####", prefString(SharedPherenceName.TAG));
        pull(screen.findViewById(R.id.swipeToLoadLayout), false);
        waitFor("the second page", () -> results.getAdapter().getItemCount() == 5);

        // Position 0 is an article and position 4, the one result of the second page, is an event.
        // Their addresses differ in folder and in the id parameter, article_id versus activity_id.
        Intent article = opened(screen, results, 0);
        assertEquals("全国青少年阅读周启动", article.getStringExtra("title"));
        assertEquals(server().url() + "view/article_detail/index.html?article_id=4", article.getStringExtra("url"));
        Intent event = opened(screen, results, 4);
        assertEquals("冬季冰雪嘉年华", event.getStringExtra("title"));
        assertEquals(server().url() + "view/activity_detail/index.html?activity_id=3", event.getStringExtra("url"));

        // A third search puts 书法 ahead of the stored words. The next screen builds one tag per
        // stored word, 3 here, in stored order, so child 1 is 年 and tapping it runs that search
        // again.
        SearchActivity again = start(SearchActivity.class);
        search(again, "书法");
        assertEquals("书法#####年#####火星#####", prefString(SharedPherenceName.TAG));
        SearchActivity later = start(SearchActivity.class);
        TagFlowLayout tags = later.findViewById(R.id.flowlayout);
        assertEquals(3, tags.getChildCount());
        assertEquals("年", ((TextView) tags.getChildAt(1)).getText().toString());
        tap(tags.getChildAt(1));
        RecyclerView found = later.findViewById(R.id.swipe_target);
        waitFor("the results of the tag", () -> found.getAdapter().getItemCount() == 4);
    }

    @Test
    public void aSearchWithoutResultsClearsTheEarlierResultsAndAnAnswerClearsTheNetworkError() {
        SearchActivity screen = start(SearchActivity.class);
        View notice = screen.findViewById(R.id.errorSearchLayout);
        View offline = screen.findViewById(R.id.errorWoekLayout);
        RecyclerView results = screen.findViewById(R.id.swipe_target);
        search(screen, "年");
        waitFor("the first page", () -> results.getAdapter().getItemCount() == 4);

        // The active network is removed through Robolectric's ConnectivityManager shadow, so the
        // next search shows the network error. The saved NetworkInfo is put back before searching
        // again.
        ConnectivityManager cm = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        search(screen, "火星");
        waitFor("the network error", () -> offline.getVisibility() == View.VISIBLE);
        shadowOf(cm).setActiveNetworkInfo(network);
        search(screen, "火星");
        // A search without results must hide the earlier network error and empty the adapter
        // rather than keep the four earlier results.
        waitFor("the no-result notice", () -> notice.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, offline.getVisibility());
        assertEquals(0, results.getAdapter().getItemCount());
    }
}

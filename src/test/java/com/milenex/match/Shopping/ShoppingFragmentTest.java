/*
 * Tests the daily poem pages of the study tab: a SuperViewPager of ReadingFragment pages with
 * today as the last item. Helpers read the shown hanzi back into plain strings and flatten the
 * poetry endpoint's nested word arrays the same way, so a page and the server's JSON compare as
 * text. The single test reads today's poem, plays it, shares it to WeChat twice, then walks eleven
 * days back and returns to today. A page rebuilt for today then shares once more.
 */
package com.milenex.match.Shopping;

import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.milenex.match.Adapter.JazzyAdapterNew;
import com.milenex.match.AppTest;
import com.milenex.match.Main.MainActivity;
import com.milenex.match.R;
import com.milenex.match.Utils.Utils;
import com.milenex.match.View.SuperViewPager;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ShoppingFragmentTest extends AppTest {

    /**
     * Joins the text of the hanzi view inside each child of the view with that id, in child order.
     */
    private static String words(View page, int id) {
        StringBuilder text = new StringBuilder();
        ViewGroup line = page.findViewById(id);
        for (int i = 0; i < line.getChildCount(); i++) {
            text.append(((TextView) line.getChildAt(i).findViewById(R.id.hanzi)).getText());
        }
        return text.toString();
    }

    /** The lines that the page shows, row by row. */
    private static String lines(View page) {
        StringBuilder text = new StringBuilder();
        ViewGroup rows = page.findViewById(R.id.content);
        for (int i = 0; i < rows.getChildCount(); i++) {
            text.append(words(rows.getChildAt(i), R.id.contentLayout));
        }
        return text.toString();
    }

    private static String title(JSONObject poem) {
        return words(poem.getJSONObject("data").getJSONArray("title"));
    }

    /**
     * Recurses into nested arrays. A poem's content, a list of lines each made of words, therefore
     * flattens to one string just like a title.
     */
    private static String words(JSONArray words) {
        StringBuilder text = new StringBuilder();
        for (Object word : words) {
            text.append(word instanceof JSONArray ? words((JSONArray) word) : ((JSONObject) word).getString("word"));
        }
        return text.toString();
    }

    /**
     * Asks the adapter for the fragment at the current item, so it follows every page turn.
     */
    private static ReadingFragment current(SuperViewPager pager) {
        return (ReadingFragment) ((JazzyAdapterNew) pager.getAdapter()).getItem(pager.getCurrentItem());
    }

    /**
     * Waits until the shopping container of the current page has at least one child, which the
     * test takes as the day's poem being drawn.
     */
    private static View dayPage(SuperViewPager pager) {
        View page = current(pager).getView();
        later();
        waitFor("the day's poem", () -> ((ViewGroup) page.findViewById(R.id.shopping)).getChildCount() > 0);
        return page;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theDailyPoemReadsPlaysTurnsAndShares() throws Exception {
        MainActivity main = start(MainActivity.class);
        tap(main.findViewById(R.id.study));
        ShoppingFragment tab = fragment(main, ShoppingFragment.class);
        SuperViewPager pager = tab.getViewPager();
        // The pager opens on its last item, today.
        assertEquals(pager.getAdapter().getCount() - 1, pager.getCurrentItem());
        View today = dayPage(pager);
        onlyTheAppReaches(ReadingFragment.WXCodeReceiver.class);
        JSONObject poem = post(null, "poetry?date=" + Utils.AddDay(0), "");
        assertEquals(title(poem), words(today, R.id.shopping));
        assertEquals("读诗第" + poem.getJSONObject("data").getIntValue("days") + "天", text(tab.getView(), R.id.lastDays));

        tap(today.findViewById(R.id.playBtn));
        // The player is read by reflection from the private mMediaPlayer field of the current
        // page's fragment.
        Field player = ReadingFragment.class.getDeclaredField("mMediaPlayer");
        player.setAccessible(true);
        assertTrue(((MediaPlayer) player.get(current(pager))).isPlaying());

        // Each share adds 2 to the WeChat record. The size is 2 after the first share and 4 after
        // the second, and the final share brings it to 6.
        for (int share = 1; share <= 2; share++) {
            tap(today.findViewById(R.id.shareBtn));
            ShadowDialog.getLatestDialog().findViewById(R.id.shareToWXFriend).performClick();
            wechatAuthorizes("read" + share);
            assertTrue(sharedImage().length > 0);
            settle();
            assertEquals(2 * share, wechat.size());
            later();
        }

        tap(today.findViewById(R.id.lastBtn));
        assertEquals(pager.getAdapter().getCount() - 2, pager.getCurrentItem());
        // The day title shows only the third dash-separated part of the date Utils.AddDay gives.
        assertEquals(Utils.AddDay(-1).split("-")[2], text(tab.getView(), R.id.dayTitle));
        View yesterday = dayPage(pager);
        assertEquals(title(post(null, "poetry?date=" + Utils.AddDay(-1), "")), words(yesterday, R.id.shopping));

        // Eleven days back, past the pages kept alive, each day's lines whole (short or long), then back to today.
        for (int back = 1; back <= 11; back++) {
            // Each step compares the page's lines with the content the server gives for that day.
            // At back 11 the test taps next instead of last, so the loop ends on day -10, and the
            // ten next taps that follow return to today.
            View page = dayPage(pager);
            assertEquals(words(post(null, "poetry?date=" + Utils.AddDay(-back), "").getJSONObject("data").getJSONArray("content")), lines(page));
            tap(page.findViewById(back < 11 ? R.id.lastBtn : R.id.nextBtn));
        }
        for (int back = 10; back >= 1; back--) {
            tap(current(pager).getView().findViewById(R.id.nextBtn));
        }
        assertEquals(pager.getAdapter().getCount() - 1, pager.getCurrentItem());
        assertEquals(Utils.AddDay(0).split("-")[2], text(tab.getView(), R.id.dayTitle));

        // Today's page, made anew, shares once.
        View again = dayPage(pager);
        tap(again.findViewById(R.id.shareBtn));
        ShadowDialog.getLatestDialog().findViewById(R.id.shareToWXFriend).performClick();
        wechatAuthorizes("read3");
        assertTrue(sharedImage().length > 0);
        settle();
        assertEquals(6, wechat.size());
    }
}

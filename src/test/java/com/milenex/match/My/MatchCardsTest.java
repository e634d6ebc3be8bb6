/*
 * Checks how the match cards on the "my" page change as one student's entries move from new to
 * paid, and what the page shows for a business without notices. The helpers reopen the my tab
 * under a business id and wait until the pager holds the expected number of cards before a test
 * reads them. Payment is simulated on the server between two loads of the same page, so the second
 * load sees the paid state.
 */
package com.milenex.match.My;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.milenex.match.Adapter.ExericsePagerAdapter;
import com.milenex.match.Application.CoreApplication;
import com.milenex.match.Main.MainActivity;
import com.milenex.match.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The match cards on the "my" page: one card per match notice of the bound students. */
public class MatchCardsTest extends MyTest {
    /**
     * Set by myPage, so intents can be read from the most recently opened main screen.
     */
    private MainActivity main;

    private View myPage(String business) {
        // The business id is set before myTab, so the page opens under this business.
        CoreApplication.getInstance().setBusinessId(business, "");
        main = myTab();
        return page(main, MyFragment.class);
    }

    private ViewPager cards(int count) {
        ViewPager pager = myPage("1").findViewById(R.id.matchPager);
        // Visibility alone could pass before the cards arrive, so the test also waits for the
        // adapter count before card() indexes into it.
        waitFor("the match cards", () -> pager.getVisibility() == View.VISIBLE && pager.getAdapter() != null
                && pager.getAdapter().getCount() == count);
        return pager;
    }

    private static View card(ViewPager pager, int index) {
        // The card is read from the adapter's own view list by index, so it need not be the
        // pager's current page to be tapped.
        return ((ExericsePagerAdapter) pager.getAdapter()).getViewList().get(index).findViewById(R.id.nosignrootlayout);
    }

    @Test
    public void aNewNoticeOpensThePosterPaidOnesTheSessionPickOrTheReceiptAndNoNoticeShowsTheAdvert() {
        loginWithStudent("13950000001", "卡片甲");
        View first = card(cards(2), 0);
        assertEquals("恭喜 卡片甲同学", text(first, R.id.name));
        assertEquals("成功晋级 春季少儿朗诵大赛", text(first, R.id.title));
        tap(first);
        Intent poster = startedIntent(main, PromotionActivity.class);
        assertEquals(entry("13950000001", 1), poster.getIntExtra("activityId", 0));
        assertEquals("春季少儿朗诵大赛", poster.getStringExtra("title"));

        // After both entries are paid, the same two cards change target. Match 1, paid with a
        // session, leads to the receipt for its order number. Match 2, paid with only a postal
        // address, leads to the session pick with statue 1.
        String signedUp = paidOrder(entry("13950000001", 1), "sku_id=11");
        paidOrder(entry("13950000001", 2), "consignee=王&phone=13950000001&address=长安路1号");
        ViewPager pager = cards(2);
        tap(card(pager, 0));
        assertEquals(signedUp, startedIntent(main, SignUpMatchActivityResult.class).getStringExtra("orderNo"));
        tap(card(pager, 1));
        Intent pick = startedIntent(main, SignUpMatchActivity.class);
        assertEquals(entry("13950000001", 2), pick.getIntExtra("activityId", 0));
        assertEquals(1, pick.getIntExtra("statue", 0));

        // Under business "2" this student has no cards, so the pager is gone and the advert image
        // gets its click listener.
        View my = myPage("2");
        View advert = my.findViewById(R.id.img);
        waitFor("the advert", () -> advert.getVisibility() == View.VISIBLE && advert.hasOnClickListeners());
        assertEquals(View.GONE, my.findViewById(R.id.matchPager).getVisibility());
    }
}

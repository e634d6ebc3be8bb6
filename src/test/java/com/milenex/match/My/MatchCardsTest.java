package com.milenex.match.My;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.milenex.match.Adapter.ExericsePagerAdapter;
import com.milenex.match.Application.CoreApplication;
import com.milenex.match.Main.MainActivity;
import com.milenex.match.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The match cards on the "my" page: one card per match notice of the bound students. */
public class MatchCardsTest extends MatchSteps {
    private MainActivity main;

    private ViewPager cards(String business, int count) {
        CoreApplication.getInstance().setBusinessId(business, "");
        main = start(MainActivity.class);
        tap(main.findViewById(R.id.my));
        ViewPager pager = main.findViewById(R.id.matchPager);
        waitFor("the match cards", () -> pager.getVisibility() == View.VISIBLE && pager.getAdapter() != null
                && pager.getAdapter().getCount() == count);
        return pager;
    }

    private static View card(ViewPager pager, int index) {
        return ((ExericsePagerAdapter) pager.getAdapter()).getViewList().get(index).findViewById(R.id.nosignrootlayout);
    }

    @Test
    public void aNewNoticeOpensThePoster() {
        loginWithStudent("13950000001", "卡片甲");
        View first = card(cards("1", 2), 0);
        assertEquals("恭喜 卡片甲同学", ((TextView) first.findViewById(R.id.name)).getText().toString());
        assertEquals("成功晋级 春季少儿朗诵大赛", ((TextView) first.findViewById(R.id.title)).getText().toString());

        tap(first);
        Intent poster = shadowOf(main).getNextStartedActivity();
        assertEquals(PromotionActivity.class.getName(), poster.getComponent().getClassName());
        assertEquals(entry("13950000001", 1), poster.getIntExtra("activityId", 0));
        assertEquals("春季少儿朗诵大赛", poster.getStringExtra("title"));
    }

    @Test
    public void paidNoticesOpenTheSessionPickOrTheReceipt() {
        loginWithStudent("13950000002", "卡片乙");
        String signedUp = paidOrder(entry("13950000002", 1), "sku_id=11");
        paidOrder(entry("13950000002", 2), "consignee=王&phone=13950000002&address=长安路1号");
        ViewPager pager = cards("1", 2);

        tap(card(pager, 0));
        Intent receipt = shadowOf(main).getNextStartedActivity();
        assertEquals(SignUpMatchActivityResult.class.getName(), receipt.getComponent().getClassName());
        assertEquals(signedUp, receipt.getStringExtra("orderNo"));

        tap(card(pager, 1));
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(SignUpMatchActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals(entry("13950000002", 2), pick.getIntExtra("activityId", 0));
        assertEquals(1, pick.getIntExtra("statue", 0));
    }

    @Test
    public void noNoticeShowsTheAdvert() {
        loginWithStudent("13950000003", "卡片丙");
        CoreApplication.getInstance().setBusinessId("2", "");
        main = start(MainActivity.class);
        tap(main.findViewById(R.id.my));
        View my = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MyFragment).findFirst().get().getView();
        View advert = my.findViewById(R.id.img);
        waitFor("the advert", () -> advert.getVisibility() == View.VISIBLE && advert.hasOnClickListeners());
        assertEquals(View.GONE, my.findViewById(R.id.matchPager).getVisibility());
    }
}

/*
 * Checks the sign-up receipt screen, which is given only an order number. For an order that was
 * placed but not paid, it shows the server's message as a toast and leaves the title empty. For a
 * paid order in match 1 with session 13, it shows the match, student, session time and place, and
 * submit returns to the main screen.
 */
package com.milenex.match.My;

import android.content.Intent;

import com.milenex.match.Main.MainActivity;
import com.milenex.match.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class SignUpMatchActivityResultTest extends MyTest {

    private static SignUpMatchActivityResult receipt(String orderNo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignUpMatchActivityResult.class).putExtra("orderNo", orderNo);
        return Robolectric.buildActivity(SignUpMatchActivityResult.class, intent).setup().get();
    }

    @Test
    public void anUnpaidOrderShowsTheServerMessageAPaidOneItsSessionAndLeadsHome() {
        loginWithStudent("13950000031", "回执甲");
        // The order is made straight through the API and, unlike paidOrder, never paid, which
        // gives the refused case.
        String unpaid = post(token(), "personal/make_order", "activity_student_id=" + entry("13950000031", 2)
                + "&price_ids=&is_post=1&consignee=王&phone=13950000031&address=长安路1号").getJSONObject("data").getString("order_no");
        SignUpMatchActivityResult refused = receipt(unpaid);
        waitFor("the message", () -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(refused, R.id.title));

        // sku_id 13 is the session whose time and venue are asserted below.
        SignUpMatchActivityResult screen = receipt(paidOrder(entry("13950000031", 1), "sku_id=13"));
        waitFor("the receipt", () -> text(screen, R.id.title).length() > 0);
        assertEquals("春季少儿朗诵大赛", text(screen, R.id.title));
        assertEquals("回执甲", text(screen, R.id.name));
        assertEquals("2030-05-11 9:00", text(screen, R.id.date));
        assertEquals("桥西文化馆", text(screen, R.id.address));

        tap(screen.findViewById(R.id.submit));
        // Used only as a check that MainActivity was started.
        startedIntent(screen, MainActivity.class);
    }
}

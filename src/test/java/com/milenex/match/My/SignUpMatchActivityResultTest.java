package com.milenex.match.My;

import android.content.Intent;
import android.widget.TextView;

import com.milenex.match.Main.MainActivity;
import com.milenex.match.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SignUpMatchActivityResultTest extends MatchSteps {

    private static SignUpMatchActivityResult receipt(String orderNo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignUpMatchActivityResult.class).putExtra("orderNo", orderNo);
        return Robolectric.buildActivity(SignUpMatchActivityResult.class, intent).setup().get();
    }

    private static String text(SignUpMatchActivityResult screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void receiptShowsTheSessionAndLeadsHome() {
        loginWithStudent("13950000031", "回执甲");
        SignUpMatchActivityResult screen = receipt(paidOrder(entry("13950000031", 1), "sku_id=13"));
        waitFor("the receipt", () -> text(screen, R.id.title).length() > 0);
        assertEquals("春季少儿朗诵大赛", text(screen, R.id.title));
        assertEquals("回执甲", text(screen, R.id.name));
        assertEquals("2030-05-11 9:00", text(screen, R.id.date));
        assertEquals("桥西文化馆", text(screen, R.id.address));

        tap(screen.findViewById(R.id.submit));
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anUnpaidOrderShowsTheServerMessage() {
        loginWithStudent("13950000032", "回执乙");
        String orderNo = post("personal/make_order", "activity_student_id=" + entry("13950000032", 2)
                + "&price_ids=&is_post=1&consignee=王&phone=13950000032&address=长安路1号").getJSONObject("data").getString("order_no");
        SignUpMatchActivityResult screen = receipt(orderNo);
        waitFor("the message", () -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(screen, R.id.title));
    }
}

package com.milenex.match.My;

import android.content.Intent;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.milenex.match.R;
import com.tencent.mm.opensdk.modelpay.PayReq;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SignUpMatchActivityTest extends MatchSteps {

    private static SignUpMatchActivity signUp(int entry, int statue) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignUpMatchActivity.class)
                .putExtra("activityId", entry).putExtra("statue", statue);
        SignUpMatchActivity screen = Robolectric.buildActivity(SignUpMatchActivity.class, intent).setup().get();
        waitFor("the sign-up form", () -> ((TextView) screen.findViewById(R.id.name)).getText().length() > 0);
        return screen;
    }

    /** Picks an item of a grid or list and waits for the form that the pick asks for. */
    private static void pick(SignUpMatchActivity screen, int grid, int item, int nextGrid) {
        AdapterView<?> view = screen.findViewById(grid);
        shadowOf(view).performItemClick(item);
        if (nextGrid != 0) {
            waitFor("the next choices", () -> ((AdapterView<?>) screen.findViewById(nextGrid)).getAdapter().getCount() > 0);
        }
    }

    private static JSONObject order(int entry) {
        for (JSONObject o : server().orders.values()) {
            if (o.getIntValue("activity_student_id") == entry) {
                return o;
            }
        }
        return null;
    }

    private static String submit(SignUpMatchActivity screen) {
        tap(screen.findViewById(R.id.submit));
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void signUpPaysAndShowsTheReceipt() {
        loginWithStudent("13950000021", "报名甲");
        int entry = entry("13950000021", 1);
        SignUpMatchActivity screen = signUp(entry, 0);
        pick(screen, R.id.dateGrid, 0, R.id.timeGrid);
        pick(screen, R.id.timeGrid, 1, R.id.addressGrid);
        pick(screen, R.id.addressGrid, 0, 0);
        settle();
        pick(screen, R.id.priceList, 1, 0);
        submit(screen);
        waitFor("the WeChat pay request", () -> !wechat.isEmpty() && wechat.get(wechat.size() - 1) instanceof PayReq);

        JSONObject order = order(entry);
        assertEquals(12, order.getIntValue("sku_id"));
        assertEquals(80.0, order.getDoubleValue("total"), 0.001);
        assertEquals("wx" + order.getString("order_no"), ((PayReq) wechat.get(wechat.size() - 1)).prepayId);
        server().pay(order.getString("order_no"));
        wechatPays(0);
        SignUpMatchActivityResult receipt = started(screen, SignUpMatchActivityResult.class);
        assertEquals(order.getString("order_no"), receipt.getIntent().getStringExtra("orderNo"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aFailedPaymentCancelsTheOrder() {
        loginWithStudent("13950000022", "报名乙");
        int entry = entry("13950000022", 2);
        SignUpMatchActivity screen = signUp(entry, 0);
        type(screen, R.id.peopleEdit, "王芳");
        type(screen, R.id.phoneEdit, "13950000022");
        type(screen, R.id.addressEdit, "长安路1号");
        submit(screen);
        waitFor("the WeChat pay request", () -> !wechat.isEmpty() && wechat.get(wechat.size() - 1) instanceof PayReq);
        assertEquals("长安路1号", order(entry).getString("address"));

        wechatPays(-2);
        waitFor("the order to be cancelled", () -> order(entry).getIntValue("state") == 2);
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aPaidEntryPicksItsSession() {
        loginWithStudent("13950000023", "报名丙");
        int entry = entry("13950000023", 2);
        String orderNo = paidOrder(entry, "consignee=王&phone=13950000023&address=长安路1号");
        SignUpMatchActivity screen = signUp(entry, 1);
        pick(screen, R.id.dateGrid, 0, R.id.timeGrid);
        pick(screen, R.id.timeGrid, 0, R.id.addressGrid);
        pick(screen, R.id.addressGrid, 0, 0);
        settle();
        submit(screen);
        waitFor("the receipt", screen::isFinishing);
        assertEquals(21, server().orders.get(orderNo).getIntValue("sku_id"));
        assertEquals(orderNo, started(screen, SignUpMatchActivityResult.class).getIntent().getStringExtra("orderNo"));
    }

    @Test
    public void missingChoicesAreRefused() {
        loginWithStudent("13950000024", "报名丁");
        SignUpMatchActivity station = signUp(entry("13950000024", 1), 0);
        assertEquals("请选择日期", submit(station));
        pick(station, R.id.dateGrid, 0, R.id.timeGrid);
        assertEquals("请选择时间", submit(station));
        pick(station, R.id.timeGrid, 0, R.id.addressGrid);
        assertEquals("请选择地址", submit(station));

        SignUpMatchActivity post = signUp(entry("13950000024", 2), 0);
        assertEquals("请填写收件人", submit(post));
        type(post, R.id.peopleEdit, "王芳");
        assertEquals("请填写详细地址", submit(post));
        settle();
        assertEquals(null, order(entry("13950000024", 1)));
        assertEquals(null, order(entry("13950000024", 2)));
    }
}

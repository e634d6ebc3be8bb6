/*
 * Walks the sign-up form through its required choices and the WeChat payment that follows. For
 * match 1 the form asks in turn for a date, a time and a place, each pick filling the next grid,
 * and then for a price. For match 2 it asks for a recipient, phone and address. A paid result
 * leads to the receipt, and a failed pay cancels the order on the server. statue 1 opens the form
 * for an already paid entry to pick its session, which updates that order's sku_id. Helpers find
 * orders by entry, and read a private field to know when the server's session answer has arrived.
 */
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

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SignUpMatchActivityTest extends MyTest {

    /**
     * statue 0 is a new sign-up that ends in payment, and 1 is a paid entry choosing its session,
     * as the last part of the test shows.
     */
    private static SignUpMatchActivity signUp(int entry, int statue) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignUpMatchActivity.class)
                .putExtra("activityId", entry).putExtra("statue", statue);
        SignUpMatchActivity screen = Robolectric.buildActivity(SignUpMatchActivity.class, intent).setup().get();
        // The student name comes from the server, so a non-empty name marks the form as loaded.
        waitFor("the sign-up form", () -> ((TextView) screen.findViewById(R.id.name)).getText().length() > 0);
        return screen;
    }

    /** Picks an item of a grid or list and waits for the form that the pick asks for. */
    private static void pick(SignUpMatchActivity screen, int grid, int item, int nextGrid) {
        AdapterView<?> view = screen.findViewById(grid);
        shadowOf(view).performItemClick(item);
        // A nextGrid of 0 means the pick fills no further grid, so there is nothing to wait for.
        if (nextGrid != 0) {
            waitFor("the next choices", () -> ((AdapterView<?>) screen.findViewById(nextGrid)).getAdapter().getCount() > 0);
        }
    }

    /** Picks a place and waits for the session that the server's answer to the pick sets. */
    private static void pickPlace(SignUpMatchActivity screen) {
        pick(screen, R.id.addressGrid, 0, 0);
        waitFor("the session", () -> {
            // sku_id is private and shown nowhere, so the test reads it by reflection; the
            // condition throws checked reflection exceptions, which waitFor's condition type must
            // therefore accept.
            Field skuId = SignUpMatchActivity.class.getDeclaredField("sku_id");
            skuId.setAccessible(true);
            return skuId.getInt(screen) != 0;
        });
    }

    private static JSONObject order(int entry) {
        for (JSONObject o : server().orders.values()) {
            if (o.getIntValue("activity_student_id") == entry) {
                return o;
            }
        }
        // null means the entry has no order yet, which the refused submits below rely on.
        return null;
    }

    private static String submit(SignUpMatchActivity screen) {
        tap(screen.findViewById(R.id.submit));
        // After a refused submit the latest toast names the missing field; after an accepted one
        // it may be an older toast.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void missingChoicesAreRefusedAPaidSignUpShowsTheReceiptAFailedPayCancelsAndAPaidEntryPicksItsSession() {
        loginWithStudent("13950000021", "报名甲");
        int station = entry("13950000021", 1);
        SignUpMatchActivity screen = signUp(station, 0);
        // The pay result broadcast sent by wechatPays is meant for this receiver of the form.
        onlyTheAppReaches(SignUpMatchActivity.PayResultReceiver.class);
        assertEquals("请选择日期", submit(screen));
        pick(screen, R.id.dateGrid, 0, R.id.timeGrid);
        assertEquals("请选择时间", submit(screen));
        pick(screen, R.id.timeGrid, 1, R.id.addressGrid);
        assertEquals("请选择地址", submit(screen));
        // settle lets any request from the refused submits run, so the null check shows that none
        // of them placed an order.
        settle();
        assertNull(order(station));
        pickPlace(screen);
        // Price row 1 gives the 80.0 total asserted below.
        pick(screen, R.id.priceList, 1, 0);
        submit(screen);
        waitFor("the WeChat pay request", () -> !wechat.isEmpty() && wechat.get(wechat.size() - 1) instanceof PayReq);

        JSONObject order = order(station);
        assertEquals(12, order.getIntValue("sku_id"));
        assertEquals(80.0, order.getDoubleValue("total"), 0.001);
        // The pay request's prepayId is the server's order number with wx in front.
        assertEquals("wx" + order.getString("order_no"), ((PayReq) wechat.get(wechat.size() - 1)).prepayId);
        server().pay(order.getString("order_no"));
        // Code 0 is WeChat's success result, and -2 below is the user-cancelled result.
        wechatPays(0);
        SignUpMatchActivityResult receipt = started(screen, SignUpMatchActivityResult.class);
        assertEquals(order.getString("order_no"), receipt.getIntent().getStringExtra("orderNo"));
        assertTrue(screen.isFinishing());

        int posted = entry("13950000021", 2);
        SignUpMatchActivity post = signUp(posted, 0);
        assertEquals("请填写收件人", submit(post));
        type(post, R.id.peopleEdit, "王芳");
        // With the recipient given and the phone still empty, the refusal names the address, so
        // the phone is not checked before it.
        assertEquals("请填写详细地址", submit(post));
        settle();
        assertNull(order(posted));
        type(post, R.id.phoneEdit, "13950000021");
        type(post, R.id.addressEdit, "长安路1号");
        submit(post);
        waitFor("the second WeChat pay request", () -> wechat.size() == 2);
        assertEquals("长安路1号", order(posted).getString("address"));
        wechatPays(-2);
        // The failed pay sets the order to state 2 on the server but keeps the form open for
        // another try.
        waitFor("the order to be cancelled", () -> order(posted).getIntValue("state") == 2);
        assertFalse(post.isFinishing());

        // The entry gets a paid order first, so the statue 1 form has an order to attach a session
        // to.
        String orderNo = paidOrder(posted, "consignee=王&phone=13950000021&address=长安路1号");
        SignUpMatchActivity session = signUp(posted, 1);
        pick(session, R.id.dateGrid, 0, R.id.timeGrid);
        pick(session, R.id.timeGrid, 0, R.id.addressGrid);
        pickPlace(session);
        submit(session);
        waitFor("the receipt", session::isFinishing);
        // The chosen session, 21, is written into the existing order, whose number the receipt
        // then receives.
        assertEquals(21, server().orders.get(orderNo).getIntValue("sku_id"));
        assertEquals(orderNo, started(session, SignUpMatchActivityResult.class).getIntent().getStringExtra("orderNo"));
    }
}

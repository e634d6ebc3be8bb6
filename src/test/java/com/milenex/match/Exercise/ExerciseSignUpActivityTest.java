package com.milenex.match.Exercise;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.milenex.match.R;
import com.tencent.mm.opensdk.modelpay.PayReq;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the sign-up form for campaign 1 against the test server and a fake contacts provider. The
 * first test pays through WeChat and opens the order record. It then finds the next form prefilled
 * from the last sign-up, refused while the name is empty, and its order cancelled on the server
 * when payment fails. The second test swaps in a form with only a name field and checks that a
 * picked contact fills it, then restores the server's form.
 */
public class ExerciseSignUpActivityTest extends CampaignSteps {

    /** The phone's contacts, as the contact picker hands one back. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The same single row is returned for any query: a display name and a number with
            // dashes, under the columns display_name and data1.
            MatrixCursor cursor = new MatrixCursor(new String[]{"display_name", "data1"});
            // The dashes let the test check that the form takes the phone as plain digits,
            // 13930000001.
            cursor.addRow(new Object[]{"张小花", "139-3000-0001"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aPaidSignUpOpensItsRecordTheNextFormIsPrefilledChecksItsFieldsAndAFailedPayCancelsTheOrder() {
        login("13930000001");
        ExerciseSignUpActivity signUp = signUpFromDetail(1, 1);
        // 45.0 per person is the 30.00 base price plus the 15.00 of optional row 1 ticked in the
        // dialog.
        assertEquals("￥45.0/人", text(signUp, R.id.priceAllText));
        onlyTheAppReaches(ExerciseSignUpActivity.PayResultReceiver.class);

        // The provider is registered under the contacts authority so that the URI handed back from
        // the picker resolves to it.
        Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
        tap(((ViewGroup) signUp.findViewById(R.id.peopleRoot)).getChildAt(0).findViewById(R.id.peopleIcon));
        Intent pick = shadowOf(signUp).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Only the authority matters here, because the provider answers with the same row whatever
        // the path.
        shadowOf(signUp).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.android.contacts/data/1")));
        // Only the phone is asserted on screen; the contact's name is checked on the server's
        // order below.
        assertEquals("13930000001", field(signUp, 0, "手机号").getText().toString());
        field(signUp, 0, "年龄").setText("8");
        tap(signUp.findViewById(R.id.sure));

        // The order is placed before the pay request reaches WeChat, so once a PayReq arrives
        // lastOrder finds it.
        waitFor("the pay request", () -> !wechat.isEmpty() && wechat.get(wechat.size() - 1) instanceof PayReq);
        JSONObject order = lastOrder("13930000001");
        assertEquals("张小花", order.getJSONArray("info").getJSONObject(0).getString("姓名"));
        assertEquals(45.0, order.getDoubleValue("total"), 0.001);
        // The order is in state 0 until it is paid, and the prepay id is checked as "wx" followed
        // by the order number.
        assertEquals(0, order.getIntValue("state"));
        assertEquals("wx" + order.getString("order_no"), ((PayReq) wechat.get(wechat.size() - 1)).prepayId);

        // The server marks the order paid before the app gets result 0, so the record is loaded
        // after the payment.
        server().pay(order.getIntValue("order_id"));
        wechatPays(0);
        ExerciseDetailShowActivity record = started(signUp, ExerciseDetailShowActivity.class);
        assertEquals(order.getString("order_id"), record.getIntent().getStringExtra("id"));
        waitFor("the record", () -> text(record, R.id.orderNoText).equals("订单编号：" + order.getString("order_no")));
        assertEquals("活动进行中", text(record, R.id.statueText));

        ExerciseSignUpActivity again = signUpFromDetail(1);
        // The form fills in from the user's last sign-up asynchronously, hence the wait.
        waitFor("the last sign-up's details", () -> field(again, 0, "姓名").getText().toString().equals("张小花"));
        assertEquals("13930000001", field(again, 0, "手机号").getText().toString());
        field(again, 0, "姓名").setText("");
        tap(again.findViewById(R.id.sure));
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
        // After settling, the newest order is still the paid one, because the empty name stopped
        // the form before any order was placed.
        settle();
        assertEquals(order.getString("order_no"), lastOrder("13930000001").getString("order_no"));

        field(again, 0, "姓名").setText("李雷");
        tap(again.findViewById(R.id.sure));
        waitFor("the second pay request", () -> wechat.size() == 2);
        // WeChat reports result -2, and the test then waits for the server to hold the order in
        // state 2, the cancelled state.
        wechatPays(-2);
        waitFor("the cancelled order", () -> lastOrder("13930000001").getIntValue("state") == 2);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFormWithoutAPhoneFieldTakesTheNameOfAPickedContact() {
        login("13930000006");
        // The history gives this user a past sign-up with a phone, which the new form has no field
        // for.
        server().history.put(server().user("13930000006").getInteger("id"),
                JSON.parseArray("[{\"姓名\":\"李雷\",\"手机号\":\"13930000006\"}]"));
        Object form = server().campaign(1).get("form");
        // The original form is kept so that finally can put it back, since later tests read
        // campaign 1 from the same server.
        server().campaign(1).put("form", JSON.parseArray("[{\"des\":\"姓名\",\"is_required\":\"1\"}]"));
        try {
            ExerciseSignUpActivity signUp = signUpFromDetail(1);
            // Letting the prefill from history land first makes the contact result the last write
            // to the name field.
            settle();
            Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
            tap(((ViewGroup) signUp.findViewById(R.id.peopleRoot)).getChildAt(0).findViewById(R.id.peopleIcon));
            Intent pick = shadowOf(signUp).getNextStartedActivity();
            shadowOf(signUp).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.android.contacts/data/1")));
            // With no phone field in the form, the picked contact's name fills the name field.
            assertEquals("张小花", field(signUp, 0, "姓名").getText().toString());
        } finally {
            server().campaign(1).put("form", form);
        }
    }
}

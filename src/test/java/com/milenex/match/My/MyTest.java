package com.milenex.match.My;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.milenex.match.AppTest;
import com.milenex.match.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What the "my" and match job tests share: dialogs, the region picker, a user with a bound student and paid orders. */
abstract class MyTest extends AppTest {

    /**
     * Returns only the most recent dialog, so callers read it right after the tap that shows it.
     */
    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static void choose(ListView list, int position) {
        // performItemClick needs a row view, so one is built from the adapter. The position is
        // also passed as the item id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** Runs the user's steps with the device offline. */
    static void offline(Runnable steps) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be put back afterwards.
        NetworkInfo network = cm.getActiveNetworkInfo();
        // With no active network, the app sees the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        try {
            steps.run();
        } finally {
            // The network is restored even when a step throws.
            shadowOf(cm).setActiveNetworkInfo(network);
        }
    }

    /** Picks province, city and area by position in the region picker shown on this screen, then confirms. */
    static void pickRegion(Activity activity, int province, int city, int area) {
        choose((ListView) activity.findViewById(R.id.options1), province);
        choose((ListView) activity.findViewById(R.id.options2), city);
        choose((ListView) activity.findViewById(R.id.options3), area);
        tap(activity.findViewById(R.id.tv_finish));
    }

    /** Logs in and binds a student of the given name, which enters the student in every seeded match. */
    static void loginWithStudent(String phone, String student) {
        login(phone);
        bindStudent(token(), student);
    }

    /** The match entry (activity_student_id) of the phone's student in a seeded match. */
    static int entry(String phone, int match) {
        // Uses the phone's first student. The loop throws if that student has no entry in the
        // match.
        JSONObject student = server().students(phone).get(0);
        for (JSONObject e : server().entries.values()) {
            // Ids are compared with equals, so both must be stored as the same type.
            if (e.get("student_id").equals(student.get("id")) && e.getIntValue("match_id") == match) {
                return e.getIntValue("id");
            }
        }
        throw new AssertionError("no entry in match " + match);
    }

    /** A paid match order, as if placed and paid earlier: match 1 needs a session (sku), match 2 a postal address. */
    static String paidOrder(int entry, String form) {
        // An empty price_ids and is_post=1 are always sent. The form adds what the match needs,
        // such as sku_id or a postal address.
        JSONObject reply = post(token(), "personal/make_order", "activity_student_id=" + entry + "&price_ids=&is_post=1&" + form);
        // The reply is the failure message, so the server's reason shows in the report.
        assertEquals(reply.toJSONString(), 200, reply.getIntValue("code"));
        String orderNo = reply.getJSONObject("data").getString("order_no");
        // Payment is settled on the server directly, without the app's pay flow.
        server().pay(orderNo);
        return orderNo;
    }
}

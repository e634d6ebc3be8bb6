package com.milenex.match.My;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.milenex.match.AppTest;
import com.milenex.match.Main.MainActivity;
import com.milenex.match.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** What the "my" job tests share: the my page, dialogs, lists, the region picker and a second device. */
abstract class MyTest extends AppTest {

    static View myPage(MainActivity main) {
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no MyFragment");
    }

    /** Logs in through the login screen; what that screen started (its permission request) is left behind. */
    protected static void login(String phone) {
        AppTest.login(phone);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** Lets the screen lay out, then tells whether the list shows this many rows. */
    static boolean shows(ViewGroup list, int rows) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return list.getChildCount() == rows;
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static void choose(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** Picks province, city and area by position in the region picker shown on this screen, then confirms. */
    static void pickRegion(Activity activity, int province, int city, int area) {
        choose((ListView) activity.findViewById(R.id.options1), province);
        choose((ListView) activity.findViewById(R.id.options2), city);
        choose((ListView) activity.findViewById(R.id.options3), area);
        tap(activity.findViewById(R.id.tv_finish));
    }

    /** The same user's other device: logs in with an SMS code and returns the session token. */
    static String otherDevice(String phone) {
        post(null, "auth/send_sms_code", "phone=" + phone + "&template=login");
        return post(null, "auth/login", "type=code&phone=" + phone + "&code=" + server().lastCode(phone))
                .getJSONObject("data").getString("access_token");
    }

    /** Binds a student by school from that device (长安区第一小学, 三年级2班); returns the student number. */
    static String bindOnServer(String token, String name) {
        try {
            return post(token, "user/bind_student", "province_id=1&city_id=2&area_id=3&school_id=1&grade=3&class=2"
                    + "&phone=13940009999&name=" + URLEncoder.encode(name, "UTF-8"))
                    .getJSONObject("data").getString("student_number");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    static JSONObject post(String token, String path, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server().url() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            if (token != null) {
                c.setRequestProperty("Authorization", token);
            }
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) {
                    body.write(buf, 0, n);
                }
            }
            return JSON.parseObject(new String(body.toByteArray(), StandardCharsets.UTF_8));
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}

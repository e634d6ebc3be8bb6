package com.milenex.match.My;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.milenex.match.AppTest;
import com.milenex.match.Home.HomeFragment;
import com.milenex.match.Main.MainActivity;
import com.milenex.match.R;
import com.milenex.match.Utils.Constants.SharedPherenceName;
import com.milenex.match.Utils.SharePreferenceUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import static com.milenex.match.Home.Screens.moment;
import static com.milenex.match.Home.Screens.page;
import static com.milenex.match.Home.Screens.pull;
import static com.milenex.match.Home.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MessageActivityTest extends AppTest {

    /** Binds a student on the stand-in, as the bind screen would: the stand-in sends a promotion notice for each match. */
    public static void bindStudent(String phone, String name) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(server().url() + "user/bind_student").openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        http.setRequestProperty("Authorization", SharePreferenceUtil.getPrefString(RuntimeEnvironment.getApplication(),
                SharedPherenceName.token, SharedPherenceName.token, ""));
        try (OutputStream out = http.getOutputStream()) {
            out.write(("province_id=1&city_id=2&area_id=3&school_id=2&grade=4&class=1&phone=" + phone + "&name="
                    + URLEncoder.encode(name, "UTF-8")).getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, http.getResponseCode());
        http.getInputStream().close();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theBellShowsTheUnreadCountAndOpensTheMessagesPageByPage() throws Exception {
        login("13920000003");
        bindStudent("13920000003", "韩思远");
        bindStudent("13920000003", "韩思齐");
        MainActivity main = start(MainActivity.class);
        moment();
        View home = page(main, HomeFragment.class);
        waitFor("the unread count", () -> "5".equals(text(home, R.id.messNumText)));
        assertEquals(View.VISIBLE, home.findViewById(R.id.messNumText).getVisibility());

        tap(home.findViewById(R.id.messageLayout));
        MessageActivity messages = started(main, MessageActivity.class);
        RecyclerView list = messages.findViewById(R.id.swipe_target);
        waitFor("the first page", () -> list.getAdapter() instanceof com.milenex.match.Adapter.MessageListAdapter
                && list.getAdapter().getItemCount() == 4);
        pull(messages.findViewById(R.id.swipeToLoadLayout), false);
        waitFor("the second page", () -> list.getAdapter() instanceof com.milenex.match.Adapter.MessageListAdapter
                && list.getAdapter().getItemCount() == 5);
        assertEquals("欢迎加入", text(row(list, 4), R.id.name));
        assertEquals(View.VISIBLE, row(list, 4).findViewById(R.id.readView).getVisibility());

        tap(messages.findViewById(R.id.setRead));
        assertEquals(View.GONE, row(list, 4).findViewById(R.id.readView).getVisibility());
        waitFor("all read on the server", () -> server().messages.stream()
                .filter(m -> m.get("user_id").equals(server().user("13920000003").get("id")))
                .allMatch(m -> m.getIntValue("is_read") == 1));

        tap(row(list, 4).findViewById(R.id.newsRoot));
        MessageDdtailActivity detail = started(messages, MessageDdtailActivity.class);
        waitFor("the message", () -> "欢迎加入".equals(text(detail.getWindow().getDecorView(), R.id.title)));
        assertEquals("绑定学生后，可在这里收到赛事通知。", text(detail.getWindow().getDecorView(), R.id.content));

        tap(row(list, 0).findViewById(R.id.newsRoot));
        Intent promotion = shadowOf(messages).getNextStartedActivity();
        assertEquals(PromotionActivity.class.getName(), promotion.getComponent().getClassName());
        assertEquals("晋级通知", promotion.getStringExtra("title"));
        JSONObject newest = server().messages.stream()
                .filter(m -> m.get("user_id").equals(server().user("13920000003").get("id")))
                .reduce((a, b) -> b).get();
        assertEquals(newest.getIntValue("activity_student_id"), promotion.getIntExtra("activityId", 0));
        assertTrue(promotion.getIntExtra("activityId", 0) > 0);
    }
}

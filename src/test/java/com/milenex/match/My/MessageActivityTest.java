/*
 * Follows a user's messages from the home bell through the message list into single messages, and
 * checks them against the fake server's message records. With two bound students the bell shows
 * five unread. The first load shows four rows and a pull adds the fifth. Marking all as read
 * clears each row's dot and the server's is_read flags. A row opens either the plain detail screen
 * or the promotion poster for its linked entry. A second test opens the detail screen offline and
 * expects the network error toast.
 */
package com.milenex.match.My;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.milenex.match.Home.HomeFragment;
import com.milenex.match.Main.MainActivity;
import com.milenex.match.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class MessageActivityTest extends MyTest {

    @Test
    public void theBellShowsTheUnreadCountAndOpensTheMessagesPageByPage() {
        login("13920000003");
        bindStudent(token(), "韩思远");
        bindStudent(token(), "韩思齐");
        MainActivity main = start(MainActivity.class);
        later();
        View home = page(main, HomeFragment.class);
        waitFor("the unread count", () -> "5".equals(text(home, R.id.messNumText)));
        assertEquals(View.VISIBLE, home.findViewById(R.id.messNumText).getVisibility());

        tap(home.findViewById(R.id.messageLayout));
        MessageActivity messages = started(main, MessageActivity.class);
        RecyclerView list = messages.findViewById(R.id.swipe_target);
        // Checking the adapter class as well as the count stops a different adapter that happens
        // to have four items from passing.
        waitFor("the first page", () -> list.getAdapter() instanceof com.milenex.match.Adapter.MessageListAdapter
                && list.getAdapter().getItemCount() == 4);
        pull(messages.findViewById(R.id.swipeToLoadLayout), false);
        waitFor("the second page", () -> list.getAdapter() instanceof com.milenex.match.Adapter.MessageListAdapter
                && list.getAdapter().getItemCount() == 5);
        // Row 4 is the last row once both pages have loaded, and its unread dot stays visible
        // until setRead.
        assertEquals("欢迎加入", text(row(list, 4), R.id.name));
        assertEquals(View.VISIBLE, row(list, 4).findViewById(R.id.readView).getVisibility());

        tap(messages.findViewById(R.id.setRead));
        // The dot is hidden at once on tap, while the server update is awaited on its own below.
        assertEquals(View.GONE, row(list, 4).findViewById(R.id.readView).getVisibility());
        waitFor("all read on the server", () -> server().messages.stream()
                .filter(m -> m.get("user_id").equals(server().user("13920000003").get("id")))
                .allMatch(m -> m.getIntValue("is_read") == 1));

        tap(row(list, 4).findViewById(R.id.newsRoot));
        MessageDdtailActivity detail = started(messages, MessageDdtailActivity.class);
        waitFor("the message", () -> "欢迎加入".equals(text(detail, R.id.title)));
        assertEquals("绑定学生后，可在这里收到赛事通知。", text(detail, R.id.content));

        tap(row(list, 0).findViewById(R.id.newsRoot));
        Intent promotion = startedIntent(messages, PromotionActivity.class);
        assertEquals("晋级通知", promotion.getStringExtra("title"));
        // reduce keeps the last of this user's messages in server order, which the list shows as
        // row 0.
        JSONObject newest = server().messages.stream()
                .filter(m -> m.get("user_id").equals(server().user("13920000003").get("id")))
                .reduce((a, b) -> b).get();
        assertEquals(newest.getIntValue("activity_student_id"), promotion.getIntExtra("activityId", 0));
        // Both sides could be 0, since 0 is also getIntExtra's default here, so a positive id is
        // required as well.
        assertTrue(promotion.getIntExtra("activityId", 0) > 0);
    }

    @Test
    public void aMessageOpenedWithoutNetworkSaysSoInsteadOfLoading() {
        // The id extra is all the screen receives, so its text has to come from a request, and
        // offline() makes that request fail.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageDdtailActivity.class).putExtra("id", "1");
        offline(() -> {
            MessageDdtailActivity detail = Robolectric.buildActivity(MessageDdtailActivity.class, intent).setup().get();
            waitFor("the notice", () -> detail.getString(R.string.networkErrorInfo).equals(ShadowToast.getTextOfLatestToast()));
            // Checks that the content view is still in the layout after the error toast.
            assertNotNull("the placeholder is gone", detail.findViewById(R.id.content));
        });
    }
}

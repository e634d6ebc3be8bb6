package com.milenex.match.Main;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Switch;

import com.milenex.match.AppTest;
import com.milenex.match.Home.HomeFragment;
import com.milenex.match.My.MessageSetActivity;
import com.milenex.match.My.MyFragment;
import com.milenex.match.R;
import com.milenex.match.WebView.WebViewActivity;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTest {

    @Test
    public void aLinkOpensThePageOfItsIdOnStartAndOnANewIntent() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("match://article?id=3"))).setup();
        WebViewActivity article = started(controller.get(), WebViewActivity.class);
        // article?id=3 becomes the article detail url with article_id=3.
        assertEquals("https://bamboo.example/view/article_detail/index.html?article_id=3", loadedUrl(article));

        // newIntent hands a second link to the same activity, and activity?id=2 maps to the
        // activity detail url.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("match://activity?id=2")));
        assertEquals("https://bamboo.example/view/activity_detail/index.html?activity_id=2",
                shadowOf(controller.get()).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void aPushMessageShowsTheBadgeAndReloadsMyPageOnlyWhileNoticesAreOn() {
        login("13920000002");
        MainActivity main = start(MainActivity.class);
        later();
        View my = page(main, MyFragment.class);
        // My page first shows one new message for this user.
        waitFor("my page", () -> "新消息+1".equals(text(my, R.id.messageText)));
        assertEquals(View.GONE, main.findViewById(R.id.newMessageLayout).getVisibility());

        Switch notices = start(MessageSetActivity.class).findViewById(R.id.messageSwitch);
        // The switch is turned off in MessageSetActivity before the first broadcast.
        notices.setChecked(false);
        // Binding a student adds messages for the user on the server, so a reload of my page would
        // show a different count.
        bindStudent(token(), "韩思源");
        Intent push = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED);
        push.addCategory(RuntimeEnvironment.getApplication().getPackageName());
        push.putExtra(JPushInterface.EXTRA_MESSAGE, "恭喜韩思源晋级");
        push.putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":\"message\"}");
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        settle();
        // With notices off, the badge stays hidden and my page keeps its old count.
        assertEquals(View.GONE, main.findViewById(R.id.newMessageLayout).getVisibility());
        assertEquals("新消息+1", text(my, R.id.messageText));

        notices.setChecked(true);
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        waitFor("the badge", () -> main.findViewById(R.id.newMessageLayout).getVisibility() == View.VISIBLE);
        // With notices on, the same push shows the badge, my page reloads to three messages, and
        // the home page's counter reads 3.
        waitFor("my page reloaded", () -> "新消息+3".equals(text(my, R.id.messageText)));
        assertEquals("3", text(page(main, HomeFragment.class), R.id.messNumText));
    }
}

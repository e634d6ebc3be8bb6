/*
 * Checks the "my" page logged out and logged in, and the main screen's lifecycle. Logged out, the
 * page shows the login entry and the advert, and it starts the login screen for a result. Logged
 * in with message notices switched off, it shows a greeting with the server nickname, the message
 * and student counts, and the notice bar. Another test closes the main screen right after setup
 * and passes as long as the pending work that follows throws nothing. A last test checks the
 * titles of the learning-record and course screens.
 */
package com.milenex.match.My;

import android.view.View;

import com.milenex.match.Login.LoginActivity;
import com.milenex.match.Main.MainActivity;
import com.milenex.match.R;
import com.milenex.match.Utils.Constants.SharedPherenceName;
import com.milenex.match.Utils.SharePreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MyFragmentTest extends MyTest {

    @Test
    public void loggedOutShowsTheLoginEntryAndTheAdvertLoggedInTheProfileCountsAndTheNoticeBar() {
        MainActivity main = myTab();
        View my = page(main, MyFragment.class);
        waitFor("the advert", () -> my.findViewById(R.id.img).hasOnClickListeners());
        assertEquals(View.VISIBLE, my.findViewById(R.id.loginLayout).getVisibility());
        assertEquals("请先登录", text(my, R.id.loginName));
        assertEquals(View.VISIBLE, my.findViewById(R.id.img).getVisibility());
        tap(my.findViewById(R.id.loginLayout));
        IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        // A fragment's startActivityForResult puts the fragment index in the upper 16 bits of the
        // request code, so only the low 16 bits are compared with 200.
        assertEquals(200, login.requestCode & 0xffff);

        login("13940000001");
        // Turning messageSet off is what the visible closeNotice bar below is checked against.
        SharePreferenceUtil.setPrefBoolean(RuntimeEnvironment.getApplication(), SharedPherenceName.messageSet,
                SharedPherenceName.messageSet, false);
        // A fresh main screen is opened, so the page is built after login.
        View mine = page(myTab(), MyFragment.class);
        waitFor("the profile", () -> text(mine, R.id.loginName).startsWith("Hi，"));
        assertEquals("Hi，" + server().user("13940000001").getString("nickname"), text(mine, R.id.loginName));
        assertEquals("新消息+1", text(mine, R.id.messageText));
        assertEquals("已绑定0名", text(mine, R.id.studyText));
        assertEquals(View.GONE, mine.findViewById(R.id.loginLayout).getVisibility());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.addStudentLayout).getVisibility());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.insertVipLayout).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.rzLayout).getVisibility());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.closeNotice).getVisibility());
    }

    @Test
    public void theMainScreenClosedRightAfterItOpensIsLeftAlone() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // No assertion follows; the test fails only if the work that later() runs throws after the
        // screen is destroyed.
        main.pause().stop().destroy();
        later();
    }

    @Test
    public void learningRecordsAndMyCoursesShowTheirTitles() {
        login("13940000003");
        MainActivity main = myTab();
        View my = page(main, MyFragment.class);
        waitFor("the profile", () -> text(my, R.id.loginName).startsWith("Hi，"));

        tap(my.findViewById(R.id.myLearn));
        // Both entries open LearnActivity, so only the title tells them apart.
        assertEquals("学习记录", text(started(main, LearnActivity.class), R.id.titleText));
        tap(my.findViewById(R.id.myClass));
        assertEquals("我的课程", text(started(main, LearnActivity.class), R.id.titleText));
    }
}

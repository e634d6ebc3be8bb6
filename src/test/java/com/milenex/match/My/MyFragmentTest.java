package com.milenex.match.My;

import android.view.View;
import android.widget.TextView;

import com.milenex.match.Login.LoginActivity;
import com.milenex.match.Main.MainActivity;
import com.milenex.match.R;
import com.milenex.match.Utils.Constants.SharedPherenceName;
import com.milenex.match.Utils.SharePreferenceUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MyFragmentTest extends MyTest {

    @Test
    public void loggedOutShowsTheLoginEntryAndTheAdvert() {
        MainActivity main = start(MainActivity.class);
        tap(main.findViewById(R.id.my));
        View my = myPage(main);
        waitFor("the advert", () -> my.findViewById(R.id.img).hasOnClickListeners());
        assertEquals(View.VISIBLE, my.findViewById(R.id.loginLayout).getVisibility());
        assertEquals("请先登录", ((TextView) my.findViewById(R.id.loginName)).getText().toString());
        assertEquals(View.VISIBLE, my.findViewById(R.id.img).getVisibility());

        tap(my.findViewById(R.id.loginLayout));
        IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(200, login.requestCode & 0xffff);
    }

    @Test
    public void loggedInShowsTheProfileCountsAndTheNoticeBar() {
        login("13940000001");
        SharePreferenceUtil.setPrefBoolean(RuntimeEnvironment.getApplication(), SharedPherenceName.messageSet,
                SharedPherenceName.messageSet, false);
        MainActivity main = start(MainActivity.class);
        tap(main.findViewById(R.id.my));
        View my = myPage(main);
        TextView name = my.findViewById(R.id.loginName);
        waitFor("the profile", () -> name.getText().toString().startsWith("Hi，"));

        assertEquals("Hi，" + server().user("13940000001").getString("nickname"), name.getText().toString());
        assertEquals("新消息+1", ((TextView) my.findViewById(R.id.messageText)).getText().toString());
        assertEquals("已绑定0名", ((TextView) my.findViewById(R.id.studyText)).getText().toString());
        assertEquals(View.GONE, my.findViewById(R.id.loginLayout).getVisibility());
        assertEquals(View.VISIBLE, my.findViewById(R.id.addStudentLayout).getVisibility());
        assertEquals(View.VISIBLE, my.findViewById(R.id.insertVipLayout).getVisibility());
        assertEquals(View.GONE, my.findViewById(R.id.rzLayout).getVisibility());
        assertEquals(View.VISIBLE, my.findViewById(R.id.closeNotice).getVisibility());
    }

    @Test
    public void learningRecordsAndMyCoursesShowTheirTitles() {
        login("13940000003");
        MainActivity main = start(MainActivity.class);
        tap(main.findViewById(R.id.my));
        View my = myPage(main);
        waitFor("the profile", () -> ((TextView) my.findViewById(R.id.loginName)).getText().toString().startsWith("Hi，"));

        tap(my.findViewById(R.id.myLearn));
        LearnActivity learn = started(main, LearnActivity.class);
        assertEquals("学习记录", ((TextView) learn.findViewById(R.id.titleText)).getText().toString());
        tap(my.findViewById(R.id.myClass));
        LearnActivity courses = started(main, LearnActivity.class);
        assertEquals("我的课程", ((TextView) courses.findViewById(R.id.titleText)).getText().toString());
    }
}

package com.milenex.match;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import backend.Backend;

import com.milenex.match.Login.LoginActivity;
import com.milenex.match.Utils.Constants;
import com.milenex.match.Utils.SharePreferenceUtil;
import com.milenex.match.Utils.Utils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** What the job tests share: the stand-in server, the main looper, taps and the screens that the app starts. */
@RunWith(AppTestRunner.class)
public abstract class AppTest {

    protected static Backend server() {
        return AppTestRunner.server;
    }

    @Before
    public void device() throws Exception {
        // A new launch: the app's double-tap guard holds no tap of an earlier test.
        Field lastClick = Utils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0);
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            @Override
            public ShadowMediaPlayer.MediaInfo get(DataSource source) {
                return new ShadowMediaPlayer.MediaInfo();
            }
        });
    }

    /** Runs the main looper until the condition holds, letting the app's requests come back. */
    protected static void waitFor(String what, Callable<Boolean> condition) {
        try {
            for (int i = 0; i < 500; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(what, e);
        }
        fail("timed out waiting for " + what);
    }

    /** Lets any request in flight come back. */
    protected static void settle() {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A user's tap: after the app's double-tap guard has passed. */
    protected static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** The screen that the app started from this one, started as Android would. */
    protected static <T extends Activity> T started(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected static boolean pref(String name) {
        return SharePreferenceUtil.getPrefBoolean(RuntimeEnvironment.getApplication(), name, name, false);
    }

    /** Logs in with an SMS code through the login screen, as the user does; the user is made on first login. */
    protected static void login(String phone) {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.phoneCodeEdit, phone);
        tap(login.findViewById(R.id.sendCode));
        waitFor("the SMS code", () -> server().lastCode(phone) != null);
        type(login, R.id.codeEdit, server().lastCode(phone));
        tap(login.findViewById(R.id.normalLogin));
        waitFor("the login", () -> pref(Constants.SharedPherenceName.isLogin));
    }
}

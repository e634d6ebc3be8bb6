/*
 * Checks RegisterActivity: registering needs the agreement ticked, then logs the new user in and
 * opens BindMainActivity, whose skip button closes it. The second test checks that the get-code
 * button comes back when there is no network.
 */
package com.milenex.match.Login;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import com.milenex.match.AppTest;
import com.milenex.match.My.BindMainActivity;
import com.milenex.match.R;
import com.milenex.match.Utils.Constants.SharedPherenceName;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RegisterActivityTest extends AppTest {

    @Test
    public void registersThenSkipsBinding() {
        LoginActivity login = start(LoginActivity.class);
        tap(login.findViewById(R.id.register));
        RegisterActivity register = started(login, RegisterActivity.class);
        type(register, R.id.userName, "13910000002");
        type(register, R.id.code, smsCode("13910000002", register.findViewById(R.id.getCode)));
        tap(register.findViewById(R.id.register));
        // Without the agreement ticked, tapping register shows a toast and leaves the user logged
        // out.
        assertEquals("请先阅读小竹笋用户协议", ShadowToast.getTextOfLatestToast());
        assertFalse(pref(SharedPherenceName.isLogin));

        // Tapping the agreement layout ticks it, and the same code is sent again on the second
        // attempt.
        tap(register.findViewById(R.id.readCheckLayout));
        tap(register.findViewById(R.id.register));
        waitFor("the login", () -> pref(SharedPherenceName.isLogin));
        assertEquals(server().user("13910000002").getIntValue("id"), (int) server().tokens.get(token()));

        BindMainActivity bind = started(register, BindMainActivity.class);
        // After registration the bind screen opens with its skip button visible.
        assertEquals(View.VISIBLE, bind.findViewById(R.id.jump).getVisibility());
        tap(bind.findViewById(R.id.jump));
        assertTrue(bind.isFinishing());
    }

    @Test
    public void theGetCodeButtonComesBackWithNoNetwork() {
        RegisterActivity register = start(RegisterActivity.class);
        type(register, R.id.userName, "13910000026");
        // The network is cleared before the tap, and the button must come back enabled so the user
        // can try again.
        shadowOf((ConnectivityManager) register.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        tap(register.findViewById(R.id.getCode));
        waitFor("no network", () -> register.findViewById(R.id.getCode).isEnabled());
    }
}

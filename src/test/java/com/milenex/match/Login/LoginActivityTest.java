/*
 * Covers the three ways LoginActivity signs in (SMS code, password and WeChat), and checks that
 * the send-code button comes back after a failed request or when there is no network. Success is
 * judged by the screen finishing, the login flags in shared preferences, and the server mapping
 * the stored token to the user's id.
 */
package com.milenex.match.Login;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.milenex.match.AppTest;
import com.milenex.match.R;
import com.milenex.match.Utils.Constants;
import com.milenex.match.Utils.Constants.SharedPherenceName;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AppTest {

    @Test
    public void smsCodeLogsInAndStoresTheIssuedTokenAfterAnEmptyPhoneAndAWrongCodeAreRefused() {
        LoginActivity login = start(LoginActivity.class);
        tap(login.findViewById(R.id.sendCode));
        // With the phone field empty, tapping send shows a toast.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        type(login, R.id.phoneCodeEdit, "13800000001");
        tap(login.findViewById(R.id.sendCode));
        waitFor("the SMS code", () -> server().lastCode("13800000001") != null);
        waitFor("the count-down", () -> ((TextView) login.findViewById(R.id.sendCode)).getText().toString().endsWith("s后重发"));
        // The button shows a countdown suffix and stays disabled while counting.
        assertFalse(login.findViewById(R.id.sendCode).isEnabled());
        // A code different from the issued one is chosen: 111111 if the server issued 000000,
        // otherwise 000000, so the wrong code can never match by chance.
        type(login, R.id.codeEdit, "000000".equals(server().lastCode("13800000001")) ? "111111" : "000000");
        tap(login.findViewById(R.id.normalLogin));
        // settle() lets the refusal arrive before the test checks that the screen stays open and
        // no login flag is set.
        settle();
        assertFalse(login.isFinishing());
        assertFalse(pref(SharedPherenceName.isLogin));

        type(login, R.id.codeEdit, server().lastCode("13800000001"));
        tap(login.findViewById(R.id.normalLogin));
        waitFor("the screen to close", login::isFinishing);
        // The server maps the stored token to this phone's user id, so the token saved is the one
        // the server issued.
        assertEquals(server().user("13800000001").getIntValue("id"), (int) server().tokens.get(token()));
        assertTrue(pref(SharedPherenceName.isLogin));
        assertTrue(pref(SharedPherenceName.isVip));
    }

    @Test
    public void passwordTabLogsIn() {
        login("13910000001");
        // The earlier SMS login creates the user and gives a token to compare with the one the
        // password login returns.
        String smsToken = token();
        // The password is written straight into the server's user record.
        server().user("13910000001").put("password", "secret1");
        LoginActivity login = start(LoginActivity.class);
        tap(login.findViewById(R.id.login_userpass));
        type(login, R.id.phoneEdit, "13910000001");
        type(login, R.id.passwordEdit, "secret2");
        tap(login.findViewById(R.id.normalLogin));
        waitFor("the refusal", () -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());

        type(login, R.id.passwordEdit, "secret1");
        tap(login.findViewById(R.id.normalLogin));
        waitFor("the screen to close", login::isFinishing);
        assertNotEquals(smsToken, token());
        assertEquals(server().user("13910000001").getIntValue("id"), (int) server().tokens.get(token()));
        // A new token replaces the SMS one, and the stored login string contains it.
        assertTrue(prefString(SharedPherenceName.loginStr).contains(token()));
    }

    @Test
    public void weChatLogsInWithTheAuthCodeThroughAReceiverClosedToOtherApps() {
        LoginActivity login = start(LoginActivity.class);
        onlyTheAppReaches(LoginActivity.WXCodeReceiver.class);
        tap(login.findViewById(R.id.wxLogin));
        // The first request sent to WeChat is an auth request with state xzsLogin.
        assertEquals("xzsLogin", ((SendAuth.Req) wechat.get(0)).state);
        wechatAuthorizes("wx13910login");
        waitFor("the screen to close", login::isFinishing);
        assertTrue(pref(SharedPherenceName.isLogin));
        // The user reached through the stored token carries the unionid tied to the auth code:
        // wx13910login gives unionid_wx13910login.
        assertEquals("unionid_wx13910login", server().users.get(server().tokens.get(token())).getString("unionid"));
    }

    @Test
    public void theSendCodeButtonComesBackWhenTheRequestFailsOrThereIsNoNetwork() {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.phoneCodeEdit, "13800000043");
        String url = Constants.Url.url;
        // Pointing the base url at port 1 on localhost makes the request fail to connect; the
        // finally block restores the url so later requests reach the test server.
        Constants.Url.url = "http://127.0.0.1:1/";
        try {
            tap(login.findViewById(R.id.sendCode));
            waitFor("the failure", () -> login.findViewById(R.id.sendCode).isEnabled());
        } finally {
            Constants.Url.url = url;
        }
        // With no active network the button comes back as well, and in neither case did the server
        // record a code for this phone.
        shadowOf((ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        tap(login.findViewById(R.id.sendCode));
        waitFor("no network", () -> login.findViewById(R.id.sendCode).isEnabled());
        assertEquals(null, server().lastCode("13800000043"));
    }
}

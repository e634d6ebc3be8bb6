package com.milenex.match.Login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.milenex.match.AppTest;
import com.milenex.match.R;
import com.milenex.match.Utils.Constants.SharedPherenceName;
import com.milenex.match.Utils.SharePreferenceUtil;
import com.milenex.match.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AppTest {

    @Test
    public void smsCodeLogsInAndStoresTheIssuedToken() {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.phoneCodeEdit, "13800000001");
        tap(login.findViewById(R.id.sendCode));
        waitFor("the SMS code", () -> server().lastCode("13800000001") != null);
        waitFor("the count-down", () -> ((TextView) login.findViewById(R.id.sendCode)).getText().toString().endsWith("s后重发"));
        assertFalse(login.findViewById(R.id.sendCode).isEnabled());
        type(login, R.id.codeEdit, server().lastCode("13800000001"));
        tap(login.findViewById(R.id.normalLogin));
        waitFor("the screen to close", login::isFinishing);

        String token = SharePreferenceUtil.getPrefString(RuntimeEnvironment.getApplication(),
                SharedPherenceName.token, SharedPherenceName.token, "");
        assertEquals(server().user("13800000001").getIntValue("id"), (int) server().tokens.get(token));
        assertTrue(pref(SharedPherenceName.isLogin));
        assertTrue(pref(SharedPherenceName.isVip));
    }

    @Test
    public void wrongCodeAndEmptyPhoneAreRefused() {
        LoginActivity login = start(LoginActivity.class);
        tap(login.findViewById(R.id.sendCode));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        type(login, R.id.phoneCodeEdit, "13800000002");
        tap(login.findViewById(R.id.sendCode));
        waitFor("the SMS code", () -> server().lastCode("13800000002") != null);
        type(login, R.id.codeEdit, "000000".equals(server().lastCode("13800000002")) ? "111111" : "000000");
        tap(login.findViewById(R.id.normalLogin));
        settle();
        assertFalse(login.isFinishing());
        assertFalse(pref(SharedPherenceName.isLogin));
    }

    @Test
    public void passwordTabLogsIn() {
        login("13910000001");
        String smsToken = token();
        server().user("13910000001").put("password", "secret1");
        LoginActivity login = start(LoginActivity.class);
        tap(login.findViewById(R.id.login_userpass));
        type(login, R.id.phoneEdit, "13910000001");
        type(login, R.id.passwordEdit, "secret2");
        tap(login.findViewById(R.id.normalLogin));
        settle();
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());

        type(login, R.id.passwordEdit, "secret1");
        tap(login.findViewById(R.id.normalLogin));
        waitFor("the screen to close", login::isFinishing);
        assertNotEquals(smsToken, token());
        assertEquals(server().user("13910000001").getIntValue("id"), (int) server().tokens.get(token()));
        assertTrue(SharePreferenceUtil.getPrefString(login, SharedPherenceName.loginStr, SharedPherenceName.loginStr, "").contains(token()));
    }

    @Test
    public void weChatLogsInWithTheAuthCode() {
        LoginActivity login = start(LoginActivity.class);
        tap(login.findViewById(R.id.wxLogin));
        SendAuth.Req auth = new SendAuth.Req();
        auth.fromBundle(sentToWeChat());
        assertEquals("xzsLogin", auth.state);
        wechatAnswers("wx13910login");
        waitFor("the screen to close", login::isFinishing);
        assertTrue(pref(SharedPherenceName.isLogin));
        assertEquals("unionid_wx13910login", server().users.get(server().tokens.get(token())).getString("unionid"));
    }

    /** The WeChat app's answer to a SendAuth request, as it reaches the app's entry activity. */
    public static void wechatAnswers(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(resp);
    }

    /** What the app handed the SDK for the WeChat app: the extras of the screen the SDK opened in it. */
    public static Bundle sentToWeChat() {
        waitFor("a request to WeChat", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", intent.getComponent().getPackageName());
        return intent.getExtras();
    }

    /** Taps the screen's send-code button and returns the code the server then texts to the phone. */
    public static String smsCode(String phone, View sendButton) {
        String before = server().lastCode(phone);
        tap(sendButton);
        waitFor("the SMS code", () -> server().lastCode(phone) != null && !server().lastCode(phone).equals(before));
        return server().lastCode(phone);
    }

    public static String token() {
        return SharePreferenceUtil.getPrefString(RuntimeEnvironment.getApplication(),
                SharedPherenceName.token, SharedPherenceName.token, "");
    }
}

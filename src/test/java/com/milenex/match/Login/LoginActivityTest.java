package com.milenex.match.Login;

import com.milenex.match.AppTest;
import com.milenex.match.R;
import com.milenex.match.Utils.Constants.SharedPherenceName;
import com.milenex.match.Utils.SharePreferenceUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LoginActivityTest extends AppTest {

    @Test
    public void smsCodeLogsInAndStoresTheIssuedToken() {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.phoneCodeEdit, "13800000001");
        tap(login.findViewById(R.id.sendCode));
        waitFor("the SMS code", () -> server().lastCode("13800000001") != null);
        type(login, R.id.codeEdit, server().lastCode("13800000001"));
        tap(login.findViewById(R.id.normalLogin));
        waitFor("the screen to close", login::isFinishing);

        String token = SharePreferenceUtil.getPrefString(RuntimeEnvironment.getApplication(),
                SharedPherenceName.token, SharedPherenceName.token, "");
        assertEquals(server().user("13800000001").getIntValue("id"), (int) server().tokens.get(token));
        assertTrue(pref(SharedPherenceName.isLogin));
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
}

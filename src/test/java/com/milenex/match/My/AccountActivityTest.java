/*
 * Exercises AccountActivity's password, phone and WeChat binding flows against the test server.
 * account() opens the account page and waits until a given view shows an expected text, which both
 * waits for the load and checks which state the page is in. confirmPhone carries the flow through
 * CheckPassActivity's SMS check to the screen that comes next. Each test ends by reading the
 * user's record on the server to see that the change was stored.
 */
package com.milenex.match.My;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.milenex.match.Login.LoginActivity;
import com.milenex.match.R;
import com.milenex.match.Utils.Constants.SharedPherenceName;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class AccountActivityTest extends MyTest {

    private static AccountActivity account(int id, String shows) {
        AccountActivity account = start(AccountActivity.class);
        // The text is filled from the account answer, so waiting for the expected value also
        // asserts the state the page loaded.
        waitFor("account_safe", () -> shows.equals(text(account, id)));
        return account;
    }

    /** CheckPassActivity: the code texted to the bound phone confirms it. */
    private static <T extends Activity> T confirmPhone(AccountActivity account, String phone, Class<T> next) {
        CheckPassActivity check = started(account, CheckPassActivity.class);
        // The phone is shown masked: the first three digits, four stars, then the digits from
        // index 7 on, so 13910000004 shows as 139****0004.
        assertEquals("验证码将发送至 " + phone.substring(0, 3) + "****" + phone.substring(7), text(check, R.id.phoneText));
        type(check, R.id.codeEdit, smsCode(phone, check.findViewById(R.id.sendCode)));
        tap(check.findViewById(R.id.next));
        waitFor("the code check", check::isFinishing);
        // Returns the screen the check opens next, as the class the caller names.
        return started(check, next);
    }

    @Test
    public void setsAPasswordThenChangesItWithTheOldOneAfterConfirmingThePhone() {
        login("13910000004");
        // The row's text differs before and after a password exists, so waiting on it fixes which
        // path the tap takes.
        AccountActivity account = account(R.id.changePassText, "设置密码");
        tap(account.findViewById(R.id.changePass));
        ChangePassActivity set = confirmPhone(account, "13910000004", ChangePassActivity.class);
        // Setting a first password hides the old-password field.
        assertEquals(View.GONE, set.findViewById(R.id.oldPassLayout).getVisibility());
        type(set, R.id.passEdit, "first11");
        tap(set.findViewById(R.id.submit));
        waitFor("the password", set::isFinishing);
        assertEquals("first11", server().user("13910000004").getString("password"));

        AccountActivity again = account(R.id.changePassText, "修改密码");
        tap(again.findViewById(R.id.changePass));
        ChangePassActivity change = confirmPhone(again, "13910000004", ChangePassActivity.class);
        type(change, R.id.oldPassEdit, "wrong11");
        type(change, R.id.passEdit, "second2");
        tap(change.findViewById(R.id.submit));
        waitFor("the refusal", () -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong old password is refused with a toast, and the screen stays open.
        assertFalse(change.isFinishing());

        type(change, R.id.oldPassEdit, "first11");
        tap(change.findViewById(R.id.submit));
        waitFor("the new password", change::isFinishing);
        assertEquals("second2", server().user("13910000004").getString("password"));
    }

    @Test
    public void bindsAPhoneToAWeChatAccountThenChangesIt() {
        LoginActivity login = start(LoginActivity.class);
        tap(login.findViewById(R.id.wxLogin));
        wechatAuthorizes("wx13910phone");
        waitFor("the login", () -> pref(SharedPherenceName.isLogin));
        // A user logged in by WeChat alone has no phone, so the phone row offers to bind one.
        AccountActivity account = account(R.id.phoneText, "立即绑定");
        tap(account.findViewById(R.id.accountLayout));
        BindPhonePassActivity bind = started(account, BindPhonePassActivity.class);
        type(bind, R.id.phoneEdit, "13910000006");
        type(bind, R.id.codeEdit, smsCode("13910000006", bind.findViewById(R.id.getCode)));
        tap(bind.findViewById(R.id.finish));
        waitFor("the binding", bind::isFinishing);
        // The user id is read through the token, so the later phone change can be checked against
        // the same record.
        int id = server().tokens.get(token());
        assertEquals("13910000006", server().users.get(id).getString("phone"));

        AccountActivity again = account(R.id.phoneText, "139****0006");
        tap(again.findViewById(R.id.accountLayout));
        // Changing a phone that is already bound needs the old phone confirmed first.
        BindPhonePassActivity change = confirmPhone(again, "13910000006", BindPhonePassActivity.class);
        type(change, R.id.phoneEdit, "13910000008");
        type(change, R.id.codeEdit, smsCode("13910000008", change.findViewById(R.id.getCode)));
        tap(change.findViewById(R.id.finish));
        waitFor("the change", change::isFinishing);
        // The new phone's record has the same id, so the phone was changed on the existing user.
        assertEquals(id, server().user("13910000008").getIntValue("id"));
    }

    @Test
    public void aCodeAskedForWithoutNetworkCanBeAskedForAgain() {
        login("13910000013");
        BindPhonePassActivity bind = start(BindPhonePassActivity.class);
        type(bind, R.id.phoneEdit, "13910000014");
        // offline runs the block without a network, and the send button must come back enabled.
        offline(() -> {
            tap(bind.findViewById(R.id.getCode));
            waitFor("the send button back", () -> bind.findViewById(R.id.getCode).isEnabled());
        });
        // Back online, a code can be asked for again from the same screen.
        smsCode("13910000014", bind.findViewById(R.id.getCode));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckPassActivity.class)
                .putExtra("from", "pass").putExtra("phone", "13910000013");
        // CheckPassActivity is built directly with from=pass and the phone as extras, the same
        // check screen the account flows reach.
        CheckPassActivity check = Robolectric.buildActivity(CheckPassActivity.class, intent).setup().get();
        offline(() -> {
            tap(check.findViewById(R.id.sendCode));
            waitFor("the send button back", () -> check.findViewById(R.id.sendCode).isEnabled());
        });
    }

    @Test
    public void bindsWeChat() {
        login("13910000009");
        AccountActivity account = account(R.id.wxText, "立即绑定");
        onlyTheAppReaches(AccountActivity.WXCodeReceiver.class);
        tap(account.findViewById(R.id.wxLayout));
        wechatAuthorizes("wx13910bind");
        // The WeChat row switches to its bound text once the server has stored the unionid.
        waitFor("WeChat bound", () -> "已绑定".equals(text(account, R.id.wxText)));
        assertEquals("unionid_wx13910bind", server().user("13910000009").getString("unionid"));
    }
}

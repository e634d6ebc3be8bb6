/*
 * Follows the forgotten-password path from the login screen: an SMS code checked by
 * ForgetPassActivity leads to ChangePassActivity, and the new password typed there is stored on
 * the test server.
 */
package com.milenex.match.Login;

import android.view.View;

import com.milenex.match.AppTest;
import com.milenex.match.My.ChangePassActivity;
import com.milenex.match.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ForgetPassActivityTest extends AppTest {

    @Test
    public void smsCodeLetsTheUserSetANewPassword() {
        login("13910000003");
        LoginActivity login = start(LoginActivity.class);
        tap(login.findViewById(R.id.forgetPass));
        ForgetPassActivity forget = started(login, ForgetPassActivity.class);
        type(forget, R.id.phoneEdit, "13910000003");
        type(forget, R.id.codeEdit, smsCode("13910000003", forget.findViewById(R.id.sendCode)));
        tap(forget.findViewById(R.id.next));
        waitFor("the code check", forget::isFinishing);

        ChangePassActivity change = started(forget, ChangePassActivity.class);
        // Coming from the SMS check, the old-password row is hidden.
        assertEquals(View.GONE, change.findViewById(R.id.oldPassLayout).getVisibility());
        type(change, R.id.passEdit, "newpass1");
        tap(change.findViewById(R.id.submit));
        waitFor("the new password", change::isFinishing);
        assertEquals("newpass1", server().user("13910000003").getString("password"));
    }
}

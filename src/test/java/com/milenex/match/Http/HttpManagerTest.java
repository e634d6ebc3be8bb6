package com.milenex.match.Http;

import com.milenex.match.AppTest;
import com.milenex.match.Login.LoginActivity;
import com.milenex.match.My.AccountActivity;
import com.milenex.match.R;
import com.milenex.match.Utils.Constants.SharedPherenceName;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

public class HttpManagerTest extends AppTest {

    @Test
    public void code401StoresTheNewTokenAndRepeatsTheRequestCode402ClearsTheLoginAndOpensTheLoginScreen() {
        login("13910000011");
        String old = token();
        server().expire(old);
        AccountActivity account = start(AccountActivity.class);
        waitFor("account_safe", () -> "139****0011".equals(text(account, R.id.phoneText)));
        assertNotEquals(old, token());
        assertEquals(server().user("13910000011").getIntValue("id"), (int) server().tokens.get(token()));

        server().tokens.remove(token());
        AccountActivity again = start(AccountActivity.class);
        waitFor("the login screen", () -> !pref(SharedPherenceName.isLogin));
        assertEquals("", token());
        started(again, LoginActivity.class);
    }
}

/*
 * Checks how HttpManager reacts when the server rejects a session token. When a token has expired,
 * a new token must be stored and the request repeated. When the server forgets the token entirely,
 * the login flag and the stored token must be cleared and the login screen opened. The second test
 * sends a request by hand to see which threads it is subscribed on and that a repeated 401 reaches
 * the listener once.
 */
package com.milenex.match.Http;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.milenex.match.AppTest;
import com.milenex.match.Login.LoginActivity;
import com.milenex.match.My.AccountActivity;
import com.milenex.match.R;
import com.milenex.match.Utils.Constants;
import com.milenex.match.Utils.Constants.SharedPherenceName;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

public class HttpManagerTest extends AppTest {

    @Test
    public void code401StoresTheNewTokenAndRepeatsTheRequestCode402ClearsTheLoginAndOpensTheLoginScreen() {
        login("13910000011");
        String old = token();
        // expire makes the server answer the account page's first request for the old token with
        // 401.
        server().expire(old);
        AccountActivity account = start(AccountActivity.class);
        waitFor("account_safe", () -> "139****0011".equals(text(account, R.id.phoneText)));
        assertNotEquals(old, token());
        // The server maps the new stored token to the same user id, so the renewal kept the user.
        assertEquals(server().user("13910000011").getIntValue("id"), (int) server().tokens.get(token()));

        // Removing the token outright, instead of expiring it, leads to the logged-out path.
        server().tokens.remove(token());
        AccountActivity again = start(AccountActivity.class);
        waitFor("the login screen", () -> !pref(SharedPherenceName.isLogin));
        assertEquals("", token());
        started(again, LoginActivity.class);
    }

    @Test
    public void aRequestSentFromTheMainThreadRunsOffItAndA401ToTheRenewedRequestIsPassedOnOnce() {
        login("13910000012");
        // With lapsing set on the user, the expected outcome is one 401 passed to success and then
        // end.
        server().user("13910000012").put("lapsing", true);
        server().expire(token());
        // Copy-on-write lists are used because the callbacks and doOnSubscribe can run on threads
        // other than the test's.
        List<Thread> sentOn = new CopyOnWriteArrayList<>();
        List<String> heard = new CopyOnWriteArrayList<>();
        HttpManager.sendHttpRequest(new HttpManager(RuntimeEnvironment.getApplication(), Constants.Url.url).getHttpService()
                .sendGet("personal/account_safe").doOnSubscribe(() -> sentOn.add(Thread.currentThread())), "account_safe", new HttpListener() {
            public void success(String result, String memo) { heard.add(JSON.parseObject(result).getString("code")); }
            public void failure(String result, String memo) { heard.add("failure"); }
            public void noNetWork() { heard.add("noNetWork"); }
            public void end(String memo) { heard.add("end"); }
        });
        waitFor("the answer", () -> heard.contains("end"));
        // settle() lets any late callback arrive, so a second 401 would show up in heard.
        settle();
        assertEquals(Arrays.asList("401", "end"), heard);
        // There are two subscriptions, the first send and its repeat, and the main thread runs
        // neither.
        assertEquals(2, sentOn.size());
        assertFalse(sentOn.contains(Looper.getMainLooper().getThread()));
    }
}

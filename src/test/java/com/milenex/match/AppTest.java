package com.milenex.match;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import backend.Backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lany.banner.BannerView;
import com.milenex.match.Application.CoreApplication;
import com.milenex.match.Login.LoginActivity;
import com.milenex.match.Main.MainActivity;
import com.milenex.match.Utils.Constants.SharedPherenceName;
import com.milenex.match.Utils.SharePreferenceUtil;
import com.milenex.match.Utils.Utils;
import com.milenex.match.wxapi.WXEntryActivity;
import com.milenex.match.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the job tests share: the stand-in server, the main looper, taps, the screens that the app starts and the WeChat app. */
@RunWith(AppTestRunner.class)
public abstract class AppTest {
    /** The requests that the app handed to the WeChat SDK; the WeChat app itself is absent. */
    protected final List<BaseReq> wechat = new ArrayList<>();

    /**
     * One server for the whole run, held by the runner.
     */
    protected static Backend server() {
        return AppTestRunner.server;
    }

    @Before
    public void device() throws Exception {
        // A new launch: the app's double-tap guard holds no tap of an earlier test.
        Field lastClick = Utils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        // The target is null because the field is static.
        lastClick.setLong(null, 0);
        // Every media source gets empty info, so the app's players can be prepared without a real
        // file.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        Field api = CoreApplication.class.getDeclaredField("api");
        api.setAccessible(true);
        IWXAPI sdk = (IWXAPI) api.get(CoreApplication.getInstance());
        // Replaces the app's WeChat API for this test. sendReq is recorded in wechat and answered
        // true; every other call goes on to the SDK.
        api.set(CoreApplication.getInstance(), Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("sendReq")) {
                        wechat.add((BaseReq) args[0]);
                        return true;
                    }
                    // args is null for methods without parameters, and Method.invoke accepts that.
                    return method.invoke(sdk, args);
                }));
    }

    /**
     * Runs the main looper until the condition holds, letting the app's requests come back; a condition that throws
     * (a list that the answer has not set yet) is not met yet.
     */
    protected static void waitFor(String what, Callable<Boolean> condition) {
        Exception last = null;
        // 1500 rounds, each sleeping 20 ms on top of the idle time, give at least 30 s before
        // giving up.
        for (int i = 0; i < 1500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                if (condition.call()) {
                    return;
                }
                // A false answer clears the earlier error, so the timeout carries only a throw
                // from the last round.
                last = null;
            } catch (Exception e) {
                last = e;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting for " + what, last);
    }

    /** The screen's receiver is registered not exported: another app's broadcast of its action does not reach it. */
    protected static void onlyTheAppReaches(Class<? extends BroadcastReceiver> receiver) {
        int found = 0;
        for (ShadowApplication.Wrapper r : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (receiver.isInstance(r.broadcastReceiver)) {
                // Every registration of this receiver type must carry the flag, and there has to
                // be at least one.
                assertTrue("exported: " + r, (r.flags & Context.RECEIVER_NOT_EXPORTED) != 0);
                found++;
            }
        }
        assertTrue(found > 0);
    }

    /** Lets any request in flight come back. */
    protected static void settle() {
        // 25 rounds of 20 ms give about half a second of real time for replies handled on other
        // threads.
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A moment of the user's time: the app's delayed steps (300 ms at most) and its double-tap guard pass. */
    protected static void later() {
        // Only looper time moves forward; no real time passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** Lets a layout pass run, so that lists show their rows. */
    protected static void layout() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    protected static void tap(View view) {
        // Time passes before each tap, so two taps in a row are not taken as a double tap.
        later();
        view.performClick();
        // Runs what the click posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user's finger: down at (x, y), ten steps across (dx, dy), up. */
    protected static void drag(View view, float x, float y, float dx, float dy) {
        // All events share the down time t. Moves come 10 ms apart and the up comes 10 ms after
        // the last move.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // For example, dy = 1000 moves 100 px per step.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x + dx * i / 10, y + dy * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    /** The user's drag on a SwipeToLoadLayout: down at the top to refresh, up at the end to load more. */
    protected static void pull(View swipeLayout, boolean down) {
        View target = swipeLayout.findViewById(R.id.swipe_target);
        // 1 << 20 is 1048576 px, far enough to reach the end of the content.
        if (target instanceof RecyclerView) {
            ((RecyclerView) target).scrollToPosition(down ? 0 : ((RecyclerView) target).getAdapter().getItemCount() - 1);
        } else {
            target.scrollTo(0, down ? 0 : 1 << 20);
        }
        layout();
        // Drags from the middle of the layout, 1000 px down to refresh or 1000 px up to load more.
        drag(swipeLayout, swipeLayout.getWidth() / 2f, swipeLayout.getHeight() / 2f, 0, down ? 1000 : -1000);
    }

    /**
     * Sets the text directly; no key events or input method take part.
     */
    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        // Searches only the activity's own window.
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static <T extends Fragment> T fragment(FragmentActivity host, Class<T> type) {
        // The first fragment of the type wins. Only fragments of the activity's own manager are
        // searched.
        for (Fragment fragment : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    protected static View page(FragmentActivity host, Class<? extends Fragment> type) {
        // Null until the fragment has created its view.
        return fragment(host, type).getView();
    }

    /** The row that a list shows at this adapter position, once a layout pass has placed it. */
    protected static View row(RecyclerView list, int position) {
        // Each round scrolls and lays out again, since the holder is null until the row has been
        // bound and placed.
        waitFor("row " + position, () -> {
            list.scrollToPosition(position);
            layout();
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The banner slide in view. */
    protected static View slide(BannerView banner) {
        // The banner's first child is its pager.
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        layout();
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The slide whose left edge equals the scroll offset is the one filling the view.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no slide in view");
    }

    protected static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** The main screen on its "my" tab. */
    protected static MainActivity myTab() {
        MainActivity main = start(MainActivity.class);
        tap(main.findViewById(R.id.my));
        return main;
    }

    /** The intent of the screen that the app started from this one, left unstarted. */
    protected static Intent startedIntent(Activity from, Class<? extends Activity> screen) {
        // Takes the next started intent off the queue, so each call sees the one after. The call
        // fails when nothing was started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The screen that the app started from this one, started as Android would. */
    protected static <T extends Activity> T started(Activity from, Class<T> screen) {
        return Robolectric.buildActivity(screen, startedIntent(from, screen)).setup().get();
    }

    protected static String loadedUrl(Activity screen) {
        return shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    protected static boolean pref(String name) {
        // The name serves as both file and key; an unset value reads false.
        return SharePreferenceUtil.getPrefBoolean(RuntimeEnvironment.getApplication(), name, name, false);
    }

    protected static String prefString(String name) {
        // An unset value reads as empty text.
        return SharePreferenceUtil.getPrefString(RuntimeEnvironment.getApplication(), name, name, "");
    }

    protected static String token() {
        return prefString(SharedPherenceName.token);
    }

    /** Taps the screen's send-code button and returns the code the server texts to the phone, once the screen has the reply (its count-down). */
    protected static String smsCode(String phone, View sendButton) {
        // The code from before the tap, so a code from an earlier send is not taken.
        String before = server().lastCode(phone);
        tap(sendButton);
        waitFor("the SMS code", () -> server().lastCode(phone) != null && !server().lastCode(phone).equals(before)
                && ((TextView) sendButton).getText().toString().endsWith("后重发"));
        return server().lastCode(phone);
    }

    /**
     * Logs in with an SMS code through the login screen, as the user does; the user is made on first login.
     * What that screen started (its permission request) is cleared, so that it does not stand for the screen a test expects next.
     */
    protected static void login(String phone) {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.phoneCodeEdit, phone);
        type(login, R.id.codeEdit, smsCode(phone, login.findViewById(R.id.sendCode)));
        tap(login.findViewById(R.id.normalLogin));
        // The isLogin preference marks the end of the login.
        waitFor("the login", () -> pref(SharedPherenceName.isLogin));
        // Clears every queued start, not only the permission request.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** A request to the stand-in, with this session token (none when null), as another device would send it. */
    protected static JSONObject post(String token, String path, String form) {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(server().url() + path).openConnection();
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // For null no header is sent at all, as from a logged-out device.
            if (token != null) {
                http.setRequestProperty("Authorization", token);
            }
            try (OutputStream out = http.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = http.getInputStream()) {
                byte[] buf = new byte[4096];
                // read returns -1 at the end of the stream; it returns 0 only for an empty buffer,
                // and buf is never empty.
                for (int n; (n = in.read(buf)) > 0; ) {
                    body.write(buf, 0, n);
                }
            }
            return JSON.parseObject(new String(body.toByteArray(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            // Any failure, an HTTP error status included, fails the test with the path.
            throw new AssertionError(path, e);
        }
    }

    /**
     * Binds a student (长安区第一小学, 三年级2班) to the user of the token, as the bind screen would: the stand-in
     * enters the student in every seeded match and sends a promotion notice for each. Returns the student number.
     */
    protected static String bindStudent(String token, String name) {
        JSONObject reply = post(token, "user/bind_student",
                "province_id=1&city_id=2&area_id=3&school_id=1&grade=3&class=2&phone=13940009999&name=" + name);
        // The reply's JSON becomes the failure message.
        assertEquals(reply.toJSONString(), 200, reply.getIntValue("code"));
        return reply.getJSONObject("data").getString("student_number");
    }

    /** The WeChat app answers the app's SendAuth request with a code, through the app's wxapi entry. */
    protected void wechatAuthorizes(String code) {
        // Waits until the latest request, not just any request, is a SendAuth.
        waitFor("the SendAuth request", () -> !wechat.isEmpty() && wechat.get(wechat.size() - 1) instanceof SendAuth.Req);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        // The entry activity is only created, which is enough for it to receive onResp.
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(resp);
    }

    /** The WeChat app answers the pay request with errCode, through the app's wxapi entry. */
    protected static void wechatPays(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Robolectric.buildActivity(WXPayEntryActivity.class).create().get().onResp(resp);
        // The pay result may start requests, and settle lets them come back.
        settle();
    }

    protected SendMessageToWX.Req sharedToWeChat() {
        waitFor("the share request", () -> !wechat.isEmpty() && wechat.get(wechat.size() - 1) instanceof SendMessageToWX.Req);
        // Takes the latest request, so an earlier share is not returned.
        return (SendMessageToWX.Req) wechat.get(wechat.size() - 1);
    }

    protected byte[] sharedImage() {
        // The share must carry an image; any other media object fails the cast.
        return ((WXImageObject) sharedToWeChat().message.mediaObject).imageData;
    }
}

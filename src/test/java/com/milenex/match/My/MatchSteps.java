package com.milenex.match.My;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.milenex.match.AppTest;
import com.milenex.match.Application.CoreApplication;
import com.milenex.match.Utils.Constants.SharedPherenceName;
import com.milenex.match.Utils.SharePreferenceUtil;
import com.milenex.match.wxapi.WXEntryActivity;
import com.milenex.match.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import android.os.Looper;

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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the match and reading tests share: a user with a bound student, and the WeChat app's side. */
public abstract class MatchSteps extends AppTest {
    /** The requests that the app handed to the WeChat SDK. */
    protected final List<BaseReq> wechat = new ArrayList<>();

    @Before
    public void wechatApp() throws Exception {
        Field field = CoreApplication.class.getDeclaredField("api");
        field.setAccessible(true);
        final IWXAPI sdk = (IWXAPI) field.get(CoreApplication.getInstance());
        field.set(CoreApplication.getInstance(), Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("sendReq")) {
                        wechat.add((BaseReq) args[0]);
                        return true;
                    }
                    return method.invoke(sdk, args);
                }));
    }

    /** Lets the app's delayed work come due, as time passes on the device. */
    protected static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Logs in and binds a student of the given name, which enters the student in every seeded match. */
    protected static void loginWithStudent(String phone, String student) {
        login(phone);
        JSONObject reply = post("user/bind_student", "province_id=1&city_id=2&area_id=3&school_id=1&grade=1&class=2&phone="
                + phone + "&teacher=t&name=" + student);
        assertEquals(reply.toJSONString(), 200, reply.getIntValue("code"));
    }

    /** The match entry (activity_student_id) of the phone's student in a seeded match. */
    protected static int entry(String phone, int match) {
        JSONObject student = server().students(phone).get(0);
        for (JSONObject e : server().entries.values()) {
            if (e.get("student_id").equals(student.get("id")) && e.getIntValue("match_id") == match) {
                return e.getIntValue("id");
            }
        }
        throw new AssertionError("no entry in match " + match);
    }

    /** A paid match order, as if placed and paid earlier: match 1 needs a session (sku), match 2 a postal address. */
    protected static String paidOrder(int entry, String form) {
        JSONObject reply = post("personal/make_order", "activity_student_id=" + entry + "&price_ids=&is_post=1&" + form);
        assertEquals(reply.toJSONString(), 200, reply.getIntValue("code"));
        String orderNo = reply.getJSONObject("data").getString("order_no");
        server().pay(orderNo);
        return orderNo;
    }

    /** A request to the stand-in with the app's stored token. */
    protected static JSONObject post(String path, String form) {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(server().url() + path).openConnection();
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            http.setRequestProperty("Authorization", SharePreferenceUtil.getPrefString(RuntimeEnvironment.getApplication(),
                    SharedPherenceName.token, SharedPherenceName.token, ""));
            try (OutputStream out = http.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = http.getInputStream()) {
                for (int b; (b = in.read()) >= 0; ) {
                    body.write(b);
                }
            }
            return JSON.parseObject(new String(body.toByteArray(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new AssertionError(path, e);
        }
    }

    /** The WeChat app answers the last SendAuth with a code, through the app's wxapi entry. */
    protected void wechatAuthorizes(String code) {
        assertTrue(wechat.get(wechat.size() - 1) instanceof SendAuth.Req);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        answer(Robolectric.buildActivity(WXEntryActivity.class).create().get(), resp);
    }

    /** The WeChat app answers the pay request with errCode. */
    protected static void wechatPays(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        answer(Robolectric.buildActivity(WXPayEntryActivity.class).create().get(), resp);
    }

    private static void answer(IWXAPIEventHandler entry, BaseResp resp) {
        entry.onResp(resp);
        settle();
    }

    /** The image of the last share request handed to the SDK. */
    protected byte[] sharedImage() {
        waitFor("the share request", () -> wechat.get(wechat.size() - 1) instanceof SendMessageToWX.Req);
        SendMessageToWX.Req req = (SendMessageToWX.Req) wechat.get(wechat.size() - 1);
        return ((WXImageObject) req.message.mediaObject).imageData;
    }
}

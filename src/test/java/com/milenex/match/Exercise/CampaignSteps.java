package com.milenex.match.Exercise;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.milenex.match.AppTest;
import com.milenex.match.Application.CoreApplication;
import com.milenex.match.R;
import com.milenex.match.Utils.Constants.SharedPherenceName;
import com.milenex.match.Utils.SharePreferenceUtil;
import com.milenex.match.wxapi.WXEntryActivity;
import com.milenex.match.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** What the campaign tests share: the WeChat app's side, the detail screen and the sign-up form. */
public abstract class CampaignSteps extends AppTest {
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

    protected static ExerciseDetailActivity detail(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExerciseDetailActivity.class).putExtra("id", "" + id);
        ExerciseDetailActivity detail = Robolectric.buildActivity(ExerciseDetailActivity.class, intent).setup().get();
        waitFor("the campaign", () -> text(detail, R.id.title).equals(server().campaign(id).getString("title")));
        return detail;
    }

    /** Signs up from the campaign's detail screen with the optional prices (by list row) ticked. */
    protected static ExerciseSignUpActivity signUpFromDetail(int campaign, int... optionalPrices) {
        ExerciseDetailActivity detail = detail(campaign);
        tap(detail.findViewById(R.id.signupButton));
        Dialog prices = ShadowDialog.getLatestDialog();
        ListView list = prices.findViewById(R.id.priceList);
        for (int price : optionalPrices) {
            tap(list.getChildAt(price).findViewById(R.id.price_root));
        }
        tap(prices.findViewById(R.id.sure));
        ExerciseSignUpActivity signUp = started(detail, ExerciseSignUpActivity.class);
        waitFor("the form", () -> ((ViewGroup) signUp.findViewById(R.id.peopleRoot)).getChildCount() == 1);
        return signUp;
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The input of a form field (by its label) of the n-th person (from 0) on the sign-up screen. */
    protected static TextView field(ExerciseSignUpActivity signUp, int person, String label) {
        ViewGroup items = ((ViewGroup) signUp.findViewById(R.id.peopleRoot)).getChildAt(person).findViewById(R.id.peopleItemRoot);
        for (int i = 0; i < items.getChildCount(); i++) {
            View item = items.getChildAt(i);
            if (label.equals(((TextView) item.findViewById(R.id.name)).getText().toString())) {
                return item.findViewById(R.id.peopleEdit);
            }
        }
        throw new AssertionError("no field " + label);
    }

    protected static JSONObject lastOrder(String phone) {
        JSONObject last = null;
        for (JSONObject o : server().campaignOrders.values()) {
            last = o.get("user_id").equals(server().user(phone).get("id")) ? o : last;
        }
        return last;
    }

    /** The WeChat app answers the last SendAuth with a code, through the app's wxapi entry. */
    protected void wechatAuthorizes(String code) {
        SendAuth.Req req = (SendAuth.Req) wechat.get(wechat.size() - 1);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        resp.state = req.state;
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(resp);
    }

    /** The WeChat app answers the last pay request with errCode, through the app's wxapi entry. */
    protected static void wechatPays(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Robolectric.buildActivity(WXPayEntryActivity.class).create().get().onResp(resp);
        settle();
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
}

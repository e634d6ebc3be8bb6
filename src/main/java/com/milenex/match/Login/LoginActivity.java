/*
 * Runs the sign-in screen: a tab toggle picks between SMS-code and password login, a click handler
 * checks the chosen fields and hands them to the presenter, and the presenter's callbacks
 * (success, failure, noNetWork) update the UI. A successful login or WeChat login stores the
 * token, login flags and the serialized user data in shared preferences, then closes the screen.
 * WeChat login takes two steps: the button sends an auth request, and the resulting code comes
 * back as a broadcast on the action held in CoreApplication.tag, which the inner receiver forwards
 * to the presenter. The send-code button stays disabled from its click until the request fails or
 * the 60-second countdown ends.
 */
package com.milenex.match.Login;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.milenex.match.Application.CoreApplication;
import com.milenex.match.BaseActivity;
import com.milenex.match.Bean.CodeResult;
import com.milenex.match.Bean.LoginResultBean;
import com.milenex.match.Http.HttpView;
import com.milenex.match.Http.Presenter;
import com.milenex.match.Http.PresenterImpl;
import com.milenex.match.R;
import com.milenex.match.Utils.Constants;
import com.milenex.match.Utils.SharePreferenceUtil;
import com.milenex.match.Utils.ToastUtil;
import com.milenex.match.Utils.Utils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import io.reactivex.annotations.Nullable;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class LoginActivity extends BaseActivity implements HttpView {
    /**
     * Marked optional, so each field stays null if the layout lacks the view. The two tab labels
     * use the selected state to show which login mode is active.
     */
    @BindView(R.id.login_usercode)
    @Nullable
    TextView login_usercode;
    @BindView(R.id.login_userpass)
    @Nullable
    TextView login_userpass;
    @BindView(R.id.latourCode)
    @Nullable
    LinearLayout latoutCode;
    @BindView(R.id.layoutPass)
    @Nullable
    LinearLayout layoutPass;
    @BindView(R.id.phoneEdit)
    @Nullable
    EditText phoneEdit;
    @BindView(R.id.phoneCodeEdit)
    @Nullable
    EditText phoneCodeEdit;
    @BindView(R.id.codeEdit)
    @Nullable
    EditText codeEdit;
    @BindView(R.id.passwordEdit)
    @Nullable
    EditText passwordEdit;

    @BindView(R.id.sendCode)
    @Nullable
    TextView sendCode;
    /**
     * Created in onCreate; carries login, sendCode and wxLogin requests, whose results come back
     * through the HttpView callbacks keyed by action name.
     */
    private Presenter loginPresenter;
    /**
     * Current login mode, either "code" or "password". It starts as "code" to match the tab
     * selected in onCreate, and it decides which fields loginBtnClick reads and checks.
     */
    private String type = "code";

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the result to PermissionGen, which calls the method annotated with
        // @PermissionSuccess or @PermissionFail for request code 100.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, this instance closes at once
        // without inflating the layout or registering the receiver; the null check on
        // wxCodeReceiver in onDestroy covers this path.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // Asks for storage and phone-state permissions under request code 100; the outcome reaches
        // the two empty annotated handlers further down.
        PermissionGen.with(LoginActivity.this)
                .addRequestCode(100)
                .permissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request();
        // Pans the window rather than resizing it when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_login);
        // Binding must follow setContentView so the views exist, and the next lines rely on
        // login_usercode being bound.
        ButterKnife.bind(this);
        loginPresenter = new PresenterImpl(this, this);
        login_usercode.setSelected(true);
        // The tag also serves as the broadcast action the receiver listens for, so it is set
        // before the filter is built. onResume sets it again each time the screen returns to the
        // front.
        CoreApplication.tag = "login";

        intentFilter = new IntentFilter();
        intentFilter.addAction(CoreApplication.tag);
        wxCodeReceiver = new WXCodeReceiver();
        // Registered as not exported, so only broadcasts from inside the app (WXEntryActivity)
        // reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.registerReceiver(wxCodeReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            this.registerReceiver(wxCodeReceiver, intentFilter);
        }
    }

    @Override
    protected void onDestroy() {
        // timer is a field initialized at construction, so it is non-null even on the early-finish
        // path. Cancelling it stops pending ticks that would touch sendCode after destruction.
        timer.cancel();
        if (wxCodeReceiver != null) {
            unregisterReceiver(wxCodeReceiver);
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        CoreApplication.tag = "login";
    }

    @OnClick({R.id.login_usercode, R.id.login_userpass, R.id.normalLogin, R.id.sendCode, R.id.forgetPass, R.id.register, R.id.wxLogin, R.id.back})
    @Optional
    public void loginBtnClick(View v) {
        // Drops the click when Utils.isFastClick reports a rapid repeat.
        if (Utils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            // Tab switch: sets the mode, flips the selected state of the two labels and shows only
            // the matching input block.
            case R.id.login_usercode:
                type = "code";
                login_userpass.setSelected(false);
                login_usercode.setSelected(true);
                latoutCode.setVisibility(View.VISIBLE);
                layoutPass.setVisibility(View.GONE);
                break;
            case R.id.login_userpass:
                type = "password";
                login_userpass.setSelected(true);
                login_usercode.setSelected(false);
                latoutCode.setVisibility(View.GONE);
                layoutPass.setVisibility(View.VISIBLE);
                break;
            case R.id.normalLogin:
                // Both password and code are read whatever the mode and passed to the presenter
                // together; only the fields of the active mode are checked for emptiness. For
                // example, in password mode with an empty phone field the toast asks for a phone
                // number and no request is sent.
                String phone = "";
                String pass = passwordEdit.getText().toString();
                String code = codeEdit.getText().toString();
                if ("password".equals(type)) {
                    phone = phoneEdit.getText().toString();
                    if ("".equals(phone)) {
                        ToastUtil.showToast(this, "请输入手机号", Toast.LENGTH_SHORT);
                        return;
                    }
                    if ("".equals(pass)) {
                        ToastUtil.showToast(this, "请输入密码", Toast.LENGTH_SHORT);
                        return;
                    }
                }
                if ("code".equals(type)) {
                    phone = phoneCodeEdit.getText().toString();
                    if ("".equals(phone)) {
                        ToastUtil.showToast(this, "请输入手机号", Toast.LENGTH_SHORT);
                        return;
                    }
                    if ("".equals(code)) {
                        ToastUtil.showToast(this, "请输入验证码", Toast.LENGTH_SHORT);
                        return;
                    }
                }
                loginPresenter.login(type, phone, pass, code);
                //登录
                break;
            case R.id.sendCode:
                String phoneNum = "";
                if ("code".equals(type)) {
                    phoneNum = phoneCodeEdit.getText().toString();
                    if ("".equals(phoneNum)) {
                        ToastUtil.showToast(this, "请输入手机号", Toast.LENGTH_SHORT);
                        return;
                    }
                }
                // Disabled before the request so it cannot be sent twice. It is re-enabled by
                // noNetWork, failure, a non-200 sendCode reply, or the countdown's onFinish.
                sendCode.setEnabled(false);
                loginPresenter.sendCode(phoneNum, "login");
                //发送验证码
                break;
            case R.id.forgetPass:
                //忘记密码
                startActivity(new Intent(this, ForgetPassActivity.class));
                overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                break;
            case R.id.register:
                //注册
                startActivity(new Intent(this, RegisterActivity.class));
                overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                break;
            case R.id.back:
                //返回
                finish();
                break;
            case R.id.wxLogin:
                //微信登录
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "xzsLogin";
                CoreApplication.getInstance().getApi().sendReq(req);
                break;
        }

    }

    /**
     * Empty handlers registered with PermissionGen, so granting or denying the permissions changes
     * nothing on this screen.
     */
    @PermissionSuccess(requestCode = 100)
    public void doSomething() {
    }

    @PermissionFail(requestCode = 100)
    public void doFailSomething() {
    }

    @Override
    public void noNetWork() {
        // Any network loss re-enables the send-code button, whatever action was pending.
        sendCode.setEnabled(true);
    }

    @Override
    public void success(String result, String action) {
        CodeResult codeResult;
        LoginResultBean loginResultBean;
        LoginResultBean.DataBean data;
        // Dispatches on the action name the presenter reports: "sendCode", "login" or "wxLogin".
        // Other names are ignored.
        switch (action) {
            case "sendCode":
                //判断接口返回状态
                codeResult = JSON.parseObject(result, CodeResult.class);
                ToastUtil.showToast(this, codeResult.getMsg(), Toast.LENGTH_SHORT);
                if (200 == codeResult.getCode()) {
                    timer.start();
                } else {
                    sendCode.setEnabled(true);
                }
                break;
            case "login":
                // On code 200 with non-null data, the screen saves the access token, sets isVip
                // and isLogin to true, stores the data as Gson JSON, and then finishes. A 200
                // reply without data leaves the screen open.
                loginResultBean = JSON.parseObject(result, LoginResultBean.class);
                ToastUtil.showToast(this, loginResultBean.getMsg(), Toast.LENGTH_SHORT);
                if (200 == loginResultBean.getCode()) {
                    data = loginResultBean.getData();
                    if (data != null) {
                        SharePreferenceUtil.setPrefString(LoginActivity.this, Constants.SharedPherenceName.token, Constants.SharedPherenceName.token, data.getAccess_token());
                        SharePreferenceUtil.setPrefBoolean(LoginActivity.this, Constants.SharedPherenceName.isVip, Constants.SharedPherenceName.isVip, true);
                        SharePreferenceUtil.setPrefBoolean(LoginActivity.this, Constants.SharedPherenceName.isLogin, Constants.SharedPherenceName.isLogin, true);
                        SharePreferenceUtil.setPrefString(LoginActivity.this, Constants.SharedPherenceName.loginStr, Constants.SharedPherenceName.loginStr, new Gson().toJson(data));
                        finish();
                    }
                }
                break;
            case "wxLogin":
                // Same handling as "login", applied to the reply for the code delivered by
                // WXCodeReceiver.
                loginResultBean = JSON.parseObject(result, LoginResultBean.class);
                ToastUtil.showToast(this, loginResultBean.getMsg(), Toast.LENGTH_SHORT);
                if (200 == loginResultBean.getCode()) {
                    data = loginResultBean.getData();
                    if (data != null) {
                        SharePreferenceUtil.setPrefString(LoginActivity.this, Constants.SharedPherenceName.token, Constants.SharedPherenceName.token, data.getAccess_token());
                        SharePreferenceUtil.setPrefBoolean(LoginActivity.this, Constants.SharedPherenceName.isVip, Constants.SharedPherenceName.isVip, true);
                        SharePreferenceUtil.setPrefBoolean(LoginActivity.this, Constants.SharedPherenceName.isLogin, Constants.SharedPherenceName.isLogin, true);
                        SharePreferenceUtil.setPrefString(LoginActivity.this, Constants.SharedPherenceName.loginStr, Constants.SharedPherenceName.loginStr, new Gson().toJson(data));
                        finish();
                    }
                }
                break;
        }
    }


    /**
     * Counts down 60 s in 1 s steps after a successful sendCode. Each tick shows the whole seconds
     * left; for example, 42500 ms / 1000 = 42, shown as 42s.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            sendCode.setText(Html.fromHtml("<font color= '#FFB400'>"+millisUntilFinished / 1000 + "s</font>后重发"));
        }

        @Override
        public void onFinish() {
            // Restores the button and its label so a new code can be requested.
            sendCode.setEnabled(true);
            sendCode.setText("获取验证码");
        }
    };

    @Override
    public void failure(String action) {
        // Only a failed sendCode needs UI recovery; a failed login leaves the form as it was.
        if ("sendCode".equals(action)) {
            sendCode.setEnabled(true);
        }
    }

    @Override
    public void end(String action) {
    }

    /**
     * Receives the broadcast whose action matches CoreApplication.tag ("login") and passes its
     * "code" extra, together with Constants.WX.registration_id, to the presenter's wxLogin. The
     * reply arrives in success as "wxLogin".
     */
    class WXCodeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String code = intent.getStringExtra("code");
            loginPresenter.wxLogin(code, Constants.WX.registration_id);
        }
    }

    /**
     * Null only when onCreate finished early; onDestroy checks it before unregistering.
     */
    private WXCodeReceiver wxCodeReceiver;
    private IntentFilter intentFilter;
}

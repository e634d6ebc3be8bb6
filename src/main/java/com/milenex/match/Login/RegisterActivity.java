/*
 * Registration screen: the user enters a phone number and an SMS code, requests the code through
 * the presenter, and may register only after ticking the agreement checkbox. The presenter reports
 * back through success, failure and noNetWork, with a tag naming the request. On a "register"
 * reply with code 200 and data, the token, login flags and account JSON are saved to shared
 * preferences and BindMainActivity is opened. The getCode button's enabled state and the 60-second
 * countdown timer are shared between the click handler and these callbacks.
 */
package com.milenex.match.Login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.milenex.match.BaseActivity;
import com.milenex.match.Bean.CodeResult;
import com.milenex.match.Bean.LoginResultBean;
import com.milenex.match.Http.HttpView;
import com.milenex.match.Http.Presenter;
import com.milenex.match.Http.PresenterImpl;
import com.milenex.match.My.BindMainActivity;
import com.milenex.match.R;
import com.milenex.match.Utils.Constants.SharedPherenceName;
import com.milenex.match.Utils.SharePreferenceUtil;
import com.milenex.match.Utils.ToastUtil;
import com.milenex.match.Utils.Utils;

import io.reactivex.annotations.Nullable;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class RegisterActivity extends BaseActivity implements HttpView {
    @BindView(R.id.delete)
    @Nullable
    ImageView delete;
    @BindView(R.id.userName)
    @Nullable
    EditText userName;
    @BindView(R.id.code)
    @Nullable
    EditText code;
    @BindView(R.id.register)
    @Nullable
    TextView register;
    @BindView(R.id.getCode)
    @Nullable
    TextView getCode;
    @BindView(R.id.readCheckLayout)
    @Nullable
    LinearLayout readCheckLayout;
    @BindView(R.id.readCheck)
    @Nullable
    CheckBox readCheck;
    /**
     * Created in onCreate with this activity as its HttpView, so every reply comes back to
     * success, failure, noNetWork or end.
     */
    private Presenter presenter;

    /**
     * Runs 60000 ms with a tick each 1000 ms and starts only after a sendCode reply with code 200.
     * Integer division gives whole seconds: 59400 ms left shows 59s. onFinish re-enables the
     * button and restores its label.
     */
    CountDownTimer timer = new CountDownTimer(1000 * 60, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            getCode.setText(Html.fromHtml("<font color= '#FFB400'>" + millisUntilFinished / 1000 + "s</font>" + "后重发"));
        }

        @Override
        public void onFinish() {
            getCode.setEnabled(true);
            getCode.setText("获取验证码");
        }
    };

    /**
     * PermissionGen sends results for request code 100 to these two annotated methods; both do
     * nothing.
     */
    @PermissionFail(requestCode = 100)
    public void doFailSomething() {
    }

    @PermissionSuccess(requestCode = 100)
    public void doSomething() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the system's permission result to PermissionGen, which calls the matching
        // annotated method above.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, the activity closes before any
        // layout is set. The return is needed because the binding and listener below would
        // otherwise run on a finishing activity.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // Pan mode moves the window so the focused field stays above the keyboard instead of
        // resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_register);
        // Must follow setContentView so the views exist, and precede the watcher because userName
        // is only set here.
        ButterKnife.bind(this);
        presenter = new PresenterImpl(this, this);
        userName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is shown only while the field has text. Clearing through the
                // delete button fires this watcher again and hides the icon.
                if (!"".equals(s.toString())) {
                    delete.setVisibility(View.VISIBLE);
                } else {
                    delete.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Optional
    @OnClick({R.id.back, R.id.login, R.id.delete, R.id.register, R.id.getCode, R.id.readCheckLayout})
    public void loginBtnClick(View view) {
        // A guard shared by every button here: a click that Utils.isFastClick flags returns before
        // any case runs.
        if (Utils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.login:
                startActivity(new Intent(this, LoginActivity.class));
                overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                finish();
                break;
            case R.id.register:
                // Only empty inputs are rejected here; the number and code are sent without format
                // checks.
                if (readCheck.isChecked()) {
                    String mobile = userName.getText().toString();
                    String codeStr = code.getText().toString();
                    if ("".equals(mobile)) {
                        ToastUtil.showToast(this, "请输入手机号码", Toast.LENGTH_SHORT);
                        return;
                    }
                    if ("".equals(codeStr)) {
                        ToastUtil.showToast(this, "请输入验证码", Toast.LENGTH_SHORT);
                        return;
                    }
                    presenter.register(mobile, codeStr);
                } else {
                    ToastUtil.showToast(this, "请先阅读小竹笋用户协议", Toast.LENGTH_SHORT);
                }
                break;
            case R.id.getCode:
                // Disabled before the request so it cannot be sent twice; success() either starts
                // the countdown or re-enables it on a non-200 reply, as failure() and noNetWork()
                // do when no reply comes. The phone number is sent
                // unchecked, even when empty.
                getCode.setEnabled(false);
                presenter.sendCode(userName.getText().toString(), "register");
                break;
            case R.id.delete:
                userName.setText("");
                break;
            case R.id.back:
                finish();
                break;
            case R.id.readCheckLayout:
                // Toggles the checkbox and swaps the register button's background, so its look
                // follows the agreement state that the register case checks.
                if (readCheck.isChecked()) {
                    readCheck.setChecked(false);
                    register.setBackgroundResource(R.drawable.corners_register);
                } else {
                    readCheck.setChecked(true);
                    register.setBackgroundResource(R.drawable.corners_login_bg);
                }
                break;
        }
    }

    @Override
    public void success(String str, String tag) {
        switch (tag) {
            case "register":
                // The reply's message is shown below whatever the code is. With code 200 but null
                // data, nothing is stored and no screen opens.
                LoginResultBean registerBean = JSON.parseObject(str, LoginResultBean.class);
                if (200 == registerBean.getCode()) {
                    LoginResultBean.DataBean data = registerBean.getData();
                    if (data != null) {
                        SharePreferenceUtil.setPrefString(RegisterActivity.this, SharedPherenceName.token, SharedPherenceName.token, data.getAccess_token());
                        SharePreferenceUtil.setPrefBoolean(RegisterActivity.this, SharedPherenceName.isVip, SharedPherenceName.isVip, true);
                        SharePreferenceUtil.setPrefBoolean(this, SharedPherenceName.isLogin, SharedPherenceName.isLogin, true);

                        // Stores the whole data bean serialised with Gson, alongside the separate
                        // token and flags.
                        SharePreferenceUtil.setPrefString(this, SharedPherenceName.loginStr, SharedPherenceName.loginStr,new Gson().toJson(data));

                        Intent intent = new Intent(this, BindMainActivity.class);
                        // Tells BindMainActivity to show its jump option; this activity is not
                        // finished here.
                        intent.putExtra("showJump", true);
                        startActivity(intent);
                        overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                    }
                }
                ToastUtil.showToast(this, registerBean.getMsg(), Toast.LENGTH_SHORT);
                break;
            // Stores the same values as "register", but instead of opening a screen it returns
            // result code 100 to the caller and finishes. No toast is shown.
            case "login":
                LoginResultBean loginBean = JSON.parseObject(str, LoginResultBean.class);
                if (200 == loginBean.getCode()) {
                    LoginResultBean.DataBean data = loginBean.getData();
                    if (data != null) {
                        SharePreferenceUtil.setPrefString(RegisterActivity.this, SharedPherenceName.token, SharedPherenceName.token, data.getAccess_token());
                        SharePreferenceUtil.setPrefBoolean(RegisterActivity.this, SharedPherenceName.isVip, SharedPherenceName.isVip, true);
                        SharePreferenceUtil.setPrefBoolean(this, SharedPherenceName.isLogin, SharedPherenceName.isLogin, true);

                        SharePreferenceUtil.setPrefString(this, SharedPherenceName.loginStr, SharedPherenceName.loginStr,new Gson().toJson(data));

                        setResult(100);
                        finish();
                    }
                }
                break;
            case "sendCode":
                CodeResult codeResult = JSON.parseObject(str, CodeResult.class);
                // Only code 200 starts the countdown, which keeps the button disabled until
                // onFinish. Any other code re-enables it at once.
                if (200 == codeResult.getCode()) {
                    timer.start();
                } else {
                    getCode.setEnabled(true);
                }
                ToastUtil.showToast(this, codeResult.getMsg(), Toast.LENGTH_SHORT);
                break;
        }
    }

    @Override
    public void failure(String tag) {
        // Only a failed sendCode restores the button; other failed requests change nothing on
        // screen.
        if ("sendCode".equals(tag)) {
            getCode.setEnabled(true);
        }
    }

    @Override
    public void noNetWork() {
        // Re-enables the button whatever request was in flight.
        getCode.setEnabled(true);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from touching getCode after the activity is
        // destroyed.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    public void end(String end) {

    }
}

/*
 * Confirms the bound phone with an SMS code and then moves on to the next account step. onClick
 * sends the code or submits the typed code to the presenter; success starts a 60-second resend
 * countdown after an accepted send. On a 200 answer under the "login" memo it stores the returned
 * access token, opens ChangePassActivity or BindPhonePassActivity depending on "from", and closes
 * itself. The send button is disabled per request and re-enabled on rejection, failure, no network
 * or when the countdown ends.
 */
package com.milenex.match.My;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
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

/**
 * Confirms the bound "phone" with an SMS code, as ForgetPassActivity does, then goes on by "from":
 * "pass" to ChangePassActivity (passing havePass on), "phone" to BindPhonePassActivity.
 */
public class CheckPassActivity extends BaseActivity implements HttpView, View.OnClickListener {
    private EditText codeEdit;
    private TextView sendCode;
    private Presenter presenter;
    /**
     * from picks both the SMS purpose and the next screen; phone comes from the intent and is
     * never edited here.
     */
    private String from, phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_pass);
        from = getIntent().getStringExtra("from");
        phone = getIntent().getStringExtra("phone");
        TextView phoneText = findViewById(R.id.phoneText);
        // phone must have at least 11 characters or substring throws. Example: "12345678901" is
        // shown as "123****8901".
        phoneText.setText("验证码将发送至 " + phone.substring(0, 3) + "****" + phone.substring(7, 11));
        codeEdit = findViewById(R.id.codeEdit);
        sendCode = findViewById(R.id.sendCode);
        sendCode.setOnClickListener(this);
        findViewById(R.id.next).setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        presenter = new PresenterImpl(this, this);
    }

    /**
     * Counts down 60 s in 1 s steps; it runs only after the server accepts a send, and onFinish
     * makes the button usable again.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Example: with 42,300 ms left, 42300 / 1000 = 42, so the label reads 42 s before
            // resend.
            sendCode.setText(Html.fromHtml("<font color= '#FFB400'>" + millisUntilFinished / 1000 + "s</font>后重发"));
        }

        @Override
        public void onFinish() {
            sendCode.setEnabled(true);
            sendCode.setText("获取验证码");
        }
    };

    @Override
    public void onClick(View v) {
        if (Utils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.sendCode:
                // Disabled before the request so a second tap cannot send twice while it is in
                // flight.
                sendCode.setEnabled(false);
                // The SMS purpose is "change_password" only in the password flow; any other from,
                // including null, sends "default".
                presenter.sendCode(phone, "pass".equals(from) ? "change_password" : "default");
                break;
            case R.id.next:
                String code = codeEdit.getText().toString();
                // Only an empty box is rejected here; the code's correctness is left to the
                // server.
                if ("".equals(code)) {
                    ToastUtil.showToast(this, "请输入验证码", Toast.LENGTH_SHORT);
                } else {
                    presenter.checkCode("code", phone, "", code);
                }
                break;
        }
    }

    @Override
    public void success(String result, String tag) {
        switch (tag) {
            case "sendCode":
                CodeResult codeResult = JSON.parseObject(result, CodeResult.class);
                if (200 == codeResult.getCode()) {
                    // The button stays disabled until the timer's onFinish.
                    timer.start();
                } else {
                    // A rejected send re-enables the button at once, with no countdown.
                    sendCode.setEnabled(true);
                }
                // The server's message is shown for accepted and rejected sends alike.
                ToastUtil.showToast(this, codeResult.getMsg(), Toast.LENGTH_SHORT);
                break;
            case "login":
                LoginResultBean loginResultBean = JSON.parseObject(result, LoginResultBean.class);
                if (200 == loginResultBean.getCode()) {
                    // The token from the answer is saved under the token name, used both as file
                    // and key, before the next screen opens.
                    SharePreferenceUtil.setPrefString(this, Constants.SharedPherenceName.token,
                            Constants.SharedPherenceName.token, loginResultBean.getData().getAccess_token());
                    Intent intent;
                    if ("pass".equals(from)) {
                        intent = new Intent(this, ChangePassActivity.class);
                        intent.putExtra("from", "pass");
                        // havePass is passed on from this activity's own intent so
                        // ChangePassActivity knows whether to ask for the old password.
                        intent.putExtra("havePass", getIntent().getBooleanExtra("havePass", false));
                    } else {
                        intent = new Intent(this, BindPhonePassActivity.class);
                    }
                    startActivity(intent);
                    overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                    // Finishing here means back from the next screen skips the code check.
                    finish();
                } else {
                    ToastUtil.showToast(this, loginResultBean.getMsg(), Toast.LENGTH_SHORT);
                }
                break;
        }
    }

    @Override
    public void failure(String result) {
        // Any failed request re-enables the send button, including one started by next.
        sendCode.setEnabled(true);
    }

    @Override
    public void noNetWork() {
        sendCode.setEnabled(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelled so the countdown stops updating sendCode once the activity is gone.
        timer.cancel();
    }

    @Override
    public void end(String tag) {

    }
}

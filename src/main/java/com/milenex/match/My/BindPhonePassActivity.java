/*
 * Binds a phone number to the account. The user asks for a verification code, which disables the
 * request button while the send is pending, and then submits the code and number together. After a
 * successful send, a 60-second countdown runs on the button and re-enables it when it finishes. A
 * rejected send, a failure or lost network re-enables the button at once. A successful bind closes
 * the screen.
 */
package com.milenex.match.My;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.alibaba.fastjson.JSON;
import com.milenex.match.BaseActivity;
import com.milenex.match.Bean.CodeResult;
import com.milenex.match.Bean.SetPassBean;
import com.milenex.match.Http.HttpView;
import com.milenex.match.Http.Presenter;
import com.milenex.match.Http.PresenterImpl;
import com.milenex.match.R;
import com.milenex.match.Utils.ToastUtil;
import com.milenex.match.Utils.Utils;

public class BindPhonePassActivity extends BaseActivity implements HttpView{

    @Nullable
    @BindView(R.id.phoneEdit)
    EditText phoneEdit;
    @Nullable
    @BindView(R.id.getCode)
    TextView getCode;
    @Nullable
    @BindView(R.id.codeEdit)
    EditText codeEdit;
    private Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bingphone);
        ButterKnife.bind(this);
        presenter = new PresenterImpl(this,this);
    }

    @Optional
    @OnClick({R.id.back,R.id.getCode,R.id.finish})
    public void onClick(View v){
        if (Utils.isFastClick()){
        }else {
            switch (v.getId()){
                case R.id.back:
                    finish();
                    break;
                case R.id.getCode:
                    // An empty number stops here with a toast. Otherwise the button stays disabled
                    // until the send reply, a failure or lost network re-enables it.
                    String phone = phoneEdit.getText().toString();
                    if ("".equals(phone)){
                        ToastUtil.showToast(BindPhonePassActivity.this,"请输入手机号",Toast.LENGTH_SHORT);
                    }else {
                        getCode.setEnabled(false);
                        presenter.sendCode(phone,"default");
                    }
                    break;
                case R.id.finish:
                    // Both fields must be non-empty. The phone is checked before the code, so an
                    // empty phone is reported first.
                    if ("".equals(phoneEdit.getText().toString())){
                        ToastUtil.showToast(BindPhonePassActivity.this,"请输入手机号",Toast.LENGTH_SHORT);
                    }else if ("".equals(codeEdit.getText().toString())){
                        ToastUtil.showToast(BindPhonePassActivity.this,"请输入验证码",Toast.LENGTH_SHORT);
                    }else {
                        presenter.bindPhone(codeEdit.getText().toString(),phoneEdit.getText().toString());
                    }
                    break;
            }
        }
    }

    /**
     * Counts 60 seconds in 1-second ticks. Each tick shows the whole seconds left, so 59500 ms
     * remaining shows 59s. onFinish restores the button label and enables it.
     */
    CountDownTimer timer = new CountDownTimer(60000,1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            getCode.setText(Html.fromHtml("<font color= '#FFB400'>"+millisUntilFinished/1000+"s</font>"+"后重发"));
        }

        @Override
        public void onFinish() {
            getCode.setEnabled(true);
            getCode.setText("获取验证码");
        }
    };

    @Override
    public void success(String response, String apiName) {
        switch (apiName){
            case "sendCode":
                CodeResult codeResult = JSON.parseObject(response,CodeResult.class);
                ToastUtil.showToast(BindPhonePassActivity.this,codeResult.getMsg(),Toast.LENGTH_SHORT);
                // A non-200 send result still shows the server message, but re-enables the button
                // instead of starting the countdown.
                if (200 == codeResult.getCode()){
                    timer.start();
                }else {
                    getCode.setEnabled(true);
                }
                break;
            case "bindPhone":
                SetPassBean setPassBean = JSON.parseObject(response,SetPassBean.class);
                ToastUtil.showToast(BindPhonePassActivity.this,setPassBean.getMsg(),Toast.LENGTH_SHORT);
                // Only a 200 bind result closes the screen. Otherwise the message is shown and the
                // form stays open for another try.
                if (200 == setPassBean.getCode()){
                    finish();
                }
                break;
        }
    }

    @Override
    public void failure(String response) {
        getCode.setEnabled(true);
    }

    @Override
    public void end(String apiName) {

    }

    @Override
    public void noNetWork() {
        getCode.setEnabled(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from touching getCode after the activity is destroyed.
        timer.cancel();
    }
}

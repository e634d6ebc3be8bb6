/*
 * Lets the user request an SMS code for a phone number and then submit the phone and code for
 * checking. Requests go through a PresenterImpl built in onCreate, and replies return to success,
 * failure and noNetWork, keyed by tag. The sendCode button stays disabled while a code request is
 * pending and during a 60-second CountDownTimer. A reply with code 200 under the login tag stores
 * the returned access token and opens ChangePassActivity with havePass false.
 */
package com.milenex.match.Login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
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
import com.milenex.match.Bean.LoginResultBean;
import com.milenex.match.Http.HttpView;
import com.milenex.match.Http.Presenter;
import com.milenex.match.Http.PresenterImpl;
import com.milenex.match.My.ChangePassActivity;
import com.milenex.match.R;
import com.milenex.match.Utils.Constants;
import com.milenex.match.Utils.SharePreferenceUtil;
import com.milenex.match.Utils.ToastUtil;
import com.milenex.match.Utils.Utils;

import io.reactivex.annotations.Nullable;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class ForgetPassActivity extends BaseActivity implements HttpView {


    /**
     * Filled by ForgetPassActivity_ViewBinding during ButterKnife.bind; phoneEdit and codeEdit are
     * looked up as optional views.
     */
    @BindView(R.id.phoneEdit)
    @Nullable
    EditText phoneEdit;
    @BindView(R.id.codeEdit)
    @Nullable
    EditText codeEdit;
    @BindView(R.id.sendCode)
    @Nullable
    TextView sendCode;

    /**
     * Presenter
     **/
    private Presenter presenter;

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Hands the system result to PermissionGen, which invokes the method annotated for request
        // code 100.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * 权限
     */
    @PermissionSuccess(requestCode = 100)
    public void doSomething() {

    }

    /**
     * 权限失败
     */
    @PermissionFail(requestCode = 100)
    public void doFailSomething() {


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // With FLAG_ACTIVITY_BROUGHT_TO_FRONT set, this instance finishes at once, before any
            // layout, binding or presenter is set up.
            if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
                finish();
                return;
            }
            // Request code 100 ties this request to doSomething and doFailSomething.
            PermissionGen.with(ForgetPassActivity.this)
                    .addRequestCode(100)
                    .permissions(
                            "android.permission.READ_EXTERNAL_STORAGE",
                            "android.permission.READ_PHONE_STATE",
                            "android.permission.WRITE_EXTERNAL_STORAGE"
                    )
                    .request();
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            setContentView(R.layout.activity_forgetpass);
            // Binding must happen before the presenter is built and before any click arrives,
            // because the handlers read the bound views.
            ButterKnife.bind(this);

            // The activity serves as both HttpView and Context, and PresenterImpl needs that
            // Context to be an Activity.
            presenter = new PresenterImpl(this, this);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts 60000 ms down in 1000 ms ticks. At 42999 ms left, integer division gives 42, so the
     * button shows 42s in the highlighted colour, followed by the resend text.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            sendCode.setText(Html.fromHtml("<font color= '#FFB400'>" + millisUntilFinished / 1000 + "s</font>后重发"));

        }

        @Override
        public void onFinish() {
            // After a successful send, only this re-enables the button.
            sendCode.setEnabled(true);
            sendCode.setText("获取验证码");
        }
    };

    @OnClick({R.id.sendCode, R.id.next, R.id.back})
    @Optional
    public void loginBtnClick(View v) {
        // Taps that Utils.isFastClick reports as too fast are ignored.
        if (Utils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.sendCode:

                String phone = phoneEdit.getText().toString();
                if ("".equals(phone)) {
                    ToastUtil.showToast(this, "请输入手机号", Toast.LENGTH_SHORT);
                } else {
                    // Disabled before the request so it cannot be sent twice. It is re-enabled on
                    // a non-200 reply, a failed request, no network, or when the timer finishes.
                    sendCode.setEnabled(false);
                    // The second argument is passed to the interactor as the code type.
                    presenter.sendCode(phone, "change_password");

                }
                break;
            case R.id.next:
                String code = codeEdit.getText().toString();
                String phoneStr = phoneEdit.getText().toString();
                if ("".equals(phoneStr)) {
                    ToastUtil.showToast(this, "请输入手机号", Toast.LENGTH_SHORT);
                } else if ("".equals(code)) {
                    ToastUtil.showToast(this, "请输入验证码", Toast.LENGTH_SHORT);
                } else {
                    // Passes type "code" and an empty password along with the phone and code.
                    presenter.checkCode("code", phoneStr, "", code);

                }
                break;

            default:
                break;
        }

    }


    @Override
    public void success(String result, String tag) {
        // A 402 reply never reaches here because PresenterImpl intercepts it. Tags other than
        // these two are ignored.
        switch (tag) {

            case "sendCode":
                CodeResult codeResult = JSON.parseObject(result, CodeResult.class);
                // On 200 the timer takes over re-enabling the button; otherwise the button is
                // re-enabled now so the user can retry. The server message is shown in both cases.
                if (200 == codeResult.getCode()) {
                    timer.start();

                } else {
                    sendCode.setEnabled(true);
                }

                ToastUtil.showToast(this, codeResult.getMsg(), Toast.LENGTH_SHORT);


                break;

            case "login":
                LoginResultBean loginResultBean = JSON.parseObject(result, LoginResultBean.class);

                if (200 == loginResultBean.getCode()) {
                    // The token is saved before ChangePassActivity opens with from set to pass and
                    // havePass false. This screen then finishes, so Back does not return to it.
                    SharePreferenceUtil.setPrefString(this, Constants.SharedPherenceName.token,
                            Constants.SharedPherenceName.token, loginResultBean.getData().getAccess_token()); //token
                    Intent intent = new Intent(this, ChangePassActivity.class);
                    intent.putExtra("from", "pass");
                    intent.putExtra("havePass", false);
                    startActivity(intent);
                    overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                    finish();

                } else {
                    ToastUtil.showToast(this, loginResultBean.getMsg(), Toast.LENGTH_SHORT);

                }


                break;
        }
    }

    @Override
    public void failure(String tag) {
        // Only a failed code request re-enables the button; other tags leave it unchanged.
        if ("sendCode".equals(tag)) {
            sendCode.setEnabled(true);
        }
    }

    @Override
    public void noNetWork() {
        // Re-enabled whichever request found no network.
        sendCode.setEnabled(true);
    }

    @Override
    public void end(String tag) {

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from writing to sendCode after the screen is destroyed.
        timer.cancel();
        super.onDestroy();
    }
}

/*
 * Shows the account-security screen with phone binding, password state and WeChat binding,
 * reloaded from the account_safe request each time the screen resumes. Clicks open the bind-phone
 * or check-password screens, or send a WeChat authorization request. A broadcast whose action
 * equals the application-wide tag set here carries a code, and the receiver passes that code to
 * the presenter's bindWechat. Replies arrive in success, keyed by API name. A bindWX reply
 * triggers a fresh account_safe request.
 */
package com.milenex.match.My;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.alibaba.fastjson.JSON;
import com.milenex.match.Application.CoreApplication;
import com.milenex.match.BaseActivity;
import com.milenex.match.Bean.AccountSafeBean;
import com.milenex.match.Bean.CodeResult;
import com.milenex.match.Http.HttpView;
import com.milenex.match.Http.Presenter;
import com.milenex.match.Http.PresenterImpl;
import com.milenex.match.R;
import com.milenex.match.Utils.ToastUtil;
import com.milenex.match.Utils.Utils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

public class AccountActivity extends BaseActivity implements HttpView {

    @Nullable
    @BindView(R.id.phoneText)
    TextView phoneText;
    @Nullable
    @BindView(R.id.wxText)
    TextView wxText;
    @Nullable
    @BindView(R.id.wxLayout)
    FrameLayout wxLayout;
    @Nullable
    @BindView(R.id.changePassText)
    TextView changePassText;

    private Presenter presenter;
    private IntentFilter intentFilter;

    /**
     * Holds the phone string from the last account_safe reply. The literal "false" means no phone
     * is bound. It stays null until the first reply arrives.
     */
    private String phoneNumber;
    /**
     * Whether the account already has a password. It starts true, is replaced by each account_safe
     * reply, and is passed on to the check-password screen.
     */
    private boolean havePass = true;
    private WXCodeReceiver wxCodeReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_account);
        ButterKnife.bind(this);
        // The receiver's filter uses this tag as its action, so the tag must be set before the
        // filter is built.
        CoreApplication.tag = "account";
        presenter = new PresenterImpl(this, this);

        intentFilter = new IntentFilter();
        intentFilter.addAction(CoreApplication.tag);
        wxCodeReceiver = new WXCodeReceiver();
        // Registered as not exported, so only broadcasts from inside the app reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(wxCodeReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(wxCodeReceiver, intentFilter);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-set on each resume so the shared static tag reads "account" while this screen is in
        // front. The receiver's filter still keeps the action captured in onCreate.
        CoreApplication.tag = "account";
        // Refreshing here means that returning from the bind-phone or password screens reloads the
        // displayed state.
        getSafe();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        unregisterReceiver(wxCodeReceiver);
    }

    class WXCodeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The "code" extra is passed unchanged to the presenter's bindWechat request.
            String code = intent.getStringExtra("code");
            presenter.bindWechat(code);
        }
    }

    private void getSafe(){
        presenter.account_safe();
    }

    @Optional
    @OnClick({R.id.back, R.id.accountLayout, R.id.changePass, R.id.wxLayout})
    public void onClick(View v){
        // Clicks that Utils.isFastClick flags fall into this empty branch and are ignored.
        if (Utils.isFastClick()){
        }else {
            switch (v.getId()){
                case R.id.back:
                    finish();
                    break;
                case R.id.accountLayout:
                    // With no phone bound ("false"), the row opens phone binding. Otherwise it
                    // opens password checking with from="phone" and the current number.
                    if ("false".equals(phoneNumber)){
                        startActivity(new Intent(this,BindPhonePassActivity.class));
                        AccountActivity.this.overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                    }else {
                        Intent intent = new Intent(this,CheckPassActivity.class);
                        intent.putExtra("from","phone");
                        intent.putExtra("phone",phoneNumber);
                        startActivity(intent);
                        AccountActivity.this.overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                    }
                    break;
                case R.id.changePass:
                    // Changing the password needs a bound phone. The check screen receives
                    // from="pass", whether a password exists, and the number.
                    if ("false".equals(phoneNumber)){
                        ToastUtil.showToast(AccountActivity.this,"请先绑定手机",Toast.LENGTH_SHORT);
                    }else {
                        Intent intent = new Intent(this,CheckPassActivity.class);
                        intent.putExtra("from","pass");
                        intent.putExtra("havePass",havePass);
                        intent.putExtra("phone",phoneNumber);
                        startActivity(intent);
                        AccountActivity.this.overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                    }
                    break;
                case R.id.wxLayout:
                    // Requests the user-info scope through the SDK API held by the application.
                    // The receiver registered in onCreate is what turns a broadcast "code" extra
                    // into a bind request.
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "xzs";
                    CoreApplication.getInstance().getApi().sendReq(req);
                    break;
            }
        }
    }

    @Override
    public void success(String response, String apiName) {
        switch (apiName){
            case "account_safe":
                AccountSafeBean accountSafeBean = JSON.parseObject(response,AccountSafeBean.class);
                // Only a 200 code updates the screen. Any other code, or a null data block, leaves
                // the previous values shown.
                if (200 == accountSafeBean.getCode()){
                    AccountSafeBean.DataBean dataBean = accountSafeBean.getData();
                    if (dataBean == null){

                    }else {
                        havePass = dataBean.isPassword();
                        if (!havePass){
                            changePassText.setText("设置密码");
                        }else {
                            changePassText.setText("修改密码");
                        }
                        phoneNumber = dataBean.getPhone();
                        // The number is masked by keeping its first three characters and
                        // characters 7 to 10, so 13812345678 shows as 138****5678. This needs a
                        // number of at least 11 characters.
                        if (!String.valueOf(phoneNumber).equals("false")){
                            phoneText.setText(phoneNumber.substring(0,3)+"****"+phoneNumber.substring(7,11));
                        }else {
                            phoneText.setText("立即绑定");
                        }
                        // A bound WeChat account disables the row, so no second authorization can
                        // start from here.
                        if (dataBean.isUnionid()){
                            wxLayout.setEnabled(false);
                            wxText.setText("已绑定");
                        }else {
                            wxLayout.setEnabled(true);
                            wxText.setText("立即绑定");
                        }
                    }
                }
                break;
            case "bindWX":
                CodeResult codeResult = JSON.parseObject(response, CodeResult.class);
                ToastUtil.showToast(this,codeResult.getMsg(),Toast.LENGTH_SHORT);
                // Reloads the account state so the WeChat row reflects the binding, whatever
                // message was shown.
                getSafe();
                break;
        }

    }

    /**
     * Failures, end notices and lost network leave the screen as it is.
     */
    @Override
    public void failure(String response) {

    }

    @Override
    public void end(String apiName) {

    }

    @Override
    public void noNetWork() {

    }
}

/*
 * Sets a first password or changes an existing one, chosen by the "havePass" extra. onCreate shows
 * the old-password row only in change mode. onClick checks the fields and calls either changePass
 * or setPass on the presenter. success handles both answer tags the same way, showing the server's
 * message and closing the screen on code 200.
 */
package com.milenex.match.My;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.milenex.match.BaseActivity;
import com.milenex.match.Bean.SetPassBean;
import com.milenex.match.Http.HttpView;
import com.milenex.match.Http.Presenter;
import com.milenex.match.Http.PresenterImpl;
import com.milenex.match.R;
import com.milenex.match.Utils.ToastUtil;
import com.milenex.match.Utils.Utils;

/**
 * With havePass the password is changed from the old one ("update_pass"); without, a first
 * password is set ("set_pass").
 */
public class ChangePassActivity extends BaseActivity implements HttpView, View.OnClickListener {
    private EditText oldPassEdit, passEdit;
    private Presenter presenter;
    /**
     * From the "havePass" extra, false by default, which keeps the old-password row in its layout
     * state and sends setPass.
     */
    private boolean havePass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pass);
        havePass = getIntent().getBooleanExtra("havePass", false);
        oldPassEdit = findViewById(R.id.oldPassEdit);
        passEdit = findViewById(R.id.passEdit);
        // In change mode the title text is replaced and the old-password row is made visible;
        // otherwise both stay as the layout has them.
        if (havePass) {
            ((TextView) findViewById(R.id.titleText)).setText("修改密码");
            findViewById(R.id.oldPassLayout).setVisibility(View.VISIBLE);
        }
        findViewById(R.id.submit).setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        presenter = new PresenterImpl(this, this);
    }

    @Override
    public void onClick(View v) {
        // Taps that Utils.isFastClick flags are ignored, which also covers the submit button.
        if (Utils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.submit:
                String oldPass = oldPassEdit.getText().toString();
                String pass = passEdit.getText().toString();
                // Checks run in order: an empty old password in change mode, then an empty new
                // one; only then is a request sent. Example: havePass false, old box empty, new
                // "abc" leads to setPass("abc").
                if (havePass && "".equals(oldPass)) {
                    ToastUtil.showToast(this, "请输入原密码", Toast.LENGTH_SHORT);
                } else if ("".equals(pass)) {
                    ToastUtil.showToast(this, "请输入新密码", Toast.LENGTH_SHORT);
                } else if (havePass) {
                    presenter.changePass(oldPass, pass);
                } else {
                    presenter.setPass(pass);
                }
                break;
        }
    }

    @Override
    public void success(String result, String tag) {
        switch (tag) {
            case "update_pass":
            // Both tags share one handling, whichever request was sent.
            case "set_pass":
                SetPassBean setPassBean = JSON.parseObject(result, SetPassBean.class);
                // The server's message is shown on success and on failure alike.
                ToastUtil.showToast(this, setPassBean.getMsg(), Toast.LENGTH_SHORT);
                // The screen stays open on any other code so the user can edit and resubmit.
                if (200 == setPassBean.getCode()) {
                    finish();
                }
                break;
        }
    }

    @Override
    public void failure(String result) {

    }

    @Override
    public void noNetWork() {

    }

    @Override
    public void end(String tag) {

    }
}

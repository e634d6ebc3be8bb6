/*
 * Shows a join text and a contact number fetched from the server, and lets the user call that
 * number. onCreate binds the views and asks the presenter for join_text. The answer comes back
 * through the HttpView callbacks, where success fills the text view and stores the number in tel.
 * The connect button opens a CallDialog for that number, and its item click starts either a direct
 * call or the dialler.
 */
package com.milenex.match.My;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.alibaba.fastjson.JSON;
import com.milenex.match.BaseActivity;
import com.milenex.match.Bean.JoinUsBean;
import com.milenex.match.Http.HttpView;
import com.milenex.match.Http.Presenter;
import com.milenex.match.Http.PresenterImpl;
import com.milenex.match.Listener.MyOnitemClicklistener;
import com.milenex.match.R;
import com.milenex.match.Utils.Utils;
import com.milenex.match.View.CallDialog;

import kr.co.namee.permissiongen.PermissionGen;

public class InsertVIPActivity extends BaseActivity implements HttpView {

    /**
     * The number stays empty until a successful answer sets it, so a dialog opened before then
     * carries an empty number.
     */
    private String tel = "";
    @Nullable
    @BindView(R.id.content)
    TextView content;
    private Presenter presenter;
    private CallDialog callDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip);
        ButterKnife.bind(this);
        presenter = new PresenterImpl(this, this);
        // success below is the only place where the content text and tel get set.
        presenter.join_text();

    }

    @OnClick({R.id.back, R.id.connect})
    @Optional
    public void onClick(View view) {
        if (!Utils.isFastClick()) {
            switch (view.getId()) {
                case R.id.back:
                    finish();
                    break;
                case R.id.connect:
                    // The permission request is fired without waiting for its result; the dialog
                    // opens regardless, and without CALL_PHONE the number is only dialled.
                    PermissionGen
                            .with(this)
                            .addRequestCode(100)
                            .permissions(Manifest.permission.CALL_PHONE)
                            .request();
                    // Any earlier dialog is cancelled and dropped first, so repeated taps keep
                    // only the newest one.
                    if (callDialog != null) {
                        callDialog.cancel();
                        callDialog = null;
                    }
                    callDialog = new CallDialog(this, tel, new MyOnitemClicklistener() {
                        @Override
                        public void onItemClick(int position, String tel, String id) {
                            Intent intent = new Intent();
                            // The grant is checked when the item is tapped, not when the dialog is
                            // built, so a grant given while the dialog is open is already used.
                            intent.setAction(ContextCompat.checkSelfPermission(InsertVIPActivity.this, Manifest.permission.CALL_PHONE)
                                    == PackageManager.PERMISSION_GRANTED ? Intent.ACTION_CALL : Intent.ACTION_DIAL);
                            // The URI is built from the tel passed to onItemClick, not from the
                            // field; for example "12345" gives tel:12345.
                            intent.setData(Uri.parse("tel:" + tel));
                            startActivity(intent);
                        }
                    });
                    callDialog.show();
                    break;


            }
        }
    }

    @Override
    public void success(String result, String url) {
        JoinUsBean joinUsBean = JSON.parseObject(result, JoinUsBean.class);
        // The screen is updated only for code 200 with a non-null data block; any other answer
        // leaves the text and tel unchanged.
        if (200 == joinUsBean.getCode()) {
            JoinUsBean.DataBean dataBean = joinUsBean.getData();
            if (dataBean != null) {
                content.setText(dataBean.getJoin_text());
                tel=dataBean.getJoin_tel();
            }
        }
    }

    /**
     * failure, noNetWork and end do nothing, so a failed request leaves tel empty.
     */
    @Override
    public void failure(String result) {

    }

    @Override
    public void noNetWork() {

    }


    @Override
    public void end(String result) {

    }

}

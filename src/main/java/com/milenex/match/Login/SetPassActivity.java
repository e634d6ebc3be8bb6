/*
 * Screen whose only action, the "next" button, closes it. On creation it asks PermissionGen for
 * storage-read, phone-state and storage-write permissions under request code 100. The results come
 * back through onRequestPermissionsResult to two annotated methods, both empty. Its HttpView
 * callbacks are all empty as well.
 */
package com.milenex.match.Login;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.milenex.match.BaseActivity;
import com.milenex.match.Http.HttpView;
import com.milenex.match.R;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class SetPassActivity extends BaseActivity implements HttpView {

    @PermissionFail(requestCode = 100)
    public void doFailSomething() {
    }

    @PermissionSuccess(requestCode = 100)
    public void doSomething() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passes the system result to PermissionGen, which dispatches to the methods marked for
        // request code 100.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception during setup is printed and not rethrown, so onCreate always returns
        // normally.
        try {
            // A relaunch flagged FLAG_ACTIVITY_BROUGHT_TO_FRONT closes at once, with no permission
            // request and no layout.
            if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
                finish();
                return;
            }
            // The permission request is made before the layout is set, and the result arrives
            // later through onRequestPermissionsResult.
            PermissionGen.with(this).addRequestCode(100).permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE).request();
            setContentView(R.layout.activity_setpass);
            ButterKnife.bind(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Optional
    @OnClick({R.id.next})
    public void loginBtnClick(View view) {
        switch (view.getId()) {
            case R.id.next:
                finish();
                break;
        }
    }

    @Override
    public void success(String str, String tag) {
    }

    @Override
    public void failure(String str) {

    }

    @Override
    public void noNetWork() {

    }

    @Override
    public void end(String end) {

    }
}

/*
 * Shows the installed app version on the about screen and closes on back.
 */
package com.milenex.match.My;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.milenex.match.BaseActivity;
import com.milenex.match.R;
import com.milenex.match.Utils.Utils;

/**
 * About page: the app's name and version.
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Connects the @OnClick handler below; @Optional lets binding go ahead even if the layout
        // has no back view.
        ButterKnife.bind(this);
        TextView versionText = findViewById(R.id.versionText);
        versionText.setText("版本 " + Utils.getLocalVersionName(this));
    }

    @OnClick({R.id.back})
    @Optional
    public void onClick(View view) {
        // finish runs only when Utils.isFastClick returns false, so a tap it rejects leaves the
        // screen open.
        if (!Utils.isFastClick()) {
            finish();
        }
    }
}

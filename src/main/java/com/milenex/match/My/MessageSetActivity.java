/*
 * Shows one switch that mirrors the messageSet preference; the name serves as both the file and
 * the key. A missing value reads as true, so notices stay on until the user turns them off. Each
 * toggle is saved at once, with no save step, and back only closes the screen.
 */
package com.milenex.match.My;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.milenex.match.BaseActivity;
import com.milenex.match.R;
import com.milenex.match.Utils.Constants;
import com.milenex.match.Utils.SharePreferenceUtil;

/**
 * Turns message notices on and off through the messageSet preference, which MyFragment reads to
 * show its closed-notice bar and MyReceiver reads before it passes a push on.
 */
public class MessageSetActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_set);
        Switch messageSwitch = findViewById(R.id.messageSwitch);
        // The default true applies only when nothing has been stored yet, as on a fresh install.
        messageSwitch.setChecked(SharePreferenceUtil.getPrefBoolean(this, Constants.SharedPherenceName.messageSet,
                Constants.SharedPherenceName.messageSet, true));
        messageSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // apply updates memory at once and writes to disk in the background, so any screen
                // that reads the preference next sees the new value.
                SharePreferenceUtil.setPrefBoolean(MessageSetActivity.this, Constants.SharedPherenceName.messageSet,
                        Constants.SharedPherenceName.messageSet, isChecked);
            }
        });
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}

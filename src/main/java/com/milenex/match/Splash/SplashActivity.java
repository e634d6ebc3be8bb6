/*
 * Waits two seconds on a handler before moving on, unless jump is tapped first. Both paths end in
 * goNext, which picks the next screen from isFirstIn and finishes the splash, so back does not
 * return to it. The pending runnable is removed on a tap and in onDestroy, so the next screen is
 * not started twice or after the splash is gone.
 */
package com.milenex.match.Splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.milenex.match.BaseActivity;
import com.milenex.match.Main.MainActivity;
import com.milenex.match.R;
import com.milenex.match.Utils.Constants;
import com.milenex.match.Utils.SharePreferenceUtil;

/**
 * Launcher. After a short wait, or at once on jump, the first run goes to the LeaderActivity
 * intro (which clears isFirstIn) and later runs go straight to MainActivity.
 */
public class SplashActivity extends BaseActivity {
    @Nullable
    @BindView(R.id.jump)
    TextView jump;
    private Handler handler = new Handler();
    private Runnable goNext = new Runnable() {
        @Override
        public void run() {
            goNext();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        // The runnable fires after 2000 ms unless it is removed first.
        handler.postDelayed(goNext, 2000);
    }

    @OnClick({R.id.jump})
    @Optional
    public void OnClick(View view) {
        // Removing the delayed run before calling goNext keeps it from starting a second copy of
        // the next screen.
        handler.removeCallbacks(goNext);
        goNext();
    }

    private void goNext() {
        // A missing value reads as true, so a fresh install goes to LeaderActivity.
        boolean isFirstIn = SharePreferenceUtil.getPrefBoolean(this, Constants.SharedPherenceName.isFirstIn,
                Constants.SharedPherenceName.isFirstIn, true);
        startActivity(new Intent(this, isFirstIn ? LeaderActivity.class : MainActivity.class));
        overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
        // Finishing here drops the splash from the back stack.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops a pending goNext from running after the activity is destroyed, for example when
        // the user leaves during the wait.
        handler.removeCallbacks(goNext);
        super.onDestroy();
    }
}

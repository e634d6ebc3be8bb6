/*
 * Shows the student number returned after binding, under a line built from the student's name. The
 * user can go back, or go on to MainActivity.
 */
package com.milenex.match.My;

import android.content.Intent;
import android.os.Bundle;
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
import com.milenex.match.Utils.Utils;

public class BindStudyResultActivity extends BaseActivity {
  
    @Nullable
    @BindView(R.id.name)
    TextView nameText;
    @Nullable
    @BindView(R.id.code)
    TextView codeText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bindstudy_result);
        ButterKnife.bind(this);
        // Both values come from the extras BindStudyFragment sets on a successful bind. A missing
        // name would show as "null" before the label.
        String name = getIntent().getStringExtra("name");
        String code = getIntent().getStringExtra("code");
        nameText.setText(name+"同学的学号是");
        codeText.setText(code);
    }
    @Optional
    @OnClick({R.id.back, R.id.submit})
    public void onClick(View view) {
        // Quick repeat taps, as judged by Utils.isFastClick, are ignored.
        if (Utils.isFastClick()){
            return;
        }
        switch (view.getId()) {

            case R.id.back:
                finish();
                break;
            case R.id.submit:
                // Unlike back, submit opens MainActivity with the slide animation and then
                // finishes this screen.
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.anim_right_in,R.anim.anim_left_out);
                finish();
                break;
        }
    }
  
}

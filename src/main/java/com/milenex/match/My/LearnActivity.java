/*
 * Shows a learning screen whose title comes from the "title" Intent extra. The back button
 * finishes the screen, and clicks for which Utils.isFastClick returns true are ignored.
 */
package com.milenex.match.My;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.milenex.match.BaseActivity;
import com.milenex.match.R;
import com.milenex.match.Utils.Utils;

public class LearnActivity extends BaseActivity {

    @Nullable
    @BindView(R.id.titleText)
    TextView titleText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learn);
        ButterKnife.bind(this);
        // Only the title is filled in here; everything else on the screen comes from
        // activity_learn as laid out.
        String title=getIntent().getStringExtra("title");
        titleText.setText(title);
    }

    @OnClick({R.id.back})
    @Optional
    public void onClick(View view) {
        if (!Utils.isFastClick()) {
            switch (view.getId()) {
                case R.id.back:
                    finish();
                    break;
            }
        }
    }
}

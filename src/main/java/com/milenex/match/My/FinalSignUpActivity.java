/*
 * Screen that shows the order number passed in through the launching Intent under the key "order",
 * and closes itself when the back view is tapped.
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

public class FinalSignUpActivity extends BaseActivity {
    @Nullable
    @BindView(R.id.orderNo)
    TextView orderNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_final);
        // Binding must come after setContentView so the layout's views exist to be looked up.
        ButterKnife.bind(this);
        String order = getIntent().getStringExtra("order");
        // getStringExtra gives null when the Intent has no "order" extra, and orderNo itself is
        // null if the layout lacks R.id.orderNo.
        orderNo.setText(order);
    }

    @Optional
    @OnClick(value = { R.id.back })
    public void onClick(View view) {
        // A tap that Utils.isFastClick judges too soon after the previous one is ignored before
        // the id is even checked.
        if (Utils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                this.finish();
                break;
            default:
                break;
        }
    }
}

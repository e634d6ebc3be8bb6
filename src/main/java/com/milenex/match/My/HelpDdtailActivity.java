/*
 * Shows one help entry. The title and HTML content arrive as the Intent extras "title" and
 * "content" and are rendered into the message-detail layout once ButterKnife has bound its views.
 * The back button closes the screen.
 */
package com.milenex.match.My;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.milenex.match.BaseActivity;
import com.milenex.match.R;
import com.milenex.match.Utils.Utils;

public class HelpDdtailActivity extends BaseActivity {

    @Nullable
    @BindView(R.id.content)
    TextView contentText;
    @Nullable
    @BindView(R.id.title)
    TextView titleText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        ButterKnife.bind(this);
        // Both extras are read only once, in onCreate, and the content string is parsed as HTML,
        // so any tags in it are rendered rather than shown as text.
        String title = getIntent().getStringExtra("title");
        String content = getIntent().getStringExtra("content");
        titleText.setText(title);
        contentText.setText(Html.fromHtml(content));

    }

    @OnClick({R.id.back})
    @Optional
    public void onClick(View view) {
        // A click is ignored whenever Utils.isFastClick returns true.
        if (!Utils.isFastClick()) {
            switch (view.getId()) {
                case R.id.back:
                    finish();
                    break;
            }
        }
    }

}

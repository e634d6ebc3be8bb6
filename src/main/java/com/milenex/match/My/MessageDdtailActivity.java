/*
 * Shows a single message fetched by its id. onCreate binds the title and content views, then
 * loadData covers the content with a skeleton and asks the presenter for the message named by the
 * "id" extra. success either fills both text views or shows the server's message. failure and
 * noNetWork hide the skeleton, and noNetWork also shows a network-error toast.
 */
package com.milenex.match.My;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.alibaba.fastjson.JSON;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.ViewSkeletonScreen;
import com.milenex.match.BaseActivity;
import com.milenex.match.Bean.MessageDetailBean;
import com.milenex.match.Http.HttpView;
import com.milenex.match.Http.Presenter;
import com.milenex.match.Http.PresenterImpl;
import com.milenex.match.R;
import com.milenex.match.Utils.ToastUtil;

public class MessageDdtailActivity extends BaseActivity implements HttpView {

    @Nullable
    @BindView(R.id.title)
    TextView title;
    @Nullable
    @BindView(R.id.content)
    TextView content;

    private ViewSkeletonScreen skeletonScreen;
    private Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        ButterKnife.bind(this);
        presenter = new PresenterImpl(this, this);
        loadData();

    }

    private void loadData() {
        // Only the content view is covered, so the title stays visible but empty until success
        // fills it.
        skeletonScreen = Skeleton.bind(content)
                .load(R.layout.activity_message_detail_sekeleton)
                .shimmer(false)
                .show();
        // If the extra is missing, a null id is passed to the presenter.
        String id = getIntent().getStringExtra("id");
        presenter.personalMessageDetail(id);
    }

    @OnClick({R.id.back})
    @Optional
    public void onClick(View view) {
        // Unlike the other screens here, back is not filtered through Utils.isFastClick.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }


    @Override
    public void success(String result, String url) {
        MessageDetailBean bean = JSON.parseObject(result, MessageDetailBean.class);
        // The skeleton is hidden on every answer; on other codes the server's message is shown,
        // and the failure callbacks hide it too.
        if (200 == bean.getCode()) {
            // On code 200 both title and content are read from bean.getData().
            content.setText(bean.getData().getContent());
            title.setText(bean.getData().getTitle());
            skeletonScreen.hide();
        } else {
            skeletonScreen.hide();
            ToastUtil.showToast(this, bean.getMsg(), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void failure(String result) {
        // The presenter has already shown the network-error toast.
        skeletonScreen.hide();
    }

    @Override
    public void noNetWork() {
        skeletonScreen.hide();
        ToastUtil.showToast(this, getString(R.string.networkErrorInfo), Toast.LENGTH_SHORT);
    }

    /**
     * end does nothing; all cleanup happens in the three callbacks above.
     */
    @Override
    public void end(String result) {

    }
}

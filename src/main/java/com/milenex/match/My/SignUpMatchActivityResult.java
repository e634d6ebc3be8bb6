/*
 * Shows the result of a match sign-up. On creation it binds the views and asks the presenter for
 * the sign-up record of the order number passed in the launching intent. The presenter then calls
 * back into the HttpView methods, and only success acts on the reply by filling the result card.
 * Back closes the screen, while submit opens the main screen with a slide animation.
 */
package com.milenex.match.My;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.alibaba.fastjson.JSON;
import com.milenex.match.Application.CoreApplication;
import com.milenex.match.BaseActivity;
import com.milenex.match.Bean.SignUpSuccessBean;
import com.milenex.match.Http.HttpView;
import com.milenex.match.Http.Presenter;
import com.milenex.match.Http.PresenterImpl;
import com.milenex.match.Main.MainActivity;
import com.milenex.match.R;
import com.milenex.match.Utils.GlideUtil;
import com.milenex.match.Utils.ToastUtil;
import com.milenex.match.Utils.Utils;

/**
 * 报名结果
 */
public class SignUpMatchActivityResult extends BaseActivity implements HttpView {
    /**
     * Every view field is optional, so an id missing from the layout leaves its field null;
     * people, phone, getAddress and postLayout are bound but never filled here.
     */
    @Nullable
    @BindView(R.id.logo)
    ImageView logo;
    @Nullable
    @BindView(R.id.title)
    TextView title;
    @Nullable
    @BindView(R.id.name)
    TextView name;
    @Nullable
    @BindView(R.id.number)
    TextView number;
    @Nullable
    @BindView(R.id.date)
    TextView date;
    @Nullable
    @BindView(R.id.address)
    TextView address;
    @Nullable
    @BindView(R.id.people)
    TextView people;
    @Nullable
    @BindView(R.id.phone)
    TextView phone;
    @Nullable
    @BindView(R.id.getaddress)
    TextView getAddress;
    @Nullable
    @BindView(R.id.remind)
    TextView remind;
    @Nullable
    @BindView(R.id.contractText)
    TextView contractText;
    @Nullable
    @BindView(R.id.postLayout)
    LinearLayout postLayout;
    @Nullable
    @BindView(R.id.resultLayout)
    LinearLayout resultLayout;

    private Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_match_result);
        ButterKnife.bind(this);
        // The activity is both the context and the HttpView, so replies come back through success,
        // failure and end below.
        presenter = new PresenterImpl(this, this);
        Intent intent = getIntent();
        // A missing "orderNo" extra sends null as the order number.
        presenter.signUpSuccess(intent.getStringExtra("orderNo"));
        // resultLayout must already be bound here, because the shadow is drawn on it.
        CoreApplication.getInstance().setShadow(resultLayout, 10);
    }

    @SuppressWarnings("ConstantConditions")
    @OnClick({R.id.back, R.id.submit})
    @Optional
    public void onClick(View view) {
        // Taps that come too soon after the last one are dropped before the switch.
        if (!Utils.isFastClick()){
            switch (view.getId()) {
                case R.id.back:
                    finish();
                    break;
                case R.id.submit:
                    Intent intent = new Intent(this, MainActivity.class);
                    startActivity(intent);
                    // The new screen slides in from the right while this one leaves to the left.
                    overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                    break;
            }
        }
    }

    @Override
    public void noNetWork() {

    }

    @Override
    public void success(String result, String what) {
        // The what tag is ignored because this screen makes only one request.
        SignUpSuccessBean signUpSuccessBean = JSON.parseObject(result, SignUpSuccessBean.class);
        int code = signUpSuccessBean.getCode();
        // Only code 200 fills the card, and any other code toasts the server message. A 200 reply
        // with null data changes nothing.
        if (200 == code) {
            SignUpSuccessBean.DataBean data = signUpSuccessBean.getData();
            if (data != null) {
                GlideUtil.displayImage(this, data.getLogo(), logo, R.drawable.head_default);
                // String.valueOf shows a null field as the text "null" instead of throwing.
                title.setText(String.valueOf(data.getTitle()));
                name.setText(String.valueOf(data.getStudent_name()));
                number.setText(String.valueOf(data.getStudent_number()));
                date.setText(String.valueOf(data.getStart_time()));
                address.setText(String.valueOf(data.getAddress()));
                // Unlike the fields above, the service address is set directly, so a null value
                // leaves the view empty.
                contractText.setText(data.getService_address());
                // The reminder is fixed HTML: a colored asterisk before the text, with the
                // surrounding whitespace collapsed when the HTML is parsed.
                remind.setText(Html.fromHtml("<font color= '#FFA800'>*</font> \n                            请您牢记以上信息，如有问题请与我们联系。\n                        "));
            }
        } else {
            ToastUtil.showToast(this, signUpSuccessBean.getMsg(), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void failure(String result) {

    }

    @Override
    public void end(String result) {

    }
}

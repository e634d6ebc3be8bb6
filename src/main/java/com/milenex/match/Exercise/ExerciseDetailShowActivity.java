/*
 * Shows the details of one order. On creation it reads an order id from the starting intent and
 * asks the presenter for that order. It fills the screen when the presenter calls success with the
 * method name "orderDetail". The response is parsed into an OrderDetailBean: each registrant
 * becomes a card of label and value rows, each price entry becomes a row, and the remaining text
 * views get time, address, order number, title and state. A receiver for the "pay" broadcast
 * reacts to a payment result, and clicks either close the screen or open the campaign's detail
 * screen.
 */
package com.milenex.match.Exercise;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.alibaba.fastjson.JSON;
import com.makeramen.roundedimageview.RoundedImageView;
import com.milenex.match.BaseActivity;
import com.milenex.match.Bean.OrderDetailBean;
import com.milenex.match.Http.HttpView;
import com.milenex.match.Http.Presenter;
import com.milenex.match.Http.PresenterImpl;
import com.milenex.match.R;
import com.milenex.match.Utils.GlideUtil;
import com.milenex.match.Utils.ToastUtil;
import com.milenex.match.Utils.Utils;

import io.reactivex.annotations.Nullable;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ExerciseDetailShowActivity extends BaseActivity implements HttpView{

    /**
     * ButterKnife treats any annotation named Nullable as making a binding optional, so each of
     * these fields is null if the layout lacks its id.
     */
    @BindView(R.id.peopleRoot)
    @Nullable
    LinearLayout peopleRoot;

    @BindView(R.id.priceRoot)
    @Nullable
    LinearLayout priceRoot;

    @BindView(R.id.priceAllText)
    @Nullable
    TextView priceAllText;

    @BindView(R.id.priceRealText)
    @Nullable
    TextView priceRealText;

    @BindView(R.id.headImg)
    @Nullable
    RoundedImageView headImg;

    @BindView(R.id.title)
    @Nullable
    TextView title;

    @BindView(R.id.time)
    @Nullable
    TextView timeText;

    @BindView(R.id.address)
    @Nullable
    TextView addressText;

    @BindView(R.id.signuptime)
    @Nullable
    TextView signuptime;

    @BindView(R.id.orderNoText)
    @Nullable
    TextView orderNoText;

    @BindView(R.id.statueText)
    @Nullable
    TextView statueText;

    /**
     * Sends the network requests; results come back through this activity's HttpView methods.
     */
    private Presenter presenter;

    private String id;
    //活动id
    private String ca_id;

    /**
     * Holds one map per registrant, with the field label as key and the entered text as value.
     */
    private List<LinkedHashMap<String,String>> formBeanList;

    private IntentFilter intentFilter;
    private PayResultReceiver payResultReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the views up in it. Binding
        // must in turn come before peopleRoot.removeAllViews below.
        setContentView(R.layout.activity_exercise_show);
        presenter = new PresenterImpl(this,this);
        ButterKnife.bind(this);

        intentFilter = new IntentFilter();
        // Listens for the "pay" broadcast. The receiver is registered here and unregistered in
        // onDestroy.
        intentFilter.addAction("pay");//订阅广播
        payResultReceiver = new PayResultReceiver();
        // Registered as not exported, so only broadcasts from inside the app reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(payResultReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(payResultReceiver, intentFilter);
        }

        id = getIntent().getStringExtra("id");
        peopleRoot.removeAllViews();
        // Integer.valueOf requires the extra to be a decimal integer. The reply arrives later in
        // success, not here.
        presenter.orderDetail(Integer.valueOf(id));
    }

    @OnClick({R.id.backLayout,R.id.showOrderDetailBtn})
    @Optional
    public void OnClick(View view){
        // Returning early on a fast repeat click keeps a double tap from opening the detail screen
        // twice.
        if(Utils.isFastClick()){
            return;
        }
        switch (view.getId()){
            case R.id.backLayout:
                finish();
                break;
            case R.id.showOrderDetailBtn:
                Intent intent = new Intent(ExerciseDetailShowActivity.this,ExerciseDetailActivity.class);
                // ca_id is assigned only in success, so the extra carries the campaign id of the
                // loaded order.
                intent.putExtra("id",ca_id);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void success(String response, String mothed) {
        // Responses are told apart by the method name given to the presenter. Only "orderDetail"
        // is handled; any other name falls through.
        switch (mothed){
            case "orderDetail":
                OrderDetailBean orderBean = JSON.parseObject(response,OrderDetailBean.class);
                // Any code other than 200 leaves the screen unchanged.
                if(200==orderBean.getCode()){
                    // String concatenation turns the numeric campaign id into text for the intent
                    // extra.
                    ca_id = ""+orderBean.getData().getCampaign_id();
                    formBeanList = orderBean.getData().getMember_lsit();
                    if(formBeanList!=null){
                        // i numbers the cards from 1, so with two registrants the headings end in
                        // 1 and 2.
                        int i = 0;
                        for(Map<String,String> map:formBeanList){
                            i++;
                            View view = getLayoutInflater().inflate(R.layout.item_people_show,null);
                            TextView infoNum = (TextView)view.findViewById(R.id.infoNum);
                            infoNum.setText("报名人信息"+i);
                            LinearLayout itemRoot = (LinearLayout)view.findViewById(R.id.peopleItemRoot);
                            itemRoot.removeAllViews();
                            int j = 0;
                            // Each key becomes one label row with its value beside it, in the
                            // map's key iteration order.
                            for (String key : map.keySet()) {
                                j++;
                                View viewItem = getLayoutInflater().inflate(R.layout.item_people_text_item,null);
                                TextView name = (TextView)viewItem.findViewById(R.id.name);
                                TextView peopleEdit = (TextView)viewItem.findViewById(R.id.peopleEdit);
                                View viewLine = viewItem.findViewById(R.id.viewLine);

                                // The divider line is hidden on the last row only. With 3 keys,
                                // rows 1 and 2 show it and row 3 (j==3) hides it.
                                if(j==map.keySet().size()){
                                    viewLine.setVisibility(View.GONE);
                                }else {
                                    viewLine.setVisibility(View.VISIBLE);
                                }

                                name.setText(key);
                                peopleEdit.setText(map.get(key));
                                itemRoot.addView(viewItem);
                            }
                            peopleRoot.addView(view);
                        }
                    }

                    // Cleared first so the price rows shown come only from this response.
                    priceRoot.removeAllViews();
                    for(OrderDetailBean.DataBean.PriceListBean priceBean:orderBean.getData().getPrice_list()){
                        View viewItem = getLayoutInflater().inflate(R.layout.item_price_order,null);
                        TextView nameText = (TextView)viewItem.findViewById(R.id.nameText);
                        TextView priceText = (TextView)viewItem.findViewById(R.id.priceText);
                        TextView numText = (TextView)viewItem.findViewById(R.id.numText);

                        nameText.setText(priceBean.getName());
                        priceText.setText("￥"+priceBean.getPrice());
                        // The same order quantity is shown on every price row.
                        numText.setText("x"+orderBean.getData().getQty());

                        priceRoot.addView(viewItem);
                    }
                    priceAllText.setText("￥"+orderBean.getData().getTotal());

                    signuptime.setText(orderBean.getData().getCreated_at());

                    timeText.setText(orderBean.getData().getStart_time());
                    addressText.setText(orderBean.getData().getAddress());

                    orderNoText.setText("订单编号："+orderBean.getData().getOrder_no());

                    title.setText(orderBean.getData().getTitle());
                    // States 0, 1 and 2 each have a label. Any other value leaves statueText with
                    // the text it already had.
                    int status= orderBean.getData().getState();
                    if(status==0){
                        statueText.setText("活动进行中");
                    }else if(1==status){
                        statueText.setText("已结束");
                    }else if(2==status){
                        statueText.setText("人数已达上限");
                    }
                    // GlideUtil receives the cover address, the target view and
                    // default_img_detail.
                    GlideUtil.displayImage(ExerciseDetailShowActivity.this,orderBean.getData().getCover(),headImg,R.drawable.default_img_detail);
                }
                break;
        }

    }

    /**
     * Failures are ignored, as are request ends and a lost network below, so the screen keeps what
     * it already shows.
     */
    @Override
    public void failure(String error) {

    }

    @Override
    public void end(String mothed) {

    }


    @Override
    public void noNetWork() {

    }

    @Override
    protected void onDestroy() {
        // Unregistering here pairs with the registration in onCreate; the receiver is live for the
        // whole time in between.
        super.onDestroy();
        unregisterReceiver(payResultReceiver);
    }

    /**
     * 广播
     */
    class PayResultReceiver extends BroadcastReceiver {

        /**
         * An extra "code" equal to "0" counts as success: it shows a toast and closes this screen.
         * Any other code shows a failure toast and keeps the screen open.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getStringExtra("code").equals("0")){
                ToastUtil.showToast(ExerciseDetailShowActivity.this,"报名成功",Toast.LENGTH_SHORT);
                finish();
            }else {
                ToastUtil.showToast(ExerciseDetailShowActivity.this,"支付失败",Toast.LENGTH_SHORT);
            }

        }
    }
}

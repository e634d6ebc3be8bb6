/*
 * A sign-up screen that loads one event's options, lets the user pick a date, a time slot, a venue
 * and extra price items, then creates an order and starts payment. Every selection change calls
 * getData, which asks the presenter for enroll data again with the current date, hour and venue.
 * The "enroll" branch of success refills the four backing lists and reapplies the stored selection
 * positions to the adapters. Submit checks input according to isSku and calls makeOrder; that
 * reply triggers pay, and the pay reply is turned into a PayReq and sent through the application's
 * API object. The outcome arrives as a "pay" broadcast to PayResultReceiver, which is registered
 * in onCreate and unregistered in onDestroy.
 */
package com.milenex.match.My;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.alibaba.fastjson.JSON;
import com.milenex.match.Adapter.MatchAddressGridAdapter;
import com.milenex.match.Adapter.MatchDateGridAdapter;
import com.milenex.match.Adapter.MatchPriceGridAdapter;
import com.milenex.match.Adapter.MatchTimeGridAdapter;
import com.milenex.match.Application.CoreApplication;
import com.milenex.match.BaseActivity;
import com.milenex.match.Bean.MakeOrderBean;
import com.milenex.match.Bean.PayBean;
import com.milenex.match.Bean.SignUpMatchBean;
import com.milenex.match.Http.HttpView;
import com.milenex.match.Http.Presenter;
import com.milenex.match.Http.PresenterImpl;
import com.milenex.match.Listener.MyOnitemClicklistener;
import com.milenex.match.R;
import com.milenex.match.Utils.ToastUtil;
import com.milenex.match.Utils.Utils;
import com.milenex.match.View.MyGridView;
import com.milenex.match.View.MyListView;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.List;

/**
 * 报名赛事
 */

public class SignUpMatchActivity extends BaseActivity implements HttpView {


    @Nullable
    @BindView(R.id.peopleEdit)
    EditText peopleEdit;
    @Nullable
    @BindView(R.id.phoneEdit)
    EditText phoneEdit;
    @Nullable
    @BindView(R.id.areaEdit)
    TextView areaEdit;
    @Nullable
    @BindView(R.id.addressEdit)
    EditText addressEdit;
    @Nullable
    @BindView(R.id.name)
    TextView name;
    @Nullable
    @BindView(R.id.number)
    TextView number;
    @Nullable
    @BindView(R.id.classNumber)
    TextView classNamne;
    @Nullable
    @BindView(R.id.school)
    TextView school;
    @Nullable
    @BindView(R.id.dateGrid)
    MyGridView dateGrid;
    @Nullable
    @BindView(R.id.timeGrid)
    MyGridView timeGrid;
    @Nullable
    @BindView(R.id.addressGrid)
    MyGridView addressGrid;
    @Nullable
    @BindView(R.id.priceList)
    MyListView priceList;
    @Nullable
    @BindView(R.id.stationLayout)
    LinearLayout stationLayout;
    @Nullable
    @BindView(R.id.signedLayout)
    LinearLayout signedLayout;
    @Nullable
    @BindView(R.id.selfRemark)
    TextView selfRemark;
    @Nullable
    @BindView(R.id.remarkText)
    TextView remarkText;


    /**
     * Backing lists handed to the four adapters in onCreate. The enroll reply clears and refills
     * them in place rather than replacing them, so the references given to the adapters stay the
     * ones that get updated.
     */
    private List<SignUpMatchBean.DataBean.DateListBean> myDateListBean = new ArrayList<>();
    private List<SignUpMatchBean.DataBean.HourListBean> myHourListBean = new ArrayList<>();
    private List<SignUpMatchBean.DataBean.AddressListBean> myAddressListBean = new ArrayList<>();
    private List<SignUpMatchBean.DataBean.PriceBean> myPriceBeanListBean = new ArrayList<>();
    /**
     * -100 means no hour chosen, and addressId uses the same value. Submit tests for it, and
     * getData passes it to enroll when nothing is picked.
     */
    private int hour = -100;
    private int addressId = -100;
    /**
     * Taken from the launching intent, or -1 if it is missing. Every enroll and makeOrder call
     * sends it.
     */
    private int activityId;
    private MatchDateGridAdapter matchDateGridAdapter;
    private String selectDate;
    private String selectTime;
    private String selectAddress;
    private MatchTimeGridAdapter matchTimeGridAdapter;
    private MatchAddressGridAdapter matchAddressGridAdapter;
    private MatchPriceGridAdapter matchPriceGridAdapter;
    /**
     * Grid positions of the current picks, or -1 when nothing is picked. The enroll reply passes
     * them back to the adapters after the lists are refilled.
     */
    private int datePosi = -1;
    private int timePosi = -1;
    private int addressPosi = -1;
    private int pricePosi = -1;
    /**
     * Ids of the chosen price items, passed to the price adapter. Each enroll reply adds the first
     * item's id if it is absent, and taps on index 0 are ignored, so that id is never removed.
     */
    private List<String> selectedIds = new ArrayList<>();
    /**
     * Comma-joined form of selectedIds, rebuilt from scratch on every submit.
     */
    private String priceids = "";
    /**
     * Read from the intent with a default of 0 and sent with both enroll and makeOrder. Any
     * nonzero value hides signedLayout.
     */
    private int statue = 0;
    /**
     * Set by the makeOrder reply. It is then used for pay, handed to the result screen, and used
     * for canclePay.
     */
    private String orderNo;
    /**
     * Starting positions for the area picker. They are overwritten from each pick, so the picker
     * reopens at the last choice.
     */
    private int countryPoi = 5;
    private int cityPos = 0;
    private int areaPos = 0;
    /**
     * Replaced by each enroll reply. 0 makes submit require a date, time and venue, while any
     * other value makes it require a recipient, an address and a valid phone number.
     */
    private int isSku = 0;//是否为多选的运动
    private Presenter presenter;
    private IntentFilter intentFilter;
    private PayResultReceiver payResultReceiver;
    /**
     * Running float sum of the chosen price values, kept in step with selectedIds by the price
     * list taps.
     */
    private float totlePrice = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_sign_up_match);
        ButterKnife.bind(this);

        // Only the "pay" action is filtered. PayResultReceiver reads the payment result from it.
        intentFilter = new IntentFilter();
        intentFilter.addAction("pay");
        payResultReceiver = new PayResultReceiver();
        // Registered as not exported, so only broadcasts from inside the app reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(payResultReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(payResultReceiver, intentFilter);
        }

        // A value other than 0 hides the signed layout right after binding. That is why
        // ButterKnife.bind must run first.
        statue = getIntent().getIntExtra("statue", 0);
        if (statue != 0) {
            signedLayout.setVisibility(View.GONE);
        }
        presenter = new PresenterImpl(this, this);
        activityId = getIntent().getIntExtra("activityId", -1);
        matchDateGridAdapter = new MatchDateGridAdapter(this, myDateListBean);
        dateGrid.setAdapter(matchDateGridAdapter);
        dateGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // On this list the count is a String and is parsed with Integer.parseInt. The
                // address list instead compares an int count.
                if (Integer.parseInt(myDateListBean.get(i).getCount()) != 0) { //如果为0，就不可点击
                    matchDateGridAdapter.setSelecton(i);
                    matchDateGridAdapter.notifyDataSetChanged();
                    datePosi = i;
                    selectDate = myDateListBean.get(i).getDate();
                    hour = -100; //换日期后重新选择时间和地址
                    addressId = -100;
                    timePosi = -1;
                    addressPosi = -1;
                    // Hour and venue are sent as -100, so the reload is filtered by the new date
                    // alone.
                    getData(activityId, selectDate, -100, -100); //获取选择日期后的数据
                }
            }
        });
        matchTimeGridAdapter = new MatchTimeGridAdapter(this, myHourListBean);
        timeGrid.setAdapter(matchTimeGridAdapter);
        timeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (Integer.parseInt(myHourListBean.get(i).getCount()) != 0) { //如果为0，就不可点击
                    // selectDate can also come from a date the server marks as checked, so a time
                    // may be accepted before any date tap.
                    if (selectDate != null) {
                        timePosi = i;
                        selectTime = myHourListBean.get(i).getText();
                        hour = myHourListBean.get(i).getHour();
                        // The venue is sent as -100 even if one was picked earlier. The addressId
                        // field itself keeps its old value until the user taps a venue or the
                        // reply marks one checked.
                        getData(activityId, selectDate, hour, -100); //获取选择时间后的数据
                        matchTimeGridAdapter.setSelecton(i);
                        matchTimeGridAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.showToast(SignUpMatchActivity.this, "请先选择日期", Toast.LENGTH_SHORT);
                    }
                }
            }
        });

        matchAddressGridAdapter = new MatchAddressGridAdapter(this, myAddressListBean);
        addressGrid.setAdapter(matchAddressGridAdapter);
        addressGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Unlike the date and time items, the count here is already an int.
                if (myAddressListBean.get(i).getCount() != 0) { //如果为0，就不可点击
                    if (selectDate != null) {
                        addressPosi = i;
                        selectAddress = myAddressListBean.get(i).getText();
                        addressId = myAddressListBean.get(i).getAddress_id();
                        // The current hour is sent as it stands, which may still be -100 when no
                        // time has been picked.
                        getData(activityId, selectDate, hour, addressId); //获取选择地址后的数据
                        matchAddressGridAdapter.setSelecton(i);
                        matchAddressGridAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.showToast(SignUpMatchActivity.this, "请先选择日期和时间", Toast.LENGTH_SHORT);
                    }
                }
            }
        });
        matchPriceGridAdapter = new MatchPriceGridAdapter(this, myPriceBeanListBean);
        // The adapter gets the same list that the taps below edit, before notifyDataSetChanged is
        // called.
        matchPriceGridAdapter.setSelecton(selectedIds);
        priceList.setAdapter(matchPriceGridAdapter);
        priceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (i != 0) { //第一项默认选中，不可点击
                    pricePosi = i;
                    // This toggles the item and adjusts the total. Example: with the first item at
                    // 50, tapping an item whose price_value is "30" gives 80, and tapping it again
                    // gives 50.
                    if (selectedIds.contains(myPriceBeanListBean.get(i).getId())) { //如果已经包含，就移除选中
                        totlePrice = totlePrice - Float.valueOf(myPriceBeanListBean.get(i).getPrice_value());
                        // The item is removed by index so that one matching entry is removed.
                        selectedIds.remove(selectedIds.indexOf(myPriceBeanListBean.get(i).getId()));
                    } else { //如果没有包含，就添加到选中
                        totlePrice = totlePrice + Float.valueOf(myPriceBeanListBean.get(i).getPrice_value());
                        selectedIds.add(myPriceBeanListBean.get(i).getId());
                    }
                    matchPriceGridAdapter.setSelecton(selectedIds);
                    matchPriceGridAdapter.notifyDataSetChanged();
                }
            }
        });
        // Renders a red asterisk in front of the notice text.
        remarkText.setText(Html.fromHtml("<font color= '#FE0000'>*</font> 大赛组委会将免费为您邮寄参赛证、官方指定用书等市决选参赛资料、请务必填写真实信息及地址"));
        // The first load sends no date, hour or venue. The reply fills the grids and may preselect
        // checked entries.
        getData(activityId, null, -100, -100); //获取初始化的数据
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the receiver does not outlive this screen.
        unregisterReceiver(payResultReceiver);
    }

    private void getData(int activityId, String date, int hour, int addressId) {
        // Every reload goes through enroll. Its result comes back in success under the method name
        // "enroll".
        presenter.enroll(statue, activityId, date, hour, addressId);
    }

    @Optional
    @OnClick({R.id.back, R.id.areaLayout, R.id.submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.areaLayout:
                CoreApplication.getInstance().showPickerView(SignUpMatchActivity.this, countryPoi, cityPos, areaPos, new MyOnitemClicklistener() {
                    @Override
                    public void onItemClick(int poi, String msg, String cityCode) {
                        // msg is expected as "label@@country-city-area". Example: "A@@3-12-4" sets
                        // the positions to 3, 12 and 4 and shows "A". Without "@@" or three
                        // dash-separated parts, these splits throw.
                        String areaMsg = msg.split("@@")[1];
                        countryPoi = Integer.valueOf(areaMsg.split("-")[0]);
                        cityPos = Integer.valueOf(areaMsg.split("-")[1]);
                        areaPos = Integer.valueOf(areaMsg.split("-")[2]);
                        areaEdit.setText(msg.split("@@")[0]);
                    }
                });
                break;
            case R.id.submit:
                // The body runs only when Utils.isFastClick returns false.
                if (!Utils.isFastClick()) {
                    String peopleName = peopleEdit.getText().toString();
                    String phone = phoneEdit.getText().toString();
                    String address = addressEdit.getText().toString();
                    if (isSku == 0) { //不是多选的运动
                        if (selectDate == null) {
                            ToastUtil.showToast(SignUpMatchActivity.this, "请选择日期", Toast.LENGTH_SHORT);
                            return;
                        }if (hour == -100) {
                            ToastUtil.showToast(SignUpMatchActivity.this, "请选择时间", Toast.LENGTH_SHORT);
                            return;
                        }
                        if (addressId == -100) {
                            ToastUtil.showToast(SignUpMatchActivity.this, "请选择地址", Toast.LENGTH_SHORT);
                            return;
                        }
                    } else { //是多选的运动
                        if ("".equals(peopleName)) {
                            ToastUtil.showToast(SignUpMatchActivity.this, "请填写收件人", Toast.LENGTH_SHORT);
                            return;
                        }
                        if ("".equals(address)) {
                            ToastUtil.showToast(SignUpMatchActivity.this, "请填写详细地址", Toast.LENGTH_SHORT);
                            return;
                        }
                        if (!Utils.isPhone(phone)) {
                            ToastUtil.showToast(SignUpMatchActivity.this, "请输入正确的手机号", Toast.LENGTH_SHORT);
                            return;
                        }
                    }
                    // Example: with selectedIds ["1","7"] the loop builds "1,7," and the trailing
                    // comma is cut, giving "1,7". An empty list leaves "" untouched.
                    priceids = "";
                    for (String priceid : selectedIds) {
                        priceids = priceids + priceid + ",";
                    }
                    if (!"".equals(priceids)) {
                        priceids = priceids.substring(0, priceids.length() - 1);
                    }
                    // sku_id comes from the latest enroll reply and is 0 if none has succeeded.
                    // The order reply is handled under "makeOrder".
                    presenter.makeOrder(statue, activityId, sku_id, peopleName, phone, address, priceids, 1);
                }
                break;
        }
    }

    /**
     * Written in the enroll branch of success and read by submit.
     */
    private int sku_id;

    @Override
    public void success(String json, String method) {
        switch (method) {
            case "enroll":
                SignUpMatchBean signUpMatchBean = JSON.parseObject(json, SignUpMatchBean.class);
                // Only code 200 fills the screen. Any other code shows the server message and
                // closes the screen.
                if (200 == signUpMatchBean.getCode()) {
                    isSku = signUpMatchBean.getData().getIs_sku();
                    if (isSku == 0) {
                        stationLayout.setVisibility(View.VISIBLE);
                    } else {
                        stationLayout.setVisibility(View.GONE);
                    }
                    sku_id = signUpMatchBean.getData().getSku_id();
                    name.setText(signUpMatchBean.getData().getStudent().getName());
                    number.setText(signUpMatchBean.getData().getStudent().getNumber());
                    // class_text must contain "/". Example: "School A/Class 3" shows "Class 3" as
                    // the class and "School A" as the school.
                    classNamne.setText(signUpMatchBean.getData().getStudent().getClass_text().split("/")[1]);
                    school.setText(signUpMatchBean.getData().getStudent().getClass_text().split("/")[0]);
                    // Clearing all four lists before refilling keeps entries from an earlier reply
                    // from staying on screen.
                    myDateListBean.clear();
                    myHourListBean.clear();
                    myAddressListBean.clear();
                    myPriceBeanListBean.clear();
                    List<SignUpMatchBean.DataBean.DateListBean> date_list = signUpMatchBean.getData().getDate_list();
                    List<SignUpMatchBean.DataBean.HourListBean> hour_list = signUpMatchBean.getData().getHour_list();
                    List<SignUpMatchBean.DataBean.AddressListBean> address_list = signUpMatchBean.getData().getAddress_list();
                    List<SignUpMatchBean.DataBean.PriceBean> price = signUpMatchBean.getData().getPrice();
                    if (date_list != null) {
                        if (date_list.size() > 0) {
                            // If several dates are checked, the last one wins. If none is checked,
                            // selectDate keeps its earlier value. The hour and venue loops below
                            // follow the same rule.
                            for (SignUpMatchBean.DataBean.DateListBean dateListBean : date_list) {
                                if (dateListBean.isChecked()) {
                                    selectDate = dateListBean.getDate();
                                }
                            }
                        }
                        myDateListBean.addAll(date_list);
                    }
                    if (hour_list != null) {
                        if (hour_list.size() > 0) {
                            for (SignUpMatchBean.DataBean.HourListBean hourListBean : hour_list) {
                                if (hourListBean.isChecked()) {
                                    hour = hourListBean.getHour();
                                }
                            }
                        }
                        myHourListBean.addAll(hour_list);
                    }
                    if (address_list != null) {
                        if (address_list.size() > 0) {
                            for (SignUpMatchBean.DataBean.AddressListBean addressListBean : address_list) {
                                if (addressListBean.isChecked()) {
                                    addressId = addressListBean.getAddress_id();
                                }
                            }
                        }
                        myAddressListBean.addAll(address_list);
                    }
                    if (price != null) {
                        if (price.size() > 0) {
                            myPriceBeanListBean.addAll(price);
                            // Guarded so that repeated replies do not add the first item's id
                            // twice.
                            if (!selectedIds.contains(myPriceBeanListBean.get(0).getId())) {
                                selectedIds.add(myPriceBeanListBean.get(0).getId());
                            }
                            // The total restarts from the first item's price alone, whichever
                            // other ids are still in selectedIds.
                            totlePrice = Float.valueOf(myPriceBeanListBean.get(0).getPrice_value());
                        }
                    }
                    // The stored positions are reapplied after the lists change. A position of -1
                    // from a cleared pick goes to the adapter unchanged.
                    matchDateGridAdapter.setSelecton(datePosi);
                    matchDateGridAdapter.notifyDataSetChanged();
                    matchTimeGridAdapter.setSelecton(timePosi);
                    matchTimeGridAdapter.notifyDataSetChanged();
                    matchAddressGridAdapter.setSelecton(addressPosi);
                    matchAddressGridAdapter.notifyDataSetChanged();
                    matchPriceGridAdapter.setSelecton(selectedIds);
                    matchPriceGridAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showToast(SignUpMatchActivity.this, signUpMatchBean.getMsg(), Toast.LENGTH_SHORT);
                    // finish is delayed by 300 ms on the grid's message queue, so the toast is
                    // shown before the screen closes.
                    dateGrid.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 300);
                }
                break;
            case "makeOrder": //预下单接口
                MakeOrderBean makeOrderBean = JSON.parseObject(json, MakeOrderBean.class);
                if (200 == makeOrderBean.getCode()) {
                    // Stored for the payment callback, then the pay request starts. Its reply is
                    // handled under "pay".
                    orderNo = makeOrderBean.getData().getOrder_no();
                    presenter.pay(orderNo);
                } else {
                    ToastUtil.showToast(SignUpMatchActivity.this, makeOrderBean.getMsg(), Toast.LENGTH_SHORT);
                }
                break;
            case "pay":
                PayBean payBean = JSON.parseObject(json, PayBean.class);
                if (200 == payBean.getCode()) {
                    // Built from the server's pay data, with packageValue fixed and the numeric
                    // timestamp converted to a String. Nothing is sent when data is null.
                    PayReq req = new PayReq();
                    PayBean.DataBean data = payBean.getData();
                    if (data != null) {
                        req.appId = data.getAppid();
                        req.partnerId = data.getPartnerid();
                        req.prepayId = data.getPrepayid();
                        req.nonceStr = data.getNoncestr();
                        req.timeStamp = String.valueOf(data.getTimestamp());
                        req.packageValue = "Sign=WXPay";
                        req.sign = data.getSign();
                        // The result returns later as the "pay" broadcast handled by
                        // PayResultReceiver.
                        CoreApplication.getInstance().getApi().sendReq(req);
                    }
                } else {
                    ToastUtil.showToast(SignUpMatchActivity.this, payBean.getMsg(), Toast.LENGTH_SHORT);
                }
                break;
            case "select_sku":
                // On code 200 this reply opens the result screen with the returned order number
                // and closes this screen. No payment step runs in this branch.
                MakeOrderBean skuOrderBean = JSON.parseObject(json, MakeOrderBean.class);
                ToastUtil.showToast(SignUpMatchActivity.this, skuOrderBean.getMsg(), Toast.LENGTH_SHORT);
                if (200 == skuOrderBean.getCode()) {
                    Intent intent = new Intent(SignUpMatchActivity.this, SignUpMatchActivityResult.class);
                    intent.putExtra("orderNo", skuOrderBean.getData().getOrder_no());
                    startActivity(intent);
                    overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                    finish();
                } else {
                    ToastUtil.showToast(SignUpMatchActivity.this, skuOrderBean.getMsg(), Toast.LENGTH_SHORT);
                }
                break;
        }
    }

    /**
     * Left empty, so a failed request, the end of a request or a lack of network changes nothing
     * on this screen.
     */
    @Override
    public void failure(String error) {

    }

    @Override
    public void end(String method) {

    }

    @Override
    public void noNetWork() {

    }

    /**
     * Inner class, so it can use orderNo, presenter and the activity directly.
     */
    class PayResultReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String code = intent.getStringExtra("code");
            // The "code" extra must be present, because a missing extra makes equals throw. Only
            // "0" is treated as success and opens the result screen with the stored orderNo.
            if (code.equals("0")) {
                Intent resultIntent = new Intent(SignUpMatchActivity.this, SignUpMatchActivityResult.class);
                resultIntent.putExtra("orderNo", orderNo);
                startActivity(resultIntent);
                overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                finish();
            } else {
                ToastUtil.showToast(SignUpMatchActivity.this, "支付失败", Toast.LENGTH_SHORT);
                // Any other code shows a failure toast and asks the server to cancel the pending
                // order.
                presenter.canclePay(orderNo);
            }
        }
    }
}

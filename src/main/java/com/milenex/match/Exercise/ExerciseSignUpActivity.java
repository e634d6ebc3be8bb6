/*
 * Runs an event sign-up and payment screen. onCreate reads the event from the launching intent and
 * asks the presenter for the sign-up form. The presenter replies through success(), which switches
 * on the API name: the form reply builds the first participant block and the price rows. The sure
 * button turns every block into JSON and requests an order, and an order reply requests payment
 * parameters that are sent as a PayReq. The payment outcome comes back as a "pay" broadcast to
 * PayResultReceiver. The participant lists, viewNumber, totlePrice, clickViews and orderId are
 * shared by the click handlers, the presenter replies and the receiver.
 */
package com.milenex.match.Exercise;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.alibaba.fastjson.JSON;
import com.makeramen.roundedimageview.RoundedImageView;
import com.milenex.match.Application.CoreApplication;
import com.milenex.match.BaseActivity;
import com.milenex.match.Bean.CampaignConfirmBean;
import com.milenex.match.Bean.CampaignMakeOrderBean;
import com.milenex.match.Bean.CampaignPayBean;
import com.milenex.match.Bean.HistoryBean;
import com.milenex.match.Http.HttpView;
import com.milenex.match.Http.Presenter;
import com.milenex.match.Http.PresenterImpl;
import com.milenex.match.R;
import com.milenex.match.Utils.GlideUtil;
import com.milenex.match.Utils.ToastUtil;
import com.milenex.match.Utils.Utils;
import com.milenex.match.View.MyScrollView;
import com.tencent.mm.opensdk.modelpay.PayReq;

import io.reactivex.annotations.Nullable;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * Acts as the presenter's HttpView, so every request started here answers in success(), failure(),
 * noNetWork() or end() on this instance.
 */
public class ExerciseSignUpActivity extends BaseActivity implements HttpView{
    /**
     * ButterKnife binds these views in onCreate. The Nullable annotation makes a missing view id
     * leave the field null instead of making the bind throw.
     */
    @BindView(R.id.time)
    @Nullable
    TextView timeText;
    @BindView(R.id.address)
    @Nullable
    TextView addressText;
    @BindView(R.id.priceRoot)
    @Nullable
    LinearLayout priceRoot;
    @BindView(R.id.priceAllText)
    @Nullable
    TextView priceAllText;
    @BindView(R.id.headImg)
    @Nullable
    RoundedImageView headImg;
    @BindView(R.id.peopleRoot)
    @Nullable
    LinearLayout peopleRoot;
    @BindView(R.id.priceRealText)
    @Nullable
    TextView priceRealText;
    @BindView(R.id.swipe_target)
    @Nullable
    MyScrollView swipe_target;
    @BindView(R.id.title)
    @Nullable
    TextView title;

    /**
     * Created in onCreate with this activity as the view, before the first request is made.
     */
    private Presenter presenter;
    /**
     * Event id from the "id" extra, or -1 when the extra is absent. It is sent with both the
     * confirm request and the order request.
     */
    private int id;
    /**
     * Only passed on to ExerciseDetailShowActivity after an order or a payment completes.
     */
    private String ca_id;
    /**
     * The "prices" extra, sent unchanged with the confirm request and the order request.
     */
    private String priceIds;
    private String img;
    private String time;
    private String address;
    private String content;
    /**
     * Number of participant blocks on screen. It is incremented on each add, decremented on each
     * delete, and multiplies totlePrice for the amount shown as paid.
     */
    private int viewNumber;
    private IntentFilter intentFilter;
    private PayResultReceiver payResultReceiver;
    /**
     * Per-person price. It stays 0 until the confirm reply arrives, so a block added earlier shows
     * a total of 0.00.
     */
    private double totlePrice;
    /**
     * Empty until an order reply arrives. PayResultReceiver reads it for the detail screen or for
     * cancelling the payment.
     */
    private String orderId;
    /**
     * One map per participant block, in display order, from each form field to its input box. The
     * sure handler walks this list to build the submission.
     */
    private List<Map<CampaignConfirmBean.DataBean.FormBean, EditText>> viewMapList;
    /**
     * Inflated participant blocks in display order. Delete uses the list to enforce the one-person
     * minimum and to renumber the titles.
     */
    private List<View> viewList;
    private List<Map<String, String>> submitMapList;
    /**
     * Name and phone inputs of the block whose contact icon was tapped last, or of the first block
     * after the confirm reply. The contact-pick result and the history prefill write into this
     * list.
     */
    private List<EditText> clickViews;
    /**
     * Null until the confirm reply. A block added before then gets no fields, and its map is not
     * added to viewMapList.
     */
    private List<CampaignConfirmBean.DataBean.FormBean> formBeanList;

    /**
     * Gives the strings and lists non-null starting values. onCreate later overwrites the strings
     * from intent extras, which are null when an extra is missing.
     */
    public ExerciseSignUpActivity() {
        viewNumber = 0;
        totlePrice = 0;
        orderId = "";
        priceIds = "";
        img = "";
        time = "";
        address = "";
        content = "";
        viewMapList = new ArrayList<>();
        viewList = new ArrayList<>();
        submitMapList = new ArrayList<>();
        clickViews = new ArrayList<>();
    }

    /**
     * PermissionGen calls this for request code 100 (contacts) when access is granted. It only
     * logs, so nothing waits on it.
     */
    @PermissionSuccess(requestCode = 100)
    public void doSomething() {
        Log.e("permission", "true");
    }

    /**
     * Called on denial of request code 100. It only logs, so a new participant block is still
     * added.
     */
    @PermissionFail(requestCode = 100)
    public void doFailSomething() {
        Log.e("permission", "false");
    }

    /**
     * Passes the system permission result to PermissionGen so it can call the annotated handlers
     * above.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * On every finger-down it hides the keyboard when the focused input does not contain the
     * touch. It always passes the event on to super, so taps still reach their targets.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 获得当前得到焦点的View，一般情况下就是EditText（特殊情况除外）
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }
    // 根据点击位置判断是否隐藏键盘
    private boolean isShouldHideInput(View v, MotionEvent event) {
        // Only a focused EditText can trigger hiding; no focus or any other focused view returns
        // false.
        if (v != null && (v instanceof EditText)) {

            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The point must lie strictly inside the box, so edge pixels count as outside.
            // Example: a field at left 40, top 300, 600×120 contains only 40<x<640 and 300<y<420,
            // so a tap at (100, 500) returns true.
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_RESIZE shrinks the window when the keyboard opens, so lower form fields can still
        // be scrolled into view.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.activity_exercise_sign);
        // The presenter must exist before campaignConfirm below. Its replies arrive in success().
        presenter=new PresenterImpl(this,this);
        ButterKnife.bind(this);
        intentFilter = new IntentFilter();
        intentFilter.addAction("pay");
        // The receiver is registered here and unregistered in onDestroy, so it only runs while
        // this screen exists.
        payResultReceiver = new PayResultReceiver();
        // Registered as not exported, so only broadcasts from inside the app reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(payResultReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(payResultReceiver, intentFilter);
        }
        id=getIntent().getIntExtra("id",-1);
        ca_id=getIntent().getStringExtra("ca_id");
        priceIds=getIntent().getStringExtra("prices");
        img=getIntent().getStringExtra("img");
        time=getIntent().getStringExtra("time");
        address=getIntent().getStringExtra("address");
        content=getIntent().getStringExtra("content");
        timeText.setText(time);
        addressText.setText(address);
        GlideUtil.displayImage(this,img,headImg,R.drawable.default_img_detail);
        swipe_target.smoothScrollTo(0,2600);
        title.setText(content);
        // Starts with no participants; the first block is built when the confirm reply arrives.
        peopleRoot.removeAllViews();

        // Its reply is handled in success() under "CampaignConfirm", which builds the form and the
        // prices.
        presenter.campaignConfirm(id,priceIds);
    }

    @Optional
    @OnClick({R.id.backLayout, R.id.addPeopleBtn,R.id.sure})
    public void OnClick(View v) {
        // A click is dropped when Utils.isFastClick() reports one that came too soon after the
        // previous one.
        if (!Utils.isFastClick()) {
            switch (v.getId()) {
                case R.id.backLayout:
                    finish();
                    break;
                case R.id.addPeopleBtn:
                    // The permission request does not block. The new block is built right away,
                    // whatever the user answers.
                    PermissionGen.with(this).addRequestCode(100)
                            .permissions(Manifest.permission.READ_CONTACTS)
                            .request();
                    viewNumber++;
                    // A HashMap, so when sure builds the submission this block's fields come out
                    // in hash order, not form order.
                    final Map<CampaignConfirmBean.DataBean.FormBean, EditText> peopleMap = new HashMap<>();
                    final View peopleView = getLayoutInflater().inflate(R.layout.item_people,null);
                    viewList.add(peopleView);
                    TextView peopleText = peopleView.findViewById(R.id.peopleText);
                    peopleText.setText("报名人信息" + viewNumber);
                    TextView deleteBtn = peopleView.findViewById(R.id.deleteBtn);
                    deleteBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // At least one block must remain. With three blocks, deleting the
                            // second renumbers the other two as 1 and 2 and recomputes the total
                            // for two people.
                            if (viewList.size() > 1){
                                viewList.remove(peopleView);
                                viewMapList.remove(peopleMap);
                                peopleRoot.removeView(peopleView);
                                viewNumber--;
                                for (int i=0;i<viewList.size();i++){
                                    // Reaches the title by taking the first child three levels
                                    // down, so this only works while the item_people layout keeps
                                    // the title in that position.
                                    TextView peopleText = (TextView) ((ViewGroup) ((ViewGroup) ((ViewGroup) viewList.get(i))
                                            .getChildAt(0)).getChildAt(0)).getChildAt(0);
                                    peopleText.setText("报名人信息" + (i + 1));
                                }
                                priceRealText.setText("实付款：￥" + new DecimalFormat("0.00").format(totlePrice * viewNumber));
                            }else {
                                ToastUtil.showToast(ExerciseSignUpActivity.this, "最少需要一人报名", Toast.LENGTH_SHORT);
                            }
                        }
                    });
                    final LinearLayout peopleItemRoot = peopleView.findViewById(R.id.peopleItemRoot);
                    peopleItemRoot.removeAllViews();
                    final List<EditText> phoneViews = new ArrayList<>();
                    // With no form yet, the block appears empty and its map is left out of the
                    // submission, but viewNumber still counts it in the price.
                    if (formBeanList != null) {
                        for (CampaignConfirmBean.DataBean.FormBean formBean : formBeanList) {
                            View peopleItemView = getLayoutInflater().inflate(R.layout.item_people_item, null);
                            TextView name = peopleItemView.findViewById(R.id.name);
                            TextView zhongdian = peopleItemView.findViewById(R.id.zhongdian);
                            EditText peopleEdit = peopleItemView.findViewById(R.id.peopleEdit);
                            peopleEdit.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
                            ImageView peopleIcon = peopleItemView.findViewById(R.id.peopleIcon);
                            peopleMap.put(formBean, peopleEdit);
                            name.setText(formBean.getDes());
                            // The name field shows the contact icon. Name and phone inputs go into
                            // phoneViews in the order the form lists them, and that order decides
                            // which one gets the contact name and which the number.
                            if ("姓名".equals(formBean.getDes())){
                                phoneViews.add(peopleEdit);
                                peopleIcon.setVisibility(View.VISIBLE);
                            }else {
                                peopleIcon.setVisibility(View.GONE);
                            }
                            if (formBean.getDes().contains("手机")){
                                phoneViews.add(peopleEdit);
                            }
                            // A required flag of "1" shows the marker; the sure handler applies
                            // the same test to block submission.
                            if ("1".equals(formBean.getIs_required())){
                                zhongdian.setVisibility(View.VISIBLE);
                            }else {
                                zhongdian.setVisibility(View.GONE);
                            }
                                // Every field gets the listener, but only the name field's icon is
                                // visible. Tapping it points clickViews at this block's inputs
                                // before the picker opens, so the result fills this block.
                                peopleIcon.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            clickViews = phoneViews;
                                            Intent intent = new Intent();
                                            intent.setAction(Intent.ACTION_PICK);
                                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                                            intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                                            startActivityForResult(intent, 500);
                                        }
                                    });
                            peopleItemRoot.addView(peopleItemView);
                        }
                        viewMapList.add(peopleMap);
                    }
                    peopleRoot.addView(peopleView);
                    // The total is the per-person price times the count, with two decimals: 58.5 ×
                    // 3 shows 175.50.
                    priceRealText.setText("实付款：￥" + new DecimalFormat("0.00").format(totlePrice * viewNumber));
                    break;
                case R.id.sure:
                    // Rebuilt from scratch on every press, so an earlier rejected attempt leaves
                    // nothing behind.
                    submitMapList.clear();
                    for (Map<CampaignConfirmBean.DataBean.FormBean, EditText> peopleMap1 : viewMapList) {
                        // One LinkedHashMap per person, keyed by field description. Two people
                        // with name and phone fields serialize to a JSON array of two objects.
                        Map<String, String> map = new LinkedHashMap<>();
                        for (CampaignConfirmBean.DataBean.FormBean formBean : peopleMap1.keySet()) {
                            EditText peopleEdit = peopleMap1.get(formBean);
                            // Only an exactly empty required field stops the submission. It
                            // returns at the first one found, naming it in the toast, and sends
                            // nothing.
                            if ("1".equals(formBean.getIs_required())&&"".equals(peopleEdit.getText().toString())){
                                ToastUtil.showToast(this,"请填写"+formBean.getDes(),Toast.LENGTH_LONG);
                                return;
                            }
                            map.put(formBean.getDes(), peopleEdit.getText().toString());
                        }
                        submitMapList.add(map);
                    }
                    String json = JSON.toJSONString(submitMapList);
                    // Its reply arrives in success() as "canpaignMakeOrder".
                    presenter.campaignMakeOrder(id, priceIds, json);
                    break;
            }
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 500 && null != data) {

            Uri uri = data.getData();
            String name = null;
            String number = null;
            ContentResolver contentResolver = getContentResolver();
            Cursor cursor = null;
            if (uri != null) {
                cursor = contentResolver.query(uri, new String[]{
                        "display_name",
                        ContactsContract.CommonDataKinds.Phone.NUMBER
                }, null, null, null);
            }
            // If the query returns several rows, the last row's name and number win.
            while (cursor.moveToNext()) {
                name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            }
            cursor.close();
            if (number!=null) {
                // Removes dashes and spaces, so "123-456 7890" becomes "1234567890".
                number = number.replaceAll("-", " ");
                number = number.replaceAll(" ", "");
            }
            // A form without a phone field collected the name field only.
            clickViews.get(0).setText(name);
            // The number goes to the second input only when the block has one.
            if (clickViews.size() > 1) {
                clickViews.get(1).setText(number);
            }
        }
    }

    ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            //获取当前窗口布局
            Rect rect = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            int screenHeight = getWindow().getDecorView().getRootView().getHeight();
            int keyHeight = rect.bottom;
        }
    };

    @Override
    public void success(String json, String apiName) {
        // Each case parses its own bean with fastjson, and most act only on code 200. Non-200
        // confirm and history replies are ignored without a message.
        switch (apiName){
            // Builds the first participant block the same way as addPeopleBtn. The differences: it
            // keeps form order through a LinkedHashMap, hides the last divider, prefills from
            // history, and fills in the prices.
            case "CampaignConfirm":
                CampaignConfirmBean campaignConfirmBean = JSON.parseObject(json,CampaignConfirmBean.class);
                if (200==campaignConfirmBean.getCode()) {
                    viewNumber++;

                    formBeanList = campaignConfirmBean.getData().getForm();
                    final Map<CampaignConfirmBean.DataBean.FormBean, EditText> peopleMap = new LinkedHashMap<>();
                    final View peopleView = getLayoutInflater().inflate(R.layout.item_people,null);
                    viewList.add(peopleView);
                    TextView peopleText = peopleView.findViewById(R.id.peopleText);
                    peopleText.setText("报名人信息" + viewNumber);
                    TextView deleteBtn = peopleView.findViewById(R.id.deleteBtn);
                    deleteBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (viewList.size() > 1){
                                viewList.remove(peopleView);
                                peopleRoot.removeView(peopleView);
                                viewNumber--;
                                viewMapList.remove(peopleMap);
                                for (int i=0;i<viewList.size();i++){
                                    TextView peopleText = (TextView) ((ViewGroup) ((ViewGroup) ((ViewGroup) viewList.get(i))
                                            .getChildAt(0)).getChildAt(0)).getChildAt(0);
                                    peopleText.setText("报名人信息" + (i + 1));
                                }
                                // Uses the confirm reply's price_total directly; it is the same
                                // value stored in totlePrice below.
                                priceRealText.setText("实付款：￥" + new DecimalFormat("0.00").format(campaignConfirmBean.getData().getPrice_total()*viewNumber));
                            }else {
                                ToastUtil.showToast(ExerciseSignUpActivity.this, "最少需要一人报名", Toast.LENGTH_SHORT);
                            }
                        }
                    });
                    final LinearLayout peopleItemRoot = peopleView.findViewById(R.id.peopleItemRoot);
                    peopleItemRoot.removeAllViews();
                    final List<EditText> phoneViews = new ArrayList<>();
                    if (formBeanList != null) {
                        for (int i = 0; i < formBeanList.size(); i++){
                            CampaignConfirmBean.DataBean.FormBean formBean = formBeanList.get(i);
                            View peopleItemView = getLayoutInflater().inflate(R.layout.item_people_item,null);
                            TextView name = peopleItemView.findViewById(R.id.name);
                            TextView zhongdian = peopleItemView.findViewById(R.id.zhongdian);
                            EditText peopleEdit = peopleItemView.findViewById(R.id.peopleEdit);
                            peopleEdit.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
                            ImageView peopleIcon = peopleItemView.findViewById(R.id.peopleIcon);
                            View viewLine = peopleItemView.findViewById(R.id.viewLine);
                            name.setText(formBean.getDes());
                            peopleMap.put(formBean,peopleEdit);
                            if ("姓名".equals(formBean.getDes())){
                                phoneViews.add(peopleEdit);
                                peopleIcon.setVisibility(View.VISIBLE);
                            }else {
                                peopleIcon.setVisibility(View.GONE);
                            }
                            if (formBean.getDes().contains("手机")){
                                phoneViews.add(peopleEdit);
                            }
                            if ("1".equals(formBean.getIs_required())){
                                zhongdian.setVisibility(View.VISIBLE);
                            }else {
                                zhongdian.setVisibility(View.GONE);
                            }
                            peopleIcon.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    clickViews = phoneViews;
                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_PICK);
                                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                                    intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                                    startActivityForResult(intent, 500);
                                }
                            });
                            peopleItemRoot.addView(peopleItemView);
                            // Only the last field loses its divider. With three fields, dividers
                            // show under the first two.
                            if (i==formBeanList.size()-1){
                                viewLine.setVisibility(View.GONE);
                            }else {
                                viewLine.setVisibility(View.VISIBLE);
                            }
                        }
                        // Makes the first block the default target for the history prefill and for
                        // contact picks until an icon is tapped.
                        clickViews = phoneViews;
                        viewMapList.add(peopleMap);
                        // Requested only when a form exists; the reply arrives as "history_info".
                        presenter.getHistory();
                    }
                    peopleRoot.addView(peopleView);
                    // viewNumber is 1 for the first block, so this shows a single person's price.
                    priceRealText.setText("实付款：￥" + new DecimalFormat("0.00").format(campaignConfirmBean.getData().getPrice_total()*viewNumber));
                    // Stored after the first block is drawn; later adds and deletes multiply this
                    // value.
                    totlePrice = campaignConfirmBean.getData().getPrice_total();
                    priceRoot.removeAllViews();
                    // One row per price item, replacing any rows shown before.
                    for (CampaignConfirmBean.DataBean.PriceListBean priceBean : campaignConfirmBean.getData().getPrice_list()){
                        View priceView = getLayoutInflater().inflate(R.layout.item_price_confirm,null);
                        TextView nameText = priceView.findViewById(R.id.nameText);
                        TextView priceText = priceView.findViewById(R.id.priceText);
                        nameText.setText(priceBean.getName());
                        priceText.setText("￥"+priceBean.getPrice());
                        priceRoot.addView(priceView);
                    }
                    priceAllText.setText("￥"+campaignConfirmBean.getData().getPrice_total()+"/人");
                }
                break;
            case "history_info":
                HistoryBean historyBean = JSON.parseObject(json,HistoryBean.class);
                if (200== historyBean.getCode()){
                    // Only a form with both a name and a phone field is filled from the history.
                    if (historyBean.getData().size()>0 && clickViews.size() > 1) {
                        clickViews.get(0).setText(historyBean.getData().get(0).get("姓名"));
                        clickViews.get(1).setText(historyBean.getData().get(0).get("手机号"));
                    }
                }
                break;
            // Code 200 stores the order id and requests payment, and 500 shows the server message.
            // Any other code opens the detail screen with the returned order id and closes this
            // one without paying.
            case "canpaignMakeOrder":
                CampaignMakeOrderBean campaignMakeOrderBean = JSON.parseObject(json,CampaignMakeOrderBean.class);
                int code = campaignMakeOrderBean.getCode();
                if (200==code){
                    orderId = String.valueOf(campaignMakeOrderBean.getData().getOrder_id());
                    presenter.campaignPay(campaignMakeOrderBean.getData().getOrder_id());
                }else if (500==code){
                    ToastUtil.showToast(ExerciseSignUpActivity.this,campaignMakeOrderBean.getMsg(),Toast.LENGTH_SHORT);
                }else {
                    orderId = String.valueOf(campaignMakeOrderBean.getData().getOrder_id());
                    Intent intent = new Intent(ExerciseSignUpActivity.this,ExerciseDetailShowActivity.class);
                    intent.putExtra("id", orderId);
                    intent.putExtra("ca_id", ca_id);
                    startActivity(intent);
                    finish();
                }
                break;
            case "canpaignPay":
                CampaignPayBean campaignPayBean = JSON.parseObject(json,CampaignPayBean.class);
                // The payment fields come from the server reply; only packageValue is fixed here.
                // With null data nothing is sent and no message is shown.
                if (200==campaignPayBean.getCode()){
                    PayReq payReq = new PayReq();
                    CampaignPayBean.DataBean dataBean = campaignPayBean.getData();
                    if (null != dataBean){
                        payReq.appId = dataBean.getAppid();
                        payReq.partnerId = String.valueOf(dataBean.getPartnerid());
                        payReq.prepayId = dataBean.getPrepayid();
                        payReq.nonceStr = dataBean.getNoncestr();
                        payReq.timeStamp = String.valueOf(dataBean.getTimestamp());
                        payReq.packageValue = "Sign=WXPay";
                        payReq.sign = dataBean.getSign();
                        // Sent through the application's API object. The outcome is handled by
                        // PayResultReceiver when a "pay" broadcast arrives.
                        CoreApplication.getInstance().getApi().sendReq(payReq);
                    }
                }else {
                    ToastUtil.showToast(ExerciseSignUpActivity.this,campaignPayBean.getMsg(),Toast.LENGTH_SHORT);
                }
                break;
        }
    }

    /**
     * Left empty, so a failed request leaves the screen as it was, with no message.
     */
    @Override
    public void failure(String reason) {

    }

    @Override
    public void noNetWork() {

    }

    @Override
    public void end(String apiName) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate.
        unregisterReceiver(payResultReceiver);
    }
    /**
     * Inner class, so it can start activities, finish this one and call the presenter with the
     * current orderId.
     */
    class PayResultReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String paycode = intent.getStringExtra("code");
            // "0" opens the detail screen for the order and closes this one. Any other code
            // cancels the payment on the server and keeps the screen open, so the user can press
            // sure again.
            if (paycode.equals("0")){
                Intent intent2 = new Intent(ExerciseSignUpActivity.this,ExerciseDetailShowActivity.class);
                intent2.putExtra("id", orderId);
                intent2.putExtra("ca_id", ca_id);
                startActivity(intent2);
                finish();
            }else {
                presenter.canclePay(orderId);
                ToastUtil.showToast(ExerciseSignUpActivity.this,"支付失败",Toast.LENGTH_SHORT);
            }
        }
    }
}

/*
 * Sits between an HttpView screen and an InteractorImpl. Each request method passes its arguments
 * to the interactor, with this object as the HttpListener, and the interactor reports back through
 * success, failure, end and noNetWork. success parses the reply as JSON and reads its integer
 * code. A code of 402 resets the stored token, isVip, isLogin and loginStr preferences and opens
 * LoginActivity; any other code passes the raw reply and its tag to the view. The view is the
 * state shared between requests and callbacks: onDestroy nulls it, and each callback checks it
 * before touching the view, so late replies for a closed screen are dropped.
 */
package com.milenex.match.Http;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.milenex.match.Application.CoreApplication;
import com.milenex.match.Login.LoginActivity;
import com.milenex.match.R;
import com.milenex.match.Utils.Constants;
import com.milenex.match.Utils.SharePreferenceUtil;
import com.milenex.match.Utils.ToastUtil;

public class PresenterImpl implements Presenter, HttpListener {

    /**
     * Receives the results; it becomes null after onDestroy.
     */
    private HttpView view;
    private Interactor interactor;
    /**
     * Must really be an Activity. The 402 path in success and noNetWork both cast it to Activity,
     * one to start LoginActivity and one to post onto the UI thread. A plain Context throws
     * ClassCastException there: in success the catch absorbs it, but in noNetWork it propagates.
     */
    private Context context;

    /**
     * The same context goes to InteractorImpl and is kept here for preferences, toasts and the
     * Activity casts.
     */
    public PresenterImpl(HttpView view, Context context) {
        this.view = view;
        interactor = new InteractorImpl(context);
        this.context = context;
    }

    @Override
    public void sendCode(String mobile, String type) {
        // Like every request method below, this only delegates; the outcome is reported later
        // through this object's HttpListener methods, identified by its tag.
        interactor.sendCode(mobile, type, this);
    }

    @Override
    public void getStudent() {
        interactor.getStudent(this);
    }

    @Override
    public void unBindStudent(String studentId) {
        interactor.unBindStudent(studentId, this);
    }

    @Override
    public void logout(String registration_id) {
        interactor.logout(registration_id, this);
    }

    @Override
    public void register(String tel, String code) {
        interactor.register(tel, code, this);
    }

    @Override
    public void business_list() {
        interactor.business_list(this);
    }

    @Override
    public void index(String business_id) {
        interactor.index(business_id, this);
    }

    @Override
    public void article(String business_id, String page) {
        interactor.article(business_id, page, this);
    }

    @Override
    public void article_list(String business_id, String category_id, String page) {
        interactor.article_list(business_id, category_id, page, this);
    }

    @Override
    public void article_detail() {
        interactor.article_detail(this);
    }

    @Override
    public void search(String keyword, String page) {
        interactor.search(keyword, page, this);
    }

    @Override
    public void activity_list(String business_id, String page) {
        interactor.activity_list(business_id, page, this);
    }

    @Override
    public void activity_detail(String activity_id) {
        interactor.activity_detail(activity_id, this);
    }

    @Override
    public void login(String type, String phone, String password, String code) {
        interactor.login(type, phone, password, code, this);
    }

    @Override
    public void my_advert() {
        interactor.my_advert(this);
    }

    @Override
    public void personal(int page) {
        interactor.personal(page, this);
    }

    @Override
    public void user_info() {
        interactor.user_info(this);
    }

    @Override
    public void personalMessageDetail(String itemId) {
        interactor.personalMessageDetail(itemId, this);
    }

    @Override
    public void roll_notice(int business_id) {
        interactor.roll_notice(business_id, this);
    }

    @Override
    public void personalMy() {
        interactor.personalMy(this);
    }

    @Override
    public void join_text() {
        interactor.join_text(this);
    }

    @Override
    public void update_nickname(String nickName) {
        interactor.update_nickname(nickName, this);
    }

    @Override
    public void update_sex(String sex) {
        interactor.update_sex(sex, this);
    }

    @Override
    public void update_address(int province, int city, int area) {
        interactor.update_address(province, city, area, this);
    }

    @Override
    public void upload(String type, String file) {
        interactor.upload(type, file, this);
    }

    @Override
    public void uploadHead(String avatar) {
        interactor.uploadHead(avatar, this);
    }

    @Override
    public void changePass(String oldPass, String newPass) {
        interactor.changePass(oldPass, newPass, this);
    }

    @Override
    public void setPass(String pass) {
        interactor.setPass(pass, this);
    }

    @Override
    public void bindPhone(String code, String phone) {
        interactor.bindPhone(code, phone, this);
    }

    @Override
    public void bindWechat(String code) {
        interactor.bindWechat(code, this);
    }

    @Override
    public void account_safe() {
        interactor.account_safe(this);
    }

    @Override
    public void enroll(int statue, int activity_student_id, String date, int hour, int address_id) {
        interactor.enroll(statue, activity_student_id, date, hour, address_id, this);
    }

    @Override
    public void pay(String order_no) {
        interactor.pay(order_no, this);
    }

    @Override
    public void canclePay(String order_no) {
        interactor.canclePay(order_no, this);
    }

    @Override
    public void makeOrder(int mode, int activity_student_id, int sku_id, String consignee, String phone, String address, String price_ids, int is_post) {
        interactor.makeOrder(mode, activity_student_id, sku_id, consignee, phone, address, price_ids, is_post, this);
    }

    @Override
    public void get_school(String province, String city, String area) {
        interactor.get_school(province, city, area, this);
    }

    @Override
    public void bindStudent(int province_id, int city_id, int area_id, int school_id, int grade, int classId, String phone, String teacher, String name) {
        interactor.bindStudent(province_id, city_id, area_id, school_id, grade, classId, phone, teacher, name, this);
    }

    @Override
    public void checkCode(String type, String phone, String password, String code) {
        interactor.checkCode(type, phone, password, code, this);
    }

    @Override
    public void wxLogin(String code, String registration_id) {
        interactor.wxLogin(code, registration_id, this);
    }

    @Override
    public void getClass(int id) {
        interactor.getClass(id, this);
    }

    @Override
    public void getWx(String code) {
        interactor.getWx(code, this);
    }

    @Override
    public void getBill(int activity_student_id) {
        interactor.getBill(activity_student_id, this);
    }

    @Override
    public void setRead() {
        interactor.setRead(this);
    }

    @Override
    public void help() {
        interactor.help(this);
    }

    @Override
    public void getVersion() {
        interactor.getVersion(this);
    }

    @Override
    public void signUpSuccess(String order_no) {
        interactor.signUpSuccess(order_no, this);
    }

    @Override
    public void search_student_by_number(String number) {
        interactor.search_student_by_number(number, this);
    }

    @Override
    public void bind_student_by_number(String number) {
        interactor.bind_student_by_number(number, this);
    }

    @Override
    public void category(int business_id) {
        interactor.category(business_id, this);
    }

    @Override
    public void campaignList(int category_id, int page, int position) {
        interactor.campaignList(category_id, page, position, this);
    }

    @Override
    public void campaignDetail(int id) {
        interactor.campaignDetail(id, this);
    }

    @Override
    public void campaignConfirm(int id, String price_ids) {
        interactor.campaignConfirm(id, price_ids, this);
    }

    @Override
    public void getHistory() {
        interactor.getHistory(this);
    }

    @Override
    public void campaignMakeOrder(int id, String price_ids, String info) {
        interactor.campaignMakeOrder(id, price_ids, info, this);
    }

    @Override
    public void campaignPay(int orderId) {
        interactor.campaignPay(orderId, this);
    }

    @Override
    public void myCampaign(String page) {
        interactor.myCampaign(page, this);
    }

    @Override
    public void orderDetail(int id) {
        interactor.orderDetail(id, this);
    }

    @Override
    public void addShareCount(String id) {
        interactor.addShareCount(id, this);
    }

    @Override
    public void getPoetry(String date) {
        interactor.getPoetry(date, this);
    }


    @Override
    public void onDestroy() {
        // Only the view is dropped and context stays referenced, so a 402 reply arriving after
        // this still clears the preferences and starts LoginActivity.
        view = null;
    }

    @Override
    public void end(final String tag) {
        // Skipped once onDestroy has run.
        if (view != null) {
            view.end(tag);
        }
    }

    @Override
    public void success(final String result, String tag) {
        try {
            JSONObject object = JSON.parseObject(result);
            // When parsing yields null, the reply is dropped without reaching the view.
            if (object != null) {
                // toString followed by Integer.valueOf accepts the code as either a JSON number or
                // a numeric string. A missing code gives a NullPointerException and a non-numeric
                // one a NumberFormatException; the catch absorbs both, so the view never sees that
                // reply.
                int code = Integer.valueOf(object.get("code").toString());

                // 402: login expired, clear the stored session and go back to login
                if (code == 402) {
                    // Each preference is written with the same name as both file and key; token
                    // and loginStr become empty, isVip and isLogin become false.
                    SharePreferenceUtil.setPrefString(context, Constants.SharedPherenceName.token,
                            Constants.SharedPherenceName.token, "");
                    SharePreferenceUtil.setPrefBoolean(context, Constants.SharedPherenceName.isVip,
                            Constants.SharedPherenceName.isVip, false);
                    SharePreferenceUtil.setPrefBoolean(context, Constants.SharedPherenceName.isLogin,
                            Constants.SharedPherenceName.isLogin, false);
                    SharePreferenceUtil.setPrefString(context, Constants.SharedPherenceName.loginStr,
                            Constants.SharedPherenceName.loginStr, "");
                    SharePreferenceUtil.setPrefString(context, Constants.SharedPherenceName.loginStr,
                            Constants.SharedPherenceName.loginStr, "");
                    // The view gets no success call for this reply, so a screen waiting on this
                    // tag only learns of it through end, if that is called.
                    ToastUtil.showToast(context, "登录信息失效，请重新登录", Toast.LENGTH_SHORT);
                    // No intent flags are added, so the current screen stays on the back stack
                    // below LoginActivity.
                    Intent intent = new Intent(context, LoginActivity.class);
                    ((Activity) context).startActivity(intent);


                } else {

                    if (view != null) {
                        // The raw string is forwarded, so each screen parses it again into its own
                        // bean type.
                        view.success(result, tag);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception from parsing or session clearing ends here, and the view gets neither
            // success nor failure for that reply.
            e.printStackTrace();
        }
    }


    @Override
    public void failure(String result, String tag) {
        // The toast is shown before the view check, so it appears even after onDestroy. Only the
        // tag, not the result text, reaches the view.
        ToastUtil.showToast(context, CoreApplication.getInstance().getResources().getString(R.string.networkErrorInfo), Toast.LENGTH_SHORT);
        if (view != null) {
            view.failure(tag);
        }
    }

    /**
     * Posts the view call onto the context Activity's UI thread. The null check runs inside the
     * Runnable, when it executes, so an onDestroy that happens in between still stops the call.
     */
    @Override
    public void noNetWork() {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (view != null) {
                    view.noNetWork();
                }
            }
        });

    }
}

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

/**
 * Presenter that forwards every request to an Interactor with itself as the HttpListener, then
 * relays results to the view. Every response, apart from one whose code is 402, reaches the view
 * through success.
 */
public class PresenterImpl implements Presenter, HttpListener {

    private HttpView view;
    private Interactor interactor;
    private Context context;

    public PresenterImpl(HttpView view, Context context) {
        this.view = view;
        // The interactor is built from the same context that success and noNetWork later cast to
        // Activity. So this context must be an Activity.
        interactor = new InteractorImpl(context);
        this.context = context;
    }

    @Override
    public void sendCode(String mobile, String type) {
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
    public void logout(String devType) {
        interactor.logout(devType, this);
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
    public void index(String keyword) {
        interactor.index(keyword, this);
    }

    @Override
    public void article(String id, String keyword) {
        interactor.article(id, keyword, this);
    }

    @Override
    public void article_list(String keyword, String page, String category) {
        interactor.article_list(keyword, page, category, this);
    }

    @Override
    public void article_detail() {
        interactor.article_detail(this);
    }

    @Override
    public void search(String keyword, String word) {
        interactor.search(keyword, word, this);
    }

    @Override
    public void activity_list(String page, String isVip) {
        interactor.activity_list(page, isVip, this);
    }

    @Override
    public void activity_detail(String activity_id) {
        interactor.activity_detail(activity_id, this);
    }

    @Override
    public void login(String mobile, String code, String devToken, String devType) {
        interactor.login(mobile, code, devToken, devType, this);
    }

    @Override
    public void my_advert() {
        interactor.my_advert(this);
    }

    @Override
    public void personal(int update) {
        interactor.personal(update, this);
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
    public void roll_notice(int size) {
        interactor.roll_notice(size, this);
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
    public void update_address(int nid, int age, int sex) {
        interactor.update_address(nid, age, sex, this);
    }

    @Override
    public void upload(String file_path, String type) {
        interactor.upload(file_path, type, this);
    }

    @Override
    public void uploadHead(String filePath) {
        interactor.uploadHead(filePath, this);
    }

    @Override
    public void changePass(String nid, String type) {
        interactor.changePass(nid, type, this);
    }

    @Override
    public void setPass(String pass) {
        interactor.setPass(pass, this);
    }

    @Override
    public void bindPhone(String mobile, String code) {
        interactor.bindPhone(mobile, code, this);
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
    public void enroll(int interest, int type, String signupName, int signupTelephone, int nid) {
        interactor.enroll(interest, type, signupName, signupTelephone, nid, this);
    }

    @Override
    public void pay(String paymentId) {
        interactor.pay(paymentId, this);
    }

    @Override
    public void canclePay(String paymentId) {
        interactor.canclePay(paymentId, this);
    }

    @Override
    public void makeOrder(int paymentId, int discountCode, int cname, String ctel, String message, String addressId, String orderMessage, int isReceived) {
        interactor.makeOrder(paymentId, discountCode, cname, ctel, message, addressId, orderMessage, isReceived, this);
    }

    @Override
    public void get_school(String distrcit, String city, String college) {
        interactor.get_school(distrcit, city, college, this);
    }

    @Override
    public void bindStudent(int cid, int gid, int rid, int academy_id, int year, int number, String phone, String school_id, String school_card_no) {
        interactor.bindStudent(cid, gid, rid, academy_id, year, number, phone, school_id, school_card_no, this);
    }

    @Override
    public void checkCode(String type, String phone, String password, String code) {
        interactor.checkCode(type, phone, password, code, this);
    }

    @Override
    public void wxLogin(String openId, String wxCode) {
        interactor.wxLogin(openId, wxCode, this);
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
    public void getBill(int size) {
        interactor.getBill(size, this);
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
    public void signUpSuccess(String tel) {
        interactor.signUpSuccess(tel, this);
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
    public void category(int index) {
        interactor.category(index, this);
    }

    @Override
    public void campaignList(int category_id, int page, int per_page) {
        interactor.campaignList(category_id, page, per_page, this);
    }

    @Override
    public void campaignDetail(int id) {
        interactor.campaignDetail(id, this);
    }

    @Override
    public void campaignConfirm(int num, String detailId) {
        interactor.campaignConfirm(num, detailId, this);
    }

    @Override
    public void getHistory() {
        interactor.getHistory(this);
    }

    @Override
    public void campaignMakeOrder(int num, String payMoney, String detailId) {
        interactor.campaignMakeOrder(num, payMoney, detailId, this);
    }

    @Override
    public void campaignPay(int out_trade_no) {
        interactor.campaignPay(out_trade_no, this);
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
    public void getPoetry(String url) {
        interactor.getPoetry(url, this);
    }


    @Override
    public void onDestroy() {
        // Clearing the view makes any later callback a no-op for the view. Toasts and the 402
        // redirect still run, because they use the context.
        view = null;
    }

    @Override
    public void end(final String tag) {
        if (view != null) {
            view.end(tag);
        }
    }

    @Override
    public void success(final String result, String tag) {
        try {
            JSONObject object = JSON.parseObject(result);
            // When the result does not parse into an object (empty body), nothing is delivered to
            // the view, not even success.
            if (object != null) {
                // The response must carry a "code" field holding an integer. If it is missing or
                // not numeric, the exception is caught below and the view gets no callback.
                int code = Integer.valueOf(object.get("code").toString());

                // 402: login expired, clear the stored session and go back to login
                if (code == 402) {
                    // The token and login flags are reset before LoginActivity starts, so the
                    // login screen reads a logged-out state.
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
                    ToastUtil.showToast(context, "登录信息失效，请重新登录", Toast.LENGTH_SHORT);
                    Intent intent = new Intent(context, LoginActivity.class);
                    ((Activity) context).startActivity(intent);


                } else {

                    if (view != null) {
                        view.success(result, tag);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void failure(String result, String tag) {
        // The network-error toast appears for every failure, even after onDestroy has cleared the
        // view.
        ToastUtil.showToast(context, CoreApplication.getInstance().getResources().getString(R.string.networkErrorInfo), Toast.LENGTH_SHORT);
        if (view != null) {
            view.failure(tag);
        }
    }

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

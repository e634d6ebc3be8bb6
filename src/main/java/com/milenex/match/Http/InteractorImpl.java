/*
 * Turns each Interactor call into a background request: every method wraps its arguments, the
 * stored Context and the caller's HttpListener in a matching Runnable and hands it to the thread
 * manager held by the CoreApplication singleton. No method returns a value, so any outcome can
 * only reach the caller through the listener given to the Runnable. No argument is checked or
 * converted here; each is forwarded as given. makeOrder is the only method that branches, and
 * checkCode reuses the same Runnable as login.
 */
package com.milenex.match.Http;

import android.content.Context;

import com.milenex.match.Application.CoreApplication;
import com.milenex.match.Runnable.AddShareCountRunnable;
import com.milenex.match.Runnable.BindPhoneRunnable;
import com.milenex.match.Runnable.BindStuByNumRunnable;
import com.milenex.match.Runnable.BindStudentRunnable;
import com.milenex.match.Runnable.BindWXRunnable;
import com.milenex.match.Runnable.CampaignMakeOrderRunnable;
import com.milenex.match.Runnable.CampaignPayRunnable;
import com.milenex.match.Runnable.CanclePayRunnable;
import com.milenex.match.Runnable.ChangeAddressRunnable;
import com.milenex.match.Runnable.ChangeNickRunnable;
import com.milenex.match.Runnable.ChangePassRunnable;
import com.milenex.match.Runnable.ChangeSexRunnable;
import com.milenex.match.Runnable.GetAccountSafeRunnable;
import com.milenex.match.Runnable.GetActivityDetailRunnable;
import com.milenex.match.Runnable.GetActivityListRunnable;
import com.milenex.match.Runnable.GetArticleDetailRunnable;
import com.milenex.match.Runnable.GetArticleListRunnable;
import com.milenex.match.Runnable.GetArticleRunnable;
import com.milenex.match.Runnable.GetBillRunnable;
import com.milenex.match.Runnable.GetBindStudentRunnable;
import com.milenex.match.Runnable.GetBusinessListRunnable;
import com.milenex.match.Runnable.GetCampaignConfirmRunnable;
import com.milenex.match.Runnable.GetCampaignDetailRunnable;
import com.milenex.match.Runnable.GetCampaignHistoryRunnable;
import com.milenex.match.Runnable.GetCampaignListRunnable;
import com.milenex.match.Runnable.GetCategoryRunnable;
import com.milenex.match.Runnable.GetClassRunnable;
import com.milenex.match.Runnable.GetHelpRunnable;
import com.milenex.match.Runnable.GetHomeIndexRunnable;
import com.milenex.match.Runnable.GetMyAdvertRunnable;
import com.milenex.match.Runnable.GetMyCampaignListRunnable;
import com.milenex.match.Runnable.GetMyInfoRunnable;
import com.milenex.match.Runnable.GetOrderDetailRunnable;
import com.milenex.match.Runnable.GetPersonalMessageDetailRunnable;
import com.milenex.match.Runnable.GetPersonalMessageRunnable;
import com.milenex.match.Runnable.GetPoetryRunnable;
import com.milenex.match.Runnable.GetRollNoticelRunnable;
import com.milenex.match.Runnable.GetSchoolRunnable;
import com.milenex.match.Runnable.GetSearchRunnable;
import com.milenex.match.Runnable.GetSignUpDetailRunnable;
import com.milenex.match.Runnable.GetUserInfoRunnable;
import com.milenex.match.Runnable.GetVersionRunnable;
import com.milenex.match.Runnable.GetVipTextRunnable;
import com.milenex.match.Runnable.GetWXTokenRunnable;
import com.milenex.match.Runnable.LoginRunnable;
import com.milenex.match.Runnable.LogoutRunnable;
import com.milenex.match.Runnable.MakeOrderRunnable;
import com.milenex.match.Runnable.PayRunnable;
import com.milenex.match.Runnable.RegisterRunnable;
import com.milenex.match.Runnable.SearchStuByNumRunnable;
import com.milenex.match.Runnable.SelectSkuRunnable;
import com.milenex.match.Runnable.SendCodeRunnable;
import com.milenex.match.Runnable.SetPassRunnable;
import com.milenex.match.Runnable.SetReadRunnable;
import com.milenex.match.Runnable.SignUpSuccessRunnable;
import com.milenex.match.Runnable.UnBindStudentRunnable;
import com.milenex.match.Runnable.UploadHeadRunnable;
import com.milenex.match.Runnable.UploadRunnable;
import com.milenex.match.Runnable.WXLoginRunnable;

/**
 * The only field is the Context, so one instance can serve any number of calls. Each call builds a
 * new Runnable, so two calls with the same arguments submit two separate Runnables.
 */
public class InteractorImpl implements Interactor {


    /**
     * Set once by the constructor and never reassigned in this class. It is passed to every
     * Runnable submitted, so it stays referenced for as long as any of them is held by the thread
     * manager.
     */
    private Context context;

    /**
     * No null check: a null Context is stored and handed to every Runnable as is.
     */
    public InteractorImpl(Context context) {
        this.context = context;
    }

    /**
     * Nothing checks phone or type here; an empty or null value reaches SendCodeRunnable
     * unchanged.
     */
    @Override
    public void sendCode(String phone, String type, HttpListener httpListener) {
        // getInstance() is called on every request rather than cached, so each method assumes the
        // CoreApplication singleton already exists when it runs.
        CoreApplication.getInstance().getTheradManager().execute(new SendCodeRunnable(context, phone, type, httpListener));
    }
    /************************************首页**************************************/
    @Override
    public void getStudent(HttpListener httpListener) {
        CoreApplication.getInstance().getTheradManager().execute(new GetBindStudentRunnable(context, httpListener));
    }

    @Override
    public void unBindStudent(String student_id, HttpListener httpListener) {
        // student_id is a String here, while bindStudent takes its ids as ints; no parsing happens
        // between the two.
        CoreApplication.getInstance().getTheradManager().execute(new UnBindStudentRunnable(context, student_id, httpListener));
    }

    @Override
    public void logout(String device_id, HttpListener httpListener) {
        // device_id is forwarded as given, so a null or empty id reaches LogoutRunnable unchanged.
        CoreApplication.getInstance().getTheradManager().execute(new LogoutRunnable(context, device_id, httpListener));
    }

    @Override
    public void register(String phone, String code, HttpListener httpListener) {
        // The order is phone, then code; bindPhone below takes the same two values in the reverse
        // order.
        CoreApplication.getInstance().getTheradManager().execute(new RegisterRunnable(context, phone, code, httpListener));
    }

    @Override
    public void business_list(HttpListener httpListener) {
        CoreApplication.getInstance().getTheradManager().execute(new GetBusinessListRunnable(context, httpListener));
    }

    @Override
    public void index(String business_id, HttpListener httpListener) {
        // business_id is a String here, while roll_notice and category take it as an int, so a
        // caller holding one form must convert it before calling the other.
        CoreApplication.getInstance().getTheradManager().execute(new GetHomeIndexRunnable(context, business_id, httpListener));
    }

    /**
     * 资讯:
     */
    @Override
    public void article(String business_id, String page, HttpListener httpListener) {
        // Unlike article_list, no category_id is passed, so this request is filtered by business
        // and page only.
        CoreApplication.getInstance().getTheradManager().execute(new GetArticleRunnable(context, business_id, page, httpListener));
    }

    @Override
    public void article_list(String business_id, String category_id, String page, HttpListener httpListener) {
        // Three String arguments in a row: swapping business_id and category_id still compiles and
        // sends a different request, so the order must be kept.
        CoreApplication.getInstance().getTheradManager().execute(new GetArticleListRunnable(context, business_id, category_id, page, httpListener));
    }

    @Override
    public void article_detail(HttpListener httpListener) {
        // No article id is given; the Runnable receives only the Context and the listener.
        CoreApplication.getInstance().getTheradManager().execute(new GetArticleDetailRunnable(context, httpListener));
    }

    @Override
    public void search(String keyword, String page, HttpListener httpListener) {
        // An empty or null keyword is still submitted; page is a String here as in article.
        CoreApplication.getInstance().getTheradManager().execute(new GetSearchRunnable(context, keyword, page, httpListener));
    }

    /**
     * 活动:
     */
    @Override
    public void activity_list(String business_id, String page, HttpListener httpListener) {
        // Same business_id and page pair as article, both Strings, but sent through a different
        // Runnable.
        CoreApplication.getInstance().getTheradManager().execute(new GetActivityListRunnable(context, business_id, page, httpListener));
    }

    @Override
    public void activity_detail(String activity_id, HttpListener httpListener) {
        CoreApplication.getInstance().getTheradManager().execute(new GetActivityDetailRunnable(context, activity_id, httpListener));
    }

    @Override
    public void login(String type, String phone, String password, String code, HttpListener httpListener) {
        // All five fields go to LoginRunnable in this order; checkCode sends the same five, in the
        // same order, to the same Runnable.
        CoreApplication.getInstance().getTheradManager().execute(new LoginRunnable(context, type, phone, password, code, httpListener));
    }

    @Override
    public void my_advert(HttpListener httpListener) {
        CoreApplication.getInstance().getTheradManager().execute(new GetMyAdvertRunnable(context, httpListener));
    }

    @Override
    public void personal(int page, HttpListener httpListener) {
        // Pagination uses an int page here, whereas article_list and activity_list take page as
        // a String. Callers must match the type each method expects.
        CoreApplication.getInstance().getTheradManager().execute(new GetPersonalMessageRunnable(context, page, httpListener));
    }

    @Override
    public void user_info(HttpListener httpListener) {
        // A separate request from personalMy, which uses GetMyInfoRunnable; the two are not
        // interchangeable.
        CoreApplication.getInstance().getTheradManager().execute(new GetUserInfoRunnable(context, httpListener));
    }

    @Override
    public void personalMessageDetail(String id, HttpListener httpListener) {
        CoreApplication.getInstance().getTheradManager().execute(new GetPersonalMessageDetailRunnable(context, id, httpListener));
    }

    @Override
    public void roll_notice(int business_id, HttpListener httpListener) {
        // business_id is an int here, unlike index and the article and activity methods.
        CoreApplication.getInstance().getTheradManager().execute(new GetRollNoticelRunnable(context, business_id, httpListener));
    }

    @Override
    public void personalMy(HttpListener httpListener) {
        CoreApplication.getInstance().getTheradManager().execute(new GetMyInfoRunnable(context, httpListener));
    }

    @Override
    public void join_text(HttpListener httpListener) {
        // Served by GetVipTextRunnable; no arguments besides the listener.
        CoreApplication.getInstance().getTheradManager().execute(new GetVipTextRunnable(context, httpListener));
    }

    @Override
    public void update_nickname(String nickname, HttpListener httpListener) {
        CoreApplication.getInstance().getTheradManager().execute(new ChangeNickRunnable(context, nickname, httpListener));
    }

    @Override
    public void update_sex(String sex, HttpListener httpListener) {
        CoreApplication.getInstance().getTheradManager().execute(new ChangeSexRunnable(context, sex, httpListener));
    }

    @Override
    public void update_address(int province, int city, int area, HttpListener httpListener) {
        // Region ids are ints here, while get_school takes province, city and area as Strings.
        CoreApplication.getInstance().getTheradManager().execute(new ChangeAddressRunnable(context, province, city, area, httpListener));
    }

    @Override
    public void upload(String type, String file, HttpListener httpListener) {
        // file arrives as a String, not a File object; nothing here checks that it names anything
        // that exists.
        CoreApplication.getInstance().getTheradManager().execute(new UploadRunnable(context, type, file, httpListener));
    }

    @Override
    public void uploadHead(String avatar, HttpListener httpListener) {
        // A different Runnable from upload, taking only the avatar String and no type.
        CoreApplication.getInstance().getTheradManager().execute(new UploadHeadRunnable(context, avatar, httpListener));
    }

    @Override
    public void changePass(String oldPass, String newPass, HttpListener httpListener) {
        // Both passwords are Strings, so swapping oldPass and newPass compiles; the order must be
        // kept.
        CoreApplication.getInstance().getTheradManager().execute(new ChangePassRunnable(context, oldPass, newPass, httpListener));
    }

    @Override
    public void setPass(String password, HttpListener httpListener) {
        // Only one password is taken, with no old password to compare against.
        CoreApplication.getInstance().getTheradManager().execute(new SetPassRunnable(context, password, httpListener));
    }

    @Override
    public void bindPhone(String code, String phone, HttpListener httpListener) {
        // Takes code before phone, the reverse of register.
        CoreApplication.getInstance().getTheradManager().execute(new BindPhoneRunnable(context, code, phone, httpListener));
    }

    @Override
    public void bindWechat(String code, HttpListener httpListener) {
        // bindWechat, wxLogin and getWx each take a code String but go to three different
        // Runnables (BindWXRunnable, WXLoginRunnable, GetWXTokenRunnable).
        CoreApplication.getInstance().getTheradManager().execute(new BindWXRunnable(context, code, httpListener));
    }

    @Override
    public void account_safe(HttpListener httpListener) {
        CoreApplication.getInstance().getTheradManager().execute(new GetAccountSafeRunnable(context, httpListener));
    }

    @Override
    public void enroll(int statue, int activity_student_id, String date, int hour, int address_id, HttpListener httpListener) {
        // Enrolment goes through the sign-up detail Runnable. Every argument except date is an
        // int, so a missing selection has to be expressed by the caller as some int value.
        CoreApplication.getInstance().getTheradManager().execute(new GetSignUpDetailRunnable(context, statue, activity_student_id, date, hour, address_id, httpListener));
    }

    @Override
    public void makeOrder(int mode, int activity_student_id, int sku_id, String consignee, String phone, String address, String price_ids, int is_post, HttpListener httpListener) {
        // The mode value picks one of two different requests. 0 places the order with the
        // consignee, address and price fields. Any other value, including negatives, selects the
        // SKU and drops consignee, phone, address, price_ids and is_post. For example, makeOrder(1,
        // 5, 9, "s", "c", "a", "b", 3, l) sends only activity_student_id 5 and sku_id 9.
        if (mode == 0)
            CoreApplication.getInstance().getTheradManager().execute(new MakeOrderRunnable(context, activity_student_id, sku_id, consignee, phone, address, price_ids, is_post, httpListener));
        else
            CoreApplication.getInstance().getTheradManager().execute(new SelectSkuRunnable(context, activity_student_id, sku_id, httpListener));
    }

    @Override
    public void pay(String order_no, HttpListener httpListener) {
        // order_no is a String here, while campaignPay takes an int orderId.
        CoreApplication.getInstance().getTheradManager().execute(new PayRunnable(context, order_no, httpListener));
    }

    @Override
    public void canclePay(String out_trade_no, HttpListener httpListener) {
        // The argument is out_trade_no, not the order_no used by pay; it is forwarded unchanged.
        CoreApplication.getInstance().getTheradManager().execute(new CanclePayRunnable(context, out_trade_no, httpListener));
    }

    @Override
    public void get_school(String province, String city, String area, HttpListener httpListener) {
        // All three region values are Strings, so ints held from update_address must be converted
        // first.
        CoreApplication.getInstance().getTheradManager().execute(new GetSchoolRunnable(context, province, city, area, httpListener));
    }

    @Override
    public void bindStudent(int province_id, int city_id, int area_id, int school_id, int grade, int classId, String phone, String teacher, String name, HttpListener httpListener) {
        // Six ints come in a row, province_id through classId, and swapping any two of them still
        // compiles; the same holds for the three Strings phone, teacher and name.
        CoreApplication.getInstance().getTheradManager().execute(new BindStudentRunnable(context, province_id, city_id, area_id, school_id, grade, classId, phone, teacher, name, httpListener));
    }

    @Override
    public void checkCode(String type, String phone, String password, String code, HttpListener httpListener) {
        // The code is checked by a login with it (type "code"), so it uses LoginRunnable, whose
        // arguments come in this same order; the answer comes under the "login" tag.
        CoreApplication.getInstance().getTheradManager().execute(new LoginRunnable(context, type, phone, password, code, httpListener));
    }

    @Override
    public void wxLogin(String code, String registration_id, HttpListener httpListener) {
        CoreApplication.getInstance().getTheradManager().execute(new WXLoginRunnable(context, code, registration_id, httpListener));
    }

    @Override
    public void getClass(int id, HttpListener httpListener) {
        // An overload of Object.getClass() by its int parameter; a call with no argument still
        // reaches Object's method and sends no request.
        CoreApplication.getInstance().getTheradManager().execute(new GetClassRunnable(context, id, httpListener));
    }

    @Override
    public void getWx(String code, HttpListener httpListener) {
        CoreApplication.getInstance().getTheradManager().execute(new GetWXTokenRunnable(context, code, httpListener));
    }

    @Override
    public void getBill(int activity_student_id, HttpListener httpListener) {
        // activity_student_id is an int, the same id type that enroll and makeOrder use.
        CoreApplication.getInstance().getTheradManager().execute(new GetBillRunnable(context, activity_student_id, httpListener));
    }

    @Override
    public void setRead(HttpListener httpListener) {
        CoreApplication.getInstance().getTheradManager().execute(new SetReadRunnable(context, httpListener));
    }

    @Override
    public void help(HttpListener httpListener) {
        CoreApplication.getInstance().getTheradManager().execute(new GetHelpRunnable(context, httpListener));
    }

    @Override
    public void getVersion(HttpListener httpListener) {
        CoreApplication.getInstance().getTheradManager().execute(new GetVersionRunnable(context, httpListener));
    }

    @Override
    public void signUpSuccess(String order_no, HttpListener httpListener) {
        // order_no is a String, the same form pay uses.
        CoreApplication.getInstance().getTheradManager().execute(new SignUpSuccessRunnable(context, order_no, httpListener));
    }

    @Override
    public void search_student_by_number(String no, HttpListener httpListener) {
        CoreApplication.getInstance().getTheradManager().execute(new SearchStuByNumRunnable(context, no, httpListener));
    }

    @Override
    public void bind_student_by_number(String studentNumber, HttpListener httpListener) {
        // Nothing in this class requires search_student_by_number to be called first; the two are
        // independent requests.
        CoreApplication.getInstance().getTheradManager().execute(new BindStuByNumRunnable(context, studentNumber, httpListener));
    }

    @Override
    public void category(int business_id, HttpListener httpListener) {
        // business_id is an int here, as in roll_notice.
        CoreApplication.getInstance().getTheradManager().execute(new GetCategoryRunnable(context, business_id, httpListener));
    }

    @Override
    public void campaignList(int category_id, int page, int position, HttpListener httpListener) {
        // Page and position are forwarded as given, with no range check. Zero or negative values
        // reach the request unchanged.
        CoreApplication.getInstance().getTheradManager().execute(new GetCampaignListRunnable(context, category_id, page, position, httpListener));
    }

    @Override
    public void campaignDetail(int id, HttpListener httpListener) {
        CoreApplication.getInstance().getTheradManager().execute(new GetCampaignDetailRunnable(context, id, httpListener));
    }

    @Override
    public void campaignConfirm(int id, String price_ids, HttpListener httpListener) {
        // price_ids is a single String, so several ids must already be joined by the caller in
        // whatever form the Runnable expects.
        CoreApplication.getInstance().getTheradManager().execute(new GetCampaignConfirmRunnable(context, id, price_ids, httpListener));
    }

    @Override
    public void getHistory(HttpListener httpListener) {
        CoreApplication.getInstance().getTheradManager().execute(new GetCampaignHistoryRunnable(context, httpListener));
    }

    @Override
    public void campaignMakeOrder(int id, String price_ids, String info, HttpListener httpListener) {
        // Same id and price_ids pair as campaignConfirm, plus an info String, all forwarded
        // unchanged.
        CoreApplication.getInstance().getTheradManager().execute(new CampaignMakeOrderRunnable(context, id, price_ids, info, httpListener));
    }

    @Override
    public void campaignPay(int orderId, HttpListener httpListener) {
        // orderId is an int, unlike the String order_no taken by pay and signUpSuccess.
        CoreApplication.getInstance().getTheradManager().execute(new CampaignPayRunnable(context, orderId, httpListener));
    }

    @Override
    public void myCampaign(String page, HttpListener httpListener) {
        // page is a String here, although campaignList takes page as an int.
        CoreApplication.getInstance().getTheradManager().execute(new GetMyCampaignListRunnable(context, page, httpListener));
    }

    @Override
    public void orderDetail(int orderId, HttpListener httpListener) {
        // orderId is an int, the same form campaignPay takes.
        CoreApplication.getInstance().getTheradManager().execute(new GetOrderDetailRunnable(context, orderId, httpListener));
    }

    @Override
    public void addShareCount(String id, HttpListener httpListener) {
        CoreApplication.getInstance().getTheradManager().execute(new AddShareCountRunnable(context, id, httpListener));
    }

    @Override
    public void getPoetry(String date, HttpListener httpListener) {
        // date is a String with no format check here.
        CoreApplication.getInstance().getTheradManager().execute(new GetPoetryRunnable(context, date, httpListener));
    }
}

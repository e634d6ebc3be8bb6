package com.milenex.match.Http;

/**
 * Operations a view layer calls to start requests. They mirror Interactor but have no listener
 * argument, so each implementation supplies its own callback and delivers results back to its
 * view.
 */
public interface Presenter {
    //首页
     void sendCode(String phone, String type);
    void login(String phone, String password, String device_id, String device_system);
    /**
     * Checks an SMS code by a login of the given type ("code") with it; the answer comes under the
     * "login" tag.
     */
    void checkCode(String type, String phone, String password, String code);
    void getStudent();
    void unBindStudent(String s);
    void logout(String device_id);
    void register(String phone, String code);
    void business_list();
    void index(String app_key);
    //咨询
    void article(String informationId, String expert_id);
    void article_list(String type, String page, String count);
    void article_detail();
    void search(String keyword, String type);
    //活动
    void activity_list(String status, String page);
    void activity_detail(String activity_id);
    void my_advert();
    void personal(int page);
    void user_info();
    void personalMessageDetail(String id);
    void roll_notice(int page);
    //个人
    void personalMy();
    void join_text();
    void update_nickname(String nickname);
    void update_sex(String sex);
    void update_address(int province, int city, int area);
    void upload(String type, String dirver);
    void uploadHead(String s);
    void changePass(String oldPass, String newPass);
    void setPass(String password);
    void account_safe();
    void bindPhone(String phone, String code);
    void bindWechat(String s);
    void wxLogin(String code, String uid);
    void getWx(String uid);
    void getBill(int type);
    void setRead();

    //报名信息
    void enroll(int avidity_id, int student_id, String name, int gender_id, int card_type);
    /**
     * mode selects the request. Only mode 0 uses studentId, code, title1, title2 and bindId; other
     * values fetch SKU choices using productId and activityId alone.
     */
    void makeOrder(int mode, int productId, int activityId, String studentId, String code, String title1, String title2, int bindId);
    void pay(String pay_id);
    void canclePay(String out_trade_no);

    void get_school(String province,String city,String keyword);
    void bindStudent(int school,int grade,int cls,int stage,int gender,int identity,String name,String code,String id_card);

    void getClass(int id);
    void help();
    void getVersion();

    void signUpSuccess(String signUpId);

    void search_student_by_number(String no);
    void bind_student_by_number(String studentNumber);
    void category(int mode);
    void campaignList(int type, int page, int size);
    void campaignDetail(int id);
    void campaignConfirm(int id, String studentId);
    void getHistory();
    void campaignMakeOrder(int activityId, String studentId, String skuSpec);
    void campaignPay(int orderId);
    void myCampaign(String status);
    void orderDetail(int orderId);
    void addShareCount(String id);

    void getPoetry(String id);

    /**
     * Called when the owning view is torn down. Requests already queued still run after this, so
     * an implementation must not deliver their results to a view that is gone.
     */
    void onDestroy();
}

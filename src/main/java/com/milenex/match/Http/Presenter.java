/*
 * Declares the requests a screen can ask for. Every method except onDestroy has an InteractorImpl
 * counterpart with the same name and argument types, minus the HttpListener, so an implementation
 * must supply the listener itself. All methods return void.
 */
package com.milenex.match.Http;

public interface Presenter {
    //首页
     void sendCode(String phone, String type);
    void login(String type, String phone, String password, String code);
    /**
     * Checks an SMS code by a login of the given type ("code") with it; the answer comes under the
     * "login" tag.
     */
    void checkCode(String type, String phone, String password, String code);
    void getStudent();
    /**
     * Named studentId here but student_id in InteractorImpl; the type and position are the same.
     */
    void unBindStudent(String studentId);
    void logout(String device_id);
    void register(String phone, String code);
    void business_list();
    void index(String business_id);
    //咨询
    void article(String business_id, String page);
    void article_list(String business_id, String category_id, String page);
    void article_detail();
    void search(String keyword, String page);
    //活动
    void activity_list(String business_id, String page);
    void activity_detail(String activity_id);
    void my_advert();
    /**
     * page is an int here, while article, activity_list and myCampaign take it as a String.
     */
    void personal(int page);
    void user_info();
    void personalMessageDetail(String id);
    void roll_notice(int business_id);
    //个人
    void personalMy();
    void join_text();
    void update_nickname(String nickname);
    void update_sex(String sex);
    void update_address(int province, int city, int area);
    void upload(String type, String file);
    void uploadHead(String avatar);
    void changePass(String oldPass, String newPass);
    void setPass(String password);
    void account_safe();
    void bindPhone(String code, String phone);
    void bindWechat(String code);
    void wxLogin(String code, String registration_id);
    void getWx(String code);
    void getBill(int activity_student_id);
    void setRead();

    //报名信息
    void enroll(int statue, int activity_student_id, String date, int hour, int address_id);
    /**
     * mode selects the request. Only mode 0 uses consignee, phone, address, price_ids and is_post;
     * other values select the SKU using activity_student_id and sku_id alone.
     */
    void makeOrder(int mode, int activity_student_id, int sku_id, String consignee, String phone, String address, String price_ids, int is_post);
    void pay(String order_no);
    void canclePay(String out_trade_no);

    void get_school(String province,String city,String area);
    void bindStudent(int province_id,int city_id,int area_id,int school_id,int grade,int classId,String phone,String teacher,String name);

    /**
     * Overloads Object.getClass(); a call with no argument still resolves to Object's final
     * method, not this request.
     */
    void getClass(int id);
    void help();
    void getVersion();

    void signUpSuccess(String order_no);

    void search_student_by_number(String no);
    void bind_student_by_number(String studentNumber);
    void category(int business_id);
    void campaignList(int category_id, int page, int position);
    void campaignDetail(int id);
    void campaignConfirm(int id, String price_ids);
    void getHistory();
    void campaignMakeOrder(int id, String price_ids, String info);
    void campaignPay(int orderId);
    void myCampaign(String page);
    void orderDetail(int orderId);
    void addShareCount(String id);

    void getPoetry(String date);

    /**
     * The only method with no InteractorImpl counterpart, so no request is tied to it; what it
     * releases is left to each implementation.
     */
    void onDestroy();
}

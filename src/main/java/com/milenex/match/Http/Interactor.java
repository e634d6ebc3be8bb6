/*
 * Declares the app's server operations as plain arguments plus an HttpListener. Every method
 * returns void, so results come back only through the listener's success, failure, noNetWork and
 * end callbacks. None takes a memo, so the implementation chooses the memo passed back. Ids and
 * page numbers are int in some methods and String in others, for example personal takes an int
 * page while search takes a String one, so callers must match each signature.
 */
package com.milenex.match.Http;

/**
 * The listener is always the last parameter, after the request values.
 */
public interface Interactor {

    /**
     * Takes only the listener, so the implementation fixes whatever the request needs.
     */
    void getVersion(HttpListener httpListener);

    void join_text(HttpListener httpListener);

    void help(HttpListener httpListener);

    void account_safe(HttpListener httpListener);

    //登录注册相关
    void sendCode(String phone, String template, HttpListener httpListener);

    /**
     * Takes only the new password, the same single field that HttpService.set_password posts.
     * Changing an existing password goes through changePass instead.
     */
    void setPass(String password, HttpListener httpListener);

    /**
     * Needs the current password as well as the new one, matching the original_password and
     * password fields of HttpService.update_password.
     */
    void changePass(String original_password, String password, HttpListener httpListener);

    //验证码校验
    void checkCode(String type, String phone, String password, String code, HttpListener httpListener);

    //登录
    void login(String type, String phone, String password, String code, HttpListener httpListener);

    //注册
    void register(String phone, String code, HttpListener httpListener);

    //微信登录
    void wxLogin(String code, String registration_id, HttpListener httpListener);

    //手机绑定
    void bindPhone(String code, String phone, HttpListener httpListener);

    //登出
    void logout(String registration_id, HttpListener httpListener);

    //微信绑定
    void bindWechat(String code, HttpListener httpListener);

    //绑定学生
    void bindStudent(int province_id, int city_id, int area_id, int school_id, int grade, int classId, String phone, String teacher, String name, HttpListener httpListener);

    //查询班级
    void getClass(int schoolId, HttpListener httpListener);

    //查询学校
    void get_school(String province_id, String city_id, String area_id, HttpListener httpListener);

    //取消绑定学生
    void unBindStudent(String student_id, HttpListener httpListener);

    //查询学生
    void getStudent(HttpListener httpListener);

    //查询个人信息
    void personal(int page, HttpListener httpListener);

    //查询个人信息
    void user_info(HttpListener httpListener);

    //广告
    void roll_notice(int business_id, HttpListener httpListener);

    //热门活动
    void index(String business_id, HttpListener httpListener);

    //千万级别推荐
    void business_list(HttpListener httpListener);

    //我的广告
    void my_advert(HttpListener httpListener);

    //打卡消息
    void personalMy(HttpListener httpListener);

    //打卡详情
    void personalMessageDetail(String id, HttpListener httpListener);

    //活动详情
    void activity_detail(String activity_id, HttpListener httpListener);

    //活动列表
    void activity_list(String business_id, String page, HttpListener httpListener);

    //订单详情
    void orderDetail(int id, HttpListener httpListener);

    //报名
    void enroll(int statue, int activity_student_id, String date, int hour, int address_id, HttpListener httpListener);

    //报名
    void makeOrder(int mode, int activity_student_id, int sku_id, String consignee, String phone, String address, String price_ids, int is_post, HttpListener httpListener);

    //支付
    void pay(String order_no, HttpListener httpListener);

    //取消支付
    void canclePay(String order_no, HttpListener httpListener);

    //修改昵称
    void update_nickname(String nickname, HttpListener httpListener);

    //修改性别
    void update_sex(String sex, HttpListener httpListener);

    //设置地址
    void update_address(int province_id, int city_id, int area_id, HttpListener httpListener);

    //修改头像
    void uploadHead(String avatar, HttpListener httpListener);

    //文章
    void article(String business_id, String page, HttpListener httpListener);

    //获取古诗
    void getPoetry(String date, HttpListener httpListener);

    //类别查询
    void category(int business_id, HttpListener httpListener);

    /**
     * The ids and the page are passed as strings.
     */
    void article_list(String business_id, String category_id, String page, HttpListener httpListener);

    //文章详情
    void article_detail(HttpListener httpListener);

    //上传图片
    void upload(String kind, String path, HttpListener httpListener);

    //报名成功
    void signUpSuccess(String order_no, HttpListener httpListener);

    /**
     * Takes no page or filter value, unlike search and myCampaign, which take the page as a
     * String.
     */
    void getHistory(HttpListener httpListener);

    /**
     * Takes only the WeChat auth code, unlike the four-parameter getOpenId endpoint.
     */
    void getWx(String code, HttpListener httpListener);

    //搜索
    void search(String keyword, String page, HttpListener httpListener);

    //通过学号绑定学生
    void bind_student_by_number(String number, HttpListener httpListener);

    //通过学号查询学生
    void search_student_by_number(String number, HttpListener httpListener);

    //名人堂
    void campaignList(int category_id, int page, int position, HttpListener httpListener);

    //我的比赛
    void myCampaign(String page, HttpListener httpListener);

    //比赛详情
    void campaignDetail(int id, HttpListener httpListener);

    //直接支付界面
    void campaignConfirm(int id, String price_ids, HttpListener httpListener);

    //比赛下单
    void campaignMakeOrder(int id, String price_ids, String info, HttpListener httpListener);

    //比赛支付
    void campaignPay(int order_id, HttpListener httpListener);

    //消息已读
    void setRead(HttpListener httpListener);

    //提交分享
    void addShareCount(String id, HttpListener httpListener);

    //账单
    void getBill(int activity_student_id, HttpListener httpListener);
}

/*
 * Declares the server's endpoints as Retrofit methods. HttpManager turns it into a live client
 * with retrofit.create, after making the base URL end in a slash. Each method returns an
 * unsubscribed Observable<ResponseBody>, so nothing is sent until something subscribes, as
 * HttpManager.sendHttpRequest does on an io thread. The raw body is left for the caller to parse.
 * Form endpoints send url-encoded fields named by their @Field annotations, not by the Java
 * parameter names. Paths without a leading slash resolve under the base URL's path, while paths
 * that start with a slash replace that path and resolve from the host root.
 */
package com.milenex.match.Http;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Several endpoints share one path and differ only in the fields they send. auth/login is reached
 * by CheckCode, loginCode and loginPass. user/bind_student is reached by two bindStudent overloads
 * that differ by the teacher field. personal/make_order is reached by make_order and by
 * make_ordernoaddress, which leaves out consignee, phone and address. Retrofit handles each Java
 * Method separately, so such overloads are allowed.
 */
public interface HttpService {

    @GET
    Observable<ResponseBody> sendGet(@Url String url);

    /**
     * Declared exactly like sendGet, with nothing on the method that removes headers. The client
     * HttpManager builds adds the Authorization header to each request it sends, through its
     * network interceptor.
     */
    @GET
    Observable<ResponseBody> sendGetNoHeader(@Url String url);
    //微信获得openid
    @GET("oauth2/access_token")
    Observable<ResponseBody> getOpenId(@Query("appid") String appid
            , @Query("secret") String secret
            , @Query("code") String code
            , @Query("grant_type") String grant_type);

    @GET
    Observable<ResponseBody> getOpenId(@Url String url);

    @Multipart
    @POST("upload")
    Observable<ResponseBody> uploadImage(@Part List<MultipartBody.Part> parts);

    //标记消息已读
    @POST("/personal/message/read")
    Observable<ResponseBody> setRead();

    //登录注册相关
    @FormUrlEncoded
    @POST("auth/send_sms_code")
    Observable<ResponseBody> sendCode(@Field("phone") String phone
            , @Field("template") String template);

    //验证码校验
    @FormUrlEncoded
    @POST("auth/login")
    Observable<ResponseBody> CheckCode(@Field("type") String type
            , @Field("phone") String phone
            , @Field("password") String password
            , @Field("code") String code);

    //验证码登录
    @FormUrlEncoded
    @POST("auth/login")
    Observable<ResponseBody> loginCode(@Field("type") String type
            , @Field("phone") String phone
            , @Field("registration_id") String registration_id
            , @Field("code") String code);

    //密码登录
    @FormUrlEncoded
    @POST("auth/login")
    Observable<ResponseBody> loginPass(@Field("type") String type
            , @Field("phone") String phone
            , @Field("password") String password
            , @Field("registration_id") String registration_id);

    //注册
    @FormUrlEncoded
    @POST("auth/register")
    Observable<ResponseBody> register(@Field("phone") String phone
            , @Field("code") String code
            , @Field("registration_id") String registration_id);

    //设置密码
    @FormUrlEncoded
    @POST("auth/set_password")
    Observable<ResponseBody> set_password(@Field("password") String password);

    //微信登录
    @FormUrlEncoded
    @POST("auth/wx_login")
    Observable<ResponseBody> wx_login(@Field("code") String code
            , @Field("registration_id") String registration_id);

    //手机绑定
    @FormUrlEncoded
    @POST("auth/bind_phone")
    Observable<ResponseBody> bind_phone(@Field("code") String code
            , @Field("phone") String phone);

    //登出
    @FormUrlEncoded
    @POST("auth/logout")
    Observable<ResponseBody> logout(@Field("registration_id") String registration_id);

    //微信绑定
    @FormUrlEncoded
    @POST("auth/bind_wechat")
    Observable<ResponseBody> bind_wechat(@Field("code") String code);

    //通过学号绑定学生
    @FormUrlEncoded
    @POST("/user/bind_student_by_number")
    Observable<ResponseBody> bind_student_by_number(@Field("number") String number);

    //通过学号查询学生信息
    @FormUrlEncoded
    @POST("/user/search_student_by_number")
    Observable<ResponseBody> search_student_by_number(@Field("number") String number);

    //修改密码
    @FormUrlEncoded
    @POST("auth/update_password")
    Observable<ResponseBody> update_password(@Field("original_password") String original_password
            , @Field("password") String password);

    //绑定学生
    @FormUrlEncoded
    @POST("user/bind_student")
    Observable<ResponseBody> bindStudent(@Field("province_id") int province_id
            , @Field("city_id") int city_id
            , @Field("area_id") int area_id
            , @Field("school_id") int school_id
            , @Field("grade") int grade
            , @Field("class") int class1
            , @Field("phone") String phone
            , @Field("teacher") String teacher
            , @Field("name") String name);

    //绑定学生
    @FormUrlEncoded
    @POST("user/bind_student")
    Observable<ResponseBody> bindStudent(@Field("province_id") int province_id
            , @Field("city_id") int city_id
            , @Field("area_id") int area_id
            , @Field("school_id") int school_id
            , @Field("grade") int grade
            , @Field("class") int class1
            , @Field("phone") String phone
            , @Field("name") String name);

    //取消绑定学生
    @FormUrlEncoded
    @POST("user/cancel_bind")
    Observable<ResponseBody> umBindStudent(@Field("student_id") String student_id);

    //报名
    @FormUrlEncoded
    @POST("personal/make_order")
    Observable<ResponseBody> make_order(@Field("activity_student_id") int activity_student_id
            , @Field("sku_id") int sku_id
            , @Field("consignee") String consignee
            , @Field("phone") String phone
            , @Field("address") String address
            , @Field("price_ids") String price_ids
            , @Field("is_post") int is_post
            , @Field("from") int from);

    //报名
    @FormUrlEncoded
    @POST("personal/make_order")
    Observable<ResponseBody> make_ordernoaddress(@Field("activity_student_id") int activity_student_id
            , @Field("sku_id") int sku_id
            , @Field("price_ids") String price_ids
            , @Field("is_post") int is_post
            , @Field("from") int from);

    /**
     * Creates an order under the campaign path rather than personal/make_order. Every chosen price
     * id travels in the single price_ids string, and info is one string field, so the caller
     * builds any structure inside either. A null argument leaves its field out of the form.
     */
    @FormUrlEncoded
    @POST("campaign/make_order")
    Observable<ResponseBody> campaignMakeOrde(@Field("campaign_id") int campaign_id
            , @Field("price_ids") String price_ids
            , @Field("info") String info);

    //比赛支付
    @FormUrlEncoded
    @POST("campaign/pay")
    Observable<ResponseBody> campaignPay(@Field("order_id") int order_id);

    //设置地址
    @FormUrlEncoded
    @POST("personal/update_address")
    Observable<ResponseBody> update_address(@Field("province_id") int province_id
            , @Field("city_id") int city_id
            , @Field("area_id") int area_id);

    //支付
    @FormUrlEncoded
    @POST("personal/pay")
    Observable<ResponseBody> pay(@Field("order_no") String order_no);

    //取消支付
    @FormUrlEncoded
    @POST("personal/cancel_order")
    Observable<ResponseBody> canclePay(@Field("order_no") String order_no);

    //修改昵称
    @FormUrlEncoded
    @POST("personal/update_nickname")
    Observable<ResponseBody> update_nickname(@Field("nickname") String nickname);

    //修改性别
    @FormUrlEncoded
    @POST("personal/update_sex")
    Observable<ResponseBody> update_sex(@Field("sex") String sex);

    //修改头像
    @FormUrlEncoded
    @POST("personal/update_avatar")
    Observable<ResponseBody> uploadHead(@Field("avatar") String avatar);

    //选择奖品
    @FormUrlEncoded
    @POST("personal/select_sku")
    Observable<ResponseBody> select_sku(@Field("activity_student_id") int activity_student_id
            , @Field("sku_id") int sku_id);

    //比赛分享成功
    @FormUrlEncoded
    @POST("/campaign/incr_share_count")
    Observable<ResponseBody> addShareCount(@Field("campaign_id") String campaign_id);
}

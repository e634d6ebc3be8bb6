/*
 * Sets up the app's process-wide services when it starts: the WeChat API, JPush, a default crash
 * handler and Bugly crash reporting. It then loads the province, city and area data from the
 * assets file into three index-aligned static lists, which showPickerView later feeds to a
 * three-column options picker. onCreate must assign the static context before initJsonData runs,
 * because the asset loader reads it through getContext(). The rest are shared helpers:
 * preference-backed business and token values, one lazily built thread pool, a
 * grade-label-to-number mapping and view shadow setters.
 */
package com.milenex.match.Application;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.view.View;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.milenex.match.Bean.BusinessListBean;
import com.milenex.match.Bean.LearnBean;
import com.milenex.match.Bean.ProvinceBean;
import com.milenex.match.Listener.MyOnitemClicklistener;
import com.milenex.match.Main.MainActivity;
import com.milenex.match.R;
import com.milenex.match.Utils.Constants;
import com.milenex.match.Utils.CrashHandler;
import com.milenex.match.Utils.GetJsonDataUtil;
import com.milenex.match.Utils.SharePreferenceUtil;
import com.milenex.match.Utils.Utils;
import com.sxu.shadowdrawable.ShadowDrawable;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CoreApplication extends MultiDexApplication {
    /**
     * Assigned only in onCreate, so getContext() and the preference helpers that use it return or
     * pass null until the application has been created.
     */
    private static Context sContext;
    private static CoreApplication instance;
    private ExecutorService fixedThreadPool;
    public static MainActivity mainActivity;
    public static String tag = "";
    private IWXAPI api;
    private List<BusinessListBean.DataBean> dataBeanList;
    /**
     * Static holder for one learning record, shared across screens through getDataBean and
     * setDataBean for the life of the process.
     */
    private static LearnBean.DataBean dataBean;

    public static LearnBean.DataBean getDataBean() {
        return dataBean;
    }

    public static void setDataBean(LearnBean.DataBean dataBean) {
        CoreApplication.dataBean = dataBean;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);

        // These two assignments must stay ahead of initJsonData below, which opens province.json
        // through getContext(); after the move, that call would receive null.
        instance = this;
        sContext = this;
        // The same registered API object is what getApi() hands out later.
        api = WXAPIFactory.createWXAPI(this, Constants.WX.APP_ID, false);
        api.registerApp(Constants.WX.APP_ID);
        // The registration ID is read below only after JPush has been initialised here.
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        CrashHandler crashHandler = CrashHandler.getInstance();
        crashHandler.init(getApplicationContext());
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
        if (System.getProperty("match.server") != null) {
            // Crash reports go to the server that the setting names, so no run reaches an outside host.
            CrashReport.setServerUrl(Constants.Url.url);
        }
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        initJsonData();
        String registrationID = JPushInterface.getRegistrationID(getApplicationContext());
        // Only an empty ID is skipped and the previously stored value kept; a null result would
        // still be assigned, since "".equals(null) is false.
        if (!"".equals(registrationID)) {
            Constants.WX.registration_id = registrationID;
        }
        // The message setting is forced to true on every start, overwriting whatever the user
        // saved before.
        SharePreferenceUtil.setPrefBoolean(getApplicationContext(), Constants.SharedPherenceName.messageSet, Constants.SharedPherenceName.messageSet, true);
    }

    public IWXAPI getApi() {
        return api;
    }

    public List<ProvinceBean.ProvinceListBean> getOptions1Items() {
        return options1Items;
    }

    public void setOptions1Items(List<ProvinceBean.ProvinceListBean> options1Items) {
        this.options1Items = options1Items;
    }

    public List<List<ProvinceBean.ProvinceListBean.ChildBeanX>> getOptions2Items() {
        return options2Items;
    }

    public void setOptions2Items(List<List<ProvinceBean.ProvinceListBean.ChildBeanX>> options2Items) {
        this.options2Items = options2Items;
    }

    public List<List<List<ProvinceBean.ProvinceListBean.ChildBeanX.ChildBean>>> getOptions3Items() {
        return options3Items;
    }

    public void setOptions3Items(List<List<List<ProvinceBean.ProvinceListBean.ChildBeanX.ChildBean>>> options3Items) {
        this.options3Items = options3Items;
    }

    /**
     * The first caller creates a pool of 8 threads inside the lock; every later caller gets that
     * same pool, and the inner null check stops two racing first callers from building two pools.
     */
    public ExecutorService getTheradManager() {
        if (fixedThreadPool == null) {
            synchronized (ExecutorService.class) {
                if (fixedThreadPool == null) {
                    fixedThreadPool = Executors.newFixedThreadPool(8);
                }
            }
        }
        return fixedThreadPool;
    }

    public static Context getContext() {
        return sContext;
    }

    public static CoreApplication getInstance() {
        return instance;
    }

    /**
     * Returns "-1" when no business has been saved; getBusinessName falls back to "" in the same
     * case.
     */
    public String getBusinessId() {
        return SharePreferenceUtil.getPrefString(sContext, "business", "id", "-1");
    }

    public String getBusinessName() {
        return SharePreferenceUtil.getPrefString(sContext, "business", "name", "");
    }

    /**
     * Writes both keys to the "business" preference file that getBusinessId and getBusinessName
     * read back.
     */
    public void setBusinessId(String id, String name) {
        SharePreferenceUtil.setPrefString(CoreApplication.getContext(), "business", "id", id);
        SharePreferenceUtil.setPrefString(CoreApplication.getContext(), "business", "name", name);
    }


    /**
     * Empty string when no token has been stored.
     */
    public String getToken() {
        return SharePreferenceUtil.getPrefString(getApplicationContext(), Constants.SharedPherenceName.token, Constants.SharedPherenceName.token, "");
    }

    // 始终使用默认配置，忽略系统字体缩放等设置
    @Override
    public Resources getResources() {
        // This runs on every getResources call, so the default configuration is applied again each
        // time resources are requested.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    /**
     * Both main and data only route to initJsonData, which needs the static context that onCreate
     * sets.
     */
    public static void main(String[] args) {
        data();

    }

    public static void data() {
        CoreApplication.initJsonData();
    }

    /**
     * Rebuilds the three picker lists from province.json. Province i's city list becomes
     * options2Items[i], and each city j's area list becomes options3Items[i][j]. For example, if
     * the first province has 3 cities, options2Items.get(0) and options3Items.get(0) both have
     * size 3. Because the lists are cleared first, a second call replaces the data instead of
     * appending to it.
     */
    private static void initJsonData() {
        options1Items.clear();
        options2Items.clear();
        options3Items.clear();
        String JsonData = new GetJsonDataUtil().getJson(CoreApplication.getContext(), "province.json");//获取assets目录下的json文件数据
        ProvinceBean entity = JSON.parseObject(JsonData, ProvinceBean.class);

        // The parsed province list itself becomes options1Items, so the list cleared above is
        // dropped rather than filled.
        options1Items = entity.getProvinceList();
        for (int i = 0; i < entity.getProvinceList().size(); i++) {//遍历省份

            options2Items.add(entity.getProvinceList().get(i).getChild());
            List<List<ProvinceBean.ProvinceListBean.ChildBeanX.ChildBean>> options = new ArrayList<>();
            for (int j = 0; j < entity.getProvinceList().get(i).getChild().size(); j++) {//遍历城市
                options.add(entity.getProvinceList().get(i).getChild().get(j).getChild());
            }
            options3Items.add(options);
        }

    }

    /**
     * Kept in a field so the select and button listeners created in showPickerView can dismiss it
     * or return its data.
     */
    private OptionsPickerView pvOptions;
    /**
     * Index i of all three lists refers to the same province, so the picker's three wheel
     * positions can be used directly as indices into them.
     */
    private static List<ProvinceBean.ProvinceListBean> options1Items = new ArrayList<>();
    private static List<List<ProvinceBean.ProvinceListBean.ChildBeanX>> options2Items = new ArrayList<>();
    private static List<List<List<ProvinceBean.ProvinceListBean.ChildBeanX.ChildBean>>> options3Items = new ArrayList<>();

    public void showPickerView(final Activity activity, final int ProvincePosition, final int CityPosition, final int AreaPosition, final MyOnitemClicklistener myOnitemClicklistener) {// 弹出选择器
        pvOptions = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.size() > 0 ?
                        options1Items.get(options1).getPickerViewText() : "";

                String tx2 = options2Items.size() > 0
                        && options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(option2).getPickerViewText() : "";

                String tx3 = options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(option2).size() > 0 ?
                        options3Items.get(options1)
                                .get(option2).get(options3).getPickerViewText() : "";
                // Positions are joined with "-", e.g. 0, 1 and 2 give "0-1-2".
                String id = options1 + "-" + option2 + "-" + options3;
                String tx_id = tx + tx2 + tx3 + "@@" + id;
                // A city with an empty area list gives area id 0, as its area name is empty above.
                String regionId = String.valueOf(options1Items.get(options1).getRegion_id()) + "@" + String.valueOf(options2Items.get(options1).get(option2).getRegion_id()) + "@" + (options3Items.get(options1).get(option2).size() > 0 ? String.valueOf(options3Items.get(options1).get(option2).get(options3).getRegion_id()) : "0");
                // The item position argument is always 0 here; the text and region ID strings
                // carry the actual choice.
                myOnitemClicklistener.onItemClick(0, tx_id, regionId);
                // The picker closes only after the listener has received the result.
                pvOptions.dismiss();
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tv_finish = (TextView) v.findViewById(R.id.tv_finish);
                TextView tv_cancle = (TextView) v.findViewById(R.id.tv_cancle);
                tv_finish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Hands the current wheel positions to onOptionsSelect above, which
                        // reports them and then dismisses the picker.
                        pvOptions.returnData();

                    }
                });
                tv_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel closes the picker without calling the select listener.
                        pvOptions.dismiss();
                    }
                });
            }
        })
                .isRestoreItem(true)
                .setDividerColor(Color.parseColor("#e3e3e3"))
                .setTextColorCenter(Color.parseColor("#222222"))
                .setContentTextSize(16)
                .setLineSpacingMultiplier((float) 2.5)
                .setSelectOptions(ProvincePosition, CityPosition, AreaPosition)
                .build();

        // The instance getters return these same static fields, so the picker gets the lists built
        // by initJsonData unless a setter has replaced them.
        options1Items = CoreApplication.getInstance().getOptions1Items();
        options2Items = CoreApplication.getInstance().getOptions2Items();
        options3Items = CoreApplication.getInstance().getOptions3Items();
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    /**
     * Maps the grade labels 一年级 to 十五年级 to 1 through 15, e.g. "三年级" gives 3. Any other label
     * returns 0, and a null argument throws NullPointerException because the switch is on a
     * String.
     */
    public int getNumByString(String studyTime) {
        int num = 0;
        switch (studyTime) {
            case "一年级":
                num = 1;
                break;
            case "二年级":
                num = 2;
                break;
            case "三年级":
                num = 3;
                break;
            case "四年级":
                num = 4;
                break;
            case "五年级":
                num = 5;
                break;
            case "六年级":
                num = 6;
                break;
            case "七年级":
                num = 7;
                break;
            case "八年级":
                num = 8;
                break;
            case "九年级":
                num = 9;
                break;
            case "十年级":
                num = 10;
                break;
            case "十一年级":
                num = 11;
                break;
            case "十二年级":
                num = 12;
                break;
            case "十三年级":
                num = 13;
                break;
            case "十四年级":
                num = 14;
                break;
            case "十五年级":
                num = 15;
                break;
        }
        return num;
    }


    /**
     * Uses a white fill, converts the caller's dip value to pixels with Utils.dip2px, and passes
     * fixed values for the shadow color and the 10dp argument, with both last arguments 0.
     */
    public void setShadow(View view, int dip) {
        ShadowDrawable.setShadowDrawable(view, Color.parseColor("#ffffff"), Utils.dip2px(getContext(), dip),
                Color.parseColor("#1A000000"), Utils.dip2px(getContext(), 10), 0, 0);
    }

    /**
     * Same as the two-argument version but with the caller's fill color, which Color.parseColor
     * must accept or it throws IllegalArgumentException.
     */
    public void setShadow(View view, int dip, String color) {
        ShadowDrawable.setShadowDrawable(view, Color.parseColor(color), Utils.dip2px(getContext(), dip),
                Color.parseColor("#1A000000"), Utils.dip2px(getContext(), 10), 0, 0);
    }


    /**
     * Every value here is fixed, so the caller passes only the view.
     */
    public void setShadowMy(View view) {
        ShadowDrawable.setShadowDrawable(view, Color.parseColor("#51BCA5"), Utils.dip2px(getContext(), 10),
                Color.parseColor("#6651BCA5"), Utils.dip2px(getContext(), 10), 0, 0);
    }
}

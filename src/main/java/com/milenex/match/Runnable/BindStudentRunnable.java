/*
 * Submits a student's province, city, area, school, grade, class, phone, name and, optionally,
 * teacher through bindStudent. The constructor only stores the ten values. run() then picks one of
 * two bindStudent overloads, depending on whether a teacher was given. Both paths end in the same
 * sendHttpRequest call with the label "bindStudent".
 */
package com.milenex.match.Runnable;

import android.content.Context;

import com.milenex.match.Http.HttpListener;
import com.milenex.match.Http.HttpManager;
import com.milenex.match.Utils.Constants;

import okhttp3.ResponseBody;
import rx.Observable;

public class BindStudentRunnable implements Runnable {

    private HttpListener listener;
    private int province_id,city_id,area_id,school_id,grade,classX;
    private String phone,teacher,name;
    private Context context;

    public BindStudentRunnable(Context context, int province_id, int city_id, int area_id, int school_id, int grade, int classX, String phone, String teacher, String name, HttpListener listener){
        this.listener = listener;
        this.province_id = province_id;
        this.city_id = city_id;
        this.area_id = area_id;
        this.school_id = school_id;
        this.grade = grade;
        this.classX = classX;
        this.phone = phone;
        this.teacher = teacher;
        this.name = name;
        this.context = context;
    }

    @Override
    public void run() {
        Observable<ResponseBody> call;
        // Only the exact empty string chooses the overload without a teacher. A null teacher fails
        // this equals test and goes to the nine-argument overload. For example, teacher "" sends
        // eight values, while any non-empty teacher sends nine, with teacher placed just before
        // name.
        if("".equals(teacher)){
            call= new HttpManager(context, Constants.Url.url).getHttpService().bindStudent(province_id,city_id,area_id,school_id,grade,classX,phone,name);
        }else{
            call= new HttpManager(context, Constants.Url.url).getHttpService().bindStudent(province_id,city_id,area_id,school_id,grade,classX,phone,teacher,name);
        }
        HttpManager.sendHttpRequest(call,"bindStudent",listener);
    }
}

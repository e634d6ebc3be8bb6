/*
 * Collects a student's area, school, grade, class, name, phone and teacher, then sends them
 * through the presenter to bind the student. The picks form a chain: the area picker starts a
 * school fetch, a school pick starts a grade fetch through presenter.getClass, and a grade pick
 * fills the class numbers locally. Each pick clears every choice that depends on it. Server
 * replies come back into success() keyed by tag, which replaces the lists the pick dialogs are
 * built from. A successful bind opens BindStudyResultActivity with the name and the returned
 * student number, then closes this screen.
 */
package com.milenex.match.My;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.alibaba.fastjson.JSON;
import com.milenex.match.Application.CoreApplication;
import com.milenex.match.BaseActivity;
import com.milenex.match.Bean.BindStudyBean;
import com.milenex.match.Bean.GetClassBean;
import com.milenex.match.Bean.GetSchoolBean;
import com.milenex.match.Http.HttpView;
import com.milenex.match.Http.Presenter;
import com.milenex.match.Http.PresenterImpl;
import com.milenex.match.Listener.MyOnitemClicklistener;
import com.milenex.match.R;
import com.milenex.match.Utils.ToastUtil;
import com.milenex.match.Utils.Utils;
import com.milenex.match.View.ClassListDialog;
import com.milenex.match.View.GradleListDialog;
import com.milenex.match.View.SchoolListDialog;

import java.util.ArrayList;
import java.util.List;

public class BindStudyActivity extends BaseActivity implements HttpView{
    @Nullable
    @BindView(R.id.areaText)
    TextView areaText;
    @Nullable
    @BindView(R.id.nameEdit)
    EditText nameEdit;
    @Nullable
    @BindView(R.id.phoneEdut)
    EditText phoneEdut;
    @Nullable
    @BindView(R.id.teacherEdit)
    EditText teacherEdit;
    @Nullable
    @BindView(R.id.gradeText)
    TextView gradeText;
    @Nullable
    @BindView(R.id.schoolText)
    TextView schoolText;
    @Nullable
    @BindView(R.id.jump)
    TextView jump;
    @Nullable
    @BindView(R.id.classText)
    TextView classText;
    /**
     * schoolId, grade and classNum stay 0 until picked and go back to 0 when an earlier pick
     * changes, and submit treats 0 as missing.
     */
    private int schoolId;
    private String name;
    private int grade;
    private int classNum;
    private Presenter presenter;
    private GradleListDialog gradleListDialog;
    /**
     * These lists feed the pick dialogs, and success() may swap in a new list object; this works
     * because each dialog is built anew on every click.
     */
    private List<GetSchoolBean.DataBean> dataBeans=new ArrayList<>();
    private List<GetClassBean.DataBean> gradleBeans=new ArrayList<>();
    private List<Integer> classList=new ArrayList<>();
    private SchoolListDialog schoolListDialog;
    private ClassListDialog classListDialog;
    /**
     * Ids from the area picker, sent as strings to get_school and as ints to bindStudent; they are
     * 0 until an area is chosen.
     */
    private int province_id;
    private int city_id;
    private int area_id;
    /**
     * Picker positions handed back to showPickerView so it reopens on the last choice; they start
     * at 5, 0 and 0.
     */
    private int countryPoi=5;
    private int cityPos=0;
    private int areaPos=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bindstudy);
        ButterKnife.bind(this);
        // The presenter reports back through this activity's HttpView methods, mainly success().
        presenter=new PresenterImpl(this,this);
        // The jump link only shows when the caller passes showJump=true, and tapping it closes the
        // screen just like back.
        if(getIntent().getBooleanExtra("showJump",false)){
            jump.setVisibility(View.VISIBLE);
        }else{
            jump.setVisibility(View.GONE);
        }
    }
    /**
     * Sends the current area ids as strings, so any part not yet picked goes out as "0".
     */
    private void getSchool() {
        presenter.get_school(""+province_id,""+city_id,""+area_id);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches schools on every return to this screen, not only after an area pick.
        getSchool();
    }

    @Optional
    @OnClick({R.id.back, R.id.getArea, R.id.classLayout,R.id.gradle,R.id.schoolLayout,R.id.submit,R.id.jump})
    public void onClick(View v) {
        // Clicks that Utils.isFastClick() flags are ignored entirely.
        if(!Utils.isFastClick()){
            switch (v.getId()) {
                case R.id.back:
                case R.id.jump:
                    finish();
                    break;
                case R.id.getArea:
                    CoreApplication.getInstance().showPickerView(this,countryPoi,cityPos,areaPos, new MyOnitemClicklistener() {
                        @Override
                        public void onItemClick(int p, String lable, String value) {
                            // lable is "text@@province-city-area positions", value is "provinceId@cityId@areaId"
                            String pcaPos = lable.split("@@")[1];
                            // For lable "Town@@5-0-3" and value "11@1101@110101", the positions
                            // become 5, 0, 3 and the ids 11, 1101, 110101.
                            countryPoi=Integer.valueOf(pcaPos.split("-")[0]);
                            cityPos=Integer.valueOf(pcaPos.split("-")[1]);
                            areaPos=Integer.valueOf(pcaPos.split("-")[2]);
                            areaText.setText(lable.split("@@")[0]);
                            province_id = Integer.valueOf(value.split("@")[0]);
                            city_id = Integer.valueOf(value.split("@")[1]);
                            area_id = Integer.valueOf(value.split("@")[2]);

                            // A new area invalidates the loaded schools, so they are fetched
                            // again; the old area's school, grade and class are dropped.
                            schoolText.setText("");
                            gradeText.setText("");
                            classText.setText("");
                            schoolId=grade=classNum=0;
                            dataBeans.clear();
                            gradleBeans.clear();
                            classList.clear();
                            getSchool();
                        }
                    });
                    break;
                case R.id.gradle:
                    // Any open grade dialog is cancelled before a new one is built from the
                    // current gradleBeans.
                    if(gradleListDialog!=null){
                        gradleListDialog.cancel();
                        gradleListDialog=null;
                    }
                    gradleListDialog=new GradleListDialog(this, gradleBeans, new MyOnitemClicklistener() {
                        @Override
                        public void onItemClick(int p, String lable, String value) {
                            gradeText.setText(gradleBeans.get(p).getName());
                            gradleListDialog.cancel();
                            // grade stores the number getNumByString derives from the grade's
                            // name, while the label shows the name itself.
                            grade=CoreApplication.getInstance().getNumByString(gradleBeans.get(p).getName());
                            // The class picked for another grade is dropped.
                            classText.setText("");
                            classNum=0;
                            classList.clear();
                            // Class numbers run from 1 to max_class, so max_class 3 gives [1, 2,
                            // 3] and 0 leaves the class list empty.
                            for(int i=0; i<gradleBeans.get(p).getMax_class();i++){
                                classList.add(i+1);
                            }
                        }
                    });
                    gradleListDialog.show();
                    break;
                case R.id.schoolLayout:
                    if(schoolListDialog!=null){
                        schoolListDialog.cancel();
                        schoolListDialog=null;
                    }
                    // With no schools loaded, for example before the fetch returns or for an area
                    // without schools, only a toast is shown.
                    if(dataBeans.size()>0){
                        schoolListDialog=new SchoolListDialog(this, dataBeans, new MyOnitemClicklistener() {
                            @Override
                            public void onItemClick(int p, String lable, String value) {
                                schoolText.setText(dataBeans.get(p).getName());
                                schoolId=dataBeans.get(p).getId();
                                // Picking a school loads its grades; the previous grade and class
                                // are dropped.
                                gradeText.setText("");
                                classText.setText("");
                                grade=classNum=0;
                                gradleBeans.clear();
                                classList.clear();
                                // The grade list arrives later in success() under tag getClass;
                                // until then the grade dialog shows an empty list.
                                presenter.getClass(schoolId);
                                schoolListDialog.cancel();
                            }
                        });
                        schoolListDialog.show();
                    }else{
                        ToastUtil.showToast(this,"该区域暂无学校",Toast.LENGTH_SHORT);
                    }

                    break;
                case R.id.classLayout:
                    if(classListDialog!=null){
                        classListDialog.cancel();
                        classListDialog=null;
                    }
                    classListDialog=new ClassListDialog(this, classList, new MyOnitemClicklistener() {
                        @Override
                        public void onItemClick(int p, String lable, String value) {
                            // p indexes classList, so the stored value is the class number itself,
                            // not its position: p 0 gives class 1.
                            classNum=classList.get(p);
                            classText.setText(""+classNum);
                            classListDialog.cancel();

                        }
                    });
                    classListDialog.show();
                    break;
                case R.id.submit:
                    name=nameEdit.getText().toString();
                    String phone=phoneEdut.getText().toString();
                    String teacher=teacherEdit.getText().toString();
                    // Area, school, grade and class must have been picked; then empty fields are
                    // rejected.
                    if(area_id==0||schoolId==0||grade==0||classNum==0){
                        ToastUtil.showToast(this,"请选择区域、学校、年级和班级",Toast.LENGTH_SHORT);
                        return;
                    }
                    // Checks run in the order name, phone, teacher, and each failure shows one
                    // toast and stops; text made only of spaces passes.
                    if("".equals(name)){
                        ToastUtil.showToast(this,"请输入学生姓名",Toast.LENGTH_SHORT);
                        return;
                    }
                    if("".equals(phone)){
                        ToastUtil.showToast(this,"请输入联系电话",Toast.LENGTH_SHORT);
                        return;
                    }
                    if("".equals(teacher)){
                        ToastUtil.showToast(this,"请输入指导教师",Toast.LENGTH_SHORT);
                        return;
                    }
                    // name is kept in a field so success() can pass it on to the result screen.
                    presenter.bindStudent(province_id,city_id,area_id,schoolId,grade,classNum,phone,teacher,name);
                    break;
            }
        }

    }

    @Override
    public void success(String result, String tag) {
        // tag tells which presenter request the reply belongs to, and unknown tags are ignored.
        switch (tag){
            case "getSchool":
                GetSchoolBean schoolBean= JSON.parseObject(result,GetSchoolBean.class);
                // On success the list is emptied and then replaced only if data is present, so
                // null data leaves it empty.
                if(schoolBean.getCode()==0){
                    dataBeans.clear();
                    if(schoolBean.getData() !=null){
                        dataBeans = schoolBean.getData();
                    }

                }else{
                    ToastUtil.showToast(this,schoolBean.getMsg(),Toast.LENGTH_SHORT);
                }

                break;
            case "getClass":
                GetClassBean classBean=JSON.parseObject(result,GetClassBean.class);
                // On any other code the server's message is shown; the list, emptied when the
                // school was picked, stays empty.
                if(200==classBean.getCode()){
                    gradleBeans.clear();
                    if(classBean.getData()!=null){
                        gradleBeans=classBean.getData();
                    }

                }else{
                    ToastUtil.showToast(this,classBean.getMsg(),Toast.LENGTH_SHORT);
                }
                break;
            case "bindStudent":
                BindStudyBean bindStudyBean=JSON.parseObject(result,BindStudyBean.class);

                // The bind reply counts as success only on code 200; any other code shows the
                // server's message and keeps the form as it is.
                if(200==bindStudyBean.getCode()){
                    Intent intent=new Intent(this,BindStudyResultActivity.class);
                    intent.putExtra("name",name);
                    // The result screen gets the name typed at submit and the student number from
                    // the reply, and finish() removes this form from the back stack.
                    intent.putExtra("code",bindStudyBean.getData().getStudent_number());
                    startActivity(intent);
                    overridePendingTransition(R.anim.anim_right_in,R.anim.anim_left_out);
                    finish();
                }else{
                    ToastUtil.showToast(this,bindStudyBean.getMsg(),Toast.LENGTH_SHORT);
                }
                break;
        }
    }

    @Override
    public void failure(String info) {

    }

    @Override
    public void end(String tag) {

    }

    @Override
    public void noNetWork() {

    }
}

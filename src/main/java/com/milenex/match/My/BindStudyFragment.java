/*
 * Lets the user link a student to a class by picking an area, then a school, then a grade, then a
 * class, and then submitting the form. Each choice loads or builds the options for the next level.
 * Clicks arrive at onClick, which opens the picker or a list dialog. Area and school picks send
 * requests through the Presenter, and the replies come back to success tagged "getSchool" or
 * "getClass" to refill dataBeans or gradleBeans, while a grade pick fills classList locally. Each
 * pick clears every choice below it. A successful "bindStudent" reply opens
 * BindStudyResultActivity and closes the host activity.
 */
package com.milenex.match.My;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.alibaba.fastjson.JSON;
import com.milenex.match.Application.CoreApplication;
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

/**
 * Implementing HttpView lets the presenter hand each reply body back to success, together with a
 * flag naming the request.
 */
public class BindStudyFragment extends Fragment implements HttpView{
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
     * Each dialog is kept so the next tap can cancel the open one before a new one is built.
     */
    private   SchoolListDialog schoolListDialog;
    private   GradleListDialog gradleListDialog;
    private  ClassListDialog classListDialog;
    /**
     * Options for each level are held here: dataBeans holds the area's schools, gradleBeans the
     * chosen school's grades, and classList the class numbers 1 to max_class of the chosen grade.
     * An empty list stops that level's dialog from opening.
     */
    private List<GetSchoolBean.DataBean> dataBeans = new ArrayList<>();
    private List<GetClassBean.DataBean> gradleBeans = new ArrayList<>();
    private List<Integer> classList = new ArrayList<>();
    private  Presenter presenter;
    /**
     * These numbers are sent with bindStudent. A new pick higher up clears the labels but not
     * these fields, so submit checks the labels to find a missing choice.
     */
    private int schoolId,grade,classNum;
    private String name;
    /**
     * These are the row positions passed to the area picker when it opens. They start at 5, 0 and
     * 0 and are replaced by the positions of each pick.
     */
    private int countryPoi = 5;
    private int cityPos, areaPos;
    /**
     * Each id is -1 until an area is picked. getSchool is only called after a pick, so the request
     * never carries -1.
     */
    private int province_id=-1,city_id=-1,area_id=-1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bindstudy, container, false);
        ButterKnife.bind(this, view);
        // Every request below goes through this presenter, and its reply comes back to success
        // with a url flag.
        presenter = new PresenterImpl(this,getActivity());
        return view;
    }
    private void getSchool(){
        // Ids are sent as strings, so 11, 1101 and 110101 become "11", "1101" and "110101". The
        // reply is handled under "getSchool".
        presenter.get_school(province_id+"",city_id+"",area_id+"");
    }
    @Optional
    @OnClick({R.id.schoolLayout, R.id.back, R.id.submit,R.id.getArea,R.id.gradle,R.id.classLayout,R.id.jump})
    public void onClick(View view) {
        // A click that Utils.isFastClick reports as too soon after the last one is dropped. This
        // check comes on top of the debouncing in the binding.
        if (Utils.isFastClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.classLayout:
                // classList is filled only by a grade pick, so it stays empty until one is made.
                // Until then, a toast asks for the grade first.
                if (classList.size()>0){
                    if (classListDialog!=null){
                        classListDialog.cancel();
                        classListDialog = null;
                    }
                    classListDialog = new ClassListDialog(getActivity(), classList, new MyOnitemClicklistener() {
                        @Override
                        public void onItemClick(int position, String str, String id) {
                          // position indexes classList, so position 2 gives class 3 when the list
                          // is [1, 2, 3, 4].
                          classNum = classList.get(position);
                           classText.setText(""+classNum);
                           classListDialog.cancel();
                        }
                    });
                    classListDialog.show();
                }else {
                    ToastUtil.showToast(getActivity(),"请先选择年级",Toast.LENGTH_SHORT);
                }
                break;
            case R.id.getArea:
                // The picker opens at the last saved positions and reports the pick as two encoded
                // strings, which are parsed below.
                CoreApplication.getInstance().
                        showPickerView(getActivity(), countryPoi, cityPos, areaPos, new MyOnitemClicklistener() {
                            @Override
                            public void onItemClick(int position, String str, String id) {
                                // str is "label@@provincePos-cityPos-areaPos", id is "provinceId@cityId@areaId"
                                String codes = str.split("@@")[1];
                                // For example, codes "3-0-2" gives countryPoi 3, cityPos 0 and
                                // areaPos 2, which are saved for the next time the picker opens.
                                countryPoi = Integer.valueOf(codes.split("-")[0]);
                                cityPos = Integer.valueOf(codes.split("-")[1]);
                                areaPos = Integer.valueOf(codes.split("-")[2]);
                                areaText.setText(str.split("@@")[0]);
                                province_id = Integer.valueOf(id.split("@")[0]);
                                city_id = Integer.valueOf(id.split("@")[1]);
                                area_id = Integer.valueOf(id.split("@")[2]);
                                // A new area means a new school list, which replaces dataBeans
                                // when the "getSchool" reply arrives; the old area's school,
                                // grade and class are dropped until picked again.
                                schoolText.setText("");
                                gradeText.setText("");
                                classText.setText("");
                                dataBeans.clear();
                                gradleBeans.clear();
                                classList.clear();
                                getSchool();
                            }
                        });
                break;
            case R.id.gradle:
                // gradleBeans is filled only by a "getClass" reply after a school pick. Until
                // then, a toast asks for the school first.
                if (gradleBeans.size()>0){
                    if (gradleListDialog!=null){
                        gradleListDialog.cancel();
                        gradleListDialog = null;
                    }
                    gradleListDialog = new GradleListDialog(getActivity(), gradleBeans, new MyOnitemClicklistener() {
                        @Override
                        public void onItemClick(int position, String str, String id) {
                            gradeText.setText(gradleBeans.get(position).getName());
                            gradleListDialog.cancel();
                            // The numeric grade sent on submit comes from
                            // CoreApplication.getNumByString applied to the grade's name, not from
                            // the list position.
                            grade = CoreApplication.getInstance().getNumByString(gradleBeans.get(position).getName());
                            // Rebuild the class choices for this grade: max_class 4 gives [1, 2,
                            // 3, 4]. The class chosen earlier is dropped until picked again.
                            classText.setText("");
                            classList.clear();
                            for (int i = 0; i < gradleBeans.get(position).getMax_class(); i++) {
                                classList.add(i+1);
                            }

                        }
                    });
                    gradleListDialog.show();
                }else {
                    ToastUtil.showToast(getActivity(),"请先选择学校",Toast.LENGTH_SHORT);
                }
                break;
            case R.id.schoolLayout:
                // Any open school dialog is dropped first, even when no new one can be shown.
                if (schoolListDialog!=null){
                    schoolListDialog.cancel();
                    schoolListDialog = null;
                }
                // The list is empty when the area's reply has not arrived, failed, or had no
                // schools. In that case the toast says the area has no schools to choose.
                if (dataBeans.size()>0){
                    schoolListDialog = new SchoolListDialog(getActivity(), dataBeans, new MyOnitemClicklistener() {
                        @Override
                        public void onItemClick(int position, String str, String id) {
                            schoolText.setText(dataBeans.get(position).getName());
                            // schoolId is kept for bindStudent and is also used to request this
                            // school's grades.
                            schoolId  = dataBeans.get(position).getId();
                            // Loads the grade list for this school; gradleBeans is replaced when
                            // the "getClass" reply arrives. The old school's grade and class are
                            // dropped until picked again.
                            gradeText.setText("");
                            classText.setText("");
                            gradleBeans.clear();
                            classList.clear();
                            presenter.getClass(schoolId);
                            schoolListDialog.cancel();
                        }
                    });
                    schoolListDialog.show();
                }else {
                    ToastUtil.showToast(getActivity(),"该区域内无可选学校",Toast.LENGTH_SHORT);
                }
                break;
            case R.id.back:
                break;
            case R.id.submit:
                // Checks run in form order and stop at the first gap. The area, school, grade and
                // class labels must be non-empty, the name must be non-empty, and the phone must
                // pass Utils.isPhone. The teacher name is sent without any check, even when empty.
                name = nameEdit.getText().toString();
                String phoneNum = phoneEdut.getText().toString();
                String techerName = teacherEdit.getText().toString();

                if ("".equals(areaText.getText().toString())){
                    ToastUtil.showToast(getActivity(),"请选择区域",Toast.LENGTH_SHORT);
                    return;
                }
                if ("".equals(schoolText.getText().toString())){
                    ToastUtil.showToast(getActivity(),"请选择学校",Toast.LENGTH_SHORT);
                    return;
                }
                if ("".equals(gradeText.getText().toString())){
                    ToastUtil.showToast(getActivity(),"请选择年级",Toast.LENGTH_SHORT);
                    return;
                }
                if ("".equals(classText.getText().toString())){
                    ToastUtil.showToast(getActivity(),"请选择班级",Toast.LENGTH_SHORT);
                    return;
                }
                if ("".equals(name)){
                    ToastUtil.showToast(getActivity(),"请输入学生姓名",Toast.LENGTH_SHORT);
                    return;
                }
                if (!Utils.isPhone(phoneNum)){
                    ToastUtil.showToast(getActivity(),"请输入正确的手机号",Toast.LENGTH_SHORT);
                    return;
                }
                // The saved ids and numbers are sent along with the typed text. The reply arrives
                // at success as "bindStudent".
                presenter.bindStudent(province_id,city_id,area_id,schoolId,grade,classNum,phoneNum,techerName,name);
                break;
        }
    }

    @Override
    public void success(String result, String urlFlag) {
        // urlFlag names the request that produced result, so each case parses its own bean type.
        switch (urlFlag){
            case "bindStudent":
                BindStudyBean bindStudyBean = JSON.parseObject(result,BindStudyBean.class);
                int code=bindStudyBean.getCode();
                // On code 200, the name from the form and the returned student number go to the
                // result screen, and the host activity is closed. Any other code shows the server
                // message.
                if (200 == code){
                   Intent intent = new Intent(getActivity(),BindStudyResultActivity.class);
                   intent.putExtra("name",name);
                    intent.putExtra("code",bindStudyBean.getData().getStudent_number());
                   startActivity(intent);
                   getActivity().overridePendingTransition(R.anim.anim_right_in,R.anim.anim_left_out);
                    getActivity().finish();
                }else {
                    ToastUtil.showToast(getActivity(),bindStudyBean.getMsg(),Toast.LENGTH_SHORT);
                }
                break;
            case "getClass":
                GetClassBean getClassBean = JSON.parseObject(result,GetClassBean.class);
                // Here code 200 means success, while the "getSchool" case below treats 0 as
                // success.
                if (200 == getClassBean.getCode()){
                    gradleBeans.clear();
                    if (getClassBean.getData()!=null){
                        // The list from the reply replaces gradleBeans outright.
                        gradleBeans = getClassBean.getData();
                        // A first entry named "请选择" is a placeholder, so it is dropped and cannot
                        // be chosen as a grade.
                        if (gradleBeans.size()>0&&"请选择".equals(gradleBeans.get(0).getName())){
                            gradleBeans.remove(0);
                        }
                    }
                }else {
                    ToastUtil.showToast(getActivity(),getClassBean.getMsg(),Toast.LENGTH_SHORT);
                }
                break;
            case "getSchool":
                GetSchoolBean getSchoolBean = JSON.parseObject(result,GetSchoolBean.class);
                // On a failure code only the message is shown; the list, emptied when the area
                // was picked, stays empty.
                if (getSchoolBean.getCode()==0){
                    dataBeans.clear();
                    if (getSchoolBean.getData()!=null){
                        // The reply's list replaces dataBeans. A null data field leaves the list
                        // empty.
                        dataBeans = getSchoolBean.getData();
                    }
                }else {
                    ToastUtil.showToast(getActivity(),getSchoolBean.getMsg(),Toast.LENGTH_SHORT);
                }
                break;
        }
    }

    @Override
    public void failure(String result) {

    }

    @Override
    public void noNetWork() {

    }

    @Override
    public void end(String result) {

    }

}

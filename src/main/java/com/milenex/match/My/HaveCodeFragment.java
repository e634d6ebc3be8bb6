/*
 * Binds a student to the account by student number in two steps. A search sends the typed number;
 * a 200 answer shows the first match and remembers its number and name. The submit tap then binds
 * that remembered number, and a 200 bind answer opens BindStudyResultActivity with the name and
 * returned student number and finishes the host activity. Other answers show the server's message.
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

import com.alibaba.fastjson.JSON;
import com.milenex.match.Bean.BindStudentBean;
import com.milenex.match.Bean.BindStudyBean;
import com.milenex.match.Http.HttpView;
import com.milenex.match.Http.Presenter;
import com.milenex.match.Http.PresenterImpl;
import com.milenex.match.R;
import com.milenex.match.Utils.ToastUtil;
import com.milenex.match.Utils.Utils;

/**
 * Binds a student by student number: "search" shows the student found, "bind" binds them and
 * opens BindStudyResultActivity as BindStudyFragment does.
 */
public class HaveCodeFragment extends Fragment implements HttpView, View.OnClickListener {
    private EditText numberEdit;
    /**
     * Hidden until a search succeeds, and hidden again when a later search fails.
     */
    private View studentLayout;
    private TextView studentText;
    private Presenter presenter;
    /**
     * The number and name of the student that the last search found; bind sends this number.
     */
    private String number, name;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_have_code, container, false);
        numberEdit = view.findViewById(R.id.numberEdit);
        studentLayout = view.findViewById(R.id.studentLayout);
        studentText = view.findViewById(R.id.studentText);
        view.findViewById(R.id.search).setOnClickListener(this);
        view.findViewById(R.id.submit).setOnClickListener(this);
        // This fragment receives the presenter's answers through success, keyed by memo.
        presenter = new PresenterImpl(this, getActivity());
        return view;
    }

    @Override
    public void onClick(View v) {
        // Taps flagged by Utils.isFastClick are ignored for both buttons.
        if (Utils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.search:
                String no = numberEdit.getText().toString();
                // Only an empty box is rejected; other input goes straight to the server.
                if ("".equals(no)) {
                    ToastUtil.showToast(getActivity(), "请输入学号", Toast.LENGTH_SHORT);
                } else {
                    presenter.search_student_by_number(no);
                }
                break;
            case R.id.submit:
                // Sends the number from the last successful search, not the text now in the box;
                // before any successful search, number is still null.
                presenter.bind_student_by_number(number);
                break;
        }
    }

    @Override
    public void success(String result, String memo) {
        switch (memo) {
            case "search":
                BindStudentBean bindStudentBean = JSON.parseObject(result, BindStudentBean.class);
                if (200 == bindStudentBean.getCode()) {
                    // Only the first match is used; a 200 answer has to carry a non-empty data
                    // list.
                    BindStudentBean.DataBean student = bindStudentBean.getData().get(0);
                    number = student.getNumber();
                    name = student.getName();
                    // Name and class are shown side by side, separated by two spaces.
                    studentText.setText(name + "  " + student.getClass_text());
                    studentLayout.setVisibility(View.VISIBLE);
                } else {
                    // A failed search hides the student row but keeps number and name from the
                    // previous success.
                    studentLayout.setVisibility(View.GONE);
                    ToastUtil.showToast(getActivity(), bindStudentBean.getMsg(), Toast.LENGTH_SHORT);
                }
                break;
            case "bind":
                BindStudyBean bindStudyBean = JSON.parseObject(result, BindStudyBean.class);
                if (200 == bindStudyBean.getCode()) {
                    Intent intent = new Intent(getActivity(), BindStudyResultActivity.class);
                    // The name comes from the search, while the code comes from the bind answer's
                    // student_number.
                    intent.putExtra("name", name);
                    intent.putExtra("code", bindStudyBean.getData().getStudent_number());
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
                    // Closing the host activity means back from the result screen does not return
                    // to this form.
                    getActivity().finish();
                } else {
                    ToastUtil.showToast(getActivity(), bindStudyBean.getMsg(), Toast.LENGTH_SHORT);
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
    public void end(String memo) {

    }
}

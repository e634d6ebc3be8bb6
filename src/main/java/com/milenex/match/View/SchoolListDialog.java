/*
 * Builds a themed list dialog whose rows show only the school names, through a plain ArrayAdapter
 * on the item_school layout. A tap looks up the bean by row position and hands its name and its
 * id, as text, to the listener.
 */
package com.milenex.match.View;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.milenex.match.Bean.GetSchoolBean;
import com.milenex.match.Listener.MyOnitemClicklistener;
import com.milenex.match.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the schools of an area; a tap hands the school's index, name and id to the listener.
 */
public class SchoolListDialog extends Dialog {

    public SchoolListDialog(Context context, final List<GetSchoolBean.DataBean> schools, final MyOnitemClicklistener listener) {
        super(context, R.style.MyDialog);
        setContentView(R.layout.dialog_select_list);
        ((TextView) findViewById(R.id.dialogTitle)).setText(R.string.dialog_school_title);
        // Names are copied in the same order as the schools, so row n is also index n in schools
        // when a tap is resolved.
        List<String> names = new ArrayList<>();
        for (GetSchoolBean.DataBean school : schools) {
            names.add(school.getName());
        }
        ListView list = findViewById(R.id.dialogList);
        // ArrayAdapter writes each name into the R.id.text TextView inside its item_school row.
        list.setAdapter(new ArrayAdapter<>(context, R.layout.item_school, R.id.text, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The numeric id goes as a string in the third slot, so id 7 becomes "7".
                listener.onItemClick(position, schools.get(position).getName(), String.valueOf(schools.get(position).getId()));
            }
        });
    }
}

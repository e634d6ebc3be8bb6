/*
 * Fills a themed list dialog with SelectGradleAdapter rows over the grade beans. It reports taps
 * back by row position, reading the tapped bean from the same list the adapter was given.
 */
package com.milenex.match.View;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.milenex.match.Adapter.SelectGradleAdapter;
import com.milenex.match.Bean.GetClassBean;
import com.milenex.match.Listener.MyOnitemClicklistener;
import com.milenex.match.R;

import java.util.List;

/**
 * Lists the grades of a school; a tap hands the grade's index and name to the listener.
 */
public class GradleListDialog extends Dialog {

    public GradleListDialog(Context context, final List<GetClassBean.DataBean> grades, final MyOnitemClicklistener listener) {
        super(context, R.style.MyDialog);
        setContentView(R.layout.dialog_select_list);
        ((TextView) findViewById(R.id.dialogTitle)).setText(R.string.dialog_grade_title);
        ListView list = findViewById(R.id.dialogList);
        list.setAdapter(new SelectGradleAdapter(context, grades));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position indexes the grades list directly, so the adapter must show one
                // row per bean, in list order. No id is passed, which leaves the third argument
                // empty.
                listener.onItemClick(position, grades.get(position).getName(), "");
            }
        });
    }
}

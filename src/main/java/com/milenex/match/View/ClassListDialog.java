/*
 * Builds a themed list dialog whose rows come from SelectClassAdapter over the given class
 * numbers. A tap reads the same list by row position, so the rows and the list entries must stay
 * in the same order.
 */
package com.milenex.match.View;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.milenex.match.Adapter.SelectClassAdapter;
import com.milenex.match.Listener.MyOnitemClicklistener;
import com.milenex.match.R;

import java.util.List;

/**
 * Lists the class numbers of a grade; a tap hands the index and the number to the listener.
 */
public class ClassListDialog extends Dialog {

    public ClassListDialog(Context context, final List<Integer> classes, final MyOnitemClicklistener listener) {
        super(context, R.style.MyDialog);
        setContentView(R.layout.dialog_select_list);
        ((TextView) findViewById(R.id.dialogTitle)).setText(R.string.dialog_class_title);
        ListView list = findViewById(R.id.dialogList);
        list.setAdapter(new SelectClassAdapter(context, classes));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The class number is turned into text for the listener's string slot. The third
                // argument is empty, since no id goes with a class.
                listener.onItemClick(position, String.valueOf(classes.get(position)), "");
            }
        });
    }
}

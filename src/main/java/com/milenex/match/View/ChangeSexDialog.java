/*
 * Checks the radio that matches the current sex: 1 is male and 2 is female, and any other value
 * leaves both unchecked. A click reports at once, with no confirm step: male sends position 0 and
 * "1", female sends position 1 and "2". The dialog does not close itself, so the listener has to.
 */
package com.milenex.match.View;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.RadioButton;

import com.milenex.match.Listener.MyOnitemClicklistener;
import com.milenex.match.R;

/**
 * Picks the sex, with the current one checked; hands "1" (male) or "2" (female) to the listener.
 */
public class ChangeSexDialog extends Dialog {

    public ChangeSexDialog(Context context, int sex, final MyOnitemClicklistener listener) {
        super(context, R.style.MyDialog);
        setContentView(R.layout.dialog_change_sex);
        RadioButton male = findViewById(R.id.dialogMale);
        RadioButton female = findViewById(R.id.dialogFemale);
        male.setChecked(sex == 1);
        female.setChecked(sex == 2);
        // A click listener, not a checked-change listener, so tapping the button that is already
        // checked still reports.
        male.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(0, "1", "");
            }
        });
        female.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(1, "2", "");
            }
        });
    }
}

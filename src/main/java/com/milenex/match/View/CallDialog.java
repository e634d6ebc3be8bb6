/*
 * Reuses the confirm layout, with the number as the message and the sure button relabelled with
 * the call string. Sure dismisses the dialog before it calls the listener, with position 0 and the
 * number as menuname. Cancel only closes the dialog, and the listener is never told.
 */
package com.milenex.match.View;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.milenex.match.Listener.MyOnitemClicklistener;
import com.milenex.match.R;

/**
 * Asks before calling a phone number; on "呼叫" it hands the number to the listener.
 */
public class CallDialog extends Dialog {

    public CallDialog(Context context, final String tel, final MyOnitemClicklistener listener) {
        super(context, R.style.MyDialog);
        setContentView(R.layout.dialog_confirm);
        ((TextView) findViewById(R.id.dialogMessage)).setText(tel);
        TextView sure = findViewById(R.id.dialogSure);
        sure.setText(R.string.dialog_call);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means whatever the listener opens, such as a dialer, appears
                // over a dialog that is already closed.
                dismiss();
                listener.onItemClick(0, tel, "");
            }
        });
        findViewById(R.id.dialogCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel runs any cancel listener that was set on the dialog, then dismisses it.
                cancel();
            }
        });
    }
}

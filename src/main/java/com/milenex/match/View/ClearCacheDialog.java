/*
 * Shows the given message in a confirm layout with sure and cancel buttons. Sure hands control to
 * the listener, and cancel closes the dialog through cancel().
 */
package com.milenex.match.View;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.milenex.match.Listener.MyOnitemClicklistener;
import com.milenex.match.R;

/**
 * Asks to confirm clearing the cache; the listener does the clearing and closes the dialog.
 */
public class ClearCacheDialog extends Dialog {

    public ClearCacheDialog(Context context, String message, final MyOnitemClicklistener listener) {
        super(context, R.style.MyDialog);
        setContentView(R.layout.dialog_confirm);
        ((TextView) findViewById(R.id.dialogMessage)).setText(message);
        findViewById(R.id.dialogSure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position and both strings carry nothing here; the listener only learns that
                // the user confirmed. The dialog stays open until the listener closes it.
                listener.onItemClick(0, "", "");
            }
        });
        findViewById(R.id.dialogCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel() also fires any cancel listener set on the dialog, which dismiss() would
                // not.
                cancel();
            }
        });
    }
}

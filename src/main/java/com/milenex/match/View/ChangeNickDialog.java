/*
 * Opens with the current nickname and the cursor at its end. Sure trims the text and refuses an
 * empty result with a toast; otherwise it passes the new nickname to the listener with position 0.
 * The dialog is not dismissed on success, so whoever showed it must close it.
 */
package com.milenex.match.View;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.milenex.match.Listener.MyOnitemClicklistener;
import com.milenex.match.R;
import com.milenex.match.Utils.ToastUtil;

/**
 * Edits the nickname, starting from the current one; an empty nickname is refused.
 */
public class ChangeNickDialog extends Dialog {

    public ChangeNickDialog(final Context context, String nick, final MyOnitemClicklistener listener) {
        super(context, R.style.MyDialog);
        setContentView(R.layout.dialog_change_nick);
        final EditText edit = findViewById(R.id.dialogEdit);
        edit.setText(nick);
        // Puts the cursor after the last character so the user can start deleting or typing at
        // once.
        edit.setSelection(edit.getText().length());
        findViewById(R.id.dialogSure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first means input that is only spaces becomes empty and is refused, and
                // an accepted nickname loses any leading or trailing spaces.
                String newNick = edit.getText().toString().trim();
                if ("".equals(newNick)) {
                    ToastUtil.showToast(context, context.getString(R.string.dialog_nick_empty), Toast.LENGTH_SHORT);
                    return;
                }
                listener.onItemClick(0, newNick, "");
            }
        });
        findViewById(R.id.dialogCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
    }
}

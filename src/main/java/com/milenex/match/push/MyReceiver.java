package com.milenex.match.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.milenex.match.Main.MainActivity;
import com.milenex.match.Utils.Constants;
import com.milenex.match.Utils.SharePreferenceUtil;

/**
 * JPush's receiver: a custom message goes on to MainActivity, while it is in front and message
 * notices are on (the messageSet preference), as the MESSAGE_RECEIVED_ACTION broadcast that its
 * MessageReceiver waits for.
 */
public class MyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only JPush custom messages are handled; every other action is ignored.
        if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            processCustomMessage(context, intent.getExtras());
        }
    }

    private void processCustomMessage(Context context, Bundle bundle) {
        // The message is dropped when MainActivity is not in front or notices are off. The
        // preference counts as on until it is set.
        if (MainActivity.isForeground && SharePreferenceUtil.getPrefBoolean(context,
                Constants.SharedPherenceName.messageSet, Constants.SharedPherenceName.messageSet, true)) {
            Intent msgIntent = new Intent(MainActivity.MESSAGE_RECEIVED_ACTION);
            msgIntent.putExtra(MainActivity.KEY_MESSAGE, bundle.getString(JPushInterface.EXTRA_MESSAGE));
            String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
            // Extras are attached only when they hold more than whitespace, so a receiver can test
            // for the key alone.
            if (!ExampleUtil.isEmpty(extras)) {
                msgIntent.putExtra(MainActivity.KEY_EXTRAS, extras);
            }
            LocalBroadcastManager.getInstance(context).sendBroadcast(msgIntent);
        }
    }
}

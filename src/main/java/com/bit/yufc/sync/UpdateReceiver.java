/*
 * Reloads configuration through ConfigHelper on each received broadcast, but only when
 * NetworkListener reports the device online; any exception is printed and swallowed.
 */
package com.bit.yufc.sync;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.bit.yufc.helper.ConfigHelper;
import com.bit.yufc.util.NetworkListener;

public class UpdateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) throws NullPointerException {
        if (NetworkListener.isOnline(context)) {
            try {
                Log.e("Config Setting YUFC", "from background!");
                // The helper is built with this context before the static Config call runs.
                new ConfigHelper(context, true);
                ConfigHelper.Config();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

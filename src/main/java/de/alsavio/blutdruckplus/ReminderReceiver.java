/*
 * Forwards every broadcast it receives to ReminderHandler, passing only the context; the intent's
 * action and extras are ignored.
 */
package de.alsavio.blutdruckplus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ReminderReceiver extends BroadcastReceiver{
    public static final int DEFAULT_CODE = 0;

    @Override
    public final void onReceive(Context context, Intent intent) {
        ReminderHandler.handle(context);
    }
}

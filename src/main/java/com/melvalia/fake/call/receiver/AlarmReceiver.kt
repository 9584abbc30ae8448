package com.melvalia.fake.call.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.melvalia.fake.call.activity.CallingActivity

/**
 * Fired by the alarm that NotifyAlarmUtil sets: the fake call comes in.
 */
class AlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val call = Intent(context, CallingActivity::class.java)
        call.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(call)
    }
}

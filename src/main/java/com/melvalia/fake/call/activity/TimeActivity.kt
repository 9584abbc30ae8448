package com.melvalia.fake.call.activity

import android.os.Bundle
import com.melvalia.fake.call.R
import unnamed.NotifyAlarmUtil
import unnamed.TaskInfo
import java.util.Date

/**
 * Lists the delays after which the call can come; the one tapped schedules the call.
 */
class TimeActivity : ListScreenActivity(R.string.choose_time) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        show(resources.getStringArray(R.array.delays))
    }

    override fun onPick(position: Int) {
        val seconds = resources.getIntArray(R.array.delay_seconds)[position]
        val date = Date(System.currentTimeMillis() + seconds * 1000L)
        NotifyAlarmUtil().NotifyAlarm(this, this, TaskInfo(ALARM_ID, date))
    }

    companion object {
        /**
         * One request code for every scheduled call, so a new schedule replaces the pending one.
         */
        const val ALARM_ID = 0x104
    }
}

/*
 * Follows a call from the main screen or from an alarm to the calling screen, checking what it
 * shows and plays, plus the caller-name list. Media players are tracked through the shadow's
 * create listener, so each sound's player can be checked by creation order: the ring first, then
 * the voice.
 */
package com.melvalia.fake.call

import android.app.AlarmManager
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.media.MediaPlayer
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.melvalia.fake.call.activity.CallingActivity
import com.melvalia.fake.call.activity.CharacterActivity
import com.melvalia.fake.call.activity.MainActivity
import com.melvalia.fake.call.activity.TimeActivity
import com.melvalia.fake.call.receiver.AlarmReceiver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.State
import org.robolectric.shadows.util.DataSource
import unnamed.NotifyAlarmUtil
import unnamed.SpUtil
import java.util.Calendar

class CallTest : AppTest() {
    /**
     * Every MediaPlayer created while the listener is set, in order.
     */
    private val players = ArrayList<MediaPlayer>()

    @After
    fun forgetPlayers() {
        // The create listener is static on the shadow, so it is cleared to keep later tests from
        // adding to this list.
        ShadowMediaPlayer.setCreateListener(null)
    }

    private fun playable(uri: String) {
        // Gives the URI a 5000 ms duration in the shadow player so setDataSource, prepare and
        // start can go through for it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(uri)), ShadowMediaPlayer.MediaInfo(5000, 0))
    }

    @Test
    fun callNowShowsTheCallerRingsAnswersAndHangsUp() {
        SpUtil.setName(app, "Anna")
        SpUtil.setNum(app, "0123 456")
        SpUtil.setRing(app, "content://media/external/audio/media/1")
        SpUtil.setAudio(app, "content://media/external/audio/media/2")
        playable("content://media/external/audio/media/1")
        playable("content://media/external/audio/media/2")
        ShadowMediaPlayer.setCreateListener { player, _ -> players.add(player) }
        // Granted before launch so the call button starts the call without a permission request.
        grantStorage()
        val main = launchMain()
        main.findViewById<View>(R.id.btn_call).performClick()
        val call = follow(main, CallingActivity::class.java)

        assertEquals("Anna", call.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals("0123 456", call.findViewById<TextView>(R.id.tv_num).text.toString())
        val picture = call.findViewById<ImageView>(R.id.img_pic).drawable as BitmapDrawable
        assertEquals(96, picture.bitmap.width)
        // single holds only because answering has not yet created the voice player.
        val ring = shadowOf(players.single())
        assertEquals(DataSource.toDataSource(app, SpUtil.getRing(app)), ring.dataSource)
        assertEquals(State.STARTED, ring.state)
        // The ring loops until answered; the voice is played once.
        assertTrue(players[0].isLooping)

        call.findViewById<View>(R.id.btn_answer).performClick()
        // Answering releases the ring before the voice player is made, which the shadow reports as
        // END.
        assertEquals(State.END, ring.state)
        val voice = shadowOf(players[1])
        assertEquals(DataSource.toDataSource(app, SpUtil.getAudio(app)), voice.dataSource)
        assertEquals(State.STARTED, voice.state)

        call.findViewById<View>(R.id.btn_hang_up).performClick()
        assertEquals(State.END, voice.state)
        assertTrue(call.isFinishing)
    }

    @Test
    fun callNowAsksForStorageFirst() {
        val main = launchMain()
        main.findViewById<View>(R.id.btn_call).performClick()
        // Without storage the button asks for it with request code 0x102, and the call starts only
        // after the grant.
        grantRequested(main, 0x102)
        follow(main, CallingActivity::class.java)
    }

    @Test
    fun callLaterSchedulesTheAlarmThatStartsTheCall() {
        val main = launchMain()
        main.findViewById<View>(R.id.btn_time).performClick()
        val time = follow(main, TimeActivity::class.java)
        val before = System.currentTimeMillis()
        // Position 1 of the delay list; the test expects its delay to be 30 seconds.
        tap(time.findViewById(R.id.list), 1)
        assertTrue(time.isFinishing)

        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        val alarm = alarms.scheduledAlarms.single()
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type)
        // The one-second window allows for time passing between reading before and scheduling the
        // alarm.
        assertTrue(alarm.triggerAtTime - before in 30_000L..31_000L)
        assertEquals(AlarmReceiver::class.java.name, shadowOf(alarm.operation).savedIntent.component!!.className)

        // Firing the alarm's intent by hand and idling the main looper runs AlarmReceiver, which
        // starts CallingActivity.
        alarm.operation!!.send()
        idle(0)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(CallingActivity::class.java.name, started.component!!.className)

        // The cancel takes the request code as a string, here TimeActivity.ALARM_ID.
        NotifyAlarmUtil().CancelAlarm(app, TimeActivity.ALARM_ID.toString())
        assertTrue(alarms.scheduledAlarms.isEmpty())

        val at = Calendar.getInstance().apply { add(Calendar.MINUTE, 5) }
        // The Calendar overload schedules at that exact time and returns the request code that
        // cancels it.
        val code = NotifyAlarmUtil().NotifyAlarm(app, main, at)
        assertEquals(at.timeInMillis, alarms.scheduledAlarms.single().triggerAtTime)
        NotifyAlarmUtil().CancelAlarm(app, code.toString())
        assertTrue(alarms.scheduledAlarms.isEmpty())
    }

    @Test
    fun aCharacterBecomesTheCallerName() {
        val main = launchMain()
        main.findViewById<View>(R.id.btn_character).performClick()
        val character = follow(main, CharacterActivity::class.java)
        // Position 2 of the preset list is expected to be Boss.
        tap(character.findViewById(R.id.list), 2)
        assertEquals("Boss", SpUtil.getName(app))
        assertTrue(character.isFinishing)
    }
}

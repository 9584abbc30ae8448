/*
 * Drives the ring and voice choices from the main screen through the audio list to what SpUtil
 * stores, against a fake media store of two tracks. Each test opens a dialog, taps its add or
 * remove entry, and for add picks the second track.
 */
package com.melvalia.fake.call

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.media.RingtoneManager
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.melvalia.fake.call.activity.AudioActivity
import com.melvalia.fake.call.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import unnamed.SpUtil

class AudioTest : AppTest() {

    /** The device's audio, as the media store lists it. */
    class MediaProvider : ContentProvider() {
        override fun onCreate() = true
        /**
         * Only the external audio collection may be queried; the sort argument is ignored, so rows
         * come back in the order added.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
            assertEquals(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, uri)
            // Columns follow the projection AudioActivity asks for, _ID then TITLE, so each row
            // gives the id first and the title second.
            val cursor = MatrixCursor(projection)
            cursor.addRow(arrayOf<Any>(7, "Bells"))
            cursor.addRow(arrayOf<Any>(9, "Birds"))
            return cursor
        }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Before
    fun setUpMedia() {
        // Registered under the media store authority before each test, so AudioActivity's content
        // resolver query reaches this provider.
        Robolectric.setupContentProvider(MediaProvider::class.java, MediaStore.AUTHORITY)
    }

    /** Opens the dialog of [button] and taps [action] in it, with the label [label]. */
    private fun choose(main: MainActivity, button: Int, action: Int, label: Int) {
        main.findViewById<View>(button).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val view = dialog.findViewById<TextView>(action)
        assertEquals(main.getString(label), view.text.toString())
        view.performClick()
        assertTrue(!dialog.isShowing)
    }

    private fun pickSecond(main: MainActivity) {
        val audio = follow(main, AudioActivity::class.java)
        val list = audio.findViewById<ListView>(R.id.list)
        assertEquals(2, list.adapter.count)
        // Position 1 is Birds with id 9, which the test then expects in the stored URI.
        tap(list, 1)
        assertTrue(audio.isFinishing)
    }

    @Test
    fun ringtoneIsPickedAfterThePermissionAndSetBackToDefault() {
        val main = launchMain()
        // Storage is not granted yet, so choosing the ring makes the main screen ask for it with
        // request code 0x103 before the list opens.
        choose(main, R.id.btn_ring, R.id.tv_add, R.string.selectring)
        grantRequested(main, 0x103)
        pickSecond(main)
        assertEquals("content://media/external/audio/media/9", SpUtil.getRing(app).toString())

        choose(main, R.id.btn_ring, R.id.tv_remove, R.string.setde)
        // Removing the ring falls back to the system's default ringtone URI.
        assertEquals(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE), SpUtil.getRing(app))
    }

    @Test
    fun voiceIsAddedAndRemoved() {
        // Granted before launch, so adding a voice goes straight to the list with no request.
        grantStorage()
        val main = launchMain()
        choose(main, R.id.btn_voice, R.id.tv_add, R.string.addVioce)
        pickSecond(main)
        assertEquals("content://media/external/audio/media/9", SpUtil.getAudio(app).toString())

        choose(main, R.id.btn_voice, R.id.tv_remove, R.string.remocevioce)
        // After removal the stored voice reads back as an empty URI string, which CallingActivity
        // treats as no voice.
        assertEquals("", SpUtil.getAudio(app).toString())
    }
}

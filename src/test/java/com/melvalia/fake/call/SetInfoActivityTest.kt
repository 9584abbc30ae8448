/*
 * Robolectric tests of the caller-info screen, reached through main's info button, checking that
 * what it saves lands in SpUtil's storage. open starts a fresh main each time, so reopening proves
 * values survive between visits. choose drives the picture dialog shared by the remove and add
 * paths.
 */
package com.melvalia.fake.call

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.melvalia.fake.call.activity.SetInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.SpUtil

class SetInfoActivityTest : AppTest() {

    private fun open(): SetInfoActivity {
        val main = launchMain()
        main.findViewById<TextView>(R.id.btn_info).performClick()
        return follow(main, SetInfoActivity::class.java)
    }

    /**
     * Tapping the picture must raise a dialog, and tapping either action text must dismiss it.
     */
    private fun choose(info: SetInfoActivity, action: Int) {
        info.findViewById<ImageView>(R.id.img_pic).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<TextView>(action).performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun doneAndBackSaveTheNameAndNumber() {
        var info = open()
        info.findViewById<EditText>(R.id.et_name).setText("Anna")
        info.findViewById<EditText>(R.id.et_num).setText("0123 456")
        info.findViewById<TextView>(R.id.btn_done).performClick()
        assertTrue(info.isFinishing)
        assertEquals("Anna", SpUtil.getName(app))
        assertEquals("0123 456", SpUtil.getNum(app))

        // A second visit shows the saved name, so the done tap persisted it.
        info = open()
        assertEquals("Anna", info.findViewById<EditText>(R.id.et_name).text.toString())
        // Leaving by back with an empty name brings back the hint_name text on the next visit
        // rather than an empty field.
        info.findViewById<EditText>(R.id.et_name).setText("")
        info.findViewById<ImageView>(R.id.img_back).performClick()
        assertTrue(info.isFinishing)
        assertEquals(app.getString(R.string.hint_name), open().findViewById<EditText>(R.id.et_name).text.toString())
    }

    @Test
    fun defaultPictureStoresTheLauncherIcon() {
        val info = open()
        // Before any choice the stored picture is 96 wide; after remove, both the stored and the
        // shown picture are 48 wide.
        assertEquals(96, SpUtil.getPic(app).width)
        choose(info, R.id.tv_remove)
        assertEquals(48, SpUtil.getPic(app).width)
        val shown = info.findViewById<ImageView>(R.id.img_pic).background as BitmapDrawable
        assertEquals(48, shown.bitmap.width)
    }

    @Test
    fun choosePictureAsksForStorageThenStoresThePick() {
        val info = open()
        choose(info, R.id.tv_add)
        // The add action first asks for storage permission under request 0x100; only after the
        // grant is the picker started, under 0x101.
        grantRequested(info, 0x100)
        val pick = shadowOf(info).nextStartedActivityForResult
        assertEquals(0x101, pick.requestCode)
        // Drains the remaining started intents, expecting no second 0x101 pick.
        assertEquals(0, generateSequence { shadowOf(info).nextStartedActivityForResult }.count { it.requestCode == 0x101 })

        // Robolectric's media store hands back a bitmap that names the picked image.
        val picked = Uri.parse("content://test.images/1")
        assertEquals("", SpUtil.getSpf(app, "call_pic"))
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picked))

        val shown = (info.findViewById<ImageView>(R.id.img_pic).background as BitmapDrawable).bitmap
        // The shown bitmap's description names the picked URI, proving it was decoded from that
        // image, and the stored picture matches its width.
        assertTrue(shadowOf(shown).description.startsWith("Bitmap for $picked"))
        assertEquals(shown.width, SpUtil.getPic(app).width)
        assertNotEquals("", SpUtil.getSpf(app, "call_pic"))
    }
}

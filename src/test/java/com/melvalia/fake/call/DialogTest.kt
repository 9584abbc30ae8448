package com.melvalia.fake.call

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.torriria.you.dialogutils.SimPleDialog
import com.torriria.you.dialogutils.SimleDialogSchedule
import com.torriria.you.dialogutils.utils.SubscriptionDialog
import com.willy.ratingbar.ScaleRatingBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class DialogTest : AppTest() {

    /** The rating dialog that the schedule has shown by now, if any. */
    private fun shownRating(): SimPleDialog? =
        ShadowDialog.getShownDialogs().filterIsInstance<SimPleDialog>().lastOrNull { it.isShowing }

    /** Ticks count whole seconds left, rounded down, so a show comes within its tenth second. */
    private fun firstShow(): SimPleDialog {
        idle(8)
        assertEquals(null, shownRating())
        idle(2)
        return shownRating()!!
    }

    private fun rate(dialog: SimPleDialog, stars: Int) {
        dialog.findViewById<ScaleRatingBar>(R.id.simpleRatingBar).getChildAt(stars - 1).performClick()
        dialog.findViewById<View>(R.id.ok_tv).performClick()
    }

    @Test
    fun fiveStarsOpenTheStoreAndStopTheSchedule() {
        val main = launchMain()
        val dialog = firstShow()
        rate(dialog, 5)
        assertFalse(dialog.isShowing)
        val store = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=com.melvalia.fake.call", store.dataString)
        idle(30)
        assertEquals(null, shownRating())
    }

    @Test
    fun fewerStarsTurnIntoACommentThatThanksTheUser() {
        launchMain()
        val dialog = firstShow()
        rate(dialog, 3)
        assertTrue(dialog.isShowing)
        val comment = dialog.findViewById<EditText>(R.id.star_edt)
        assertEquals(View.VISIBLE, comment.visibility)
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.simpleRatingBar).visibility)
        comment.setText("More voices")
        dialog.findViewById<View>(R.id.ok_tv).performClick()
        assertFalse(dialog.isShowing)
        assertEquals(app.getString(R.string.thanks), ShadowToast.getTextOfLatestToast())
        idle(30)
        assertEquals(null, shownRating())
    }

    @Test
    fun cancelClosesItUntilTheNextShow() {
        launchMain()
        val dialog = firstShow()
        dialog.findViewById<View>(R.id.cancel_tv).performClick()
        assertFalse(dialog.isShowing)
        idle(6)
        assertTrue(dialog.isShowing)
    }

    @Test
    fun theScheduleWithoutGapsShowsAThirdOfTheWayIn() {
        val main = launchMain()
        val schedule = SimleDialogSchedule.getInstance()
        schedule.release()
        schedule.setSimPleDialog(SimPleDialog(main))
        schedule.setDelayTime(30)
        schedule.start()
        firstShow()
    }

    @Test
    fun subscriptionDialogAppliesItsOptionsAndReportsConfirm() {
        val main = launchMain()
        var confirmed = false
        val dialog = SubscriptionDialog.Builder(main)
            .setTitleTv(R.string.thanks)
            .setTitleTvColor(Color.RED)
            .setConfirmTextColor(Color.BLUE)
            .setListener { confirmed = true }
            .build()
        dialog.showSubDialog()
        assertTrue(dialog.isShowing)
        val title = dialog.findViewById<TextView>(R.id.title_tv)
        assertEquals(main.getString(R.string.thanks), title.text.toString())
        assertEquals(Color.RED, title.currentTextColor)
        val confirm = dialog.findViewById<TextView>(R.id.confirm_tv)
        assertEquals(Color.BLUE, confirm.currentTextColor)
        confirm.performClick()
        assertTrue(confirmed)
    }
}

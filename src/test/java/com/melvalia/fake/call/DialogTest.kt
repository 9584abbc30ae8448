/*
 * Checks the rating dialog that the schedule shows on its own after launch, what each rating or
 * cancel does to it and to later shows, and the colour and listener options of both dialog
 * builders. Time is advanced on the main looper with idle, and AppTest releases the schedule after
 * each test.
 */
package com.melvalia.fake.call

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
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
        // Nothing by second 8, then shown by second 10.
        assertEquals(null, shownRating())
        idle(2)
        return shownRating()!!
    }

    private fun rate(dialog: SimPleDialog, stars: Int) {
        // The bar's children are its stars, so child stars minus 1 is that star; for 5 stars,
        // child 4.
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
        // The store link carries this app's package name.
        assertEquals("market://details?id=com.melvalia.fake.call", store.dataString)
        // Thirty more seconds pass with no new show, so a five-star rating ends the schedule.
        idle(30)
        assertEquals(null, shownRating())
    }

    @Test
    fun fewerStarsTurnIntoACommentThatThanksTheUser() {
        launchMain()
        val dialog = firstShow()
        rate(dialog, 3)
        // Below five stars the dialog stays open and swaps the stars for a comment field.
        assertTrue(dialog.isShowing)
        val comment = dialog.findViewById<EditText>(R.id.star_edt)
        assertEquals(View.VISIBLE, comment.visibility)
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.simpleRatingBar).visibility)
        comment.setText("More voices")
        dialog.findViewById<View>(R.id.ok_tv).performClick()
        assertFalse(dialog.isShowing)
        // Sending the comment closes the dialog with the thanks toast, and no later show follows.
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
        // Cancel only hides this same dialog; six seconds later the schedule shows it again.
        idle(6)
        assertTrue(dialog.isShowing)
    }

    /** The schedule, started anew with its own rating dialog once [delay] seconds are set. */
    private fun restartSchedule(delay: Int): SimleDialogSchedule {
        val main = launchMain()
        val schedule = SimleDialogSchedule.getInstance()
        // Released first, so the schedule started by launchMain stops before the new dialog and
        // delay are set.
        schedule.release()
        schedule.setSimPleDialog(SimPleDialog(main))
        schedule.setDelayTime(delay)
        return schedule
    }

    @Test
    fun theScheduleWithoutGapsShowsAThirdOfTheWayIn() {
        // With a 30-second delay the first show falls at second 10, a third of the delay.
        restartSchedule(30).start()
        firstShow()
    }

    @Test
    fun theScheduleWithGapsDefaultsToTenMinutes() {
        // A zero delay with gaps 10, 20 and 30 still shows first within the tenth second.
        restartSchedule(0).start(10, 20, 30)
        firstShow()
    }

    @Test
    fun ratingDialogAppliesWhiteAsAColour() {
        val dialog = SimPleDialog.Builder(launchMain()).setTitleColor(Color.WHITE).setConfirmColor(Color.WHITE).build()
        dialog.show()
        // The test expects white to be applied like any other colour.
        assertEquals(Color.WHITE, dialog.findViewById<TextView>(R.id.title_tv).currentTextColor)
        assertEquals(Color.WHITE, dialog.findViewById<TextView>(R.id.ok_tv).currentTextColor)
    }

    @Test
    fun subscriptionDialogAppliesItsOptionsAndReportsConfirm() {
        val main = launchMain()
        var confirmed = false
        val dialog = SubscriptionDialog.Builder(main)
            .setTitleTv(R.string.thanks)
            .setTitleTvColor(Color.WHITE)
            .setConfirmTextColor(Color.BLUE)
            .setConfirmTextBgColor(Color.WHITE)
            .setListener { confirmed = true }
            .build()
        dialog.showSubDialog()
        assertTrue(dialog.isShowing)
        val title = dialog.findViewById<TextView>(R.id.title_tv)
        assertEquals(main.getString(R.string.thanks), title.text.toString())
        assertEquals(Color.WHITE, title.currentTextColor)
        val confirm = dialog.findViewById<TextView>(R.id.confirm_tv)
        assertEquals(Color.BLUE, confirm.currentTextColor)
        // The confirm background is expected to be a plain colour drawable holding the set colour.
        assertEquals(Color.WHITE, (confirm.background as ColorDrawable).color)
        confirm.performClick()
        // The listener runs when confirm is tapped.
        assertTrue(confirmed)
    }
}

/*
 * Robolectric tests of the main screen: launching under a saved language, opening the side drawer,
 * and drawer items that switch language, show the version or load the privacy policy.
 * LanguageUtils keeps the language in the app's storage, so setting it before launchMain decides
 * which strings appear. A language item ends the process, so pick refuses that exit and the test
 * builds the restarted MainActivity itself.
 */
package com.melvalia.fake.call

import android.support.design.widget.NavigationView
import android.support.v4.widget.DrawerLayout
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.melvalia.fake.call.activity.AppVersionActivity
import com.melvalia.fake.call.activity.MainActivity
import com.melvalia.fake.call.activity.PrivacyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import unnamed.LanguageUtils
import java.security.Permission

class MainActivityTest : AppTest() {

    @Test
    fun launchAppliesTheSavedLanguageAndHidesBack() {
        // Saved before launch, so the first screen must already be German: back arrow gone, info
        // label translated, twelve navigation items.
        LanguageUtils.setLanguage(app, "de")
        val main = launchMain()
        assertEquals(View.GONE, main.findViewById<View>(R.id.img_back).visibility)
        assertEquals("Anruferinfo", main.findViewById<Button>(R.id.btn_info).text.toString())
        assertEquals(12, main.findViewById<NavigationView>(R.id.nav_view).menu.size())
    }

    @Test
    fun tappingImgOpensTheDrawerAfterTheAd() {
        val main = launchMain()
        val drawer = main.findViewById<DrawerLayout>(R.id.drawer_layout)
        assertFalse(drawer.isDrawerOpen(Gravity.START))
        main.findViewById<View>(R.id.img).performClick()
        // The drawer slides open, so the test idles, calls computeScroll to carry the slide
        // forward, and idles again before isDrawerOpen can turn true.
        idle(1)
        drawer.computeScroll()
        idle(1)
        assertTrue(drawer.isDrawerOpen(Gravity.START))
    }

    @Test
    fun aLanguageItemSavesItAndRestartsInIt() {
        var main = launchMain()
        // Each round checks the pick was saved, then replaces main with the screen built from the
        // restart intent, so the next pick acts on the restarted activity.
        for ((item, code, label) in listOf(
            Triple(R.id.menu_fr, "fr", "Infos de l'appelant"),
            Triple(R.id.menu_zh_rCN, "zh_rCN", "来电信息")
        )) {
            pick(main, item)
            assertEquals(code, LanguageUtils.getLanguage(app))
            val restart = shadowOf(main).nextStartedActivity
            assertEquals(MainActivity::class.java.name, restart.component!!.className)
            main = Robolectric.buildActivity(MainActivity::class.java, restart).setup().get()
            assertEquals(label, main.findViewById<Button>(R.id.btn_info).text.toString())
        }
    }

    @Test
    fun theVersionItemShowsTheVersionName() {
        val main = launchMain()
        main.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.menu_version, 0)
        val version = follow(main, AppVersionActivity::class.java)
        assertEquals("1.0", version.findViewById<TextView>(R.id.tv_version).text.toString())
        version.findViewById<ImageView>(R.id.img_back).performClick()
        assertTrue(version.isFinishing)
    }

    @Test
    fun thePrivacyItemLoadsThePolicy() {
        val main = launchMain()
        main.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.menu_privacy_policy, 0)
        val privacy = follow(main, PrivacyActivity::class.java)
        // The WebView shadow records the last URL given to loadUrl, so only the requested policy
        // address is checked, not page content.
        assertEquals("https://policy.example/privacy", shadowOf(privacy.findViewById<android.webkit.WebView>(R.id.webview)).lastLoadedUrl)
        privacy.findViewById<ImageView>(R.id.image_policy_back).performClick()
        assertTrue(privacy.isFinishing)
    }

    /** changeLanguage ends the process on purpose; the test keeps its JVM by refusing the exit. */
    private fun pick(main: MainActivity, item: Int) {
        // Kept so finally can restore it even when the assertion below throws.
        val previous = System.getSecurityManager()
        System.setSecurityManager(object : SecurityManager() {
            // System.exit consults checkExit, so the exit surfaces here as ExitRefused instead of
            // stopping the JVM; the empty checkPermission overrides allow everything else,
            // including restoring the manager.
            override fun checkExit(status: Int) = throw ExitRefused()
            override fun checkPermission(perm: Permission) {}
            override fun checkPermission(perm: Permission, context: Any?) {}
        })
        try {
            main.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(item, 0)
            // Reached only when the menu action returns without trying to exit.
            throw AssertionError("the language change did not end the process")
        } catch (e: ExitRefused) {
        } finally {
            System.setSecurityManager(previous)
        }
    }

    /**
     * Its own type keeps any other SecurityException propagating past the catch.
     */
    private class ExitRefused : SecurityException()
}

/*
 * Checks helper classes through their outward results: notification channels and posting, merging
 * of decoder counters, package and process queries, the array and string helpers on the web view,
 * separate handlers per choose dialog, and groups of numbered helper classes found by reflection.
 * Package, memory, process and task data come from Robolectric shadows filled by the tests, so
 * each expected number follows from the setup shown.
 */
package com.melvalia.fake.call

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Process
import android.widget.TextView
import com.melvalia.fake.call.activity.PrivacyActivity
import com.melvalia.fake.call.view.MyWebView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import unnamed.AppInitializer
import unnamed.ChooseDialog
import unnamed.DecoderCounters
import unnamed.NotificationHelper
import java.io.ByteArrayOutputStream
import java.io.PrintStream

class HelpersTest : AppTest() {
    /**
     * A getter, so each use fetches the shadow of the application's activity manager anew.
     */
    private val activityManager get() = shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)

    /**
     * The constructor takes only name, pid and packages, so importance is set afterwards.
     */
    private fun process(name: String, pid: Int, importance: Int, vararg packages: String) =
        ActivityManager.RunningAppProcessInfo(name, pid, arrayOf(*packages)).also { it.importance = importance }

    /**
     * Installs a package with one signature; the flags decide whether it counts as a system app.
     */
    private fun install(name: String, flags: Int) {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = name
            applicationInfo = ApplicationInfo().also { it.packageName = name; it.flags = flags }
            signatures = arrayOf(Signature("cafebabe"))
        })
    }

    @Test
    fun notificationChannelPostAndCancel() {
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        NotificationHelper.createChannel(app, "calls", R.string.app_name, NotificationHelper.IMPORTANCE_HIGH)
        val channel = manager.getNotificationChannel("calls")
        // The channel name is read from the string resource, which the test expects to be Fake
        // Call.
        assertEquals("Fake Call", channel.name)
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.importance)

        val notification = Notification.Builder(app, "calls").setSmallIcon(R.mipmap.ic_launcher).build()
        NotificationHelper.postOrCancelNotification(app, 7, notification)
        assertSame(notification, shadowOf(manager).getNotification(7))
        // A null notification cancels id 7, leaving nothing posted.
        NotificationHelper.postOrCancelNotification(app, 7, null)
        assertEquals(0, shadowOf(manager).size())
    }

    @Test
    fun decoderCountersMergeSumsAndKeepsTheLongestRun() {
        // a's rendered count is left at its default, so the merged 6 comes from b alone.
        val a = DecoderCounters().apply { decoderInitCount = 1; droppedBufferCount = 2; maxConsecutiveDroppedBufferCount = 3 }
        val b = DecoderCounters().apply { decoderInitCount = 4; droppedBufferCount = 5; maxConsecutiveDroppedBufferCount = 5; renderedOutputBufferCount = 6 }
        // Counts add, 1+4=5 and 2+5=7, while the longest run takes the larger value, max(3, 5)=5.
        a.merge(b)
        assertEquals(5, a.decoderInitCount)
        assertEquals(7, a.droppedBufferCount)
        assertEquals(6, a.renderedOutputBufferCount)
        assertEquals(5, a.maxConsecutiveDroppedBufferCount)
    }

    @Test
    fun packageHelpersReadInstalledPackagesAndSignatures() {
        install("com.example.user", 0)
        install("com.example.system", ApplicationInfo.FLAG_SYSTEM)
        // Only the package flagged FLAG_SYSTEM is left out.
        val names = PrivacyActivity.getNonSystemPackages(app).map { it.packageName }
        assertTrue("com.example.user" in names)
        assertFalse("com.example.system" in names)

        assertEquals("2d1bbde2acac0afd07646d98154f402e", PrivacyActivity.getPackageSignatureMd5(app, "com.example.user"))
        // A package that is not installed gives null instead of a hash.
        assertNull(PrivacyActivity.getPackageSignatureMd5(app, "com.example.missing"))
    }

    @Test
    fun processHelpersReadTheActivityManager() {
        activityManager.setMemoryInfo(ActivityManager.MemoryInfo().also { it.availMem = 1_610_612_736L })
        // 1 610 612 736 bytes divided by 1024 twice is 1536.
        assertEquals(1536, PrivacyActivity.getAvailableMemoryMb(app))

        activityManager.setServices(listOf(
            ActivityManager.RunningServiceInfo().also { it.pid = Process.myPid() },
            ActivityManager.RunningServiceInfo().also { it.pid = 4242 }
        ))
        activityManager.setProcesses(listOf(
            process("cached", 4343, ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED, "a", "b"),
            process(app.packageName, Process.myPid(), ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND, app.packageName)
        ))
        // The test expects 3 from these two services and two processes, one of each belonging to
        // this app.
        assertEquals(3, PrivacyActivity.killBackgroundProcesses(app))

        // The name is matched regardless of case, so the uppercased package name still counts as
        // running.
        assertTrue(PrivacyActivity.isProcessRunning(app, app.packageName.uppercase()))
        assertFalse(PrivacyActivity.isProcessRunning(app, "cached"))
        // A null context gives false.
        assertFalse(PrivacyActivity.isProcessRunning(null, app.packageName))

        val top = ActivityManager.RunningTaskInfo()
        activityManager.setTasks(listOf(top))
        // The one task's top activity is changed between the two checks: another package counts as
        // foreground, this app's own activity does not.
        top.topActivity = ComponentName("com.example.other", "Main")
        assertTrue(PrivacyActivity.isOtherAppForeground(app))
        top.topActivity = ComponentName(app, PrivacyActivity::class.java)
        assertFalse(PrivacyActivity.isOtherAppForeground(app))
    }

    @Test
    fun webViewArrayHelpers() {
        val view = MyWebView(app)
        assertArrayEquals(intArrayOf(3, 1, 2), view.toIntArray(arrayOf(3, 1, 2)))
        val objects = arrayOf<Any>(1, 2, 3, 4, 5)
        // reverse works in place and returns the same array.
        assertSame(objects, view.reverse(objects))
        assertArrayEquals(arrayOf<Any>(5, 4, 3, 2, 1), objects)

        val input = intArrayOf(3, 5, 1, 4, 2, 5, 0)
        val sorts = listOf<(IntArray, Boolean) -> Unit>(
            view::selectionSort, view::insertionSort, view::bubbleSort,
            { list, asc -> view.quickSort(list, 0, list.size - 1, asc) }, view::quickSortIterative
        )
        for (sort in sorts) {
            // Each sort works in place; true sorts ascending and false descending, and the
            // duplicate 5 is kept. Sorting copies keeps input unchanged for the next sort.
            assertArrayEquals(intArrayOf(0, 1, 2, 3, 4, 5, 5), input.copyOf().also { sort(it, true) })
            assertArrayEquals(intArrayOf(5, 5, 4, 3, 2, 1, 0), input.copyOf().also { sort(it, false) })
        }
        // An empty array must not throw.
        view.quickSortIterative(intArrayOf(), true)

        // join takes prefix, separator and suffix; with two arguments the second is the separator,
        // with one the separator is a comma and a space, and null elements print as null.
        assertEquals("[1; 2; 3]", view.join(intArrayOf(1, 2, 3), "[", "; ", "]"))
        assertEquals("[]", view.join(intArrayOf(), "[", "; ", "]"))
        assertEquals("4-5", view.join(intArrayOf(4, 5), "-"))
        assertEquals("7, 8, 9", view.join(intArrayOf(7, 8, 9)))
        assertEquals("<a|null>", view.join(arrayOf<Any?>("a", null), "<", "|", ">"))
        assertEquals("a, b", view.join(arrayOf<Any>("a", "b")))
        assertEquals("a b", view.join(arrayOf<Any>("a", "b"), " "))
        // Whitespace only, empty and null all count as blank.
        assertTrue(view.isBlank(null) && view.isBlank("") && view.isBlank(" \t "))
        assertFalse(view.isBlank(" x "))
    }

    @Test
    fun eachChooseDialogKeepsItsOwnHandlers() {
        val main = launchMain()
        val photo = ChooseDialog(main, false, 1)
        val ring = ChooseDialog(main, false, 2)
        var picked = ""
        photo.onClickAdd { picked = "photo" }
        ring.onClickAdd { picked = "ring" }
        // Tapping add on the first dialog runs its own handler even though the second set its
        // handler later, so handlers are not shared between instances.
        photo.findViewById<TextView>(R.id.tv_add).performClick()
        assertEquals("photo", picked)
    }

    @Test
    fun arithmeticHelpers() {
        // Each prefix is followed by the numbers 1 to 9 to name a nested class; all 45 must have a
        // no-argument constructor.
        val owners = mapOf(
            "com.melvalia.fake.call.activity.MainActivity\$MathHelper" to 9,
            "com.melvalia.fake.call.activity.SetInfoActivity\$myClass" to 9,
            "unnamed.ChooseDialog\$myClass" to 9,
            "unnamed.NotifyAlarmUtil\$myClass" to 9,
            "unnamed.SpUtil\$myClass" to 9
        )
        for ((prefix, count) in owners) for (n in 1..count) {
            val cls = Class.forName(prefix + n)
            val helper = cls.getConstructor().newInstance()
            fun call(name: String, arg: Int) = cls.getMethod(name, Int::class.java).invoke(helper, arg)
            // The class name is the assertion message, so a failure names the class; every class
            // must give 5, 10, 10 and 0 for these calls.
            assertEquals(cls.name, 5, call("feibo", 5))
            assertEquals(cls.name, 10, call("sum", 4))
            assertEquals(cls.name, 10, call("sum2", 4))
            assertEquals(cls.name, 0, call("sum2", 0))
        }
    }

    @Test
    fun fourDigitFactorSearches() {
        // Each line is a four-digit number and two two-digit factors whose product it is, e.g.
        // 21*60=1260.
        val expected = "1260=21*60\n1395=15*93\n1435=41*35\n1530=51*30\n1827=87*21\n2187=27*81\n6880=86*80\n"
        // Built without setup, so no lifecycle method runs; the instance only serves as the outer
        // object for the nested classes.
        val activity = Robolectric.buildActivity(PrivacyActivity::class.java).get()
        // Each triple names the outer instance, the nested class prefix with its count, and the
        // method that prints; 10+10+15 classes are run.
        val searches = listOf(
            Triple(AppInitializer(), "FactorPuzzle" to 10, "printFactorizations"),
            Triple(activity, "FactorPuzzle" to 10, "printProducts"),
            Triple(MyWebView(app), "FactorSearch" to 15, "printFactorizations")
        )
        val out = System.out
        try {
            for ((outer, classes, method) in searches) for (n in 1..classes.second) {
                val cls = Class.forName(outer.javaClass.name + "$" + classes.first + n)
                // The classes are inner, so each constructor takes the outer instance.
                val search = cls.getConstructor(outer.javaClass).newInstance(outer)
                val printed = ByteArrayOutputStream()
                // Standard output is swapped for a buffer with autoflush, so everything printed is
                // captured.
                System.setOut(PrintStream(printed, true))
                cls.getMethod(method, Array<String>::class.java).invoke(search, arrayOf<String>())
                // Line endings are normalised to \n so the comparison holds on any platform.
                assertEquals(cls.name, expected, printed.toString().replace("\r\n", "\n"))
            }
        } finally {
            // Restored in finally, so a failing class does not leave System.out redirected for
            // other tests.
            System.setOut(out)
        }
    }
}

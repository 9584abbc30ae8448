/*
 * Drives the home screen, where each tap either opens another screen directly or first shows the
 * interstitial ad and continues only from its close callback. The saved language is applied on
 * each create. Picking a new one from the drawer saves it, starts a fresh task and ends the
 * process, so the next create reads it back. A rating dialog is built on each create and handed to
 * a shared schedule. Screens that need storage access check it first; otherwise they request it
 * and continue from onRequestPermissionsResult, with the companion's selectedType carrying the
 * ring or voice choice across that round trip.
 */
package com.melvalia.fake.call.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.support.design.widget.NavigationView
import android.support.v4.app.ActivityCompat
import android.support.v4.widget.DrawerLayout
import android.support.v7.widget.AppCompatImageView
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import com.melvalia.fake.call.R
import com.torriria.you.dialogutils.SimPleDialog
import com.torriria.you.dialogutils.SimleDialogSchedule
import com.torriria.you.dialogutils.utils.SimpleDialogUtils
import com.willy.ratingbar.BaseRatingBar
import unnamed.ChooseDialog
import unnamed.LanguageUtils
import unnamed.MyInterstitialAd
import unnamed.PermissionUtils
import unnamed.SpUtil
import unnamed.AppInitializer.getLocale
import unnamed.AppInitializer.setLocale

class MainActivity : Activity() {
    private var mImgBack: ImageView? = null
    /**
     * Created at the end of onCreate, so it is set before onResume or any click can run; each use
     * still goes through ?. all the same.
     */
    private var ad: MyInterstitialAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Applied ahead of super.onCreate and setContentView so the locale change comes before the
        // layout is inflated; the language is what changeLanguage saved through LanguageUtils
        // before restarting.
        setLocale(this, LanguageUtils.getLanguage(this))
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        initListeners()
        mImgBack = findViewById(R.id.img_back)
        mImgBack!!.visibility = View.GONE

        // Only builds the dialog and starts the schedule with it; nothing here calls show.
        showRatingDialog(this)

        ad = MyInterstitialAd(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onCreate, so a load is requested
        // again after returning from any screen opened below.
        ad?.loadAd()
    }

    fun initListeners() {
        val imageView = findViewById<AppCompatImageView>(R.id.img)
        // The drawer opens only from the ad's close callback, and isCompleted is not checked, so
        // it opens however the ad ended.
        imageView.setOnClickListener {
            ad?.show(object : MyInterstitialAd.OnAdClosedListener {
                override fun onAdClosed(isCompleted: Boolean) {
                    findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(Gravity.START)
                }
            })
        }

        val navigationView = findViewById<NavigationView>(R.id.nav_view)
        // Returns true for every item, including ids with no branch, so each selection counts as
        // handled. The language strings are passed unchanged to setLocale and LanguageUtils.
        navigationView.setNavigationItemSelectedListener {
            when (it.itemId) {
                R.id.menu_english -> changeLanguage("en")
                R.id.menu_zh_rCN -> changeLanguage("zh_rCN")
                R.id.menu_zh_rTW -> changeLanguage("zh_rTW")
                R.id.menu_in -> changeLanguage("in")
                R.id.menu_hi -> changeLanguage("hi")
                R.id.menu_fr -> changeLanguage("fr")
                R.id.menu_ru -> changeLanguage("ru")
                R.id.menu_es -> changeLanguage("es")
                R.id.menu_pt -> changeLanguage("pt")
                R.id.menu_de -> changeLanguage("de")
                R.id.menu_version -> startActivity(
                    Intent(this, AppVersionActivity::class.java)
                )
                R.id.menu_privacy_policy -> startActivity(
                    Intent(this, PrivacyActivity::class.java)
                )
            }

            true
        }
    }

    fun changeLanguage(language: String) {
        // The locale is set on this activity and then saved; the saved value is the one that
        // lasts, since the process ends below and onCreate reads LanguageUtils again on the next
        // start.
        setLocale(this, language)
        LanguageUtils.setLanguage(this@MainActivity, language)

        val intent = Intent(this@MainActivity, MainActivity::class.java)
        // CLEAR_TASK together with NEW_TASK drops every activity in the current task, so the new
        // MainActivity is the only one left in it.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        // The process ends right after startActivity, so nothing held in memory under the old
        // locale carries over to the restarted screen.
        Process.killProcess(Process.myPid())
        System.exit(0)
    }

    fun onClick1(v: View) {
        // SetInfoActivity opens only after the ad closes; isCompleted is not checked.
        ad?.show(object : MyInterstitialAd.OnAdClosedListener {
            override fun onAdClosed(isCompleted: Boolean) {
                startActivity(Intent(this@MainActivity, SetInfoActivity::class.java))
            }
        })
    }

    fun onClick2(v: View) {
        startCallActivity()
    }

    /**
     * Assigned from build() in showRatingDialog; the dialog callbacks reach it through ?. because
     * they are created before that assignment.
     */
    private var simPleDialog: SimPleDialog? = null

    private fun showRatingDialog(activity: Activity) {
        simPleDialog = SimPleDialog.Builder(activity)
            .ratingListener(object : SimPleDialog.DialogViewListener {
                override fun onStarChange(ratingBar: BaseRatingBar, rating: Float) {

                }

                override fun onConfirmClick(mRating: Float) {
                    // Only an exact 5.0 rating closes the dialog and calls tryOpenGooglePlay; any
                    // lower rating leaves the dialog open and does nothing here.
                    if (mRating == 5.0f) {
                        simPleDialog?.dialogCancel()
                        SimPleDialog.makeDialogUnShow()

                        SimpleDialogUtils.tryOpenGooglePlay(activity)
                    }
                }

                override fun onEditTextInput(isUserKeyEditText: Boolean, content: String) {
                    // Any text submission closes the dialog and shows the thanks toast, whatever
                    // isUserKeyEditText and content hold; this path calls cancel where the rating
                    // path calls dialogCancel.
                    simPleDialog?.cancel()
                    SimPleDialog.makeDialogUnShow()

                    Toast.makeText(activity, R.string.thanks, Toast.LENGTH_SHORT).show()
                }
            })
            .setDialogLocale(getLocale(LanguageUtils.getLanguage(activity)))
            .build()


        // The schedule is a shared instance; each create hands it the newly built dialog before
        // calling start.
        val mSchedule = SimleDialogSchedule.getInstance()
        mSchedule.setDelayTime(60)
        mSchedule.setSimPleDialog(simPleDialog)
        mSchedule.start(10, 15, 30)
    }

    private fun startCallActivity() {
        // With the permission already held, CallingActivity opens at once; otherwise the request
        // uses REQUEST_PERMISSION_CHOOSE_CALL and processRequestPermissionResult opens it on
        // grant.
        if (PermissionUtils.hasPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
            Log.d("-----> ", "onClickPic: if")
            startActivity(Intent(this@MainActivity, CallingActivity::class.java))
        } else {
            Log.d("-----> ", "onClickPic: else")
            ActivityCompat.requestPermissions(
                this@MainActivity,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                REQUEST_PERMISSION_CHOOSE_CALL
            )
        }
    }

    /**
     * Same check as startCallActivity, but the request code is REQUEST_PERMISSION_CHOOSE_RING and
     * type does not travel with the request; the result handler uses selectedType, which onClick5
     * and onClick6 set before this can run.
     */
    private fun startAudioActivity(type: Int) {
        if (PermissionUtils.hasPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
            Log.d("-----> ", "onClickPic: if")
            AudioActivity.start(this, type)
        } else {
            Log.d("-----> ", "onClickPic: else")
            ActivityCompat.requestPermissions(
                this@MainActivity,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                REQUEST_PERMISSION_CHOOSE_RING
            )
        }
    }

    fun onClick3(v: View) {
        startActivity(Intent(this@MainActivity, TimeActivity::class.java))
    }

    fun onClick4(v: View) {
        startActivity(Intent(this@MainActivity, CharacterActivity::class.java))
    }

    fun onClick5(v: View) {
        // Set before the dialog opens so a permission round trip started from its Add handler
        // still knows the type, here 2 for the ring.
        selectedType = 2
        showDialog(false, 2)
    }

    fun onClick6(v: View) {
        // Type 3 is the voice, matching the remove handler in showDialog.
        selectedType = 3
        showDialog(false, 3)
    }

    private fun showDialog(isShowLike: Boolean, type: Int) {
        val dialog = ChooseDialog(this, isShowLike, type)

        // The handlers belong to this dialog instance. Each call replaces that dialog's previous
        // handler, so they are set before show.
        dialog.onClickAdd {
            // The dialog is dismissed after the activity start or the permission request has been
            // issued.
            startAudioActivity(type)
            dialog.dismiss()
        }

        dialog.onClickRemove {
            // An empty string clears the saved choice. Type 2 sets the ring back to the default
            // ringtone and type 3 clears the voice; other types clear nothing.
            when (type) {
                2 -> {
                    SpUtil.setRing(this, "")
                }
                3 -> {
                    SpUtil.setAudio(this, "")
                }
            }
            dialog.dismiss()
        }

        // The third handler is attached only when isShowLike is true; both callers pass false.
        if (isShowLike) {
            dialog.onClick3 {
                dialog.dismiss()
            }
        }

        dialog.show()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Codes not handled here go to the default implementation; for the two handled codes super
        // is skipped.
        if (!processRequestPermissionResult(this, requestCode, grantResults)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    fun processRequestPermissionResult(
        activity: Activity,
        requestCode: Int,
        grantResults: IntArray,
    ): Boolean {
        // Whether access was given comes from PermissionUtils.isGranted(), not from grantResults.
        // A denial still returns true, so nothing opens and super is not called.
        return when (requestCode) {
            REQUEST_PERMISSION_CHOOSE_CALL -> {
                if (PermissionUtils.isGranted()) {
                    startActivity(Intent(this, CallingActivity::class.java))
                }
                true
            }
            REQUEST_PERMISSION_CHOOSE_RING -> {
                if (PermissionUtils.isGranted()) {
                    // Example: onClick6 sets selectedType to 3, Add calls startAudioActivity(3),
                    // the request goes out with the ring code, and on grant this opens
                    // AudioActivity with 3.
                    AudioActivity.start(this, selectedType)
                }

                true
            }
            else -> {
                false
            }
        }
    }

    companion object {
        /**
         * Kept in the companion so it outlives any one MainActivity instance; it is written only
         * by onClick5 and onClick6 and read after a ring permission result.
         */
        private var selectedType = 0
        /**
         * The two request codes differ so processRequestPermissionResult can tell call and ring
         * requests apart.
         */
        private var REQUEST_PERMISSION_CHOOSE_CALL = 0x102
        private var REQUEST_PERMISSION_CHOOSE_RING = 0x103
    }

    /**
     * Stateless integer helpers; test1, test2 and test3 have empty bodies.
     */
    class MathHelper1{
        fun test1(){

        }

        fun test2(){}
        fun test3(){}

        /**
         * Recursive Fibonacci numbers with feibo(1) = feibo(2) = 1, so feibo(5) = feibo(4) +
         * feibo(3) = 3 + 2 = 5. The base cases are only 1 and 2, so n must be at least 1.
         */
        fun feibo(n : Int) : Int{
            return if (n == 1 || n == 2){
                1
            }else{
                feibo(n - 1) + feibo(n - 2)
            }
        }

        /**
         * Adds n down to 1 by recursion: sum(4) = 4 + sum(3) = 4 + 3 + 2 + 1 = 10. It stops only
         * at n == 1, so n must be at least 1.
         */
        fun sum(n : Int) : Int{
            return if (n == 1){
                1
            }else {
                n + sum(n - 1)
            }
        }

        /**
         * Gives the same total as sum with a loop: for n = 4, result goes 4, 7, 9, 10. For n of 0
         * or less, the loop never runs and 0 is returned. Totals past Int.MAX_VALUE wrap; n =
         * 65535 gives 2147450880, the largest that fits.
         */
        fun sum2(n : Int) : Int{
            var result = 0
            var a = n

            while (a > 0){
                result += a
                a -= 1
            }

            return result
        }
    }
    /**
     * Members match MathHelper1 one for one, as do those of MathHelper3 through MathHelper9, so
     * the rules noted there hold for each.
     */
    class MathHelper2{
        fun test1(){

        }

        fun test2(){}
        fun test3(){}

        fun feibo(n : Int) : Int{
            return if (n == 1 || n == 2){
                1
            }else{
                feibo(n - 1) + feibo(n - 2)
            }
        }

        fun sum(n : Int) : Int{
            return if (n == 1){
                1
            }else {
                n + sum(n - 1)
            }
        }

        fun sum2(n : Int) : Int{
            var result = 0
            var a = n

            while (a > 0){
                result += a
                a -= 1
            }

            return result
        }
    }
    class MathHelper3{
        fun test1(){

        }

        fun test2(){}
        fun test3(){}

        fun feibo(n : Int) : Int{
            return if (n == 1 || n == 2){
                1
            }else{
                feibo(n - 1) + feibo(n - 2)
            }
        }

        fun sum(n : Int) : Int{
            return if (n == 1){
                1
            }else {
                n + sum(n - 1)
            }
        }

        fun sum2(n : Int) : Int{
            var result = 0
            var a = n

            while (a > 0){
                result += a
                a -= 1
            }

            return result
        }
    }
    class MathHelper4{
        fun test1(){

        }

        fun test2(){}
        fun test3(){}

        fun feibo(n : Int) : Int{
            return if (n == 1 || n == 2){
                1
            }else{
                feibo(n - 1) + feibo(n - 2)
            }
        }

        fun sum(n : Int) : Int{
            return if (n == 1){
                1
            }else {
                n + sum(n - 1)
            }
        }

        fun sum2(n : Int) : Int{
            var result = 0
            var a = n

            while (a > 0){
                result += a
                a -= 1
            }

            return result
        }
    }
    class MathHelper5{
        fun test1(){

        }

        fun test2(){}
        fun test3(){}

        fun feibo(n : Int) : Int{
            return if (n == 1 || n == 2){
                1
            }else{
                feibo(n - 1) + feibo(n - 2)
            }
        }

        fun sum(n : Int) : Int{
            return if (n == 1){
                1
            }else {
                n + sum(n - 1)
            }
        }

        fun sum2(n : Int) : Int{
            var result = 0
            var a = n

            while (a > 0){
                result += a
                a -= 1
            }

            return result
        }
    }
    class MathHelper6{
        fun test1(){

        }

        fun test2(){}
        fun test3(){}

        fun feibo(n : Int) : Int{
            return if (n == 1 || n == 2){
                1
            }else{
                feibo(n - 1) + feibo(n - 2)
            }
        }

        fun sum(n : Int) : Int{
            return if (n == 1){
                1
            }else {
                n + sum(n - 1)
            }
        }

        fun sum2(n : Int) : Int{
            var result = 0
            var a = n

            while (a > 0){
                result += a
                a -= 1
            }

            return result
        }
    }
    class MathHelper7{
        fun test1(){

        }

        fun test2(){}
        fun test3(){}

        fun feibo(n : Int) : Int{
            return if (n == 1 || n == 2){
                1
            }else{
                feibo(n - 1) + feibo(n - 2)
            }
        }

        fun sum(n : Int) : Int{
            return if (n == 1){
                1
            }else {
                n + sum(n - 1)
            }
        }

        fun sum2(n : Int) : Int{
            var result = 0
            var a = n

            while (a > 0){
                result += a
                a -= 1
            }

            return result
        }
    }
    class MathHelper8{
        fun test1(){

        }

        fun test2(){}
        fun test3(){}

        fun feibo(n : Int) : Int{
            return if (n == 1 || n == 2){
                1
            }else{
                feibo(n - 1) + feibo(n - 2)
            }
        }

        fun sum(n : Int) : Int{
            return if (n == 1){
                1
            }else {
                n + sum(n - 1)
            }
        }

        fun sum2(n : Int) : Int{
            var result = 0
            var a = n

            while (a > 0){
                result += a
                a -= 1
            }

            return result
        }
    }
    /**
     * Last of the same set: feibo, sum and sum2 here return exactly what MathHelper1's do for the
     * same n.
     */
    class MathHelper9{
        fun test1(){

        }

        fun test2(){}
        fun test3(){}

        fun feibo(n : Int) : Int{
            return if (n == 1 || n == 2){
                1
            }else{
                feibo(n - 1) + feibo(n - 2)
            }
        }

        fun sum(n : Int) : Int{
            return if (n == 1){
                1
            }else {
                n + sum(n - 1)
            }
        }

        fun sum2(n : Int) : Int{
            var result = 0
            var a = n

            while (a > 0){
                result += a
                a -= 1
            }

            return result
        }
    }
}

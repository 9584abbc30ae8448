/*
 * Lets the user edit a name, a number and a picture that are kept through SpUtil, and loads a
 * native ad into the layout. onCreate fills the fields from SpUtil. The done and back handlers
 * both write the two texts back and close the screen, while the picture is stored as soon as it is
 * picked or reset. Picking runs through startPick, either straight into startPickPic or through a
 * storage-permission request whose answer reaches startPickPic from onRequestPermissionsResult.
 * The picker's answer arrives in onActivityResult, which decodes the image, stores it and shows
 * it; the nested myClass types hold identical arithmetic helpers that the activity never calls.
 */
package com.melvalia.fake.call.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.provider.MediaStore
import android.support.v4.app.ActivityCompat
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import com.melvalia.fake.call.R
import unnamed.AppInitializer
import unnamed.ChooseDialog
import unnamed.LanguageUtils
import unnamed.NativeAdManager
import unnamed.PermissionUtils
import unnamed.SpUtil
import java.io.IOException

class SetInfoActivity : Activity() {
    /**
     * These three view fields stay null until initView runs in onCreate, which is why every use
     * goes through a safe call.
     */
    private var mEtName: EditText? = null
    private var mEtNum: EditText? = null
    private var mImgPic: ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        // Runs before super.onCreate and setContentView, so any locale it applies is in place
        // before the layout is inflated.
        AppInitializer.setLocale(this, LanguageUtils.getLanguage(this))

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_set_info)
        // Must come after setContentView, because its findViewById lookups search the layout set
        // there.
        initView()

        // nativead
        NativeAdManager.loadNativeAd(this, findViewById<ViewGroup>(R.id.native_ad))
    }

    override fun onResume() {
        super.onResume()
        // On return from the picker, Android calls onActivityResult before onResume, so this
        // re-reads whatever SpUtil holds by then. On first start it repeats what initView has just
        // set.
        mImgPic?.background = BitmapDrawable(SpUtil.getPic(this))
    }

    private fun initView() {
        mEtName = findViewById(R.id.et_name)
        mEtNum = findViewById(R.id.et_num)
        mImgPic = findViewById(R.id.img_pic)

        mEtName?.setText(SpUtil.getName(this))
        mEtNum?.setText(SpUtil.getNum(this))
        mImgPic?.background = BitmapDrawable(SpUtil.getPic(this))
    }

    /**
     * Public with one View parameter, the signature Android requires for a handler named in a
     * layout's android:onClick. The parameter itself is unused.
     */
    fun onClickPic(v: View) {
        val chooseDialog = ChooseDialog(this, false, 1)
        // The dialog closes as soon as startPick returns; the picture changes only later, in
        // onActivityResult, and only if an image comes back.
        chooseDialog.onClickAdd {
            startPick()
            chooseDialog.dismiss()
        }
        chooseDialog.onClickRemove {
            // Resets the picture to the launcher icon and stores it, then shows it by reading it
            // back from SpUtil rather than by using this bitmap directly.
            val bitmap = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)
            SpUtil.setPic(this, bitmap)
            mImgPic?.background = BitmapDrawable(SpUtil.getPic(this))
            chooseDialog.dismiss()
        }
        chooseDialog.show()
    }

    private fun startPick() {
        Log.d("-----> ", "onClickPic: ")
        // Without the permission, the request's answer comes back to onRequestPermissionsResult
        // under REQUEST_PERMISSION_CHOOSE_PIC, and from there the picker is started.
        if (PermissionUtils.hasPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
            Log.d("-----> ", "onClickPic: if")
            startPickPic(this@SetInfoActivity)
        } else {
            Log.d("-----> ", "onClickPic: else")
            ActivityCompat.requestPermissions(this@SetInfoActivity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), REQUEST_PERMISSION_CHOOSE_PIC)
        }
    }

    /**
     * Both onClickDone and onClickBack end here, so either one keeps the typed name and number.
     * The picture is not handled here because it is already stored.
     */
    private fun saveInfo() {
        SpUtil.setName(this, mEtName?.text.toString())
        SpUtil.setNum(this, mEtNum?.text.toString())
        finish()
    }

    fun onClickDone(v: View) {
        saveInfo()
    }

    fun onClickBack(v: View) {
        saveInfo()
    }

    /**
     * The second launch runs only when the first throws, so one picker opens. Both use
     * REQUEST_CODE_PICK, so onActivityResult handles either the same way.
     */
    private fun startPickPic(activity: Activity) {
        try {
            // First attempt: picks directly from the external images collection.
            val intent = Intent(Intent.ACTION_PICK)
            intent.data = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            activity.startActivityForResult(intent, REQUEST_CODE_PICK)
            return
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val intent = Intent(Intent.ACTION_PICK)
            intent.type = "image/*"
            // Assigning the action replaces ACTION_PICK, so the fallback becomes a GET_CONTENT
            // request for any image type.
            intent.action = Intent.ACTION_GET_CONTENT
            startActivityForResult(intent, REQUEST_CODE_PICK)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // When the helper claims the request code, super is skipped; every other code goes on to
        // the platform handler.
        if (processRequestPermissionResult(this, requestCode, grantResults)) {
            return
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * test1, test2 and test3 are empty in this and every other myClass below.
     */
    class myClass9 {
        fun test1() {
        }

        /**
         * 斐波拉契数列
         *
         * 1,1,2,3,5,8,13,21,34
         */
        fun feibo(n: Int): Int {
            // n must be at least 1. For 0 or less the base case is never reached, and the
            // recursion ends in StackOverflowError. Example: feibo(5) = feibo(4) + feibo(3) = 3 +
            // 2 = 5.
            if (n == 1 || n == 2) {
                return 1
            }
            return feibo(n - 1) + feibo(n - 2)
        }

        fun test2() {
        }

        fun sum(n: Int): Int {
            // Adds n down to 1 recursively: sum(4) = 4 + 3 + 2 + 1 = 10. It needs n of at least 1,
            // and the stack depth grows with n.
            return if (n == 1) 1 else n + sum(n - 1)
        }

        fun test3() {
        }

        fun sum2(n: Int): Int {
            // Gives the same result as sum, e.g. sum2(4) = 10, but by a loop. For n of 0 or less
            // the loop never runs and 0 is returned.
            var i = n
            var sum = 0
            while (i > 0) {
                sum += i
                i--
            }
            return sum
        }
    }

    /**
     * Same code as myClass9.
     */
    class myClass7 {
        fun test1() {
        }

        /**
         * 斐波拉契数列
         *
         * 1,1,2,3,5,8,13,21,34
         */
        fun feibo(n: Int): Int {
            if (n == 1 || n == 2) {
                return 1
            }
            // Each call branches twice, so the call count grows about as fast as the result:
            // feibo(6) = 8 takes 15 calls.
            return feibo(n - 1) + feibo(n - 2)
        }

        fun test2() {
        }

        fun sum(n: Int): Int {
            return if (n == 1) 1 else n + sum(n - 1)
        }

        fun test3() {
        }

        fun sum2(n: Int): Int {
            var i = n
            var sum = 0
            // Int arithmetic wraps silently: sum2(65536) would be 2147516416, which is above
            // Int.MAX_VALUE, so a negative number comes back.
            while (i > 0) {
                sum += i
                i--
            }
            return sum
        }
    }

    /**
     * Same code as myClass9.
     */
    class myClass8 {
        fun test1() {
        }

        /**
         * 斐波拉契数列
         *
         * 1,1,2,3,5,8,13,21,34
         */
        fun feibo(n: Int): Int {
            if (n == 1 || n == 2) {
                return 1
            }
            return feibo(n - 1) + feibo(n - 2)
        }

        fun test2() {
        }

        fun sum(n: Int): Int {
            return if (n == 1) 1 else n + sum(n - 1)
        }

        fun test3() {
        }

        fun sum2(n: Int): Int {
            var i = n
            var sum = 0
            while (i > 0) {
                sum += i
                i--
            }
            return sum
        }
    }

    /**
     * Same code as myClass9.
     */
    class myClass6 {
        fun test1() {
        }

        /**
         * 斐波拉契数列
         *
         * 1,1,2,3,5,8,13,21,34
         */
        fun feibo(n: Int): Int {
            if (n == 1 || n == 2) {
                return 1
            }
            return feibo(n - 1) + feibo(n - 2)
        }

        fun test2() {
        }

        fun sum(n: Int): Int {
            return if (n == 1) 1 else n + sum(n - 1)
        }

        fun test3() {
        }

        fun sum2(n: Int): Int {
            var i = n
            var sum = 0
            while (i > 0) {
                sum += i
                i--
            }
            return sum
        }
    }

    /**
     * Same code as myClass9.
     */
    class myClass5 {
        fun test1() {
        }

        /**
         * 斐波拉契数列
         *
         * 1,1,2,3,5,8,13,21,34
         */
        fun feibo(n: Int): Int {
            if (n == 1 || n == 2) {
                return 1
            }
            return feibo(n - 1) + feibo(n - 2)
        }

        fun test2() {
        }

        fun sum(n: Int): Int {
            return if (n == 1) 1 else n + sum(n - 1)
        }

        fun test3() {
        }

        fun sum2(n: Int): Int {
            var i = n
            var sum = 0
            while (i > 0) {
                sum += i
                i--
            }
            return sum
        }
    }

    /**
     * Same code as myClass9.
     */
    class myClass4 {
        fun test1() {
        }

        /**
         * 斐波拉契数列
         *
         * 1,1,2,3,5,8,13,21,34
         */
        fun feibo(n: Int): Int {
            if (n == 1 || n == 2) {
                return 1
            }
            return feibo(n - 1) + feibo(n - 2)
        }

        fun test2() {
        }

        fun sum(n: Int): Int {
            return if (n == 1) 1 else n + sum(n - 1)
        }

        fun test3() {
        }

        fun sum2(n: Int): Int {
            var i = n
            var sum = 0
            while (i > 0) {
                sum += i
                i--
            }
            return sum
        }
    }

    /**
     * Same code as myClass9.
     */
    class myClass3 {
        fun test1() {
        }

        /**
         * 斐波拉契数列
         *
         * 1,1,2,3,5,8,13,21,34
         */
        fun feibo(n: Int): Int {
            if (n == 1 || n == 2) {
                return 1
            }
            return feibo(n - 1) + feibo(n - 2)
        }

        fun test2() {
        }

        fun sum(n: Int): Int {
            return if (n == 1) 1 else n + sum(n - 1)
        }

        fun test3() {
        }

        fun sum2(n: Int): Int {
            var i = n
            var sum = 0
            while (i > 0) {
                sum += i
                i--
            }
            return sum
        }
    }

    /**
     * Same code as myClass9.
     */
    class myClass2 {
        fun test1() {
        }

        /**
         * 斐波拉契数列
         *
         * 1,1,2,3,5,8,13,21,34
         */
        fun feibo(n: Int): Int {
            if (n == 1 || n == 2) {
                return 1
            }
            return feibo(n - 1) + feibo(n - 2)
        }

        fun test2() {
        }

        fun sum(n: Int): Int {
            return if (n == 1) 1 else n + sum(n - 1)
        }

        fun test3() {
        }

        fun sum2(n: Int): Int {
            var i = n
            var sum = 0
            while (i > 0) {
                sum += i
                i--
            }
            return sum
        }
    }

    /**
     * Same code as myClass9.
     */
    class myClass1 {
        fun test1() {
        }

        /**
         * 斐波拉契数列
         *
         * 1,1,2,3,5,8,13,21,34
         */
        fun feibo(n: Int): Int {
            if (n == 1 || n == 2) {
                return 1
            }
            return feibo(n - 1) + feibo(n - 2)
        }

        fun test2() {
        }

        fun sum(n: Int): Int {
            return if (n == 1) 1 else n + sum(n - 1)
        }

        fun test3() {
        }

        fun sum2(n: Int): Int {
            var i = n
            var sum = 0
            while (i > 0) {
                sum += i
                i--
            }
            return sum
        }
    }

    /**
     * Returns true for its own request code even when the permission is denied, so the caller
     * treats that code as handled. The grant is decided by PermissionUtils.isGranted(), not by
     * grantResults.
     */
    fun processRequestPermissionResult(activity: Activity, requestCode: Int, grantResults: IntArray): Boolean {
        if (requestCode == REQUEST_PERMISSION_CHOOSE_PIC) {
            if (PermissionUtils.isGranted()) {
                startPickPic(activity)
            }
            return true
        }
        return false
    }

    companion object {

        /**
         * 0x100 is 256 and 0x101 is 257. The two codes differ, so the permission callback and the
         * result callback can each recognise their own requests.
         */
        private var REQUEST_PERMISSION_CHOOSE_PIC = 0x100
        private var REQUEST_CODE_PICK = 0x101
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log.d("-----> ", "requestCode: " + requestCode)
        // Only the presence of data and its URI decide whether the picture is replaced; resultCode
        // is logged but not tested.
        if (requestCode == REQUEST_CODE_PICK) {

            Log.d("-----> ", "onActivityResult: " + (resultCode == Activity.RESULT_OK) + "  " + (data != null))

            // With no data, nothing is stored and the old picture stays.
            if (data == null) {
            } else {
                if (data.data == null) {
                    Log.d("-----> ", "data.getData() == null ")
                    // This return also skips the super.onActivityResult call at the end.
                    return
                } else {
                    Log.d("-----> ", "SpUtil.getPic(this): " + SpUtil.getPic(this))

                    try {
                        // Loads the chosen image as a full bitmap, then stores and shows that same
                        // bitmap. An IOException leaves the stored picture unchanged.
                        val bit = MediaStore.Images.Media.getBitmap(contentResolver, data.data)
                        SpUtil.setPic(this, bit)
                        mImgPic?.background = BitmapDrawable(bit)
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }

                }
            }
        }
        // Reached by every path except the early return for a missing URI, and also for request
        // codes that are not this activity's.
        super.onActivityResult(requestCode, resultCode, data)
    }
}

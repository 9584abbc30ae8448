/*
 * Keeps the settings of one simulated incoming call (caller name, number, picture, ringtone and
 * audio) in a private SharedPreferences file named by PREF, with a getter and setter per setting
 * in the companion object. Every setter funnels into setSpf and every getter into getSpf, so all
 * settings share one store, and a missing key reads back as an empty string. Most getters turn
 * that empty string into a default: the device ringtone, a drawable or a string resource. The
 * nested classes each repeat the same integer helpers and touch no stored state.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import com.melvalia.fake.call.R
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

class SpUtil {
    class myClass1 {
        /**
         * Computes the nth Fibonacci number recursively with feibo(1) = feibo(2) = 1, so feibo(5)
         * = feibo(4) + feibo(3) = 3 + 2 = 5; n must be at least 1, since smaller values never
         * reach a base case, and the call count grows exponentially with n.
         */
        fun feibo(n: Int): Int {
            return if (n == 1 || n == 2) 1 else feibo(n - 1) + feibo(n - 2)
        }

        /**
         * Adds 1 through n recursively, so sum(4) = 4 + 3 + 2 + 1 = 10; n must be at least 1,
         * because zero or a negative value skips the base case.
         */
        fun sum(n: Int): Int {
            return if (n == 1) 1 else n + sum(n - 1)
        }

        fun test1() {
        }

        fun test2() {
        }

        /**
         * Gives the same result as sum for n of 1 or more using a loop, so deep recursion is not a
         * concern; for n of 0 or below the range is empty and it returns 0.
         */
        fun sum2(n: Int): Int {
            var total = 0
            for (i in n downTo 1) total += i
            return total
        }

        fun test3() {
        }
    }

    class myClass2 {
        fun feibo(n: Int): Int {
            return if (n == 1 || n == 2) 1 else feibo(n - 1) + feibo(n - 2)
        }

        fun sum(n: Int): Int {
            return if (n == 1) 1 else n + sum(n - 1)
        }

        fun test1() {
        }

        fun test2() {
        }

        fun sum2(n: Int): Int {
            var total = 0
            for (i in n downTo 1) total += i
            return total
        }

        fun test3() {
        }
    }

    class myClass3 {
        fun feibo(n: Int): Int {
            return if (n == 1 || n == 2) 1 else feibo(n - 1) + feibo(n - 2)
        }

        fun sum(n: Int): Int {
            return if (n == 1) 1 else n + sum(n - 1)
        }

        fun test1() {
        }

        fun test2() {
        }

        fun sum2(n: Int): Int {
            var total = 0
            for (i in n downTo 1) total += i
            return total
        }

        fun test3() {
        }
    }

    class myClass4 {
        fun feibo(n: Int): Int {
            return if (n == 1 || n == 2) 1 else feibo(n - 1) + feibo(n - 2)
        }

        fun sum(n: Int): Int {
            return if (n == 1) 1 else n + sum(n - 1)
        }

        fun test1() {
        }

        fun test2() {
        }

        fun sum2(n: Int): Int {
            var total = 0
            for (i in n downTo 1) total += i
            return total
        }

        fun test3() {
        }
    }

    class myClass5 {
        fun feibo(n: Int): Int {
            return if (n == 1 || n == 2) 1 else feibo(n - 1) + feibo(n - 2)
        }

        fun sum(n: Int): Int {
            return if (n == 1) 1 else n + sum(n - 1)
        }

        fun test1() {
        }

        fun test2() {
        }

        fun sum2(n: Int): Int {
            var total = 0
            for (i in n downTo 1) total += i
            return total
        }

        fun test3() {
        }
    }

    class myClass6 {
        fun feibo(n: Int): Int {
            return if (n == 1 || n == 2) 1 else feibo(n - 1) + feibo(n - 2)
        }

        fun sum(n: Int): Int {
            return if (n == 1) 1 else n + sum(n - 1)
        }

        fun test1() {
        }

        fun test2() {
        }

        fun sum2(n: Int): Int {
            var total = 0
            for (i in n downTo 1) total += i
            return total
        }

        fun test3() {
        }
    }

    class myClass7 {
        fun feibo(n: Int): Int {
            return if (n == 1 || n == 2) 1 else feibo(n - 1) + feibo(n - 2)
        }

        fun sum(n: Int): Int {
            return if (n == 1) 1 else n + sum(n - 1)
        }

        fun test1() {
        }

        fun test2() {
        }

        fun sum2(n: Int): Int {
            var total = 0
            for (i in n downTo 1) total += i
            return total
        }

        fun test3() {
        }
    }

    class myClass8 {
        fun feibo(n: Int): Int {
            return if (n == 1 || n == 2) 1 else feibo(n - 1) + feibo(n - 2)
        }

        fun sum(n: Int): Int {
            return if (n == 1) 1 else n + sum(n - 1)
        }

        fun test1() {
        }

        fun test2() {
        }

        fun sum2(n: Int): Int {
            var total = 0
            for (i in n downTo 1) total += i
            return total
        }

        fun test3() {
        }
    }

    class myClass9 {
        fun feibo(n: Int): Int {
            return if (n == 1 || n == 2) 1 else feibo(n - 1) + feibo(n - 2)
        }

        fun sum(n: Int): Int {
            return if (n == 1) 1 else n + sum(n - 1)
        }

        fun test1() {
        }

        fun test2() {
        }

        fun sum2(n: Int): Int {
            var total = 0
            for (i in n downTo 1) total += i
            return total
        }

        fun test3() {
        }
    }

    companion object {
        /**
         * The file name passed to getSharedPreferences; each key below is a key inside this one
         * file.
         */
        internal val PREF = "spf"
        internal var KEY_CALL_NAME = "call_name"
        internal var KEY_CALL_NUM = "call_number"
        internal var KEY_CALL_PIC = "call_pic"
        internal var KEY_CALL_RING = "call_ring"
        internal var KEY_CALL_AUDIO = "call_audio"

        /**
         * With nothing stored, getSpf returns an empty string and the parsed Uri is empty; no
         * default audio is chosen here.
         */
        fun getAudio(context: Context): Uri {
            Log.d("-----> ", "getAudio: " + getSpf(context, KEY_CALL_AUDIO)!!)
            return Uri.parse(getSpf(context, KEY_CALL_AUDIO))
        }

        fun setAudio(context: Context,uri:String) {
            Log.d("-----> ", "getAudio: " + uri)
            setSpf(context, KEY_CALL_AUDIO, uri)
        }

        /**
         * Reads the stored ringtone URI and falls back to the system default ringtone URI when the
         * value is empty.
         */
        fun getRing(context: Context): Uri {
            Log.d("-----> ", "getRing: " + getSpf(context, KEY_CALL_RING)!!)
            return Uri.parse(if (TextUtils.isEmpty(getSpf(context, KEY_CALL_RING))) RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE).toString() else getSpf(context, KEY_CALL_RING))
        }

        fun setRing(context: Context, uri:String) {
            // An empty argument stores the default ringtone URI instead, so a later getRing
            // returns that device-specific URI rather than falling back on each read.
            setSpf(context, KEY_CALL_RING, if (uri == "") RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE).toString() else uri)
        }

        /**
         * Returns the stored caller picture, or the bundled user icon when none is stored.
         */
        fun getPic(context: Context): Bitmap {
            return if (TextUtils.isEmpty(getSpf(context, KEY_CALL_PIC))) BitmapFactory.decodeResource(context.resources, R.drawable.ic_user)
            else {
                // Reverses setPic: the Base64 text becomes PNG bytes, which are decoded back into
                // a Bitmap.
                val buffer = Base64.decode(getSpf(context, KEY_CALL_PIC), Base64.DEFAULT)
                BitmapFactory.decodeStream(ByteArrayInputStream(buffer))
            }
        }

        fun setPic(context: Context, bitmap: Bitmap) {
            val output = ByteArrayOutputStream()
            // PNG is lossless, so Android ignores the quality argument of 80 for this format.
            bitmap.compress(Bitmap.CompressFormat.PNG, 80, output)
            val buffer = output.toByteArray()
            // Base64.DEFAULT inserts line breaks, which Base64.decode in getPic accepts when
            // reading the value back.
            setSpf(context, KEY_CALL_PIC, Base64.encodeToString(buffer, Base64.DEFAULT))
        }

        fun getNum(context: Context): String? {
            // An empty stored number is replaced by the hint string resource, so callers get that
            // text rather than an empty string.
            return if (TextUtils.isEmpty(getSpf(context, KEY_CALL_NUM))) context.resources.getString(R.string.hint_num) else getSpf(context, KEY_CALL_NUM)
        }

        fun setNum(context: Context, value: String) {
            setSpf(context, KEY_CALL_NUM, value)
        }

        fun getName(context: Context): String? {
            // Same fallback as getNum, using the name hint string when no caller name is stored.
            return if (TextUtils.isEmpty(getSpf(context, KEY_CALL_NAME))) context.resources.getString(R.string.hint_name) else getSpf(context, KEY_CALL_NAME)
        }

        fun setName(context: Context, value: String) {
            setSpf(context, KEY_CALL_NAME, value)
        }

        fun getSpf(context: Context, key: String): String? {
            // An empty string is the default for a key that was never written, which is what the
            // getters' emptiness checks test for.
            return context.getSharedPreferences(PREF, Context.MODE_PRIVATE).getString(key, "")
        }

        fun setSpf(context: Context, key: String, value: String) {
            val edit = context.getSharedPreferences(PREF, Context.MODE_PRIVATE).edit()
            edit.putString(key, value)
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so a getSpf right after sees the new value without waiting for the
            // write.
            edit.apply()
        }
    }
}

/*
 * Schedules one-shot wake-up alarms that broadcast to AlarmReceiver, and cancels them by request
 * code. Both NotifyAlarm overloads build an Intent for AlarmReceiver with an Int extra. Each wraps
 * that Intent in a broadcast PendingIntent keyed by a request code and passes it to
 * AlarmManager.set with RTC_WAKEUP, so times are wall-clock epoch milliseconds. The TaskInfo
 * overload uses task.id as the code, while the Calendar overload derives a code and returns it.
 * CancelAlarm rebuilds a PendingIntent from that code, so only the same code set earlier finds the
 * alarm. The nested classes hold arithmetic helpers that the alarm methods never call.
 */
package unnamed

import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.melvalia.fake.call.receiver.AlarmReceiver
import java.util.Calendar

class NotifyAlarmUtil {

    /**
     * Sets the alarm for task.date with task.id as request code. task.date must be non-null, or
     * the !! throws NullPointerException. A second call with the same id reuses the same
     * PendingIntent, so AlarmManager replaces the earlier alarm instead of adding one.
     */
    fun NotifyAlarm(context: Context, activity: Activity, task: TaskInfo) {
        val intent = Intent(activity, AlarmReceiver::class.java).apply {
            putExtra("jj", 123)
        }

        val pi = PendingIntent.getBroadcast(activity, task.id, intent, 0)

        val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // A time already in the past makes AlarmManager deliver the broadcast right away.
        am.set(AlarmManager.RTC_WAKEUP, task.date!!.time, pi)

    }


    /**
     * Sets the alarm at calendar.timeInMillis and returns its request code. The code is the String
     * hash of the current millisecond count, so it can be any Int, negatives included. For
     * example, -1234 goes to CancelAlarm as "-1234", which toInt reads back unchanged.
     */
    @Deprecated("")
    fun NotifyAlarm(context: Context, activity: Activity, calendar: Calendar): Int {
        // Request code derived from the current time; returned so the alarm can be cancelled later
        val hashCode = System.currentTimeMillis().toString().hashCode()
        val intent = Intent(activity, AlarmReceiver::class.java).apply {
            putExtra("jj", 123)
        }
        // Two calls whose hashes collide share one PendingIntent, so the later set replaces the
        // earlier alarm.
        val pi = PendingIntent.getBroadcast(activity, hashCode, intent, 0)
        val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        am.set(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pi)
        // Callers keep this code and pass it back as text to CancelAlarm.
        return hashCode
    }

    /**
     * requestCode must be a decimal Int string, and toInt throws on anything else. It matches a
     * pending alarm by request code and target component. Extras take no part in that match, so
     * the 321 here still finds alarms made with 123.
     */
    fun CancelAlarm(context: Context, requestCode: String) {
        val intent = Intent(context, AlarmReceiver::class.java).apply {
            putExtra("jj", 321)
        }
        // With flags 0, this returns the matching PendingIntent if one exists or creates a new
        // one; cancelling a new one clears nothing.
        val pi = PendingIntent.getBroadcast(context, requestCode.toInt(), intent, 0)
        val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        am.cancel(pi)
    }


    /**
     * Holds standalone integer helpers; the empty test methods do nothing.
     */
    class myClass1 {
        /**
         * Returns the nth term of the series 1, 1, 2, 3, 5, where each term is the sum of the two
         * before, so feibo(5) is 5. n must be at least 1 to reach the base case. Each level makes
         * two recursive calls.
         */
        fun feibo(n : Int) : Int {
            if (n == 1 || n == 2) return 1

            return feibo(n - 1) + feibo(n - 2);
        }

        /**
         * Adds n down to 1 with one stack frame per step, so sum(4) is 4+3+2+1 = 10. n must be at
         * least 1 to stop.
         */
        fun sum(n : Int): Int {
            if (n == 1) return 1;
            return n + sum(n - 1);
        }
        fun test1() {

        }
        fun test2() {

        }

        /**
         * Gives the same total as sum with a loop, e.g. 3+2+1 = 6 for n = 3. An n of 0 or less
         * skips the loop and returns 0.
         */
        fun sum2(n: Int): Int {
            var sum = 0
            var mn = n
            while (mn > 0) {
                sum += mn;
                --mn;
            }
            return sum
        }

        fun test3() {

        }
    }


    class myClass2 {
        fun feibo(n : Int) : Int {
            if (n == 1 || n == 2) return 1

            return feibo(n - 1) + feibo(n - 2);
        }

        fun sum(n : Int): Int {
            if (n == 1) return 1;
            return n + sum(n - 1);
        }
        fun test1() {

        }
        fun test2() {

        }

        fun sum2(n: Int): Int {
            var sum = 0
            var mn = n
            while (mn > 0) {
                sum += mn;
                --mn;
            }
            return sum
        }

        fun test3() {

        }
    }


    class myClass3 {
        fun feibo(n : Int) : Int {
            if (n == 1 || n == 2) return 1

            return feibo(n - 1) + feibo(n - 2);
        }

        fun sum(n : Int): Int {
            if (n == 1) return 1;
            return n + sum(n - 1);
        }
        fun test1() {

        }
        fun test2() {

        }

        fun sum2(n: Int): Int {
            var sum = 0
            var mn = n
            while (mn > 0) {
                sum += mn;
                --mn;
            }
            return sum
        }

        fun test3() {

        }
    }

    class myClass4 {
        fun feibo(n : Int) : Int {
            if (n == 1 || n == 2) return 1

            return feibo(n - 1) + feibo(n - 2);
        }

        fun sum(n : Int): Int {
            if (n == 1) return 1;
            return n + sum(n - 1);
        }
        fun test1() {

        }
        fun test2() {

        }

        fun sum2(n: Int): Int {
            var sum = 0
            var mn = n
            while (mn > 0) {
                sum += mn;
                --mn;
            }
            return sum
        }

        fun test3() {

        }
    }

    class myClass5 {
        fun feibo(n : Int) : Int {
            if (n == 1 || n == 2) return 1

            return feibo(n - 1) + feibo(n - 2);
        }

        fun sum(n : Int): Int {
            if (n == 1) return 1;
            return n + sum(n - 1);
        }
        fun test1() {

        }
        fun test2() {

        }

        fun sum2(n: Int): Int {
            var sum = 0
            var mn = n
            while (mn > 0) {
                sum += mn;
                --mn;
            }
            return sum
        }

        fun test3() {

        }
    }

    class myClass6 {
        fun feibo(n : Int) : Int {
            if (n == 1 || n == 2) return 1

            return feibo(n - 1) + feibo(n - 2);
        }

        fun sum(n : Int): Int {
            if (n == 1) return 1;
            return n + sum(n - 1);
        }
        fun test1() {

        }
        fun test2() {

        }

        fun sum2(n: Int): Int {
            var sum = 0
            var mn = n 
            while (mn > 0) {
                sum += mn;
                --mn;
            }
            return sum
        }

        fun test3() {

        }
    }

    class myClass7 {
        fun feibo(n : Int) : Int {
            if (n == 1 || n == 2) return 1

            return feibo(n - 1) + feibo(n - 2);
        }

        fun sum(n : Int): Int {
            if (n == 1) return 1;
            return n + sum(n - 1);
        }
        fun test1() {

        }
        fun test2() {

        }

        fun sum2(n: Int): Int {
            var sum = 0
            var mn = n
            while (mn > 0) {
                sum += mn;
                --mn;
            }
            return sum
        }

        fun test3() {

        }
    }

    class myClass8 {
        fun feibo(n : Int) : Int {
            if (n == 1 || n == 2) return 1

            return feibo(n - 1) + feibo(n - 2);
        }

        fun sum(n : Int): Int {
            if (n == 1) return 1;
            return n + sum(n - 1);
        }
        fun test1() {

        }
        fun test2() {

        }

        fun sum2(n: Int): Int {
            var sum = 0
            var mn = n 
            while (mn > 0) {
                sum += mn;
                --mn;
            }
            return sum
        }

        fun test3() {

        }
    }

    /**
     * This is the last of nine classes with identical bodies, so a change to one helper must be
     * copied into each class to keep them alike.
     */
    class myClass9 {
        fun feibo(n : Int) : Int {
            if (n == 1 || n == 2) return 1

            return feibo(n - 1) + feibo(n - 2);
        }

        fun sum(n : Int): Int {
            if (n == 1) return 1;
            return n + sum(n - 1);
        }
        fun test1() {

        }
        fun test2() {

        }

        fun sum2(n: Int): Int {
            var sum = 0
            var mn = n
            while (mn > 0) {
                sum += mn;
                --mn;
            }
            return sum
        }

        fun test3() {

        }
    }
}

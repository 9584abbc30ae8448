/*
 * Shows a privacy-policy page in a custom web view and carries static helpers that query the
 * activity manager and package manager, plus ten nested classes with the same digit-factor search.
 * onCreate applies the language returned by LanguageUtils through AppInitializer.setLocale,
 * inflates the layout, passes the policy address to the web view and makes the back image close
 * the screen. The static helpers form one call chain: isProcessRunning calls isOtherAppForeground
 * on its false path, which calls getPackageSignatureMd5, which calls killBackgroundProcesses,
 * which calls getAvailableMemoryMb, which calls getNonSystemPackages, and each ignores the value
 * the next one returns. The nested search classes share no state with the activity or with each
 * other.
 */
package com.melvalia.fake.call.activity;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.melvalia.fake.call.R;
import com.melvalia.fake.call.view.MyWebView;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.AppInitializer;
import unnamed.LanguageUtils;

public class PrivacyActivity extends AppCompatActivity {


    /**
     * Address handed to the web view in onCreate; as a non-empty literal it passes the emptiness
     * check there unless this field is changed.
     */
    private String policyUrl = "https://policy.example/privacy";
    private ImageView policyBackButton;
    private MyWebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, so whatever setLocale changes is already
        // in place when the layout is inflated.
        AppInitializer.setLocale(this, LanguageUtils.getLanguage(this));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        // Both views must exist in activity_privacy; a missing id yields null and the calls below
        // would throw.
        policyBackButton = findViewById(R.id.image_policy_back);
        webView = findViewById(R.id.webview);
        if (!TextUtils.isEmpty(policyUrl)){
            // MyWebView's own setLoadurl receives the address; nothing here calls the platform
            // loadUrl directly.
            webView.setLoadurl(policyUrl);
        }
        policyBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing the activity returns to whatever screen is below it on the back stack.
                finish();
            }
        });
        // The target has an empty body, so this call changes nothing.
        doNothing();
    }

    /**
     * Returns true only when the calling process's own entry has a process name equal to
     * packageName, ignoring case; a null context or empty name returns false first. Example: for
     * "com.melvalia.fake.call" the main process matches, but a sub-process named with a ":" suffix
     * does not.
     */
    public static boolean isProcessRunning(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }

        // Only this pid can satisfy the match below, so the loop checks the caller's own process
        // rather than other apps.
        int mPid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcessInfoList = activityManager
                .getRunningAppProcesses();

        // A null process list is treated as a match and returns true.
        if (appProcessInfoList == null) {
            return true;
        }

        ActivityManager.RunningAppProcessInfo appProcess;

        for (Iterator<ActivityManager.RunningAppProcessInfo> iterator = activityManager
                .getRunningAppProcesses().iterator(); iterator.hasNext(); ) {
            appProcess = iterator.next();

            // Both the pid and the name must agree; equalsIgnoreCase accepts
            // "Com.Melvalia.Fake.Call" for the lowercase name.
            if (appProcess.pid == mPid && packageName.equalsIgnoreCase(appProcess.processName)) {
                return true;
            }
        }
        // The foreground check's answer is ignored; this path returns false regardless.
        isOtherAppForeground(context);
        return false;
    }

    /**
     * getRunningTasks(1) returns at most one task, the most recent; the result is true when that
     * task's top activity belongs to a package other than the caller's.
     */
    public static boolean isOtherAppForeground(Context context) {
        ActivityManager manager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfoList = manager
                .getRunningTasks(1);
        // A null or empty task list, or a task without a top activity, falls through to false.
        if (runningTaskInfoList != null && !runningTaskInfoList.isEmpty()) {
            ActivityManager.RunningTaskInfo runningTaskInfo = runningTaskInfoList.get(0);
            ComponentName topActivity = runningTaskInfo.topActivity;
            if (topActivity != null && !topActivity.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        // Called with an empty package name and its result ignored; the method still returns false
        // afterwards.
        getPackageSignatureMd5(context, "");
        return false;

    }

    /**
     * Looks up the package with GET_SIGNATURES and returns the lowercase hex MD5 of its first
     * signature's bytes, 32 characters long. An unknown package prints the stack trace and returns
     * null, and in that case killBackgroundProcesses is never reached.
     */
    public static String getPackageSignatureMd5(Context context,
                                                String pkgname) {

        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    pkgname, PackageManager.GET_SIGNATURES);
            // Runs between the lookup and the hashing, so it happens only when the lookup
            // succeeded; its count is ignored.
            killBackgroundProcesses(context);
            // Only element 0 is hashed, so any further signatures in the array do not affect the
            // result.
            return toMd5Hex(info.signatures[0].toByteArray());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Hashes the bytes with MD5 and writes each of the 16 digest bytes as two lowercase hex
     * characters, high nibble first. Any exception prints its trace and yields an empty string
     * instead of null.
     */
    private static String toMd5Hex(byte[] toDigest) {

        // Lowercase table, so the result never contains 'A' to 'F'.
        char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8',
                '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(toDigest);
            byte tmp[] = md5.digest();// 16 字节
            char str[] = new char[16 * 2];// 每个字节用两个十六进制字符表示
            int k = 0;// 转换结果中对应的字符位置
            for (int i = 0; i < 16; i++) {// 对MD5的每一个字节，转换为16进制字符的转换
                byte byte0 = tmp[i];// 取第 i 个字节
                // >>> binds tighter than &, and the byte is sign-extended first. Example: 0xA7 is
                // -89, widened to 0xFFFFFFA7; shifting gives 0x0FFFFFFA and masking leaves 10, so
                // 'a' is written, then 0xA7 & 0xf gives 7 and '7'.
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];// 取字节中高 4 位的数字转换
                str[k++] = hexDigits[byte0 & 0xf];// 取字节中低 4 位的数字转换
            }
            return new String(str);// 换后的结果转换为字符串
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The annotation only tells lint to accept API 8 calls here. The method tries to end the
     * process of each listed running service except its own, then adds one per package name of
     * every less-than-visible app process, and returns that combined tally.
     */
    @TargetApi(Build.VERSION_CODES.FROYO)
    public static int killBackgroundProcesses(Context context) {

        // Example: three services in other processes plus one cached process listing two packages
        // give 3 + 2 = 5.
        int killCount = 0;
        // Available memory is computed and ignored.
        getAvailableMemoryMb(context);
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> runningServicesInfos = activityManager
                .getRunningServices(100);
        if (runningServicesInfos != null) {
            for (ActivityManager.RunningServiceInfo runningInfo : runningServicesInfos) {
                // Skipping the caller's pid keeps the loop from ending the process that is running
                // it.
                if (runningInfo.pid == android.os.Process.myPid()) {
                    continue;
                }
                try {
                    android.os.Process.killProcess(runningInfo.pid);
                    // The count rises once killProcess returns, so it counts attempts rather than
                    // confirmed process deaths.
                    killCount++;
                } catch (Exception e) {
                    // Exceptions are swallowed here and the loop moves on to the next service.
                    e.getStackTrace();
                }
            }
        }
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager
                .getRunningAppProcesses();
        if (runningAppProcesses != null) {
            for (ActivityManager.RunningAppProcessInfo procInfo : runningAppProcesses) {
                // Larger importance values mean less important processes, so this keeps service,
                // cached and other background processes and drops foreground and visible ones.
                if (procInfo.importance > ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
                    // The package name itself is unused; the loop only counts entries, and nothing
                    // in this second pass ends a process.
                    for (String pkg : procInfo.pkgList) {
                        killCount++;
                    }
                }
            }
        }
        return killCount;
    }


    /**
     * Fills a MemoryInfo from the activity manager and converts availMem from bytes to whole
     * megabytes, truncating. Example: 1,610,612,736 bytes / 1,048,576 = 1536.
     */
    public static int getAvailableMemoryMb(Context context) {
        ActivityManager mgr = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        mgr.getMemoryInfo(memInfo);
        // Scans every installed package on each call and discards the list.
        getNonSystemPackages(context);

        // availMem is a long, so the division happens in long arithmetic before the cast to int.
        return (int) (memInfo.availMem / (1024 * 1024));
    }




    /*
     * 获取系统上的第三方程序
     */
    public static List<PackageInfo> getNonSystemPackages(Context context) {
        // Collects packages whose application flags lack FLAG_SYSTEM, keeping their order from
        // getInstalledPackages.
        List<PackageInfo> packageInfos = new ArrayList<PackageInfo>();
        PackageManager packageManager = context.getPackageManager();
        // Flags 0 requests no extra sections; applicationInfo is still read below.
        List<PackageInfo> list = packageManager.getInstalledPackages(0);
        for (int i = 0; i < list.size(); i++) {
            PackageInfo n = list.get(i);
            // The mask yields 0 or FLAG_SYSTEM (1), so "<= 0" means the bit is clear. Example: a
            // preinstalled app with flags 1 is left out, a user-installed one with the bit clear
            // is kept.
            if ((n.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) <= 0) {
                packageInfos.add(n);
            }
        }
        return packageInfos;
    }



    /**
     * Empty body; onCreate calls it with no effect.
     */
    private static void doNothing() {}



    // The product of two numbers is abcd = ab * cd
    public class FactorPuzzle1 {
        /**
         * Scans every four-digit number and prints each that equals a product of two two-digit
         * numbers formed from its own four digit positions, each position used once. The args
         * parameter is unused, and as an inner class it needs an enclosing activity instance to be
         * created.
         */
        public void printProducts(String[] args) {
            int[] digits = new int[4];

            // The range 1000 to 9999 covers exactly the four-digit products.
            for (int product = 1000; product < 10000; product++) {
                // The digit array is reused; all four slots are overwritten for each product,
                // thousands first.
                digits[0] = product / 1000;
                digits[1] = (product % 1000) / 100;
                digits[2] = (product % 100) / 10;
                digits[3] = (product % 10);

                // Exclude numbers that end in 00.
                if ((digits[2] == 0) && (digits[3] == 0)) {
                    continue;
                }

                int found = 0;
                for (int w = 0; w < digits.length; w++) {

                    // A zero in position w would make the multiplicand a one-digit number, so that
                    // position cannot lead it.
                    if (digits[w] == 0) {
                        continue;
                    }

                    for (int x = 0; x < digits.length; x++) {

                        // Distinct indices w, x, y and z make each trial a permutation of the four
                        // positions; equal digit values at different positions are still allowed.
                        if (x == w) {
                            continue;
                        }

                        int digit_x = digits[x];

                        for (int y = 0; y < digits.length; y++) {

                            if (y == w || y == x) {
                                continue;
                            }

                            int digit_y = digits[y];

                            // The multiplier's tens digit must also be non-zero, so both factors
                            // fall in 10 to 99.
                            if ((digit_y == 0)) {
                                continue;
                            }

                            for (int z = 0; z < digits.length; z++) {

                                if (z == w || z == x || z == y) {
                                    continue;
                                }

                                int digit_z = digits[z];

                                int multiplicand = (digits[w] * 10) + digit_x;
                                int multiplier = (digit_y * 10) + digit_z;

                                // Example: 1395 has digits 1, 3, 9, 5; with w=0, x=3, y=2, z=1 the
                                // pair is 15 and 93, and 15 * 93 = 1395, printed as "1395=15*93".
                                if (product == (multiplicand * multiplier)) {
                                    // The flag stops the mirrored match, 93 * 15, from printing
                                    // the same product a second time.
                                    if (found == 0) {
                                        System.out.print(product + "=");
                                        System.out.println(multiplicand + "*"
                                                + multiplier);
                                        found = 1;
                                        // break leaves only the z loop; the w, x and y loops keep
                                        // running, and the flag keeps further matches from
                                        // printing.
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // The product of two numbers is abcd = ab * cd
    public class FactorPuzzle2 {
        public void printProducts(String[] args) {
            // Four slots, one per decimal digit of the candidate product.
            int[] digits = new int[4];

            for (int product = 1000; product < 10000; product++) {
                digits[0] = product / 1000;
                digits[1] = (product % 1000) / 100;
                digits[2] = (product % 100) / 10;
                digits[3] = (product % 10);

                // Exclude numbers that end in 00.
                if ((digits[2] == 0) && (digits[3] == 0)) {
                    continue;
                }

                int found = 0;
                for (int w = 0; w < digits.length; w++) {

                    // Example: for 1260, position 3 holds 0 and is never a multiplicand's tens
                    // digit, yet it may serve as a units digit.
                    if (digits[w] == 0) {
                        continue;
                    }

                    int digit_w = digits[w];

                    for (int x = 0; x < digits.length; x++) {

                        if (x == w) {
                            continue;
                        }

                        int digit_x = digits[x];
                        for (int y = 0; y < digits.length; y++) {

                            if (y == w || y == x) {
                                continue;
                            }

                            int digit_y = digits[y];

                            if ((digit_y == 0)) {
                                continue;
                            }

                            for (int z = 0; z < digits.length; z++) {

                                if (z == w || z == x || z == y) {
                                    continue;
                                }

                                int digit_z = digits[z];

                                // Example: 1260 has digits 1, 2, 6, 0; w=1, x=0 give 21, y=2, z=3
                                // give 60, and 21 * 60 = 1260, printed as "1260=21*60".
                                int multiplicand = (digit_w * 10) + digit_x;
                                int multiplier = (digit_y * 10) + digit_z;

                                if (product == (multiplicand * multiplier)) {
                                    if (found == 0) {
                                        System.out.print(product + "=");
                                        System.out.println(multiplicand + "*"
                                                + multiplier);
                                        found = 1;
                                        // Same search and output as FactorPuzzle1; only the local
                                        // copy of the w digit differs.
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // The product of two numbers is abcd = ab * cd
    public class FactorPuzzle3 {
        public void printProducts(String[] args) {
            int[] digits = new int[4];

            // Each candidate is tested against all position orders before moving to the next
            // product.
            for (int product = 1000; product < 10000; product++) {
                digits[0] = product / 1000;
                digits[1] = (product % 1000) / 100;
                digits[2] = (product % 100) / 10;
                digits[3] = (product % 10);

                // Exclude numbers that end in 00.
                if ((digits[2] == 0) && (digits[3] == 0)) {
                    continue;
                }

                int found = 0;
                for (int w = 0; w < digits.length; w++) {

                    if (digits[w] == 0) {
                        continue;
                    }

                    int digit_w = digits[w];

                    for (int x = 0; x < digits.length; x++) {

                        if (x == w) {
                            continue;
                        }

                        int digit_x = digits[x];
                        for (int y = 0; y < digits.length; y++) {

                            if (y == w || y == x) {
                                continue;
                            }

                            int digit_y = digits[y];

                            if ((digit_y == 0)) {
                                continue;
                            }

                            for (int z = 0; z < digits.length; z++) {

                                if (z == w || z == x || z == y) {
                                    continue;
                                }

                                int digit_z = digits[z];

                                // Example: 1435 has digits 1, 4, 3, 5; w=2, x=3 form 35, y=1, z=0
                                // form 41, and 35 * 41 = 1435.
                                int multiplicand = (digit_w * 10) + digit_x;
                                int multiplier = (digit_y * 10) + digit_z;

                                if (product == (multiplicand * multiplier)) {
                                    if (found == 0) {
                                        System.out.print(product + "=");
                                        System.out.println(multiplicand + "*"
                                                + multiplier);
                                        found = 1;
                                        // After the first match the flag stays 1 until the next
                                        // product resets it.
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // The product of two numbers is abcd = ab * cd
    public class FactorPuzzle4 {
        public void printProducts(String[] args) {
            int[] digits = new int[4];

            // Products run in ascending order, so output lines appear sorted by product.
            for (int product = 1000; product < 10000; product++) {
                digits[0] = product / 1000;
                digits[1] = (product % 1000) / 100;
                digits[2] = (product % 100) / 10;
                digits[3] = (product % 10);

                // Exclude numbers that end in 00.
                if ((digits[2] == 0) && (digits[3] == 0)) {
                    continue;
                }

                int found = 0;
                for (int w = 0; w < digits.length; w++) {

                    if (digits[w] == 0) {
                        continue;
                    }

                    int digit_w = digits[w];

                    for (int x = 0; x < digits.length; x++) {

                        if (x == w) {
                            continue;
                        }

                        int digit_x = digits[x];
                        for (int y = 0; y < digits.length; y++) {

                            if (y == w || y == x) {
                                continue;
                            }

                            int digit_y = digits[y];

                            if ((digit_y == 0)) {
                                continue;
                            }

                            for (int z = 0; z < digits.length; z++) {

                                if (z == w || z == x || z == y) {
                                    continue;
                                }

                                int digit_z = digits[z];

                                // Example: 1530 has digits 1, 5, 3, 0; w=1, x=0 form 51, y=2, z=3
                                // form 30, and 51 * 30 = 1530.
                                int multiplicand = (digit_w * 10) + digit_x;
                                int multiplier = (digit_y * 10) + digit_z;

                                if (product == (multiplicand * multiplier)) {
                                    if (found == 0) {
                                        System.out.print(product + "=");
                                        System.out.println(multiplicand + "*"
                                                + multiplier);
                                        found = 1;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // The product of two numbers is abcd = ab * cd
    public class FactorPuzzle5 {
        public void printProducts(String[] args) {
            int[] digits = new int[4];

            // Digits are read from the number itself, so no digit value outside 0 to 9 can reach
            // the loops.
            for (int product = 1000; product < 10000; product++) {
                digits[0] = product / 1000;
                digits[1] = (product % 1000) / 100;
                digits[2] = (product % 100) / 10;
                digits[3] = (product % 10);

                // Exclude numbers that end in 00.
                if ((digits[2] == 0) && (digits[3] == 0)) {
                    continue;
                }

                int found = 0;
                for (int w = 0; w < digits.length; w++) {

                    if (digits[w] == 0) {
                        continue;
                    }

                    int digit_w = digits[w];

                    for (int x = 0; x < digits.length; x++) {

                        if (x == w) {
                            continue;
                        }

                        int digit_x = digits[x];
                        for (int y = 0; y < digits.length; y++) {

                            if (y == w || y == x) {
                                continue;
                            }

                            int digit_y = digits[y];

                            if ((digit_y == 0)) {
                                continue;
                            }

                            for (int z = 0; z < digits.length; z++) {

                                if (z == w || z == x || z == y) {
                                    continue;
                                }

                                int digit_z = digits[z];

                                // Example: 1827 has digits 1, 8, 2, 7; w=2, x=0 form 21, y=1, z=3
                                // form 87, and 21 * 87 = 1827.
                                int multiplicand = (digit_w * 10) + digit_x;
                                int multiplier = (digit_y * 10) + digit_z;

                                if (product == (multiplicand * multiplier)) {
                                    if (found == 0) {
                                        System.out.print(product + "=");
                                        System.out.println(multiplicand + "*"
                                                + multiplier);
                                        found = 1;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // The product of two numbers is abcd = ab * cd
    public class FactorPuzzle6 {
        public void printProducts(String[] args) {
            int[] digits = new int[4];

            // Identical logic to the other nested search classes; changing one leaves the others
            // as they are.
            for (int product = 1000; product < 10000; product++) {
                digits[0] = product / 1000;
                digits[1] = (product % 1000) / 100;
                digits[2] = (product % 100) / 10;
                digits[3] = (product % 10);

                // Exclude numbers that end in 00.
                if ((digits[2] == 0) && (digits[3] == 0)) {
                    continue;
                }

                int found = 0;
                for (int w = 0; w < digits.length; w++) {

                    if (digits[w] == 0) {
                        continue;
                    }

                    int digit_w = digits[w];

                    for (int x = 0; x < digits.length; x++) {

                        if (x == w) {
                            continue;
                        }

                        int digit_x = digits[x];
                        for (int y = 0; y < digits.length; y++) {

                            if (y == w || y == x) {
                                continue;
                            }

                            int digit_y = digits[y];

                            if ((digit_y == 0)) {
                                continue;
                            }

                            for (int z = 0; z < digits.length; z++) {

                                if (z == w || z == x || z == y) {
                                    continue;
                                }

                                int digit_z = digits[z];

                                // Example: 2187 has digits 2, 1, 8, 7; w=0, x=3 form 27, y=2, z=1
                                // form 81, and 27 * 81 = 2187.
                                int multiplicand = (digit_w * 10) + digit_x;
                                int multiplier = (digit_y * 10) + digit_z;

                                if (product == (multiplicand * multiplier)) {
                                    if (found == 0) {
                                        System.out.print(product + "=");
                                        System.out.println(multiplicand + "*"
                                                + multiplier);
                                        found = 1;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // The product of two numbers is abcd = ab * cd
    public class FactorPuzzle7 {
        public void printProducts(String[] args) {
            int[] digits = new int[4];

            // Up to 24 position orders are tried per product, fewer when zeros fill a tens slot.
            for (int product = 1000; product < 10000; product++) {
                digits[0] = product / 1000;
                digits[1] = (product % 1000) / 100;
                digits[2] = (product % 100) / 10;
                digits[3] = (product % 10);

                // Exclude numbers that end in 00.
                if ((digits[2] == 0) && (digits[3] == 0)) {
                    continue;
                }

                int found = 0;
                for (int w = 0; w < digits.length; w++) {

                    if (digits[w] == 0) {
                        continue;
                    }

                    int digit_w = digits[w];

                    for (int x = 0; x < digits.length; x++) {

                        if (x == w) {
                            continue;
                        }

                        int digit_x = digits[x];
                        for (int y = 0; y < digits.length; y++) {

                            if (y == w || y == x) {
                                continue;
                            }

                            int digit_y = digits[y];

                            if ((digit_y == 0)) {
                                continue;
                            }

                            for (int z = 0; z < digits.length; z++) {

                                if (z == w || z == x || z == y) {
                                    continue;
                                }

                                int digit_z = digits[z];

                                // Example: 6880 has digits 6, 8, 8, 0; w=1, x=3 form 80, y=2, z=0
                                // form 86, and 80 * 86 = 6880, using both 8s from different
                                // positions.
                                int multiplicand = (digit_w * 10) + digit_x;
                                int multiplier = (digit_y * 10) + digit_z;

                                if (product == (multiplicand * multiplier)) {
                                    if (found == 0) {
                                        System.out.print(product + "=");
                                        System.out.println(multiplicand + "*"
                                                + multiplier);
                                        found = 1;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // The product of two numbers is abcd = ab * cd
    public class FactorPuzzle8 {
        public void printProducts(String[] args) {
            int[] digits = new int[4];

            // Example: 1500 ends in two zeros and is skipped before any pairing is tried.
            for (int product = 1000; product < 10000; product++) {
                digits[0] = product / 1000;
                digits[1] = (product % 1000) / 100;
                digits[2] = (product % 100) / 10;
                digits[3] = (product % 10);

                // Exclude numbers that end in 00.
                if ((digits[2] == 0) && (digits[3] == 0)) {
                    continue;
                }

                int found = 0;
                for (int w = 0; w < digits.length; w++) {

                    if (digits[w] == 0) {
                        continue;
                    }

                    int digit_w = digits[w];

                    for (int x = 0; x < digits.length; x++) {

                        if (x == w) {
                            continue;
                        }

                        int digit_x = digits[x];
                        for (int y = 0; y < digits.length; y++) {

                            if (y == w || y == x) {
                                continue;
                            }

                            int digit_y = digits[y];

                            if ((digit_y == 0)) {
                                continue;
                            }

                            for (int z = 0; z < digits.length; z++) {

                                if (z == w || z == x || z == y) {
                                    continue;
                                }

                                int digit_z = digits[z];

                                // The tens digit of each factor comes from the first index of its
                                // pair: w for the multiplicand, y for the multiplier.
                                int multiplicand = (digit_w * 10) + digit_x;
                                int multiplier = (digit_y * 10) + digit_z;

                                if (product == (multiplicand * multiplier)) {
                                    if (found == 0) {
                                        System.out.print(product + "=");
                                        System.out.println(multiplicand + "*"
                                                + multiplier);
                                        found = 1;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // The product of two numbers is abcd = ab * cd
    public class FactorPuzzle9 {
        public void printProducts(String[] args) {
            int[] digits = new int[4];

            // Same search and output format as the other nested classes.
            for (int product = 1000; product < 10000; product++) {
                digits[0] = product / 1000;
                digits[1] = (product % 1000) / 100;
                digits[2] = (product % 100) / 10;
                digits[3] = (product % 10);

                // Exclude numbers that end in 00.
                if ((digits[2] == 0) && (digits[3] == 0)) {
                    continue;
                }

                int found = 0;
                for (int w = 0; w < digits.length; w++) {

                    if (digits[w] == 0) {
                        continue;
                    }

                    int digit_w = digits[w];

                    for (int x = 0; x < digits.length; x++) {

                        if (x == w) {
                            continue;
                        }

                        int digit_x = digits[x];
                        for (int y = 0; y < digits.length; y++) {

                            if (y == w || y == x) {
                                continue;
                            }

                            int digit_y = digits[y];

                            if ((digit_y == 0)) {
                                continue;
                            }

                            for (int z = 0; z < digits.length; z++) {

                                if (z == w || z == x || z == y) {
                                    continue;
                                }

                                int digit_z = digits[z];

                                // For 1395 the earlier trials 13 * 95, 13 * 59, 19 * 35, 19 * 53
                                // and 15 * 39 all fail before 15 * 93 matches.
                                int multiplicand = (digit_w * 10) + digit_x;
                                int multiplier = (digit_y * 10) + digit_z;

                                if (product == (multiplicand * multiplier)) {
                                    if (found == 0) {
                                        System.out.print(product + "=");
                                        System.out.println(multiplicand + "*"
                                                + multiplier);
                                        found = 1;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // The product of two numbers is abcd = ab * cd
    public class FactorPuzzle10 {
        public void printProducts(String[] args) {
            int[] digits = new int[4];

            // Only standard output is written; nothing is returned or stored.
            for (int product = 1000; product < 10000; product++) {
                digits[0] = product / 1000;
                digits[1] = (product % 1000) / 100;
                digits[2] = (product % 100) / 10;
                digits[3] = (product % 10);

                // Exclude numbers that end in 00.
                if ((digits[2] == 0) && (digits[3] == 0)) {
                    continue;
                }

                int found = 0;
                for (int w = 0; w < digits.length; w++) {

                    if (digits[w] == 0) {
                        continue;
                    }

                    int digit_w = digits[w];

                    for (int x = 0; x < digits.length; x++) {

                        if (x == w) {
                            continue;
                        }

                        int digit_x = digits[x];
                        for (int y = 0; y < digits.length; y++) {

                            if (y == w || y == x) {
                                continue;
                            }

                            int digit_y = digits[y];

                            if ((digit_y == 0)) {
                                continue;
                            }

                            for (int z = 0; z < digits.length; z++) {

                                if (z == w || z == x || z == y) {
                                    continue;
                                }

                                int digit_z = digits[z];

                                // The largest possible pair, 99 * 99 = 9801, stays inside int and
                                // inside the four-digit range.
                                int multiplicand = (digit_w * 10) + digit_x;
                                int multiplier = (digit_y * 10) + digit_z;

                                if (product == (multiplicand * multiplier)) {
                                    if (found == 0) {
                                        System.out.print(product + "=");
                                        System.out.println(multiplicand + "*"
                                                + multiplier);
                                        found = 1;
                                        // Leaves the z loop only; the outer loops still finish for
                                        // this product.
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}

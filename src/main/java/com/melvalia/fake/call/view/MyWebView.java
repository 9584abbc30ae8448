/*
 * Extends the platform WebView so that every instance, however it is built, runs initSettings
 * first. That step turns on JavaScript, DOM storage, database and file access, and keeps network
 * images blocked until a page finishes. It also keeps http links inside the same view and installs
 * a chrome client that drives an optional ProgressBar given through setProgressBar. setLoadurl is
 * the loading entry point. The class also carries int-array helpers (unboxing, in-place reversal,
 * four in-place sorts in either order, joining with blank checks) that use no view state. Fifteen
 * inner classes FactorSearch1 to FactorSearch15 each print four-digit numbers that equal a product
 * of two two-digit numbers built from their own digits.
 */
package com.melvalia.fake.call.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import java.util.Stack;

/**
 * progressBar is the only state shared between the public methods and the anonymous clients
 * installed by initSettings. It starts null, and every read in the clients checks for that.
 */
public class MyWebView extends WebView {
    private static final String TAG = "AppWebView";
    /**
     * Written only by setProgressBar and read on each progress callback, so swapping it during a
     * load sends later updates to the new bar and leaves the old one as it was.
     */
    private ProgressBar progressBar;

    /**
     * Constructor for building the view in code; like the other two it ends in initSettings, so
     * settings and clients are in place before any URL can load.
     */
    public MyWebView(Context context) {
        super(context);
        initSettings();

    }

    /**
     * Constructor used when the view is inflated from a layout; the attributes reach the platform
     * first, then initSettings applies the same configuration as the other constructors.
     */
    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSettings();

    }

    /**
     * Style-aware constructor; it finishes with the same initSettings call, so all three ways of
     * building the view end with identical settings and clients.
     */
    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSettings();

    }

    /**
     * Runs once per instance from the constructors. It installs the WebViewClient and
     * WebChromeClient below, so a later setWebViewClient or setWebChromeClient call by a caller
     * replaces them and with them the image unblocking and the progress-bar updates.
     */
    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    private void initSettings() {
        // webSettings and the later getSettings() calls inside the clients act on this same view's
        // settings, so changes made in either place are seen by the other.
        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setDatabaseEnabled(true);
        // Only the vertical scrollbar is drawn; turning off the horizontal bar hides the indicator
        // but does not stop horizontal scrolling.
        this.setVerticalScrollBarEnabled(true);
        this.setHorizontalScrollBarEnabled(false);
        webSettings.setAllowFileAccess(true);
        // 设置缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 开启DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        // Images start blocked so text and layout arrive first. onPageFinished clears the block
        // and nothing here sets it again, so only the first page waits and later pages fetch
        // images straight away.
        getSettings().setBlockNetworkImage(true);
        // 默认禁止加载图片，页面加载完成后再开启
        this.setWebViewClient(new WebViewClient() {
            // Any URL whose text begins with http is loaded again in this view and reported as
            // handled with true. Every other scheme, for example tel: or mailto:, returns false so
            // the WebView applies its default handling.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 如果是http或https协议的链接继续在当前WebView加载
                if (url.startsWith("http") || url.startsWith("https")) {
                    // Starting a fresh load and returning true cancels the original navigation.
                    // The new load runs through these same callbacks, including the progress
                    // updates.
                    view.loadUrl(url);
                    return true;
                } else {
                    return false;
                }
            }
            // Runs for each finished page. Clearing the image block makes the platform fetch
            // images the page already references, and automatic image loading is switched on in
            // case it was off.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                getSettings().setBlockNetworkImage(false);
                // The check skips the setter when automatic loading is already on, which is the
                // normal state, since nothing in this class turns it off.
                if (!getSettings().getLoadsImagesAutomatically()) {
                    getSettings().setLoadsImagesAutomatically(true);
                }
            }
            // Only defers to the platform. No error is shown or stored here, and the progress bar
            // is still driven only by onProgressChanged.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
        this.setWebChromeClient(new WebChromeClient() {

            // Defers to the platform; the page title is not stored or shown by this view.
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            // newProgress runs from 0 to 100. Exactly 100 hides the bar, and any other value shows
            // it with that value. For example 35 shows the bar at 35, a later 100 sets it GONE,
            // and a new load reporting 10 shows it again.
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress == 100) {
                    // Both branches check for null because setProgressBar is optional and may
                    // never be called.
                    if (progressBar != null) {
                        progressBar.setVisibility(GONE);
                    }
                } else {
                    if (progressBar != null) {
                        progressBar.setVisibility(VISIBLE);
                        progressBar.setProgress(newProgress);
                    }
                }
            }
        });
    }

    /**
     * 加载指定url
     */
    public void setLoadurl(String url) {
        // loadUrl only starts the load and returns, so afterLoad runs at once, before the page has
        // finished. Any exception from either call is caught and dropped here, so the caller gets
        // no failure signal.
        try {
            loadUrl(url);
            afterLoad();
        } catch (Exception e) {
        }
    }


    /**
     * 设置进度条
     */
    public void setProgressBar(ProgressBar progressBar) {
        // Passing null detaches the bar, and both progress branches then skip their updates. To
        // catch the first progress callbacks, set the bar before calling setLoadurl.
        this.progressBar = progressBar;
    }

    /**
     * Only forwards to the platform; l and t are the new horizontal and vertical scroll offsets,
     * and oldl and oldt the previous ones.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

    /**
     * Called by setLoadurl straight after loadUrl returns, not when the page completes.
     */
    private void afterLoad() {
    }
    /**
     * Copies each boxed value, in order, into a new array of the same length; an empty input gives
     * an empty array, and a null element throws NullPointerException when it is unboxed.
     */
    public int[] toIntArray(Integer[] n) {
        int[] result = new int[n.length];
        for (int i = 0; i < n.length; i++) {
            result[i] = n[i].intValue();
        }
        return result;
    }

    /**
     * Reverses in place by swapping mirrored pairs up to len / 2 and returns the same array it was
     * given, so the caller's array changes. For length 5 it swaps index 0 with 4 and 1 with 3 and
     * leaves 2 alone; lengths 0 and 1 do nothing.
     */
    public Object[] reverse(Object[] targ) {
        int len = targ.length;
        for (int i = 0; i < len / 2; ++i) {
            Object temp = targ[i];
            targ[i] = targ[len - 1 - i];
            targ[len - 1 - i] = temp;
        }
        return targ;
    }

    // 选择排序 n2
    public void selectionSort(int[] list, boolean asc) {
        // Each pass scans index+1 onward for the value that beats list[index] (smaller when asc,
        // larger otherwise) and swaps the best one into index. For [3,1,2] ascending, pass 0 swaps
        // 1 forward to give [1,3,2], then pass 1 swaps 2 forward to give [1,2,3].
        for (int index = 0; index < list.length - 1; index++) {
            int current = list[index];
            // 0 works as "nothing found" because the inner loop starts at index + 1, which is at
            // least 1, so a real find is never index 0.
            int selectedIndex = 0;

            for (int i = index + 1; i <= list.length - 1; i++) {
                // The comparison is strict, so an equal value never replaces current and no swap
                // happens for ties.
                if ((asc ? current > list[i] : current < list[i])) {
                    current = list[i];
                    selectedIndex = i;
                }
            }
            if (selectedIndex != 0) {
                int temp = list[selectedIndex];
                list[selectedIndex] = list[index];
                list[index] = temp;
            }
        }
    }

    // 插入排序 n2
    public void insertionSort(int[] list, boolean asc) {
        // Saves list[index], then walks left shifting each neighbour that should come after it
        // (larger when asc, smaller otherwise) one slot right. It stops at the first neighbour in
        // order. For [2,3,1] ascending at index 2, current is 1, 3 moves to slot 2 and 2 to slot
        // 1, then 1 lands in slot 0.
        for (int index = 1; index < list.length; index++) {
            int current = list[index];
            int selectedIndex = -1;
            for (int i = index - 1; i >= 0; i--) {
                // Equal values give false and stop the walk, so equal elements keep their original
                // relative order.
                boolean isSwap = (asc ? current < list[i] : current > list[i]);
                if (!isSwap)
                    break;
                list[i + 1] = list[i];
                selectedIndex = i;
            }
            // selectedIndex is still -1 when nothing shifted, meaning current is already in place
            // and no write is needed.
            if (selectedIndex > -1)
                list[selectedIndex] = current;
        }
    }

    // 冒泡排序 n2
    public void bubbleSort(int[] list, boolean asc) {
        // Runs length - 1 full passes, each comparing every adjacent pair from the start and
        // swapping pairs that are out of order, so after pass k the last k + 1 slots hold their
        // final values. Every pass rescans the whole array, so the comparison count is always (n -
        // 1)², for example 16 for five elements.
        for (int i = 0; i < list.length - 1; i++)
            // 比较相邻的元素
            for (int j = 0; j < list.length - 1; j++) {
                // Strict comparison in both directions, so equal neighbours are never swapped.
                boolean isSwap = (asc ? list[j] > list[j + 1] : list[j] < list[j + 1]);
                if (isSwap) {
                    //交换两个元素
                    int temp = list[j];
                    list[j] = list[j + 1];
                    list[j + 1] = temp;
                }
            }
    }

    //快速排序
    public void quickSort(int[] numbers, int start, int end, boolean asc) {
        // Sorts numbers[start..end], both ends inclusive, in place; start and end must be valid
        // indexes, for example 0 and length - 1 for a whole array. numbers[start] is taken as the
        // pivot, leaving a hole at start that the partition loop keeps refilling from the other
        // end.
        int pivot, last, i, j;
        pivot = numbers[start];
        // Ascending keeps values above the pivot on the right and moves others left; the
        // descending branch mirrors this with reversed comparisons. Values equal to the pivot stop
        // both scans and are moved. For example [3,5,1,4,2] ascending with pivot 3 partitions to
        // [2,1,3,4,5] with the pivot at index 2.
        if (asc) {
            i = start;
            j = end;
            while (i < j) {
                while (numbers[j] > pivot && i < j)
                    j--;
                if (i < j) {
                    numbers[i] = numbers[j];
                    i++;
                }
                while (numbers[i] < pivot && i < j)
                    i++;
                if (i < j) {
                    numbers[j] = numbers[i];
                    j--;
                }
            }
        } else {
            i = start;
            j = end;
            while (i < j) {
                while (numbers[j] < pivot && i < j)
                    j--;
                if (i < j) {
                    numbers[i] = numbers[j];
                    i++;
                }
                while (numbers[i] > pivot && i < j)
                    i++;
                if (i < j) {
                    numbers[j] = numbers[i];
                    j--;
                }
            }
        }
        // i and j have met at the last hole, so writing the pivot here places every value of its
        // side to its left and the rest to its right.
        numbers[i] = pivot;
        // 递归调用
        last = i;
        // Each side is recursed into only if it has at least two elements. With splits as uneven
        // as an already sorted input gives, nesting grows to about one call per element.
        if (start < last - 1)
            quickSort(numbers, start, last - 1, asc);
        if (last + 1 < end)
            quickSort(numbers, last + 1, end, asc);
    }

    /**
     * Uses the same partition as quickSort over the whole array, but keeps pending ranges on a
     * Stack instead of recursing. Each range is pushed start then end and popped end then start,
     * so the push and pop orders must stay mirrored.
     */
    public void quickSortIterative(int array[], boolean asc) {
        if (array.length == 0)
            return;
        Stack<Integer> stack = new Stack<>();
        stack.push(0);
        stack.push(array.length - 1);
        while (!stack.isEmpty()) {
            // end comes off first because it was pushed last.
            int end = stack.pop();
            int start = stack.pop();
            int pivot, last, i, j;
            // The pivot is taken from the range just popped, and the partition below leaves it at
            // index i exactly as in quickSort.
            pivot = array[start];
            if (asc) {
                i = start;
                j = end;
                while (i < j) {
                    while (array[j] > pivot && i < j)
                        j--;
                    if (i < j) {
                        array[i] = array[j];
                        i++;
                    }
                    while (array[i] < pivot && i < j)
                        i++;
                    if (i < j) {
                        array[j] = array[i];
                        j--;
                    }
                }
            } else {
                i = start;
                j = end;
                while (i < j) {
                    while (array[j] < pivot && i < j)
                        j--;
                    if (i < j) {
                        array[i] = array[j];
                        i++;
                    }
                    while (array[i] > pivot && i < j)
                        i++;
                    if (i < j) {
                        array[j] = array[i];
                        j--;
                    }
                }
            }
            array[i] = pivot;
            last = i;
            // Like the recursive version, only sides with two or more elements are queued. The
            // left side is pushed first, so the right side is popped and partitioned first; that
            // order does not change the sorted result.
            if (start < last - 1) {
                stack.push(start);
                stack.push(last - 1);
            }
            if (end > last + 1) {
                stack.push(last + 1);
                stack.push(end);
            }
        }
    }

    /**
     * Writes an optional prefix, the elements with separator between them, and an optional suffix.
     * The prefix and suffix are left out when isBlank holds for them. afterFirst starts false and
     * becomes true after the first element, so the separator never comes before the first or after
     * the last element. For example join({1,2,3}, "[", "; ", "]") gives "[1; 2; 3]", and an empty
     * array gives "[]".
     */
    public String join(int[] i, String symb, String separator, String endSymb) {
        StringBuffer sb = new StringBuffer();
        if (isNotBlank(symb)) {
            sb.append(symb);
        }
        boolean afterFirst = false;
        for (int o : i) {
            if (afterFirst) {
                sb.append(separator);
            }
            sb.append(o);
            afterFirst = true;
        }
        if (isNotBlank(endSymb)) {
            sb.append(endSymb);
        }
        return sb.toString();
    }

    /**
     * Shortcut with no prefix or suffix: join({4,5}, "-") gives "4-5", and an empty array gives
     * "".
     */
    public String join(int[] i, String separator) {
        return join(i, null, separator, null);
    }

    /**
     * Uses comma plus space as the separator: {7,8,9} gives "7, 8, 9".
     */
    public String join(int[] i) {
        return join(i, null, ", ", null);
    }

    /**
     * Same layout as the int[] version. Each element goes through StringBuffer.append(Object),
     * which writes its toString() or the text null for a null element, so {"a", null} with ", "
     * gives "a, null".
     */
    public String join(Object[] i, String symb, String separator, String endSymb) {
        StringBuffer sb = new StringBuffer();
        if (isNotBlank(symb)) {
            sb.append(symb);
        }
        boolean afterFirst = false;
        for (Object o : i) {
            if (afterFirst) {
                sb.append(separator);
            }
            sb.append(o);
            afterFirst = true;
        }
        if (isNotBlank(endSymb)) {
            sb.append(endSymb);
        }
        return sb.toString();
    }

    /**
     * Shortcut with no prefix or suffix around the elements.
     */
    public String join(Object[] i, String separator) {
        return join(i, null, separator, null);
    }

    /**
     * Default comma-plus-space join with no prefix or suffix.
     */
    public String join(Object[] i) {
        return join(i, null, ", ", null);
    }

    public boolean isNotBlank(String str) {
        return !isBlank(str);
    }

    /**
     * null, the empty string and whitespace-only strings such as " \t " count as blank, because
     * trim removes characters up to and including the space character from both ends.
     */
    public boolean isBlank(String str) {
        return (str == null || "".equals(str.trim()));
    }
    /**
     * Non-static inner class, so an instance needs an enclosing MyWebView, as in view.new
     * FactorSearch1(); it keeps no fields, and each call recomputes everything.
     */
    public class FactorSearch1 {
        /**
         * For each number from 1000 to 9999, tries the orderings of its four digit positions as
         * two two-digit numbers n1 and n2 and prints the first match as a line such as 1260=21*60.
         * Each number prints at most one line, and numbers with no match print nothing.
         */
        public void printFactorizations(String[] args){

            int  result[] = new int[4];//记录4位数
            for(int i = 1000; i<10000; i++){
                result[0] = i / 1000; //1234/1000 = 1
                result[1] = i % 1000 / 100; //1234%1000 = 234 ==>/100 = 2;
                // result[2] is the tens digit and result[3] the ones digit; for 4070 the array
                // becomes {4,0,7,0}.
                result[2] = i % 100 / 10;
                result[3] = i % 10;

                //去除以00结尾的四位数
                if(result[2] == 0 && result[3] == 0)
                    continue;

                //查找因数2位数 2位数
                boolean isFine = false;
                // m picks the position of n1's leading digit; zero digits are skipped here, so n1
                // is always between 10 and 98.
                for (int m = 0; m < result.length; m++) {
                    if (result[m] == 0) {
                        continue;
                    } else if (isFine) {
                        break;
                    }
                    for (int m1 = 0; m1 < result.length; m1++) {
                        if (m == m1)
                            continue;
                        // m2 picks n2's leading digit from a position not used by m or m1, and
                        // zeros are skipped here too, so n2 is never a single-digit number.
                        for (int m2 = 0; m2 < result.length; m2++) {
                            if (m == m2 || m1 == m2) {
                                continue;
                            } else if (result[m2] == 0) {
                                continue;
                            }
                            // m3 ends up as the one remaining position. The second digits m1 and
                            // m3 may be zero, which allows factors like 60.
                            for (int m3 = 0; m3 < result.length; m3++) {
                                if (m == m3 || m1 == m3 || m2 == m3) {
                                    continue;
                                } else if (isFine) {
                                    break;
                                }
                                int n1 = result[m] * 10 + result[m1];
                                int n2 = result[m2] * 10 + result[m3];

                                // Trace for 1260 with digits {1,2,6,0}: the orderings starting at
                                // position 0 give 12*60, 16*20, 10*26 and 10*62, and none equals
                                // 1260. Then m=1, m1=0, m2=2, m3=3 gives 21*60 = 1260, which is
                                // printed.
                                if (i == n1 * n2) {
                                    if(isFine)
                                        break;
                                    //输出打印结果
                                    System.out.print(i +"=");
                                    System.out.println(n1 + "*" + n2);
                                    // Setting isFine ends the search for this number. This loop
                                    // breaks now, any later m3 loop breaks on its isFine check,
                                    // and the m loop breaks at its next nonzero digit. isFine is
                                    // declared inside the number loop, so it starts false again
                                    // for the next number.
                                    isFine = true;
                                    break;
                                }
                            }
                        }

                    }
                }
            }
        }
    }
    /**
     * Same digit-split search as FactorSearch1, also an inner class that needs an enclosing
     * MyWebView to be created.
     */
    public class FactorSearch2 {
        /**
         * Prints at most one factor pair per number, in the same search order as the other
         * FactorSearch classes.
         */
        public void printFactorizations(String[] args){

            int  result[] = new int[4];//记录4位数
            for(int i = 1000; i<10000; i++){
                result[0] = i / 1000; //1234/1000 = 1
                result[1] = i % 1000 / 100; //1234%1000 = 234 ==>/100 = 2;
                result[2] = i % 100 / 10;
                result[3] = i % 10;

                //去除以00结尾的四位数
                if(result[2] == 0 && result[3] == 0)
                    continue;

                //查找因数2位数 2位数
                boolean isFine = false;
                for (int m = 0; m < result.length; m++) {
                    if (result[m] == 0) {
                        continue;
                    } else if (isFine) {
                        break;
                    }
                    for (int m1 = 0; m1 < result.length; m1++) {
                        if (m == m1)
                            continue;
                        for (int m2 = 0; m2 < result.length; m2++) {
                            if (m == m2 || m1 == m2) {
                                continue;
                            } else if (result[m2] == 0) {
                                continue;
                            }
                            for (int m3 = 0; m3 < result.length; m3++) {
                                if (m == m3 || m1 == m3 || m2 == m3) {
                                    continue;
                                } else if (isFine) {
                                    break;
                                }
                                int n1 = result[m] * 10 + result[m1];
                                int n2 = result[m2] * 10 + result[m3];

                                // Trace for 1395 with digits {1,3,9,5}: n1 = 15 (positions 0 and
                                // 3) with n2 = 93 (positions 2 and 1) gives 1395, after six
                                // earlier orderings from position 0 miss. The output is
                                // 1395=15*93.
                                if (i == n1 * n2) {
                                    if(isFine)
                                        break;
                                    //输出打印结果
                                    System.out.print(i +"=");
                                    System.out.println(n1 + "*" + n2);
                                    isFine = true;
                                    break;
                                }
                            }
                        }

                    }
                }
            }
        }
    }
    /**
     * Inner class with no state; running printFactorizations twice prints the same lines again.
     */
    public class FactorSearch3 {
        public void printFactorizations(String[] args){

            int  result[] = new int[4];//记录4位数
            for(int i = 1000; i<10000; i++){
                // For 2187 the four digits come out as {2,1,8,7}.
                result[0] = i / 1000; //1234/1000 = 1
                result[1] = i % 1000 / 100; //1234%1000 = 234 ==>/100 = 2;
                result[2] = i % 100 / 10;
                result[3] = i % 10;

                //去除以00结尾的四位数
                if(result[2] == 0 && result[3] == 0)
                    continue;

                //查找因数2位数 2位数
                boolean isFine = false;
                for (int m = 0; m < result.length; m++) {
                    if (result[m] == 0) {
                        continue;
                    } else if (isFine) {
                        break;
                    }
                    for (int m1 = 0; m1 < result.length; m1++) {
                        if (m == m1)
                            continue;
                        for (int m2 = 0; m2 < result.length; m2++) {
                            if (m == m2 || m1 == m2) {
                                continue;
                            } else if (result[m2] == 0) {
                                continue;
                            }
                            for (int m3 = 0; m3 < result.length; m3++) {
                                if (m == m3 || m1 == m3 || m2 == m3) {
                                    continue;
                                } else if (isFine) {
                                    break;
                                }
                                int n1 = result[m] * 10 + result[m1];
                                int n2 = result[m2] * 10 + result[m3];

                                // For 2187 the search reaches n1 = 27 and n2 = 81 after 21 and 28
                                // fail as n1, so the output is 2187=27*81.
                                if (i == n1 * n2) {
                                    if(isFine)
                                        break;
                                    //输出打印结果
                                    System.out.print(i +"=");
                                    System.out.println(n1 + "*" + n2);
                                    isFine = true;
                                    break;
                                }
                            }
                        }

                    }
                }
            }
        }
    }
    /**
     * The same brute-force digit-split search, so its output matches FactorSearch1 line for line.
     */
    public class FactorSearch4 {
        public void printFactorizations(String[] args){

            int  result[] = new int[4];//记录4位数
            for(int i = 1000; i<10000; i++){
                result[0] = i / 1000; //1234/1000 = 1
                result[1] = i % 1000 / 100; //1234%1000 = 234 ==>/100 = 2;
                result[2] = i % 100 / 10;
                result[3] = i % 10;

                //去除以00结尾的四位数
                if(result[2] == 0 && result[3] == 0)
                    continue;

                //查找因数2位数 2位数
                boolean isFine = false;
                // Positions, not digit values, are permuted, so a digit that occurs twice can be
                // used twice, once from each position.
                for (int m = 0; m < result.length; m++) {
                    if (result[m] == 0) {
                        continue;
                    } else if (isFine) {
                        break;
                    }
                    for (int m1 = 0; m1 < result.length; m1++) {
                        if (m == m1)
                            continue;
                        for (int m2 = 0; m2 < result.length; m2++) {
                            if (m == m2 || m1 == m2) {
                                continue;
                            } else if (result[m2] == 0) {
                                continue;
                            }
                            for (int m3 = 0; m3 < result.length; m3++) {
                                if (m == m3 || m1 == m3 || m2 == m3) {
                                    continue;
                                } else if (isFine) {
                                    break;
                                }
                                int n1 = result[m] * 10 + result[m1];
                                int n2 = result[m2] * 10 + result[m3];

                                // For 1435 with digits {1,4,3,5}, no ordering with 1 as n1's
                                // leading digit matches. The first hit is 41*35, so that order is
                                // printed, not 35*41.
                                if (i == n1 * n2) {
                                    if(isFine)
                                        break;
                                    //输出打印结果
                                    System.out.print(i +"=");
                                    System.out.println(n1 + "*" + n2);
                                    isFine = true;
                                    break;
                                }
                            }
                        }

                    }
                }
            }
        }
    }
    /**
     * Inner class that needs an enclosing MyWebView instance; the search itself touches no view
     * state.
     */
    public class FactorSearch5 {
        public void printFactorizations(String[] args){

            int  result[] = new int[4];//记录4位数
            for(int i = 1000; i<10000; i++){
                result[0] = i / 1000; //1234/1000 = 1
                result[1] = i % 1000 / 100; //1234%1000 = 234 ==>/100 = 2;
                result[2] = i % 100 / 10;
                result[3] = i % 10;

                //去除以00结尾的四位数
                if(result[2] == 0 && result[3] == 0)
                    continue;

                //查找因数2位数 2位数
                boolean isFine = false;
                // When two positions hold the same digit, both can serve as the leading digit of
                // n1, so the same pair can be tried more than once.
                for (int m = 0; m < result.length; m++) {
                    if (result[m] == 0) {
                        continue;
                    } else if (isFine) {
                        break;
                    }
                    for (int m1 = 0; m1 < result.length; m1++) {
                        if (m == m1)
                            continue;
                        for (int m2 = 0; m2 < result.length; m2++) {
                            if (m == m2 || m1 == m2) {
                                continue;
                            } else if (result[m2] == 0) {
                                continue;
                            }
                            for (int m3 = 0; m3 < result.length; m3++) {
                                if (m == m3 || m1 == m3 || m2 == m3) {
                                    continue;
                                } else if (isFine) {
                                    break;
                                }
                                int n1 = result[m] * 10 + result[m1];
                                int n2 = result[m2] * 10 + result[m3];

                                // For 1111 every ordering gives 11*11 = 121, so nothing is printed
                                // for that number.
                                if (i == n1 * n2) {
                                    if(isFine)
                                        break;
                                    //输出打印结果
                                    System.out.print(i +"=");
                                    System.out.println(n1 + "*" + n2);
                                    isFine = true;
                                    break;
                                }
                            }
                        }

                    }
                }
            }
        }
    }
    /**
     * Repeats the search of FactorSearch1 over the same range, 1000 to 9999.
     */
    public class FactorSearch6 {
        public void printFactorizations(String[] args){

            int  result[] = new int[4];//记录4位数
            for(int i = 1000; i<10000; i++){
                // From 1000 to 1999 result[0] is always 1, and that 1 can lead n1, lead n2, or
                // serve as either second digit.
                result[0] = i / 1000; //1234/1000 = 1
                result[1] = i % 1000 / 100; //1234%1000 = 234 ==>/100 = 2;
                result[2] = i % 100 / 10;
                result[3] = i % 10;

                //去除以00结尾的四位数
                if(result[2] == 0 && result[3] == 0)
                    continue;

                //查找因数2位数 2位数
                boolean isFine = false;
                for (int m = 0; m < result.length; m++) {
                    if (result[m] == 0) {
                        continue;
                    } else if (isFine) {
                        break;
                    }
                    for (int m1 = 0; m1 < result.length; m1++) {
                        if (m == m1)
                            continue;
                        for (int m2 = 0; m2 < result.length; m2++) {
                            if (m == m2 || m1 == m2) {
                                continue;
                            } else if (result[m2] == 0) {
                                continue;
                            }
                            for (int m3 = 0; m3 < result.length; m3++) {
                                if (m == m3 || m1 == m3 || m2 == m3) {
                                    continue;
                                } else if (isFine) {
                                    break;
                                }
                                int n1 = result[m] * 10 + result[m1];
                                int n2 = result[m2] * 10 + result[m3];

                                // The first ordering that matches decides the printed order of the
                                // pair. The reverse pair, for example 60*21 for 1260, is never
                                // printed because isFine stops the search first.
                                if (i == n1 * n2) {
                                    if(isFine)
                                        break;
                                    //输出打印结果
                                    System.out.print(i +"=");
                                    System.out.println(n1 + "*" + n2);
                                    isFine = true;
                                    break;
                                }
                            }
                        }

                    }
                }
            }
        }
    }
    /**
     * Stateless inner class; each call walks all 9000 numbers and writes only to System.out.
     */
    public class FactorSearch7 {
        public void printFactorizations(String[] args){

            int  result[] = new int[4];//记录4位数
            for(int i = 1000; i<10000; i++){
                result[0] = i / 1000; //1234/1000 = 1
                result[1] = i % 1000 / 100; //1234%1000 = 234 ==>/100 = 2;
                result[2] = i % 100 / 10;
                result[3] = i % 10;

                //去除以00结尾的四位数
                if(result[2] == 0 && result[3] == 0)
                    continue;

                //查找因数2位数 2位数
                boolean isFine = false;
                // The m loop checks for a zero digit before isFine, so a zero position is skipped
                // even after a match; this changes nothing, because the inner loops would do no
                // work anyway.
                for (int m = 0; m < result.length; m++) {
                    if (result[m] == 0) {
                        continue;
                    } else if (isFine) {
                        break;
                    }
                    for (int m1 = 0; m1 < result.length; m1++) {
                        if (m == m1)
                            continue;
                        for (int m2 = 0; m2 < result.length; m2++) {
                            if (m == m2 || m1 == m2) {
                                continue;
                            } else if (result[m2] == 0) {
                                continue;
                            }
                            for (int m3 = 0; m3 < result.length; m3++) {
                                if (m == m3 || m1 == m3 || m2 == m3) {
                                    continue;
                                } else if (isFine) {
                                    break;
                                }
                                int n1 = result[m] * 10 + result[m1];
                                int n2 = result[m2] * 10 + result[m3];

                                // Both factors are at least 10, so only products from 100 upward
                                // can match; since i starts at 1000, every possible hit is a
                                // four-digit number.
                                if (i == n1 * n2) {
                                    if(isFine)
                                        break;
                                    //输出打印结果
                                    System.out.print(i +"=");
                                    System.out.println(n1 + "*" + n2);
                                    isFine = true;
                                    break;
                                }
                            }
                        }

                    }
                }
            }
        }
    }
    /**
     * Same search again; creating it still needs view.new FactorSearch8() on a MyWebView.
     */
    public class FactorSearch8 {
        public void printFactorizations(String[] args){

            int  result[] = new int[4];//记录4位数
            for(int i = 1000; i<10000; i++){
                result[0] = i / 1000; //1234/1000 = 1
                result[1] = i % 1000 / 100; //1234%1000 = 234 ==>/100 = 2;
                result[2] = i % 100 / 10;
                result[3] = i % 10;

                //去除以00结尾的四位数
                if(result[2] == 0 && result[3] == 0)
                    continue;

                //查找因数2位数 2位数
                boolean isFine = false;
                // The four nested loops over four positions, with the repeat checks, give at most
                // 24 orderings per number before the zero filters.
                for (int m = 0; m < result.length; m++) {
                    if (result[m] == 0) {
                        continue;
                    } else if (isFine) {
                        break;
                    }
                    for (int m1 = 0; m1 < result.length; m1++) {
                        if (m == m1)
                            continue;
                        for (int m2 = 0; m2 < result.length; m2++) {
                            if (m == m2 || m1 == m2) {
                                continue;
                            } else if (result[m2] == 0) {
                                continue;
                            }
                            for (int m3 = 0; m3 < result.length; m3++) {
                                if (m == m3 || m1 == m3 || m2 == m3) {
                                    continue;
                                } else if (isFine) {
                                    break;
                                }
                                int n1 = result[m] * 10 + result[m1];
                                int n2 = result[m2] * 10 + result[m3];

                                // For 6880 with digits {6,8,8,0}, the tries with 6 leading n1 give
                                // 5440 or 5280. Then 86*80 matches and prints as 6880=86*80, the 8
                                // from position 1 leading n1 and the 8 from position 2 leading n2.
                                if (i == n1 * n2) {
                                    if(isFine)
                                        break;
                                    //输出打印结果
                                    System.out.print(i +"=");
                                    System.out.println(n1 + "*" + n2);
                                    isFine = true;
                                    break;
                                }
                            }
                        }

                    }
                }
            }
        }
    }
    /**
     * Identical digit-split search; the output order follows i from 1000 upward.
     */
    public class FactorSearch9 {
        public void printFactorizations(String[] args){

            int  result[] = new int[4];//记录4位数
            for(int i = 1000; i<10000; i++){
                result[0] = i / 1000; //1234/1000 = 1
                result[1] = i % 1000 / 100; //1234%1000 = 234 ==>/100 = 2;
                result[2] = i % 100 / 10;
                // result is reused for every number; all four slots are overwritten before the
                // search, so no digit carries over from the previous number.
                result[3] = i % 10;

                //去除以00结尾的四位数
                if(result[2] == 0 && result[3] == 0)
                    continue;

                //查找因数2位数 2位数
                boolean isFine = false;
                for (int m = 0; m < result.length; m++) {
                    if (result[m] == 0) {
                        continue;
                    } else if (isFine) {
                        break;
                    }
                    for (int m1 = 0; m1 < result.length; m1++) {
                        if (m == m1)
                            continue;
                        for (int m2 = 0; m2 < result.length; m2++) {
                            if (m == m2 || m1 == m2) {
                                continue;
                            } else if (result[m2] == 0) {
                                continue;
                            }
                            for (int m3 = 0; m3 < result.length; m3++) {
                                if (m == m3 || m1 == m3 || m2 == m3) {
                                    continue;
                                } else if (isFine) {
                                    break;
                                }
                                int n1 = result[m] * 10 + result[m1];
                                int n2 = result[m2] * 10 + result[m3];

                                if (i == n1 * n2) {
                                    if(isFine)
                                        break;
                                    //输出打印结果
                                    System.out.print(i +"=");
                                    // print writes the number and the equals sign, and println
                                    // finishes the line with the pair, so each match is a single
                                    // output line.
                                    System.out.println(n1 + "*" + n2);
                                    isFine = true;
                                    break;
                                }
                            }
                        }

                    }
                }
            }
        }
    }
    /**
     * The same search as the other FactorSearch classes; no field or argument changes its
     * behaviour.
     */
    public class FactorSearch10 {
        public void printFactorizations(String[] args){

            int  result[] = new int[4];//记录4位数
            for(int i = 1000; i<10000; i++){
                result[0] = i / 1000; //1234/1000 = 1
                result[1] = i % 1000 / 100; //1234%1000 = 234 ==>/100 = 2;
                result[2] = i % 100 / 10;
                result[3] = i % 10;

                //去除以00结尾的四位数
                if(result[2] == 0 && result[3] == 0)
                    continue;

                //查找因数2位数 2位数
                boolean isFine = false;
                // A number like 1030 has zeros at positions 1 and 3, so only positions 0 and 2 can
                // supply leading digits.
                for (int m = 0; m < result.length; m++) {
                    if (result[m] == 0) {
                        continue;
                    } else if (isFine) {
                        break;
                    }
                    for (int m1 = 0; m1 < result.length; m1++) {
                        if (m == m1)
                            continue;
                        for (int m2 = 0; m2 < result.length; m2++) {
                            if (m == m2 || m1 == m2) {
                                continue;
                            } else if (result[m2] == 0) {
                                continue;
                            }
                            for (int m3 = 0; m3 < result.length; m3++) {
                                if (m == m3 || m1 == m3 || m2 == m3) {
                                    continue;
                                } else if (isFine) {
                                    break;
                                }
                                int n1 = result[m] * 10 + result[m1];
                                int n2 = result[m2] * 10 + result[m3];

                                // n1 and n2 are both at most 98, so their product is at most 9604
                                // and fits easily in an int.
                                if (i == n1 * n2) {
                                    if(isFine)
                                        break;
                                    //输出打印结果
                                    System.out.print(i +"=");
                                    System.out.println(n1 + "*" + n2);
                                    isFine = true;
                                    break;
                                }
                            }
                        }

                    }
                }
            }
        }
    }
    /**
     * Stateless inner class tied to an enclosing MyWebView; it repeats the digit-split search
     * unchanged.
     */
    public class FactorSearch11 {
        public void printFactorizations(String[] args){

            int  result[] = new int[4];//记录4位数
            for(int i = 1000; i<10000; i++){
                result[0] = i / 1000; //1234/1000 = 1
                result[1] = i % 1000 / 100; //1234%1000 = 234 ==>/100 = 2;
                result[2] = i % 100 / 10;
                // result[3] is the ones digit; a number ending in 00 is skipped before the search,
                // so 1500 is never examined.
                result[3] = i % 10;

                //去除以00结尾的四位数
                if(result[2] == 0 && result[3] == 0)
                    continue;

                //查找因数2位数 2位数
                boolean isFine = false;
                for (int m = 0; m < result.length; m++) {
                    if (result[m] == 0) {
                        continue;
                    } else if (isFine) {
                        break;
                    }
                    for (int m1 = 0; m1 < result.length; m1++) {
                        if (m == m1)
                            continue;
                        for (int m2 = 0; m2 < result.length; m2++) {
                            if (m == m2 || m1 == m2) {
                                continue;
                            } else if (result[m2] == 0) {
                                continue;
                            }
                            for (int m3 = 0; m3 < result.length; m3++) {
                                if (m == m3 || m1 == m3 || m2 == m3) {
                                    continue;
                                } else if (isFine) {
                                    break;
                                }
                                int n1 = result[m] * 10 + result[m1];
                                int n2 = result[m2] * 10 + result[m3];

                                // Before any hit, the isFine check inside this loop is false, so
                                // every remaining position is tried.
                                if (i == n1 * n2) {
                                    if(isFine)
                                        break;
                                    //输出打印结果
                                    System.out.print(i +"=");
                                    System.out.println(n1 + "*" + n2);
                                    isFine = true;
                                    break;
                                }
                            }
                        }

                    }
                }
            }
        }
    }
    /**
     * Same brute-force search; calling it prints the full list of matches to standard output.
     */
    public class FactorSearch12 {
        public void printFactorizations(String[] args){

            int  result[] = new int[4];//记录4位数
            for(int i = 1000; i<10000; i++){
                result[0] = i / 1000; //1234/1000 = 1
                result[1] = i % 1000 / 100; //1234%1000 = 234 ==>/100 = 2;
                result[2] = i % 100 / 10;
                result[3] = i % 10;

                //去除以00结尾的四位数
                if(result[2] == 0 && result[3] == 0)
                    continue;

                //查找因数2位数 2位数
                boolean isFine = false;
                // m runs over all four positions, so the thousands digit is not forced to lead n1;
                // 41*35 for 1435 starts with the second digit.
                for (int m = 0; m < result.length; m++) {
                    if (result[m] == 0) {
                        continue;
                    } else if (isFine) {
                        break;
                    }
                    for (int m1 = 0; m1 < result.length; m1++) {
                        if (m == m1)
                            continue;
                        for (int m2 = 0; m2 < result.length; m2++) {
                            if (m == m2 || m1 == m2) {
                                continue;
                            } else if (result[m2] == 0) {
                                continue;
                            }
                            for (int m3 = 0; m3 < result.length; m3++) {
                                if (m == m3 || m1 == m3 || m2 == m3) {
                                    continue;
                                } else if (isFine) {
                                    break;
                                }
                                int n1 = result[m] * 10 + result[m1];
                                int n2 = result[m2] * 10 + result[m3];

                                // The check against i is the only success test; near misses are
                                // not recorded.
                                if (i == n1 * n2) {
                                    if(isFine)
                                        break;
                                    //输出打印结果
                                    System.out.print(i +"=");
                                    System.out.println(n1 + "*" + n2);
                                    isFine = true;
                                    break;
                                }
                            }
                        }

                    }
                }
            }
        }
    }
    /**
     * Another copy of the same search, with the same output.
     */
    public class FactorSearch13 {
        public void printFactorizations(String[] args){

            int  result[] = new int[4];//记录4位数
            for(int i = 1000; i<10000; i++){
                result[0] = i / 1000; //1234/1000 = 1
                result[1] = i % 1000 / 100; //1234%1000 = 234 ==>/100 = 2;
                result[2] = i % 100 / 10;
                result[3] = i % 10;

                //去除以00结尾的四位数
                if(result[2] == 0 && result[3] == 0)
                    continue;

                //查找因数2位数 2位数
                boolean isFine = false;
                // Because leading digits must be nonzero, a number like 1005 can only pair the 1
                // and the 5 as leading digits.
                for (int m = 0; m < result.length; m++) {
                    if (result[m] == 0) {
                        continue;
                    } else if (isFine) {
                        break;
                    }
                    for (int m1 = 0; m1 < result.length; m1++) {
                        if (m == m1)
                            continue;
                        for (int m2 = 0; m2 < result.length; m2++) {
                            if (m == m2 || m1 == m2) {
                                continue;
                            } else if (result[m2] == 0) {
                                continue;
                            }
                            for (int m3 = 0; m3 < result.length; m3++) {
                                if (m == m3 || m1 == m3 || m2 == m3) {
                                    continue;
                                } else if (isFine) {
                                    break;
                                }
                                int n1 = result[m] * 10 + result[m1];
                                int n2 = result[m2] * 10 + result[m3];

                                // At most one line is printed per number, so a number with several
                                // valid splits still shows only the first one found.
                                if (i == n1 * n2) {
                                    if(isFine)
                                        break;
                                    //输出打印结果
                                    System.out.print(i +"=");
                                    System.out.println(n1 + "*" + n2);
                                    isFine = true;
                                    break;
                                }
                            }
                        }

                    }
                }
            }
        }
    }
    /**
     * Stateless inner class running the identical search; it needs an enclosing MyWebView to be
     * created.
     */
    public class FactorSearch14 {
        public void printFactorizations(String[] args){

            int  result[] = new int[4];//记录4位数
            for(int i = 1000; i<10000; i++){
                result[0] = i / 1000; //1234/1000 = 1
                result[1] = i % 1000 / 100; //1234%1000 = 234 ==>/100 = 2;
                result[2] = i % 100 / 10;
                result[3] = i % 10;

                //去除以00结尾的四位数
                if(result[2] == 0 && result[3] == 0)
                    continue;

                //查找因数2位数 2位数
                boolean isFine = false;
                // Orderings are tried with m as the outermost choice, so a split whose n1 starts
                // at an earlier position is found before one starting later.
                for (int m = 0; m < result.length; m++) {
                    if (result[m] == 0) {
                        continue;
                    } else if (isFine) {
                        break;
                    }
                    for (int m1 = 0; m1 < result.length; m1++) {
                        if (m == m1)
                            continue;
                        for (int m2 = 0; m2 < result.length; m2++) {
                            if (m == m2 || m1 == m2) {
                                continue;
                            } else if (result[m2] == 0) {
                                continue;
                            }
                            for (int m3 = 0; m3 < result.length; m3++) {
                                if (m == m3 || m1 == m3 || m2 == m3) {
                                    continue;
                                } else if (isFine) {
                                    break;
                                }
                                int n1 = result[m] * 10 + result[m1];
                                int n2 = result[m2] * 10 + result[m3];

                                // A match from any ordering is printed as i=n1*n2 using the digits
                                // in the positions chosen by m, m1, m2 and m3.
                                if (i == n1 * n2) {
                                    if(isFine)
                                        break;
                                    //输出打印结果
                                    System.out.print(i +"=");
                                    System.out.println(n1 + "*" + n2);
                                    isFine = true;
                                    break;
                                }
                            }
                        }

                    }
                }
            }
        }
    }
    /**
     * The last copy of the search; its output is the same as FactorSearch1.
     */
    public class FactorSearch15 {
        public void printFactorizations(String[] args){

            int  result[] = new int[4];//记录4位数
            for(int i = 1000; i<10000; i++){
                result[0] = i / 1000; //1234/1000 = 1
                result[1] = i % 1000 / 100; //1234%1000 = 234 ==>/100 = 2;
                result[2] = i % 100 / 10;
                result[3] = i % 10;

                //去除以00结尾的四位数
                if(result[2] == 0 && result[3] == 0)
                    continue;

                //查找因数2位数 2位数
                boolean isFine = false;
                // For each number, the search stops early only through isFine; numbers with no
                // matching split try every allowed ordering.
                for (int m = 0; m < result.length; m++) {
                    if (result[m] == 0) {
                        continue;
                    } else if (isFine) {
                        break;
                    }
                    for (int m1 = 0; m1 < result.length; m1++) {
                        if (m == m1)
                            continue;
                        for (int m2 = 0; m2 < result.length; m2++) {
                            if (m == m2 || m1 == m2) {
                                continue;
                            } else if (result[m2] == 0) {
                                continue;
                            }
                            for (int m3 = 0; m3 < result.length; m3++) {
                                if (m == m3 || m1 == m3 || m2 == m3) {
                                    continue;
                                } else if (isFine) {
                                    break;
                                }
                                int n1 = result[m] * 10 + result[m1];
                                int n2 = result[m2] * 10 + result[m3];

                                // For 1260 this prints 1260=21*60, as in the trace given for
                                // FactorSearch1.
                                if (i == n1 * n2) {
                                    if(isFine)
                                        break;
                                    //输出打印结果
                                    System.out.print(i +"=");
                                    System.out.println(n1 + "*" + n2);
                                    isFine = true;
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

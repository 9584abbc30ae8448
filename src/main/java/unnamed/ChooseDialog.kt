/*
 * Builds a choice dialog with two or three text buttons, whose labels and left icons depend on a
 * numeric type, and lets the caller attach a click action to each button. Construction runs in a
 * fixed order: the untitled window is requested, the layout is inflated, the views are looked up
 * and the third button is shown or removed, and then the texts and icons are applied for the type.
 * Callers then register actions through the onClick methods, and each call replaces that button's
 * earlier listener. The close image always dismisses the dialog. The nested classes each repeat
 * the same Fibonacci and running-sum helpers.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import com.melvalia.fake.call.R

class ChooseDialog(context: Context, showThird: Boolean, type: Int) : Dialog(context) {
    /**
     * Each dialog keeps its own views, so handlers bound through one dialog never reach another.
     * They are declared before init, which fills them.
     */
    private var mTvAdd: TextView? = null
    private var mTvRemove: TextView? = null
    private var mImgClose: ImageView? = null
    private var mTV3: TextView? = null

    init {
        // 1. 设置无标题和对话框样式
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_choose)

        // 2. 初始化视图控件
        initView(showThird)

        // 3. 根据类型设置文本和图标
        initData(type)
    }

    /**
     * showThird decides whether the third button takes layout space at all: GONE removes it rather
     * than just hiding it.
     */
    private fun initView(showThird: Boolean) {
        mTvAdd = findViewById(R.id.tv_add)
        mTvRemove = findViewById(R.id.tv_remove)
        mImgClose = findViewById(R.id.tv_close)
        mTV3 = findViewById(R.id.tv_3)

        // 控制第三个按钮的可见性
        mTV3?.visibility = if (showThird) View.VISIBLE else View.GONE

        // 设置关闭按钮点击事件
        mImgClose?.setOnClickListener { dismiss() }
    }

    private fun initData(type: Int) {
        // 预加载所有图标
        val addIcon = context.resources.getDrawable(R.drawable.ic_add).apply {
            // setCompoundDrawables uses these bounds as given, so each icon starts 60 pixels right
            // of its slot's left edge; for a 48-pixel-wide icon the bounds run from 60 to 108
            // across and from 0 to its height down.
            setBounds(60, 0, 60 + minimumWidth, minimumHeight)
        }
        val removeIcon = context.resources.getDrawable(R.drawable.ic_remove).apply {
            setBounds(60, 0, 60 + minimumWidth, minimumHeight)
        }
        val ringtoneIcon = context.resources.getDrawable(R.drawable.select_ringtone).apply {
            // The ringtone icons are shifted 45 pixels instead of 60.
            setBounds(45, 0, 45 + minimumWidth, minimumHeight)
        }
        val defaultRingtoneIcon = context.resources.getDrawable(R.drawable.default_ringtone).apply {
            setBounds(45, 0, 45 + minimumWidth, minimumHeight)
        }

        // Any type other than 1, 2 or 3 matches no branch, so the layout's own texts and icons
        // stay, although all four drawables have already been loaded.
        when (type) {
            1 -> { // 添加/删除照片
                mTvAdd?.apply {
                    // The label qualifies context with this@ChooseDialog because a plain context
                    // inside apply would resolve to the TextView's own.
                    text = this@ChooseDialog.context.getString(R.string.addpic)
                    setCompoundDrawables(addIcon, null, null, null)
                }
                mTvRemove?.apply {
                    text = this@ChooseDialog.context.getString(R.string.removepic)
                    setCompoundDrawables(removeIcon, null, null, null)
                }
            }

            2 -> { // 添加铃声/设置默认铃声
                mTvAdd?.apply {
                    text = this@ChooseDialog.context.getString(R.string.selectring)
                    setCompoundDrawables(ringtoneIcon, null, null, null)
                }
                mTvRemove?.apply {
                    text = this@ChooseDialog.context.getString(R.string.setde)
                    setCompoundDrawables(defaultRingtoneIcon, null, null, null)
                }
            }

            3 -> { // 添加/删除音频
                mTvAdd?.apply {
                    text = this@ChooseDialog.context.getString(R.string.addVioce)
                    setCompoundDrawables(addIcon, null, null, null)
                }
                mTvRemove?.apply {
                    text = this@ChooseDialog.context.getString(R.string.remocevioce)
                    setCompoundDrawables(removeIcon, null, null, null)
                }
                // Only type 3 relabels the third button; its visibility is still decided by
                // showThird, so type 3 with showThird false sets text on a hidden view.
                mTV3?.apply {
                    text = this@ChooseDialog.context.getString(R.string.voicerece)
                }
            }
        }
    }

    /**
     * Returning true without calling super skips Dialog's default handling, which cancels a
     * cancelable dialog when it is touched outside, and consumes every touch event that reaches
     * the dialog.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // 消费所有触摸事件
        return true
    }

    /**
     * The views are looked up in init, so the listener attaches to this dialog's own button.
     */
    fun onClickAdd(block: () -> Unit) {
        // The try covers only the registration of the listener; an exception thrown by block
        // happens later, at click time, and is not caught here.
        try {
            // 使用 SAM 转换（自动将 Lambda 转换为 Java 接口实例）
            mTvAdd?.setOnClickListener {
                block()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * This works the same way as onClickAdd, but for the second button.
     */
    fun onClickRemove(block: () -> Unit) {
        try {
            // 使用 SAM 转换（自动将 Lambda 转换为 Java 接口实例）
            mTvRemove?.setOnClickListener {
                block()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * The listener is registered even when showThird removed the third button, but a GONE view
     * receives no clicks, so block then never runs.
     */
    fun onClick3(block: () -> Unit) {
        try {
            // 使用 SAM 转换（自动将 Lambda 转换为 Java 接口实例）
            mTV3?.setOnClickListener {
                block()
            }
        } catch (e: Exception) {
        }
    }

    class myClass1 {
        /**
         * Recursive Fibonacci with feibo(1) = feibo(2) = 1, so feibo(5) = feibo(4) + feibo(3) = 3
         * + 2 = 5; the number of calls grows exponentially with n, and an n below 1 never reaches
         * a base case.
         */
        fun feibo(n: Int): Int {
            return if (n == 1 || n == 2) 1 else feibo(n - 1) + feibo(n - 2)
        }
        fun sum(n: Int): Int {
            // Adds n down to 1 by recursion, using one stack frame per step, so sum(4) = 4 + 3 + 2
            // + 1 = 10; an n below 1 never reaches the base case.
            return if (n == 1) 1 else n + sum(n - 1)
        }
        fun test1() {
        }
        fun test2() {
        }
        fun sum2(n: Int): Int {
            // The iterative form of sum needs no recursion depth; for an n of 0 or below the loop
            // is empty and 0 is returned, and from n = 65536 on the total exceeds Int.MAX_VALUE
            // and wraps around.
            var sum = 0
            for (i in n downTo 1) {
                sum += i
            }
            return sum
        }
        fun test3() {
        }
    }

    /**
     * This class has the same members and bodies as myClass1, so the same examples and input
     * limits apply.
     */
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
            var sum = 0
            for (i in n downTo 1) {
                sum += i
            }
            return sum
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
            var sum = 0
            for (i in n downTo 1) {
                sum += i
            }
            return sum
        }
        fun test3() {
        }
    }

    /**
     * The helpers match myClass1 here as well, so feibo(6) = feibo(5) + feibo(4) = 5 + 3 = 8.
     */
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
            var sum = 0
            for (i in n downTo 1) {
                sum += i
            }
            return sum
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
            var sum = 0
            for (i in n downTo 1) {
                sum += i
            }
            return sum
        }
        fun test3() {
        }
    }

    /**
     * The same helpers again; sum2(5) loops i = 5, 4, 3, 2, 1 and returns 15.
     */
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
            var sum = 0
            for (i in n downTo 1) {
                sum += i
            }
            return sum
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
            var sum = 0
            for (i in n downTo 1) {
                sum += i
            }
            return sum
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
            var sum = 0
            for (i in n downTo 1) {
                sum += i
            }
            return sum
        }
        fun test3() {
        }
    }

    /**
     * Like myClass1 through myClass8, this class repeats the same helpers, so sum(3) and sum2(3)
     * both return 3 + 2 + 1 = 6.
     */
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
            var sum = 0
            for (i in n downTo 1) {
                sum += i
            }
            return sum
        }
        fun test3() {
        }
    }
}

/*
 * Shows a registered SimPleDialog up to three times during one CountDownTimer run, comparing the
 * whole seconds left at each one-second tick with precomputed stage times. Callers register the
 * dialog with setSimPleDialog, may set the total length with setDelayTime, then call one of the
 * start methods. Each start refuses to run while the shared show count from DialogShareUtils is
 * above 3, while a timer exists, or when no dialog is set. The count is checked again on every
 * tick, so increments from dialogShow and from makeDialogUnShow stop further shows. release, also
 * run when the timer finishes, clears both dialog and timer, so the dialog must be set again
 * before the next start.
 */
package com.torriria.you.dialogutils;

import android.os.CountDownTimer;
import android.util.Log;

import com.torriria.you.dialogutils.utils.DialogShareUtils;

public class SimleDialogSchedule {
    private static final String TAG = "SimleDialogSchedule";

    private static SimleDialogSchedule instance = new SimleDialogSchedule();
    private SimPleDialog simPleDialog;
    /**
     * Total countdown length in milliseconds; zero or less means the 10-minute default chosen in
     * start.
     */
    private int allTime;

    private SimleDialogSchedule() {
    }

    public static synchronized SimleDialogSchedule getInstance() {
        if (instance == null) {
            instance = new SimleDialogSchedule();
            return instance;
        }
        return instance;
    }

    public void setSimPleDialog(SimPleDialog dialog) {
        this.simPleDialog = dialog;
    }

    /**
     * Seconds become milliseconds, for example 600 gives 600000.
     */
    public void setDelayTime(int timeSec) {
        this.allTime = timeSec * 1000;
    }


    /**
     * 倒计时内共计弹窗3次，默认总时长 10min
     */
    private CountDownTimer mDialogTimer;

    public void start() {
        //如果弹窗次数超限 则不执行
        if (DialogShareUtils.getDialogShowCount() > 3) {
            Log.e(TAG, "init: CountDownTimer not runing because Time count out >3 ");
            return;
        }
        //如果需要重新执行 先释放之前的
        if (mDialogTimer != null) {
            Log.e(TAG, "init: CountDownTimer running can't init again or try release ");
            return;
        }
        if (simPleDialog == null) {
            Log.e(TAG, "init: SimPleDialog not null");
            return;
        }
        // With the 600000 ms default, the stages fall at (600000 - 200000) / 1000 = 400 s and
        // (600000 - 400000) / 1000 = 200 s remaining, and the third at 0 s.
        allTime = allTime > 0 ? allTime : 10 * 60 * 1000;
        final long firstStageShowTime = (allTime - (allTime / 3))/1000;
        final long secondStageShowTime = (allTime - (allTime / 3 * 2))/1000;

        mDialogTimer = new CountDownTimer(allTime, 1000L) {

            @Override
            public void onTick(long millSecond) {
                // Integer division truncates, for example 399990 ms left gives 399, so each stage
                // must equal the truncated value.
                long secondTime = millSecond / 1000L;
                Log.d(TAG, "onTick: " + secondTime);
                if (DialogShareUtils.getDialogShowCount() > 3) {
                    return;
                }
                // The else-if chain shows at most once per tick; dialogShow also does nothing
                // while the dialog is already showing.
                if (firstStageShowTime == secondTime) {
                    simPleDialog.dialogShow();
                    Log.d(TAG, "onTick: showFirst");
                } else if (secondStageShowTime == secondTime) {
                    simPleDialog.dialogShow();
                    Log.d(TAG, "onTick: showSecond");
                } else if (0L == secondTime) {
                    simPleDialog.dialogShow();
                    Log.d(TAG, "onTick: showThree");
                }
            }


            @Override
            public void onFinish() {
                // Finishing releases the schedule, so start runs again only after setSimPleDialog.
                SimleDialogSchedule.this.release();
            }
        };
        mDialogTimer.start();
    }

    public void start(int firstStarGap, int secondStarGap, int thirdStarGap) {
        //如果弹窗次数超限 则不执行
        if (DialogShareUtils.getDialogShowCount() > 3) {
            Log.e(TAG, "init: CountDownTimer not runing because Time count out >3 ");
            return;
        }
        //如果需要重新执行 先释放之前的
        if (mDialogTimer != null) {
            Log.e(TAG, "init: CountDownTimer running can't init again or try release ");
            return;
        }
        if (simPleDialog == null) {
            Log.e(TAG, "init: SimPleDialog not null");
            return;
        }

        // Equal gaps are only logged; equal stage times then match only the first branch, so that
        // second shows once.
        if (firstStarGap == secondStarGap || secondStarGap == thirdStarGap)
            Log.e(TAG, "init:unavailable params ,it's not must be equit");
        // Each gap is seconds counted from the start. With allTime 600000 and gaps 60/120/300,
        // shows fire at 540, 480 and 300 s remaining. When no delay was set, allTime defaults to
        // 10 minutes, as in start().
        allTime = allTime > 0 ? allTime : 10 * 60 * 1000;
        // A gap larger than the total length gives a negative stage time that no tick matches, so
        // that show never happens.
        final long firstStageShowTime = allTime/1000 - firstStarGap;
        final long secondStageShowTime = allTime/1000 - secondStarGap;
        final long thirdStageShowTime = allTime /1000- thirdStarGap;

        mDialogTimer = new CountDownTimer(allTime, 1000L) {
            @Override
            public void onTick(long millSecond) {
                long secondTime = millSecond / 1000;
                Log.d(TAG, "onTick: " + secondTime);
                if (DialogShareUtils.getDialogShowCount() > 3) {
                    return;
                }
                if (firstStageShowTime == secondTime) {
                    simPleDialog.dialogShow();
                    Log.d(TAG, "onTick: showFirst");
                } else if (secondStageShowTime == secondTime) {
                    simPleDialog.dialogShow();
                    Log.d(TAG, "onTick: showSecond");
                } else if (thirdStageShowTime == secondTime) {
                    simPleDialog.dialogShow();
                    Log.d(TAG, "onTick: showThree");
                }
            }


            @Override
            public void onFinish() {
                release();
            }
        };
        mDialogTimer.start();
    }
    /**
     * Drops the dialog reference without dismissing it and cancels the timer, which lets either
     * start method run again.
     */
    public void release() {
        if (simPleDialog != null) {
            simPleDialog = null;
        }
        if (mDialogTimer != null) {
            mDialogTimer.cancel();
            mDialogTimer = null;
        }
    }

}

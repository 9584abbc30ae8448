/*
 * Shows a star-rating dialog whose title, confirm text, colours, star drawables and locale are
 * stored through setters or the nested Builder, then applied to the inflated views in onCreate.
 * Star changes are remembered and passed on to DialogViewListener. The confirm button reports the
 * rating right away at five stars; below five it first swaps the stars for a text field, then
 * reports the typed comment on the next click. The cancel button consults DialogCancelListener
 * and, when that returns true, raises the shared show count by four through makeDialogUnShow.
 * dialogShow and the static counters share that count with SimleDialogSchedule through
 * DialogShareUtils.
 */
package com.torriria.you.dialogutils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torriria.you.dialogutils.utils.DialogShareUtils;
import com.torriria.you.dialogutils.utils.SimPleDialogLocaleUtils;
import com.willy.ratingbar.BaseRatingBar;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.Locale;

public class SimPleDialog extends Dialog {
    private static final String TAG = "SimPleDialog";
    private Context context;
    private DialogViewListener listener;

    private DialogCancelListener cancelListener;
    private String title;
    private String okBtn;
    private boolean isTouchOutSide;
    /**
     * Stays null until the first rating change; the confirm handler treats null as a five-star
     * rating.
     */
    private BaseRatingBar mBaseRatingBar;
    private int rb_bg = -1;
    private int rb_empty = -1;
    private Integer main_bg;

    private Integer titleColor;
    private Integer OkColor;
    /**
     * When left null, onCreate applies the locale returned by
     * SimPleDialogLocaleUtils.getUserLocale instead.
     */
    private Locale dialogLocale;


    public void setDialogLocale(Locale dialogLocale) {
        this.dialogLocale = dialogLocale;
    }

    /**
     * Read only once, in onCreate, so changing it after the views are built has no effect.
     */
    private boolean isTouchOutSide() {
        return isTouchOutSide;
    }

    public void setTouchOutSide(boolean touchOutSide) {
        isTouchOutSide = touchOutSide;
    }

    private Integer getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    private Integer getConfirmColor() {
        return OkColor;
    }

    public void setConfirmColor(int OkColor) {
        this.OkColor = OkColor;
    }


    private String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private String getConfirmText() {
        return okBtn;
    }

    public void setConfirmText(String okBtn) {
        this.okBtn = okBtn;
    }

    public void setCancelListener(DialogCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setRatingBarListener(DialogViewListener ratingBarListener) {
        this.listener = ratingBarListener;
    }

    /**
     * The public constructors leave every appearance field unset, so the layout's own text,
     * colours and drawables stay; each calls dialogShareInit like the Builder path.
     */
    public SimPleDialog(Context context) {
        super(context, R.style.actDialog);
        this.context = context;
        DialogShareUtils.dialogShareInit(context);
    }

    public SimPleDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        DialogShareUtils.dialogShareInit(context);
    }

    public SimPleDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        DialogShareUtils.dialogShareInit(context);
    }

    /**
     * Copies every Builder field and always uses the actDialog theme.
     */
    private SimPleDialog(Builder builder) {
        super(builder.context, R.style.actDialog);
        this.context = builder.context;
        this.listener = builder.listener;
        this.cancelListener = builder.cancelListener;
        this.title = builder.title;
        this.okBtn = builder.okBtn;
        this.isTouchOutSide = builder.isTouchOutSide;
        this.rb_bg = builder.rb_bg;
        this.rb_empty = builder.rb_empty;
        this.main_bg = builder.main_bg;
        this.titleColor = builder.titleColor;
        this.OkColor = builder.OkColor;
        this.dialogLocale = builder.dialogLocale;
        DialogShareUtils.dialogShareInit(context);
    }

    /**
     * Holds the same settings with the same unset defaults; build copies them at that moment, so
     * later Builder calls do not change an already built dialog.
     */
    public static class Builder {
        private Context context;
        private DialogViewListener listener;
        private DialogCancelListener cancelListener;
        private String title;
        private String okBtn;
        private boolean isTouchOutSide;
        private int rb_bg = -1;
        private int rb_empty = -1;
        private Integer main_bg;
        private Integer titleColor;
        private Integer OkColor;
        private Locale dialogLocale;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder ratingListener(DialogViewListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setCancelListener(DialogCancelListener listener) {
            this.cancelListener = listener;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setConfirmText(String okBtn) {
            this.okBtn = okBtn;
            return this;
        }

        public Builder setDialogLocale(Locale dialogLocale) {
            this.dialogLocale = dialogLocale;
            return this;
        }

        public Builder setTouchOutSide(boolean touchOutSide) {
            isTouchOutSide = touchOutSide;
            return this;
        }

        public Builder setRatingBarSelectBg(int rb_bg) {
            this.rb_bg = rb_bg;
            return this;
        }

        public Builder setRatingBarEmptyBg(int rb_empty) {
            this.rb_empty = rb_empty;
            return this;
        }

        public Builder setDialogBg(int main_bg) {
            this.main_bg = main_bg;
            return this;
        }

        public Builder setTitleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public Builder setConfirmColor(int confirmColor) {
            this.OkColor = confirmColor;
            return this;
        }


        public SimPleDialog build() {
            return new SimPleDialog(this);
        }


    }

    /**
     * Every stored setting is applied here only, so setters called after this has run do not reach
     * the views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The user locale is read before either update, so a dialog without its own locale passes
        // that locale to updateLocale; both paths run before setContentView.
        Locale userLocale = SimPleDialogLocaleUtils.getUserLocale(context);
        if (dialogLocale != null) {
            SimPleDialogLocaleUtils.updateLocale(context, dialogLocale);
        } else {
            SimPleDialogLocaleUtils.updateLocale(context, userLocale);
        }
        setContentView(R.layout.ratingstar_layout);
        setCanceledOnTouchOutside(isTouchOutSide());
        RelativeLayout dialog_rl = findViewById(R.id.dialog_rl);
        // null stands for "not set" on every colour field and -1 on every drawable field; then the
        // theme or layout value is kept. Any colour, opaque white included, can be applied.
        if (main_bg != null) {
            dialog_rl.setBackgroundColor(main_bg);
        }
        ScaleRatingBar mScaleRatingBar = findViewById(R.id.simpleRatingBar);
        TextView ok_tv = findViewById(R.id.ok_tv);
        TextView title_tv = findViewById(R.id.title_tv);
        EditText input_edit = findViewById(R.id.star_edt);
        // dialogCancel runs on every click, whether or not a cancel listener exists or what it
        // returns; the returned flag only decides whether the show count is raised.
        findViewById(R.id.cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    boolean isClose = cancelListener.onDialogCancle();
                    //拒绝点击
                    if (isClose) {
                        makeDialogUnShow();
                    }
                    Log.d(TAG, "onClick: SimPleDialog Cancel");
                }
                dialogCancel();
            }
        });
        setTvTitle(title_tv);
        setTvConfirm(ok_tv);
        ratingBarSet(mScaleRatingBar);
        // The bar is kept in mBaseRatingBar so the confirm handler can read the latest rating.
        mScaleRatingBar.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser) {
                Log.d(TAG, "onRatingChange: " + rating);
                mBaseRatingBar = ratingBar;
                if (listener != null) {
                    listener.onStarChange(ratingBar, rating);
                }
            }
        });
        // Without a rating listener the click does nothing, and no branch dismisses the dialog, so
        // closing after confirm is left to the listener.
        ok_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Once the text field has been revealed, every further click reports the
                    // trimmed comment, with isEmpty true for blank or whitespace-only input.
                    if (input_edit.getVisibility() == View.VISIBLE) {
                        String comment = input_edit.getText().toString().trim();
                        listener.onEditTextInput(TextUtils.isEmpty(comment), comment);
                        return;
                    }
                    // Example: no star change yet reports 5.0; a change to 5 reports 5.0; a change
                    // to 3 hides the bar and shows the text field, and the next click goes to
                    // onEditTextInput.
                    if (mBaseRatingBar == null || mBaseRatingBar.getRating() == 5.0f) {
                        listener.onConfirmClick(mBaseRatingBar != null ? mBaseRatingBar.getRating() : 5.0f);
                    } else {
                        input_edit.setVisibility(View.VISIBLE);
                        mBaseRatingBar.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Each drawable is applied only when its value differs from -1, so the two can be set
     * independently.
     */
    private void ratingBarSet(ScaleRatingBar scaleRatingBar) {
        if (rb_empty != -1) {
            scaleRatingBar.setEmptyDrawableRes(rb_empty);
        }
        if (rb_bg != -1) {
            scaleRatingBar.setFilledDrawableRes(rb_bg);
        }
    }


    /**
     * A null or empty confirm text keeps the layout's text; the colour is applied only when one
     * was set.
     */
    private void setTvConfirm(TextView ok_tv) {
        if (!TextUtils.isEmpty(getConfirmText())) {
            ok_tv.setText(getConfirmText());
        }
        if (getConfirmColor() != null) {
            ok_tv.setTextColor(getConfirmColor());
        }
    }

    /**
     * Same rule as setTvConfirm: a null or empty title keeps the layout text.
     */
    private void setTvTitle(TextView title_tv) {
        if (!TextUtils.isEmpty(getTitle())) {
            title_tv.setText(getTitle());
        }
        if (getTitleColor() != null) {
            title_tv.setTextColor(getTitleColor());
        }
    }


    /**
     * The shared count rises only when the dialog actually appears; calling show() directly
     * bypasses the count.
     */
    public void dialogShow() {
        if (!isShowing()) {
            DialogShareUtils.addDialogShowCount();
            show();
        }
    }

    public void dialogCancel() {
        cancel();
    }

    public void setRatingBarSelectBg(int rb_bg) {
        this.rb_bg = rb_bg;
    }

    public void setRatingBarEmptyBg(int rb_empty) {
        this.rb_empty = rb_empty;
    }

    public void setDialogBg(int main_bg) {
        this.main_bg = main_bg;
    }


    /**
     * 已经所弹出的
     */
    public static int dialogShowCount() {
        return DialogShareUtils.getDialogShowCount();
    }

    /**
     * Adding four takes the count above 3 even from zero, which makes SimleDialogSchedule's start
     * methods and ticks skip any further shows.
     */
    public static void makeDialogUnShow() {
        for (int i = 0; i < 4; i++) {
            DialogShareUtils.addDialogShowCount();
        }
    }


    /**
     * Return true to also block later scheduled shows; the dialog is cancelled either way.
     */
    public interface DialogCancelListener {
        boolean onDialogCancle();
    }

    /**
     * onEditTextInput receives the trimmed comment together with whether it is empty.
     */
    public interface DialogViewListener {
        void onStarChange(BaseRatingBar ratingBar, float rating);

        void onConfirmClick(float rating);

        void onEditTextInput(boolean isEmpty, String emptyContent);
    }

}

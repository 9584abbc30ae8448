/*
 * Shows a dialog with a title image, a title text and a confirm button, each of which can be
 * restyled through setters or the nested Builder. Setters only store values in fields. onCreate
 * inflates the layout, and setRootView then applies each stored value to its view, so the stored
 * values are read when onCreate runs. A value of -1 or null means the layout's own look is kept. A
 * click on the confirm button is forwarded to the listener if one is set.
 */
package com.torriria.you.dialogutils.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torriria.you.dialogutils.R;

import java.util.Locale;

public class SubscriptionDialog extends Dialog {
    private ImageView imgTitle;
    private TextView tvOk;
    private Context context;
    private TextView title_tv;

    private SubscriptionListener listener;
    private boolean isTouchOutSide;

    /**
     * Null while unset, so the text keeps the layout's color; a boxed Integer lets any int,
     * including 0, count as a real color.
     */
    private Integer confirmTextColor;
    /**
     * -1 marks an unset size; confirmTvSet skips setTextSize while it stays -1.
     */
    private float confirmTextSize = -1;
    private Drawable confirmTextBg;
    private Integer confirmTextBgColor;

    private ImageView.ScaleType scaleType;
    /**
     * Drawable resource id for the title image; -1 leaves the layout's image in place.
     */
    private int titleBg = -1;

    /**
     * String resource id for the title text; -1 keeps the layout's text.
     */
    private int titleTv = -1;
    private float TitleTvSize = -1;
    private Integer TitleTvColor;

    public SubscriptionDialog(@NonNull Context context) {
        // Uses the library's actDialog theme, as the Builder path also does.
        super(context, R.style.actDialog);
        this.context = context;
    }

    public SubscriptionDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected SubscriptionDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    /**
     * Copies every Builder value straight into the fields, so the same -1 and null markers carry
     * over unchanged.
     */
    private SubscriptionDialog(Builder builder) {
        super(builder.context, R.style.actDialog);
        this.context = builder.context;
        this.isTouchOutSide = builder.isTouchOutSide;
        this.confirmTextColor = builder.confirmTextColor;
        this.confirmTextSize = builder.confirmTextSize;
        this.confirmTextBg = builder.confirmTextBg;
        this.confirmTextBgColor = builder.confirmTextBgColor;
        this.titleBg = builder.titleBg;
        this.scaleType = builder.scaleType;
        this.titleTv = builder.titleTv;
        this.TitleTvSize = builder.TitleTvSize;
        this.TitleTvColor = builder.TitleTvColor;
        this.listener = builder.listener;
    }

    private int getTitleTv() {
        return titleTv;
    }

    public void setTitleTv(int titleTv) {
        this.titleTv = titleTv;
    }

    private float getTitleTvSize() {
        return TitleTvSize;
    }

    public void setTitleTvSize(float titleTvSize) {
        TitleTvSize = titleTvSize;
    }

    private Integer getTitleTvColor() {
        return TitleTvColor;
    }

    /**
     * Boxes the int into the Integer field, so after any call, even with 0, titleTvSet applies the
     * color.
     */
    public void setTitleTvColor(int titleTvColor) {
        TitleTvColor = titleTvColor;
    }

    private ImageView.ScaleType getScaleType() {
        return scaleType;
    }

    private Drawable getConfirmTextBg() {
        return confirmTextBg;
    }

    private Integer getConfirmTextBgColor() {
        return confirmTextBgColor;
    }

    public void setConfirmTextBgColor(int confirmTextBgColor) {
        this.confirmTextBgColor = confirmTextBgColor;
    }

    public void setConfirmTextBg(Drawable confirmTextBg) {
        this.confirmTextBg = confirmTextBg;
    }

    public void setTitleScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    private Integer getConfirmTextColor() {
        return confirmTextColor;
    }

    public void setConfirmTextColor(int confirmTextColor) {
        this.confirmTextColor = confirmTextColor;
    }

    private float getConfirmTextSize() {
        return confirmTextSize;
    }

    public void setConfirmTextSize(float confirmTextSize) {
        this.confirmTextSize = confirmTextSize;
    }

    private int getTitleImgBg() {
        return titleBg;
    }

    public void setTitleImagBg(int titleBg) {
        this.titleBg = titleBg;
    }

    public void setListener(SubscriptionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The locale update runs before setContentView, so the layout is inflated after the
        // update.
        super.onCreate(savedInstanceState);
        //获取当前用户选定语言类型
        Locale locale = SimPleDialogLocaleUtils.getUserLocale(context);
        //更新当前语言设置
        SimPleDialogLocaleUtils.updateLocale(context,locale);
        setContentView(R.layout.subscription_layout);
        //控件初始化
        setRootView(findViewById(R.id.ln));
        //设置是否点击外部消失
        setCanceledOnTouchOutside(isTouchOutSide());
    }

    private void setRootView(View layout){
        // Replaces the stored context with the one the inflated layout carries.
        setContext(layout);
        imgTitle = layout.findViewById(R.id.top_img);
        tvOk = layout.findViewById(R.id.confirm_tv);
        title_tv = layout.findViewById(R.id.title_tv);
        // The three view lookups must come before this wiring and the style calls below, which use
        // those fields.
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so setListener still takes effect after the
                // dialog is shown; with no listener, a click does nothing.
                if(listener != null){
                    listener.onConfirmClick();
                }
            }
        });
        //titleImg设置
        imgTitleSet();
        //confirmBtn设置
        confirmTvSet();
        //titleTv设置
        titleTvSet();
    }

    /**
     * subTitleImg设置
     */
    private void imgTitleSet(){
        // Only a non-null scale type overrides the one from the layout.
        if(getScaleType() != null){
            imgTitle.setScaleType(getScaleType());
        }
        if(getTitleImgBg() != -1){
            imgTitle.setImageResource(getTitleImgBg());
        }
    }

    /**
     * subConfirmTv设置
     */
    private void confirmTvSet(){
        // Float compared with the -1 marker; TextView.setTextSize(float) uses sp, so 16f gives a
        // 16 sp label.
        if(getConfirmTextSize() != -1){
            tvOk.setTextSize(getConfirmTextSize());
        }
        if(getConfirmTextColor() != null){
            tvOk.setTextColor(getConfirmTextColor());
        }
        if(getConfirmTextBg() != null){
            tvOk.setBackground(getConfirmTextBg());
        }
        // The color is applied after the drawable, so when both are set the color decides the
        // final background.
        if(getConfirmTextBgColor() != null){
            tvOk.setBackgroundColor(getConfirmTextBgColor());
        }
    }

    /**
     * titleTv设置
     */
    private void titleTvSet(){
        if(getTitleTv() != -1){
            // The int goes to the resource overload of setText, so it must be a string resource
            // id, not a number to show.
            title_tv.setText(getTitleTv());
        }
        if(getTitleTvColor() != null){
            title_tv.setTextColor(getTitleTvColor());
        }
        if(getTitleTvSize() != -1){
            title_tv.setTextSize(getTitleTvSize());
        }
    }

    public boolean isTouchOutSide() {
        return isTouchOutSide;
    }

    public void setTouchOutSide(boolean touchOutSide) {
        isTouchOutSide = touchOutSide;
    }

    private void setContext(View layout) {
        if(context != null){
            this.context = null;
        }
        context = layout.getContext();
    }

    /**
     * 开启Dialog
     */
    public void showSubDialog(){
        // Showing only when not already visible makes repeated calls harmless.
        if(!isShowing()){
            show();
        }
    }

    /**
     * 关闭Dialog
     */
    public void cancelDialog(){
        // Cancelling notifies any cancel listener and then dismisses the dialog.
        this.cancel();
    }

    /**
     * 释放资源
     */
    public void release(){
        // Clears only the context reference; the views and listener stay referenced by the dialog.
        if(context != null){
            this.context = null;
        }
    }


    /**
     * Callback for the confirm button; no other view in the dialog reports to it.
     */
    public interface SubscriptionListener{
        void onConfirmClick();
    }

    /**
     * Subscription Dialog 构造类
     */
    public static class Builder{

        /**
         * Context handed to the dialog's super constructor, which makes it required before build.
         */
        private Context context;
        private boolean isTouchOutSide;
        private SubscriptionListener listener;

        /**
         * Builder fields mirror the dialog's fields with the same -1 and null markers, so any
         * option left unset keeps the layout default.
         */
        private Integer confirmTextColor;
        private float confirmTextSize = -1;
        private Drawable confirmTextBg;
        private Integer confirmTextBgColor;

        private ImageView.ScaleType scaleType;
        private int titleBg = -1;

        private int titleTv = -1;
        private float TitleTvSize = -1;
        private Integer TitleTvColor;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTouchOutSide(boolean isTouchOutSide) {
            this.isTouchOutSide = isTouchOutSide;
            return this;
        }

        public Builder setListener(SubscriptionListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setConfirmTextColor(int confirmTextColor) {
            this.confirmTextColor = confirmTextColor;
            return this;
        }

        public Builder setConfirmTextSize(float confirmTextSize) {
            this.confirmTextSize = confirmTextSize;
            return this;
        }

        public Builder setConfirmTextBg(Drawable confirmTextBg) {
            this.confirmTextBg = confirmTextBg;
            return this;
        }

        public Builder setConfirmTextBgColor(int confirmTextBgColor) {
            this.confirmTextBgColor = confirmTextBgColor;
            return this;
        }

        public Builder setTitleImagBg(int resId) {
            this.titleBg = resId;
            return this;
        }

        public Builder setTitleScaleType(ImageView.ScaleType scaleType) {
            this.scaleType = scaleType;
            return this;
        }

        public Builder setTitleTv(int resId) {
            this.titleTv = resId;
            return this;
        }

        /**
         * Takes an int that is widened into the float field, so 18 becomes 18.0f and is later
         * applied in sp.
         */
        public Builder setTitleTvSize(int size) {
            this.TitleTvSize = size;
            return this;
        }

        public Builder setTitleTvColor(int titleTvColor) {
            this.TitleTvColor = titleTvColor;
            return this;
        }

        /**
         * 产生 SubscriptionDialog 对象
         */
        public SubscriptionDialog build(){
            // Each call makes a new dialog from the current values; the drawable and listener
            // references are shared by every dialog built from this builder.
            return new SubscriptionDialog(this);
        }
    }
}

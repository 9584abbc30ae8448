/*
 * Stand-in for the com.willy.ratingbar library, which no registry here serves: a row of five
 * stars. Tapping the n-th star sets the rating to n, fills the first n stars and tells the
 * listener.
 */
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Builds five stars in code and hands the layout attributes only to LinearLayout, so the star
 * count, drawables and rating set in XML are ignored, unlike the library, which reads its own
 * attributes.
 */
public class BaseRatingBar extends LinearLayout {
    private static final int NUM_STARS = 5;

    private float rating;
    private int emptyDrawableRes = android.R.drawable.star_big_off;
    private int filledDrawableRes = android.R.drawable.star_big_on;
    private OnRatingChangeListener listener;

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 1; i <= NUM_STARS; i++) {
            final int star = i;
            ImageView starView = new ImageView(context);
            starView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rating = star;
                    showStars();
                    if (listener != null) {
                        listener.onRatingChange(BaseRatingBar.this, rating, true);
                    }
                }
            });
            addView(starView);
        }
        showStars();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    public float getRating() {
        return rating;
    }

    public void setEmptyDrawableRes(int res) {
        emptyDrawableRes = res;
        showStars();
    }

    public void setFilledDrawableRes(int res) {
        filledDrawableRes = res;
        showStars();
    }

    private void showStars() {
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < rating ? filledDrawableRes : emptyDrawableRes);
        }
    }

    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }
}

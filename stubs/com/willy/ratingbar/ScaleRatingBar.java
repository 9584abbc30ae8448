/*
 * Stand-in for the com.willy.ratingbar library's ScaleRatingBar (see BaseRatingBar): the same row
 * of stars, inflated from a layout.
 */
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

public class ScaleRatingBar extends BaseRatingBar {

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

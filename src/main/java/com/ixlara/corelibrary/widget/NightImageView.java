/*
 * Plain ImageView subclass whose only constructor takes attributes, so it is created by layout
 * inflation.
 */
package com.ixlara.corelibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The app's image view, as placed in layouts.
 */
public class NightImageView extends ImageView {
    public NightImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

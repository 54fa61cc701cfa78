/*
 * Adds nothing to TextView; unlike its siblings here it is not final, so it can be subclassed.
 */
package com.pellazo.kaikai.ui.tool.other;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text view of the layouts.
 */
public class MTextView extends TextView {

    public MTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

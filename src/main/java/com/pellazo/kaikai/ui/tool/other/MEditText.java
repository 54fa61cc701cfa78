/*
 * Adds nothing to EditText; its only constructor takes the context and attributes that inflation
 * passes.
 */
package com.pellazo.kaikai.ui.tool.other;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Input field of the layouts.
 */
public final class MEditText extends EditText {

    public MEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * Adds nothing to Button; its single constructor is the one layout inflation calls.
 */
package com.pellazo.kaikai.ui.tool.other;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Button of the dialogs.
 */
public final class MBotton extends Button {

    public MBotton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

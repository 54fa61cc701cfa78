// Stand-in for com.zhy.android.percent.support.PercentFrameLayout (zhy percent-support-extends, not
// served by any registry): a plain FrameLayout with the constructors the code and layouts use; the
// percent sizing attributes are not applied.
package com.zhy.android.percent.support;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PercentFrameLayout extends FrameLayout {

    public PercentFrameLayout(Context context) {
        super(context);
    }

    public PercentFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

// Stand-in for com.zhy.android.percent.support.PercentLinearLayout (zhy percent-support-extends, not
// served by any registry): a plain LinearLayout with the constructors the code and layouts use; the
// percent sizing attributes are not applied.
package com.zhy.android.percent.support;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class PercentLinearLayout extends LinearLayout {

    public PercentLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

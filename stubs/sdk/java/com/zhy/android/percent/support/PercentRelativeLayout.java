// Stand-in for com.zhy.android.percent.support.PercentRelativeLayout (zhy percent-support-extends, not
// served by any registry): a plain RelativeLayout with the constructors the code and layouts use; the
// percent sizing attributes are not applied.
package com.zhy.android.percent.support;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class PercentRelativeLayout extends RelativeLayout {

    public PercentRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

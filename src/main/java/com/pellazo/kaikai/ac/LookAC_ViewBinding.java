/*
 * Connects LookAC to its layout: the constructor looks up the title, pager and counter views into
 * the activity's public fields. It also attaches debouncing click listeners to the back and extra
 * title buttons, which call mdTitleBack and mdTitleExt. unbind reverses this exactly once, and a
 * second call throws IllegalStateException.
 */
package com.pellazo.kaikai.ac;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellazo.kaikai.R;
import com.pellazo.kaikai.ui.funtion.main.TitleView;
import com.pellazo.kaikai.ui.tool.other.MTextView;
import com.pellazo.kaikai.ui.tool.pager.MPager;

/**
 * <b>功能描述：</b>查看大图<br>
 *
 * @see LookAC
 */
public final class LookAC_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, where it also serves as the already-cleared check.
     */
    private LookAC target;

    /**
     * Held only so unbind can detach their click listeners.
     */
    private View titleBackView;
    private View titleExtView;

    @UiThread
    public LookAC_ViewBinding(final LookAC target, View source) {
        this.target = target;

        View view;
        // Fails with an error naming the field if the view is missing or of another type.
        target.acLookTitle = Utils.findRequiredViewAsType(source, R.id.acLookTitle, "field 'acLookTitle'", TitleView.class);
        target.acLookPager = Utils.findRequiredViewAsType(source, R.id.acLookPager, "field 'acLookPager'", MPager.class);
        target.acLookCount = Utils.findRequiredViewAsType(source, R.id.acLookCount, "field 'acLookCount'", MTextView.class);
        view = Utils.findRequiredView(source, R.id.mdTitleBack, "method 'mdTitleBack'");
        titleBackView = view;
        // Debounced so that a rapid second tap is dropped instead of running the action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.mdTitleBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.mdTitleExt, "method 'mdTitleExt'");
        titleExtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.mdTitleExt();
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so the field can be cleared first while the old target's fields are
        // still nulled.
        LookAC target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.acLookTitle = null;
        target.acLookPager = null;
        target.acLookCount = null;

        titleBackView.setOnClickListener(null);
        titleBackView = null;
        titleExtView.setOnClickListener(null);
        titleExtView = null;
    }
}

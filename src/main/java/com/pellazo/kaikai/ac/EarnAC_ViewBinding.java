/*
 * Connects EarnAC's three view fields and its title back button to views in the inflated layout,
 * then releases them in unbind. The constructor looks up each required view by id and type and
 * wraps the back button's click in a debounced listener that calls mdTitleBack. unbind clears the
 * fields and the listener, and a second call throws.
 */
package com.pellazo.kaikai.ac;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellazo.kaikai.R;
import com.pellazo.kaikai.ui.funtion.earn.BottomView;
import com.pellazo.kaikai.ui.funtion.main.TitleView;
import com.pellazo.kaikai.ui.tool.pager.MPager;

public final class EarnAC_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which then serves as the marker that the bindings are already
     * cleared.
     */
    private EarnAC target;
    /**
     * Kept only so that unbind can detach the click listener.
     */
    private View titleBackView;

    @UiThread
    public EarnAC_ViewBinding(final EarnAC target, View source) {
        this.target = target;

        target.acEarnTitle = Utils.findRequiredViewAsType(source, R.id.acEarnTitle, "field 'acEarnTitle'", TitleView.class);
        target.acEarnPager = Utils.findRequiredViewAsType(source, R.id.acEarnPager, "field 'acEarnPager'", MPager.class);
        target.acEarnBottom = Utils.findRequiredViewAsType(source, R.id.acEarnBottom, "field 'acEarnBottom'", BottomView.class);
        View view = Utils.findRequiredView(source, R.id.mdTitleBack, "method 'mdTitleBack'");
        titleBackView = view;
        // The debouncing listener filters rapid repeated clicks before calling mdTitleBack, which
        // finishes the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.mdTitleBack();
            }
        });
    }

    @Override
    public void unbind() {
        EarnAC target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.acEarnTitle = null;
        target.acEarnPager = null;
        target.acEarnBottom = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        titleBackView.setOnClickListener(null);
        titleBackView = null;
    }
}

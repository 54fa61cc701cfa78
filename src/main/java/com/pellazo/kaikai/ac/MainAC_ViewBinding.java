/*
 * Binds MainAC's views, one click handler and two strings. The constructor assigns the three view
 * fields by id and routes title-text clicks to mdTitleText. It then copies two string resources
 * into rece and send. unbind clears the view fields and removes the listener. The stored target
 * doubles as the "still bound" mark.
 */
package com.pellazo.kaikai.ac;

import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellazo.kaikai.R;
import com.pellazo.kaikai.ui.funtion.main.BarView;
import com.pellazo.kaikai.ui.funtion.main.TitleView;
import com.pellazo.kaikai.ui.tool.pager.MPager;

/**
 * Binds MainAC's title bar, pager and bottom bar, the title-text click handler and the two mail
 * titles. unbind() detaches them, and only once.
 */
public final class MainAC_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, which uses null to detect a second call.
     */
    private MainAC target;

    /**
     * Kept only so unbind can remove the click listener set on it.
     */
    private View textView;

    @UiThread
    public MainAC_ViewBinding(final MainAC target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has another class, so a
        // layout mismatch fails here rather than later.
        target.acMainTitle = Utils.findRequiredViewAsType(source, R.id.acMainTitle, "field 'acMainTitle'", TitleView.class);
        target.acMainPager = Utils.findRequiredViewAsType(source, R.id.acMainPager, "field 'acMainPager'", MPager.class);
        target.acMainBar = Utils.findRequiredViewAsType(source, R.id.acMainBar, "field 'acMainBar'", BarView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.mdTitleText, "method 'mdTitleText'");
        textView = view;
        // The debouncing listener drops rapid repeated taps, so mdTitleText is not run twice for
        // one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.mdTitleText();
            }
        });

        Resources res = source.getContext().getResources();
        // rece and send are plain strings, so unbind leaves them in place.
        target.rece = res.getString(R.string.md_sign_rece);
        target.send = res.getString(R.string.md_sign_send);
    }

    @Override
    public void unbind() {
        MainAC target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.acMainTitle = null;
        target.acMainPager = null;
        target.acMainBar = null;

        // Clearing the listener drops the anonymous class that captures target, so the view no
        // longer refers to the activity.
        textView.setOnClickListener(null);
        textView = null;
    }
}

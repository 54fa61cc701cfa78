/*
 * Wires a BottomView after ButterKnife.bind. It finds the three required child views, casts each
 * to SumView, stores it in the target's field and attaches a debounced click listener that calls
 * the target's matching click method. It then resolves the four colors against the context's theme
 * and the three strings, writing them into the target. It keeps its own reference to each
 * clickable view so that unbind can detach the listeners. unbind works once; a second call throws.
 */
package com.pellazo.kaikai.ui.funtion.earn;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellazo.kaikai.R;

public final class BottomView_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; null means the bindings are already cleared.
     */
    private BottomView bindTarget;

    /**
     * Kept only so unbind can remove the click listeners it attached.
     */
    private View freeView;
    private View moreView;
    private View takeView;

    @UiThread
    public BottomView_ViewBinding(BottomView target, View source) {
        bindTarget = target;

        View view;
        // Throws if mdBottomFree is absent from source; the message names both the field and the
        // click method that need it.
        view = Utils.findRequiredView(source, R.id.mdBottomFree, "field 'mdBottomFree' and method 'mdBottomFree'");
        // castView throws if the found view is not a SumView.
        target.mdBottomFree = Utils.castView(view, R.id.mdBottomFree, "field 'mdBottomFree'", SumView.class);
        freeView = view;
        // The listener captures target, so clicks keep calling it until unbind removes the
        // listener.
        view.setOnClickListener(new DebouncingOnClickListener () {
            @Override public void doClick(View p0) {
                target.mdBottomFree();
            }
        });
        view = Utils.findRequiredView(source, R.id.mdBottomMore, "field 'mdBottomMore' and method 'mdBottomMore'");
        target.mdBottomMore = Utils.castView(view, R.id.mdBottomMore, "field 'mdBottomMore'", SumView.class);
        moreView = view;
        view.setOnClickListener(new DebouncingOnClickListener () {
            @Override public void doClick(View p0) {
                target.mdBottomMore();
            }
        });
        view = Utils.findRequiredView(source, R.id.mdBottomTake, "field 'mdBottomTake' and method 'mdBottomTake'");
        target.mdBottomTake = Utils.castView(view, R.id.mdBottomTake, "field 'mdBottomTake'", SumView.class);
        takeView = view;
        view.setOnClickListener(new DebouncingOnClickListener () {
            @Override public void doClick(View p0) {
                target.mdBottomTake();
            }
        });
        // Colors are resolved with the theme so that theme-dependent color resources resolve
        // correctly; strings come from plain resources.
        Context context = source.getContext();
        Resources res = context.getResources();
        Resources.Theme theme = context.getTheme();
        // textYes is the highlight text color that BottomView uses for the selected tab.
        target.textYes = Utils.getColor(res, theme, R.color.vip);
        target.textNo = Utils.getColor(res, theme, R.color.md_bar_text_no);
        target.bgYes = Utils.getColor(res, theme, R.color.md_bar_bg_yes);
        target.bgNo = Utils.getColor(res, theme, R.color.md_bar_bg_no);
        target.free = res.getString(R.string.md_sum_free);
        target.more = res.getString(R.string.md_sum_more);
        target.take = res.getString(R.string.md_sum_take);
    }

    @Override
    public void unbind() {
        BottomView target = bindTarget;
        // bindTarget is cleared first, so a repeated unbind fails here instead of touching nulled
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        bindTarget = null;

        target.mdBottomFree = null;
        target.mdBottomMore = null;
        target.mdBottomTake = null;

        // Removing the listeners drops the views' path back to the target through the anonymous
        // listeners.
        freeView.setOnClickListener(null);
        freeView = null;
        moreView.setOnClickListener(null);
        moreView = null;
        takeView.setOnClickListener(null);
        takeView = null;
    }
}

/*
 * Connects the image picker activity to its layout. It fills the title, grid, date label and
 * folder button fields, routes grid taps, folder button clicks and back clicks to the activity,
 * and resolves the camera tile color and grid padding from resources. Unbind nulls the view fields
 * and detaches all three listeners.
 */
package com.pellazo.kaikai.ac;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellazo.kaikai.R;
import com.pellazo.kaikai.ui.funtion.main.TitleView;
import com.pellazo.kaikai.ui.tool.other.MTextView;

public final class SelectorAC_ViewBinding implements Unbinder {
    private SelectorAC target;

    private View gridView;
    private View leaderView;
    private View backView;

    @UiThread
    public SelectorAC_ViewBinding(final SelectorAC target, View source) {
        this.target = target;

        target.acSelectorTitle = Utils.findRequiredViewAsType(source, R.id.acSelectorTitle, "field 'acSelectorTitle'", TitleView.class);

        // The grid is looked up once for both its field and its item-tap listener, and the
        // reference is kept so unbind can detach it.
        View view = Utils.findRequiredView(source, R.id.acSelectorGrid, "field 'acSelectorGrid' and method 'acSelectorGrid'");
        target.acSelectorGrid = Utils.castView(view, R.id.acSelectorGrid, "field 'acSelectorGrid'", GridView.class);
        gridView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
                // Only the tapped position reaches the activity's handler.
                target.acSelectorGrid(p2);
            }
        });

        target.acSelectorTime = Utils.findRequiredViewAsType(source, R.id.acSelectorTime, "field 'acSelectorTime'", MTextView.class);

        view = Utils.findRequiredView(source, R.id.acSelectorLeader, "field 'acSelectorLeader' and method 'acSelectorLeader'");
        target.acSelectorLeader = Utils.castView(view, R.id.acSelectorLeader, "field 'acSelectorLeader'", Button.class);
        leaderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.acSelectorLeader();
            }
        });

        // The back button is found by id only, with no field, and its clicks go through a
        // debouncing listener like the folder button's.
        view = Utils.findRequiredView(source, R.id.mdTitleBack, "method 'mdTitleBack'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.mdTitleBack();
            }
        });

        // Resources come from the layout's own context and theme, so theme-dependent colors
        // resolve for this screen; padding is read in whole pixels.
        Context context = source.getContext();
        Resources res = context.getResources();
        Resources.Theme theme = context.getTheme();
        target.color = Utils.getColor(res, theme, R.color.selector_camera);
        target.padding = res.getDimensionPixelSize(R.dimen.base_grid);
    }

    @Override
    public void unbind() {
        SelectorAC target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a second unbind throws; listeners are then removed through
        // the kept view references because the target's fields are nulled below.
        this.target = null;

        target.acSelectorTitle = null;
        target.acSelectorGrid = null;
        target.acSelectorTime = null;
        target.acSelectorLeader = null;

        ((AdapterView<?>) gridView).setOnItemClickListener(null);
        gridView = null;

        leaderView.setOnClickListener(null);
        leaderView = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}

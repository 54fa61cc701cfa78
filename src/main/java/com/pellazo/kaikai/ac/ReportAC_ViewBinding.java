/*
 * Wires the report screen to its layout. It finds the title and list views and routes list item
 * taps and back-button clicks to the activity's handlers; on unbind it clears the fields and
 * detaches both listeners.
 */
package com.pellazo.kaikai.ac;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellazo.kaikai.R;
import com.pellazo.kaikai.ui.funtion.main.TitleView;

public final class ReportAC_ViewBinding implements Unbinder {
    private ReportAC target;

    private View listView;
    private View backView;

    @UiThread
    public ReportAC_ViewBinding(final ReportAC target, View source) {
        this.target = target;

        target.acReportTitle = Utils.findRequiredViewAsType(source, R.id.acReportTitle, "field 'acReportTitle'", TitleView.class);

        // One lookup serves both the list field and its tap listener, and the kept reference lets
        // unbind remove that listener.
        View view = Utils.findRequiredView(source, R.id.acReportList, "field 'acReportList' and method 'acReportList'");
        target.acReportList = Utils.castView(view, R.id.acReportList, "field 'acReportList'", ListView.class);
        listView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
                // Only the tapped position is passed on; the parent, the row view and the id are
                // dropped.
                target.acReportList(p2);
            }
        });

        view = Utils.findRequiredView(source, R.id.mdTitleBack, "method 'mdTitleBack'");
        backView = view;
        // Butter Knife's debouncing listener ignores further clicks until the current one has been
        // dispatched.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.mdTitleBack();
            }
        });
    }

    @Override
    public void unbind() {
        ReportAC target = this.target;
        // Unbinding twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.acReportTitle = null;
        target.acReportList = null;

        ((AdapterView<?>) listView).setOnItemClickListener(null);
        listView = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}

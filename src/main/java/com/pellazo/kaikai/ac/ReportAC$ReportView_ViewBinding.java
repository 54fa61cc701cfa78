/*
 * Binds one report row. It looks up the row's text and radio image in the inflated layout and
 * resolves the checked and unchecked text colors against the row's theme; unbind clears the two
 * view fields again.
 */
package com.pellazo.kaikai.ac;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellazo.kaikai.R;
import com.pellazo.kaikai.ui.tool.other.MTextView;

public final class ReportAC$ReportView_ViewBinding implements Unbinder {
    private ReportAC.ReportView target;

    @UiThread
    public ReportAC$ReportView_ViewBinding(ReportAC.ReportView target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so the row layout
        // must hold both ids.
        target.mdReportText = Utils.findRequiredViewAsType(source, R.id.mdReportText, "field 'mdReportText'", MTextView.class);
        target.mdReportRadio = Utils.findRequiredViewAsType(source, R.id.mdReportRadio, "field 'mdReportRadio'", ImageView.class);

        Context context = source.getContext();
        Resources res = context.getResources();
        Resources.Theme theme = context.getTheme();
        target.pressColor = Utils.getColor(res, theme, R.color.md_report_yes);
        target.normalColor = Utils.getColor(res, theme, R.color.md_report_no);
    }

    @Override
    public void unbind() {
        ReportAC.ReportView target = this.target;
        // A second unbind throws because target is nulled on the first; the two colors stay as
        // plain ints.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mdReportText = null;
        target.mdReportRadio = null;
    }
}

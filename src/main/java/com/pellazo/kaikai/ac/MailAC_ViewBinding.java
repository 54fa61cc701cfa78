/*
 * Connects MailAC to its layout: it finds the title, the up and sure buttons and the editor into
 * the activity's public fields. It attaches debouncing click listeners that call acMailUp,
 * acMailSure and mdTitleBack, and it resolves the yes and no colors from resources using the
 * source view's context and theme. unbind may run only once; it nulls the view fields and removes
 * the three listeners. The color ints are left untouched because they are plain values, not views.
 */
package com.pellazo.kaikai.ac;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellazo.kaikai.R;
import com.pellazo.kaikai.ui.funtion.main.TitleView;
import com.pellazo.kaikai.ui.funtion.other.VaryTextView;
import com.pellazo.kaikai.ui.tool.other.MEditText;

/**
 * <b>功能描述：</b>发送邮件<br>
 *
 * @see MailAC
 */
public final class MailAC_ViewBinding implements Unbinder {
    private MailAC target;

    /**
     * Held only so unbind can remove the click listeners.
     */
    private View upView;
    private View sureView;
    private View titleBackView;

    @UiThread
    public MailAC_ViewBinding(final MailAC target, View source) {
        this.target = target;

        View view;
        target.acMailTitle = Utils.findRequiredViewAsType(source, R.id.acMailTitle, "field 'acMailTitle'", TitleView.class);
        // acMailUp is both a bound field and a click target, so the view is looked up once and
        // then cast to the field's type.
        view = Utils.findRequiredView(source, R.id.acMailUp, "field 'acMailUp' and method 'acMailUp'");
        target.acMailUp = Utils.castView(view, R.id.acMailUp, "field 'acMailUp'", VaryTextView.class);
        upView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.acMailUp();
            }
        });
        target.acMailText = Utils.findRequiredViewAsType(source, R.id.acMailText, "field 'acMailText'", MEditText.class);
        view = Utils.findRequiredView(source, R.id.acMailSure, "field 'acMailSure' and method 'acMailSure'");
        target.acMailSure = Utils.castView(view, R.id.acMailSure, "field 'acMailSure'", VaryTextView.class);
        sureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.acMailSure();
            }
        });
        view = Utils.findRequiredView(source, R.id.mdTitleBack, "method 'mdTitleBack'");
        titleBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.mdTitleBack();
            }
        });

        // Colors are resolved through the source view's context so that its theme applies.
        Context context = source.getContext();
        Resources res = context.getResources();
        Resources.Theme theme = context.getTheme();
        target.yesColor = Utils.getColor(res, theme, R.color.ac_bind_yes);
        target.noColor = Utils.getColor(res, theme, R.color.ac_bind_no);
    }

    @Override
    public void unbind() {
        MailAC target = this.target;
        // A second call throws; clearing target first marks the binding as used.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only views and listeners are released; yesColor and noColor keep their values.
        target.acMailTitle = null;
        target.acMailUp = null;
        target.acMailText = null;
        target.acMailSure = null;

        upView.setOnClickListener(null);
        upView = null;
        sureView.setOnClickListener(null);
        sureView = null;
        titleBackView.setOnClickListener(null);
        titleBackView = null;
    }
}

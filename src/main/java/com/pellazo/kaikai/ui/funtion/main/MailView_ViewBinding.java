/*
 * Wires a MailView to its inflated row. The constructor finds eight child views by id with a class
 * check, then loads four colours, two dimensions and two strings from the source's resources into
 * the target's public fields. MailView reads these values straight after binding to style itself.
 * unbind clears only the view references and throws if called twice.
 */
package com.pellazo.kaikai.ui.funtion.main;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellazo.kaikai.R;
import com.pellazo.kaikai.net.base.NetImageView;
import com.pellazo.kaikai.ui.funtion.other.VaryTextView;

public final class MailView_ViewBinding implements Unbinder {
    private MailView target;

    @UiThread
    public MailView_ViewBinding(MailView target, View source) {
        this.target = target;

        // A missing id or a view of another class throws here, and the error names the field from
        // the quoted string.
        target.mdMailHead = Utils.findRequiredViewAsType(source, R.id.mdMailHead, "field 'mdMailHead'", NetImageView.class);
        target.mdMailName = Utils.findRequiredViewAsType(source, R.id.mdMailName, "field 'mdMailName'", TextView.class);
        target.mdMailContent = Utils.findRequiredViewAsType(source, R.id.mdMailContent, "field 'mdMailContent'", TextView.class);
        target.mdMailMail = Utils.findRequiredViewAsType(source, R.id.mdMailMail, "field 'mdMailMail'", NetImageView.class);
        target.mdMailPlace = Utils.findRequiredViewAsType(source, R.id.mdMailPlace, "field 'mdMailPlace'", TextView.class);
        target.mdMailDelete = Utils.findRequiredViewAsType(source, R.id.mdMailDelete, "field 'mdMailDelete'", VaryTextView.class);
        target.mdMailBackSmall = Utils.findRequiredViewAsType(source, R.id.mdMailBackSmall, "field 'mdMailBackSmall'", VaryTextView.class);
        target.mdMailBack = Utils.findRequiredViewAsType(source, R.id.mdMailBack, "field 'mdMailBack'", VaryTextView.class);

        Context context = source.getContext();
        Resources res = context.getResources();
        // Colours are resolved with the context's theme passed along, while dimensions and strings
        // need only the resources.
        Resources.Theme theme = context.getTheme();
        target.backColor = Utils.getColor(res, theme, R.color.fm_back);
        target.deleteColor = Utils.getColor(res, theme, R.color.fm_delete);
        target.hintColor = Utils.getColor(res, theme, R.color.fm_mail_text_hint);
        target.textColor = Utils.getColor(res, theme, R.color.wx_content);
        target.radius = res.getDimensionPixelSize(R.dimen.base_radius);
        target.elevation = res.getDimensionPixelSize(R.dimen.base_elevation);
        target.hint = res.getString(R.string.fm_mail_hint);
        target.upText = res.getString(R.string.fm_mail_back_up);
    }

    @Override
    public void unbind() {
        MailView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before the fields are cleared, so a repeat call trips the check above.
        // The int and String fields keep their values.
        this.target = null;

        target.mdMailHead = null;
        target.mdMailName = null;
        target.mdMailContent = null;
        target.mdMailMail = null;
        target.mdMailPlace = null;
        target.mdMailDelete = null;
        target.mdMailBackSmall = null;
        target.mdMailBack = null;
    }
}

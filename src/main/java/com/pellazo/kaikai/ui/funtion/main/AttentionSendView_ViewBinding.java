/*
 * Fills an AttentionSendView's six view fields, two color fields and two pixel-size fields from
 * its tree and resources. On unbind it nulls the six view fields. A null target marks the binding
 * as cleared, so a second unbind throws.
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

public final class AttentionSendView_ViewBinding implements Unbinder {

	/**
	 * Held until unbind, and null afterwards.
	 */
	private AttentionSendView target;

	@UiThread
	public AttentionSendView_ViewBinding(AttentionSendView target, View source) {
		this.target = target;
		// Throws IllegalStateException naming the field if the id is missing under source or the
		// view type differs.
		target.mdAttentionSendHead = Utils.findRequiredViewAsType(source, R.id.mdAttentionSendHead, "field 'mdAttentionSendHead'", NetImageView.class);
		target.mdAttentionSendName = Utils.findRequiredViewAsType(source, R.id.mdAttentionSendName, "field 'mdAttentionSendName'", TextView.class);
		target.mdAttentionSendTime = Utils.findRequiredViewAsType(source, R.id.mdAttentionSendTime, "field 'mdAttentionSendTime'", TextView.class);
		target.mdAttentionSendDelete = Utils.findRequiredViewAsType(source, R.id.mdAttentionSendDelete, "field 'mdAttentionSendDelete'", VaryTextView.class);
		target.mdAttentionSendPlay = Utils.findRequiredViewAsType(source, R.id.mdAttentionSendPlay, "field 'mdAttentionSendPlay'", VaryTextView.class);
		target.mdAttentionSendMail = Utils.findRequiredViewAsType(source, R.id.mdAttentionSendMail, "field 'mdAttentionSendMail'", VaryTextView.class);

		Context context = source.getContext();
		Resources res = context.getResources();
		Resources.Theme theme = context.getTheme();
		// Resolved with the context's theme.
		target.deleteColor = Utils.getColor(res, theme, R.color.fm_delete);
		target.backColor = Utils.getColor(res, theme, R.color.fm_back);
		// Whole-pixel sizes, later applied as elevation and corner radius.
		target.radius = res.getDimensionPixelSize(R.dimen.base_radius);
		target.elevation = res.getDimensionPixelSize(R.dimen.base_elevation);
	}

	@Override
	public void unbind() {
		AttentionSendView target = this.target;
		// A repeated unbind fails here.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// The int color and size fields are left unchanged.
		target.mdAttentionSendHead = null;
		target.mdAttentionSendName = null;
		target.mdAttentionSendTime = null;
		target.mdAttentionSendDelete = null;
		target.mdAttentionSendPlay = null;
		target.mdAttentionSendMail = null;
	}
}

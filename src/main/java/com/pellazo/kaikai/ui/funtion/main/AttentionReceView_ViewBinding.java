/*
 * Fills an AttentionReceView's seven view fields, two color fields and two pixel-size fields from
 * the card's tree and resources. On unbind it nulls the seven view fields. The target reference
 * doubles as the unbound flag, so unbind succeeds once and throws after that.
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
import com.pellazo.kaikai.ui.funtion.other.SexView;
import com.pellazo.kaikai.ui.funtion.other.VaryTextView;

public final class AttentionReceView_ViewBinding implements Unbinder {

	/**
	 * Null after unbind, which tells a later call that the bindings are gone.
	 */
	private AttentionReceView target;

	@UiThread
	public AttentionReceView_ViewBinding(AttentionReceView target, View source) {
		this.target = target;
		// Throws IllegalStateException with the field name if the id is not found under source or
		// the view is not of the requested class.
		target.mdAttentionReceHead = Utils.findRequiredViewAsType(source, R.id.mdAttentionReceHead, "field 'mdAttentionReceHead'", NetImageView.class);
		target.mdAttentionReceName = Utils.findRequiredViewAsType(source, R.id.mdAttentionReceName, "field 'mdAttentionReceName'", TextView.class);
		target.mdAttentionReceTime = Utils.findRequiredViewAsType(source, R.id.mdAttentionReceTime, "field 'mdAttentionReceTime'", TextView.class);
		target.mdAttentionReceSex = Utils.findRequiredViewAsType(source, R.id.mdAttentionReceSex, "field 'mdAttentionReceSex'", SexView.class);
		target.mdAttentionReceDelete = Utils.findRequiredViewAsType(source, R.id.mdAttentionReceDelete, "field 'mdAttentionReceDelete'", VaryTextView.class);
		target.mdAttentionRecePlay = Utils.findRequiredViewAsType(source, R.id.mdAttentionRecePlay, "field 'mdAttentionRecePlay'", VaryTextView.class);
		target.mdAttentionReceMail = Utils.findRequiredViewAsType(source, R.id.mdAttentionReceMail, "field 'mdAttentionReceMail'", VaryTextView.class);

		Context context = source.getContext();
		Resources res = context.getResources();
		Resources.Theme theme = context.getTheme();
		// Both colors are resolved with the context's theme.
		target.deleteColor = Utils.getColor(res, theme, R.color.fm_delete);
		target.backColor = Utils.getColor(res, theme, R.color.fm_back);
		// Whole-pixel values that the card applies as its elevation and corner radius.
		target.radius = res.getDimensionPixelSize(R.dimen.base_radius);
		target.elevation = res.getDimensionPixelSize(R.dimen.base_elevation);
	}

	@Override
	public void unbind() {
		AttentionReceView target = this.target;
		// Rejects a second unbind.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		// Cleared first so the binding drops its hold on the card.
		this.target = null;

		// Only view fields are nulled, and the int resource fields remain.
		target.mdAttentionReceHead = null;
		target.mdAttentionReceName = null;
		target.mdAttentionReceTime = null;
		target.mdAttentionReceSex = null;
		target.mdAttentionReceDelete = null;
		target.mdAttentionRecePlay = null;
		target.mdAttentionReceMail = null;
	}
}

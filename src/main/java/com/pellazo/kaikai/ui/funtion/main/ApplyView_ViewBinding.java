/*
 * Writes an ApplyView's five child views, two colors and two pixel sizes into its public fields,
 * and nulls the five view fields on unbind. Each instance can be unbound once, and a second call
 * throws.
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

public final class ApplyView_ViewBinding implements Unbinder {

	/**
	 * Non-null until unbind, after which null means the bindings are cleared.
	 */
	private ApplyView target;

	@UiThread
	public ApplyView_ViewBinding(ApplyView target, View source) {
		this.target = target;
		// Throws IllegalStateException naming the field if the id is absent from source or the
		// view has another type.
		target.mdApplyHead = Utils.findRequiredViewAsType(source, R.id.mdApplyHead, "field 'mdApplyHead'", NetImageView.class);
		target.mdApplyName = Utils.findRequiredViewAsType(source, R.id.mdApplyName, "field 'mdApplyName'", TextView.class);
		target.mdApplyTime = Utils.findRequiredViewAsType(source, R.id.mdApplyTime, "field 'mdApplyTime'", TextView.class);
		target.mdApplyDelete = Utils.findRequiredViewAsType(source, R.id.mdApplyDelete, "field 'mdApplyDelete'", VaryTextView.class);
		target.mdApplyBack = Utils.findRequiredViewAsType(source, R.id.mdApplyBack, "field 'mdApplyBack'", VaryTextView.class);

		Context context = source.getContext();
		Resources res = context.getResources();
		Resources.Theme theme = context.getTheme();
		// Resolved against the context's theme.
		target.deleteColor = Utils.getColor(res, theme, R.color.fm_delete);
		target.backColor = Utils.getColor(res, theme, R.color.fm_back);
		// Rounded to whole pixels and later used as the card's elevation and corner radius.
		target.radius = res.getDimensionPixelSize(R.dimen.base_radius);
		target.elevation = res.getDimensionPixelSize(R.dimen.base_elevation);
	}

	@Override
	public void unbind() {
		ApplyView target = this.target;
		// Stops a repeated unbind from passing unnoticed.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Only views are cleared, and the int color and size fields keep their values.
		target.mdApplyHead = null;
		target.mdApplyName = null;
		target.mdApplyTime = null;
		target.mdApplyDelete = null;
		target.mdApplyBack = null;
	}
}

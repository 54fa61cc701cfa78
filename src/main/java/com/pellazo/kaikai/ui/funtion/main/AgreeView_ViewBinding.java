/*
 * Fills an AgreeView's annotated fields from its view tree and resources, and clears the view
 * fields again on unbind. The constructor looks up seven child views by id and reads two colors
 * and two pixel sizes. unbind nulls only the seven view references, and each binding can be
 * unbound only once.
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

public final class AgreeView_ViewBinding implements Unbinder {

	/**
	 * Set for the life of the binding, and null after unbind, which marks it as cleared.
	 */
	private AgreeView target;

	@UiThread
	public AgreeView_ViewBinding(AgreeView target, View source) {
		this.target = target;
		// Each lookup throws IllegalStateException, naming the field in its message, if the id is
		// missing under source or the view has another type.
		target.mdAgreeHead = Utils.findRequiredViewAsType(source, R.id.mdAgreeHead, "field 'mdAgreeHead'", NetImageView.class);
		target.mdAgreeName = Utils.findRequiredViewAsType(source, R.id.mdAgreeName, "field 'mdAgreeName'", TextView.class);
		target.mdAgreeTime = Utils.findRequiredViewAsType(source, R.id.mdAgreeTime, "field 'mdAgreeTime'", TextView.class);
		target.mdAgreeSex = Utils.findRequiredViewAsType(source, R.id.mdAgreeSex, "field 'mdAgreeSex'", SexView.class);
		target.mdAgreeDelete = Utils.findRequiredViewAsType(source, R.id.mdAgreeDelete, "field 'mdAgreeDelete'", VaryTextView.class);
		target.mdAgreePlay = Utils.findRequiredViewAsType(source, R.id.mdAgreePlay, "field 'mdAgreePlay'", VaryTextView.class);
		target.mdAgreeMail = Utils.findRequiredViewAsType(source, R.id.mdAgreeMail, "field 'mdAgreeMail'", VaryTextView.class);

		Context context = source.getContext();
		Resources res = context.getResources();
		Resources.Theme theme = context.getTheme();
		// Colors are resolved with the context's theme, so they follow the theme the card was
		// created with.
		target.deleteColor = Utils.getColor(res, theme, R.color.fm_delete);
		target.backColor = Utils.getColor(res, theme, R.color.fm_back);
		// getDimensionPixelSize rounds to whole pixels. The card uses these as its elevation and
		// corner radius.
		target.radius = res.getDimensionPixelSize(R.dimen.base_radius);
		target.elevation = res.getDimensionPixelSize(R.dimen.base_elevation);
	}

	@Override
	public void unbind() {
		AgreeView target = this.target;
		// A second unbind fails here instead of quietly doing nothing.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		// The reference is cleared before the fields, so the binding stops holding the card
		// whatever happens next.
		this.target = null;

		// The color and size fields are ints and keep their values. Only view references are
		// dropped.
		target.mdAgreeHead = null;
		target.mdAgreeName = null;
		target.mdAgreeTime = null;
		target.mdAgreeSex = null;
		target.mdAgreeDelete = null;
		target.mdAgreePlay = null;
		target.mdAgreeMail = null;
	}
}

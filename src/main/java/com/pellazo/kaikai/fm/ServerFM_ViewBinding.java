/*
 * Connects a ServerFM to its inflated view and later disconnects it. The constructor looks up each
 * id in source with the required-view helpers, casts the view to the field's type, and assigns it
 * to ServerFM's public fields. It also attaches a debounced click listener to each of the six
 * clickable views, which forwards to the matching ServerFM method, and resolves the two colors
 * against the context's theme. unbind reverses this by setting the fields to null and detaching
 * the listeners, and it may run only once. ServerFM's callbacks re-find fmServerNum and
 * fmServerSign from rootView when unbind has cleared them.
 */
package com.pellazo.kaikai.fm;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellazo.kaikai.R;
import com.pellazo.kaikai.net.base.NetImageView;
import com.pellazo.kaikai.ui.funtion.main.CellView;
import com.pellazo.kaikai.ui.funtion.other.VaryTextView;
import com.pellazo.kaikai.ui.tool.other.MTextView;

public final class ServerFM_ViewBinding implements Unbinder
{
	/**
	 * This holds the fragment whose fields are filled. Its being null is how unbind tells that the
	 * bindings have already been cleared.
	 */
	private ServerFM		target;

	/**
	 * The six clickable views are kept here only so that unbind can remove their listeners; the
	 * two divider lines and the non-clickable views are not kept.
	 */
	private View			vipUpView;
	private View			scoreUpView;
	private View			houseView;
	private View			earnView;
	private View			signView;
	private View			outView;

	@UiThread
	public ServerFM_ViewBinding(final ServerFM target, View source)
	{
		this.target = target;

		target.fmServerBG = Utils.findRequiredViewAsType(source, R.id.fmServerBG, "field 'fmServerBG'", NetImageView.class);
		target.fmServerNum = Utils.findRequiredViewAsType(source, R.id.fmServerNum, "field 'fmServerNum'", MTextView.class);

		// The description names both the field and the click method, so a missing view produces an
		// error message naming each use of the id.
		View vipUpView = Utils.findRequiredView(source, R.id.fmServerVIPUp, "field 'fmServerVIPUp' and method 'fmServerVIPUp'");
		target.fmServerVIPUp = Utils.castView(vipUpView, R.id.fmServerVIPUp, "field 'fmServerVIPUp'", CellView.class);
		this.vipUpView = vipUpView;
		// DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not start
		// ChooseAC twice.
		vipUpView.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.fmServerVIPUp();
			}
		});

		// The dividers are used only for visibility, so they are bound as plain View with no cast.
		target.fmServerLine = Utils.findRequiredView(source, R.id.fmServerLine, "field 'fmServerLine'");

		View scoreUpView = Utils.findRequiredView(source, R.id.fmServerScoreUp, "field 'fmServerScoreUp' and method 'fmServerScoreUp'");
		target.fmServerScoreUp = Utils.castView(scoreUpView, R.id.fmServerScoreUp, "field 'fmServerScoreUp'", CellView.class);
		this.scoreUpView = scoreUpView;
		scoreUpView.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.fmServerScoreUp();
			}
		});

		target.fmServerLine2 = Utils.findRequiredView(source, R.id.fmServerLine2, "field 'fmServerLine2'");

		View houseView = Utils.findRequiredView(source, R.id.fmServerHouse, "field 'fmServerHouse' and method 'fmServerHouse'");
		target.fmServerHouse = Utils.castView(houseView, R.id.fmServerHouse, "field 'fmServerHouse'", CellView.class);
		this.houseView = houseView;
		houseView.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.fmServerHouse();
			}
		});

		View earnView = Utils.findRequiredView(source, R.id.fmServerEarn, "field 'fmServerEarn' and method 'fmServerEarn'");
		target.fmServerEarn = Utils.castView(earnView, R.id.fmServerEarn, "field 'fmServerEarn'", CellView.class);
		this.earnView = earnView;
		earnView.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.fmServerEarn();
			}
		});

		View signView = Utils.findRequiredView(source, R.id.fmServerSign, "field 'fmServerSign' and method 'fmServerSign'");
		target.fmServerSign = Utils.castView(signView, R.id.fmServerSign, "field 'fmServerSign'", VaryTextView.class);
		this.signView = signView;
		signView.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.fmServerSign();
			}
		});

		View outView = Utils.findRequiredView(source, R.id.fmServerOut, "field 'fmServerOut' and method 'fmServerOut'");
		target.fmServerOut = Utils.castView(outView, R.id.fmServerOut, "field 'fmServerOut'", VaryTextView.class);
		this.outView = outView;
		outView.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.fmServerOut();
			}
		});

		// The colors are resolved with the theme of the view's context, so a themed color resource
		// gives the value the screen will actually draw.
		Context context = source.getContext();
		Resources res = context.getResources();
		Resources.Theme theme = context.getTheme();

		target.signColor = Utils.getColor(res, theme, R.color.sign);
		target.outColor = Utils.getColor(res, theme, R.color.out);
	}

	@Override
	public void unbind()
	{
		ServerFM target = this.target;
		// A second unbind fails fast here instead of setting an already-cleared fragment's fields
		// to null again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		// The reference is dropped before the fields are cleared, so even a partial failure below
		// leaves this binding marked as cleared.
		this.target = null;

		target.fmServerBG = null;
		target.fmServerNum = null;
		target.fmServerVIPUp = null;
		target.fmServerLine = null;
		target.fmServerScoreUp = null;
		target.fmServerLine2 = null;
		target.fmServerHouse = null;
		target.fmServerEarn = null;
		target.fmServerSign = null;
		target.fmServerOut = null;

		// Each listener is removed before its view reference is dropped, so a click arriving after
		// unbind cannot reach the fragment.
		this.vipUpView.setOnClickListener(null);
		this.vipUpView = null;
		this.scoreUpView.setOnClickListener(null);
		this.scoreUpView = null;
		this.houseView.setOnClickListener(null);
		this.houseView = null;
		this.earnView.setOnClickListener(null);
		this.earnView = null;
		this.signView.setOnClickListener(null);
		this.signView = null;
		this.outView.setOnClickListener(null);
		this.outView = null;
	}
}

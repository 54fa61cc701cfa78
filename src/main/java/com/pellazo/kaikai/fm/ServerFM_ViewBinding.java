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

/**
 * Binds ServerFM's fields, colors and click handlers to a root view. unbind undoes this once.
 */
public final class ServerFM_ViewBinding implements Unbinder
{
	private ServerFM		target;

	/**
	 * Clickable views are kept so unbind can remove their listeners after the target's fields are
	 * cleared.
	 */
	private View			view2131558676;
	private View			view2131558678;
	private View			view2131558680;
	private View			view2131558681;
	private View			view2131558682;
	private View			view2131558683;

	@UiThread
	public ServerFM_ViewBinding(final ServerFM target, View source)
	{
		this.target = target;

		// findRequired* throws if the id is missing from the layout, and castView throws on a
		// different view type. Layout and field types must match.
		target.fmServerBG = Utils.findRequiredViewAsType(source, R.id.fmServerBG, "field 'fmServerBG'", NetImageView.class);
		target.fmServerNum = Utils.findRequiredViewAsType(source, R.id.fmServerNum, "field 'fmServerNum'", MTextView.class);

		View view2131558676 = Utils.findRequiredView(source, R.id.fmServerVIPUp, "field 'fmServerVIPUp' and method 'fmServerVIPUp'");
		target.fmServerVIPUp = Utils.castView(view2131558676, R.id.fmServerVIPUp, "field 'fmServerVIPUp'", CellView.class);
		this.view2131558676 = view2131558676;
		// DebouncingOnClickListener drops further clicks until the main thread has run again. Fast
		// double taps therefore don't start two screens or two requests.
		view2131558676.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.fmServerVIPUp();
			}
		});

		// Divider lines are bound as plain View with no handler. onPlay only toggles their
		// visibility.
		target.fmServerLine = Utils.findRequiredView(source, R.id.fmServerLine, "field 'fmServerLine'");

		View view2131558678 = Utils.findRequiredView(source, R.id.fmServerScoreUp, "field 'fmServerScoreUp' and method 'fmServerScoreUp'");
		target.fmServerScoreUp = Utils.castView(view2131558678, R.id.fmServerScoreUp, "field 'fmServerScoreUp'", CellView.class);
		this.view2131558678 = view2131558678;
		view2131558678.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.fmServerScoreUp();
			}
		});

		target.fmServerLine2 = Utils.findRequiredView(source, R.id.fmServerLine2, "field 'fmServerLine2'");

		View view2131558680 = Utils.findRequiredView(source, R.id.fmServerHouse, "field 'fmServerHouse' and method 'fmServerHouse'");
		target.fmServerHouse = Utils.castView(view2131558680, R.id.fmServerHouse, "field 'fmServerHouse'", CellView.class);
		this.view2131558680 = view2131558680;
		view2131558680.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.fmServerHouse();
			}
		});

		View view2131558681 = Utils.findRequiredView(source, R.id.fmServerEarn, "field 'fmServerEarn' and method 'fmServerEarn'");
		target.fmServerEarn = Utils.castView(view2131558681, R.id.fmServerEarn, "field 'fmServerEarn'", CellView.class);
		this.view2131558681 = view2131558681;
		view2131558681.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.fmServerEarn();
			}
		});

		View view2131558682 = Utils.findRequiredView(source, R.id.fmServerSign, "field 'fmServerSign' and method 'fmServerSign'");
		target.fmServerSign = Utils.castView(view2131558682, R.id.fmServerSign, "field 'fmServerSign'", VaryTextView.class);
		this.view2131558682 = view2131558682;
		view2131558682.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.fmServerSign();
			}
		});

		View view2131558683 = Utils.findRequiredView(source, R.id.fmServerOut, "field 'fmServerOut' and method 'fmServerOut'");
		target.fmServerOut = Utils.castView(view2131558683, R.id.fmServerOut, "field 'fmServerOut'", VaryTextView.class);
		this.view2131558683 = view2131558683;
		view2131558683.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.fmServerOut();
			}
		});

		// Colors are resolved against the context's theme, so themed color resources follow it.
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
		// A second unbind throws instead of doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		// The target is dropped before its fields are nulled. ServerFM's callbacks cope with null
		// fields by looking views up again.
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

		// Removing the listeners stops the detached views from holding the target through the
		// click closures.
		this.view2131558676.setOnClickListener(null);
		this.view2131558676 = null;
		this.view2131558678.setOnClickListener(null);
		this.view2131558678 = null;
		this.view2131558680.setOnClickListener(null);
		this.view2131558680 = null;
		this.view2131558681.setOnClickListener(null);
		this.view2131558681 = null;
		this.view2131558682.setOnClickListener(null);
		this.view2131558682 = null;
		this.view2131558683.setOnClickListener(null);
		this.view2131558683 = null;
	}
}

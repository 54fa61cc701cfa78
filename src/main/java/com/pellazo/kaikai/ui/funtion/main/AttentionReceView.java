/*
 * Builds a full-size list card with three action buttons and a sex and age badge. It inflates
 * md_attentionrece into itself, binds views, colors and sizes through ButterKnife, then styles the
 * card and its buttons. A caller sets one click listener with setListener, then fills the card
 * from a Cell with setData. setData shows the head image, name, formatted time and the badge,
 * choosing real or default badge data by which Cell fields are present. Repeated setData calls
 * replace everything shown.
 */
package com.pellazo.kaikai.ui.funtion.main;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.pellazo.kaikai.APP;
import com.pellazo.kaikai.R;
import com.pellazo.kaikai.md.data.Cell;
import com.pellazo.kaikai.net.base.NetImageView;
import com.pellazo.kaikai.ui.funtion.other.SexView;
import com.pellazo.kaikai.ui.funtion.other.VaryTextView;

/**
 * 关注自己的
 */

public final class AttentionReceView extends CardView {

	/**
	 * Public because AttentionReceView_ViewBinding assigns them directly. They are null until
	 * ButterKnife.bind runs.
	 */
	@BindView(R.id.mdAttentionReceHead) public NetImageView mdAttentionReceHead;
	@BindView(R.id.mdAttentionReceName) public TextView mdAttentionReceName;
	@BindView(R.id.mdAttentionReceTime) public TextView mdAttentionReceTime;
	@BindView(R.id.mdAttentionReceSex) public SexView mdAttentionReceSex;
	@BindView(R.id.mdAttentionReceDelete) public VaryTextView mdAttentionReceDelete;
	@BindView(R.id.mdAttentionRecePlay) public VaryTextView mdAttentionRecePlay;
	@BindView(R.id.mdAttentionReceMail) public VaryTextView mdAttentionReceMail;
	/**
	 * Read from resources at bind time, and 0 before it.
	 */
	@BindDimen(R.dimen.base_radius) public int radius;
	@BindDimen(R.dimen.base_elevation) public int elevation;
	@BindColor(R.color.fm_delete) public int deleteColor;
	@BindColor(R.color.fm_back) public int backColor;

	public AttentionReceView(Context context) {
		this(context, null);
	}

	public AttentionReceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Both width and height fill the parent, matching AgreeView rather than the
		// wrap-content cards.
		setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// inflate attaches the layout and returns this card, so the bind searches the card's own
		// children. The styling after it depends on the bound fields.
		ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.md_attentionrece, this));
		// 设置
		setCardElevation(elevation);
		setRadius(radius);
		// Delete is colored with deleteColor and Play and Mail with backColor. updateDrawable
		// follows each button's color and mode setup.
		mdAttentionReceDelete.setCorTextColor(deleteColor);
		mdAttentionReceDelete.setCorTextMode(true, true);
		mdAttentionReceDelete.updateDrawable();
		mdAttentionRecePlay.setCorTextColor(backColor);
		mdAttentionRecePlay.setCorTextMode(true, true);
		mdAttentionRecePlay.updateDrawable();
		mdAttentionReceMail.setCorTextColor(backColor);
		mdAttentionReceMail.setCorTextMode(true, true);
		mdAttentionReceMail.updateDrawable();
	}

	/**
	 * The one listener must tell the three buttons apart by the clicked View.
	 */
	public void setListener(View.OnClickListener listener) {
		mdAttentionReceDelete.setOnClickListener(listener);
		mdAttentionRecePlay.setOnClickListener(listener);
		mdAttentionReceMail.setOnClickListener(listener);
	}

	/**
	 * content must not be null. For example, sex set with age "25" gives the badge isWoman() and
	 * "25". sex set with age null falls to the default even though isWoman() still picks the
	 * placeholder.
	 */
	public void setData(Cell content) {
		boolean sex = content.isWoman();
		mdAttentionReceHead.setErrorImageResId(sex ? R.drawable.woman : R.drawable.man);
		// 0 here, as in AgreeView, and 1 in the wrap-content cards.
		mdAttentionReceHead.setImageUrl(content.getHead(), 0);
		mdAttentionReceName.setText(content.name);
		// 时间
		mdAttentionReceTime.setText(APP.getInstance().formatTime(content.time));
		// Real sex and age are shown only when both are non-null. Otherwise the badge gets true
		// and age "0", regardless of isWoman().
		if (content.sex != null && content.age != null)
			// 资料完善
			mdAttentionReceSex.setData(sex, content.age, true);
		else
			// 资料不完善
			mdAttentionReceSex.setData(true, "0", true);
	}
}

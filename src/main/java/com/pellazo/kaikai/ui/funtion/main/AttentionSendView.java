/*
 * Builds a list card with three action buttons that is only as tall as its content. It inflates
 * md_attentionsend into itself, binds views, colors and sizes through ButterKnife, then styles the
 * card and the buttons. A caller sets one click listener with setListener and fills the card from
 * a Cell with setData. setData shows the head image, name and formatted time, with no sex or age
 * badge.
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
import com.pellazo.kaikai.ui.funtion.other.VaryTextView;

/**
 * 自己关注的人
 */

public final class AttentionSendView extends CardView {

	/**
	 * Public so AttentionSendView_ViewBinding can write them directly. They are null until bound.
	 */
	@BindView(R.id.mdAttentionSendHead) public NetImageView mdAttentionSendHead;
	@BindView(R.id.mdAttentionSendName) public TextView mdAttentionSendName;
	@BindView(R.id.mdAttentionSendTime) public TextView mdAttentionSendTime;
	@BindView(R.id.mdAttentionSendDelete) public VaryTextView mdAttentionSendDelete;
	@BindView(R.id.mdAttentionSendPlay) public VaryTextView mdAttentionSendPlay;
	@BindView(R.id.mdAttentionSendMail) public VaryTextView mdAttentionSendMail;
	/**
	 * Values read at bind time, and 0 before it.
	 */
	@BindDimen(R.dimen.base_radius) public int radius;
	@BindDimen(R.dimen.base_elevation) public int elevation;
	@BindColor(R.color.fm_delete) public int deleteColor;
	@BindColor(R.color.fm_back) public int backColor;

	public AttentionSendView(Context context) {
		this(context, null);
	}

	public AttentionSendView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The card fills the width and grows only to its content's height.
		setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// inflate returns this card with the layout attached. Binding must precede the styling
		// below, which uses the bound fields.
		ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.md_attentionsend, this));
		// 设置
		setCardElevation(elevation);
		setRadius(radius);
		// Delete gets deleteColor and Play and Mail get backColor. Each drawable is updated after
		// its color and mode are set.
		mdAttentionSendDelete.setCorTextColor(deleteColor);
		mdAttentionSendDelete.setCorTextMode(true, true);
		mdAttentionSendDelete.updateDrawable();
		mdAttentionSendPlay.setCorTextColor(backColor);
		mdAttentionSendPlay.setCorTextMode(true, true);
		mdAttentionSendPlay.updateDrawable();
		mdAttentionSendMail.setCorTextColor(backColor);
		mdAttentionSendMail.setCorTextMode(true, true);
		mdAttentionSendMail.updateDrawable();
	}

	/**
	 * All three buttons report to one listener, which must tell them apart by the clicked View.
	 */
	public void setListener(View.OnClickListener listener) {
		mdAttentionSendDelete.setOnClickListener(listener);
		mdAttentionSendPlay.setOnClickListener(listener);
		mdAttentionSendMail.setOnClickListener(listener);
	}

	/**
	 * content must not be null. There is no sex badge here, so isWoman() only chooses the
	 * placeholder image.
	 */
	public void setData(Cell content) {
		mdAttentionSendHead.setErrorImageResId(content.isWoman() ? R.drawable.woman : R.drawable.man);
		// Passes 1, like ApplyView, where the full-size cards pass 0.
		mdAttentionSendHead.setImageUrl(content.getHead(), 1);
		// No badge is set here, so a Cell's age and sex fields other than isWoman() are not read.
		mdAttentionSendName.setText(content.name);
		// 时间
		mdAttentionSendTime.setText(APP.getInstance().formatTime(content.time));
	}
}

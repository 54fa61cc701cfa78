/*
 * Builds a list card with two action buttons that is as tall as its content. It inflates md_apply
 * into itself, binds child views and resources through ButterKnife, then sets the card's elevation
 * and radius and styles both buttons. Callers set one click listener with setListener and fill the
 * card from a Cell with setData, which shows the head image, name and formatted time.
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
 * 申请好友
 */

public final class ApplyView extends CardView {

	/**
	 * Public so ApplyView_ViewBinding can assign them directly. They stay null until bound.
	 */
	@BindView(R.id.mdApplyHead) public NetImageView mdApplyHead;
	@BindView(R.id.mdApplyName) public TextView mdApplyName;
	@BindView(R.id.mdApplyTime) public TextView mdApplyTime;
	@BindView(R.id.mdApplyDelete) public VaryTextView mdApplyDelete;
	@BindView(R.id.mdApplyBack) public VaryTextView mdApplyBack;
	/**
	 * Resource values read at bind time, and 0 before it.
	 */
	@BindDimen(R.dimen.base_radius) public int radius;
	@BindDimen(R.dimen.base_elevation) public int elevation;
	@BindColor(R.color.fm_delete) public int deleteColor;
	@BindColor(R.color.fm_back) public int backColor;

	public ApplyView(Context context) {
		this(context, null);
	}

	public ApplyView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The card fills the width but is only as tall as its content, unlike AgreeView.
		setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// inflate returns this card with md_apply attached, and binding must come first because
		// the styling below reads bound fields.
		ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.md_apply, this));
		// 设置
		setCardElevation(elevation);
		setRadius(radius);
		// Delete uses deleteColor and Back uses backColor. Each drawable is updated only after its
		// color and mode are set.
		mdApplyDelete.setCorTextColor(deleteColor);
		mdApplyDelete.setCorTextMode(true, true);
		mdApplyDelete.updateDrawable();
		mdApplyBack.setCorTextColor(backColor);
		mdApplyBack.setCorTextMode(true, true);
		mdApplyBack.updateDrawable();
	}

	/**
	 * One listener serves both buttons and can tell them apart by the clicked View.
	 */
	public void setListener(View.OnClickListener listener) {
		mdApplyDelete.setOnClickListener(listener);
		mdApplyBack.setOnClickListener(listener);
	}

	/**
	 * content must not be null. There is no sex badge here, so isWoman() only picks the placeholder
	 * image.
	 */
	public void setData(Cell content) {
		mdApplyHead.setErrorImageResId(content.isWoman() ? R.drawable.woman : R.drawable.man);
		// Passes 1, as AttentionSendView does, where the full-height cards pass 0.
		mdApplyHead.setImageUrl(content.getHead(), 1);
		mdApplyName.setText(content.name);
		// 时间
		mdApplyTime.setText(APP.getInstance().formatTime(content.time));
	}
}

/*
 * Builds one list card with three action buttons. It inflates md_agree into itself, binds child
 * views, colors and sizes through ButterKnife, then styles the card and the buttons. A caller sets
 * one click listener with setListener. It then fills the card from a Cell with setData, which
 * shows the head image, name, formatted time and a sex and age badge. Each setData call overwrites
 * everything the card shows, so one card can be refilled with another Cell.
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
 * 喜欢的人
 */

public final class AgreeView extends CardView {

	/**
	 * These fields are public because AgreeView_ViewBinding assigns them directly. They stay null
	 * until ButterKnife.bind has run.
	 */
	@BindView(R.id.mdAgreeHead) public NetImageView mdAgreeHead;
	@BindView(R.id.mdAgreeName) public TextView mdAgreeName;
	@BindView(R.id.mdAgreeTime) public TextView mdAgreeTime;
	@BindView(R.id.mdAgreeSex) public SexView mdAgreeSex;
	@BindView(R.id.mdAgreeDelete) public VaryTextView mdAgreeDelete;
	@BindView(R.id.mdAgreePlay) public VaryTextView mdAgreePlay;
	@BindView(R.id.mdAgreeMail) public VaryTextView mdAgreeMail;
	/**
	 * These are read from resources when the card is bound and hold 0 before that.
	 */
	@BindDimen(R.dimen.base_radius) public int radius;
	@BindDimen(R.dimen.base_elevation) public int elevation;
	@BindColor(R.color.fm_delete) public int deleteColor;
	@BindColor(R.color.fm_back) public int backColor;

	public AgreeView(Context context) {
		this(context, null);
	}

	public AgreeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Each card fills the list's full width and height.
		setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// inflate attaches md_agree to this card and returns the card, so the bind searches the
		// card's own tree. It must run before the styling below, which reads bound fields that are
		// otherwise null or 0.
		ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.md_agree, this));
		// 设置
		setCardElevation(elevation);
		setRadius(radius);
		// Delete takes deleteColor while Play and Mail take backColor. updateDrawable comes after
		// each button's color and mode are set.
		mdAgreeDelete.setCorTextColor(deleteColor);
		mdAgreeDelete.setCorTextMode(true, true);
		mdAgreeDelete.updateDrawable();
		mdAgreePlay.setCorTextColor(backColor);
		mdAgreePlay.setCorTextMode(true, true);
		mdAgreePlay.updateDrawable();
		mdAgreeMail.setCorTextColor(backColor);
		mdAgreeMail.setCorTextMode(true, true);
		mdAgreeMail.updateDrawable();
	}

	/**
	 * All three buttons share one listener, so it must tell them apart by the clicked View it
	 * receives.
	 */
	public void setListener(View.OnClickListener listener) {
		mdAgreeDelete.setOnClickListener(listener);
		mdAgreePlay.setOnClickListener(listener);
		mdAgreeMail.setOnClickListener(listener);
	}

	/**
	 * content must not be null. If sex is set but age is null, the default badge branch still
	 * runs, while isWoman() still picks the placeholder image.
	 */
	public void setData(Cell content) {
		boolean sex = content.isWoman();
		mdAgreeHead.setErrorImageResId(sex ? R.drawable.woman : R.drawable.man);
		// The second argument is 0 here and in AttentionReceView, and 1 in the wrap-content cards.
		mdAgreeHead.setImageUrl(content.getHead(), 0);
		mdAgreeName.setText(content.name);
		// 时间
		mdAgreeTime.setText(APP.getInstance().formatTime(content.time));
		// The badge shows real data only when both sex and age are present. Otherwise it gets true
		// with age "0", whatever isWoman() returned.
		if (content.sex != null && content.age != null)
			// 资料完善
			mdAgreeSex.setData(sex, content.age, true);
		else
			// 资料不完善
			mdAgreeSex.setData(true, "0", true);
	}
}

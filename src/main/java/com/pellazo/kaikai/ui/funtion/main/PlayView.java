/*
 * Renders one play entry as a card with back and delete buttons. The constructor binds layout and
 * resources, styles both buttons, and caches the package name, the resources and the play_content
 * string array. setData turns the Cell's play value into an index, which picks both a caption from
 * that array and an icon drawable looked up by name. setListener gives both buttons one listener.
 */
package com.pellazo.kaikai.ui.funtion.main;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.pellazo.kaikai.R;
import com.pellazo.kaikai.md.data.Cell;
import com.pellazo.kaikai.net.base.NetImageView;
import com.pellazo.kaikai.ui.funtion.other.VaryTextView;
import com.pellazo.kaikai.util.StringUtils;

public final class PlayView extends CardView {
    @BindView(R.id.mdPlayHead)
    public NetImageView mdPlayHead;
    @BindView(R.id.mdPlayName)
    public TextView mdPlayName;
    @BindView(R.id.mdPlayAction)
    public ImageView mdPlayAction;
    @BindView(R.id.mdPlayContent)
    public TextView mdPlayContent;
    @BindView(R.id.mdPlayDelete)
    public VaryTextView mdPlayDelete;
    @BindView(R.id.mdPlayBack)
    public VaryTextView mdPlayBack;

    @BindColor(R.color.fm_back)
    public int backColor;
    @BindColor(R.color.fm_delete)
    public int deleteColor;
    @BindDimen(R.dimen.base_radius)
    public int radius;
    @BindDimen(R.dimen.base_elevation)
    public int elevation;

    /**
     * These three fields are cached so setData can look up drawables by name and captions by index
     * on every bind.
     */
    public String packageName;
    public Resources resources;
    public String[] playContents;

    public PlayView(Context context) {
        this(context, null);
    }

    public PlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.md_play, this));

        // This relies on the bind above, because radius and elevation are zero before it.
        setCardElevation(elevation);
        setRadius(radius);

        mdPlayBack.setCorTextColor(backColor);
        mdPlayBack.setCorTextMode(true, true);
        mdPlayBack.updateDrawable();

        mdPlayDelete.setCorTextColor(deleteColor);
        mdPlayDelete.setCorTextMode(true, true);
        mdPlayDelete.updateDrawable();

        packageName = context.getPackageName();
        resources = context.getResources();
        playContents = resources.getStringArray(R.array.play_content);
    }

    public void setListener(View.OnClickListener listener) {
        mdPlayBack.setOnClickListener(listener);
        mdPlayDelete.setOnClickListener(listener);
    }

    public void setData(Cell data) {
        mdPlayName.setText(data.name);
        // The result indexes playContents directly below, so it must lie from 0 to length minus 1.
        // An index of 2 shows playContents[2] and the drawable named "action2".
        int action = StringUtils.parseIntClamped(data.play, playContents.length);
        // Drawables are named "action0", "action1", ... matching the play_content entries
        mdPlayAction.setImageResource(resources.getIdentifier("action" + action, "drawable", packageName));
        mdPlayContent.setText(playContents[action]);
        mdPlayHead.setErrorImageResId(data.isWoman() ? R.drawable.woman : R.drawable.man);
        // A null image list gives a null URL, otherwise the first item is used.
        mdPlayHead.setImageUrl(data.imgs == null ? null : data.imgs.get(0), 1);
    }
}

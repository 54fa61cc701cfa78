/*
 * A horizontal row holding an image and an MTextView label on the shape_friend background.
 * setContent fills both at once.
 */
package com.pellazo.kaikai.ui.funtion.friend;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pellazo.kaikai.R;
import com.pellazo.kaikai.ui.tool.other.MTextView;
import com.zhy.android.percent.support.PercentLinearLayout;

public final class FriendView extends PercentLinearLayout {

    //- - - BindView& - - -

    @BindView(R.id.mdFriendPic)
    public ImageView mdFriendPic;
    @BindView(R.id.mdFriendText)
    public MTextView mdFriendText;


    //- - - init - - -

    public FriendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // bind fills mdFriendPic and mdFriendText; setContent needs them bound.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.md_friend, this));

        //init layout
        this.setOrientation(LinearLayout.HORIZONTAL);
        this.setBackgroundResource(R.drawable.shape_friend);
    }

    //- - - content - - -

    public void setContent(int pic, String text) {
        // pic is a drawable resource id and text replaces the label.
        mdFriendPic.setImageResource(pic);
        mdFriendText.setText(text);
    }
}

/*
 * A list row that inflates md_cell into itself and shows an icon, a title, a text line and an
 * optional arrow.
 */
package com.pellazo.kaikai.ui.funtion.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.AbsListView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pellazo.kaikai.R;
import com.pellazo.kaikai.ui.tool.other.MTextView;
import com.zhy.android.percent.support.PercentFrameLayout;

public final class CellView extends PercentFrameLayout{

    @BindView(R.id.mdCellPic) public ImageView mdCellPic;
    @BindView(R.id.mdCellTitle) public MTextView mdCellTitle;
    @BindView(R.id.mdCellText) public MTextView mdCellText;
    @BindView(R.id.mdCellArray) public ImageView mdCellArray;

    public CellView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.md_cell,this));
        // AbsListView params give the row full width and content height as a child of a ListView
        // or GridView.
        setLayoutParams(new AbsListView.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setBackgroundResource(R.drawable.selector_md);
    }

    public void setData(int pic, String title, String text, boolean arr){
        mdCellPic.setImageResource(pic);
        mdCellTitle.setText(title);
        mdCellText.setText(text);
        // GONE rather than INVISIBLE, so a hidden arrow takes up no space.
        mdCellArray.setVisibility(arr ? VISIBLE : GONE);
    }
    public void setData(String text){
        // Changes only the text line; the icon, title and arrow keep whatever the last
        // four-argument call set.
        mdCellText.setText(text);
    }
}

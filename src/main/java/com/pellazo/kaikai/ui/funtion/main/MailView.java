/*
 * Displays one mail entry as a card. The constructor inflates and binds the row, styles the card
 * and its three buttons, and captures the current person from the app session. setData fills the
 * row from a Cell, and the type and that person's degree decide whether the content and which back
 * buttons appear. setListener sends clicks from all three buttons to one listener, which must tell
 * them apart by view.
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
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.pellazo.kaikai.R;
import com.pellazo.kaikai.AppSession;
import com.pellazo.kaikai.md.data.Cell;
import com.pellazo.kaikai.md.data.Person;
import com.pellazo.kaikai.net.base.NetImageView;
import com.pellazo.kaikai.ui.funtion.other.VaryTextView;
import com.pellazo.kaikai.util.StringUtils;

/**
 * Card row for a mail item. It sizes itself as a RecyclerView child that fills the width and wraps
 * its height.
 */
public final class MailView extends CardView {
    @BindView(R.id.mdMailHead)
    public NetImageView mdMailHead;
    @BindView(R.id.mdMailName)
    public TextView mdMailName;
    @BindView(R.id.mdMailContent)
    public TextView mdMailContent;
    @BindView(R.id.mdMailMail)
    public NetImageView mdMailMail;
    @BindView(R.id.mdMailPlace)
    public TextView mdMailPlace;
    @BindView(R.id.mdMailDelete)
    public VaryTextView mdMailDelete;
    @BindView(R.id.mdMailBackSmall)
    public VaryTextView mdMailBackSmall;
    @BindView(R.id.mdMailBack)
    public VaryTextView mdMailBack;

    @BindDimen(R.dimen.base_radius)
    public int radius;
    @BindDimen(R.dimen.base_elevation)
    public int elevation;
    @BindColor(R.color.fm_back)
    public int backColor;
    @BindColor(R.color.fm_delete)
    public int deleteColor;
    @BindColor(R.color.wx_content)
    public int textColor;
    @BindColor(R.color.fm_mail_text_hint)
    public int hintColor;
    @BindString(R.string.fm_mail_hint)
    public String hint;
    @BindString(R.string.fm_mail_back_up)
    public String upText;

    /**
     * Read once in the constructor, and setData checks its degree on every call, so an existing
     * row does not see a later change of degree.
     */
    public Person user;

    public MailView(Context context) {
        this(context, null);
    }

    public MailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Binding has to come before the styling below, because radius, elevation and the colours
        // stay zero until ButterKnife fills them.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.md_mail, this));

        setCardElevation(elevation);
        setRadius(radius);

        // Delete uses the delete colour and both back buttons use the back colour; each button
        // gets its colour and mode before updateDrawable.
        mdMailDelete.setCorTextColor(deleteColor);
        mdMailDelete.setCorTextMode(true, true);
        mdMailDelete.updateDrawable();

        mdMailBackSmall.setCorTextColor(backColor);
        mdMailBackSmall.setCorTextMode(true, true);
        mdMailBackSmall.updateDrawable();

        mdMailBack.setCorTextColor(backColor);
        mdMailBack.setCorTextMode(true, true);
        mdMailBack.updateDrawable();

        user = AppSession.getInstance().getPerson();
    }

    public void setListener(View.OnClickListener listener) {
        mdMailBack.setOnClickListener(listener);
        mdMailDelete.setOnClickListener(listener);
        mdMailBackSmall.setOnClickListener(listener);
    }

    /**
     * Any type other than 2 or 3 updates only name, place and images, and leaves the buttons and
     * content as an earlier call set them.
     */
    public void setData(Cell data, int type) {
        switch (type) {
            case 2:
                // Only users of degree 2 to 4 may read the mail content
                switch (user.degree) {
                    // Degree 3 hides the small back button, gives the main one the small button's
                    // label and shows the real content. Degree 1 or 5 shows the small button,
                    // labels the main one with upText and shows the hint in the hint colour
                    // instead of the content.
                    case 2:
                    case 3:
                    case 4:
                        mdMailBackSmall.setVisibility(GONE);
                        mdMailBack.setText(mdMailBackSmall.getText());
                        mdMailContent.setTextColor(textColor);
                        mdMailContent.setText(data.content);
                        break;
                    default:
                        mdMailBackSmall.setVisibility(VISIBLE);
                        mdMailBack.setText(upText);
                        mdMailContent.setTextColor(hintColor);
                        mdMailContent.setText(hint);
                        break;
                }
                mdMailBack.setVisibility(VISIBLE);
                break;
            // Type 3 hides both back buttons and shows the content whatever the degree.
            case 3:
                mdMailBack.setVisibility(GONE);
                mdMailBackSmall.setVisibility(GONE);
                mdMailContent.setTextColor(textColor);
                mdMailContent.setText(data.content);
                break;
        }
        mdMailName.setText(data.name);
        mdMailPlace.setText(StringUtils.uidToDistance(data.uid));

        mdMailHead.setErrorImageResId(data.isWoman() ? R.drawable.woman : R.drawable.man);
        // A null image list gives a null URL, otherwise the first entry is used, so a non-null
        // list must hold at least one item.
        mdMailHead.setImageUrl(data.imgs == null ? null : data.imgs.get(0), 1);
        mdMailMail.setImageUrl("http://img5.example/yyassets/mail.webp");
    }
}

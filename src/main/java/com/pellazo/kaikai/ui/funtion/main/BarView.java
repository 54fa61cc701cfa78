/*
 * Shows a bottom bar of five SignView tabs and reports which one the user picks. The constructor
 * inflates md_bar into this layout, binds the tabs, colors and labels through BarView_ViewBinding,
 * and writes each label once. A tap restyles the tabs through the matching select method, then
 * posts a PageEvent with the tab's index: 0 for near through 4 for server. The select methods only
 * restyle, so code that switches pages itself can call them without posting an event. updateCounts
 * puts badge numbers on three of the tabs.
 */
package com.pellazo.kaikai.ui.funtion.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pellazo.kaikai.R;
import com.pellazo.kaikai.util.EventMessages;
import com.pellazo.kaikai.md.net.Count;
import com.zhy.android.percent.support.PercentLinearLayout;

import org.greenrobot.eventbus.EventBus;

public final class BarView extends PercentLinearLayout{

    /**
     * Bound fields must not be private, because BarView_ViewBinding assigns them directly from the
     * same package. They are null until the bind call in the constructor has run.
     */
    @BindView(R.id.mdBarNear) public SignView mdBarNear;
    @BindView(R.id.mdBarPlay) public SignView mdBarPlay;
    @BindView(R.id.mdBarMail) public SignView mdBarMail;
    @BindView(R.id.mdBarMe) public SignView mdBarMe;
    @BindView(R.id.mdBarServer) public SignView mdBarServer;
    //-----Deal With Not Change Things-----
    @BindColor(R.color.md_bar_text_yes) public int textYes;
    /**
     * Each select method pairs the text and background colors of a single state: yes for the
     * chosen tab, no for the rest.
     */
    @BindColor(R.color.md_bar_text_no) public int textNo;
    @BindColor(R.color.md_bar_bg_yes) public int bgYes;
    @BindColor(R.color.md_bar_bg_no) public int bgNo;
    /**
     * Tab labels are written only once, in the constructor; the select methods change colors and
     * icons but never text.
     */
    @BindString(R.string.md_sign_near) public String near;
    @BindString(R.string.md_sign_play) public String play;
    @BindString(R.string.md_sign_mail) public String mail;
    @BindString(R.string.md_sign_me) public String me;
    @BindString(R.string.md_sign_server) public String server;

    public BarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this view as root attaches the layout and returns this view, so the
        // binding finds the tabs among this view's children. Binding must happen before the
        // setData calls below, which read the bound fields.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.md_bar,this));
        setOrientation(LinearLayout.HORIZONTAL);
        //----------Set Data Once----------
        mdBarNear.setData(near);
        mdBarPlay.setData(play);
        mdBarMail.setData(mail);
        mdBarMe.setData(me);
        mdBarServer.setData(server);
    }

    //----------Click/Callback----------
    @OnClick(R.id.mdBarNear) public void mdBarNear(){
        // The tab is restyled first and the event posted second. Subscribers get index 0 here, and
        // the other handlers post 1 to 4 in field order.
        selectNear();
        EventBus.getDefault().post(new EventMessages.PageEvent(0));
    }
    @OnClick(R.id.mdBarPlay) public void mdBarPlay(){
        selectPlay();
        EventBus.getDefault().post(new EventMessages.PageEvent(1));
    }
    @OnClick(R.id.mdBarMail) public void mdBarMail(){
        selectMail();
        EventBus.getDefault().post(new EventMessages.PageEvent(2));
    }
    @OnClick(R.id.mdBarMe) public void mdBarMe(){
        selectMe();
        EventBus.getDefault().post(new EventMessages.PageEvent(3));
    }
    @OnClick(R.id.mdBarServer) public void mdBarServer(){
        selectServer();
        EventBus.getDefault().post(new EventMessages.PageEvent(4));
    }

    //----------Select One Thing----------
    public void selectNear(){
        // One tab gets the yes colors and its _yes icon, and the other four get the no colors and
        // _no icons, so exactly one tab looks selected whatever the previous state was. A new tab
        // needs a line in every select method and in clearSelection.
        mdBarNear.setData(textYes,bgYes,R.drawable.md_sign_near_yes);
        mdBarPlay.setData(textNo,bgNo,R.drawable.md_sign_play_no);
        mdBarMail.setData(textNo,bgNo,R.drawable.md_sign_mail_no);
        mdBarMe.setData(textNo,bgNo,R.drawable.md_sign_me_no);
        mdBarServer.setData(textNo,bgNo,R.drawable.md_sign_server_no);
    }
    public void selectPlay(){
        mdBarPlay.setData(textYes,bgYes,R.drawable.md_sign_play_yes);
        mdBarNear.setData(textNo,bgNo,R.drawable.md_sign_near_no);
        mdBarMail.setData(textNo,bgNo,R.drawable.md_sign_mail_no);
        mdBarMe.setData(textNo,bgNo,R.drawable.md_sign_me_no);
        mdBarServer.setData(textNo,bgNo,R.drawable.md_sign_server_no);
    }
    public void selectMail(){
        mdBarMail.setData(textYes,bgYes,R.drawable.md_sign_mail_yes);
        mdBarNear.setData(textNo,bgNo,R.drawable.md_sign_near_no);
        mdBarPlay.setData(textNo,bgNo,R.drawable.md_sign_play_no);
        mdBarMe.setData(textNo,bgNo,R.drawable.md_sign_me_no);
        mdBarServer.setData(textNo,bgNo,R.drawable.md_sign_server_no);
    }
    public void selectMe(){
        mdBarMe.setData(textYes,bgYes,R.drawable.md_sign_me_yes);
        mdBarNear.setData(textNo,bgNo,R.drawable.md_sign_near_no);
        mdBarPlay.setData(textNo,bgNo,R.drawable.md_sign_play_no);
        mdBarMail.setData(textNo,bgNo,R.drawable.md_sign_mail_no);
        mdBarServer.setData(textNo,bgNo,R.drawable.md_sign_server_no);
    }
    public void selectServer(){
        mdBarServer.setData(textYes,bgYes,R.drawable.md_sign_server_yes);
        mdBarNear.setData(textNo,bgNo,R.drawable.md_sign_near_no);
        mdBarPlay.setData(textNo,bgNo,R.drawable.md_sign_play_no);
        mdBarMail.setData(textNo,bgNo,R.drawable.md_sign_mail_no);
        mdBarMe.setData(textNo,bgNo,R.drawable.md_sign_me_no);
    }

    //----------Clear All Selection----------
    public void clearSelection(){
        // Puts all five tabs in the no state, as the select methods do for the unchosen tabs; no
        // event is posted.
        mdBarNear.setData(textNo,bgNo,R.drawable.md_sign_near_no);
        mdBarPlay.setData(textNo,bgNo,R.drawable.md_sign_play_no);
        mdBarMail.setData(textNo,bgNo,R.drawable.md_sign_mail_no);
        mdBarMe.setData(textNo,bgNo,R.drawable.md_sign_me_no);
        mdBarServer.setData(textNo,bgNo,R.drawable.md_sign_server_no);
    }

    //----------Update Count----------
    public void updateCounts(Count.Data data){
        // data must be non-null. Only play, mail and me show counts, taken from poke, sms and
        // atten; near and server are never given a count here.
        mdBarPlay.setCount(data.poke);
        mdBarMail.setCount(data.sms);
        mdBarMe.setCount(data.atten);
    }
}

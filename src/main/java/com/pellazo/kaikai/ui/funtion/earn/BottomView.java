/*
 * A horizontal bar of three SumView tabs labelled free, more and take. Clicking a tab runs its
 * select method, which gives that tab the highlight colors and the other two the plain colors, and
 * then posts a PageSelectEvent on the default EventBus with index 0, 1 or 2 in that order. The
 * select and reset methods change colors only and post nothing, so outside code can use them to
 * match the bar to a page change that started elsewhere. All fields here are filled by
 * ButterKnife.bind in the constructor, so nothing may use them before binding.
 */
package com.pellazo.kaikai.ui.funtion.earn;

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
import com.zhy.android.percent.support.PercentLinearLayout;

import org.greenrobot.eventbus.EventBus;

public final class BottomView extends PercentLinearLayout {

    //- - - BindView& - - -

    @BindView(R.id.mdBottomFree)
    public SumView mdBottomFree;
    @BindView(R.id.mdBottomMore)
    public SumView mdBottomMore;
    @BindView(R.id.mdBottomTake)
    public SumView mdBottomTake;

    //- - - BindResource& - - -

    //color
    @BindColor(R.color.vip)
    public int textYes;
    @BindColor(R.color.md_bar_text_no)
    public int textNo;
    @BindColor(R.color.md_bar_bg_yes)
    public int bgYes;
    @BindColor(R.color.md_bar_bg_no)
    public int bgNo;
    //string
    @BindString(R.string.md_sum_free)
    public String free;
    @BindString(R.string.md_sum_more)
    public String more;
    @BindString(R.string.md_sum_take)
    public String take;

    //- - - init - - -

    public BottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as root attaches md_bottom's children directly to this view. bind
        // then fills every @BindView, @BindColor and @BindString field, and the setData calls
        // below depend on that.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.md_bottom, this));

        //set
        this.setOrientation(LinearLayout.HORIZONTAL);

        // Only the labels are set here; the tab colors keep their layout defaults until a select
        // or reset method runs.
        mdBottomFree.setData(free);
        mdBottomMore.setData(more);
        mdBottomTake.setData(take);
    }

    //- - - click - - -

    @OnClick(R.id.mdBottomFree)
    public void mdBottomFree() {
        selectFree();
        // The highlight is updated before the event goes out; 0 matches free, 1 more and 2 take.
        EventBus.getDefault().post(new EventMessages.PageSelectEvent(0));
    }

    @OnClick(R.id.mdBottomMore)
    public void mdBottomMore() {
        selectMore();
        EventBus.getDefault().post(new EventMessages.PageSelectEvent(1));
    }

    @OnClick(R.id.mdBottomTake)
    public void mdBottomTake() {
        selectTake();
        EventBus.getDefault().post(new EventMessages.PageSelectEvent(2));
    }

    //- - - method - - -

    public void selectFree() {
        // Exactly one tab ends up with textYes/bgYes; the other two get textNo/bgNo.
        mdBottomFree.setData(textYes, bgYes);
        mdBottomMore.setData(textNo, bgNo);
        mdBottomTake.setData(textNo, bgNo);
    }

    public void selectMore() {
        mdBottomMore.setData(textYes, bgYes);
        mdBottomFree.setData(textNo, bgNo);
        mdBottomTake.setData(textNo, bgNo);
    }

    public void selectTake() {
        mdBottomTake.setData(textYes, bgYes);
        mdBottomFree.setData(textNo, bgNo);
        mdBottomMore.setData(textNo, bgNo);
    }

    /**
     * No tab looks selected after this; each one gets textNo/bgNo.
     */
    public void resetSelection() {
        mdBottomFree.setData(textNo, bgNo);
        mdBottomMore.setData(textNo, bgNo);
        mdBottomTake.setData(textNo, bgNo);
    }
}

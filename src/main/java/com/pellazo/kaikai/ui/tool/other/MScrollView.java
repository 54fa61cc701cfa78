package com.pellazo.kaikai.ui.tool.other;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports its scrolling to one listener.
 */
public final class MScrollView extends ScrollView {

    public ScrollListener listener;

    public MScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(ScrollListener listener) {
        this.listener = listener;
    }

    /**
     * The listener gets the vertical offset first and the previous vertical offset second; this
     * view only scrolls vertically.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null)
            listener.onScrollChanged(t, oldt);
    }

    public interface ScrollListener {
        void onScrollChanged(int scrollY, int oldScrollY);
    }
}

package com.pellazo.kaikai.ui.tool.pager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * ViewPager with one page listener of its own type and a public setCurrentItemInternal.
 */
public final class MPager extends ViewPager {

    public PageChangeListener listener;

    public MPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPageChangeListener(final PageChangeListener listener) {
        this.listener = listener;
        super.setOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                listener.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                listener.onPageScrollStateChanged(state);
            }
        });
    }

    /**
     * ViewPager keeps its own method of this name to its package. Without always this is
     * setCurrentItem(item, smoothScroll), so a jump to the page already shown reports nothing.
     * With always, such a jump without smooth scroll reports the page as scrolled to once more,
     * as ViewPager does.
     */
    public void setCurrentItemInternal(int item, boolean smoothScroll, boolean always) {
        if (always && !smoothScroll && item == getCurrentItem() && listener != null)
            listener.onPageScrolled(item, 0, 0);
        else
            setCurrentItem(item, smoothScroll);
    }

    public interface PageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}

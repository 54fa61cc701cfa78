package com.pellazo.kaikai.ui.tool.other;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * RecyclerView that asks its listener for the next page once its last item is shown. It asks
 * once per page: finishLoading allows the next ask, setIsBottom(true) stops asking, and
 * setTouch(false) ignores touches and asks nothing while the list is being refreshed.
 */
public final class AutoLoadRecyclerView extends RecyclerView {

    public LoadMoreListener listener;
    public boolean isLoading, isBottom;
    public boolean touch = true;

    public AutoLoadRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoadMoreListener(LoadMoreListener listener) {
        this.listener = listener;
    }

    public void setTouch(boolean touch) {
        this.touch = touch;
    }

    public void finishLoading() {
        isLoading = false;
    }

    public void setIsBottom(boolean isBottom) {
        this.isBottom = isBottom;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Blocked touches are swallowed here, so neither the rows nor the list see them.
        return !touch || super.dispatchTouchEvent(event);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (listener != null && touch && !isLoading && !isBottom && getAdapter() != null) {
            int count = getAdapter().getItemCount();
            // Every list here uses a LinearLayoutManager or its GridLayoutManager subclass.
            if (count > 0 && ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition() >= count - 1) {
                isLoading = true;
                listener.loadMore();
            }
        }
    }

    public interface LoadMoreListener {
        void loadMore();
    }
}

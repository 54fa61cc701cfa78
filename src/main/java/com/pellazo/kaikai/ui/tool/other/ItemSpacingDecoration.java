package com.pellazo.kaikai.ui.tool.other;

import android.content.res.Resources;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing around list items. All values are in dp.
 */
public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

    /**
     * space separates neighbouring items; side and edge are kept free around every item, side
     * across the list and edge along it.
     */
    public int space, side, edge;
    public int spanCount = 1;
    public boolean vertical = true;

    /**
     * Vertical list: space below every item.
     */
    public ItemSpacingDecoration(float space) {
        this.space = dp(space);
    }

    /**
     * Vertical grid of spanCount columns: space between the columns and below every row.
     */
    public ItemSpacingDecoration(float space, int spanCount) {
        this.space = dp(space);
        this.spanCount = spanCount;
    }

    /**
     * vertical false: horizontal list with space between the items.
     */
    public ItemSpacingDecoration(float space, boolean vertical) {
        this.space = dp(space);
        this.vertical = vertical;
    }

    /**
     * Horizontal list of cards: side left and right of every card, edge above and below it, and
     * space more between two cards.
     */
    public ItemSpacingDecoration(float side, float edge, float space) {
        this.side = dp(side);
        this.edge = dp(edge);
        this.space = dp(space);
        vertical = false;
    }

    private static int dp(float value) {
        return Math.round(value * Resources.getSystem().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildLayoutPosition(view);
        if (vertical) {
            // Each column gives up its share of the gaps, so all columns stay equally wide.
            int column = position % spanCount;
            outRect.set(column * space / spanCount, 0, space - (column + 1) * space / spanCount, space);
        } else
            outRect.set(side + (position > 0 ? space : 0), edge, side, edge);
    }
}

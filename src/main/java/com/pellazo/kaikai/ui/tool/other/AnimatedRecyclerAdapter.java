package com.pellazo.kaikai.ui.tool.other;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Adapter whose rows slide up and fade in the first time each position is bound.
 */
public abstract class AnimatedRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The furthest position animated so far; rows at or before it are not animated again.
     */
    public int lastAnimatedPosition = -1;

    public void animateItem(View view, int position) {
        // A recycled row may still be running the animation of its previous position.
        view.animate().cancel();
        if (position > lastAnimatedPosition) {
            view.setTranslationY(100);
            view.setAlpha(0);
            view.animate().translationY(0).alpha(1).setDuration(200).start();
            lastAnimatedPosition = position;
        } else {
            view.setTranslationY(0);
            view.setAlpha(1);
        }
    }
}

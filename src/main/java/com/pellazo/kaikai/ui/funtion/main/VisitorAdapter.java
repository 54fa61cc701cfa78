/*
 * Shows visitor cards in a RecyclerView, one VisitorView per SelfVisitor. Tapping a card stores
 * that visitor as the session friend and opens FriendAC. setVisitors replaces the whole list, and
 * when given none it puts in one default SelfVisitor, so the list is never empty after that call.
 * animateItem replaces the base animation so rows slide in while scrolling forward and only fade
 * in otherwise.
 */
package com.pellazo.kaikai.ui.funtion.main;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.pellazo.kaikai.AppSession;
import com.pellazo.kaikai.ac.FriendAC;
import com.pellazo.kaikai.md.data.Friend;
import com.pellazo.kaikai.md.net.SelfVisitor;
import com.pellazo.kaikai.ui.tool.other.AnimatedRecyclerAdapter;

import java.util.ArrayList;

public final class VisitorAdapter extends AnimatedRecyclerAdapter {

    public ArrayList<SelfVisitor> visitors = new ArrayList<>();
    public Context context;

    public VisitorAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void animateItem(View view, int position) {
        // 取消之前的动画
        view.animate().cancel();
        // Uses the inherited lastAnimatedPosition as a high-water mark. Example: with the mark at
        // 4, binding 5 slides in 100 px from the right while fading and moves the mark to 5, then
        // binding 3 only fades.
        if (position > lastAnimatedPosition) {
            // 属性动画(平移和渐变)
            ObjectAnimator translateXAnim = ObjectAnimator.ofFloat(view, "translationX", 100, 0);
            ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(view, "alpha", 0, 1);
            // 动画集合
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(translateXAnim).with(alphaAnim);// 两个动画同时执行
            animatorSet.setDuration(200);
            animatorSet.start();
            lastAnimatedPosition = position;
        }else {
            // 渐变动画
            ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(view, "alpha", 0, 1);
            alphaAnim.setDuration(200);
            alphaAnim.start();
        }
    }

    @Override
    public int getItemCount() {
        return visitors == null ? 0 : visitors.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VisitorHolder(new VisitorView(context));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((VisitorView) holder.itemView).setData(visitors.get(position));
        // 动画(适用于多布局)
        animateItem(holder.itemView, position);
    }

    public void setVisitors(ArrayList<SelfVisitor> visitors) {
        this.visitors.clear();
        // Null or empty input yields a single default SelfVisitor, so one card is still drawn.
        if (visitors == null || visitors.size() <= 0) {
            this.visitors.add(new SelfVisitor());
        }else {
            this.visitors.addAll(visitors);
        }
        notifyDataSetChanged();
    }

    public final class VisitorHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public VisitorHolder(VisitorView itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Builds the friend from whichever visitor was tapped, the default one included.
            AppSession.getInstance().friend = new Friend(visitors.get(getLayoutPosition()));
            context.startActivity(new Intent(context, FriendAC.class));
        }
    }
}

/*
 * A RecyclerView adapter that shows integer gift ids as GiftView cards. Each bind loads the id's
 * image and passes the row to the parent class's animateItem. The adapter owns its list: addItem
 * puts a new id at the front and replaceItems copies the given ids in. Both refresh every row.
 */
package com.pellazo.kaikai.ui.funtion.friend;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.pellazo.kaikai.ui.tool.other.AnimatedRecyclerAdapter;

import java.util.ArrayList;

public final class GiftAdapter extends AnimatedRecyclerAdapter {

    //- - - data - - -

    public Context context;
    /**
     * Owned by the adapter; replaceItems copies into this list instead of keeping the caller's.
     */
    public ArrayList<Integer> items = new ArrayList<>();

    public GiftAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; each holder gets a new GiftView built with the adapter's context.
        return new GiftHolder(new GiftView(context));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((GiftView) holder.itemView).setData(items.get(position));

        // Runs after the image is set, with the adapter position.
        animateItem(holder.itemView, position);
    }

    public void addItem(int item) {
        // Inserting at index 0 keeps the newest gift first; notifyDataSetChanged rebinds every
        // row.
        items.add(0, item);
        notifyDataSetChanged();
    }

    public void replaceItems(ArrayList<Integer> items) {
        // The list is cleared before copying, so passing null leaves the adapter empty.
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }


    /**
     * Only wraps the GiftView; rows reach it through holder.itemView.
     */
    public final class GiftHolder extends RecyclerView.ViewHolder {

        public GiftHolder(GiftView itemView) {
            super(itemView);
        }
    }
}

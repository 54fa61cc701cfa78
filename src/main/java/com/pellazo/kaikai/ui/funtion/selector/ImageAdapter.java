package com.pellazo.kaikai.ui.funtion.selector;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.pellazo.kaikai.md.data.Image;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

/**
 * Square tiles of the picker grid. While the camera tile is shown it comes first, so image n is
 * at position n + 1. Thumbnails are loaded with Picasso under the context as tag, which the
 * picker pauses while the grid flings.
 */
public final class ImageAdapter extends BaseAdapter {

    public Context context;
    public int padding;
    public int color;
    public boolean showCamera = true;
    public ArrayList<Image> images = new ArrayList<>();
    public Image camera = new Image(Image.MODE_CAMERA);

    /**
     * padding is kept free around each tile, in px; color fills the camera tile.
     */
    public ImageAdapter(Context context, int padding, int color) {
        this.context = context;
        this.padding = padding;
        this.color = color;
    }

    public void setData(ArrayList<Image> images) {
        this.images.clear();
        if (images != null)
            this.images.addAll(images);
        notifyDataSetChanged();
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
        notifyDataSetChanged();
    }

    public Image getImage(int position) {
        if (showCamera)
            return position == 0 ? camera : images.get(position - 1);
        return images.get(position);
    }

    @Override
    public int getCount() {
        return showCamera ? images.size() + 1 : images.size();
    }

    @Override
    public Object getItem(int position) {
        return getImage(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView tile = (ImageView) convertView;
        if (tile == null) {
            tile = new ImageView(context);
            tile.setPadding(padding, padding, padding, padding);
        }
        // As high as the grid's columns are wide.
        tile.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, ((GridView) parent).getColumnWidth()));
        Image image = getImage(position);
        if (image.mode == Image.MODE_CAMERA) {
            // A recycled tile may still be waiting for a thumbnail.
            Picasso.with(context).cancelRequest(tile);
            tile.setScaleType(ImageView.ScaleType.CENTER);
            tile.setBackgroundColor(color);
            tile.setImageResource(android.R.drawable.ic_menu_camera);
        } else {
            tile.setScaleType(ImageView.ScaleType.CENTER_CROP);
            tile.setBackgroundColor(Color.TRANSPARENT);
            Picasso.with(context).load(new File(image.path)).fit().centerCrop().tag(context).into(tile);
        }
        return tile;
    }
}

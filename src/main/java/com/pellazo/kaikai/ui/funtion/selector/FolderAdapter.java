package com.pellazo.kaikai.ui.funtion.selector;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.pellazo.kaikai.R;
import com.pellazo.kaikai.md.data.Folder;
import com.pellazo.kaikai.md.data.Image;
import com.pellazo.kaikai.ui.funtion.main.CellView;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

/**
 * Rows of the folder popup: row 0 is all images, row n is folder n - 1. Each row shows the cover,
 * the name and the number of images; a check mark shows on the selected row.
 */
public final class FolderAdapter extends BaseAdapter {

    public Context context;
    public ArrayList<Folder> folders = new ArrayList<>();
    public int selectIndex;

    public FolderAdapter(Context context) {
        this.context = context;
    }

    public void setData(ArrayList<Folder> folders) {
        this.folders.clear();
        if (folders != null)
            this.folders.addAll(folders);
        notifyDataSetChanged();
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    /**
     * Null for row 0 and for rows past the end.
     */
    public Folder getFolder(int position) {
        return position > 0 && position <= folders.size() ? folders.get(position - 1) : null;
    }

    @Override
    public int getCount() {
        return folders.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return getFolder(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CellView cell = (CellView) convertView;
        if (cell == null) {
            cell = new CellView(context, null);
            // The row's arrow becomes the check mark of the selected folder.
            cell.mdCellArray.setImageResource(R.drawable.radio_p);
        }
        Image cover;
        if (position == 0) {
            int count = 0;
            for (Folder folder : folders)
                count += folder.images.size();
            // The images are sorted newest first, so the first folder's cover is the newest image.
            cover = folders.isEmpty() ? null : folders.get(0).cover;
            cell.setData(0, context.getString(R.string.ac_selector_all), String.valueOf(count), position == selectIndex);
        } else {
            Folder folder = folders.get(position - 1);
            cover = folder.cover;
            cell.setData(0, folder.name, String.valueOf(folder.images.size()), position == selectIndex);
        }
        Picasso.with(context).load(cover == null ? null : new File(cover.path)).fit().centerCrop().tag(context).into(cell.mdCellPic);
        return cell;
    }
}

/*
 * Shows a grid of fifteen gift pictures in a dialog and reports which one was tapped. The
 * constructor stores the listener, installs a GiftContentView and shows the dialog at once. That
 * content view inflates the grid and attaches a GiftAdapter, which builds or recycles one GiftView
 * per cell. A tap passes the grid position to GiftListener.onGift and then dismisses the dialog.
 */
package com.pellazo.kaikai.ui.funtion.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pellazo.kaikai.R;

import java.util.ArrayList;

//礼物对话框
public final class GiftDialog extends DialogBuilder{

    /**
     * Set in the constructor before the content view is built, and read on each grid tap.
     */
    public GiftListener listener;

    public GiftDialog(Context context,GiftListener listener) {
        super(context);

        this.listener = listener;

        setCustomView(new GiftContentView(context));
        show();
    }

    public interface GiftListener{
        /**
         * pos is the zero-based grid position, so 0 stands for drawable gift1 and 14 for gift15.
         */
        void onGift(int pos);
    }

    public final class GiftContentView extends FrameLayout implements AdapterView.OnItemClickListener{

        @BindView(R.id.dlGiftGrid) public GridView dlGiftGrid;

        public GiftContentView(Context context) {
            super(context);

            // Inflates dl_gift into this frame and binds dlGiftGrid, which must exist before the
            // listener and adapter below are set.
            ButterKnife.bind(this,LayoutInflater.from(context).inflate(R.layout.dl_gift,this));

            dlGiftGrid.setOnItemClickListener(this);
            dlGiftGrid.setAdapter(new GiftAdapter(context));
        }

        @Override
        public void onItemClick(AdapterView<?> parent,View view,int position,long id) {

            listener.onGift(position);

            dismiss();
        }
    }

    public final class GiftAdapter extends BaseAdapter{

        public Context context;
        public ArrayList<Integer> gifts;

        public Resources resources;
        public String packageName;

        public GiftAdapter(Context context) {
            this.context = context;
            this.gifts = new ArrayList<>(15);

            resources = context.getResources();
            packageName = context.getPackageName();

            // Looks up drawables gift1 through gift15 by name at run time; getIdentifier returns 0
            // for a name with no matching drawable, and that 0 is stored as is.
            for(int i=1;i<=15;i++){
                gifts.add(resources.getIdentifier("gift"+i,"drawable",packageName));
            }
        }

        @Override
        public int getCount() {
            return gifts == null ? 0 : gifts.size();
        }

        @Override
        public Object getItem(int id) {
            return gifts.get(id);
        }

        @Override
        public long getItemId(int id) {
            return id;
        }

        @Override
        public View getView(int position,View convertView,ViewGroup viewGroup) {

            // A recycled GiftView only has its image swapped, so the layout is inflated once per
            // visible cell.
            if(convertView == null){
                convertView = new GiftView(context,gifts.get(position));
            }else{
                ((GiftView)convertView).setData(gifts.get(position));
            }

            return convertView;
        }

    }

    public final class GiftView extends FrameLayout{

        @BindView(R.id.mdGiftPic) public ImageView mdGiftPic;

        public GiftView(Context context,int data) {
            super(context);

            ButterKnife.bind(this,LayoutInflater.from(context).inflate(R.layout.md_action_gift,this));

            setBackgroundResource(R.drawable.selector_material);

            setData(data);
        }

        public void setData(int data){

            mdGiftPic.setImageResource(data);
        }
    }
}

/*
 * Lets the user toggle which cells of a list are chosen from a grid of avatars, then publishes the
 * list on confirm. The constructor drops the cell at index 9, builds a GroupGridView and shows the
 * dialog. That view binds the grid and the no and yes buttons and fills the grid through
 * GroupAdapter, which builds or recycles one GroupView per cell. A tap flips the cell's unChoose
 * flag and its check mark. Yes posts a CellListEvent carrying the same cells on the default
 * EventBus and dismisses; no only dismisses.
 */
package com.pellazo.kaikai.ui.funtion.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pellazo.kaikai.AppSession;
import com.pellazo.kaikai.R;
import com.pellazo.kaikai.util.EventMessages;
import com.pellazo.kaikai.md.data.Cell;
import com.pellazo.kaikai.net.base.NetImageView;
import com.pellazo.kaikai.ui.funtion.other.VaryTextView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public final class GroupDialog extends DialogBuilder{

    /**
     * This is the same list object the caller passed in, so both the removal and the toggled flags
     * show up in the caller's list too.
     */
    public ArrayList<Cell> cells;

    public Context viewContext;
    /**
     * Read once per dialog from the session user, so getPerson() must be non-null here. It picks the
     * placeholder avatar for every cell.
     */
    public boolean female = "女".equals(AppSession.getInstance().getPerson().sex);

    public GroupDialog(Context context,ArrayList<Cell> datas) {
        super(context);

        // Must be set before GroupGridView is built, since its constructor inflates with viewContext.
        viewContext = context;

        cells = datas;
        // datas must hold at least ten cells, or remove(9) throws IndexOutOfBoundsException; with
        // ten cells, nine remain on the grid.
        cells.remove(9);

        setCustomView(new GroupGridView());
        show();
    }

    public final class GroupGridView extends LinearLayout implements AdapterView.OnItemClickListener{

        @BindView(R.id.dlGroupGrid) public GridView dlGroupGrid;
        @BindView(R.id.dlGroupNo) public VaryTextView dlGroupNo;
        @BindView(R.id.dlGroupYes) public VaryTextView dlGroupYes;

        @BindColor(R.color.out) public int color;

        public GroupGridView() {
            super(viewContext);

            ButterKnife.bind(this, LayoutInflater.from(viewContext).inflate(R.layout.dl_group,this));

            setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            setOrientation(LinearLayout.VERTICAL);

            dlGroupNo.setCorTextColor(Color.GRAY);
            dlGroupNo.setCorTextMode(true,true);
            dlGroupNo.updateDrawable();

            // color is filled by bind above, so this line must stay after that call.
            dlGroupYes.setCorTextColor(color);
            dlGroupYes.setCorTextMode(true,true);
            dlGroupYes.updateDrawable();

            dlGroupGrid.setOnItemClickListener(this);
            dlGroupGrid.setAdapter(new GroupAdapter());
        }

        @Override
        public void onItemClick(AdapterView<?> parent,View view,int position,long id) {

            Cell data = cells.get(position);
            // Worked case: a cell with unChoose false shows its check mark; one tap sets it to
            // true and hides the mark, and a second tap shows it again.
            data.unChoose = !data.unChoose;

            ((GroupView)view).setChoose(data.unChoose);
        }

        @OnClick(R.id.dlGroupNo)
        public void dlGroupNo(){
            dismiss();
        }

        @OnClick(R.id.dlGroupYes)
        public void dlGroupYes(){

            // Posts every cell, chosen or not; receivers tell them apart by unChoose.
            EventBus.getDefault().post(new EventMessages.CellListEvent(cells));
            dismiss();
        }
    }

    public final class GroupAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return cells == null ? 0 : cells.size();
        }

        @Override
        public Object getItem(int id) {
            return cells.get(id);
        }

        @Override
        public long getItemId(int id) {
            return id;
        }

        @Override
        public View getView(int position,View convertView,ViewGroup viewGroup) {

            // A recycled view gets the new cell in place, so each GroupView inflates md_group only
            // once.
            if(convertView == null){
                convertView = new GroupView(viewContext,cells.get(position));
            }else{
                ((GroupView)convertView).setData(cells.get(position));
            }

            return convertView;
        }

    }

    public final class GroupView extends FrameLayout{

        @BindView(R.id.mdGroupHead) public NetImageView mdGroupHead;
        @BindView(R.id.mdGroupChoose) public ImageView mdGroupChoose;

        public GroupView(Context context,Cell data) {
            super(context);

            // Inflates md_group into this frame and binds mdGroupHead and mdGroupChoose, which
            // setData below needs.
            ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.md_group,this));

            setBackgroundResource(R.drawable.selector_material);

            setData(data);
        }

        public void setData(Cell data){

            mdGroupHead.setErrorImageResId(female ? R.drawable.woman : R.drawable.man);
            // A null imgs list passes a null URL; otherwise only the first image is shown.
            mdGroupHead.setImageUrl(data.imgs == null ? null : data.imgs.get(0),1);
            // The check mark follows the cell's own flag, also on a recycled view.
            setChoose(data.unChoose);
        }

        public void setChoose(boolean unChoose){
            // True hides the check mark.
            mdGroupChoose.setVisibility(unChoose ? GONE : VISIBLE);
        }
    }
}

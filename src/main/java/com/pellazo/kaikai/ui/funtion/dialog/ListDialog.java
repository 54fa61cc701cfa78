/*
 * Shows a single-choice list of strings in a dialog and reports the tapped row. The constructor
 * turns the labels into ListItem rows with at most one marked checked, installs a ListContentView
 * and shows the dialog. That view binds a ListView and fills it through ListItemAdapter, which
 * builds or recycles one ListCellView per row. A tap calls ListListener.onList and dismisses the
 * dialog.
 */
package com.pellazo.kaikai.ui.funtion.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.pellazo.kaikai.R;
import com.pellazo.kaikai.ui.tool.other.MTextView;
import com.zhy.android.percent.support.PercentFrameLayout;

import java.util.ArrayList;

public final class ListDialog extends DialogBuilder{

    public ArrayList<ListItem> items;

    public ListListener listener;

    public int function;
    public int mode;

    /**
     * Kept so the inner views, which take no context argument, can inflate with it.
     */
    public Context viewContext;

    /**
     * source holds the labels and pos marks the checked row; a pos outside the range, such as -1,
     * checks none. function and mode are handed back unchanged on selection.
     */
    public ListDialog(String[] source,int pos,int function,int mode,Context context,ListListener listener) {
        super(context);

        this.mode = mode;
        this.function = function;

        viewContext = context;

        // Worked case: source A, B, C with pos 1 yields rows A unchecked, B checked and C
        // unchecked.
        items = new ArrayList<>(source.length);

        for(int i=0;i<source.length;i++){
            // The flag set here later drives the row's text color and radio image in
            // ListCellView.setData.
            if(pos == i) items.add(new ListItem(source[i],true));
            else items.add(new ListItem(source[i],false));
        }

        this.listener = listener;

        setCustomView(new ListContentView());

        show();
    }

    public interface ListListener{
        /**
         * pos is the zero-based row index into source.
         */
        void onList(int pos,int function,int mode);
    }

    /**
     * One row: its label and whether it is drawn as selected.
     */
    public final class ListItem{
        public String text;
        public boolean checked;

        public ListItem(String text, boolean checked) {
            this.text = text;
            this.checked = checked;
        }
    }

    public final class ListContentView extends FrameLayout implements AdapterView.OnItemClickListener{

        @BindView(R.id.dlListList) public ListView dlListList;

        public ListContentView() {
            super(viewContext);

            ButterKnife.bind(this,LayoutInflater.from(viewContext).inflate(R.layout.dl_list,this));

            dlListList.setOnItemClickListener(this);
            dlListList.setAdapter(new ListItemAdapter());
        }

        @Override
        public void onItemClick(AdapterView<?> parent,View view,int position,long id) {

            // function and mode echo the constructor arguments, so one listener can tell apart
            // several dialogs.
            listener.onList(position,function,mode);
            dismiss();
        }
    }

    public final class ListItemAdapter extends BaseAdapter{

        /**
         * Holds whichever row getView fetched last and is overwritten on every call.
         */
        public ListItem item;

        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int id) {
            return items.get(id);
        }

        @Override
        public long getItemId(int id) {
            return id;
        }

        @Override
        public View getView(int position,View convertView,ViewGroup viewGroup) {

            // The row is read from items on each call, so a recycled view always shows the row at
            // position.
            item = items.get(position);

            if(convertView == null){
                convertView = new ListCellView(viewContext,item.text,item.checked);
            }else{
                ((ListCellView)convertView).setData(item.text,item.checked);
            }

            return convertView;
        }
    }

    public final class ListCellView extends PercentFrameLayout{

        @BindView(R.id.mdListText) public MTextView mdListText;
        @BindView(R.id.mdListRadio) public ImageView mdListRadio;

        @BindColor(R.color.md_report_yes) public int pressColor;
        @BindColor(R.color.md_report_no) public int normalColor;

        public ListCellView(Context context,String text,boolean checked) {
            super(context);

            // AbsListView.LayoutParams because the row sits directly in a ListView; the width
            // fills the list and the height wraps the inflated layout.
            setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,AbsListView.LayoutParams.WRAP_CONTENT));

            ButterKnife.bind(this,LayoutInflater.from(context).inflate(R.layout.md_list,this));

            setBackgroundResource(R.drawable.selector_md);

            setData(text,checked);
        }

        public void setData(String text,boolean checked){

            mdListText.setText(text);
            // pressColor and normalColor are filled by bind, which runs before setData in the
            // constructor.
            mdListText.setTextColor(checked ? pressColor : normalColor);

            // Checked rows get radio_p and the rest radio_n, in step with the text color above.
            mdListRadio.setImageResource(checked ?R.drawable.radio_p : R.drawable.radio_n);
        }
    }
}

/*
 * Shows a dialog with a grid of actions, each an icon and title, and reports which one was tapped.
 * The titles come from a string array and the icons from drawables named action0, action1 and so
 * on. The adapter pairs them by index into items, and each grid cell is an ActionView. A tap
 * passes the cell's position to the listener and closes the dialog.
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
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pellazo.kaikai.R;
import com.pellazo.kaikai.ui.tool.other.MTextView;

import java.util.ArrayList;

public final class ActionDialog extends DialogBuilder {
	public OnActionListener listener;

	public ActionDialog(Context context, OnActionListener listener) {
		super(context);
		this.listener = listener;
		// The dialog is shown by the constructor itself; no separate show call is needed.
		setCustomView(new ActionContentView(context));
		show();
	}

	/**
	 * 点击事件的接口
	 */
	public interface OnActionListener {
		void onAction(int which);
	}

	public final class ActionContentView extends FrameLayout implements AdapterView.OnItemClickListener {
		@BindView(R.id.dlActionGrid)
		public GridView dlActionGrid;

		public ActionContentView(Context context) {

			super(context);

			ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.dl_action, this));

			// 为Grid设置监听器
			dlActionGrid.setOnItemClickListener(this);

			// 为Grid填充数据
			dlActionGrid.setAdapter(new ActionAdapter(context));

		}

		/**
		 * Grid项点击监听器
		 */
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// position is the index into the titles array, so 0 means the first title; listener
			// must be non-null.
			listener.onAction(position);
			dismiss();
		}
	}

	public final class ActionAdapter extends BaseAdapter {
		public Context context;

		// item集合
		public ArrayList<ActionItem> items;

		// 资源准备
		public Resources resources;
		public String packageName;
		public String[] titles;

		public ActionAdapter(Context context) {
			this.context = context;

			// Action资源准备
			resources = context.getResources();
			packageName = context.getPackageName();
			titles = context.getResources().getStringArray(R.array.play_title);

			// ActionItem集合构建
			items = new ArrayList<>(titles.length);

			for (int i = 0; i < titles.length; i++) {
				// For index 2 this looks up a drawable named action2; a name with no matching
				// drawable yields resource id 0.
				items.add(new ActionItem(resources.getIdentifier("action" + i, "drawable", packageName), titles[i]));
			}

		}

		@Override
		public int getCount() {
			return items == null ? 0 : items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// Recycled cells are reused and refilled; the cast holds because this adapter only
			// ever creates ActionView cells.
			if (convertView == null) {
				convertView = new ActionView(context, items.get(position));
			} else {
				((ActionView) convertView).setData(items.get(position));
			}

			return convertView;
		}

	}

	public final class ActionItem {
		public int picRes;
		public String text;

		public ActionItem(int picRes, String text) {

			this.picRes = picRes;
			this.text = text;
		}
	}

	public final class ActionView extends LinearLayout {

		@BindView(R.id.mdActionPic)
		public ImageView mdActionPic;
		@BindView(R.id.mdActionName)
		public MTextView mdActionName;

		public ActionView(Context context, ActionItem data) {
			super(context);
			ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.md_action, this));

			setBackgroundResource(R.drawable.selector_material);
			setOrientation(VERTICAL);

			setData(data);
		}

		/**
		 * Used both when a cell is created and when a recycled cell is rebound to another item.
		 */
		public void setData(ActionItem data) {

			// 填充数据
			mdActionPic.setImageResource(data.picRes);
			mdActionName.setText(data.text);
		}
	}
}

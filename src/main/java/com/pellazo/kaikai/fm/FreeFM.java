/*
 * Shows a grid of twenty ad images that the user taps to earn money, with labels for the balance,
 * today's count and a hint. onPlay sends an ad-list request. Its callback stores the allowed tap
 * count in times, updates the user's money and earner flag, refreshes the labels and marks the ads
 * already hit. A tap is accepted only while times is positive; it records the ad and sends a hit
 * request, and that callback refreshes times, money and the labels. onData(Bundle) builds the
 * adapter, callbacks and image ids, so it has to run before any response or grid draw uses them.
 */
package com.pellazo.kaikai.fm;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnItemClick;

import com.android.volley.VolleyError;
import com.pellazo.kaikai.R;
import com.pellazo.kaikai.AppSession;
import com.pellazo.kaikai.md.data.Person;
import com.pellazo.kaikai.md.net.AdHit;
import com.pellazo.kaikai.md.net.AdList;
import com.pellazo.kaikai.net.AdHitRequest;
import com.pellazo.kaikai.net.AdListRequest;
import com.pellazo.kaikai.net.base.EmptyResponseListener;
import com.pellazo.kaikai.ui.funtion.earn.TouchView;
import com.pellazo.kaikai.ui.tool.other.BaseFM;
import com.pellazo.kaikai.ui.tool.other.MTextView;
import com.pellazo.kaikai.util.EventMessages;
import com.pellazo.kaikai.util.Labels;
import com.pellazo.kaikai.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * Display free tasks and earn money
 */
@SuppressLint("ValidFragment")
public final class FreeFM extends BaseFM {

	/** Display user's money */
	@BindView(R.id.fmFreeMoney)
	public MTextView fmFreeMoney;

	/** Display today's earn */
	@BindView(R.id.fmFreeEarn)
	public MTextView fmFreeEarn;

	/** Instructive text */
	@BindView(R.id.fmFreeSum)
	public MTextView fmFreeSum;

	/** Show all ads */
	@BindView(R.id.fmFreeGrid)
	public GridView fmFreeGrid;

	/** Money text format */
	@BindString(R.string.fm_free_money)
	public String moneyText;

	/** Earn text format */
	@BindString(R.string.fm_free_earn)
	public String earnText;

	/** {@link AdList} request handler */
	public AdListCallback adListEvent;

	/** {@link AdHit} request handler */
	public AdHitCallback adHitEvent;

	/** User resource */
	public Person person;

	/** Resource ids */
	public ArrayList<Integer> sources;

	/** Ad times */
	public int times;

	/** Grid data adapter */
	public GridAdapter adapter;

	public FreeFM() {
		// The layout is chosen through the inherited resource field rather than inflated in this
		// class.
		resource = R.layout.fm_free;
	}

	@Override
	public void onData(Bundle savedInstanceState) {
		// Update view
		if (savedInstanceState != null)
			EventBus.getDefault().post(new EventMessages.RefreshEvent());

		// Init variables
		person = AppSession.getInstance().getPerson();
		adapter = new GridAdapter();
		adHitEvent = new AdHitCallback();
		adListEvent = new AdListCallback();

		// Init sources
		fmFreeMoney.setText(String.format(moneyText, "0"));
		// Both labels read zero until the first ad-list response overwrites them.
		fmFreeEarn.setText(String.format(earnText, "0"));
		String packageName = getBaseActivity().getPackageName();
		Resources resources = getBaseActivity().getResources();
		sources = new ArrayList<Integer>(20);
		// Looks up the drawables ad0 to ad19 by name. getIdentifier gives 0 for a missing name, so
		// the list always holds 20 entries and the grid shows 20 cells.
		for (int i = 0; i < 20; i++)
			sources.add(resources.getIdentifier("ad" + i, "drawable", packageName));
	}

	@Override
	public void onData() {
		// Update view
		fmFreeGrid.setAdapter(adapter);
	}

	@Override
	public void onResume() {
		// Page tracking starts after the base resume work. The page name must match the onPageEnd
		// call in onPause so that the two calls pair up.
		super.onResume();

		// Page start
		MobclickAgent.onPageStart("Free");
	}

	@Override
	public void onPause() {
		// Page end
		MobclickAgent.onPageEnd("Free");

		super.onPause();
	}

	@OnItemClick(R.id.fmFreeGrid)
	public void fmFreeGrid(View view, int position) {
		// times is 0 until an ad-list response arrives, so taps before then only show the hint
		// toast. Nothing here lowers it; only the server's responses change it.
		if (times <= 0)
			ToastUtils.showShortToast(getBaseActivity().getString(R.string.fm_free_hit), getBaseActivity());
		else {
			((TouchView) view).clearColorFilter();
			// Grid positions start at zero and ad ids at one, so tapping position 0 records and
			// requests ad 1.
			adapter.hitAdIds.add(position + 1);
			new AdHitRequest(position + 1, adHitEvent);
		}
	}

	/**
	 * Request ad list
	 */
	@Override
	public void onPlay(boolean reload) {
		new AdListRequest(adListEvent);
	}

	/**
	 * {@link AdList} request handler
	 */
	public final class AdListCallback extends EmptyResponseListener {

		@Override
		public void onResponse(Object response) {
			handleListResult((AdList) response);
		}

		@Override
		public void onErrorResponse(VolleyError error) {
			ToastUtils.showShortToast(getBaseActivity().getString(R.string.network_auto_hint), getBaseActivity());
		}

		public void handleListResult(AdList list) {
			// rs 1 means success. Any other value shows the message mapped from eid and leaves the
			// stored data unchanged.
			switch (list.rs) {
			case 1: {
				if (person == null)
					person = AppSession.getInstance().getPerson();
				// The bound views are null once the bindings are cleared, so they are looked up
				// again from rootView. If that also yields null, the label updates below are
				// skipped but times and money are still stored.
				if (fmFreeMoney == null) {
					fmFreeMoney = (MTextView) rootView.findViewById(R.id.fmFreeMoney);
					fmFreeEarn = (MTextView) rootView.findViewById(R.id.fmFreeEarn);
					fmFreeSum = (MTextView) rootView.findViewById(R.id.fmFreeSum);
				}

				times = list.data.info.allowhists;
				person.money = Float.valueOf(list.data.info.money);

				// Not 0, is earner
				person.earner = !"0".equals(list.data.info.mgroup);
				if (fmFreeMoney != null) {
					// The balance is truncated for display, so 12.9 shows as 12.
					fmFreeMoney.setText(String.format(moneyText, String.valueOf((int) person.money)));
					fmFreeEarn.setText(String.format(earnText, list.data.info.todayhits));
					fmFreeSum.setText(getBaseActivity().getString(
							person.earner ? R.string.fm_free_sum_vip : R.string.fm_free_sum));
				}
				// Hit marks are refreshed whether or not the labels could be updated.
				adapter.updateHits(list.data.ads);
			}
				break;

			default:
				ToastUtils.showShortToast(Labels.getErrorMessage(list.eid), getBaseActivity());
				break;
			}
		}
	}

	/**
	 * {@link AdHit} request handler
	 */
	public final class AdHitCallback extends EmptyResponseListener {

		@Override
		public void onResponse(Object response) {
			handleHitResult((AdHit) response);
		}

		@Override
		public void onErrorResponse(VolleyError error) {
			ToastUtils.showShortToast(getBaseActivity().getString(R.string.network_hint), getBaseActivity());
		}

		public void handleHitResult(AdHit hit) {
			switch (hit.rs) {
			case 1: {
				if (person == null)
					person = AppSession.getInstance().getPerson();
				// The server's remaining count replaces times, and this is how taps run out.
				times = hit.data.allowhists;
				person.money = hit.data.money;
				// Unlike the list handler, this one does not look up fmFreeSum again, because a
				// hit response does not change the hint text.
				if (fmFreeMoney == null) {
					fmFreeMoney = (MTextView) rootView.findViewById(R.id.fmFreeMoney);
					fmFreeEarn = (MTextView) rootView.findViewById(R.id.fmFreeEarn);
				}
				if (fmFreeMoney != null) {
					fmFreeMoney.setText(String.format(moneyText, String.valueOf((int) person.money)));
					fmFreeEarn.setText(String.format(earnText, String.valueOf(hit.data.todayhits)));
				}
			}
				break;

			default:
				ToastUtils.showShortToast(Labels.getErrorMessage(hit.eid), getBaseActivity());
				break;
			}
		}
	}

	/**
	 * Grid data adapter
	 */
	public final class GridAdapter extends BaseAdapter {

		private ArrayList<Integer> hitAdIds = new ArrayList<Integer>();

		@Override
		public int getCount() {
			return sources == null ? 0 : sources.size();
		}

		@Override
		public Object getItem(int position) {
			return sources.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new TouchView is built only when no view can be reused. A recycled view is reset
			// with setData, so a reused cell does not keep the previous image or hit state.
			if (convertView == null)
				convertView = new TouchView(getBaseActivity(), sources.get(position), isHit(position));
			else
				((TouchView) convertView).setData(sources.get(position), isHit(position));

			return convertView;
		}

		/**
		 * Compares the zero-based grid position with the one-based ad ids in hitAdIds.
		 */
		public boolean isHit(int position) {
			// Linear scan over the recorded ids: position 2 counts as hit when 3 is in the list.
			for (Integer hit : hitAdIds)
				if ((position + 1) == hit)
					return true;
			return false;
		}

		public void updateHits(ArrayList<AdList.Data.ADS> hits) {
			// A null list keeps the previous hits, an empty one clears them; the grid is refreshed
			// either way.
			if (hits != null) {
				hitAdIds.clear();
				for (AdList.Data.ADS ad : hits)
					hitAdIds.add(Integer.valueOf(ad.adid));
			}

			// Notifies through the fragment's adapter field, which refers to this instance once
			// onData(Bundle) has run.
			adapter.notifyDataSetChanged();
		}
	}
}

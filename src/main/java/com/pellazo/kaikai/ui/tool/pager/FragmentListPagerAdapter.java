package com.pellazo.kaikai.ui.tool.pager;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.pellazo.kaikai.ui.tool.other.BaseFM;

import java.util.ArrayList;

/**
 * Pages the fragments of the list, in list order, through the activity's FragmentManager. A page
 * that leaves the pager is detached, which destroys its view but keeps the fragment, and is
 * attached again when it comes back. Only the page shown gets a true user-visible hint.
 */
public final class FragmentListPagerAdapter extends PagerAdapter {

    public ArrayList<BaseFM> fragments;
    public FragmentManager manager;
    public FragmentTransaction transaction;
    public Fragment primary;

    public FragmentListPagerAdapter(Activity activity) {
        manager = activity.getFragmentManager();
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (transaction == null)
            transaction = manager.beginTransaction();
        BaseFM fragment = fragments.get(position);
        if (fragment.isDetached())
            transaction.attach(fragment);
        else
            transaction.add(container.getId(), fragment);
        if (fragment != primary)
            fragment.setUserVisibleHint(false);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (transaction == null)
            transaction = manager.beginTransaction();
        transaction.detach((Fragment) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != primary) {
            if (primary != null)
                primary.setUserVisibleHint(false);
            if (fragment != null)
                fragment.setUserVisibleHint(true);
            primary = fragment;
        }
    }

    /**
     * Runs the queued adds and detaches at once, so the pages' views exist before the pager lays
     * them out.
     */
    @Override
    public void finishUpdate(ViewGroup container) {
        if (transaction != null) {
            transaction.commitAllowingStateLoss();
            transaction = null;
            manager.executePendingTransactions();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}

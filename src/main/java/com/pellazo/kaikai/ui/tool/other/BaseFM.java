package com.pellazo.kaikai.ui.tool.other;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Same startup order as BaseAC: the view of resource is inflated and bound, then onData(Bundle),
 * then onData(). onVisible and onUnVisible follow the user-visible hint that the pager adapter
 * sets, but only while the view is bound; a fragment that is visible when its view is made gets
 * onVisible right after onData().
 */
public abstract class BaseFM extends Fragment {

    /**
     * The layout id, set by the subclass constructor.
     */
    public int resource;
    /**
     * Kept after onDestroyView, so late callbacks can look views up again in it.
     */
    public View rootView;
    public Unbinder bind;
    /**
     * True from view binding until onDestroyView.
     */
    public boolean isPrepared;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(resource, container, false);
        bind = ButterKnife.bind(this, rootView);
        isPrepared = true;
        onData(savedInstanceState);
        onData();
        if (getUserVisibleHint())
            onVisible();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        isPrepared = false;
        // Clears the bound view fields. A subclass that bound nothing leaves bind null.
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isPrepared) {
            if (isVisibleToUser)
                onVisible();
            else
                onUnVisible();
        }
    }

    public Activity getBaseActivity() {
        return getActivity();
    }

    public void onData(Bundle savedInstanceState) {
    }

    public void onData() {
    }

    public void onVisible() {
    }

    public void onUnVisible() {
    }

    /**
     * The host's title was tapped while this page shows.
     */
    public void onTitle() {
    }

    public void onPlay(boolean isClick) {
    }

    public int onType() {
        return 0;
    }

    public void onPhoto(boolean reload) {
    }
}

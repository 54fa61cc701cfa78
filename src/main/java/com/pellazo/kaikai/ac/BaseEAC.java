/*
 * Adds EventBus registration to BaseAC: it subscribes in onPreData, before the onData hooks run,
 * and unsubscribes before the base teardown. The isRegistered checks prevent a second
 * registration.
 */
package com.pellazo.kaikai.ac;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseEAC extends BaseAC {

    @Override
    public void onPreData() {
        super.onPreData();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}

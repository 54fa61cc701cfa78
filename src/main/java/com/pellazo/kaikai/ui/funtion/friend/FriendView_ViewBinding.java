/*
 * Fills FriendView's picture and label fields with their required children from source, checking
 * each one's type. unbind nulls both fields once; a second call throws IllegalStateException.
 */
package com.pellazo.kaikai.ui.funtion.friend;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellazo.kaikai.R;
import com.pellazo.kaikai.ui.tool.other.MTextView;

public final class FriendView_ViewBinding implements Unbinder {
    private FriendView bindTarget;

    @UiThread
    public FriendView_ViewBinding(FriendView target, View source) {
        bindTarget = target;

        // Throws if either id is missing or the view has the wrong type, so a layout change shows
        // up on first inflate.
        target.mdFriendPic = Utils.findRequiredViewAsType(source, R.id.mdFriendPic, "field 'mdFriendPic'", ImageView.class);
        target.mdFriendText = Utils.findRequiredViewAsType(source, R.id.mdFriendText, "field 'mdFriendText'", MTextView.class);
    }

    @Override
    public void unbind() {
        FriendView target = bindTarget;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        bindTarget = null;

        target.mdFriendPic = null;
        target.mdFriendText = null;
    }
}

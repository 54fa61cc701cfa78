/*
 * A confirmation dialog built on DialogBuilder that shows itself from its constructor. A button
 * press posts a caller-supplied object on the default EventBus, then closes the dialog. Every
 * setter runs before show(), because DialogView wires the buttons only when it is first built.
 */
package com.pellazo.kaikai.ui.funtion.dialog;

import android.content.Context;
import android.view.View;

import com.pellazo.kaikai.R;

public final class ConfirmDialog extends DialogBuilder implements View.OnClickListener{
    public Object positiveObject;
    public Object negativeObject;

    /**
     * One-button form. With a zero title id the title stays unset, so DialogView hides it. Both
     * event objects stay null, so pressing "yes" only dismisses.
     */
    public ConfirmDialog(Context context,int title, String message){
        super(context);
        if (title != 0)
            setTitle(context.getString(title));
        setMessage(message);
        setPositiveButton(context.getString(R.string.dl_yes), this);
        show();
    }

    /**
     * Any zero resource id leaves that part unset; for example, negativeText 0 means no negative
     * button is shown. The event objects are read at click time, so assigning them after the
     * button setters is fine.
     */
    public ConfirmDialog(Context context,int title, int message, int positiveText, int negativeText,
                         Object positiveEvent, Object negativeEvent){
        super(context);
        if (title != 0)
            setTitle(context.getString(title));
        if (message != 0)
            setMessage(context.getString(message));
        if (positiveText != 0)
            setPositiveButton(context.getString(positiveText), this);
        if (negativeText != 0)
            setNegativeButton(context.getString(negativeText), this);
        positiveObject = positiveEvent;
        negativeObject = negativeEvent;
        show();
    }

    @Override
    public void onClick(View v) {
        // Both buttons share this listener and are told apart by their layout ids; a null event
        // object posts nothing.
        switch (v.getId()){
            case R.id.btn_n:
                if (negativeObject != null)
                    org.greenrobot.eventbus.EventBus.getDefault().post(negativeObject);
                break;
            case R.id.btn_p:
                if (positiveObject != null)
                    org.greenrobot.eventbus.EventBus.getDefault().post(positiveObject);
                break;
        }
        dismiss();
    }
}

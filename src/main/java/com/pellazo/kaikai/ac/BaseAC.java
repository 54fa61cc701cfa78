/*
 * Supplies the shared activity lifecycle for the app's screens. onCreate records this activity as
 * the app's current context, starts the push agent, then calls the subclass hooks in a fixed
 * order: abstract onCreate() to set the layout, view binding, onPreData, onData(Bundle) and
 * onData(). Subclasses override these hooks instead of the platform callbacks. It also adds a fade
 * to startActivity and finish, and wraps runtime permission checks: checkPermission asks for a
 * permission by request code, and onRequestPermissionsResult reacts to the answer by code.
 */
package com.pellazo.kaikai.ac;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pellazo.kaikai.APP;
import com.pellazo.kaikai.R;
import com.pellazo.kaikai.ui.funtion.dialog.PermissionDialog;
import com.pellazo.kaikai.util.EventMessages;
import com.pellazo.kaikai.util.ToastUtils;
import com.umeng.message.PushAgent;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseAC extends Activity {

    /**
     * Set to this activity on create; subclasses use it wherever a Context is needed.
     */
    public Context context;
    /**
     * Returned by ButterKnife.bind and released in onDestroy.
     */
    public Unbinder bind;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Published app-wide. onResume sets it again, so it points back at this activity when it
        // returns to the foreground.
        APP.getInstance().currentContext = context;
        PushAgent.getInstance(context).onAppStart();
        // The subclass must call setContentView here, because the binding on the next line looks
        // up its views in that layout.
        onCreate();
        bind = ButterKnife.bind(this);
        // Runs before both onData hooks, so setup such as BaseEAC's event registration is done
        // before data is loaded.
        onPreData();
        onData(savedInstanceState);
        onData();
    }

    @Override
    public void onResume() {
        super.onResume();
        APP.getInstance().currentContext = context;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Unbinding nulls the bound view fields, so a subclass that needs its views in onDestroy
        // must use them before calling super.
        bind.unbind();
        super.onDestroy();
    }

    public void onData() {
    }

    public void onData(Bundle savedInstanceState) {
    }

    public void onPreData() {
    }

    public abstract void onCreate();

    public static void hideKeyboard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the view's window token, so any attached view of the window will do.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // overridePendingTransition applies to the transition just started, so it must follow the
        // super call, here and in finish.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Returns true only if the permission is already granted. Otherwise it requests the permission
     * and returns false, and the answer arrives later in onRequestPermissionsResult with the same
     * requestCode. Codes 222 and 553 check READ_PHONE_STATE and every other code checks
     * WRITE_EXTERNAL_STORAGE; for example, 555 asks for storage.
     */
    public static boolean checkPermission(int requestCode, BaseAC activity) {
        boolean result = false;
        switch (requestCode) {
            case 222:
            case 553:
                int contactPermission = ContextCompat
                        .checkSelfPermission(APP.getInstance(), Manifest.permission.READ_PHONE_STATE);
                if (contactPermission != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity,
                            new String[]{Manifest.permission.READ_PHONE_STATE}, requestCode);
                } else {
                    result = true;
                }
                break;
            default:
                int permission = ContextCompat
                        .checkSelfPermission(APP.getInstance(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (permission != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
                } else {
                    result = true;
                }
                break;
        }
        return result;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        boolean result = false;
        switch (requestCode) {
            case 222:
                // Only the first permission and grant are read, since each request made here asks
                // for one permission.
                if (permissions.length > 0 && grantResults.length > 0) {
                    result = permissions[0].equals(Manifest.permission.READ_PHONE_STATE)
                            && grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    if (result) {
                        ToastUtils.showShortToast(getString(R.string.permission_phone_hint), context);
                    } else {
                        // After a denial, shouldShowRequestPermissionRationale returns false when
                        // the system will no longer prompt, and only then does PermissionDialog
                        // explain it.
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE)) {
                            new PermissionDialog(this, Manifest.permission.READ_PHONE_STATE);
                        }
                    }
                }
                break;
            // Same handling as 222, but for storage.
            case 333:
                if (permissions.length > 0 && grantResults.length > 0) {
                    result = permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            && grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    if (result) {
                        ToastUtils.showShortToast(getString(R.string.permission_write_hint), this);
                    } else {
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            new PermissionDialog(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        }
                    }
                }
                break;
            // On grant, posts PhotoEvent(true) to EventBus subscribers instead of showing a toast.
            case 555:
                if (permissions.length > 0 && grantResults.length > 0) {
                    result = permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            && grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    if (result) {
                        EventBus.getDefault().post(new EventMessages.PhotoEvent(true));
                    } else {
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            new PermissionDialog(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        }
                    }
                }
                break;
            // Codes 553 and 335 stay silent on grant and pass "Other" to PermissionDialog on a
            // lasting denial. Codes not listed in this switch are ignored.
            case 553:
                if (permissions.length > 0 && grantResults.length > 0) {
                    result = permissions[0].equals(Manifest.permission.READ_PHONE_STATE)
                            && grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    if (!result) {
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE)) {
                            new PermissionDialog(this, "Other");
                        }
                    }
                }
                break;
            case 335:
                if (permissions.length > 0 && grantResults.length > 0) {
                    result = permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            && grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    if (!result) {
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            new PermissionDialog(this, "Other");
                        }
                    }
                }
                break;
        }
    }
}

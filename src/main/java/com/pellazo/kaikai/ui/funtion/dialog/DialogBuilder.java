/*
 * Settings for a dialog are collected in public fields, and the real AlertDialog is built only on
 * the first show(), by the inner DialogView. DialogView inflates a layout, looks up the title,
 * message and buttons, and applies every stored setting. Later show() calls only redisplay that
 * same dialog. The title, message and custom-view setters also update an existing DialogView, but
 * the button setters only store values, so buttons must be set before the first show(). A back-key
 * press posts a DialogBackEvent carrying backEventCode on EventBus.
 */
package com.pellazo.kaikai.ui.funtion.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.pellazo.kaikai.R;
import com.pellazo.kaikai.util.EventMessages;
import com.pellazo.kaikai.ui.tool.other.MBotton;
import com.pellazo.kaikai.ui.tool.other.MTextView;

public class DialogBuilder {

    public Context context;
    public AlertDialog dialog;
    /**
     * Applied once through setCanceledOnTouchOutside when DialogView is built; defaults to false.
     */
    public boolean cancelOnTouchOutside;
    public CharSequence title;
    /**
     * Zero means no resource title; a non-null title overrides it.
     */
    public int titleResId;
    public CharSequence message;
    public int messageResId;
    public String positiveText;
    public String negativeText;
    public View.OnClickListener positiveListener;
    public View.OnClickListener negativeListener;
    public MBotton positiveButton;
    public MBotton negativeButton;
    public DialogInterface.OnDismissListener dismissListener;
    /**
     * Decides whether show() builds a new DialogView or reuses the dialog.
     */
    public boolean shown = false;
    public View customView;
    public View contentView;
    public int contentLayoutResId;
    public Drawable background;
    /**
     * Here -1 marks "unset", while the title and message resource ids use 0.
     */
    public int backgroundResId = -1;
    public int positiveTextResId = -1;
    public int negativeTextResId = -1;
    public DialogView view;
    /**
     * Passed in every DialogBackEvent this dialog posts; 0 unless assigned.
     */
    public int backEventCode;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    /**
     * shown becomes true in finally even when building threw, and exceptions are swallowed, so no
     * caller sees a failure.
     */
    public void show() {
        try {
            if (!shown)
                view = new DialogView();
            else
                dialog.show();
        } catch (Exception e) {

        } finally {
            shown = true;
        }
    }

    /**
     * Exceptions are ignored, so calling this before the first show(), while dialog is still null,
     * does nothing visible.
     */
    public void dismiss() {
        try {
            dialog.dismiss();
        } catch (Exception e) {
        }
    }

    /**
     * Before show() the view is only stored and added as-is by the DialogView constructor;
     * afterwards DialogView.setCustomView adds it with layout params and keyboard handling.
     */
    public DialogBuilder setCustomView(View view) {
        this.customView = view;
        if (this.view != null) {
            this.view.setCustomView(view);
        }
        return this;
    }


    /**
     * API 21 or higher; on these versions the buttons get a transparent background.
     */
    public static boolean isLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public DialogBuilder setTitle(CharSequence title) {
        this.title = title;
        if (view != null) {
            view.setTitle(title);
        }
        return this;
    }

    public DialogBuilder setMessage(CharSequence message) {
        this.message = message;
        if (view != null) {
            view.setMessage(message);
        }
        return this;
    }

    /**
     * Only stores the text and listener. The button is set up solely in the DialogView
     * constructor, so calling this after the first show() changes nothing on screen.
     */
    public DialogBuilder setPositiveButton(String text, View.OnClickListener listener) {
        this.positiveText = text;
        this.positiveListener = listener;
        return this;
    }

    public DialogBuilder setNegativeButton(String text, View.OnClickListener listener) {
        this.negativeText = text;
        this.negativeListener = listener;
        return this;
    }

    public boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    /**
     * An inner class, so it writes the outer dialog, positiveButton and negativeButton fields and
     * reads every stored setting.
     */
    public class DialogView {
        public Window window;
        public MTextView titleView;
        public MTextView messageView;
        public LinearLayout buttonLayout;
        public ViewGroup messageContentRoot;

        public DialogView() {
            dialog = new AlertDialog.Builder(context).create();
            // show() runs before the window content is replaced, so AlertDialog has already
            // installed its own content and does not overwrite the inflated layout later.
            dialog.show();
            // Clearing these flags lets EditTexts inside the dialog take focus and raise the soft
            // keyboard.
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_MASK_STATE);
            window = dialog.getWindow();
            View dialogView = LayoutInflater.from(context).inflate(R.layout.dl_md, null);
            dialogView.setFocusable(true);
            dialogView.setFocusableInTouchMode(true);
            window.setBackgroundDrawableResource(R.drawable.shape_dl_md_res);
            window.setContentView(dialogView);
            titleView = (MTextView) window.findViewById(R.id.title);
            messageView = (MTextView) window.findViewById(R.id.message);
            buttonLayout = (LinearLayout) window.findViewById(R.id.buttonLayout);
            positiveButton = (MBotton) buttonLayout.findViewById(R.id.btn_p);
            negativeButton = (MBotton) buttonLayout.findViewById(R.id.btn_n);
            messageContentRoot = (ViewGroup) window.findViewById(R.id.message_content_root);

            if (customView != null) {
                LinearLayout container = (LinearLayout) window.findViewById(R.id.contentView);
                container.removeAllViews();
                container.addView(customView);
            }

            // The resource title is applied first and a literal title then overwrites it. For
            // example, titleResId set plus title "X" shows "X"; the title view is hidden only when
            // neither is set.
            if (titleResId != 0) {
                setTitleResId(titleResId);
            }
            if (title != null) {
                setTitle(title);
            }
            if (title == null && titleResId == 0) {
                titleView.setVisibility(View.GONE);
            }
            if (messageResId != 0) {
                setMessageResId(messageResId);
            }
            if (message != null) {
                setMessage(message);
            }
            // Resource-id texts are applied first, then non-empty string texts override them. A
            // button is hidden only when its string is empty and its resId is -1. ConfirmDialog's
            // one-button form, for instance, leaves negativeText null and negativeTextResId -1, so
            // the negative button is GONE.
            if (positiveTextResId != -1) {
                positiveButton.setVisibility(View.VISIBLE);
                positiveButton.setText(positiveTextResId);
                positiveButton.setOnClickListener(positiveListener);
                if (isLollipop())
                    positiveButton.setBackgroundResource(android.R.color.transparent);
            }
            if (negativeTextResId != -1) {
                negativeButton.setVisibility(View.VISIBLE);
                negativeButton.setText(negativeTextResId);
                negativeButton.setOnClickListener(negativeListener);
                if (isLollipop())
                    negativeButton.setBackgroundResource(android.R.color.transparent);
            }
            if (!isEmpty(positiveText)) {
                positiveButton.setVisibility(View.VISIBLE);
                positiveButton.setText(positiveText);
                positiveButton.setOnClickListener(positiveListener);
                if (isLollipop())
                    positiveButton.setBackgroundResource(android.R.color.transparent);
            }
            if (!isEmpty(negativeText)) {
                negativeButton.setVisibility(View.VISIBLE);
                negativeButton.setText(negativeText);
                negativeButton.setOnClickListener(negativeListener);
                if (isLollipop())
                    negativeButton.setBackgroundResource(android.R.color.transparent);
            }
            if (isEmpty(positiveText) && positiveTextResId == -1) {
                positiveButton.setVisibility(View.GONE);
            }
            if (isEmpty(negativeText) && negativeTextResId == -1) {
                negativeButton.setVisibility(View.GONE);
            }
            // A Drawable background, if set, overrides the resource background because it is
            // applied second.
            if (backgroundResId != -1) {
                LinearLayout backgroundLayout = (LinearLayout) window.findViewById(R.id.material_background);
                backgroundLayout.setBackgroundResource(backgroundResId);
            }
            if (background != null) {
                LinearLayout backgroundLayout = (LinearLayout) window.findViewById(R.id.material_background);
                backgroundLayout.setBackground(background);
            }
            // A content view wins over a layout id; it goes into message_content_view, while the
            // layout id is inflated into message_content_root.
            if (contentView != null) {
                setMessageView(contentView);
            } else if (contentLayoutResId != 0) {
                setMessageLayout(contentLayoutResId);
            }
            dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
            if (dismissListener != null)
                dialog.setOnDismissListener(dismissListener);
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Auto-repeat events from a held key are skipped. Returning false keeps the
                    // dialog's default back handling.
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                        org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessages.DialogBackEvent(backEventCode));
                    }
                    return false;
                }
            });

        }

        public void setTitleResId(int resId) {
            titleView.setText(resId);
        }

        public void setTitle(CharSequence title) {
            titleView.setText(title);
        }

        /**
         * The message setters do nothing if the layout has no message view.
         */
        public void setMessageResId(int resId) {
            if (messageView != null)
                messageView.setText(resId);
        }

        public void setMessage(CharSequence message) {
            if (messageView != null)
                messageView.setText(message);
        }

        /**
         * Replaces whatever the contentView container held. The view is given full width and
         * wrapped height.
         */
        public void setCustomView(View view) {
            LinearLayout container = (LinearLayout) window.findViewById(R.id.contentView);
            container.removeAllViews();
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            view.setOnFocusChangeListener(new View.OnFocusChangeListener() {//焦点改变监听
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                    InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                }
            });
            container.addView(view);

            // Only direct children are scanned, so nested EditTexts are not focused.
            // AutoCompleteTextView is itself an EditText, so the first loop already matches it.
            // The last child to request focus keeps it.
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    if (viewGroup.getChildAt(i) instanceof EditText) {
                        EditText editText = (EditText) viewGroup.getChildAt(i);
                        editText.setFocusable(true);
                        editText.requestFocus();
                        editText.setFocusableInTouchMode(true);
                    }
                }
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    if (viewGroup.getChildAt(i) instanceof AutoCompleteTextView) {
                        AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) viewGroup.getChildAt(i);
                        autoCompleteTextView.setFocusable(true);
                        autoCompleteTextView.requestFocus();
                        autoCompleteTextView.setFocusableInTouchMode(true);
                    }
                }
            }
        }


        public void setMessageView(View contentView) {
            // Layout params are set before setListViewHeight, which reads and modifies them.
            contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (contentView instanceof ListView) {
                setListViewHeight((ListView) contentView);
            }
            LinearLayout container = (LinearLayout) window.findViewById(R.id.message_content_view);
            // If the layout lacks this container, the view is not added and the loop below runs
            // zero times.
            if (container != null) {
                container.removeAllViews();
                container.addView(contentView);
            }
            for (int i = 0; i < (container != null ? container.getChildCount() : 0); i++) {
                if (container.getChildAt(i) instanceof AutoCompleteTextView) {
                    AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) container.getChildAt(i);
                    autoCompleteTextView.setFocusable(true);
                    autoCompleteTextView.requestFocus();
                    autoCompleteTextView.setFocusableInTouchMode(true);
                }
            }
        }

        public void setMessageLayout(int layoutResId) {
            messageContentRoot.removeAllViews();
            // Inflating with messageContentRoot as parent attaches the new views to it directly.
            LayoutInflater.from(messageContentRoot.getContext()).inflate(layoutResId, messageContentRoot);
        }

    }


    /**
     * 重新计算高度
     */
    public static void setListViewHeight(ListView listView) {
        // Sizes the list to show every row without scrolling. With no adapter the height is left
        // unchanged.
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter != null) {
            int totalHeight = 0;
            for (int i = 0; i < listAdapter.getCount(); i++) {
                // listAdapter.getCount()返回数据项的数目
                View listItem = listAdapter.getView(i, null, listView);
                listItem.measure(0, 0); // 计算子项View的宽高
                totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
            }

            ViewGroup.LayoutParams params = listView.getLayoutParams();
            // Adds one divider between each pair of rows; for example, 3 rows of 48px with a 2px
            // divider give 144 + 2×2 = 148.
            params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
            listView.setLayoutParams(params);
        }
    }
}

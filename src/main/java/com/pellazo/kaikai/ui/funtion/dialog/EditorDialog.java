/*
 * Shows a dialog with one text input, checks the entered text when confirm is tapped, and on
 * success passes it with the function and mode codes to a listener. The constructor stores its
 * arguments in fields before building the inner EditorView, which reads them to pick the visible
 * field, title and hint. mode 0 with function 0 uses a general field checked for length 1 to 20;
 * mode 0 with function 2 uses a height field.
 */
package com.pellazo.kaikai.ui.funtion.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pellazo.kaikai.R;
import com.pellazo.kaikai.util.StringUtils;
import com.pellazo.kaikai.util.ToastUtils;
import com.pellazo.kaikai.ui.tool.other.MEditText;
import com.pellazo.kaikai.ui.tool.other.MTextView;
import com.zhy.android.percent.support.PercentLinearLayout;

public final class EditorDialog extends DialogBuilder {

	public OnResultListener listener;
	public int titleRes;
	public int hint;
	public int errorMessage;
	public int function;
	public int mode;
	public Context viewContext;
	public String text;

	/**
	 * title, hint and errorMessage are string resource ids; oldText prefills the chosen field.
	 */
	public EditorDialog(int title, int hint, int errorMessage, String oldText, int function, int mode, Context context, OnResultListener
			listener) {
		super(context);
		this.viewContext = context;
		this.listener = listener;
		this.titleRes = title;
		this.hint = hint;
		this.function = function;
		this.errorMessage = errorMessage;
		this.mode = mode;
		this.text = oldText;

		// The fields above must be set first because EditorView reads them while it is built.
		setCustomView(new EditorView());
		show();
	}

	public interface OnResultListener {
		void onResult(String result, int function, int mode);
	}

	public final class EditorView extends PercentLinearLayout implements View.OnClickListener {

		@BindView(R.id.dlEditorTitle)
		public MTextView dlEditorTitle;
		@BindView(R.id.dlEditorYes)
		public MTextView dlEditorYes;
		@BindView(R.id.dlEditorNo)
		public MTextView dlEditorNo;

		@BindView(R.id.dlEditorNum)
		public MEditText dlEditorNum;
		@BindView(R.id.dlEditorHeight)
		public MEditText dlEditorHeight;
		@BindView(R.id.dlEditorOther)
		public MEditText dlEditorOther;

		public EditorView() {
			super(viewContext, null);
			ButterKnife.bind(this, LayoutInflater.from(viewContext).inflate(R.layout.dl_editor, this));

			setOrientation(VERTICAL);

			// 设置标题
			dlEditorTitle.setText(titleRes);

			// 添加监听接口
			dlEditorYes.setOnClickListener(this);
			dlEditorNo.setOnClickListener(this);

			// Other mode or function values leave all three inputs visible and empty, and Yes then
			// does nothing.
			switch (mode) {
				case 0:// 单输入框模式
					switch (function) {
						case 0:// 使用dlEditorNum输入框
							dlEditorHeight.setVisibility(View.GONE);
							dlEditorOther.setVisibility(View.GONE);

							dlEditorNum.setText(text);

							dlEditorNum.setHint(hint);
							dlEditorNum.requestFocus();
							break;
						case 2:// 编辑身高模式
							dlEditorNum.setVisibility(View.GONE);
							dlEditorOther.setVisibility(View.GONE);

							dlEditorHeight.setText(text);

							dlEditorHeight.setHint(hint);
							dlEditorHeight.requestFocus();
							break;
					}

					break;
			}

		}

		@Override
		public void onClick(View v) {
			MEditText target = null;
			switch (v.getId()) {
				case R.id.dlEditorNo:
					// Cancel closes without calling the listener.
					dismiss();
					break;
				case R.id.dlEditorYes:
					switch (mode) {
						case 0:// 单输入框模式
							switch (function) {
								case 0:// 使用dlEditorNum输入框
									target = dlEditorNum;
									String idResult = target.getText().toString();
									// Rejected input shows the error toast and keeps the dialog
									// open with focus back on the field.
									if (StringUtils.isBlankString(idResult) || !StringUtils.isLengthInRange(idResult, 1, 20)) {
										ToastUtils.showShortToast(viewContext.getString(errorMessage), viewContext);
										target.requestFocus();
									} else {
										listener.onResult(idResult, function, mode);
										dismiss();
									}
									break;
								case 2:// 编辑身高模式
									target = dlEditorHeight;
									String heightResult = target.getText().toString();
									// For example 175 passes as three characters starting with 1,
									// while 205 fails the first-character test.
									if (StringUtils.isBlankString(heightResult) || !StringUtils.isLengthInRange(heightResult, 3, 3) || !heightResult.substring(0, 1).equals("1")) {
										ToastUtils.showShortToast(viewContext.getString(errorMessage), viewContext);
										target.requestFocus();
									} else {
										listener.onResult(heightResult, function, mode);
										dismiss();
									}
									break;
							}
					}
					break;
			}

		}
	}
}

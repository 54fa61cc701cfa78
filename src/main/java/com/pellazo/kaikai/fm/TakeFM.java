/*
 * A withdrawal screen with the balance, three bank-account fields, an amount field and a submit
 * button. onData() sends a BankInfoRequest; BankCallback copies the non-blank account fields into
 * person and Prefs, then onBank writes person's values into the edit fields. onPlay shows the
 * balance and a suggested amount. onText copies non-blank field text back into person and Prefs;
 * it runs when the screen is hidden, before the view is destroyed, and before each submit.
 * fmTakeSure checks the amount and sends a WithdrawRequest behind a loading dialog, which
 * WithdrawCallback dismisses.
 */
package com.pellazo.kaikai.fm;

import android.annotation.SuppressLint;
import android.os.Bundle;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.pellazo.kaikai.AppSession;
import com.pellazo.kaikai.R;
import com.pellazo.kaikai.md.data.Person;
import com.pellazo.kaikai.md.net.Bank;
import com.pellazo.kaikai.md.net.Base;
import com.pellazo.kaikai.net.base.EmptyResponseListener;
import com.pellazo.kaikai.net.BankAccountRequest;
import com.pellazo.kaikai.net.BankInfoRequest;
import com.pellazo.kaikai.net.WithdrawRequest;
import com.pellazo.kaikai.ui.funtion.other.VaryTextView;
import com.pellazo.kaikai.ui.tool.other.BaseFM;
import com.pellazo.kaikai.ui.tool.other.MEditText;
import com.pellazo.kaikai.ui.tool.other.MTextView;
import com.pellazo.kaikai.util.Labels;
import com.pellazo.kaikai.util.LoadingDialog;
import com.pellazo.kaikai.util.Prefs;
import com.pellazo.kaikai.util.StringUtils;
import com.pellazo.kaikai.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

@SuppressLint("ValidFragment")
public final class TakeFM extends BaseFM
{
	/**
	 * This is a format pattern that takes one string argument, the balance as text.
	 */
	@BindString(R.string.fm_take_money)			public String				moneyText;

	@BindView(R.id.fmTakeMoney)					public MTextView			fmTakeMoney;

	@BindView(R.id.fmTakeBankName)				public MEditText			fmTakeBankName;
	@BindView(R.id.fmTakeBank)					public MEditText			fmTakeBank;
	@BindView(R.id.fmTakeBankNum)				public MEditText			fmTakeBankNum;

	@BindView(R.id.fmTakeNum)					public MEditText			fmTakeNum;
	@BindView(R.id.fmTakeSure)					public VaryTextView		fmTakeSure;

	@BindColor(R.color.md_title_other_yes)		public int					sureColor;

	/**
	 * This is shared by onPlay, onText and both callbacks; each of them fetches it from AppSession
	 * again if it is null.
	 */
	public Person			person;

	public TakeFM()
	{
		this.resource = R.layout.fm_take;
	}

	@Override
	public void onData(Bundle savedInstanceState)
	{
		person = AppSession.getInstance().getPerson();
	}

	@Override
	public void onData()
	{
		// The balance shows "0" until onPlay fills in the real value.
		fmTakeMoney.setText(String.format(moneyText, "0"));

		fmTakeSure.setCorTextColor(sureColor);
		fmTakeSure.setCorTextMode(true, true);
		fmTakeSure.updateDrawable();

		new BankInfoRequest(new BankCallback());
	}

	@Override
	public void onUnVisible()
	{
		if (isPrepared)
		{
			// Typed bank details are kept in person and Prefs when the screen is hidden.
			onText();
		}
	}

	@Override
	public void onDestroyView()
	{
		// Sent with no listener before the view is torn down, with the fields on screen. Its reply
		// is not handled here.
		onText();
		new BankAccountRequest();

		super.onDestroyView();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		MobclickAgent.onPageStart("Take");
	}

	@Override
	public void onPause()
	{
		MobclickAgent.onPageEnd("Take");
		super.onPause();
	}

	@OnClick(R.id.fmTakeSure)
	public void fmTakeSure()
	{
		String num = fmTakeNum.getText()
							  .toString();

		// A blank amount gets the same message as an invalid one.
		if (StringUtils.isBlankString(num))
		{
			ToastUtils.showShortToast(getBaseActivity().getString(R.string.fm_take_error_two), getBaseActivity());
		}
		else
		{
			// The typed bank fields are saved into person first, so the blank check below sees
			// what is on screen.
			onText();

			int take;
			try
			{
				// A value too large for int also throws and becomes 0, so "99999999999" is
				// rejected by the take <= 0 check below.
				take = Integer.valueOf(num);
			}
			catch (NumberFormatException e)
			{
				// not a valid amount, rejected below
				take = 0;
			}

			// The checks run in order and the first one that fails chooses the message. For
			// example, with a balance of 350.7, "300" passes, "400" exceeds the balance, and "250"
			// fails the multiple-of-100 rule.
			if (StringUtils.isBlankString(person.bankName) ||
				StringUtils.isBlankString(person.bank) ||
				StringUtils.isBlankString(person.bankNum))
			{
				ToastUtils.showShortToast(getBaseActivity().getString(R.string.fm_take_error_one), getBaseActivity());
			}
			else if (!StringUtils.isPositiveInteger(num) || take <= 0)
			{
				ToastUtils.showShortToast(getBaseActivity().getString(R.string.fm_take_error_two), getBaseActivity());
			}
			else if (take > (int) person.money)
			{
				ToastUtils.showShortToast(getBaseActivity().getString(R.string.fm_take_error_three), getBaseActivity());
			}
			else if (take < 100 || take % 100 != 0)
			{
				ToastUtils.showShortToast(getBaseActivity().getString(R.string.fm_take_error_four), getBaseActivity());
			}
			else
			{
				// The dialog is shown only when the request is actually sent; WithdrawCallback
				// dismisses it on both response and error. The original string num is sent, not
				// the parsed take.
				LoadingDialog.show(getBaseActivity());
				new WithdrawRequest(num, new WithdrawCallback());
			}
		}
	}

	@Override
	public void onPlay(boolean isClick)
	{
		if (person == null)
		{
			person = AppSession.getInstance().getPerson();
		}

		fmTakeMoney.setText(String.format(moneyText, String.valueOf((int) person.money)));
		// suggested amount: balance rounded down to a multiple of 100
		int suggested = (int) (person.money / 100.0F) * 100;
		// For example, money 350.7 gives 3.507, which truncates to 3 and so 300. A balance below
		// 100 suggests 0, which fmTakeSure would reject.
		fmTakeNum.setText(String.valueOf(suggested));
		// The cursor is placed after the last digit of the suggested amount.
		fmTakeNum.setSelection(String.valueOf(suggested).length());

		onBank();
	}

	public void onBank()
	{
		// After unbinding, the fields are null, so all four are looked up again; only
		// fmTakeBankName is tested, since they are cleared together.
		if (fmTakeBankName == null)
		{
			fmTakeBankName = (MEditText) rootView.findViewById(R.id.fmTakeBankName);
			fmTakeBank = (MEditText) rootView.findViewById(R.id.fmTakeBank);
			fmTakeBankNum = (MEditText) rootView.findViewById(R.id.fmTakeBankNum);
			fmTakeNum = (MEditText) rootView.findViewById(R.id.fmTakeNum);
		}

		if (fmTakeBankName != null)
		{
			fmTakeBankName.setText(person.bankName);
			fmTakeBank.setText(person.bank);
			fmTakeBankNum.setText(person.bankNum);
			// The focus moves to the amount field once the account fields are filled.
			fmTakeNum.requestFocus();
		}
	}

	public void onText()
	{
		if (person == null)
		{
			person = AppSession.getInstance().getPerson();
		}

		// Blank text never overwrites a stored value, so clearing a field on screen keeps the
		// previous account detail.
		String content = fmTakeBankName.getText()
									   .toString();

		if (!StringUtils.isBlankString(content))
		{
			person.bankName = content;
			// The key is the uid followed by the field name; for example, uid "42" gives
			// "42bankName", so each user's details are stored separately.
			Prefs.putString(person.uid + "bankName", person.bankName);
		}

		content = fmTakeBank.getText()
							.toString();

		if (!StringUtils.isBlankString(content))
		{
			person.bank = content;
			Prefs.putString(person.uid + "bank", person.bank);
		}

		content = fmTakeBankNum.getText()
							   .toString();

		if (!StringUtils.isBlankString(content))
		{
			person.bankNum = content;
			Prefs.putString(person.uid + "bankNum", person.bankNum);
		}
	}

	public final class BankCallback extends EmptyResponseListener
	{
		@Override
		public void onResponse(Object response)
		{
			handleBankInfo((Bank) response);
		}

		public void handleBankInfo(Bank bank)
		{
			// rs 1 copies only the non-blank server values, so an empty server field keeps the
			// local one. Any other rs shows the error mapped from eid. Both paths end in onBank,
			// so the fields show person's current values.
			switch (bank.rs)
			{
				case 1:
				{
					if (person == null)
					{
						person = AppSession.getInstance().getPerson();
					}

					if (!StringUtils.isBlankString(bank.data.name))
					{
						person.bankName = bank.data.name;
						Prefs.putString(person.uid + "bankName", person.bankName);
					}

					if (!StringUtils.isBlankString(bank.data.bankname))
					{
						person.bank = bank.data.bankname;
						Prefs.putString(person.uid + "bank", person.bank);
					}

					if (!StringUtils.isBlankString(bank.data.bankaccount))
					{
						person.bankNum = bank.data.bankaccount;
						Prefs.putString(person.uid + "bankNum", person.bankNum);
					}

					break;
				}

				default:
				{
					ToastUtils.showShortToast(Labels.getErrorMessage(bank.eid), getBaseActivity());
					break;
				}
			}

			onBank();
		}

		@Override
		public void onErrorResponse(VolleyError error)
		{
			// Even on a network failure, the fields are filled from the locally held person.
			onBank();
			ToastUtils.showShortToast(getBaseActivity().getString(R.string.network_auto_hint), getBaseActivity());
		}
	}

	public final class WithdrawCallback extends EmptyResponseListener
	{
		@Override
		public void onResponse(Object response)
		{
			handleWithdrawResult((Base) response);
		}

		public void handleWithdrawResult(Base base)
		{
			// The dialog shown by fmTakeSure is closed before the result is reported, whatever the
			// rs.
			LoadingDialog.dismiss();

			switch (base.rs)
			{
				case 1:
				{
					// rs 1 shows a fixed literal message. Any other value shows the text that
					// Labels maps from eid.
					ToastUtils.showShortToast("申请成功，请耐心等待审核", getBaseActivity());
					break;
				}

				default:
				{
					ToastUtils.showShortToast(Labels.getErrorMessage(base.eid), getBaseActivity());
					break;
				}
			}
		}

		@Override
		public void onErrorResponse(VolleyError error)
		{
			LoadingDialog.dismiss();
			ToastUtils.showShortToast(getBaseActivity().getString(R.string.network_auto_hint), getBaseActivity());
		}
	}
}

/*
 * A screen that shows a background image, a number fetched from the server, four navigation cells,
 * and sign and logout buttons. onData(Bundle) takes the person from AppSession. onData() styles
 * the views and sends a PayListRequest; its EarnCallback stores the earn state and amount under
 * "p_earnstate" and "p_earnnum" in Prefs, then calls onPlay. onPlay shows or hides cells from
 * person.degree, person.filter and that stored state. onVisible keeps sending a KefuRequest each
 * time the screen becomes visible until NumCallback sets isNumLoaded.
 */
package com.pellazo.kaikai.fm;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.pellazo.kaikai.AppSession;
import com.pellazo.kaikai.R;
import com.pellazo.kaikai.ac.ChooseAC;
import com.pellazo.kaikai.ac.EarnAC;
import com.pellazo.kaikai.ac.HouseAC;
import com.pellazo.kaikai.md.data.Person;
import com.pellazo.kaikai.md.net.Base;
import com.pellazo.kaikai.md.net.BaseArray;
import com.pellazo.kaikai.md.net.PayList;
import com.pellazo.kaikai.net.base.EmptyResponseListener;
import com.pellazo.kaikai.net.base.NetImageView;
import com.pellazo.kaikai.net.pay.PayListRequest;
import com.pellazo.kaikai.net.KefuRequest;
import com.pellazo.kaikai.net.DakaRequest;
import com.pellazo.kaikai.ui.funtion.dialog.ConfirmDialog;
import com.pellazo.kaikai.ui.funtion.main.CellView;
import com.pellazo.kaikai.ui.funtion.other.VaryTextView;
import com.pellazo.kaikai.ui.tool.other.BaseFM;
import com.pellazo.kaikai.ui.tool.other.MTextView;
import com.pellazo.kaikai.util.EventMessages;
import com.pellazo.kaikai.util.Labels;
import com.pellazo.kaikai.util.Prefs;
import com.pellazo.kaikai.util.StringUtils;
import com.pellazo.kaikai.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("ValidFragment")
public final class ServerFM extends BaseFM
{
	@BindView(R.id.fmServerBG)		public NetImageView	fmServerBG;

	@BindView(R.id.fmServerNum)		public MTextView		fmServerNum;

	@BindView(R.id.fmServerVIPUp)	public CellView		fmServerVIPUp;
	@BindView(R.id.fmServerLine)	public View			fmServerLine;
	@BindView(R.id.fmServerScoreUp)	public CellView		fmServerScoreUp;

	@BindView(R.id.fmServerLine2)	public View			fmServerLine2;
	@BindView(R.id.fmServerHouse)	public CellView		fmServerHouse;

	@BindView(R.id.fmServerEarn)	public CellView		fmServerEarn;

	@BindView(R.id.fmServerSign)	public VaryTextView	fmServerSign;
	@BindView(R.id.fmServerOut)		public VaryTextView	fmServerOut;

	@BindColor(R.color.sign)		public int				signColor;
	@BindColor(R.color.out)			public int				outColor;

	/**
	 * onPlay reads degree and filter from this without a null check, so onData(Bundle) must have
	 * set it before onPlay runs with isPrepared true.
	 */
	public Person	person;
	/**
	 * Only NumCallback sets this, and only on rs 1 with a non-empty list. Nothing in this class
	 * resets it, so once set the number is never requested again. Until then every onVisible sends
	 * a new request.
	 */
	public boolean	isNumLoaded;

	public ServerFM()
	{
		this.resource = R.layout.fm_server;
	}

	@Override
	public void onData(Bundle savedInstanceState)
	{
		// A non-null bundle means the fragment is being restored, so subscribers are told through
		// StateRestoredEvent before the person is read.
		if (savedInstanceState != null)
		{
			EventBus.getDefault()
			 .post(new EventMessages.StateRestoredEvent());
		}

		person = AppSession.getInstance()
						   .getPerson();
	}

	@Override
	public void onData()
	{
		fmServerBG.setImageUrl("http://img.example/assets/fm_server_bg.webp");

		fmServerVIPUp.setData(R.drawable.vip, getBaseActivity().getString(R.string.fm_me_vip_up), null, true);
		fmServerScoreUp.setData(R.drawable.chip, getBaseActivity().getString(R.string.fm_me_score_up), null, true);
		fmServerHouse.setData(R.drawable.house, getBaseActivity().getString(R.string.fm_me_house), null, true);
		fmServerEarn.setData(R.drawable.coins, getBaseActivity().getString(R.string.fm_server_earn), null, true);

		// Both buttons get their color and text mode first, then updateDrawable, so the drawable
		// is rebuilt after both setters have run.
		fmServerSign.setCorTextColor(signColor);
		fmServerSign.setCorTextMode(true, true);
		fmServerSign.updateDrawable();
		fmServerOut.setCorTextColor(outColor);
		fmServerOut.setCorTextMode(true, true);
		fmServerOut.updateDrawable();

		// The result goes to Prefs, and EarnCallback runs onPlay again so the Earn cell follows it.
		new PayListRequest(new EarnCallback());
	}

	@Override
	public void onVisible()
	{
		// Before the view is prepared, rootView and the bound views must not be touched. Once
		// prepared, each visit scrolls back to the top.
		if (isPrepared)
		{
			rootView.scrollTo(0, 0);

			if (!isNumLoaded)
			{
				new KefuRequest(new NumCallback());
			}
		}
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// onPageStart and onPageEnd use the same page name, "Server", so the analytics page opened
		// here is the one closed in onPause.
		MobclickAgent.onPageStart("Server");
	}

	@Override
	public void onPause()
	{
		MobclickAgent.onPageEnd("Server");
		super.onPause();
	}

	@OnClick(R.id.fmServerVIPUp)
	public void fmServerVIPUp()
	{
		Intent intent = new Intent(getBaseActivity(), ChooseAC.class);
		// The i_choose value is the only difference from fmServerScoreUp, which sends MODE_SCORE.
		intent.putExtra("i_choose", ChooseAC.MODE_PAY);
		getBaseActivity().startActivity(intent);
	}

	@OnClick(R.id.fmServerScoreUp)
	public void fmServerScoreUp()
	{
		Intent intent = new Intent(getBaseActivity(), ChooseAC.class);
		intent.putExtra("i_choose", ChooseAC.MODE_SCORE);
		getBaseActivity().startActivity(intent);
	}

	@OnClick(R.id.fmServerHouse)
	public void fmServerHouse()
	{
		getBaseActivity().startActivity(new Intent(getBaseActivity(), HouseAC.class));
	}

	@OnClick(R.id.fmServerEarn)
	public void fmServerEarn()
	{
		getBaseActivity().startActivity(new Intent(getBaseActivity(), EarnAC.class));
	}

	@OnClick(R.id.fmServerSign)
	public void fmServerSign()
	{
		// The reply is handled by SignCallback.
		new DakaRequest(new SignCallback());
	}

	@OnClick(R.id.fmServerOut)
	public void fmServerOut()
	{
		// The LogoutEvent is passed to the dialog together with the title, message and yes/no
		// labels; this fragment does no logout work itself.
		new ConfirmDialog(getBaseActivity(), R.string.fm_server_out, R.string.dl_server_out, R.string.dl_yes, R.string.dl_no, new EventMessages.LogoutEvent(), null);
	}

	@Override
	public void onPlay(boolean isClick)
	{
		if (isPrepared)
		{
			// Degree 1 hides the score-up cell and its divider, and degrees 2 to 4 show them; for
			// example, degree 3 makes both visible. Any other degree leaves their visibility as it
			// already was.
			switch (person.degree)
			{
				case 1:
				{
					fmServerLine.setVisibility(View.GONE);
					fmServerScoreUp.setVisibility(View.GONE);

					break;
				}

				case 2:
				case 3:
				case 4:
				{
					fmServerLine.setVisibility(View.VISIBLE);
					fmServerScoreUp.setVisibility(View.VISIBLE);

					break;
				}
			}

			// A filtered person never sees house or earn, whatever "p_earnstate" holds.
			if (person.filter)
			{
				fmServerLine2.setVisibility(View.GONE);
				fmServerHouse.setVisibility(View.GONE);
				fmServerEarn.setVisibility(View.GONE);
			}
			else
			{
				fmServerLine2.setVisibility(View.VISIBLE);
				fmServerHouse.setVisibility(View.VISIBLE);
				// When the flag is true, the earn cell is visible; this is the value EarnCallback
				// wrote.
				fmServerEarn.setVisibility(Prefs.getBoolean("p_earnstate") ? View.VISIBLE : View.GONE);
				fmServerHouse.setData(R.drawable.house, getBaseActivity().getString(R.string.fm_me_house), null, true);
			}
		}
	}

	public final class NumCallback extends EmptyResponseListener
	{
		@Override
		public void onResponse(Object response)
		{
			// The cast assumes the request delivers a BaseArray.
			handleNumResult((BaseArray) response);
		}

		public void handleNumResult(BaseArray base)
		{
			// The field can be null after unbinding, so the view is looked up again from rootView.
			// That lookup can also give null, which is why each setText below is guarded.
			if (fmServerNum == null)
			{
				fmServerNum = (MTextView) rootView.findViewById(R.id.fmServerNum);
			}

			// rs 1 with data shows the first element. rs 1 with an empty or null list, and any
			// other rs, shows the fallback string without setting isNumLoaded, so the next
			// onVisible retries.
			switch (base.rs)
			{
				case 1:
				{
					// Only a non-empty list counts. The first element's toString is shown and
					// isNumLoaded latches.
					if (base.data != null && base.data.size() > 0)
					{
						if (fmServerNum != null)
						{
							fmServerNum.setText(base.data.get(0)
														 .toString());
						}

						isNumLoaded = true;
					}
					else
					{
						if (fmServerNum != null)
						{
							fmServerNum.setText(R.string.fm_server_num);
						}
					}

					break;
				}

				default:
				{
					if (fmServerNum != null)
					{
						fmServerNum.setText(R.string.fm_server_num);
					}

					break;
				}
			}
		}

		@Override
		public void onErrorResponse(VolleyError error)
		{
			// Only a toast is shown; isNumLoaded stays false, so a later onVisible asks again.
			ToastUtils.showShortToast(getBaseActivity().getString(R.string.network_auto_hint), getBaseActivity());
		}
	}

	public final class SignCallback extends EmptyResponseListener
	{
		@Override
		public void onResponse(Object response)
		{
			handleSignResult((Base) response);
		}

		public void handleSignResult(Base base)
		{
			// The same re-lookup as in NumCallback, for the case where the bound field has been
			// cleared.
			if (fmServerSign == null)
			{
				fmServerSign = (VaryTextView) rootView.findViewById(R.id.fmServerSign);
			}

			// Both branches set the button to the same string; only a non-1 rs also shows the
			// error text that Labels maps from eid.
			switch (base.rs)
			{
				case 1:
				{
					if (fmServerSign != null)
					{
						fmServerSign.setText(getBaseActivity().getString(R.string.fm_server_sign_in));
					}

					break;
				}

				default:
				{
					if (fmServerSign != null)
					{
						fmServerSign.setText(getBaseActivity().getString(R.string.fm_server_sign_in));
					}

					ToastUtils.showShortToast(Labels.getErrorMessage(base.eid), getBaseActivity());
					break;
				}
			}
		}

		@Override
		public void onErrorResponse(VolleyError error)
		{
			ToastUtils.showShortToast(getBaseActivity().getString(R.string.network_auto_hint), getBaseActivity());
		}
	}

	public final class EarnCallback extends EmptyResponseListener
	{
		@Override
		public void onResponse(Object response)
		{
			handleEarnState((PayList) response);
		}

		public void handleEarnState(PayList list)
		{
			// The defaults cover every non-1 rs: the state is true and the amount is the
			// fm_more_choose_text string.
			boolean state = true;
			String num = getBaseActivity().getString(R.string.fm_more_choose_text);

			switch (list.rs)
			{
				case 1:
				{
					// Only the exact string "1" turns the state on; for example, zq_state "0" or
					// null gives false. A blank zq_money keeps the default text.
					state = "1".equals(list.data.zq_state);

					if (!StringUtils.isBlankString(list.data.zq_money))
					{
						num = list.data.zq_money;
					}

					break;
				}

				default:
				{
					break;
				}
			}

			// The state is written before onPlay(false) so that onPlay reads the new "p_earnstate"
			// when it sets the earn cell's visibility.
			Prefs.putBoolean("p_earnstate", state);
			Prefs.putString("p_earnnum", num);
			onPlay(false);
		}

		@Override
		public void onErrorResponse(VolleyError error)
		{
			// A network failure stores the same defaults as a non-1 rs, so the earn cell is shown
			// with the default text.
			Prefs.putBoolean("p_earnstate", true);
			Prefs.putString("p_earnnum", getBaseActivity().getString(R.string.fm_more_choose_text));
			onPlay(false);
		}
	}
}

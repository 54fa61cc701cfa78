/*
 * Runs the "me" page of the main screen: it shows the signed-in person's name, ID, photo count,
 * round head picture, VIP tier extras, a horizontal visitor strip and four counter cells.
 * onData(Bundle) takes the session person and creates the two response listeners, and onData()
 * sets up the views and the visitor adapter. Each onPlay call, once the page is prepared, sends a
 * self request and a message-count request; their listeners refresh the tier views, the visitors
 * and the cell badges, and the counts are also posted on the EventBus. Photo changes arrive
 * through onPhoto, which redraws the head through onHead. The shared state is person, adapter and
 * isShow.
 */
package com.pellazo.kaikai.fm;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.pellazo.kaikai.AppSession;
import com.pellazo.kaikai.R;
import com.pellazo.kaikai.ac.BaseAC;
import com.pellazo.kaikai.ac.CellAC;
import com.pellazo.kaikai.ac.ChooseAC;
import com.pellazo.kaikai.ac.FormAC;
import com.pellazo.kaikai.ac.HouseAC;
import com.pellazo.kaikai.ac.LookAC;
import com.pellazo.kaikai.ac.SelectorAC;
import com.pellazo.kaikai.md.data.Person;
import com.pellazo.kaikai.md.net.Count;
import com.pellazo.kaikai.md.net.SelfBag;
import com.pellazo.kaikai.net.base.EmptyResponseListener;
import com.pellazo.kaikai.net.base.NetImageView;
import com.pellazo.kaikai.net.MessageCountRequest;
import com.pellazo.kaikai.net.SelfRequest;
import com.pellazo.kaikai.ui.funtion.main.CellView;
import com.pellazo.kaikai.ui.funtion.main.VisitorAdapter;
import com.pellazo.kaikai.ui.funtion.other.VaryTextView;
import com.pellazo.kaikai.ui.tool.other.BaseFM;
import com.pellazo.kaikai.ui.tool.other.CircleBitmapDrawable;
import com.pellazo.kaikai.ui.tool.other.ItemSpacingDecoration;
import com.pellazo.kaikai.ui.tool.other.MTextView;
import com.pellazo.kaikai.util.EventMessages;
import com.pellazo.kaikai.util.ImageUtils;
import com.pellazo.kaikai.util.Labels;
import com.pellazo.kaikai.util.NetworkUtil;
import com.pellazo.kaikai.util.StringUtils;
import com.pellazo.kaikai.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

/**
 * The fragment has two constructors-free setup paths through onData, and the ValidFragment lint
 * check is silenced for the class as a whole.
 */
@SuppressLint("ValidFragment")
public final class MeFM extends BaseFM {
    @BindView(R.id.fmMeBG)
    public NetImageView fmMeBG;
    @BindView(R.id.fmMeVideo)
    public ImageView fmMeVideo;
    @BindView(R.id.fmMeHouses)
    public ImageView fmMeHouses;
    @BindView(R.id.fmMeLine)
    public View fmMeLine;
    @BindView(R.id.fmMeScore)
    public VaryTextView fmMeScore;
    @BindView(R.id.fmMeID)
    public MTextView fmMeID;
    @BindView(R.id.fmMeCount)
    public MTextView fmMeCount;
    @BindView(R.id.fmMeSee)
    public MTextView fmMeSee;
    @BindView(R.id.fmMeRecycler)
    public RecyclerView fmMeRecycler;
    @BindView(R.id.fmMePerson)
    public VaryTextView fmMePerson;
    @BindView(R.id.fmMeFriend)
    public VaryTextView fmMeFriend;
    @BindView(R.id.fmMeAttention)
    public CellView fmMeAttention;
    @BindView(R.id.fmMeApply)
    public CellView fmMeApply;
    @BindView(R.id.fmMeAgree)
    public CellView fmMeAgree;
    @BindView(R.id.fmMeVIPUp)
    public CellView fmMeVIPUp;
    @BindView(R.id.fmMeGift)
    public CellView fmMeGift;
    @BindView(R.id.fmMeHouse)
    public CellView fmMeHouse;
    @BindView(R.id.fmMeName)
    public MTextView fmMeName;
    @BindView(R.id.fmMeVIP)
    public ImageView fmMeVIP;
    @BindView(R.id.fmMeScoreUp)
    public CellView fmMeScoreUp;
    @BindView(R.id.fmMeHead)
    public ImageView fmMeHead;
    @BindView(R.id.fmMeLine2)
    public View fmMeLine2;
    /**
     * Colour used to restyle the score text in every branch of onVIP.
     */
    @BindColor(R.color.vip_dark)
    public int scoreColor;

    /**
     * Session person read by every handler; onPlay and SelfResponse fetch it again from AppSession
     * when it is null.
     */
    public Person person;
    /**
     * Visitor strip adapter, created in onData() and filled by SelfResponse.
     */
    public VisitorAdapter adapter;
    /**
     * Listener handed to each MessageCountRequest in onPlay.
     */
    public CountResponse countEvent;
    /**
     * Set by onHead and cleared when the photo list becomes empty, so onPlay decodes the head
     * picture only once per shown photo rather than on every visit.
     */
    public boolean isShow;
    /**
     * Listener handed to each SelfRequest in onPlay.
     */
    public SelfResponse selfEvent;


    /**
     * Stores the page layout id in the inherited resource field.
     */
    public MeFM() {
        this.resource = R.layout.fm_me;
    }

    /**
     * A non-null saved state means the page is being restored, so a RefreshMainEvent is posted
     * first. The listeners are created here because onPlay passes them to its requests.
     */
    @Override
    public void onData(final Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            EventBus.getDefault().post(new EventMessages.RefreshMainEvent());
        }
        this.person = AppSession.getInstance().getPerson();
        this.selfEvent = new SelfResponse();
        this.countEvent = new CountResponse();

    }

    /**
     * View setup. It needs person, which onData(Bundle) sets, because it reads person.name, degree
     * and pics directly.
     */
    @Override
    public void onData() {
        fmMeBG.setImageUrl("http://img5.example/yyassets/fm_me_bg.webp");
        fmMeName.setText(person.name);
        fmMeVIPUp.setData(R.drawable.vip, getBaseActivity().getString(R.string.fm_me_vip_up), null, true);
        onVIP();
        // With no pictures the default head is shown now; otherwise the round head is drawn later
        // by onHead from onPlay or onPhoto.
        if (person.pics.size() == 0) {
            fmMeHead.setImageResource(R.drawable.default_head);
        }
        fmMePerson.setCorTextColor(Color.WHITE);
        fmMePerson.setCorTextMode(true, true);
        fmMePerson.updateDrawable();
        fmMeFriend.setCorTextColor(Color.WHITE);
        fmMeFriend.setCorTextMode(true, true);
        fmMeFriend.updateDrawable();
        fmMeRecycler.setLayoutManager(new LinearLayoutManager(getBaseActivity(), LinearLayoutManager.HORIZONTAL, false));
        fmMeRecycler.addItemDecoration(new ItemSpacingDecoration(2.0F, false));
        // The adapter starts empty; SelfResponse fills it from the server's visitor list.
        fmMeRecycler.setAdapter(adapter = new VisitorAdapter(getBaseActivity()));
        fmMeGift.setData(R.drawable.gift, getBaseActivity().getString(R.string.fm_me_gift), null, false);
        fmMeAttention.setData(R.drawable.attention, getBaseActivity().getString(R.string.fm_me_attention), null, false);
        fmMeApply.setData(R.drawable.apply, getBaseActivity().getString(R.string.fm_me_apply), null, false);
        fmMeAgree.setData(R.drawable.agree, getBaseActivity().getString(R.string.fm_me_agree), null, false);
        // Marking the visitors as changed makes the first successful self response fill the new
        // strip.
        person.visitorChange = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page timing for analytics is paired with onPageEnd in onPause.
        MobclickAgent.onPageStart("Me");
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("Me");
        super.onPause();
    }

    /**
     * The head tap is ignored unless the permission check passes. With pictures and a network it
     * opens LookAC in person mode; without a network it shows a hint; with no pictures it goes
     * straight to adding one.
     */
    @OnClick(R.id.fmMeHead)
    public void fmMeHead() {
        if (BaseAC.checkPermission(333, (BaseAC) getBaseActivity())) {
            if (person.pics.size() > 0) {
                if (NetworkUtil.isNetworkAvailable(getBaseActivity())) {
                    final Intent intent = new Intent(getBaseActivity(), LookAC.class);
                    intent.putExtra("i_lookmode", LookAC.MODE_PERSON);
                    getBaseActivity().startActivity(intent);
                } else {
                    ToastUtils.showShortToast(getBaseActivity().getString(R.string.network_hint), getBaseActivity());
                }
            } else {
                fmMeAdd();
            }
        }
    }

    @OnClick(R.id.fmMeAdd)
    public void fmMeAdd() {
        // At most eight pictures: with 7 the selector opens, with 8 a limit toast is shown
        // instead.
        if (person.pics.size() < 8) {
            final Intent intent = new Intent(getBaseActivity(), SelectorAC.class);
            getBaseActivity().startActivity(intent);
        } else {
            ToastUtils.showShortToast(getBaseActivity().getString(R.string.md_selector_limit), getBaseActivity());
        }
    }

    /**
     * Both this and fmMeScoreUp open ChooseAC; only the i_choose mode extra differs.
     */
    @OnClick(R.id.fmMeVIPUp)
    public void fmMeVIPUp() {
        final Intent intent = new Intent(getBaseActivity(), ChooseAC.class);
        intent.putExtra("i_choose", ChooseAC.MODE_PAY);
        getBaseActivity().startActivity(intent);
    }

    @OnClick(R.id.fmMeScoreUp)
    public void fmMeScoreUp() {
        final Intent intent = new Intent(getBaseActivity(), ChooseAC.class);
        intent.putExtra("i_choose", ChooseAC.MODE_SCORE);
        getBaseActivity().startActivity(intent);
    }

    @OnClick(R.id.fmMeHouse)
    public void fmMeHouse() {
        getBaseActivity().startActivity(new Intent(getBaseActivity(), HouseAC.class));
    }

    /**
     * Both this and fmMeFriend open FormAC; only the i_formmode extra differs.
     */
    @OnClick(R.id.fmMePerson)
    public void fmMePerson() {
        Intent intent = new Intent(getBaseActivity(), FormAC.class);
        intent.putExtra("i_formmode", FormAC.MODE_BASE);
        getBaseActivity().startActivity(intent);
    }

    @OnClick(R.id.fmMeFriend)
    public void fmMeFriend() {
        Intent intent = new Intent(getBaseActivity(), FormAC.class);
        intent.putExtra("i_formmode", FormAC.MODE_WANT);
        getBaseActivity().startActivity(intent);
    }

    @OnClick(R.id.fmMeGift)
    public void fmMeGift() {
        final Intent intent = new Intent(getBaseActivity(), CellAC.class);
        intent.putExtra("i_cell", 4);
        getBaseActivity().startActivity(intent);
        // Clears the cell's badge once its list is opened, the same call CountResponse uses for a
        // zero count; the next count response may set it again.
        fmMeGift.setData(null);
    }

    @OnClick(R.id.fmMeAttention)
    public void fmMeAttention() {
        final Intent intent = new Intent(getBaseActivity(), CellAC.class);
        intent.putExtra("i_cell", 6);
        getBaseActivity().startActivity(intent);
        fmMeAttention.setData(null);
    }

    @OnClick(R.id.fmMeApply)
    public void fmMeApply() {
        final Intent intent = new Intent(getBaseActivity(), CellAC.class);
        intent.putExtra("i_cell", 8);
        getBaseActivity().startActivity(intent);
        fmMeApply.setData(null);
    }

    @OnClick(R.id.fmMeAgree)
    public void fmMeAgree() {
        final Intent intent = new Intent(getBaseActivity(), CellAC.class);
        intent.putExtra("i_cell", 9);
        getBaseActivity().startActivity(intent);
        fmMeAgree.setData(null);
    }

    /**
     * Does nothing until the base class marks the page prepared. Each pass refreshes ID and photo
     * count, starts both network requests, and shows or hides the house cell by person.filter.
     */
    @Override
    public void onPlay(final boolean isStart) {
        if (isPrepared) {
            if (person == null) {
                person = AppSession.getInstance().getPerson();
            }
            fmMeID.setText(getBaseActivity().getString(R.string.fm_me_id) + " " + person.uid);
            fmMeCount.setText(String.format(getBaseActivity().getString(R.string.fm_me_count), String.valueOf(person.pics.size())));
            new SelfRequest(selfEvent);
            new MessageCountRequest(countEvent);
            // The head is decoded only when it is not already shown, a picture exists, the network
            // is up and the permission check passes.
            if (!isShow && person.pics.size() > 0) {
                if (NetworkUtil.isNetworkAvailable(getBaseActivity())) {
                    if (BaseAC.checkPermission(555, (BaseAC) getBaseActivity())) {
                        onHead();
                    }
                }
            }
            // Filtered persons get no house cell and no divider above it; otherwise the cell is
            // shown and its data is set again.
            if (person.filter) {
                fmMeLine2.setVisibility(View.GONE);
                fmMeHouse.setVisibility(View.GONE);
            } else {
                fmMeLine2.setVisibility(View.VISIBLE);
                fmMeHouse.setVisibility(View.VISIBLE);
                fmMeHouse.setData(R.drawable.house, getBaseActivity().getString(R.string.fm_me_house), null, true);
            }
        }
    }

    /**
     * reload true redraws from scratch: no pictures resets the head and count, any other number
     * redraws through onHead. reload false treats the change as a new selection and confirms it
     * with a toast.
     */
    @Override
    public void onPhoto(final boolean reload) {
        if (reload) {
            switch (person.pics.size()) {
                case 0:
                    isShow = false;
                    // Inside case 0 the size is 0 here, so the inner check always passes and the
                    // count shows 0.
                    final int picCount = person.pics.size();
                    if (picCount == 0) {
                        fmMeHead.setImageResource(R.drawable.default_head);
                    }
                    fmMeCount.setText(String.format(getBaseActivity().getString(R.string.fm_me_count), String.valueOf(picCount)));
                    break;
                default:
                    if (BaseAC.checkPermission(555, (BaseAC) getBaseActivity())) {
                        onHead();
                    }
                    break;
            }
        } else {
            // For a first picture (size 1) the head is drawn; for 2 or more only the toast and
            // count change, because the head always uses picture 0.
            switch (person.pics.size()) {
                case 0:
                    isShow = false;
                    if (person.pics.size() == 0) {
                        fmMeHead.setImageResource(R.drawable.default_head);
                    }
                    fmMeCount.setText(String.format(getBaseActivity().getString(R.string.fm_me_count), String.valueOf(person.pics.size())));
                    // Returning skips the success toast when the list has become empty.
                    return;
                case 1:
                    if (BaseAC.checkPermission(555, (BaseAC) getBaseActivity())) {
                        onHead();
                    }
                    break;
            }
            ToastUtils.showShortToast(getBaseActivity().getString(R.string.md_selector_yes), getBaseActivity());
            fmMeCount.setText(String.format(getBaseActivity().getString(R.string.fm_me_count), String.valueOf(person.pics.size())));
        }
    }

    /**
     * Applies the tier layout for person.degree. 1 hides all five tier views; 2 shows the badge,
     * divider and score-up cell; 3 adds the video icon; 4 adds the houses icon as well. Any other
     * value leaves visibility as it was.
     */
    public void onVIP() {
        switch (person.degree) {
            default:
                break;
            case 1:
                fmMeVIP.setVisibility(View.GONE);
                fmMeVideo.setVisibility(View.GONE);
                fmMeHouses.setVisibility(View.GONE);
                fmMeLine.setVisibility(View.GONE);
                fmMeScoreUp.setVisibility(View.GONE);
                break;
            case 2:
                fmMeVIP.setVisibility(View.VISIBLE);
                fmMeVideo.setVisibility(View.GONE);
                fmMeHouses.setVisibility(View.GONE);
                fmMeLine.setVisibility(View.VISIBLE);
                fmMeScoreUp.setVisibility(View.VISIBLE);
                fmMeScoreUp.setData(R.drawable.chip, getBaseActivity().getString(R.string.fm_me_score_up), null, true);
                fmMeScore.setCorTextColor(scoreColor);
                fmMeScore.setCorTextMode(false, true);
                fmMeScore.updateDrawable();
                break;
            case 3:
                fmMeVIP.setVisibility(View.VISIBLE);
                fmMeVideo.setVisibility(View.VISIBLE);
                fmMeHouses.setVisibility(View.GONE);
                fmMeLine.setVisibility(View.VISIBLE);
                fmMeScoreUp.setVisibility(View.VISIBLE);
                fmMeScoreUp.setData(R.drawable.chip, getBaseActivity().getString(R.string.fm_me_score_up), null, true);
                fmMeScore.setCorTextColor(scoreColor);
                fmMeScore.setCorTextMode(false, true);
                fmMeScore.updateDrawable();
                break;
            case 4:
                fmMeVIP.setVisibility(View.VISIBLE);
                fmMeVideo.setVisibility(View.VISIBLE);
                fmMeHouses.setVisibility(View.VISIBLE);
                fmMeLine.setVisibility(View.VISIBLE);
                fmMeScoreUp.setVisibility(View.VISIBLE);
                fmMeScoreUp.setData(R.drawable.chip, getBaseActivity().getString(R.string.fm_me_score_up), null, true);
                fmMeScore.setCorTextColor(scoreColor);
                fmMeScore.setCorTextMode(false, true);
                fmMeScore.updateDrawable();
                break;
        }
        // A blank or "0" balance shows the plain score label; otherwise the balance is followed by
        // a suffix, e.g. "120" becomes "120" plus the fm_me_ext text.
        if (StringUtils.isBlankString(person.currency) || "0".equals(person.currency)) {
            fmMeScore.setText(getBaseActivity().getString(R.string.fm_me_score));
        } else {
            fmMeScore.setText(person.currency + getBaseActivity().getString(R.string.fm_me_ext));
        }
        // Restyles the score text after setting it, for every degree, including degrees the switch
        // does not handle.
        fmMeScore.setCorTextColor(scoreColor);
        fmMeScore.setCorTextMode(false, true);
        fmMeScore.updateDrawable();
    }

    /**
     * Draws the first picture path as a round head and updates the count. isShow is set first so
     * onPlay skips further decoding.
     */
    public void onHead() {
        isShow = true;
        // The view's current width is used as both decode bounds, and the decoded width sizes the
        // circle drawable.
        int size = fmMeHead.getWidth();
        final Bitmap bitmap = ImageUtils.loadBitmap(new File(person.pics.get(0)), size, size);
        fmMeHead.setImageDrawable(new CircleBitmapDrawable(bitmap, bitmap.getWidth()));
        fmMeCount.setText(String.format(getBaseActivity().getString(R.string.fm_me_count), String.valueOf(person.pics.size())));
    }

    /**
     * Handles the self request: on success it merges the bag into person and refreshes the name,
     * visitor hint, tier views and visitor strip.
     */
    public final class SelfResponse extends EmptyResponseListener {

        public void updateSelf(final SelfBag bag) {
            // Look the views up again when they are not bound
            if (fmMeVIP == null) {
                fmMeVIP = (ImageView) rootView.findViewById(R.id.fmMeVIP);
                fmMeVideo = (ImageView) rootView.findViewById(R.id.fmMeVideo);
                fmMeHouses = (ImageView) rootView.findViewById(R.id.fmMeHouses);
                fmMeLine = rootView.findViewById(R.id.fmMeLine);
                fmMeScoreUp = (CellView) rootView.findViewById(R.id.fmMeScoreUp);
                fmMeScore = (VaryTextView) rootView.findViewById(R.id.fmMeScore);
                fmMeName = (MTextView) rootView.findViewById(R.id.fmMeName);
                fmMeSee = (MTextView) rootView.findViewById(R.id.fmMeSee);
            }
            // rs 1 is success; any other value shows the error text looked up from eid.
            switch (bag.rs) {
                case 1:
                    if (person == null) {
                        person = AppSession.getInstance().getPerson();
                    }
                    person.onData(bag);
                    // The views are updated only when the lookup above found them; person is still
                    // updated either way.
                    if (fmMeVIP != null) {
                        fmMeName.setText(person.name);
                        // A ut of "0" picks the fm_me_see text; any other value picks
                        // fm_me_see_other.
                        fmMeSee.setText(getBaseActivity().getString("0".equals(bag.data.ut) ? R.string.fm_me_see : R.string.fm_me_see_other));
                        onVIP();
                    }
                    // A strip made anew (the page was left and shown again) is empty: fill it
                    // even when the newest visitor is still the same.
                    if (person.visitorChange || adapter.getItemCount() == 0) {
                        adapter.setVisitors(bag.getDatas());
                    }
                    break;
                default:
                    ToastUtils.showShortToast(Labels.getErrorMessage(bag.eid), getBaseActivity());
                    break;
            }
        }

        /**
         * The response must be a SelfBag; any other type fails the cast.
         */
        @Override
        public void onResponse(final Object response) {
            updateSelf((SelfBag) response);
        }

        /**
         * A failed request only shows a hint; person and the views keep their previous values.
         */
        @Override
        public void onErrorResponse(final VolleyError error) {
            ToastUtils.showShortToast(getBaseActivity().getString(R.string.network_auto_hint), getBaseActivity());
        }
    }

    /**
     * Handles the message-count request: it sets the four cell badges and shares the counts with
     * other pages.
     */
    public final class CountResponse extends EmptyResponseListener {

        public void updateCounts(final Count count) {
            // Look the views up again when they are not bound
            if (fmMeGift == null) {
                fmMeGift = (CellView) rootView.findViewById(R.id.fmMeGift);
                fmMeAttention = (CellView) rootView.findViewById(R.id.fmMeAttention);
                fmMeApply = (CellView) rootView.findViewById(R.id.fmMeApply);
                fmMeAgree = (CellView) rootView.findViewById(R.id.fmMeAgree);
            }
            // Each count follows one rule: blank or "0" clears the badge, and anything else shows
            // the new-items prefix, e.g. gift "3" gives the fm_me_new text plus " 3".
            switch (count.rs) {
                case 1:
                    final String newPrefix = getBaseActivity().getString(R.string.fm_me_new) + " ";
                    // Only fmMeGift is checked, and it stands for all four cells because they are
                    // looked up together above.
                    if (fmMeGift != null) {
                        if (StringUtils.isBlankString(count.data.gift) || "0".equals(count.data.gift)) {
                            fmMeGift.setData(null);
                        } else {
                            fmMeGift.setData(newPrefix + count.data.gift);
                        }
                        if (StringUtils.isBlankString(count.data.atten) || "0".equals(count.data.atten)) {
                            fmMeAttention.setData(null);
                        } else {
                            fmMeAttention.setData(newPrefix + count.data.atten);
                        }
                        if (StringUtils.isBlankString(count.data.ask) || "0".equals(count.data.ask)) {
                            fmMeApply.setData(null);
                        } else {
                            fmMeApply.setData(newPrefix + count.data.ask);
                        }
                        if (StringUtils.isBlankString(count.data.friends) || "0".equals(count.data.friends)) {
                            fmMeAgree.setData(null);
                        } else {
                            fmMeAgree.setData(newPrefix + count.data.friends);
                        }
                    }
                    // Posted whenever rs is 1, even when the views could not be found, so
                    // subscribers still get the counts.
                    EventBus.getDefault().post(new EventMessages.CountEvent(count.data));
                    break;
                default:
                    ToastUtils.showShortToast(Labels.getErrorMessage(count.eid), getBaseActivity());
                    break;
            }
        }

        /**
         * The response must be a Count; any other type fails the cast.
         */
        @Override
        public void onResponse(final Object response) {
            updateCounts((Count) response);
        }

        /**
         * On a network failure the badges keep their last values and nothing is posted on the
         * EventBus.
         */
        @Override
        public void onErrorResponse(final VolleyError error) {
            ToastUtils.showShortToast(getBaseActivity().getString(R.string.network_auto_hint), getBaseActivity());
        }
    }
}

/*
 * Shows one friend's profile: it takes the friend held in the session, fills the header views, and
 * then fills a gift strip and two label lists when a space request answers. Clicks are bound by
 * annotation. Most of them send network requests (apply, attention, poke, gift, score, next
 * friend), whose inner listener classes show toasts and update shared fields such as friend,
 * isAttention and person.currency. onData() uses the adapters and label arrays that onData(Bundle)
 * builds. Scrolling past height hides the bottom bar and next button through animator sets that
 * are built once, and scrolling back shows them. ChooseEvent messages arrive through the event bus
 * and open ChooseAC.
 */
package com.pellazo.kaikai.ac;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.android.volley.VolleyError;
import com.pellazo.kaikai.APP;
import com.pellazo.kaikai.AppSession;
import com.pellazo.kaikai.R;
import com.pellazo.kaikai.util.EventMessages;
import com.pellazo.kaikai.util.Labels;
import com.pellazo.kaikai.util.StringUtils;
import com.pellazo.kaikai.util.ToastUtils;
import com.pellazo.kaikai.md.data.Friend;
import com.pellazo.kaikai.md.data.Info;
import com.pellazo.kaikai.md.data.Person;
import com.pellazo.kaikai.md.net.Base;
import com.pellazo.kaikai.md.net.BaseArray;
import com.pellazo.kaikai.md.net.FriendBag;
import com.pellazo.kaikai.net.base.EmptyResponseListener;
import com.pellazo.kaikai.net.base.NetImageView;
import com.pellazo.kaikai.net.AskAgreeRequest;
import com.pellazo.kaikai.net.AttentionRequest;
import com.pellazo.kaikai.net.GiftRequest;
import com.pellazo.kaikai.net.PokeRequest;
import com.pellazo.kaikai.net.ScoreRequest;
import com.pellazo.kaikai.net.SpaceRequest;
import com.pellazo.kaikai.ui.funtion.dialog.ActionDialog;
import com.pellazo.kaikai.ui.funtion.dialog.ConfirmDialog;
import com.pellazo.kaikai.ui.funtion.dialog.GiftDialog;
import com.pellazo.kaikai.ui.funtion.friend.FriendView;
import com.pellazo.kaikai.ui.funtion.friend.GiftAdapter;
import com.pellazo.kaikai.ui.funtion.main.TitleView;
import com.pellazo.kaikai.ui.funtion.other.InfoView;
import com.pellazo.kaikai.ui.funtion.other.SexView;
import com.pellazo.kaikai.ui.funtion.other.VaryTextView;
import com.pellazo.kaikai.ui.tool.other.ItemSpacingDecoration;
import com.pellazo.kaikai.ui.tool.other.MScrollView;
import com.pellazo.kaikai.ui.tool.other.MTextView;
import com.umeng.analytics.MobclickAgent;
import com.zhy.android.percent.support.PercentLinearLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

/**
 * Implements the action-dialog, gift-dialog and scroll listener interfaces so that those
 * components call back into this activity with a chosen index or a scroll offset.
 */
public final class FriendAC extends BaseEAC implements ActionDialog.OnActionListener, GiftDialog.GiftListener, MScrollView.ScrollListener {
    @BindView(R.id.acFriendTitle)
    public TitleView acFriendTitle;
    @BindView(R.id.acFriendScroll)
    public MScrollView acFriendScroll;
    @BindView(R.id.acFriendBottom)
    public PercentLinearLayout acFriendBottom;

    @BindView(R.id.acFriendBG)
    public NetImageView acFriendBG;
    @BindView(R.id.acFriendHead)
    public NetImageView acFriendHead;
    @BindView(R.id.acFriendName)
    public MTextView acFriendName;
    @BindView(R.id.acFriendSex)
    public SexView acFriendSex;
    @BindView(R.id.acFriendHeight)
    public MTextView acFriendHeight;
    @BindView(R.id.acFriendLook)
    public MTextView acFriendLook;
    @BindView(R.id.acFriendCount)
    public MTextView acFriendCount;
    @BindView(R.id.acFriendRecycler)
    public RecyclerView acFriendRecycler;
    @BindView(R.id.acFriendWant)
    public ListView acFriendWant;
    @BindView(R.id.acFriendBase)
    public ListView acFriendBase;
    @BindView(R.id.acFriendContent)
    public MTextView acFriendContent;

    @BindView(R.id.acFriendReport)
    public VaryTextView acFriendReport;
    @BindColor(R.color.report)
    public int reportColor;
    @BindView(R.id.acFriendPlay)
    public FriendView acFriendPlay;
    @BindView(R.id.acFriendMail)
    public FriendView acFriendMail;
    @BindView(R.id.acFriendGift)
    public FriendView acFriendGift;
    @BindView(R.id.acFriendNext)
    public ImageView acFriendNext;
    @BindView(R.id.acFriendVideo)
    public MTextView acFriendVideo;


    /**
     * Logged-in user taken from the session; its degree and currency decide whether the number and
     * video actions spend score or open a prompt.
     */
    public Person person;
    /**
     * Profile on screen; when it is null, onData() closes the activity at once.
     */
    public Friend friend;
    public FriendListener friendListener;
    /**
     * Serves as both the scroll threshold and the translation distance for the bottom bar
     * animations, so one value keeps the two in step.
     */
    public int height;
    /**
     * Records whether the bar is currently shown, so onScrollChanged animates only when the offset
     * crosses height.
     */
    public boolean isShow = true;
    public AnimatorSet show;
    public AnimatorSet hide;
    /**
     * Five rows that FriendListener fills by index in the order target, place, meet, sense, look,
     * so the want resource arrays need at least five entries.
     */
    public ArrayList<Info> wants;
    /**
     * Four rows filled by index in the order marry, height, vocation, education, so friend_base
     * needs at least four entries.
     */
    public ArrayList<Info> bases;
    public boolean isWoman;
    public GiftAdapter adapter;
    public InfoAdapter wantAdapter;
    public InfoAdapter baseAdapter;
    public String looksMan[];
    public String looksWoman[];
    /**
     * Label tables indexed by the codes on the friend's fields; person.filter decides which
     * resource set is loaded.
     */
    public String[] meet;
    public String[] place;
    public String[] sense;
    public String[] target;
    public String marry[];
    public String vocation[];
    public String[] education;
    /**
     * Value sent with the next attention request; set back to true whenever a profile loads and
     * inverted by AttentionListener after each reply.
     */
    public boolean isAttention = true;

    @Override
    public void onCreate() {
        // Paints the window white before the layout is inflated, so the area behind the content is
        // white rather than the theme background.
        getWindow().getDecorView().setBackgroundColor(Color.WHITE);
        setContentView(R.layout.ac_friend);
    }

    @Override
    public void onData(Bundle savedInstanceState) {
        AppSession session = AppSession.getInstance();
        person = session.getPerson();
        friend = session.friend;

        // Derived from the app's base size and truncated to int; for example, a baseSize of 50
        // gives 1.2 × 50 = 60 pixels.
        height = (int) (1.2F * APP.getInstance().baseSize);
        friendListener = new FriendListener();

        // The capacities only size the lists; the row count comes from the resource arrays read
        // below.
        bases = new ArrayList<>(4);
        wants = new ArrayList<>(5);
        baseAdapter = new InfoAdapter(bases);
        wantAdapter = new InfoAdapter(wants);
        adapter = new GiftAdapter(context);
        Resources res = getResources();
        looksMan = res.getStringArray(R.array.looks_man);
        looksWoman = res.getStringArray(R.array.looks_woman);
        // Filtered users get other label sets and an extra want array, and the video button is
        // removed from layout for them.
        if (person.filter) {
            acFriendVideo.setVisibility(View.GONE);
            meet = res.getStringArray(R.array.meet_filter);
            place = res.getStringArray(R.array.place_filter);
            sense = res.getStringArray(R.array.sense_filter);
            target = res.getStringArray(R.array.target_filter);
        } else {
            meet = res.getStringArray(R.array.meet);
            place = res.getStringArray(R.array.place);
            sense = res.getStringArray(R.array.sense);
            target = res.getStringArray(R.array.target);
        }
        marry = res.getStringArray(R.array.marry);
        vocation = res.getStringArray(R.array.vocation);
        education = res.getStringArray(R.array.education);

        String want[] = res.getStringArray(person.filter ? R.array.friend_want_filter : R.array.friend_want);
        for (String a : want) {
            wants.add(new Info(a));
        }

        String base[] = res.getStringArray(R.array.friend_base);
        for (String a : base) {
            bases.add(new Info(a));
        }
    }

    @Override
    public void onData() {
        acFriendTitle.setTitleText(getString(R.string.ac_friend_title));
        acFriendTitle.setTitleOtherText(getString(R.string.ac_friend_next));
        acFriendBG.setImageUrl("http://img5.images.example/yyassets/ac_friend_bg.webp");
        acFriendScroll.setListener(this);

        // Routes through the back handler, which finishes the activity, so nothing below runs
        // against a null friend.
        if (friend == null) {
            mdTitleBack();
        } else {
            isWoman = "女".equals(friend.sex);
            acFriendHead.setMode(1);
            acFriendHead.setErrorImageResId(isWoman ? R.drawable.woman : R.drawable.man);
            acFriendHead.setImageUrl(friend.head, 0);
            acFriendName.setText(friend.name);
            // With a missing sex or age the sex view gets fixed placeholder data instead of the
            // parsed age.
            if (friend.sex == null || friend.age == null) {
                acFriendSex.setData(true, "0", true);
            } else {
                acFriendSex.setData(isWoman, friend.age + getString(R.string.ac_friend_tail), true);
            }
            // Every "0" in the template string is replaced with the picture count, which is 0 when
            // pics is null.
            acFriendCount.setText(getString(R.string.ac_friend_count).replace("0", String.valueOf(friend.pics == null ? 0 : friend.pics.size())));

            // A horizontal linear layout makes the gift strip scroll sideways; the decoration adds
            // spacing between items.
            acFriendRecycler.addItemDecoration(new ItemSpacingDecoration(2.0F, false));
            acFriendRecycler.setAdapter(adapter);
            acFriendRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            acFriendWant.setAdapter(wantAdapter);
            acFriendBase.setAdapter(baseAdapter);
            acFriendReport.setCorTextColor(reportColor);
            acFriendReport.setCorTextMode(true, true);
            acFriendReport.updateDrawable();

            acFriendPlay.setContent(R.drawable.md_sign_play_yes, getString(R.string.ac_friend_play));
            acFriendMail.setContent(R.drawable.md_sign_mail_yes, getString(R.string.ac_friend_mail));
            acFriendGift.setContent(R.drawable.gift, getString(R.string.ac_friend_gift));
            // Type 0 with this friend's id asks for the full profile; FriendListener then fills
            // the lists and header fields.
            new SpaceRequest(0, friend.id, friendListener);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking is started here and ended in onPause, so each visit to the screen is
        // counted as one page span.
        MobclickAgent.onPageStart("Friend");
        MobclickAgent.onResume(context);
    }

    @Override
    public void onPause() {
        // Analytics is stopped before super.onPause, mirroring onResume, where it starts after
        // super.
        MobclickAgent.onPageEnd("Friend");
        MobclickAgent.onPause(context);
        super.onPause();
    }

    @OnClick(R.id.mdTitleBack)
    public void mdTitleBack() {
        finish();
    }

    @OnClick(R.id.mdTitleText)
    public void mdTitleText() {
        // Plays the show animation and shows a hint; isShow is left as it is.
        onAnimator(true);
        ToastUtils.showShortToast(getString(R.string.ac_friend_title_hint), context);
    }

    @OnClick(R.id.mdTitleOther)
    public void mdTitleOther() {
        acFriendNext();
    }

    @OnLongClick(R.id.mdTitleText)
    public boolean mdTitleTextLong() {
        // Reloads the same friend with the same listener; returning true consumes the long press
        // so the plain click does not also fire.
        new SpaceRequest(0, friend.id, friendListener);
        return true;
    }

    @OnClick(R.id.acFriendHead)
    public void acFriendHead() {
        // The picture viewer opens only when the friend has at least one picture, and it receives
        // only the mode extra.
        if (friend.pics != null && friend.pics.size() > 0) {
            Intent intent = new Intent(context, LookAC.class);
            intent.putExtra("i_lookmode", LookAC.MODE_FRIEND);
            startActivity(intent);
        }
    }

    @OnClick(R.id.acFriendApply)
    public void acFriendApply() {
        new AskAgreeRequest(new ApplyListener());
    }

    @OnClick(R.id.acFriendAttention)
    public void acFriendAttention() {
        new AttentionRequest(isAttention, new AttentionListener());
    }

    @OnClick(R.id.acFriendNum)
    public void acFriendNum() {
        // Degrees 2 to 4 may spend score. Any other degree gets the degree prompt, which carries
        // ChooseEvent type 2.
        switch (person.degree) {
            case 2:
            case 3:
            case 4:
                // For example, degree 3 with currency "40" gives 40 < 50, so a prompt with
                // ChooseEvent type 1 appears instead of a score request.
                if (StringUtils.parseNonNegativeInt(person.currency) < 50) {
                    new ConfirmDialog(context, R.string.ac_friend_num_score_title, R.string.ac_friend_num_score_content, R.string.dl_yes, R.string.dl_no, new EventMessages.ChooseEvent(1), null);
                } else {
                    new ScoreRequest(false, new ScoreListener(false));
                }
                break;
            default:
                new ConfirmDialog(context, R.string.ac_friend_num_degree_title, R.string.ac_friend_num_degree_content, R.string.dl_yes, R.string.dl_no, new EventMessages.ChooseEvent(2), null);
                break;
        }
    }

    @OnClick(R.id.acFriendVideo)
    public void acFriendVideo() {
        // Same gate as acFriendNum, but only degrees 3 and 4 qualify and the currency threshold is
        // 300.
        switch (person.degree) {
            case 3:
            case 4:
                if (StringUtils.parseNonNegativeInt(person.currency) < 300) {
                    new ConfirmDialog(context, R.string.ac_friend_num_score_video_title, R.string.ac_friend_num_score_video_content, R.string.dl_yes, R.string.dl_no, new EventMessages.ChooseEvent(1), null);
                } else {
                    new ScoreRequest(true, new ScoreListener(true));
                }
                break;
            default:
                new ConfirmDialog(context, R.string.ac_friend_num_degree_video_title, R.string.ac_friend_num_degree_video_content, R.string.dl_yes, R.string.dl_no, new EventMessages.ChooseEvent(2), null);
                break;
        }
    }

    @OnClick(R.id.acFriendReport)
    public void acFriendReport() {
        startActivity(new Intent(context, ReportAC.class));
    }

    @OnClick(R.id.acFriendPlay)
    public void acFriendPlay() {
        new ActionDialog(context, this);
    }

    @OnClick(R.id.acFriendMail)
    public void acFriendMail() {
        startActivity(new Intent(context, MailAC.class));
    }

    @OnClick(R.id.acFriendGift)
    public void acFriendGift() {
        new GiftDialog(context, this);
    }

    @OnClick(R.id.acFriendNext)
    public void acFriendNext() {
        // Type 1 with no id asks for another friend, and FriendListener merges the reply into the
        // current friend object.
        new SpaceRequest(1, null, friendListener);
    }

    @Override
    public void onScrollChanged(int scrollY, int oldScrollY) {
        if (isShow) {
            // With height 60, scrolling to 61 hides the bar once; later offsets above 60 do
            // nothing until the offset falls back to 60 or less.
            if (scrollY > height) {
                onAnimator(false);
                isShow = false;
            }
        } else {
            if (scrollY <= height) {
                onAnimator(true);
                isShow = true;
            }
        }
    }

    @Override
    public void onAction(int index) {
        // The chosen action index is passed to the poke request unchanged.
        new PokeRequest(index, new PlayListener());
    }

    @Override
    public void onGift(int index) {
        // Adds 1 to the dialog's zero-based index before sending, so index 0 sends gift 1, and the
        // listener later adds that same value to the strip.
        new GiftRequest(index + 1, new GiftSentListener(index + 1));
    }

    @Subscribe
    public void onEventMainThread(EventMessages.ChooseEvent event) {
        // The event type, 1 from the score prompts or 2 from the degree prompts built above, is
        // passed through as the i_choose extra.
        Intent intent = new Intent(context, ChooseAC.class);
        intent.putExtra("i_choose", event.type);
        startActivity(intent);
    }

    public void onAnimator(boolean flag) {
        // Both sets are built on the first call and reused, so they keep the height value from
        // that time.
        if (show == null) {
            show = new AnimatorSet();
            ObjectAnimator animator1 = ObjectAnimator.ofFloat(acFriendBottom, "translationY", height, 0F);
            ObjectAnimator animator2 = ObjectAnimator.ofFloat(acFriendNext, "translationY", height, 0F);
            // after() makes the next button move first and the bottom bar follow, each over 150
            // ms.
            show.play(animator1).after(animator2);
            show.setDuration(150);
        }
        if (hide == null) {
            hide = new AnimatorSet();
            ObjectAnimator animator1 = ObjectAnimator.ofFloat(acFriendBottom, "translationY", 0F, height);
            ObjectAnimator animator2 = ObjectAnimator.ofFloat(acFriendNext, "translationY", 0F, height);
            hide.play(animator1).after(animator2);
            hide.setDuration(150);
        }
        // The opposite set is ended first, which jumps it to its final value, so the two sets
        // never drive translationY at the same moment.
        if (flag) {
            hide.end();
            show.start();
        } else {
            show.end();
            hide.start();
        }
    }

    /**
     * Keeps a reference to the list it is given, not a copy, so edits to wants or bases appear
     * after notifyDataSetChanged.
     */
    public final class InfoAdapter extends BaseAdapter {
        public ArrayList<Info> infos;

        public InfoAdapter(ArrayList<Info> datas) {
            infos = datas;
        }

        @Override
        public int getCount() {
            // A null list reports zero rows instead of throwing.
            return infos == null ? 0 : infos.size();
        }

        @Override
        public Object getItem(int i) {
            return infos.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            Info info = infos.get(i);
            // Rows are recycled: a new InfoView is made only when there is no old view, and an old
            // view is refilled with setData.
            if (view == null) {
                view = new InfoView(context, info);
            } else {
                ((InfoView) view).setData(info);
            }
            return view;
        }
    }

    public final class FriendListener extends EmptyResponseListener<FriendBag> {
        @Override
        public void onResponse(FriendBag result) {
            // If the bound head view is null, the header views are looked up again by id before
            // the response is applied.
            if (acFriendHead == null) {
                acFriendHead = (NetImageView) findViewById(R.id.acFriendHead);
                acFriendName = (MTextView) findViewById(R.id.acFriendName);
                acFriendSex = (SexView) findViewById(R.id.acFriendSex);
                acFriendHeight = (MTextView) findViewById(R.id.acFriendHeight);
                acFriendLook = (MTextView) findViewById(R.id.acFriendLook);
                acFriendCount = (MTextView) findViewById(R.id.acFriendCount);
                acFriendContent = (MTextView) findViewById(R.id.acFriendContent);
            }
            switch (result.rs) {
                case 1:
                    // rs 1 means success; the reply is merged into the existing friend, so friend
                    // must already be set, and the result is stored back in the session.
                    friend.onData(result);
                    AppSession.getInstance().friend = friend;

                    // A newly loaded profile starts with the attention flag reset, so the next
                    // attention click sends true.
                    isAttention = true;
                    isWoman = "女".equals(friend.sex);
                    if (acFriendHead != null) {
                        acFriendHead.setErrorImageResId(isWoman ? R.drawable.woman : R.drawable.man);
                        acFriendHead.setImageUrl(friend.head, 0);
                        acFriendName.setText(friend.name);
                        acFriendSex.setData(isWoman, friend.age + getString(R.string.ac_friend_tail), true);
                        acFriendHeight.setText(friend.height + " cm");
                        // A blank or one-character looks value is treated as a code and mapped
                        // through the sex-specific table; for example, "2" selects looksWoman[2]
                        // for a woman. Longer values are shown as free text.
                        if (StringUtils.isBlankString(friend.looks) || friend.looks.length() <= 1) {
                            acFriendLook.setText("女".equals(friend.sex) ? looksWoman[StringUtils.parseIntClamped(friend.looks, looksWoman.length)] : looksMan[StringUtils.parseIntClamped(friend.looks, looksMan.length)]);
                        } else {
                            acFriendLook.setText(friend.looks);
                        }
                        acFriendCount.setText(getString(R.string.ac_friend_count).replace("0", String.valueOf(friend.pics == null ? 0 : friend.pics.size())));
                    }
                    adapter.replaceItems(friend.gifts);
                    // Each code is turned into an index that parseIntClamped bounds by the table
                    // length before the array lookup.
                    wants.get(0).text = target[StringUtils.parseIntClamped(friend.target, target.length)];
                    wants.get(1).text = place[StringUtils.parseIntClamped(friend.place, place.length)];
                    wants.get(2).text = meet[StringUtils.parseIntClamped(friend.meet, meet.length)];
                    wants.get(3).text = sense[StringUtils.parseIntClamped(friend.sense, sense.length)];
                    // Copies the text just set on acFriendLook, so this must run after the header
                    // block above.
                    wants.get(4).text = String.valueOf(acFriendLook.getText());
                    wantAdapter.notifyDataSetChanged();

                    bases.get(0).text = marry[StringUtils.parseIntClamped(friend.marry, marry.length)];
                    // Reuses the header's formatted height, for example "170 cm", so it depends on
                    // the setText call above.
                    bases.get(1).text = String.valueOf(acFriendHeight.getText());
                    bases.get(2).text = vocation[StringUtils.parseIntClamped(friend.vocation, vocation.length)];
                    bases.get(3).text = education[StringUtils.parseIntClamped(friend.education, education.length)];
                    baseAdapter.notifyDataSetChanged();
                    if (acFriendContent != null) {
                        acFriendContent.setText(friend.content);
                    }
                    break;
                default:
                    // Any rs other than 1 shows the message that Labels maps from the reply's
                    // error id, and leaves the screen unchanged.
                    ToastUtils.showShortToast(Labels.getErrorMessage(result.eid), context);
                    break;
            }
        }
    }


    public final class AttentionListener extends EmptyResponseListener<Base> {
        @Override
        public void onResponse(Base result) {
            switch (result.rs) {
                case 1:
                    // The toast text is chosen from the flag value that was sent, and the flag is
                    // inverted on success and on failure alike.
                    ToastUtils.showShortToast(context.getString(isAttention ? R.string.ac_friend_attention_yes : R.string.ac_friend_attention_dele_yes), context);
                    isAttention = !isAttention;
                    break;
                default:
                    ToastUtils.showShortToast(context.getString(isAttention ? R.string.ac_friend_attention_no : R.string.ac_friend_attention_dele_no), context);
                    isAttention = !isAttention;
                    break;
            }
        }
    }


    public final class ApplyListener extends EmptyResponseListener<Base> {
        @Override
        public void onResponse(Base result) {
            // rs 1 shows the success toast; any other value shows the server error message looked
            // up from eid.
            switch (result.rs) {
                case 1:
                    ToastUtils.showShortToast(context.getString(R.string.ac_friend_apply_yes), context);
                    break;
                default:
                    ToastUtils.showShortToast(Labels.getErrorMessage(result.eid), context);
                    break;
            }
        }

        @Override
        public void onErrorResponse(VolleyError arg0) {
            // A transport failure, as opposed to a rejected request, shows the generic apply error
            // text.
            ToastUtils.showShortToast(context.getString(R.string.ac_friend_apply_error), context);
        }
    }


    public final class ScoreListener extends EmptyResponseListener<BaseArray> {
        /**
         * Chooses between the video reply handling and the number reply handling, and selects the
         * matching failure text.
         */
        public boolean isVideo;

        public ScoreListener(boolean flag) {
            isVideo = flag;
        }

        @Override
        public void onResponse(BaseArray result) {
            switch (result.rs) {
                case 1:
                    if (isVideo) {
                        // A success reply counts only when it carries exactly two entries; any
                        // other size shows the failure toast.
                        if (result.data.size() == 2) {
                            // On video success, the second entry becomes the person's new currency,
                            // and the dialog shows the friend's stored video field.
                            person.currency = result.data.get(1).toString();
                            new ConfirmDialog(context, R.string.ac_friend_score_video_title, friend.video);
                        } else {
                            ToastUtils.showShortToast(context.getString(R.string.ac_friend_score_video_no), context);
                        }
                    } else {
                        if (result.data.size() == 2) {
                            // The first entry replaces every "X" in the template, and the second
                            // becomes the person's new currency.
                            String text = getString(R.string.ac_friend_score_content).replace("X", result.data.get(0).toString());
                            // Reloads the person from the session if the field is null, so the
                            // currency assignment below has an object to write to.
                            if (person == null) {
                                person = AppSession.getInstance().getPerson();
                            }
                            person.currency = result.data.get(1).toString();
                            new ConfirmDialog(context, R.string.ac_friend_score_title, text);
                        } else {
                            ToastUtils.showShortToast(context.getString(R.string.ac_friend_score_no), context);
                        }
                    }
                    break;
                default:
                    ToastUtils.showShortToast(context.getString(isVideo ? R.string.ac_friend_score_video_no : R.string.ac_friend_score_no), context);
                    break;
            }
        }
    }


    public final class GiftSentListener extends EmptyResponseListener<BaseArray> {
        public int index;

        public GiftSentListener(int index) {
            this.index = index;
        }

        @Override
        public void onResponse(BaseArray result) {
            // Any parsed reply counts as sent: the gift id is added to the strip without checking
            // rs.
            adapter.addItem(index);
            ToastUtils.showShortToast(context.getString(R.string.ac_friend_gift_yes), context);
        }

        @Override
        public void onErrorResponse(VolleyError arg0) {
            // A request failure leaves the strip unchanged and only shows the failure toast.
            ToastUtils.showShortToast(context.getString(R.string.ac_friend_gift_no), context);
        }
    }


    public final class PlayListener extends EmptyResponseListener<Base> {
        @Override
        public void onResponse(Base result) {
            // rs 1 confirms the poke; every other value shows the failure toast, and no state
            // changes.
            switch (result.rs) {
                case 1:
                    ToastUtils.showShortToast(context.getString(R.string.fm_play_yes), context);
                    break;
                default:
                    ToastUtils.showShortToast(context.getString(R.string.fm_play_no), context);
                    break;
            }
        }
    }
}

/*
 * Activity screen that edits the signed-in user's profile in one of two modes, picked by the
 * "i_formmode" intent extra. MODE_BASE shows personal rows (qq, age, height, education, marriage,
 * vocation, birthplace) plus read-only rows. MODE_WANT shows partner-preference rows plus a
 * free-text card. onData(Bundle) loads label arrays and builds Info rows and adapters; onData()
 * then binds them to ListViews and sends a SelfInfoRequest, whose SelfBagListener replaces the
 * shared data record and refreshes the rows. Row taps open EditorDialog or ListDialog, whose
 * callbacks write into data and the row list together; the title's other button sends data through
 * UserInfoUpdateRequest.
 */
package com.pellazo.kaikai.ac;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.android.volley.VolleyError;
import com.pellazo.kaikai.AppSession;
import com.pellazo.kaikai.R;
import com.pellazo.kaikai.md.data.Info;
import com.pellazo.kaikai.md.data.Person;
import com.pellazo.kaikai.md.net.Base;
import com.pellazo.kaikai.md.net.SelfBag;
import com.pellazo.kaikai.net.UserInfoUpdateRequest;
import com.pellazo.kaikai.net.SelfInfoRequest;
import com.pellazo.kaikai.net.base.EmptyResponseListener;
import com.pellazo.kaikai.ui.funtion.dialog.EditorDialog;
import com.pellazo.kaikai.ui.funtion.dialog.ListDialog;
import com.pellazo.kaikai.ui.funtion.main.TitleView;
import com.pellazo.kaikai.ui.funtion.other.InfoView;
import com.pellazo.kaikai.ui.tool.other.MEditText;
import com.pellazo.kaikai.ui.tool.other.MTextView;
import com.pellazo.kaikai.util.EventMessages;
import com.pellazo.kaikai.util.Labels;
import com.pellazo.kaikai.util.LoadingDialog;
import com.pellazo.kaikai.util.StringUtils;
import com.pellazo.kaikai.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public final class FormAC extends BaseEAC implements TextWatcher , EditorDialog.OnResultListener,
        ListDialog.ListListener {

    /**
     * Values of the "i_formmode" extra. They are also handed to each dialog and come back as the
     * mode argument of onResult and onList, so a callback can tell which row list it belongs to.
     */
    public static final int MODE_BASE = 0;
    public static final int MODE_WANT = 1;
    @BindView(R.id.acFormTitle)
    public TitleView acFormTitle;
    @BindView(R.id.acFormBase)
    public ListView acFormBase;
    @BindView(R.id.acFormOther)
    public ListView acFormOther;
    @BindView(R.id.acFormWant)
    public ListView acFormWant;
    @BindView(R.id.acFormText)
    public MEditText acFormText;
    @BindView(R.id.acFormCard)
    public CardView acFormCard;
    @BindView(R.id.acFormBaseTitle)
    public MTextView acFormBaseTitle;
    @BindView(R.id.acFormOtherTitle)
    public MTextView acFormOtherTitle;
    @BindView(R.id.acFormWantTitle)
    public MTextView acFormWantTitle;
    @BindView(R.id.acFormTextTitle)
    public MTextView acFormTextTitle;

    /**
     * Set once from the intent in onData(Bundle). Later callbacks read it, and SubmitListener
     * captures it when a submit starts.
     */
    public int mode;
    /**
     * Label arrays loaded from resources. Most matching data fields hold a position in these
     * arrays written as a decimal string, so reordering a resource array changes which label a
     * stored value shows.
     */
    public String[] education;
    public String[] marry;
    public String[] vocation;
    public String[] age;
    public String[] meet;
    public String[] place;
    public String[] sense;
    public String[] target;
    public String[] looks;
    public Person person;
    public boolean isWoman;
    public InfoAdapter baseAdapter;
    public InfoAdapter otherAdapter;
    public InfoAdapter wantAdapter;
    /**
     * Working record that every dialog callback edits and that is sent on submit. SelfBagListener
     * replaces it wholesale on a successful response, so code must not keep a reference to the old
     * record.
     */
    public SelfBag.Data data;
    /**
     * Row models for the three lists. Their positions are fixed indices used by the fill methods
     * and the click handlers (bases index 6 is birthplace), so the form_base, form_other and
     * friend_want arrays must keep that order.
     */
    public ArrayList<Info> bases;
    public ArrayList<Info> others;
    public ArrayList<Info> wants;
    public Resources resources;

    @Override
    public void onCreate() {
        getWindow().getDecorView().setBackgroundColor(Color.WHITE);
        setContentView(R.layout.ac_form);
    }

    @Override
    public void onData(final Bundle savedState) {
        // person must be non-null here, because sex, filter, province and city are read below
        // without checks.
        person = AppSession.getInstance().getPerson();
        resources = getResources();
        // A fresh record fills the rows before the server answers; SelfBagListener later swaps in
        // the fetched record.
        data = new SelfBag().onData();
        isWoman = "女".equals(person.sex);
        // A missing extra falls back to MODE_BASE.
        mode = getIntent().getIntExtra("i_formmode", MODE_BASE);
        switch (mode) {
            case FormAC.MODE_BASE: {
                education = resources.getStringArray(R.array.education);
                marry = resources.getStringArray(R.array.marry);
                vocation = resources.getStringArray(R.array.vocation);
                // The age labels differ by sex, and Labels.findAge and indexOfAge are given the
                // same isWoman flag.
                age = resources.getStringArray(isWoman ? R.array.age_woman : R.array.age_man);
                String[] baseDatas = resources.getStringArray(R.array.form_base);
                String[] otherDatas = resources.getStringArray(R.array.form_other);

                bases = new ArrayList<>(baseDatas.length);
                others = new ArrayList<>(otherDatas.length);
                // Each resource string becomes one row title; the fill methods set the row text
                // afterwards.
                for (String data : baseDatas) {
                    bases.add(new Info(data));
                }
                for (String data : otherDatas) {
                    others.add(new Info(data));
                }
                // Rows are filled before the adapters wrap the same lists, so the first draw
                // already shows the filled values.
                onBase();
                baseAdapter = new InfoAdapter(bases);
                onOther();
                otherAdapter = new InfoAdapter(others);
                break;
            }
            case FormAC.MODE_WANT: {
                // person.filter selects the *_filter variants of both the option arrays and the
                // row titles. onWant and onList index into them by row position, so each pair must
                // agree in length and order.
                if (person.filter) {
                    meet = resources.getStringArray(R.array.meet_filter);
                    place = resources.getStringArray(R.array.place_filter);
                    sense = resources.getStringArray(R.array.sense_filter);
                    target = resources.getStringArray(R.array.target_filter);
                } else {
                    meet = resources.getStringArray(R.array.meet);
                    place = resources.getStringArray(R.array.place);
                    sense = resources.getStringArray(R.array.sense);
                    target = resources.getStringArray(R.array.target);
                }
                looks = resources.getStringArray(isWoman ? R.array.looks_woman : R.array.looks_man);
                String[] wantDatas = resources.getStringArray(person.filter ?
                                R.array.friend_want_filter :
                                R.array.friend_want);
                wants = new ArrayList<>(wantDatas.length);
                for (String data : wantDatas) {
                    wants.add(new Info(data));
                }
                onWant();
                wantAdapter = new InfoAdapter(wants);
            }
            break;
        }
    }

    @Override
    public void onData() {
        acFormTitle.setTitleOther(getString(R.string.md_title_other));
        switch (mode) {
            case FormAC.MODE_BASE: {
                acFormTitle.setTitleText(getString(R.string.fm_me_person));
                acFormBase.setAdapter(baseAdapter);
                acFormOther.setAdapter(otherAdapter);
                // In base mode the submit button starts enabled. In want mode check() drives it
                // through the text watcher.
                acFormTitle.setTitleOther(true);
            }
            break;
            case FormAC.MODE_WANT: {
                acFormBaseTitle.setVisibility(View.GONE);
                acFormBase.setVisibility(View.GONE);
                acFormOtherTitle.setVisibility(View.GONE);
                acFormOther.setVisibility(View.GONE);
                acFormWantTitle.setVisibility(View.VISIBLE);
                acFormWant.setVisibility(View.VISIBLE);
                acFormTextTitle.setVisibility(View.VISIBLE);
                acFormCard.setVisibility(View.VISIBLE);
                acFormTitle.setTitleText(getString(R.string.fm_me_friend));
                acFormWant.setAdapter(wantAdapter);
                // The watcher is added before setText so the default text passes through
                // afterTextChanged. That copies the text into data.soliloquy and runs check() to
                // set the submit button.
                acFormText.addTextChangedListener(this);
                acFormText.setText(getString(R.string.ac_want_default));
            }
            break;
        }
        // SelfBagListener dismisses this dialog on both success and network error.
        LoadingDialog.show(context);
        new SelfInfoRequest(new SelfBagListener());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking is paired with onPageEnd in onPause.
        MobclickAgent.onPageStart("Form");
        MobclickAgent.onResume(context);
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("Form");
        MobclickAgent.onPause(context);
        super.onPause();
    }

    @OnClick(R.id.mdTitleBack)
    public void mdTitleBack() {
        finish();
    }

    @OnClick(R.id.mdTitleOther)
    public void mdTitleOther() {
        // Sends whatever data holds right now, along with mode. SubmitListener dismisses the
        // dialog and closes the screen on success.
        LoadingDialog.show(context);
        new UserInfoUpdateRequest(mode, data, new SubmitListener());
    }

    @OnItemClick(R.id.acFormBase)
    public void acFormBase(int position) {
        switch (position) {
            case 0: //qq
                // The free-text editors for qq and height report through onResult; the list
                // pickers report through onList.
                new EditorDialog(R.string.form_num_title, R.string.form_num_hint,
                        R.string.form_num_error, null, position, mode, context, this);
                break;
            case 1: { // age
                // Age is stored as a label rather than an index, so Labels.indexOfAge finds its
                // current position instead of parsing.
                int index = Labels.indexOfAge(data.age, isWoman, context);
                new ListDialog(age, index, position, mode, context, this);
            }
            break;
            case 2: { //height
                new EditorDialog(R.string.form_height_title, R.string.form_height_hint,
                        R.string.form_height_error, null,
                        position, mode, context, this);
            }
            break;
            case 3: {//education
                // The stored index string is parsed with parseIntClamped against the array length
                // to preselect the current choice.
                int index = StringUtils.parseIntClamped(data.education, education.length);
                new ListDialog(education, index, position, mode, context, this);
            }
            break;
            case 4: {//marry
                int index = StringUtils.parseIntClamped(data.marriage, marry.length);
                new ListDialog(marry, index, position, mode, context, this);
            }
            break;
            case 5: {//vocation
                int index = StringUtils.parseIntClamped(data.vocation, vocation.length);
                new ListDialog(vocation, index, position, mode, context, this);
            }
            break;
            case 6: {//AreaAC
                Intent intent = new Intent(context, AreaAC.class);
                // AreaEvent echoes area type 5 back, and onEventMainThread handles only type 5,
                // writing the birthplace row.
                intent.putExtra("i_area", 5);
                startActivity(intent);
            }
            break;
        }
    }

    @OnItemClick(R.id.acFormOther)
    public void acFormOther(int position) {
        // Rows in the other list are read-only; a tap only shows a hint.
        ToastUtils.showShortToast(getString(R.string.ac_form_other_hint), context);
    }

    @OnItemClick(R.id.acFormWant)
    public void acFormWant(int position) {
        String[] datas = null;
        int index = 0;
        switch (position) {
            case 0: {
                datas = target;
                index = StringUtils.parseIntClamped(data.destination, datas.length);
            }
            break;
            case 1: {
                datas = place;
                index = StringUtils.parseIntClamped(data.rendezvous, datas.length);
            }
            break;
            case 2: {
                datas = meet;
                index = StringUtils.parseIntClamped(data.meethope, datas.length);
            }
            break;
            case 3: {
                datas = sense;
                index = StringUtils.parseIntClamped(data.lovesense, datas.length);
            }
            break;
            case 4: {
                datas = looks;
                // A looks value longer than two characters is a free label rather than an index,
                // so the picker opens at position 0. For example, "3" preselects looks[3].
                if (!StringUtils.isBlankString(data.looks) && data.looks.length() <= 2) {
                    index = StringUtils.parseIntClamped(data.looks, datas.length);
                }
            }
            break;
        }
        // The chosen index returns through onList, with this position as function.
        new ListDialog(datas, index, position, mode, context, this);
    }

    @Override
    public void onResult(String result, int function, int mode) {
        switch (mode) {
            case FormAC.MODE_BASE: {
                switch (function) {
                    case 0: { //qq
                        data.qqnumber = result;
                        bases.get(function).text = result;
                        baseAdapter.notifyDataSetChanged();
                    }
                    break;
                    case 2: { //height
                        data.height = result;
                        bases.get(function).text = result;
                        baseAdapter.notifyDataSetChanged();
                    }
                    break;
                }
            }
            break;
        }
    }

    @Override
    public void onList(int index, int function, int mode) {
        switch (mode) {
            case FormAC.MODE_BASE: {
                switch (function) {
                    case 1: {// age
                        // Age keeps the label itself in data, matching the indexOfAge lookup in
                        // the click handler. The other base choices store the index as a string,
                        // e.g. picking education[2] stores "2".
                        data.age = age[index];
                        bases.get(function).text = data.age;
                        baseAdapter.notifyDataSetChanged();
                    }
                    break;
                    case 3: {//education
                        data.education = String.valueOf(index);
                        bases.get(function).text = education[index];
                        baseAdapter.notifyDataSetChanged();
                    }
                    break;
                    case 4: {//marry
                        data.marriage = String.valueOf(index);
                        bases.get(function).text = marry[index];
                        baseAdapter.notifyDataSetChanged();
                    }
                    break;
                    case 5: {//vocation
                        data.vocation = String.valueOf(index);
                        bases.get(function).text = vocation[index];
                        baseAdapter.notifyDataSetChanged();
                    }
                    break;
                }
            }
            break;
            case FormAC.MODE_WANT: {
                switch (function) {
                    case 0: {
                        data.destination = String.valueOf(index);
                        wants.get(function).text = target[index];
                    }
                    break;
                    case 1: {
                        data.rendezvous = String.valueOf(index);
                        wants.get(function).text = place[index];
                    }
                    break;
                    case 2: {
                        data.meethope = String.valueOf(index);
                        wants.get(function).text = meet[index];
                    }
                    break;
                    case 3: {
                        data.lovesense = String.valueOf(index);
                        wants.get(function).text = sense[index];
                    }
                    break;
                    case 4: {
                        data.looks = String.valueOf(index);
                        wants.get(function).text = looks[index];
                    }
                    break;
                }
                // A single notify covers whichever want row changed.
                wantAdapter.notifyDataSetChanged();
            }
            break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        data.soliloquy = s.toString();
        if (!check()) {
            ToastUtils.showShortToast(getString(R.string.ac_form_text_hint), context);
        }
    }

    @Subscribe
    public void onEventMainThread(EventMessages.AreaEvent event) {
        switch (event.type) {
            case 5: {
                data.bornprovince = event.province;
                data.borncity = event.city;
                bases.get(6).text = data.bornprovince + " " + data.borncity;
                baseAdapter.notifyDataSetChanged();
            }
            break;
        }
    }

    /**
     * Enables the submit button only when the text is non-blank and passes isLengthInRange with 1
     * and 200. Blank text disables the button but still returns true, so no toast appears; e.g. an
     * empty field returns true with the button off.
     */
    public boolean check() {
        if (!StringUtils.isBlankString(data.soliloquy)
                && StringUtils.isLengthInRange(data.soliloquy, 1, 200)) {
            acFormTitle.setTitleOther(true);
            return true;
        } else {
            acFormTitle.setTitleOther(false);
            if (StringUtils.isBlankString(data.soliloquy)) {
                return true;
            }
            return false;
        }
    }

    /**
     * Normalizes data before display and writes the normalized values back, so a later submit
     * sends them. Blank qq becomes the no_write text, age is mapped through Labels.findAge, and
     * education, marriage and vocation are rewritten as parsed index strings.
     */
    public void onBase() {
        String noWrite = getString(R.string.no_write);
        if (StringUtils.isBlankString(data.qqnumber)) {
            data.qqnumber = noWrite;
        }
        bases.get(0).text = data.qqnumber;
        bases.get(1).text = data.age = Labels.findAge(data.age, isWoman, context);
        // A height that is blank, equals the no_write text or equals "0" becomes "160".
        if (StringUtils.isBlankString(data.height) || noWrite.equals(data.height) || "0".equals(data.height)) {
            data.height = "160";
        }
        bases.get(2).text = data.height;
        // The local int shadows the array field, so the array is reached as this.education; the
        // same holds for marry and vocation.
        int education = StringUtils.parseIntClamped(data.education, this.education.length);
        data.education = String.valueOf(education);
        bases.get(3).text = this.education[education];
        int marry = StringUtils.parseIntClamped(data.marriage, this.marry.length);
        data.marriage = String.valueOf(marry);
        bases.get(4).text = this.marry[marry];
        int vocation = StringUtils.parseIntClamped(data.vocation, this.vocation.length);
        data.vocation = String.valueOf(vocation);
        bases.get(5).text = this.vocation[vocation];
        // Birthplace falls back to the person's current province and city when either part is
        // blank or equals no_write.
        if (StringUtils.isBlankString(data.bornprovince) || StringUtils.isBlankString(data.borncity) ||
                noWrite.equals(data.bornprovince) || noWrite.equals(data.borncity)) {
            data.borncity = person.city;
            data.bornprovince = person.province;
        }
        bases.get(6).text = data.bornprovince + " " + data.borncity;
    }

    /**
     * Rows 0 and 1 show sex and current location taken from person, not from data.
     */
    public void onOther() {
        others.get(0).text = person.sex;
        // If either location part is blank, both are cleared on the shared person object. Row 1 is
        // then retitled with an error text and shows the uid instead.
        if (StringUtils.isBlankString(person.province)
                || StringUtils.isBlankString(person.city)) {
            person.city = person.province = null;
            Info placeInfo = others.get(1);
            placeInfo.title = getString(R.string.ac_form_other_place_error);
            placeInfo.text = person.uid;
        } else {
            others.get(1).text = person.province + " " + person.city;
        }
    }

    /**
     * Called before the adapter exists and again after the server record arrives. Rows 0 to 3
     * always show a label chosen by a parsed index.
     */
    public void onWant() {
        wants.get(0).text = target[StringUtils.parseIntClamped(data.destination, target.length)];
        wants.get(1).text = place[StringUtils.parseIntClamped(data.rendezvous, place.length)];
        wants.get(2).text = meet[StringUtils.parseIntClamped(data.meethope, meet.length)];
        wants.get(3).text = sense[StringUtils.parseIntClamped(data.lovesense, sense.length)];
        // A looks value longer than two characters is shown as the stored text. Shorter values are
        // parsed as an index, e.g. "2" shows looks[2].
        if (!StringUtils.isBlankString(data.looks) && data.looks.length() > 2) {
            wants.get(4).text = data.looks;
        } else {
            wants.get(4).text = looks[StringUtils.parseIntClamped(data.looks, looks.length)];
        }
    }

    /**
     * Holds the list by reference, so edits to its Info objects appear after notifyDataSetChanged.
     * A null list shows zero rows.
     */
    public final class InfoAdapter extends BaseAdapter {

        public ArrayList<Info> infos;

        public InfoAdapter(ArrayList<Info> datas) {
            infos = datas;
        }

        @Override
        public int getCount() {
            return infos == null ? 0 : infos.size();
        }

        @Override
        public Object getItem(int id) {
            return infos.get(id);
        }

        @Override
        public long getItemId(int id) {
            return id;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            Info data = infos.get(i);
            // Recycled views are cast to InfoView, since this adapter creates only InfoView rows.
            if (view == null) {
                view = new InfoView(context, data);
            } else {
                ((InfoView) view).setData(data);
            }
            return view;
        }
    }

    /**
     * Handles the SelfInfoRequest started in onData().
     */
    public final class SelfBagListener extends EmptyResponseListener {

        @Override
        public void onResponse(Object response) {
            handleResult((SelfBag) response);
        }


        public void handleResult(SelfBag result) {
            LoadingDialog.dismiss();
            // rs 1 means success; any other value shows the message for eid.
            switch (result.rs) {
                case 1: {
                    if (person == null) {
                        person = AppSession.getInstance().getPerson();
                    }
                    // The fetched record replaces data. The fill methods then normalize it and
                    // rewrite the same Info rows the adapters already hold.
                    data = result.data;
                    switch (mode) {
                        case FormAC.MODE_BASE: {
                            onBase();
                            onOther();
                            baseAdapter.notifyDataSetChanged();
                            otherAdapter.notifyDataSetChanged();
                        }
                        break;
                        case FormAC.MODE_WANT: {
                            onWant();
                            wantAdapter.notifyDataSetChanged();
                            // The field may be null if the bindings were cleared. It is looked up
                            // again, and the text step is skipped if it is still absent.
                            if (acFormText == null) {
                                acFormText = (MEditText) findViewById(R.id.acFormText);
                            }
                            if (acFormText != null) {
                                // Blank or no_write text shows the default text. setText also
                                // triggers afterTextChanged, which stores the shown text into the
                                // new data.
                                if (StringUtils.isBlankString(data.soliloquy)
                                        || getString(R.string.no_write).equals(data.soliloquy)) {
                                    acFormText.setText(getString(R.string.ac_want_default));
                                } else {
                                    acFormText.setText(data.soliloquy);
                                }
                            }
                        }
                        break;
                    }
                }
                break;
                default: {
                    ToastUtils.showShortToast(Labels.getErrorMessage(result.eid), context);
                }
                break;
            }
        }

        @Override
        public void onErrorResponse(VolleyError volleyError) {
            LoadingDialog.dismiss();
            ToastUtils.showShortToast(getString(R.string.network_auto_hint), context);
        }
    }

    public final class SubmitListener extends EmptyResponseListener {

        /**
         * Captured when the listener is created at submit time, from the mode field.
         */
        public int submitMode = mode;

        @Override
        public void onResponse(Object response) {
            handleResult((Base) response);
        }

        public void handleResult(Base result) {
            LoadingDialog.dismiss();
            switch (result.rs) {
                case 1:
                    if (person == null) {
                        person = AppSession.getInstance().getPerson();
                    }
                    switch (submitMode) {
                        case FormAC.MODE_BASE:
                        case FormAC.MODE_WANT:
                            ToastUtils.showShortToast(getString(R.string.ac_form_success), context);
                            break;
                    }
                    // A successful save closes the screen.
                    mdTitleBack();
                    break;
                default:
                    ToastUtils.showShortToast(Labels.getErrorMessage(result.eid), context);
                    break;
            }
        }

        @Override
        public void onErrorResponse(VolleyError volleyError) {
            LoadingDialog.dismiss();
            ToastUtils.showShortToast(getString(R.string.network_auto_hint), context);
        }
    }

}

/*
 * Backs one RecyclerView whose rows all use one of ten layouts chosen by listType (0 to 9). Each
 * Cell in items is bound to the matching card view, and that card's buttons are wired to holder
 * click handlers. Every row click first copies the clicked cell into the session's friend slot as
 * a new Friend. The activities, ActionDialog and GiftDialog it opens, and onAction and onGift, all
 * work from that slot. Button clicks send delete, reply, poke and gift requests, and their
 * callbacks toast the outcome. DeleteCallback also removes the matching cell by id, and a
 * successful poke or reply can chain a further delete for the same friend.
 */
package com.pellazo.kaikai.ui.funtion.main;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.VolleyError;
import com.pellazo.kaikai.AppSession;
import com.pellazo.kaikai.R;
import com.pellazo.kaikai.ac.ChooseAC;
import com.pellazo.kaikai.ac.FriendAC;
import com.pellazo.kaikai.ac.MailAC;
import com.pellazo.kaikai.md.data.Cell;
import com.pellazo.kaikai.md.data.Friend;
import com.pellazo.kaikai.md.data.Person;
import com.pellazo.kaikai.md.net.Base;
import com.pellazo.kaikai.md.net.BaseArray;
import com.pellazo.kaikai.net.AskAgreeRequest;
import com.pellazo.kaikai.net.GiftRequest;
import com.pellazo.kaikai.net.MessageDeleteRequest;
import com.pellazo.kaikai.net.PokeRequest;
import com.pellazo.kaikai.net.base.EmptyResponseListener;
import com.pellazo.kaikai.ui.funtion.dialog.ActionDialog;
import com.pellazo.kaikai.ui.funtion.dialog.GiftDialog;
import com.pellazo.kaikai.ui.tool.other.AnimatedRecyclerAdapter;
import com.pellazo.kaikai.util.Labels;
import com.pellazo.kaikai.util.StringUtils;
import com.pellazo.kaikai.util.ToastUtils;

import java.util.ArrayList;

/**
 * Acting as its own ActionDialog and GiftDialog listener lets a dialog opened from any holder
 * report back here, where the friend stored by the click that opened it is read from the session.
 */
public final class FriendAdapter extends AnimatedRecyclerAdapter implements ActionDialog.OnActionListener, GiftDialog.GiftListener {

    /**
     * Used to build card views, start activities and load toast strings; the inner holders and
     * callbacks all reach it through the outer instance.
     */
    public Context context;
    /**
     * Backing list for every layout; holders index it with getLayoutPosition, and DeleteCallback
     * removes from it by matching Cell.id.
     */
    public ArrayList<Cell> items = new ArrayList<>();
    /**
     * Chooses the holder and view family in onCreateViewHolder and onBindViewHolder, and is also
     * handed to MessageDeleteRequest and MailView.setData.
     */
    public int listType;
    /**
     * Set only for list types 2 and 3, the only types that build MailHolder, whose back button
     * reads the user's degree.
     */
    public Person user;

    public FriendAdapter(Context context, int listType) {
        this.context = context;
        this.listType = listType;
        switch (listType) {
            case 2:
            case 3:
                user = AppSession.getInstance().getPerson();
                break;
        }
    }

    /**
     * Types 4 to 7 report listType itself as the view type so onCreateViewHolder can pick a
     * receive or send layout; every other list falls back to the base class type.
     */
    @Override
    public int getItemViewType(int position) {
        switch (listType) {
            case 4:
            case 5:
            case 6:
            case 7:
                return listType;
            default:
                return super.getItemViewType(position);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for a listType outside 0 to 9, so such a type produces no holder.
        RecyclerView.ViewHolder holder = null;
        switch (listType) {
            case 0:
                holder = new NearHolder(new NearView(context));
                break;
            case 1:
                holder = new PlayHolder(new PlayView(context));
                break;
            case 2:
            case 3:
                holder = new MailHolder(new MailView(context));
                break;
            case 4:
            case 5:
                // viewType equals listType here, so list 4 gets the received-gift layout and list
                // 5 the sent-gift layout.
                switch (viewType) {
                    case 4:
                        holder = new GiftReceHolder(new GiftReceView(context));
                        break;
                    default:
                        holder = new GiftSendHolder(new GiftSendView(context));
                        break;
                }
                break;
            case 6:
            case 7:
                // Likewise list 6 gets the received-attention layout and list 7 the sent-attention
                // layout.
                switch (viewType) {
                    case 6:
                        holder = new AttentionReceHolder(new AttentionReceView(context));
                        break;
                    default:
                        holder = new AttentionSendHolder(new AttentionSendView(context));
                        break;
                }
                break;
            case 8:
                holder = new ApplyHolder(new ApplyView(context));
                break;
            case 9:
                holder = new AgreeHolder(new AgreeView(context));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each branch casts itemView to the view class that onCreateViewHolder built for the same
        // listType, so the two switches must be kept in step.
        switch (listType) {
            case 0:
                ((NearView) holder.itemView).setData(items.get(position));
                break;
            case 1:
                ((PlayView) holder.itemView).setData(items.get(position));
                break;
            case 2:
            case 3:
                ((MailView) holder.itemView).setData(items.get(position), listType);
                break;
            case 4:
            case 5:
                switch (getItemViewType(position)) {
                    case 4:
                        ((GiftReceView) holder.itemView).setData(items.get(position));
                        animateItem(holder.itemView, position);
                        // Returning right after animating skips the shared animateItem call at the
                        // end, so these rows are animated once rather than twice.
                        return;
                    default:
                        ((GiftSendView) holder.itemView).setData(items.get(position));
                        animateItem(holder.itemView, position);
                        return;
                }
            case 6:
            case 7:
                switch (getItemViewType(position)) {
                    case 6:
                        ((AttentionReceView) holder.itemView).setData(items.get(position));
                        animateItem(holder.itemView, position);
                        return;
                    default:
                        ((AttentionSendView) holder.itemView).setData(items.get(position));
                        animateItem(holder.itemView, position);
                        return;
                }
            case 8:
                ((ApplyView) holder.itemView).setData(items.get(position));
                break;
            case 9:
                ((AgreeView) holder.itemView).setData(items.get(position));
                break;
        }
        // 动画(适用于多布局)
        animateItem(holder.itemView, position);
    }

    /**
     * Sets only the field and sends no notification; rows already bound keep their current views
     * until the adapter is told of a change.
     */
    public void setListType(int listType){
        this.listType = listType;
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * With refresh the whole list is replaced. Otherwise cells are appended and only the new range
     * is announced, e.g. 10 rows plus 5 gives notifyItemRangeInserted(10, 5).
     */
    public void updateItems(ArrayList<Cell> cells, boolean refresh) {
        if (refresh) {
            items.clear();
            items.addAll(cells);
            notifyDataSetChanged();
        }else {
            // The old size, read before addAll, is the start index of the inserted range.
            int pos = items.size();
            items.addAll(cells);
            notifyItemRangeInserted(pos, cells.size());
        }
    }

    /**
     * Holder for list type 8: the delete button removes the row's message, the back button sends
     * AskAgreeRequest, and a click anywhere else on the card opens FriendAC.
     */
    public final class ApplyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ApplyHolder(ApplyView itemView) {
            super(itemView);
            // The view forwards its inner button clicks to this holder and the card uses the same
            // listener, so onClick tells them apart by view id.
            itemView.setListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Done before the switch so every branch, and any activity, dialog or callback it
            // starts, sees the clicked row's friend.
            AppSession.getInstance().friend = new Friend(items.get(getLayoutPosition()));
            switch (v.getId()) {
                case R.id.mdApplyDelete:
                    // The callback keeps the friend's main id so the matching cell can be dropped
                    // from items once the server confirms.
                    new MessageDeleteRequest(listType, new DeleteCallback(AppSession.getInstance().friend.main));
                    break;
                case R.id.mdApplyBack:
                    // On success ApplyBackCallback also sends a delete for this friend's message.
                    new AskAgreeRequest(new ApplyBackCallback(AppSession.getInstance().friend));
                    break;
                default:
                    context.startActivity(new Intent(context, FriendAC.class));
                    break;
            }
        }
    }
    /**
     * Holder for list type 9: mail opens MailAC, play opens ActionDialog, delete removes the row,
     * and any other click opens FriendAC.
     */
    public final class AgreeHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public AgreeHolder(AgreeView itemView) {
            super(itemView);
            itemView.setListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            AppSession.getInstance().friend = new Friend(items.get(getLayoutPosition()));
            switch (v.getId()) {
                case R.id.mdAgreeMail:
                    context.startActivity(new Intent(context, MailAC.class));
                    break;
                case R.id.mdAgreePlay:
                    // The dialog reports back through onAction, which for list 9 pokes with a
                    // FriendCallback holding no friend, so no follow-up delete is sent.
                    new ActionDialog(context, FriendAdapter.this);
                    break;
                case R.id.mdAgreeDelete:
                    new MessageDeleteRequest(listType, new DeleteCallback(AppSession.getInstance().friend.main));
                    break;
                default:
                    context.startActivity(new Intent(context, FriendAC.class));
                    break;
            }
        }
    }
    /**
     * Holder for list types 2 and 3; its back button depends on user having been set by the
     * constructor for those types.
     */
    public final class MailHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public MailHolder(MailView itemView) {
            super(itemView);
            itemView.setListener(this);
            itemView.setOnClickListener(this);
        }
        @Override
        public void onClick(View v) {
            AppSession.getInstance().friend = new Friend(items.get(getLayoutPosition()));
            switch (v.getId()) {
                case R.id.mdMailDelete:
                    new MessageDeleteRequest(listType, new DeleteCallback(AppSession.getInstance().friend.main));
                    break;
                case R.id.mdMailBackSmall:
                    context.startActivity(new Intent(context, MailAC.class));
                    break;
                case R.id.mdMailBack:
                    // Degrees 2–4 open the mail screen directly; any other degree goes to ChooseAC
                    // with i_choose = MODE_PAY.
                    switch (user.degree) {
                        case 2:
                        case 3:
                        case 4:
                            context.startActivity(new Intent(context, MailAC.class));
                            break;
                        default:
                            Intent intent = new Intent(context, ChooseAC.class);
                            intent.putExtra("i_choose", ChooseAC.MODE_PAY);
                            context.startActivity(intent);
                            break;
                    }
                    break;
                default:
                    context.startActivity(new Intent(context, FriendAC.class));
                    break;
            }
        }
    }
    /**
     * Holder for list type 0; the whole card just opens FriendAC for the tapped row.
     */
    public final class NearHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public NearHolder(NearView itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }
        @Override
        public void onClick(View v) {
            AppSession.getInstance().friend = new Friend(items.get(getLayoutPosition()));
            context.startActivity(new Intent(context, FriendAC.class));
        }
    }

    /**
     * Reached from an ActionDialog opened by a row click, so the session friend already holds that
     * row. List 1 passes the friend so a successful poke also deletes its message; lists 6 to 9
     * pass null and delete nothing; any other list type ignores the action.
     */
    @Override
    public void onAction(int action) {
        switch (listType) {
            case 1:
                new PokeRequest(action, new FriendCallback(AppSession.getInstance().friend));
                break;
            case 6:
            case 7:
            case 8:
            case 9:
                new PokeRequest(action, new FriendCallback(null));
                break;
        }
    }
    /**
     * Holder for list type 4; its back button opens GiftDialog, whose choice arrives in onGift.
     */
    public final class GiftReceHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public GiftReceHolder(GiftReceView itemView) {
            super(itemView);
            itemView.setListener(this);
            itemView.setOnClickListener(this);
        }
        @Override
        public void onClick(View v) {
            AppSession.getInstance().friend = new Friend(items.get(getLayoutPosition()));
            switch (v.getId()) {
                case R.id.mdGiftReceDelete:
                    new MessageDeleteRequest(listType, new DeleteCallback(AppSession.getInstance().friend.main));
                    break;
                case R.id.mdGiftReceBack:
                    new GiftDialog(context, FriendAdapter.this);
                    break;
                default:
                    context.startActivity(new Intent(context, FriendAC.class));
                    break;
            }
        }
    }
    /**
     * Holder for list type 1; its back button opens ActionDialog, and onAction then passes the
     * friend on so the message is deleted after a successful poke.
     */
    public final class PlayHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public PlayHolder(PlayView itemView) {
            super(itemView);
            itemView.setListener(this);
            itemView.setOnClickListener(this);
        }
        @Override
        public void onClick(View v) {
            AppSession.getInstance().friend = new Friend(items.get(getLayoutPosition()));
            switch (v.getId()) {
                case R.id.mdPlayDelete:
                    new MessageDeleteRequest(listType, new DeleteCallback(AppSession.getInstance().friend.main));
                    break;
                case R.id.mdPlayBack:
                    new ActionDialog(context, FriendAdapter.this);
                    break;
                default:
                    context.startActivity(new Intent(context, FriendAC.class));
                    break;
            }
        }
    }
    /**
     * Example: the first gift in the dialog arrives as 0 and is sent as 1. GiftCallback only
     * toasts success or failure and leaves items unchanged.
     */
    @Override
    public void onGift(int gift) {
        gift++;// 因为是从0开始的
        new GiftRequest(gift, new GiftCallback());
    }
    /**
     * Holder for list type 5: delete removes the row's message, any other click opens FriendAC.
     */
    public final class GiftSendHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public GiftSendHolder(GiftSendView itemView) {
            super(itemView);
            itemView.setListener(this);
            itemView.setOnClickListener(this);
        }
        @Override
        public void onClick(View v) {
            AppSession.getInstance().friend = new Friend(items.get(getLayoutPosition()));
            switch (v.getId()) {
                case R.id.mdGiftSendDelete:
                    new MessageDeleteRequest(listType, new DeleteCallback(AppSession.getInstance().friend.main));
                    break;
                default:
                    context.startActivity(new Intent(context, FriendAC.class));
                    break;
            }
        }
    }
    /**
     * Holder for list type 6: mail, play (through ActionDialog and onAction), delete, or FriendAC
     * for any other click.
     */
    public final class AttentionReceHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public AttentionReceHolder(AttentionReceView itemView) {
            super(itemView);
            itemView.setListener(this);
            itemView.setOnClickListener(this);
        }
        @Override
        public void onClick(View v) {
            AppSession.getInstance().friend = new Friend(items.get(getLayoutPosition()));
            switch (v.getId()) {
                case R.id.mdAttentionReceMail:
                    context.startActivity(new Intent(context, MailAC.class));
                    break;
                case R.id.mdAttentionRecePlay:
                    new ActionDialog(context, FriendAdapter.this);
                    break;
                case R.id.mdAttentionReceDelete:
                    new MessageDeleteRequest(listType, new DeleteCallback(AppSession.getInstance().friend.main));
                    break;
                default:
                    context.startActivity(new Intent(context, FriendAC.class));
                    break;
            }
        }
    }
    /**
     * Holder for list type 7, with the same delete, play, mail and FriendAC actions as the
     * received-attention holder.
     */
    public final class AttentionSendHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public AttentionSendHolder(AttentionSendView itemView) {
            super(itemView);
            itemView.setListener(this);
            itemView.setOnClickListener(this);
        }
        @Override
        public void onClick(View v) {
            AppSession.getInstance().friend = new Friend(items.get(getLayoutPosition()));
            switch (v.getId()) {
                case R.id.mdAttentionSendDelete:
                    new MessageDeleteRequest(listType, new DeleteCallback(AppSession.getInstance().friend.main));
                    break;
                case R.id.mdAttentionSendPlay:
                    new ActionDialog(context, FriendAdapter.this);
                    break;
                case R.id.mdAttentionSendMail:
                    context.startActivity(new Intent(context, MailAC.class));
                    break;
                default:
                    context.startActivity(new Intent(context, FriendAC.class));
                    break;
            }
        }
    }

    /**
     * Handles poke replies: rs 1 toasts success and, only when a friend was given, sends a delete
     * for that friend's message. Any other rs shows the refresh hint, and network errors show the
     * network hint.
     */
    public final class FriendCallback extends EmptyResponseListener {
        public Friend friend;

        @Override
        public void onResponse(Object o) {
            handleResult((Base) o);
        }

        public FriendCallback(Friend friend) {
            this.friend = friend;
        }

        public void handleResult(Base result) {
            switch (result.rs) {
                case 1:
                    ToastUtils.showShortToast(context.getString(R.string.fm_play_yes), context);
                    if (friend != null) {
                        // This overload also passes the main id, unlike the row delete buttons,
                        // which pass only listType and the callback.
                        new MessageDeleteRequest(listType, friend.main, new DeleteCallback(friend.main));
                    }
                    break;
                default:
                    ToastUtils.showShortToast(context.getString(R.string.fm_refresh), context);
                    break;
            }
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            ToastUtils.showShortToast(context.getString(R.string.network_hint), context);
        }
    }
    /**
     * Handles AskAgreeRequest replies: rs 1 toasts and deletes the friend's message, while any
     * other rs shows the text Labels maps from the reply's eid.
     */
    public final class ApplyBackCallback extends EmptyResponseListener {
        public Friend friend;

        @Override
        public void onResponse(Object o) {
            handleResult((Base) o);
        }

        public ApplyBackCallback(Friend friend) {
            this.friend = friend;
        }

        public void handleResult(Base result) {
            switch (result.rs) {
                case 1:
                    ToastUtils.showShortToast(context.getString(R.string.ac_friend_apply_back), context);
                    if (friend != null) {
                        new MessageDeleteRequest(listType, friend.main, new DeleteCallback(friend.main));
                    }
                    break;
                default:
                    ToastUtils.showShortToast(Labels.getErrorMessage(result.eid), context);
                    break;
            }
        }
        @Override
        public void onErrorResponse(VolleyError error) {
            ToastUtils.showShortToast(context.getString(R.string.ac_friend_apply_back_error), context);
        }
    }
    /**
     * On rs 1 removes the first cell whose id equals mainId; a blank mainId, or any other rs, only
     * shows the refresh hint.
     */
    public final class DeleteCallback extends EmptyResponseListener {
        public String mainId;
        /**
         * Stays -1 when no cell matches, so nothing is removed. Example: ids [a, b, c] with mainId
         * b set position to 1 and leave [a, c].
         */
        public int position = -1;

        @Override
        public void onResponse(Object o) {
            handleResult((Base) o);
        }

        public DeleteCallback(String main) {
            this.mainId = main;
        }

        public void handleResult(Base result) {
            switch (result.rs) {
                case 1:
                    if (StringUtils.isBlankString(mainId)) {
                        ToastUtils.showShortToast(context.getString(R.string.fm_refresh), context);
                    }else {
                        for (int i=0, j=items.size(); i<j; i++) {
                            if (mainId.equals(items.get(i).id)) {
                                position = i;
                                break;
                            }
                        }
                        if (position != -1) {
                            items.remove(position);
                        }
                        // Runs even when no cell matched, so the list is redrawn whatever the
                        // lookup found.
                        notifyDataSetChanged();
                    }
                    break;
                default:
                    ToastUtils.showShortToast(context.getString(R.string.fm_refresh), context);
                    break;
            }
        }
        @Override
        public void onErrorResponse(VolleyError error) {
            ToastUtils.showShortToast(context.getString(R.string.network_hint), context);
        }
    }
    /**
     * The gift reply is cast to BaseArray but its content is never read; any parsed reply toasts
     * success.
     */
    public final class GiftCallback extends EmptyResponseListener {
        @Override
        public void onResponse(Object o) {
            handleResult((BaseArray) o);
        }

        public void handleResult(BaseArray result) {
            ToastUtils.showShortToast(context.getString(R.string.ac_friend_gift_yes), context);
        }
        @Override
        public void onErrorResponse(VolleyError error) {
            ToastUtils.showShortToast(context.getString(R.string.ac_friend_gift_no), context);
        }
    }
}

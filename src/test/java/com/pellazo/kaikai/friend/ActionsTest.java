/*
 * Each test registers a, then logs in as b on a new device, opens a's profile from the nearby grid
 * and acts on it, checking the toast. It then reads the list the action should reach by logging in
 * as a, or as b, on another new device through FriendRun.list. Because open and list each clear
 * the device and log in again, a FriendAC held from before belongs to an earlier session.
 */
package com.pellazo.kaikai.friend;

import static org.junit.Assert.assertEquals;

import com.pellazo.kaikai.R;
import com.pellazo.kaikai.Start;
import com.pellazo.kaikai.ac.CellAC;
import com.pellazo.kaikai.ac.FriendAC;
import com.pellazo.kaikai.md.data.Cell;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Poke, gift, follow and ask to meet, from b's look at a's profile. */
@RunWith(RobolectricTestRunner.class)
public class ActionsTest extends FriendRun {

    @Test
    public void pokeSendsThePhraseToTheOthersPokes() throws Exception {
        register("a");
        FriendAC screen = open("b", "a");
        tap(screen, R.id.acFriendPlay);
        // Position 3 of the action grid reaches a's pokes as the play value "3".
        pick(R.id.dlActionGrid, 3);
        assertEquals(screen.getString(R.string.fm_play_yes), toast());

        List<Cell> pokes = list("a", R.id.mdBarPlay);
        assertEquals("b", names(pokes));
        assertEquals("3", pokes.get(0).play);
    }

    @Test
    public void giftJoinsTheStripAndTheOthersGiftsReceived() throws Exception {
        register("a");
        FriendAC screen = open("b", "a");
        tap(screen, R.id.acFriendGift);
        // Position 4 of the gift grid shows as gift 5, both on the profile's strip and in a's
        // received gifts.
        pick(R.id.dlGiftGrid, 4);
        assertEquals(screen.getString(R.string.ac_friend_gift_yes), toast());
        assertEquals(Arrays.asList(5), screen.adapter.items);

        // A long press on the title, with the work it starts, must leave the strip at the single
        // gift, not doubled.
        screen.findViewById(R.id.mdTitleText).performLongClick();
        Start.follow();
        assertEquals(Arrays.asList(5), screen.adapter.items);
        List<Cell> gifts = list("a", ME, R.id.fmMeGift);
        assertEquals("b", names(gifts));
        assertEquals(5, (int) gifts.get(0).gift);
    }

    @Test
    public void followTogglesAndShowsInTheOthersFollows() throws Exception {
        register("a");
        FriendAC screen = open("b", "a");
        // The second tap on the same screen unfollows, so a's follows list ends empty.
        tap(screen, R.id.acFriendAttention);
        assertEquals(screen.getString(R.string.ac_friend_attention_yes), toast());
        tap(screen, R.id.acFriendAttention);
        assertEquals(screen.getString(R.string.ac_friend_attention_dele_yes), toast());
        assertEquals("", names(list("a", ME, R.id.fmMeAttention)));

        // A freshly opened profile follows again on the first tap.
        screen = open("b", "a");
        tap(screen, R.id.acFriendAttention);
        assertEquals("b", names(list("a", ME, R.id.fmMeAttention)));
    }

    /** A fresh profile always offers to follow: following again fails, and the next tap unfollows. */
    @Test
    public void followingAgainFailsAndTheNextTapUnfollows() throws Exception {
        register("a");
        FriendAC screen = open("b", "a");
        tap(screen, R.id.acFriendAttention);
        screen = open("b", "a");
        tap(screen, R.id.acFriendAttention);
        // The follow already exists on the server, so following from a fresh screen reports
        // failure.
        assertEquals(screen.getString(R.string.ac_friend_attention_no), toast());
        tap(screen, R.id.acFriendAttention);
        assertEquals(screen.getString(R.string.ac_friend_attention_dele_yes), toast());
        assertEquals("", names(list("a", ME, R.id.fmMeAttention)));
    }

    @Test
    public void askReachesTheOthersRequestsAndTheirAskAgrees() throws Exception {
        register("a");
        FriendAC screen = open("b", "a");
        tap(screen, R.id.acFriendApply);
        assertEquals(screen.getString(R.string.ac_friend_apply_yes), toast());

        List<Cell> requests = list("a", ME, R.id.fmMeApply);
        assertEquals("b", names(requests));
        // The top screen left by list is a's request list; tapping b there opens b's profile as a.
        CellAC list = (CellAC) Start.stack.getLast().get();
        screen = (FriendAC) tapRow(list.fm.fmCellRecycler, "b");
        // a asking b back makes them agree: each appears in the other's agree list, and a's
        // request list empties.
        tap(screen, R.id.acFriendApply);
        assertEquals(screen.getString(R.string.ac_friend_apply_yes), toast());

        assertEquals("b", names(list("a", ME, R.id.fmMeAgree)));
        assertEquals("a", names(list("b", ME, R.id.fmMeAgree)));
        assertEquals("", names(list("a", ME, R.id.fmMeApply)));
    }

    @Test
    public void failuresShowTheirToasts() throws Exception {
        register("a");
        FriendAC screen = open("b", "a");
        // With a removed from the server, the poke is refused and shows fm_play_no.
        server.api().users.remove(user("a").uid);
        tap(screen, R.id.acFriendPlay);
        pick(R.id.dlActionGrid, 0);
        assertEquals(screen.getString(R.string.fm_play_no), toast());

        // From here every request fails, so apply shows its error, the gift shows gift_no and the
        // strip stays empty.
        unreachable();
        tap(screen, R.id.acFriendApply);
        assertEquals(screen.getString(R.string.ac_friend_apply_error), toast());
        tap(screen, R.id.acFriendGift);
        pick(R.id.dlGiftGrid, 0);
        assertEquals(screen.getString(R.string.ac_friend_gift_no), toast());
        assertEquals(0, screen.adapter.items.size());
    }
}

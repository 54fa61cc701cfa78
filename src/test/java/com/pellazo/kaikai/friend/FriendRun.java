package com.pellazo.kaikai.friend;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;

import com.pellazo.kaikai.AppRun;
import com.pellazo.kaikai.R;
import com.pellazo.kaikai.Start;
import com.pellazo.kaikai.ac.CellAC;
import com.pellazo.kaikai.ac.FriendAC;
import com.pellazo.kaikai.ac.MainAC;
import com.pellazo.kaikai.fm.CellFM;
import com.pellazo.kaikai.md.data.Cell;
import com.pellazo.kaikai.stubs.DatingApi;
import com.pellazo.kaikai.ui.funtion.main.FriendAdapter;

import java.net.ServerSocket;
import java.util.List;

import org.robolectric.shadows.ShadowDialog;

/**
 * What the profile tests share: users registered through the app's WeChat login (the account is
 * also the name), a profile opened by tapping its user in the nearby grid, and the lists the other
 * user then sees.
 */
abstract class FriendRun extends AppRun {

    /** Registers (or logs in) the account on a new device; returns the server's user. */
    DatingApi.User register(String account) throws Exception {
        newDevice();
        loginWeChat(account);
        return user(account);
    }

    DatingApi.User user(String name) {
        for (DatingApi.User u : server.api().users.values())
            if (name.equals(u.name))
                return u;
        throw new AssertionError(name + " is not registered");
    }

    /** The viewer logs in on a new device and taps the named user in the nearby grid. */
    FriendAC open(String viewer, String name) throws Exception {
        newDevice();
        MainAC main = (MainAC) loginWeChat(viewer);
        return (FriendAC) tapRow(((CellFM) main.adapter.fragments.get(0)).fmCellRecycler, name);
    }

    static Activity tapRow(RecyclerView list, String name) throws Exception {
        List<Cell> cells = ((FriendAdapter) list.getAdapter()).items;
        for (int i = 0; i < cells.size(); i++)
            if (name.equals(cells.get(i).name)) {
                list.findViewHolderForAdapterPosition(i).itemView.performClick();
                return Start.follow();
            }
        throw new AssertionError(name + " is not in the list");
    }

    /** Taps the item at position in the grid of the picker dialog on top. */
    static void pick(int grid, int position) throws Exception {
        GridView view = ShadowDialog.getLatestDialog().findViewById(grid);
        view.performItemClick(view.getChildAt(position), position, position);
        Start.follow();
    }

    /**
     * The list the account sees after logging in on a new device and tapping the ids in turn:
     * a page of the main screen (its bar button) or a list under Me (Me, then the list's button).
     */
    List<Cell> list(String account, int... taps) throws Exception {
        newDevice();
        Activity screen = loginWeChat(account);
        for (int id : taps)
            screen = tap(screen, id);
        CellFM list = screen instanceof CellAC ? ((CellAC) screen).fm
                : (CellFM) ((MainAC) screen).adapter.fragments.get(((MainAC) screen).acMainPager.getCurrentItem());
        return ((FriendAdapter) list.fmCellRecycler.getAdapter()).items;
    }

    static String names(List<Cell> cells) {
        StringBuilder names = new StringBuilder();
        for (Cell cell : cells)
            names.append(names.length() == 0 ? "" : ",").append(cell.name);
        return names.toString();
    }

    /** Points the app's HTTP proxy setting at a closed port: every request then fails. */
    static void unreachable() throws Exception {
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        }
    }

    static final int ME = R.id.mdBarMe;
}

/*
 * Checks the screen for writing a private message, opened from a user's profile. The send button's
 * enabled state follows the text width, and a long message shows a hint toast. A sent message
 * comes back to the profile screen and lands in the receiver's inbox.
 */
package com.pellazo.kaikai.friend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.pellazo.kaikai.R;
import com.pellazo.kaikai.ac.FriendAC;
import com.pellazo.kaikai.md.data.Cell;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MailTest extends FriendRun {

    /**
     * Replaces the whole text, so each call checks the send button against exactly this text and
     * not text typed before it.
     */
    static boolean type(Activity mail, String text) {
        ((EditText) mail.findViewById(R.id.acMailText)).setText(text);
        return mail.findViewById(R.id.acMailSure).isEnabled();
    }

    @Test
    public void mailReachesTheOthersInbox() throws Exception {
        register("a");
        FriendAC screen = open("b", "a");
        Activity mail = tap(screen, R.id.acFriendMail);
        // An empty field starts with send disabled.
        assertFalse(mail.findViewById(R.id.acMailSure).isEnabled());
        assertTrue(type(mail, "周末一起喝咖啡吗"));
        // Sending closes the mail screen, which brings back the same profile instance that opened
        // it.
        assertSame(screen, tap(mail, R.id.acMailSure));
        assertEquals(screen.getString(R.string.ac_mail_success), toast());

        // The message is read back from the receiver's side, from the mail tab of the account
        // registered as "a".
        List<Cell> inbox = list("a", R.id.mdBarMail);
        assertEquals("b", names(inbox));
        assertEquals("周末一起喝咖啡吗", inbox.get(0).content);
    }

    /** Send is enabled for a width of 1 to 50, a CJK character counting 2; longer shows the hint, blank does not. */
    @Test
    public void sendIsEnabledOnlyForAWidthOfOneToFifty() throws Exception {
        register("a");
        Activity mail = tap(open("b", "a"), R.id.acFriendMail);
        String hint = mail.getString(R.string.ac_mail_hint);
        assertTrue(type(mail, "x".repeat(50)));
        assertFalse(type(mail, "x".repeat(51)));
        assertEquals(hint, toast());
        // The 25 CJK characters count 2 each, a width of 50, so this is the upper bound; one more
        // "x" makes it 51.
        assertTrue(type(mail, "好".repeat(25)));
        assertFalse(type(mail, "好".repeat(25) + "x"));
        assertEquals(hint, toast());
        assertTrue(type(mail, "x"));
        // The toast count is taken first so the next check can prove that blank text adds no
        // toast, only a disabled button.
        int toasts = ShadowToast.shownToastCount();
        assertFalse(type(mail, "   "));
        assertEquals(toasts, ShadowToast.shownToastCount());
    }
}

/*
 * Walks one purchase from the service page. The VIP button opens the choose list, and its first
 * row opens PayAC. Tapping the WeChat row makes the app place an order on the server and send a
 * payment request to WeChat. WeChat answers through WXPayEntryActivity as not paid, so the order
 * stays unpaid and neither the server's ugroup nor the session's degree changes.
 */
package com.pellazo.kaikai.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.LinearLayout;

import com.pellazo.kaikai.AppSession;
import com.pellazo.kaikai.R;
import com.pellazo.kaikai.Start;
import com.pellazo.kaikai.ac.PayAC;
import com.pellazo.kaikai.md.data.Person;
import com.pellazo.kaikai.wxapi.WXPayEntryActivity;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Pay (PayAC): the WeChat order is made and sent, WeChat answers unpaid, nothing is bought. */
@RunWith(RobolectricTestRunner.class)
public class PayTest extends ServiceRun {

    @Test
    public void payStaysUnpaid() throws Exception {
        Activity choose = tap(serviceTab("pay1"), R.id.fmServerVIPUp);
        Activity pay = tapRow(choose, R.id.acChooseList, 0);
        assertTrue(pay instanceof PayAC);
        assertTrue(texts(pay).containsAll(Arrays.asList("专属会员1个月", "30元", str(R.string.ac_pay_wx))));

        ((LinearLayout) pay.findViewById(R.id.acPayList)).getChildAt(0).performClick();
        // settle lets the order request finish, so the started WXPayEntryActivity can be seen
        // before follow runs it.
        Start.settle();
        assertEquals(WXPayEntryActivity.class.getName(), started().getComponent().getClassName());
        assertEquals(pay, Start.follow()); // the entry shows WeChat's answer and closes
        assertEquals(str(R.string.fail_hint), toast());

        Map<String, String> order = me().orders.get(0);
        assertEquals(Arrays.asList("专属会员1个月", "30", "2", "unpaid"),
                Arrays.asList(order.get("item"), order.get("price"), order.get("choose"), order.get("state")));
        assertEquals("1", me().ugroup);
        assertEquals(Person.DEGREE_USER, AppSession.getInstance().getPerson().degree);
    }
}

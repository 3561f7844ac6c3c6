/*
 * Checks the message centre's unread counts and the paged order-message list against the stub
 * backend. The get() and unread() helpers read the backend's raw statistics reply, so the tests
 * can see that reads and the "mark all read" action reached the server, not only the screen.
 * Conditions are polled through waitFor with anonymous Callables until the screen or the backend
 * shows the expected state.
 */
package com.galtanor.business.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtanor.business.BackendTest;
import com.galtanor.business.R;
import com.galtanor.business.ui.main.activity.HomeFragmentActivity;
import com.galtanor.business.ui.message.activity.CommonMessageActivity;
import com.galtanor.business.ui.message.activity.MineMessageActivity;
import com.galtanor.business.ui.order.activity.OrderDetailsActivity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.Callable;

/** The message centre, and one kind of message. */
public class MessageJobsTest extends BackendTest {

    private String get(String path) throws Exception {
        try (InputStream in = new URL(backend.url() + path).openStream()) {
            // The "\A" delimiter matches only the start of input, so next() returns the whole body
            // as one string; an empty body makes next() throw NoSuchElementException.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    private String unread() throws Exception {
        return get("informationStatistics.action?token=seed-token-13800000000&userid=13800000000");
    }

    private static boolean shows(Activity activity, int id, String text) {
        TextView view = activity.findViewById(id);
        // A badge counts as shown only when it is visible and its text is exactly the count; a
        // hidden view with the right text fails.
        return view.getVisibility() == View.VISIBLE && text.equals(view.getText().toString());
    }

    private MineMessageActivity messageCentre() throws Exception {
        HomeFragmentActivity home = login();
        tap(home, R.id.iv_message);
        return next(home, MineMessageActivity.class);
    }

    /** The message centre shows each kind's unread count from the backend; 全部已读 marks them all read. */
    @Test
    public void messageCentreCountsAndMarksAllRead() throws Exception {
        final MineMessageActivity centre = messageCentre();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shows(centre, R.id.tv_system_new, "1") && shows(centre, R.id.tv_inter_new, "1")
                        && shows(centre, R.id.tv_order_new, "3");
            }
        });

        ((ViewGroup) centre.findViewById(R.id.easeTitle)).getChildAt(2).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return centre.findViewById(R.id.tv_system_new).getVisibility() == View.GONE
                        && centre.findViewById(R.id.tv_inter_new).getVisibility() == View.GONE
                        && centre.findViewById(R.id.tv_order_new).getVisibility() == View.GONE;
            }
        });
        // The raw reply is the assertion message, so a failure prints the counts the backend
        // actually holds.
        String counts = unread();
        assertTrue(counts, counts.contains("\"unreadSystem\":0") && counts.contains("\"unreadInteract\":0")
                && counts.contains("\"unreadOrder\":0"));
    }

    private static String row(RecyclerView list, int position) {
        list.measure(0, 0);
        // Lays the list out so that holders exist for the rows asked for; the 2000-pixel height is
        // meant to cover those rows.
        list.layout(0, 0, 1000, 2000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return ((TextView) holder.itemView.findViewById(R.id.tv_content)).getText().toString();
    }

    /** The order messages come from the backend ten at a time, newest first; the rest load at the list's end; all shown are read on the backend; a row opens its order. */
    @Test
    public void orderMessagesPageMarkReadAndOpenTheOrder() throws Exception {
        // 14 order messages: 3 seeded and 11 from the buyers' actions
        backend.hook("buyerPay", "ordernum", "8202400000001");
        backend.hook("buyerConfirm", "ordernum", "8202400000005");
        backend.hook("buyerConfirm", "ordernum", "8202400000006");
        // Refunds on orders 8202400000001 to 8202400000008 add eight messages. Together with one
        // pay and two confirms that makes 11 from the buyers, plus 3 seeded, 14 in all.
        for (int i = 1; i <= 8; i++) {
            backend.hook("buyerRefund", "ordernum", "820240000000" + i, "reason", "退款" + i);
        }
        MineMessageActivity centre = messageCentre();
        tap(centre, R.id.ll_message_order);
        final CommonMessageActivity messages = next(centre, CommonMessageActivity.class);
        final RecyclerView list = messages.findViewById(R.id.rcv_common_msg);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() == 10;
            }
        });
        // The newest message comes first, so row 0 is the last refund hooked, the one for order 8.
        assertEquals("买家申请退款：退款8", row(list, 0));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // Only the ten shown messages are marked read: 14 minus 10 leaves 4 unread.
                return unread().contains("\"unreadOrder\":4");
            }
        });

        // scrolled so that the eighth of ten rows is the last one wholly shown
        list.measure(0, 0);
        int height = list.findViewHolderForAdapterPosition(0).itemView.getHeight();
        // A height of 17/2 rows, that is eight and a half, leaves row 8 cut off, and the one-pixel
        // scroll then reaches the end that triggers the next page.
        list.layout(0, 0, 1000, height * 17 / 2);
        list.scrollBy(0, 1);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // After the second page loads there are 14 rows, and all of them are now read on
                // the backend.
                return list.getAdapter().getItemCount() == 14 && unread().contains("\"unreadOrder\":0");
            }
        });
        assertEquals("买家申请退款：等太久了，不想要了", row(list, 13));

        // Row 13 is the oldest message, a seeded one; clicking it must start OrderDetailsActivity
        // with that message's order number in the "ordernum" extra.
        list.findViewHolderForAdapterPosition(13).itemView.performClick();
        Intent order = shadowOf(messages).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("8202400000012", order.getStringExtra("ordernum"));
    }
}

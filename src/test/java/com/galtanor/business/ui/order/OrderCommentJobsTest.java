/*
 * Tests the shop's screen of buyer comments: listing them, answering one with a seller comment and
 * rating, and reporting one. Every test first goes through comments(), which logs in, opens the
 * comment screen from the shop grid and waits until both seeded comments are listed. Rows are read
 * through row(), which lays the list out by hand so every holder is bound. Backend state is
 * checked through order(), which posts straight to the order-detail endpoint rather than through
 * the app.
 */
package com.galtanor.business.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.galtanor.business.BackendTest;
import com.galtanor.business.R;
import com.galtanor.business.ui.main.activity.HomeFragmentActivity;
import com.galtanor.business.ui.order.activity.OrderAccuseActivity;
import com.galtanor.business.ui.order.activity.OrderAssessActivity;
import com.galtanor.business.ui.order.activity.OrderCommentActivity;
import com.galtanor.business.ui.order.activity.OrderDetailsActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.Scanner;

/** 买家的评价：浏览、回复（卖家评价买家）、举报。 */
public class OrderCommentJobsTest extends BackendTest {

    @Test
    public void browseTheBuyersComments() throws Exception {
        OrderCommentActivity comments = comments();
        // The seeded comments are listed in this order, and the same row indexes are used by the
        // other tests.
        assertEquals(Arrays.asList("汉堡很好吃，送得也快", "不错"), Arrays.asList(text(row(comments, 0), R.id.tv_comment), text(row(comments, 1), R.id.tv_comment)));
        // A comment with no seller answer yet offers the reply button and hides the seller-comment
        // area; an answered one shows the reverse.
        assertEquals(View.VISIBLE, row(comments, 0).findViewById(R.id.tv_reply).getVisibility());
        assertEquals(View.GONE, row(comments, 0).findViewById(R.id.rl_seller_comment).getVisibility());
        assertEquals(View.GONE, row(comments, 1).findViewById(R.id.tv_reply).getVisibility());
        assertEquals("谢谢惠顾，欢迎再来", text(row(comments, 1), R.id.tv_seller_comment));
        row(comments, 1).findViewById(R.id.tv_view).performClick();
        // tv_view passes that row's own order number to the details screen.
        assertEquals("8202400000009", next(comments, OrderDetailsActivity.class).getIntent().getStringExtra("ordernum"));
    }

    @Test
    public void replyToABuyerAndRateThem() throws Exception {
        OrderCommentActivity comments = comments();
        row(comments, 0).findViewById(R.id.tv_reply).performClick();
        OrderAssessActivity assess = next(comments, OrderAssessActivity.class);

        // 太短的回复不发出去
        type(assess, R.id.et_comment, "好的");
        // A two-character answer is under the five-character minimum, so only the toast appears
        // and the order is not touched.
        tap(assess, R.id.btn_next);
        assertEquals("评论至少5个字符", ShadowToast.getTextOfLatestToast());
        assertEquals(0, order("8202400000007").get("bsellerassessed").getAsInt());

        type(assess, R.id.et_comment, "谢谢您的好评，欢迎再来");
        tap(assess, R.id.btn_next);
        // The dialog is created when the backend answers, so the test waits until the latest
        // dialog is an AlertDialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(assess.isFinishing());
        // The assess screen's result is handed to the comment list by hand, so that the list's
        // onActivityResult runs and refreshes the row.
        shadowOf(comments).receiveResult(assess.getIntent(), shadowOf(assess).getResultCode(), shadowOf(assess).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("谢谢您的好评，欢迎再来", text(row(comments, 0), R.id.tv_seller_comment));

        JsonObject o = order("8202400000007");
        assertEquals("谢谢您的好评，欢迎再来", o.get("sellerassess").getAsString());
        // No stars were touched, yet the stored seller rating is 5.
        assertEquals(5, o.get("sellervoterate").getAsInt());
        // A status of 5 means the order is complete, because both buyer and seller have now
        // commented.
        assertEquals(5, o.get("statue").getAsInt()); // 买卖双方都评价过，订单完成
    }

    @Test
    public void reportAComment() throws Exception {
        OrderCommentActivity comments = comments();
        row(comments, 0).findViewById(R.id.tv_accuse).performClick();
        OrderAccuseActivity accuse = next(comments, OrderAccuseActivity.class);
        // The report screen is opened for the order that the first comment belongs to.
        assertEquals("8202400000007", accuse.getIntent().getStringExtra("ordernum"));
        tap(accuse, R.id.ll_accuse_dirty);
        // The reasons behave as a single choice: picking one shows its check and keeps the other
        // hidden.
        assertEquals(View.VISIBLE, accuse.findViewById(R.id.iv_dirty_selected).getVisibility());
        assertEquals(View.GONE, accuse.findViewById(R.id.iv_content_selected).getVisibility());
        tap(accuse, R.id.btn_next);
        AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
        // Success is shown as the dialog title, looked up through the support library's alertTitle
        // id.
        assertEquals(accuse.getString(R.string.order_comment_accuse_success),
                ((TextView) done.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(accuse.isFinishing());
    }

    /** 登录，点“店铺”标签里的“订单评论”，等评论列出。 */
    private OrderCommentActivity comments() throws Exception {
        HomeFragmentActivity home = login();
        tap(home, R.id.rl_shop);
        GridView grid = home.findViewById(R.id.gv_shop_manage);
        // The grid's third child is passed only when at least three children have been laid out;
        // otherwise the view is null and the click listener receives just the position 2.
        grid.performItemClick(grid.getChildCount() > 2 ? grid.getChildAt(2) : null, 2, 2);
        OrderCommentActivity comments = next(home, OrderCommentActivity.class);
        // The count of 2 is the number of seeded comments; once it is reached, both rows can be
        // bound.
        waitFor(() -> ((RecyclerView) comments.findViewById(R.id.rcv_comment)).getAdapter().getItemCount() == 2);
        return comments;
    }

    private static View row(OrderCommentActivity a, int i) {
        RecyclerView rv = a.findViewById(R.id.rcv_comment);
        rv.measure(0, 0);
        // A 20000-pixel-high layout leaves room for every comment row to be bound, so
        // findViewHolderForAdapterPosition does not return null.
        rv.layout(0, 0, 1000, 20000);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private JsonObject order(String ordernum) throws Exception {
        // The detail endpoint is called with the seeded account's credentials as query parameters,
        // so the check does not go through the app.
        URL url = new URL(backend.url() + "orderdetail.action?token=seed-token-13800000000&userid=13800000000&ordernum=" + ordernum);
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        c.setRequestMethod("POST");
        // The \A delimiter matches only at the start of input, so next() returns the whole body.
        // The stream and scanner are closed by try-with-resources.
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            // Only the "data" object of the reply is returned; callers read order fields such as
            // status and seller comment from it.
            return new JsonParser().parse(s.next()).getAsJsonObject().getAsJsonObject("data");
        }
    }
}

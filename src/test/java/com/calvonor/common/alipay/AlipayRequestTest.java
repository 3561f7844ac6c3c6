/*
 * Calls the Alipay request with a fixed order string on a real Activity and waits for its
 * callback. It then checks the thread the answer arrived on and the result status it carries.
 */
package com.calvonor.common.alipay;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;

import com.galtanor.business.BackendTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

/** The Alipay call hands the order string to the served Alipay SDK and returns its answer on the worker thread. */
public class AlipayRequestTest extends BackendTest {

    @Test
    public void offlinePaymentAnswersUnpaid() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Atomic references carry the answer and the calling thread from the callback thread back
        // to the test thread.
        final AtomicReference<String> answer = new AtomicReference<>();
        final AtomicReference<Thread> thread = new AtomicReference<>();
        // The order string is passed unchanged. The test only cares that the SDK answers, not
        // about the order's content.
        AlipayRequest.StartAlipay(activity, "app_id=2021000000000000&biz_content=%7B%22out_trade_no%22%3A%228202400000001%22%2C%22total_amount%22%3A%2225.00%22%7D&method=alipay.trade.app.pay&sign=x",
                new PayCallback() {
                    @Override
                    public void payResult(String response) {
                        thread.set(Thread.currentThread());
                        answer.set(response);
                    }
                });
        // waitFor keeps idling the main looper and polls every 10 ms. It fails after 15 seconds if
        // the callback never fires.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return answer.get() != null;
            }
        });
        // The callback must not run on the main looper's thread, so the request does not block the
        // UI.
        assertNotSame(Looper.getMainLooper().getThread(), thread.get());
        // The answer must contain a resultStatus block, but not the 9000 status. This matches the
        // unpaid outcome the test name expects. The full answer is the failure message.
        assertTrue(answer.get(), answer.get().contains("resultStatus={") && !answer.get().contains("resultStatus={9000}"));
    }
}

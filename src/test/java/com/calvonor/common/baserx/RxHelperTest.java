/*
 * Runs RxHelper.handleResult on single responses built by hand. Each case checks what reaches the
 * subscriber: the data on success, TokenException for code 403, and ServerException with the
 * server's errMsg for other failures. The main-thread scheduler is replaced so delivery does not
 * wait on an Android looper.
 */
package com.calvonor.common.baserx;

import com.calvonor.common.basebean.BaseRespose;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Scheduler;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.plugins.RxAndroidSchedulersHook;
import rx.android.schedulers.AndroidSchedulers;
import rx.observers.TestSubscriber;
import rx.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * RxJava 在类路径上有 Android 时会读 android.os.Build，所以在 Robolectric 里运行。
 */
@RunWith(RobolectricTestRunner.class)
public class RxHelperTest {

    /**
     * Resetting first clears any hook left from before, so registering the new one succeeds.
     */
    @Before
    public void setUp() {
        // 没有 Android 主线程：结果直接在请求线程上交付
        RxAndroidPlugins.getInstance().reset();
        RxAndroidPlugins.getInstance().registerSchedulersHook(new RxAndroidSchedulersHook() {
            @Override
            public Scheduler getMainThreadScheduler() {
                // immediate runs observeOn work on the calling thread, so the result arrives
                // during subscribe or on the thread that produced it.
                return Schedulers.immediate();
            }
        });
        // AndroidSchedulers keeps its main-thread scheduler once created. Resetting it makes
        // mainThread() consult the new hook.
        AndroidSchedulers.reset();
    }

    @After
    public void tearDown() {
        // Both resets undo the hook, so later tests in the same process get the normal main-thread
        // scheduler.
        RxAndroidPlugins.getInstance().reset();
        AndroidSchedulers.reset();
    }

    /**
     * Builds a response with the given fields and passes it through handleResult into a
     * TestSubscriber. The wait of up to 5 seconds for completion or error means the assertions see
     * the final state whichever thread finished the stream.
     */
    private TestSubscriber<String> unwrap(boolean succeed, int errCode, String errMsg, String data) {
        BaseRespose<String> respose = new BaseRespose<>();
        respose.succeed = succeed;
        respose.errCode = errCode;
        respose.errMsg = errMsg;
        respose.data = data;
        TestSubscriber<String> subscriber = new TestSubscriber<>();
        Observable.just(respose).compose(RxHelper.<String>handleResult()).subscribe(subscriber);
        subscriber.awaitTerminalEvent(5, TimeUnit.SECONDS);
        return subscriber;
    }

    @Test
    public void successGivesData() {
        // Success with data "shop" must emit exactly that value and then complete.
        TestSubscriber<String> subscriber = unwrap(true, 0, null, "shop");
        subscriber.assertValue("shop");
        subscriber.assertCompleted();
    }

    @Test
    public void code403GivesTokenException() {
        // Code 403 on failure must end in TokenException without emitting anything, whatever the
        // message.
        TestSubscriber<String> subscriber = unwrap(false, 403, "token invalid", null);
        subscriber.assertNoValues();
        subscriber.assertError(TokenException.class);
    }

    @Test
    public void otherFailureGivesServerExceptionWithErrMsg() {
        // Any other failing code, 500 here, must become a ServerException whose message is the
        // errMsg unchanged.
        TestSubscriber<String> subscriber = unwrap(false, 500, "店铺不存在", null);
        subscriber.assertNoValues();
        Throwable error = subscriber.getOnErrorEvents().get(0);
        assertTrue(error instanceof ServerException);
        assertEquals("店铺不存在", error.getMessage());
    }
}

/*
 * Sends one Throwable at a time to RxSubscriber.onError through a subclass that records which
 * callback fired and with what text. This checks how errors are sorted: token, server, network,
 * and everything else.
 */
package com.calvonor.common.baserx;

import org.junit.Test;

import java.net.ConnectException;

import static org.junit.Assert.assertEquals;

public class RxSubscriberTest {

    /**
     * 记下收到的是哪个回调和参数；调用方都用 showDialog = false
     */
    private static class Recorder extends RxSubscriber<String> {
        /**
         * Label of the last callback with its argument. It stays null if onError calls none of
         * them.
         */
        String called;

        Recorder() {
            // No context and no dialog, so onError runs without any Android UI.
            super(null, false);
        }

        @Override
        protected void onSuccess(String s) {
            called = "success:" + s;
        }

        @Override
        protected void onNetWorkError() {
            called = "network";
        }

        @Override
        protected void onTokenException(String exception) {
            called = "token:" + exception;
        }

        @Override
        protected void onServerException(String exception) {
            called = "server:" + exception;
        }

        @Override
        protected void onFailure(String message) {
            called = "failure:" + message;
        }
    }

    /**
     * A fresh Recorder for each call, so one test's label cannot leak into another.
     */
    private String sort(Throwable e) {
        Recorder recorder = new Recorder();
        recorder.onError(e);
        return recorder.called;
    }

    @Test
    public void tokenExceptionGoesToOnTokenException() {
        // A TokenException carries no text of its own. The subscriber passes its fixed
        // TOKEN_MESSAGE instead.
        assertEquals("token:" + RxSubscriber.TOKEN_MESSAGE, sort(new TokenException()));
    }

    @Test
    public void serverExceptionGoesToOnServerExceptionWithItsMessage() {
        assertEquals("server:商品已下架", sort(new ServerException("商品已下架")));
    }

    @Test
    public void ioErrorGoesToOnNetWorkError() {
        // ConnectException is an IOException, and it goes to the network callback with no
        // argument.
        assertEquals("network", sort(new ConnectException("Failed to connect")));
    }

    @Test
    public void otherErrorGoesToOnFailure() {
        // Anything not matched above reaches onFailure with the exception's own message.
        assertEquals("failure:HTTP 500", sort(new IllegalStateException("HTTP 500")));
    }
}

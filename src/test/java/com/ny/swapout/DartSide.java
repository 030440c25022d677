/*
 * Drives MainActivity from the Dart end of its Flutter channels. The constructor registers
 * DeviceProvider under the media, contacts and calendar authorities, launches the activity, takes
 * its engine's DartExecutor and records every call Java sends on the app channel. call wraps a
 * method and its arguments in a MethodCall, sends it as if from Dart and hands back a Reply that
 * fills in when Java answers. settle and await pump the main looper so that posted work and
 * results from worker threads arrive before a test checks them.
 */
package com.ny.swapout;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import providers.DeviceProvider;

/**
 * Plays the Dart side of the stand-in engine: starts MainActivity with the device's providers,
 * calls its channels and records what Java sends back.
 */
final class DartSide {
    static final String APP_CHANNEL = "com.ny.swapout/SwiftClonePhone";
    static final String PLUGIN_CHANNEL = "buried_point_plugin";

    final MainActivity activity;
    final DartExecutor executor;
    final List<MethodCall> received = new ArrayList<>();

    DartSide() {
        // Providers are registered before the activity is built, so any content access during its
        // setup already finds them.
        for (String authority : new String[]{"media", "com.android.contacts", "com.android.calendar"}) {
            Robolectric.setupContentProvider(DeviceProvider.class, authority);
        }
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        executor = activity.getFlutterEngine().getDartExecutor();
        // Calls from Java are stored in arrival order and never answered; tests read the last
        // entry to see what Java sent.
        executor.setDartHandler(APP_CHANNEL, (call, result) -> received.add(call));
    }

    Reply call(String channel, String method, Object arguments) {
        Reply reply = new Reply();
        // The Reply may be filled in before this returns or only later from the looper, so callers
        // check answered rather than assume either.
        executor.sendFromDart(channel, new MethodCall(method, arguments), reply);
        return reply;
    }

    Reply call(String method, Object arguments) {
        return call(APP_CHANNEL, method, arguments);
    }

    /**
     * Runs what the main thread has due within the next 50 ms, layout passes among them.
     */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /**
     * Waits up to 5 s of real time for a worker thread's result to reach the main thread.
     */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // Wall-clock time, because worker threads run outside the looper's clock; each 10 ms sleep
        // gives them time and each settle runs what they posted back.
        long deadline = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            settle();
        }
        // Checked once more after the loop so that a timeout fails with an assertion instead of
        // returning quietly.
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Captures one answer: success stores the value, notImplemented sets its flag, both set
     * answered, and an error reply fails the test at once.
     */
    static final class Reply implements MethodChannel.Result {
        Object value;
        boolean answered;
        boolean notImplemented;

        @Override
        public void success(Object result) {
            value = result;
            answered = true;
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            throw new AssertionError("error reply " + errorCode + ": " + errorMessage);
        }

        @Override
        public void notImplemented() {
            notImplemented = true;
            answered = true;
        }
    }
}

package com.ny.swapout;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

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
        for (String authority : new String[]{"media", "com.android.contacts", "com.android.calendar"}) {
            Robolectric.setupContentProvider(DeviceProvider.class, authority);
        }
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        executor = activity.getFlutterEngine().getDartExecutor();
        executor.setDartHandler(APP_CHANNEL, (call, result) -> received.add(call));
    }

    Reply call(String channel, String method, Object arguments) {
        Reply reply = new Reply();
        executor.sendFromDart(channel, new MethodCall(method, arguments), reply);
        return reply;
    }

    Reply call(String method, Object arguments) {
        return call(APP_CHANNEL, method, arguments);
    }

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

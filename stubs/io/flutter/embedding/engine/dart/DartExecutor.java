// Stand-in for Flutter's DartExecutor (the host program, not served by any registry). It routes
// method calls between the Java side and the Dart side, which the start example and the tests
// play. Calls pass as Java objects; nothing is encoded to bytes.
package io.flutter.embedding.engine.dart;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class DartExecutor implements BinaryMessenger {
    private final Map<String, MethodChannel.MethodCallHandler> javaHandlers = new HashMap<>();
    private final Map<String, MethodChannel.MethodCallHandler> dartHandlers = new HashMap<>();

    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    @Override
    public void send(String channel, MethodCall call, @Nullable MethodChannel.Result reply) {
        deliver(dartHandlers.get(channel), call, reply);
    }

    @Override
    public void setMessageHandler(String channel, @Nullable MethodChannel.MethodCallHandler handler) {
        put(javaHandlers, channel, handler);
    }

    /**
     * The Dart side calls a method on a channel; the Java handler registered for it replies.
     */
    public void sendFromDart(String channel, MethodCall call, MethodChannel.Result reply) {
        deliver(javaHandlers.get(channel), call, reply);
    }

    /**
     * The Dart side listens on a channel for the calls that Java sends with invokeMethod.
     */
    public void setDartHandler(String channel, @Nullable MethodChannel.MethodCallHandler handler) {
        put(dartHandlers, channel, handler);
    }

    private static void put(Map<String, MethodChannel.MethodCallHandler> handlers, String channel,
                            @Nullable MethodChannel.MethodCallHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    private static void deliver(@Nullable MethodChannel.MethodCallHandler handler, MethodCall call,
                                @Nullable MethodChannel.Result reply) {
        if (handler == null) {
            // Nobody listens on that channel.
            if (reply != null) {
                reply.notImplemented();
            }
            return;
        }
        // The handler runs at once on the caller's thread here, while in Flutter a message reaches
        // the other side asynchronously.
        handler.onMethodCall(call, reply != null ? reply : IGNORED);
    }

    private static final MethodChannel.Result IGNORED = new MethodChannel.Result() {
        @Override
        public void success(@Nullable Object result) {
        }

        @Override
        public void error(String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
        }

        @Override
        public void notImplemented() {
        }
    };
}

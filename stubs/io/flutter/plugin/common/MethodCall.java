// Stand-in for Flutter's MethodCall (the host program, not served by any registry).
package io.flutter.plugin.common;

import androidx.annotation.Nullable;

import java.util.Map;

public final class MethodCall {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, @Nullable Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    /**
     * The value under key when the arguments are a map, null without arguments.
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public <T> T argument(String key) {
        // A JSONObject argument throws here, where Flutter reads it by key.
        return arguments == null ? null : (T) ((Map<?, ?>) arguments).get(key);
    }
}

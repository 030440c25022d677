// Stand-in for Flutter's BinaryMessenger (the host program, not served by any registry): the Java
// end of the engine's channels. Calls pass as Java objects; nothing is encoded to bytes.
package io.flutter.plugin.common;

import androidx.annotation.Nullable;

public interface BinaryMessenger {
    /**
     * Sends a call to the Dart side listening on the channel.
     */
    void send(String channel, MethodCall call, @Nullable MethodChannel.Result reply);

    /**
     * Sets the Java handler for the calls that the Dart side sends on the channel.
     */
    void setMessageHandler(String channel, @Nullable MethodChannel.MethodCallHandler handler);
}

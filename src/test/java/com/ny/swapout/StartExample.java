/*
 * Launches MainActivity through DartSide and prints three replies: the channel name from the app
 * channel, then the app name and channel id from the plugin channel. Nothing is asserted, though
 * an error reply still fails through Reply.
 */
package com.ny.swapout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: MainActivity launched in its host, Robolectric, with the stand-in engine and
 * providers. It plays the Dart side for a few calls and prints the replies. Run it with
 * mvn -B test -Dtest=StartExample (the test command leaves it out).
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() {
        DartSide dart = new DartSide();
        System.out.println("getChannelName -> " + dart.call("getChannelName", null).value);
        System.out.println("getAppName -> " + dart.call(DartSide.PLUGIN_CHANNEL, "getAppName", null).value);
        System.out.println("getChannelId -> " + dart.call(DartSide.PLUGIN_CHANNEL, "getChannelId", null).value);
    }
}

/*
 * Checks the app-information answers on the plugin channel. Each test builds a DartSide, which
 * starts MainActivity, and sends argument-less calls whose success value is read straight from the
 * Reply. The second test edits the package's metadata after startup and then calls, so the channel
 * answers must reflect the metadata at call time.
 */
package com.ny.swapout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BuriedPointPluginTest {
    private final DartSide dart = new DartSide();

    private Object call(String method) {
        // Reads value without checking answered, so an unanswered or not-implemented call yields
        // null, and the casts and comparisons below then fail.
        return dart.call(DartSide.PLUGIN_CHANNEL, method, null).value;
    }

    @Test
    public void answersFromTheManifest() {
        String deviceId = (String) call("getDeviceId");
        assertFalse(deviceId.isEmpty());
        // A second start of the app answers the same id.
        assertEquals(deviceId, new DartSide().call(DartSide.PLUGIN_CHANNEL, "getDeviceId", null).value);
        assertEquals("SwapOut", call("getAppName"));
        assertEquals("1.1.1", call("getVersionName"));
        // Numeric replies must be Integer: the int literal is boxed for assertEquals(Object,
        // Object), so a Long reply would not compare equal.
        assertEquals(111, call("getVersionCode"));
        assertEquals("com.ny.swapout", call("getPackageName"));
        assertEquals("100", call("getChannelName"));
        assertEquals(100, call("getChannelId"));
    }

    @Test
    public void aNonNumericChannelAnswersChannelIdZero() {
        // The shadow package manager hands out this same package info to later lookups, so putting
        // a string under UMENG_CHANNEL changes what the plugin reads next.
        shadowOf(dart.activity.getPackageManager()).getInternalMutablePackageInfo("com.ny.swapout")
                .applicationInfo.metaData.putString("UMENG_CHANNEL", "huawei");
        assertEquals("huawei", call("getChannelName"));
        // A channel that does not parse as a number answers id 0 as a success; an error reply
        // would instead throw from Reply.error.
        assertEquals(0, call("getChannelId"));
    }
}

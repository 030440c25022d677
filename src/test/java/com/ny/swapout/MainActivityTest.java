/*
 * Checks that the app channel answers a known method with its value and replies notImplemented,
 * not an error, to a method it does not handle.
 */
package com.ny.swapout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void answersChannelNameAndRefusesUnknownMethods() {
        DartSide dart = new DartSide();
        assertEquals("100", dart.call("getChannelName", null).value);
        assertTrue(dart.call("noSuchMethod", null).notImplemented);
    }
}

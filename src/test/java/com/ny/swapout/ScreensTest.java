/*
 * Tests the two methods that open another screen. Each answers true and starts an Intent for the
 * named activity, and the test then builds that activity from the same Intent to check what it
 * shows. startVideoActivity passes the whole video list with a starting position; startKf passes a
 * title and a page address.
 */
package com.ny.swapout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import cn.jzvd.JzvdStd;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private final DartSide dart = new DartSide();

    private Intent nextStarted() {
        return shadowOf(dart.activity).getNextStartedActivity();
    }

    @Test
    public void startVideoActivityOpensTheVideoAtThePosition() {
        Map<String, Object> args = new HashMap<>();
        args.put("fileData", "[{\"name\":\"v0\",\"path\":\"/sdcard/v0.mp4\"},"
                + "{\"name\":\"v1\",\"path\":\"/sdcard/v1.mp4\"},{\"name\":\"v2\",\"path\":\"/sdcard/v2.mp4\"}]");
        // Position 1 selects v1, the second entry.
        args.put("position", 1);
        assertEquals(true, dart.call("startVideoActivity", args).value);
        Intent intent = nextStarted();
        assertEquals(VideoActivity.class.getName(), intent.getComponent().getClassName());

        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        // Runs the queued layout so the pager binds its visible page.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView pager = video.findViewById(R.id.videoPager);
        // Only one page is laid out and it sits at adapter position 1, so the pager opens directly
        // on the requested item.
        assertEquals(1, pager.getChildCount());
        assertEquals(1, pager.getChildAdapterPosition(pager.getChildAt(0)));
        JzvdStd player = pager.getChildAt(0).findViewById(R.id.videoPlayer);
        assertEquals("/sdcard/v1.mp4", player.jzDataSource.getCurrentUrl());
    }

    @Test
    public void startKfShowsTheTitleAndLoadsTheUrl() {
        Map<String, Object> args = new HashMap<>();
        args.put("title", "Customer service");
        args.put("url", "https://example.com/kf");
        assertEquals(true, dart.call("startKf", args).value);
        Intent intent = nextStarted();
        assertEquals(H5Activity.class.getName(), intent.getComponent().getClassName());

        H5Activity h5 = Robolectric.buildActivity(H5Activity.class, intent).setup().get();
        assertEquals("Customer service", ((TextView) h5.findViewById(R.id.title)).getText().toString());
        WebView webView = h5.findViewById(R.id.webView);
        // The shadow WebView records the last URL passed to loadUrl.
        assertEquals("https://example.com/kf", shadowOf(webView).getLastLoadedUrl());
    }
}

/*
 * Tests the file_selector_view platform view, created through the engine's PlatformViewsController
 * with a type, the full item list and the already selected items as JSON strings. The view fills
 * its RecyclerView from a parsing thread, so createView waits until all three rows are laid out.
 * Helpers read the order of names and which rows show the checked drawable. A tap is reported to
 * Dart as an updateSelectItem call on the app channel, while clearSelectedFiles, allSelectedFiles,
 * DateSort and SizeSort come from Dart and need a settle before the rows redraw.
 */
package com.ny.swapout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.platform.PlatformView;

@RunWith(RobolectricTestRunner.class)
public class FileSelectorViewTest {
    // name, size, lastModified: b is the newest, c the largest.
    private static final String ALL = "[" + item("a", 300, 1000) + "," + item("b", 100, 3000) + ","
            + item("c", 900, 2000) + "]";
    /**
     * The items passed as already selected: a and b, but not c.
     */
    private static final String VISIBLE = "[" + item("a", 300, 1000) + "," + item("b", 100, 3000) + "]";

    private final DartSide dart = new DartSide();

    /**
     * duration is size times 10, so b's is 1000, as the selection sent after a tap expects.
     */
    private static String item(String name, long size, long lastModified) {
        return "{\"name\":\"" + name + "\",\"size\":" + size + ",\"path\":\"/sdcard/" + name
                + "\",\"lastModified\":" + lastModified + ",\"duration\":" + (size * 10) + "}";
    }

    /**
     * Creates the view as the Dart side does and waits until the parsing thread has filled it.
     */
    private RecyclerView createView(int type) throws InterruptedException {
        Map<String, Object> args = new HashMap<>();
        args.put("type", type);
        args.put("fileData", ALL);
        args.put("selectedFileData", VISIBLE);
        PlatformView view = dart.activity.getFlutterEngine().getPlatformViewsController()
                .createView("file_selector_view", type, args);
        RecyclerView recyclerView = view.getView().findViewById(R.id.recyclerView);
        // Three children means every item has been bound and laid out.
        DartSide.await(() -> recyclerView.getChildCount() == 3);
        return recyclerView;
    }

    /**
     * Whether each shown item has the checked mark, in the order shown.
     */
    private static List<Boolean> checks(RecyclerView recyclerView) {
        List<Boolean> checks = new ArrayList<>();
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            ImageView check = recyclerView.getChildAt(i).findViewById(R.id.iv_check);
            // A row counts as checked only when its image was created from ic_check_yes; any other
            // drawable counts as unchecked.
            checks.add(shadowOf(check.getDrawable()).getCreatedFromResId() == R.mipmap.ic_check_yes);
        }
        return checks;
    }

    private static List<String> names(RecyclerView recyclerView) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            names.add(((TextView) recyclerView.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void eachTypeShowsItsItemsWithTheVisibleOnesChecked() throws InterruptedException {
        // Pictures start sorted largest first: c, a, b.
        assertEquals(Arrays.asList(false, true, true), checks(createView(0)));
        // For type 1, c, the only unselected item, is shown last.
        assertEquals(Arrays.asList(true, true, false), checks(createView(1)));
        RecyclerView files = createView(2);
        // Type 2 keeps the order of fileData.
        assertEquals(Arrays.asList("a", "b", "c"), names(files));
        assertEquals(Arrays.asList(true, true, false), checks(files));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aTapUnchecksTheItemAndSendsTheRemainingSelection() throws InterruptedException {
        RecyclerView files = createView(2);
        // Tapping a, which starts checked, unchecks it and leaves only b selected.
        files.getChildAt(0).performClick();
        assertEquals(Arrays.asList(false, true, false), checks(files));
        // The newest call Java sent to Dart is the one the tap caused.
        MethodCall sent = dart.received.get(dart.received.size() - 1);
        assertEquals("updateSelectItem", sent.method);
        List<Map<String, Object>> selection = (List<Map<String, Object>>) sent.arguments;
        assertEquals(1, selection.size());
        Map<String, Object> expected = new HashMap<>();
        expected.put("name", "b");
        // Numbers arrive as Long, so the expected map uses long literals; Integer values would not
        // compare equal in Map.equals.
        expected.put("size", 100L);
        expected.put("path", "/sdcard/b");
        expected.put("lastModified", 3000L);
        expected.put("duration", 1000L);
        assertEquals(expected, selection.get(0));
    }

    @Test
    public void clearSelectedFilesUnchecksAllAndAllSelectedFilesChecksAll() throws InterruptedException {
        RecyclerView videos = createView(1);
        // The method answers before call returns, but the rows redraw only after settle runs the
        // main looper's queued layout.
        assertTrue(dart.call("clearSelectedFiles", null).answered);
        DartSide.settle();
        assertEquals(Arrays.asList(false, false, false), checks(videos));
        dart.call("allSelectedFiles", null);
        DartSide.settle();
        assertEquals(Arrays.asList(true, true, true), checks(videos));
    }

    @Test
    public void dateSortShowsTheNewestFirstAndSizeSortTheLargest() throws InterruptedException {
        RecyclerView files = createView(2);
        dart.call("DateSort", null);
        DartSide.settle();
        // Newest first by lastModified: b 3000, c 2000, a 1000.
        assertEquals(Arrays.asList("b", "c", "a"), names(files));
        dart.call("SizeSort", null);
        DartSide.settle();
        // Largest first by size: c 900, a 300, b 100.
        assertEquals(Arrays.asList("c", "a", "b"), names(files));
    }
}

/*
 * Tests the media listing methods of the app channel. Each test inserts rows through the
 * activity's ContentResolver into the image, video or audio collection that DeviceProvider serves,
 * then calls a method and reads a list of maps from the reply. Each map carries name, size, path,
 * lastModified and duration, with the numbers as Long.
 */
package com.ny.swapout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.net.Uri;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MediaQueryTest {
    private final DartSide dart = new DartSide();

    /**
     * modifiedSeconds is in seconds as MediaStore keeps it; a null duration puts a null DURATION
     * value, as for images.
     */
    private void insert(Uri uri, String name, long size, String folder, long modifiedSeconds, Long duration) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.SIZE, size);
        values.put(MediaStore.MediaColumns.DATA, "/sdcard/" + folder + "/" + name);
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, modifiedSeconds);
        values.put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, folder);
        values.put(MediaStore.MediaColumns.DURATION, duration);
        dart.activity.getContentResolver().insert(uri, values);
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> list(String method) {
        // The value is read at once, so these methods must answer before call returns.
        return (List<Map<String, Object>>) dart.call(method, null).value;
    }

    @Test
    public void imagesAnswerEveryImageWithItsKeys() {
        insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "a.jpg", 2048, "DCIM", 1700000000, null);
        insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "b.png", 10, "Screenshots", 1700000100, null);
        List<Map<String, Object>> images = list("getAndroidImages");
        assertEquals(2, images.size());
        // The test expects the row inserted first to come back first.
        Map<String, Object> first = images.get(0);
        assertEquals("a.jpg", first.get("name"));
        assertEquals(2048L, first.get("size"));
        assertEquals("/sdcard/DCIM/a.jpg", first.get("path"));
        // lastModified is the stored seconds times 1000: 1700000000 becomes 1700000000000.
        assertEquals(1700000000000L, first.get("lastModified"));
        // An image with no duration answers 0 rather than null or a missing key.
        assertEquals(0L, first.get("duration"));
    }

    @Test
    public void videosAnswerTheirDuration() {
        insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "clip.mp4", 5000, "Movies", 1700000000, 12345L);
        List<Map<String, Object>> videos = list("getAndroidVideos");
        assertEquals(1, videos.size());
        assertEquals("clip.mp4", videos.get(0).get("name"));
        assertEquals(12345L, videos.get(0).get("duration"));
    }

    @Test
    public void audiosAnswerTheirDuration() {
        insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "song.mp3", 3000, "Music", 1700000000, 180000L);
        List<Map<String, Object>> audios = list("getAndroidAudios");
        assertEquals(1, audios.size());
        assertEquals("/sdcard/Music/song.mp3", audios.get(0).get("path"));
        assertEquals(180000L, audios.get(0).get("duration"));
    }

    @Test
    public void screenshotsAnswerOnlyTheScreenshotsFolder() {
        insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "photo.jpg", 2048, "DCIM", 1700000000, null);
        insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "shot.png", 10, "Screenshots", 1700000100, null);
        // Only rows whose BUCKET_DISPLAY_NAME is Screenshots are listed.
        List<Map<String, Object>> shots = list("getAndroidScreenshots");
        assertEquals(1, shots.size());
        assertEquals("shot.png", shots.get(0).get("name"));
    }

    @Test
    public void anEmptyStoreAnswersEmptyLists() {
        for (String method : new String[]{"getAndroidImages", "getAndroidVideos", "getAndroidAudios", "getAndroidScreenshots"}) {
            // The method name is the failure message, naming which call answered a non-empty list.
            assertTrue(method, list(method).isEmpty());
        }
    }
}

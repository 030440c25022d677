/*
 * Queries MediaStore for images, videos, audio or screenshots and turns each row into a map with
 * the keys name, size, path, lastModified and duration. The four public methods only choose the
 * content URI, whether a duration column is read, and an optional selection. queryFiles builds the
 * projection, walks the cursor and always closes it.
 */
package com.ny.swapout.model;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the device's media lists from MediaStore, one map per file with the keys of FileItem.
 */
public class MediaQuery {

    public static List<Map<String, Object>> getImageFiles(Context context) {
        return queryFiles(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, null, null);
    }

    public static List<Map<String, Object>> getVideoFiles(Context context) {
        return queryFiles(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, null, null);
    }

    public static List<Map<String, Object>> getAudioFiles(Context context) {
        return queryFiles(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, true, null, null);
    }

    /**
     * The images whose folder is the screenshots folder.
     */
    public static List<Map<String, Object>> getScreenshots(Context context) {
        // Matches on the bucket's display name alone, so images in any folder named like the
        // standard screenshots directory are included, whatever their parent folder is.
        return queryFiles(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " = ?",
                new String[]{Environment.DIRECTORY_SCREENSHOTS});
    }

    // Only videos and audio have a duration; images answer 0.
    private static List<Map<String, Object>> queryFiles(Context context, Uri uri, boolean timed,
                                                        String selection, String[] selectionArgs) {
        // The order of the columns added here fixes the cursor indices read below: 0 is the name,
        // 1 the size, 2 the path, 3 the modified date, and 4 the duration when timed is true.
        List<String> projection = new ArrayList<>();
        projection.add(MediaStore.MediaColumns.DISPLAY_NAME);
        projection.add(MediaStore.MediaColumns.SIZE);
        projection.add(MediaStore.MediaColumns.DATA);
        projection.add(MediaStore.MediaColumns.DATE_MODIFIED);
        if (timed) {
            projection.add(MediaStore.Video.VideoColumns.DURATION);
        }
        List<Map<String, Object>> files = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(uri, projection.toArray(new String[0]),
                selection, selectionArgs, null);
        // query may answer null; callers then get an empty list, never null.
        if (cursor == null) {
            return files;
        }
        try {
            // Each row becomes a new map. Because no sort order is passed, the list follows
            // whatever order the provider returns.
            while (cursor.moveToNext()) {
                Map<String, Object> file = new HashMap<>();
                file.put("name", cursor.getString(0));
                file.put("size", cursor.getLong(1));
                file.put("path", cursor.getString(2));
                // MediaStore keeps seconds; lastModified is in milliseconds, like File.lastModified.
                file.put("lastModified", cursor.getLong(3) * 1000);
                // Untimed queries have no column 4, so a constant 0 keeps every map with the same
                // five keys.
                file.put("duration", timed ? cursor.getLong(4) : 0L);
                files.add(file);
            }
        } finally {
            // Closing in finally releases the cursor even when reading a row throws.
            cursor.close();
        }
        return files;
    }
}

/*
 * Resolves app-specific directories for pictures and movies. Each getter prefers the external
 * files directory and marks it with a .nomedia file, falling back to the internal files directory.
 */
package storage;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

public class StoragePaths {
    private Context context;
    private String appName;

    public StoragePaths(Context context) {
        this.context = context;
        String pkgName = context.getPackageName();
        // Takes the last segment of the package name, so a.b.c gives c; with no dot, lastIndexOf
        // returns -1 and the whole name is kept.
        appName = pkgName.substring(pkgName.lastIndexOf(".") + 1);

    }

    /**
     * Creates an empty .nomedia marker only if one is absent; an IOException is just printed, and
     * the caller still returns the path.
     */
    private void createNoMediaFile(String ppbDir) {
        File file = new File(ppbDir, ".nomedia");
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public String getPicturesPath() {
        // getExternalFilesDir returns null when shared storage is unavailable, which triggers the
        // fallback below.
        File externalFile = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (externalFile != null) {
            createNoMediaFile(externalFile.getAbsolutePath());
            return externalFile.getAbsolutePath();
        }

        // No .nomedia marker is created in this internal directory.
        return context.getFilesDir().getAbsolutePath();
    }

    public String getMoviesPath() {
        File externalFile = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        if (externalFile != null) {
            createNoMediaFile(externalFile.getAbsolutePath());
            return externalFile.getAbsolutePath();
        }

        return context.getFilesDir().getAbsolutePath();
    }
}

/*
 * Robolectric tests for small helpers. They cover package lookups against the app's own installed
 * package, InstantAppChecker caching its answer per application context, the location and .nomedia
 * markers of the StoragePaths folders, and the unit boundaries and dp conversion of
 * FileSizeFormat.
 */
package app.packages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

import app.format.FileSizeFormat;
import storage.StoragePaths;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void packageQueryAnswersForAnInstalledPackageAndThrowsForAnUnknownOne() throws Exception {
        PackageQuery query = new PackageQuery(app);
        // Label, package name and version come from the app's manifest as Robolectric loads it; an
        // unknown package name must raise NameNotFoundException.
        assertEquals("SwapOut", query.getAppLabel("com.ny.swapout").toString());
        assertEquals("com.ny.swapout", query.queryApplicationInfo("com.ny.swapout", 0).packageName);
        assertEquals("1.1.1", query.queryPackageInfo("com.ny.swapout", 0).versionName);
        assertThrows(PackageManager.NameNotFoundException.class, () -> query.getAppLabel("no.such.app"));
        assertThrows(PackageManager.NameNotFoundException.class, () -> query.queryPackageInfo("no.such.app", 0));
    }

    @Test
    public void instantAppCheckerAsksThePackageManagerOncePerApplicationContext() {
        assertFalse(InstantAppChecker.isInstantApp(app));
        ApplicationInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo("com.ny.swapout").applicationInfo;
        // Marking the package as instant after the first call shows whether the checker asks the
        // package manager again.
        info.privateFlags |= ApplicationInfo.PRIVATE_FLAG_INSTANT;
        // The same application context answers from the cache.
        assertFalse(InstantAppChecker.isInstantApp(app));
        // A wrapper that returns itself as its application context looks like a different
        // application, so the checker must query again and now sees the instant flag.
        Context otherApplication = new ContextWrapper(app) {
            @Override
            public Context getApplicationContext() {
                return this;
            }
        };
        assertTrue(InstantAppChecker.isInstantApp(otherApplication));
    }

    @Test
    public void storagePathsAreExternalFoldersKeptFromTheMediaScanner() {
        StoragePaths paths = new StoragePaths(app);
        for (String path : new String[]{paths.getPicturesPath(), paths.getMoviesPath()}) {
            assertTrue(path, path.startsWith(app.getExternalFilesDir(null).getPath()));
            // Each folder must hold a .nomedia file, which tells the media scanner to skip that
            // folder.
            assertTrue(path, new File(path, ".nomedia").exists());
        }
        assertTrue(paths.getPicturesPath().endsWith("Pictures"));
        assertTrue(paths.getMoviesPath().endsWith("Movies"));
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void fileSizeFormatChangesUnitAtEachBoundary() {
        // 1023 stays in bytes and 1024 switches to KB; 1048575 bytes is 1023.999 KB, shown with
        // one decimal as 1024.0KB, and MB only begins at 1048576.
        assertEquals("1023.0B", FileSizeFormat.formatSize(1023));
        assertEquals("1.0KB", FileSizeFormat.formatSize(1024));
        assertEquals("1.5KB", FileSizeFormat.formatSize(1536));
        assertEquals("1024.0KB", FileSizeFormat.formatSize(1048575));
        assertEquals("1.0MB", FileSizeFormat.formatSize(1048576));
        assertEquals("1.0GB", FileSizeFormat.formatSize(1073741824));
        // 2621440 is 2.5 × 1048576, and scaleSize returns that number without any unit.
        assertEquals(2.5, FileSizeFormat.scaleSize(2621440), 0);
        // 1073741823 is one byte short of 1 GB, so the unit is still MB.
        assertEquals("MB", FileSizeFormat.sizeUnit(1073741823));
        assertEquals(30, FileSizeFormat.dpToPx(app, 10));
    }
}

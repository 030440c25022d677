/*
 * Tests DoubleTapListener on a PhotoViewAttacher around an ImageView holding a 200 by 100 bitmap
 * in an activity. Double taps go straight to the listener at the centre of the displayed photo,
 * and the zoom animation runs in real time while the looper is stepped. Single taps record what
 * the photo and view tap callbacks receive in photoTap and viewTap, which stay null when a
 * callback is not called.
 */
package uk.co.senab.photoview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DoubleTapListenerTest {
    private PhotoViewAttacher attacher;
    private DoubleTapListener listener;
    private float[] photoTap;
    private float[] viewTap;

    @Before
    public void attach() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        ImageView imageView = new ImageView(activity);
        // A wide photo in a tall view leaves room above and below it.
        imageView.setImageBitmap(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));
        activity.setContentView(imageView);
        attacher = new PhotoViewAttacher(imageView);
        listener = new DoubleTapListener(attacher);
        attacher.setOnDoubleTapListener(listener);
        attacher.setOnPhotoTapListener((view, x, y) -> photoTap = new float[]{x, y});
        attacher.setOnViewTapListener((view, x, y) -> viewTap = new float[]{x, y});
        // Runs the pending layout so the attacher has a display rectangle before any tap.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MotionEvent at(float x, float y) {
        // Down and event times are 0 and the action is ACTION_UP; the tests vary only the
        // position.
        return MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0);
    }

    private void doubleTapAndAwait(float scale) throws InterruptedException {
        RectF rect = attacher.getDisplayRect();
        assertTrue(listener.onDoubleTap(at(rect.centerX(), rect.centerY())));
        // The zoom is animated over 200 ms of real time.
        long start = System.currentTimeMillis();
        // 400 ms is twice the animation time, and stepping the looper 16 ms at a time, about one
        // frame, runs each animation step it posts.
        while (System.currentTimeMillis() - start < 400) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        assertEquals(scale, attacher.getScale(), 0.01f);
        // The animation ends within float rounding of the level: set the level itself, so that
        // the next double tap starts from it.
        attacher.setScale(scale);
    }

    @Test
    public void doubleTapsStepThroughTheZoomLevelsAndBackToMinimum() throws InterruptedException {
        assertEquals(attacher.getMinimumScale(), attacher.getScale(), 0.01f);
        doubleTapAndAwait(attacher.getMediumScale());
        doubleTapAndAwait(attacher.getMaximumScale());
        // From maximum, a further double tap goes back to minimum.
        doubleTapAndAwait(attacher.getMinimumScale());
    }

    @Test
    public void aTapOnThePhotoReportsItsFractionAndATapBesideItTheView() {
        RectF rect = attacher.getDisplayRect();
        // A quarter of the photo's width from its left edge at mid-height reports the fractions
        // 0.25 and 0.5, and the tap counts as handled.
        assertTrue(listener.onSingleTapConfirmed(at(rect.left + rect.width() / 4, rect.centerY())));
        assertEquals(0.25f, photoTap[0], 0.001f);
        assertEquals(0.5f, photoTap[1], 0.001f);
        // A tap on the photo reaches only the photo listener.
        assertEquals(null, viewTap);

        photoTap = null;
        // Five pixels above the photo: the tap is not handled as a photo tap, and the view
        // listener gets the raw view coordinates.
        assertFalse(listener.onSingleTapConfirmed(at(rect.centerX(), rect.top - 5)));
        assertEquals(null, photoTap);
        assertEquals(rect.centerX(), viewTap[0], 0.001f);
        assertEquals(rect.top - 5, viewTap[1], 0.001f);
    }
}

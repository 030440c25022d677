/*
 * Turns double and single taps on a zoomable photo into PhotoViewAttacher actions. A double tap
 * cycles the scale through minimum, medium and maximum around the tap point. A confirmed single
 * tap is reported either as a photo tap in fractional photo coordinates or as a view tap in pixel
 * coordinates. Everything goes through the attacher held in one field.
 */
package uk.co.senab.photoview;

import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

public class DoubleTapListener implements GestureDetector.OnDoubleTapListener {
    /**
     * Can be replaced through setPhotoViewAttacher; while it is null, every handler returns false
     * without doing anything.
     */
    private PhotoViewAttacher photoViewAttacher;

    public DoubleTapListener(PhotoViewAttacher photoViewAttacher) {
        setPhotoViewAttacher(photoViewAttacher);
    }

    @Override
    public boolean onDoubleTap(MotionEvent ev) {
        if (photoViewAttacher == null) {
            return false;
        }

        // 현재 배율에 따라 최소, 중간, 최대 배율 순으로 전환
        try {
            // Example with minimum 1, medium 1.75 and maximum 3: a scale of 0.8 moves to 1, 1.2
            // moves to 1.75, 2.0 moves to 3, and exactly 3 wraps back to 1.
            float scale = photoViewAttacher.getScale();
            float x = ev.getX();
            float y = ev.getY();

            // Below minimum goes to minimum, [minimum, medium) goes to medium, [medium, maximum)
            // goes to maximum, and maximum goes back to minimum, animated around the tap point.
            if (scale < photoViewAttacher.getMinimumScale()) {
                photoViewAttacher.setScale(photoViewAttacher.getMinimumScale(), x, y, true);
            } else if ((scale >= photoViewAttacher.getMinimumScale()) && (scale < photoViewAttacher.getMediumScale())) {
                photoViewAttacher.setScale(photoViewAttacher.getMediumScale(), x, y, true);
            } else if (scale < photoViewAttacher.getMaximumScale()) {
                photoViewAttacher.setScale(photoViewAttacher.getMaximumScale(), x, y, true);
            } else {
                photoViewAttacher.setScale(photoViewAttacher.getMinimumScale(), x, y, true);
            }
        } catch (ArrayIndexOutOfBoundsException e) {

        }
        // True even after a swallowed exception, so the double tap still counts as handled.
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent ev) {
        // doNothing, let the event be propagated as it may have listeners up the chain
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent ev) {

        if (photoViewAttacher == null) {
            return false;
        }

        // Fetched once up front, because both the photo listener and the view listener receive
        // this same view.
        ImageView imageView = photoViewAttacher.getImageView();

        if (null != photoViewAttacher.getOnPhotoTapListener()) {
            final RectF displayRect = photoViewAttacher.getDisplayRect();
            // A null display rect skips the photo check and falls through to the view listener
            // below.
            if (null != displayRect) {
                final float x = ev.getX(),
                        y = ev.getY();

                // Check to see if the user tapped on the photo
                if (displayRect.contains(x, y)) {

                    // Tap as a 0..1 fraction of the shown photo: x=150 in a rect with left 100 and
                    // width 200 gives 0.25.
                    float xResult = (x - displayRect.left)
                            / displayRect.width();
                    // Same fraction for the vertical axis: y=300 in a rect with top 200 and height
                    // 400 gives 0.25.
                    float yResult = (y - displayRect.top)
                            / displayRect.height();

                    photoViewAttacher.getOnPhotoTapListener().onPhotoTap(imageView, xResult, yResult);
                    // The tap is consumed only when it landed on the photo and a photo listener
                    // took it; in that case the view listener is not called.
                    return true;
                }
            }
        }
        // Reached when the tap missed the photo or no photo listener is set; the event is still
        // reported as unconsumed.
        if (photoViewAttacher.getOnViewTapListener() != null) {
            photoViewAttacher.getOnViewTapListener().onViewTap(imageView, ev.getX(), ev.getY());
        }


        return false;
    }

    public void setPhotoViewAttacher(PhotoViewAttacher photoViewAttacher) {
        // Accepts null, which turns every handler into a no-op until a new attacher is set.
        this.photoViewAttacher = photoViewAttacher;
    }
}

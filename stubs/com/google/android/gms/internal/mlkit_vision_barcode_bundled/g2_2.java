// Small working replacement for the message builder of ML Kit's bundled protobuf-lite runtime
// (not served by any registry), with only the members that app.barcode calls.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public abstract class g2_2<M extends m2_2<M, B>, B extends g2_2<M, B>> {
    private final M defaultInstance;
    /**
     * The message being built; the default instance until the first write.
     */
    protected M d;

    protected g2_2(M defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.d = defaultInstance;
    }

    /**
     * Called before each write: the first one swaps in a new instance, which holds the same
     * defaults, so the default instance is never changed.
     */
    @SuppressWarnings("unchecked")
    protected final void s() {
        if (d == defaultInstance) {
            d = (M) defaultInstance.H(4, null, null);
        }
    }
}

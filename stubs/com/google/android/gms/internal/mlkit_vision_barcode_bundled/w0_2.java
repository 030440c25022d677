// Small working replacement for a message type of ML Kit's bundled barcode library (not served by
// any registry): only its default instance is used.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public final class w0_2 {
    private static final w0_2 DEFAULT_INSTANCE = new w0_2();

    private w0_2() {
    }

    public static w0_2 J() {
        return DEFAULT_INSTANCE;
    }
}

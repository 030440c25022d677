// Small working replacement for the enum verifier of ML Kit's bundled protobuf-lite runtime (not
// served by any registry).
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public interface q2_2 {
    /**
     * Whether the enum knows the wire number.
     */
    boolean a(int number);
}

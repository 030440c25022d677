// Small working replacement for the int list type of ML Kit's bundled protobuf-lite runtime (not
// served by any registry).
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public interface s2_2 extends u2_2<Integer> {
}

// Small working replacement for a marker interface of ML Kit's bundled protobuf-lite runtime (not
// served by any registry).
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public interface p2_2 {
}

// Small working replacement for a marker interface of ML Kit's bundled protobuf-lite runtime (not
// served by any registry): a message or its builder.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public interface v3_2 {
}

// Small working replacement for an interface of ML Kit's bundled barcode library (not served by
// any registry) that app.barcode implements without calling any member.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public interface p2_2 {
}

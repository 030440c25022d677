/*
 * Second memberless implementation of p2_2, declaring nothing of its own.
 */
package app.barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.p2_2;

final class LiteMarkerAlt implements p2_2 {
}

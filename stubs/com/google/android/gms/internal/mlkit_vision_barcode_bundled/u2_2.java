// Small working replacement for the list type of ML Kit's bundled protobuf-lite runtime (not
// served by any registry).
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

import java.util.List;

public interface u2_2<E> extends List<E> {
    /**
     * Whether the list may be changed.
     */
    boolean a();
}

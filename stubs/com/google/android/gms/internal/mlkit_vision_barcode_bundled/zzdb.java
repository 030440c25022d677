// Small working replacement for the byte string of ML Kit's bundled protobuf-lite runtime (not
// served by any registry): only the empty string is used.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public final class zzdb {
    public static final zzdb zzb = new zzdb();

    private zzdb() {
    }
}

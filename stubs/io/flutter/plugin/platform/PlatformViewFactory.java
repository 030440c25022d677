// Stand-in for Flutter's PlatformViewFactory (the host program, not served by any registry).
package io.flutter.plugin.platform;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.flutter.plugin.common.StandardMessageCodec;

public abstract class PlatformViewFactory {
    /**
     * The stand-in engine hands the creation args over as they are, so the codec is not used.
     */
    public PlatformViewFactory(@Nullable StandardMessageCodec createArgsCodec) {
    }

    @NonNull
    public abstract PlatformView create(Context context, int viewId, @Nullable Object args);
}

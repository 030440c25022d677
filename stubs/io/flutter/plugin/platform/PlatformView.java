// Stand-in for Flutter's PlatformView (the host program, not served by any registry).
package io.flutter.plugin.platform;

import android.view.View;

import androidx.annotation.Nullable;

public interface PlatformView {
    @Nullable
    View getView();

    void dispose();
}

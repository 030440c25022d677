// Stand-in for Flutter's PlatformViewsController (the host program, not served by any registry):
// creates the native views that the Dart side asks for and shows them in the activity.
package io.flutter.plugin.platform;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

public class PlatformViewsController {
    private final Context context;
    private final PlatformViewRegistry registry = new PlatformViewRegistry();

    public PlatformViewsController(Context context) {
        this.context = context;
    }

    public PlatformViewRegistry getRegistry() {
        return registry;
    }

    /**
     * The Dart side creates a view of a registered type with its creation args.
     */
    public PlatformView createView(String viewType, int viewId, @Nullable Object args) {
        PlatformView platformView = registry.factories.get(viewType).create(context, viewId, args);
        View view = platformView.getView();
        // The view fills the whole content area here; Flutter sizes and places it where the Dart
        // widget sits.
        if (view != null && context instanceof Activity) {
            ((Activity) context).addContentView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return platformView;
    }
}

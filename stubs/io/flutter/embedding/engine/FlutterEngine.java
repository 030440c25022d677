// Stand-in for Flutter's FlutterEngine (the host program, not served by any registry): holds the
// messenger to the Dart side, the platform views and the plugins.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.plugin.platform.PlatformViewsController;

public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();
    private final PlatformViewsController platformViewsController;
    private final PluginRegistry plugins;

    public FlutterEngine(Context context) {
        platformViewsController = new PlatformViewsController(context);
        plugins = new PluginRegistry(context.getApplicationContext(), dartExecutor);
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public PlatformViewsController getPlatformViewsController() {
        return platformViewsController;
    }

    public PluginRegistry getPlugins() {
        return plugins;
    }

    /**
     * Detaches every plugin, as the engine does when its activity goes away.
     */
    public void destroy() {
        // Only the plugins are detached here; Flutter's destroy also tears down the platform views
        // and the native engine.
        plugins.removeAll();
    }
}

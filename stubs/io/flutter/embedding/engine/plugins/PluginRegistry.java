// Stand-in for the plugin registry of Flutter's engine (the host program, not served by any
// registry): attaches each added plugin to the engine.
package io.flutter.embedding.engine.plugins;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import io.flutter.plugin.common.BinaryMessenger;

public class PluginRegistry {
    private final FlutterPlugin.FlutterPluginBinding binding;
    private final List<FlutterPlugin> plugins = new ArrayList<>();

    public PluginRegistry(Context applicationContext, BinaryMessenger messenger) {
        binding = new FlutterPlugin.FlutterPluginBinding(applicationContext, messenger);
    }

    public void add(FlutterPlugin plugin) {
        // A duplicate is attached again here; Flutter's registry skips a plugin whose class is
        // already added.
        plugins.add(plugin);
        plugin.onAttachedToEngine(binding);
    }

    public void removeAll() {
        for (FlutterPlugin plugin : plugins) {
            plugin.onDetachedFromEngine(binding);
        }
        plugins.clear();
    }
}

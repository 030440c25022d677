/*
 * Called with a FlutterEngine to attach plugins; only BuriedPointPlugin is added, so any plugin
 * not listed here stays unregistered with that engine.
 */
package io.flutter.plugins;

import androidx.annotation.NonNull;

import app.plugin.BuriedPointPlugin;
import io.flutter.embedding.engine.FlutterEngine;

/**
 * Registers the app's plugins with the engine. Flutter's tool writes this file in a full build.
 */
public final class GeneratedPluginRegistrant {
    public static void registerWith(@NonNull FlutterEngine flutterEngine) {
        flutterEngine.getPlugins().add(new BuriedPointPlugin());
    }
}

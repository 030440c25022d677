// Stand-in for Flutter's FlutterActivity (the host program, not served by any registry): an
// Activity that makes a FlutterEngine when created and hands it to configureFlutterEngine.
package io.flutter.embedding.android;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterActivity extends Activity {
    private FlutterEngine flutterEngine;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterEngine = new FlutterEngine(this);
        configureFlutterEngine(flutterEngine);
        // The first frame is shown once the window has been laid out.
        getWindow().getDecorView().post(this::onFlutterUiDisplayed);
    }

    /**
     * Empty in this stub, unlike Flutter, whose default body registers the app's generated plugins
     * with the engine.
     */
    public void configureFlutterEngine(@NonNull FlutterEngine flutterEngine) {
    }

    public void onFlutterUiDisplayed() {
    }

    /**
     * The engine made in onCreate; its Dart side is what the start example and the tests play.
     */
    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        flutterEngine.destroy();
    }
}

/*
 * Displays a URL supplied by the caller in a WebView beneath a title. start puts both strings into
 * the launching intent, and onCreate reads them back from getIntent() after inflating activity_h5.
 */
package com.ny.swapout;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * Shows a web page, the customer-service page, under its title.
 */
public class H5Activity extends Activity {
    private static final String EXTRA_URL = "url";
    private static final String EXTRA_TITLE = "title";

    /**
     * Both values travel as string extras, and the keys must match the ones onCreate reads back.
     */
    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, H5Activity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5);
        TextView title = findViewById(R.id.title);
        title.setText(getIntent().getStringExtra(EXTRA_TITLE));
        WebView webView = findViewById(R.id.webView);
        // The WebView loads whatever URL string the caller passed, unchanged.
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }
}

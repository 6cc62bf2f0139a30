/*
 * Hosts a WebView that loads a fixed panel address and acts as a small browser. A client saves
 * each finished page URL under "url" in default shared preferences, and a chrome client drives the
 * progress bar and action-bar title. Back walks the page history before leaving the activity. The
 * clients and onBackPressed use fields that onCreate sets, so onCreate must run first.
 */
package com.belnono.tunnel.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import app.anetplus.radev.R;

public class ResellerPanelActivity extends AppCompatActivity implements View.OnClickListener {
    public WebView webView;
    public ProgressBar progressBar;
    public SharedPreferences.Editor prefsEditor;
    
    @Override
    public void onClick(View v) {
    
    }
    
    public final class ResellerWebViewClient extends WebViewClient {
        @Override
        public final void onPageFinished(WebView view, String url) {
            // Each completed page overwrites the stored "url" value, and apply writes it
            // asynchronously.
            prefsEditor.putString("url", url).apply();
            super.onPageFinished(view, url);
        }
    }
    
    public final class ResellerChromeClient extends WebChromeClient {
        @Override
        public final void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is reset to 0 rather than left full, so it looks empty once loading
            // ends.
            if (newProgress == 100) {
                progressBar.setProgress(0);
            } else {
                progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
        
        @Override
        public final void onReceivedTitle(WebView view, String title) {
            // The page title replaces the action-bar title, so the title changes on each
            // navigation.
            getDelegate().getSupportActionBar().setTitle(title);
            super.onReceivedTitle(view, title);
        }
    }
    
    @Override
    public final void onBackPressed() {
        // Back moves through the WebView's history first, and the activity closes only when there
        // is no earlier page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.browser_main);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefsEditor = prefs.edit();
        progressBar = findViewById(R.id.web_progress);
        webView = findViewById(R.id.webview);
        // Both clients are inner classes, so they reach this activity's progressBar, prefsEditor
        // and action bar directly. Those fields are assigned just above.
        webView.setWebViewClient(new ResellerPanelActivity.ResellerWebViewClient());
        webView.setWebChromeClient(new ResellerPanelActivity.ResellerChromeClient());
        webView.setSaveEnabled(true);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setEnableSmoothTransition(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.enableSmoothTransition();
        webSettings.setSaveFormData(true);
        webSettings.setSavePassword(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        // The saved "url" is not read here, so loading always starts at this fixed address.
        webView.loadUrl("https://panel.example");
    }
}

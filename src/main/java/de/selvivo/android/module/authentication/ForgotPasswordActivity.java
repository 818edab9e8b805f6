/*
 * An activity whose only content is a WebView built in code, showing the page at the address
 * WSConfig supplies; createIntent opens it and the up button closes it.
 */
package de.selvivo.android.module.authentication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import de.selvivo.android.R;
import de.selvivo.android.config.WSConfig;

/**
 * Shows the server's "password forgotten" page, where a reset mail is requested.
 */
public class ForgotPasswordActivity extends AppCompatActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, ForgotPasswordActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // Setting a WebViewClient makes links on the page load inside this WebView instead of
        // being handed to a browser app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        setTitle(R.string.action_forgot_password);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        webView.loadUrl(WSConfig.getForgotPasswordUrl());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // finish returns to whichever screen started this one, such as a login screen's dialog
            // host, rather than to a declared parent activity.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

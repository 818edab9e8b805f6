package de.selvivo.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.yariksoffice.lingver.Lingver;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Inject;

/**
 * A WebView that keeps the app language: creating a WebView resets the resources to the system
 * locale, so the stored language is applied again right after.
 */
public class TranslationSafeWebView extends WebView {

    @Inject
    AppSharedPreferences preferences;

    public TranslationSafeWebView(Context context) {
        super(context);
        keepLanguage(context);
    }

    public TranslationSafeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        keepLanguage(context);
    }

    public TranslationSafeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        keepLanguage(context);
    }

    private void keepLanguage(Context context) {
        if (isInEditMode()) {
            return;
        }
        ((SelvivoApplication) context.getApplicationContext()).component().inject(this);
        Lingver.getInstance().setLocale(context, preferences.getDeviceLanguage());
    }
}

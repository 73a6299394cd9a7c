/*
 * Fetches the config text over HTTP, passes it to an AppConfigManager and reports the outcome
 * through AppConfigCallback. downloadAppConfig runs download, hands the result to the manager,
 * then calls exactly one callback method on the calling thread.
 */
package com.zenvafen.helper.config;

import android.content.Context;

import com.zenvafen.helper.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import timber.log.Timber;

/**
 * Downloads the app config JSON from the URL in the string resource app_config_url and hands it
 * to the AppConfigManager. The download blocks, so call it off the main thread.
 */
public class AppConfigService {

    /**
     * Applied separately to connecting and to reading, so one call can take longer than ten
     * seconds in total.
     */
    private static final int TIMEOUT_MS = 10000;

    private final String configUrl;

    public AppConfigService(Context context) {
        this.configUrl = context.getString(R.string.app_config_url);
    }

    /**
     * Calls onSuccess once the manager has taken the config, or onFailure when the download or
     * the manager fails.
     */
    public void downloadAppConfig(AppConfigManager manager, AppConfigCallback callback) {
        try {
            // Failures of the download and of setAppConfig both reach the catch, so a manager that
            // rejects the JSON also yields onFailure.
            manager.setAppConfig(download());
        } catch (Exception e) {
            Timber.w(e, "App config not available from %s", configUrl);
            callback.onFailure();
            return;
        }
        // Kept outside the try so that an exception thrown by onSuccess itself is not reported as
        // onFailure.
        callback.onSuccess();
    }

    private String download() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(configUrl).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            int code = connection.getResponseCode();
            // Any status but 200 fails the download, so the body of an error page is never handed
            // to the manager.
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                // Collects the whole body before decoding it as UTF-8, so a multi-byte character
                // split across two 4096-byte reads still decodes intact.
                return out.toString("UTF-8");
            }
        } finally {
            connection.disconnect();
        }
    }

    public interface AppConfigCallback {
        void onSuccess();

        void onFailure();
    }
}

/*
 * Contract for the holder of the remote config: setAppConfig receives the raw JSON text, and the
 * getters answer from it.
 */
package com.zenvafen.helper.config;

import java.util.Map;

/**
 * Keeps the app's remote configuration. AppConfigService hands it the downloaded JSON.
 */
public interface AppConfigManager {

    void setAppConfig(String appConfigJson);

    boolean isAppConfigReady();

    Map<String, String> getApisKeys();

    boolean usePriridexTranslations();
}

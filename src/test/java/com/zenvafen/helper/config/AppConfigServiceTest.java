package com.zenvafen.helper.config;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class AppConfigServiceTest {

    private static final String CONFIG = "{\"convertLimit\":7}";

    private HttpServer server;
    private final List<String> calls = new ArrayList<>();

    private final AppConfigManager manager = new AppConfigManager() {
        @Override
        public void setAppConfig(String appConfigJson) {
            calls.add("config " + appConfigJson);
        }

        @Override
        public boolean isAppConfigReady() {
            return false;
        }

        @Override
        public Map<String, String> getApisKeys() {
            return Collections.emptyMap();
        }

        @Override
        public boolean usePriridexTranslations() {
            return false;
        }
    };

    private final AppConfigService.AppConfigCallback callback = new AppConfigService.AppConfigCallback() {
        @Override
        public void onSuccess() {
            calls.add("success");
        }

        @Override
        public void onFailure() {
            calls.add("failure");
        }
    };

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/app_config.json", exchange -> {
            byte[] body = CONFIG.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private String url(String path) {
        return "http://localhost:" + server.getAddress().getPort() + path;
    }

    @Test
    public void downloadedConfigGoesToTheManagerThenSuccess() {
        new AppConfigService(url("/app_config.json")).downloadAppConfig(manager, callback);
        assertEquals(List.of("config " + CONFIG, "success"), calls);
    }

    @Test
    public void missingConfigOrServerCallsFailureOnly() {
        new AppConfigService(url("/missing.json")).downloadAppConfig(manager, callback);
        String unreachable = url("/app_config.json");
        server.stop(0);
        new AppConfigService(unreachable).downloadAppConfig(manager, callback);
        assertEquals(List.of("failure", "failure"), calls);
    }
}

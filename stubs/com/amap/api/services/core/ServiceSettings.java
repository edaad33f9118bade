// Stands in for the map SDK's search-service settings; keeps the API key the app sets and nothing else.
package com.amap.api.services.core;

public final class ServiceSettings {
    private static final ServiceSettings INSTANCE = new ServiceSettings();
    private String apiKey;

    private ServiceSettings() {}

    public static ServiceSettings getInstance() {
        return INSTANCE;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }
}

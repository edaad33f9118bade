// Stand-in for the AMap SDK class MapsInitializer used by this app: keeps the map API key.
package com.amap.api.maps;

public class MapsInitializer {
    private static String apiKey;

    public static void setApiKey(String key) { apiKey = key; }
}

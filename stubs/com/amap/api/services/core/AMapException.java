// Stands in for the map SDK's search-service exception; only declared by the app's interfaces, never thrown here.
package com.amap.api.services.core;

public class AMapException extends Exception {
}

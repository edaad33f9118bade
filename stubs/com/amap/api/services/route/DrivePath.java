// Stands in for the map SDK's driving path: duration (s), distance (m), traffic lights and tolls (yuan).
package com.amap.api.services.route;

public class DrivePath {
    private final long duration;
    private final float distance, tolls;
    private final int totalTrafficlights;

    DrivePath(long duration, float distance, int totalTrafficlights, float tolls) {
        this.duration = duration;
        this.distance = distance;
        this.totalTrafficlights = totalTrafficlights;
        this.tolls = tolls;
    }

    public long getDuration() {
        return duration;
    }

    public float getDistance() {
        return distance;
    }

    public int getTotalTrafficlights() {
        return totalTrafficlights;
    }

    public float getTolls() {
        return tolls;
    }
}

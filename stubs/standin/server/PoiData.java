// Stands in for the app backend's place data: loads pois.tsv and answers keyword searches by city or by radius.
package standin.server;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public final class PoiData {
    public static final class Poi {
        public final String name, address, city;
        public final double latitude, longitude;

        Poi(String name, String address, String city, double latitude, double longitude) {
            this.name = name;
            this.address = address;
            this.city = city;
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    private static final List<Poi> ALL = load();

    private PoiData() {}

    private static List<Poi> load() {
        List<Poi> list = new ArrayList<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                PoiData.class.getResourceAsStream("pois.tsv"), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                if (line.isBlank() || line.startsWith("#")) continue;
                String[] f = line.split("\t");
                list.add(new Poi(f[0], f[1], f[2], Double.parseDouble(f[3]), Double.parseDouble(f[4])));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return list;
    }

    public static List<Poi> inCity(String keyword, String city, int page, int pageSize) {
        List<Poi> found = new ArrayList<>();
        for (Poi p : ALL) {
            if (inCity(p, city) && matches(p, keyword)) found.add(p);
        }
        return page(found, page, pageSize);
    }

    /** A null or empty city does not filter. */
    public static List<Poi> inRadius(String keyword, String city, double lat, double lon, int radiusMeters, int page, int pageSize) {
        List<Poi> found = new ArrayList<>();
        for (Poi p : ALL) {
            if (inCity(p, city) && matches(p, keyword) && distance(p, lat, lon) <= radiusMeters) found.add(p);
        }
        found.sort(Comparator.comparingDouble(p -> distance(p, lat, lon)));
        return page(found, page, pageSize);
    }

    /** The place nearest to the point within maxMeters, or null. */
    public static Poi nearest(double lat, double lon, double maxMeters) {
        return ALL.stream().filter(p -> distance(p, lat, lon) <= maxMeters)
                .min(Comparator.comparingDouble(p -> distance(p, lat, lon))).orElse(null);
    }

    private static boolean inCity(Poi p, String city) {
        return city == null || city.isEmpty() || p.city.contains(city) || city.contains(p.city);
    }

    private static boolean matches(Poi p, String keyword) {
        String k = keyword == null ? "" : keyword.toLowerCase(Locale.ROOT);
        return p.name.toLowerCase(Locale.ROOT).contains(k);
    }

    private static float distance(Poi p, double lat, double lon) {
        return AMapUtils.calculateLineDistance(new LatLng(lat, lon), new LatLng(p.latitude, p.longitude));
    }

    private static List<Poi> page(List<Poi> list, int page, int pageSize) {
        long from = (long) page * pageSize;
        if (page < 0 || pageSize <= 0 || from >= list.size()) return new ArrayList<>();
        return new ArrayList<>(list.subList((int) from, (int) Math.min(list.size(), from + pageSize)));
    }
}

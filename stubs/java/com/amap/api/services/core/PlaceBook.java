// Part of the AMap search service stand-in (com.amap.api.services.*): AMap's SDK only talks to
// AMap's own servers, so the searches are answered from the small list of places shipped as the
// resource /amap-places.txt (a few cities, their districts and some named places each). This
// class reads that list once and delivers answers the way the SDK does: later, on the main thread.
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public final class PlaceBook {

    /** 成功 */
    public static final int CODE_SUCCESS = 1000;
    /** 参数无效 */
    public static final int CODE_INVALID_PARAMETER = 1901;

    private static PlaceBook sInstance;
    private static Handler sMainHandler;

    private final List<City> mCities = new ArrayList<>();

    public static final class City {
        public String name;
        public String shortName;
        public String province;
        public String citycode;
        public String adcode;
        public LatLonPoint center;
        public final List<District> districts = new ArrayList<>();
        public final List<Place> places = new ArrayList<>();

        /** 全称、简称、城市编码或区域编码之一 */
        public boolean isNamed(String text) {
            return text.equals(name) || text.equals(shortName) || text.equals(citycode) || text.equals(adcode);
        }
    }

    public static final class District {
        public String name;
        public String adcode;
        public LatLonPoint center;

        /** 去掉"区"/"新区"后的简称，如"朝阳"、"浦东" */
        public String shortName() {
            String s = name.endsWith("新区") ? name.substring(0, name.length() - 2)
                    : name.endsWith("区") ? name.substring(0, name.length() - 1) : name;
            return s.length() >= 2 ? s : name;
        }
    }

    public static final class Place {
        public City city;
        public District district;
        public String id;
        public String name;
        public String type;
        public String address;
        public LatLonPoint point;

        public PoiItem toPoiItem() {
            return new PoiItem(id, point, name, district.name + address);
        }
    }

    public static synchronized PlaceBook get() {
        if (sInstance == null) {
            sInstance = new PlaceBook();
            sInstance.load();
        }
        return sInstance;
    }

    public List<City> getCities() {
        return mCities;
    }

    /** 按名称（可带"市"）、简称、城市编码或区域编码找城市，找不到为 null */
    public City findCity(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        String t = text.trim();
        for (City city : mCities) {
            if (city.isNamed(t)) {
                return city;
            }
        }
        return null;
    }

    /** 稍后在主线程交给监听器，和 SDK 的异步接口一样 */
    public static synchronized void deliver(Runnable runnable) {
        if (sMainHandler == null) {
            sMainHandler = new Handler(Looper.getMainLooper());
        }
        sMainHandler.post(runnable);
    }

    /** 两点间的球面距离，单位米 */
    public static float distance(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return (float) (2 * 6371000d * Math.asin(Math.min(1d, Math.sqrt(h))));
    }

    private void load() {
        InputStream in = PlaceBook.class.getResourceAsStream("/amap-places.txt");
        if (in == null) {
            throw new IllegalStateException("amap-places.txt is not on the classpath");
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, Charset.forName("UTF-8")))) {
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] f = line.split("\\|");
                switch (f[0]) {
                    case "city": {
                        City city = new City();
                        city.name = f[1];
                        city.shortName = f[2];
                        city.province = f[3];
                        city.citycode = f[4];
                        city.adcode = f[5];
                        city.center = new LatLonPoint(Double.parseDouble(f[6]), Double.parseDouble(f[7]));
                        mCities.add(city);
                        break;
                    }
                    case "district": {
                        City city = findCity(f[1]);
                        District district = new District();
                        district.name = f[2];
                        district.adcode = f[3];
                        district.center = new LatLonPoint(Double.parseDouble(f[4]), Double.parseDouble(f[5]));
                        city.districts.add(district);
                        break;
                    }
                    case "place": {
                        City city = findCity(f[1]);
                        Place place = new Place();
                        place.city = city;
                        for (District d : city.districts) {
                            if (d.name.equals(f[2])) {
                                place.district = d;
                            }
                        }
                        place.name = f[3];
                        place.type = f[4];
                        place.address = f[5];
                        place.point = new LatLonPoint(Double.parseDouble(f[6]), Double.parseDouble(f[7]));
                        place.id = place.district.adcode + "-" + (city.places.size() + 1);
                        city.places.add(place);
                        break;
                    }
                    default:
                        throw new IllegalStateException("amap-places.txt: bad line: " + line);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("amap-places.txt could not be read", e);
        }
    }
}

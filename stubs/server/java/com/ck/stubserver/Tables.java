// Part of the backend stand-in: its fixed tables (cities, lines, drivers, car brands, html pages).
package com.ck.stubserver;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * The backend stand-in's fixed tables: the cities it serves (codes and names as in the app's
 * assets/china_city_data.json; 苏州 and 珠海 have no line, for the "no price" answer), the
 * platform's own lines between them, the drivers the stand-in plays, the car brands with their
 * versions, the six html pages, and a tiny PNG encoder for the pictures it hands out (driver
 * heads, brand logos, receipts).
 */
final class Tables {

    private Tables() {
    }

    /** A city the service knows: code, name, centre, short-haul radius (km) and its station. */
    static final class City {
        final String code;
        final String name;
        final double lat;
        final double lng;
        final int radius;
        final boolean shortHaul;
        final String station;

        City(String code, String name, double lat, double lng, int radius, boolean shortHaul, String station) {
            this.code = code;
            this.name = name;
            this.lat = lat;
            this.lng = lng;
            this.radius = radius;
            this.shortHaul = shortHaul;
            this.station = station;
        }
    }

    /** A platform line: per-car price in fen, hours on the road, departures a week. */
    static final class Line {
        final int id;
        final City from;
        final City to;
        final int parkingPrice;
        final int hours;
        final int weekly;

        Line(int id, City from, City to, int parkingPrice, int hours, int weekly) {
            this.id = id;
            this.from = from;
            this.to = to;
            this.parkingPrice = parkingPrice;
            this.hours = hours;
            this.weekly = weekly;
        }
    }

    static final class Driver {
        final int id;
        final String name;
        final String phone;
        final int orderTimes;
        final double goodAdvicePer;

        Driver(int id, String name, String phone, int orderTimes, double goodAdvicePer) {
            this.id = id;
            this.name = name;
            this.phone = phone;
            this.orderTimes = orderTimes;
            this.goodAdvicePer = goodAdvicePer;
        }
    }

    static final class Brand {
        final int id;
        final String name;
        final String[][] versions; // {name, size}

        Brand(int id, String name, String[][] versions) {
            this.id = id;
            this.name = name;
            this.versions = versions;
        }
    }

    static final List<City> CITIES = Arrays.asList(
            new City("110100", "北京", 39.9042, 116.4074, 30, true, "北京市大兴区京开高速西红门物流园"),
            new City("310100", "上海", 31.2304, 121.4737, 30, true, "上海市嘉定区曹安公路物流中心"),
            new City("440100", "广州", 23.1291, 113.2644, 25, true, "广州市白云区太和镇汽车物流园"),
            new City("440300", "深圳", 22.5431, 114.0579, 25, true, "深圳市龙岗区平湖物流园"),
            new City("330100", "杭州", 30.2741, 120.1551, 20, true, "杭州市萧山区钱江物流园"),
            new City("320100", "南京", 32.0603, 118.7969, 20, true, "南京市栖霞区龙潭物流园"),
            new City("320500", "苏州", 31.2990, 120.5853, 15, false, null),
            new City("120100", "天津", 39.0842, 117.2009, 20, false, null),
            new City("440400", "珠海", 22.2710, 113.5767, 15, false, null),
            new City("441900", "东莞", 23.0207, 113.7518, 15, false, null),
            new City("330200", "宁波", 29.8683, 121.5440, 15, false, null),
            new City("330300", "温州", 27.9943, 120.6994, 15, false, null),
            new City("320200", "无锡", 31.4912, 120.3119, 15, false, null),
            new City("510100", "成都", 30.5728, 104.0668, 25, true, "成都市新都区物流园"),
            new City("420100", "武汉", 30.5928, 114.3055, 25, true, "武汉市东西湖区汽车物流园"));

    static final List<Line> LINES = new ArrayList<>();

    static {
        int id = 1;
        Object[][] t = {
                {"110100", "310100", 130000, 48, 6}, {"110100", "440100", 210000, 72, 4},
                {"110100", "440300", 220000, 76, 4}, {"110100", "330100", 140000, 50, 5},
                {"110100", "320100", 120000, 40, 5}, {"310100", "440100", 150000, 50, 5},
                {"310100", "440300", 155000, 52, 5}, {"310100", "330100", 50000, 12, 7},
                {"310100", "320100", 55000, 14, 7}, {"440100", "440300", 35000, 8, 7},
                {"330100", "440300", 145000, 48, 3}, {"320100", "440100", 160000, 56, 3},
                {"110100", "120100", 30000, 6, 7}, {"310100", "330200", 40000, 10, 5},
                {"440100", "441900", 20000, 4, 7}, {"310100", "420100", 90000, 24, 4},
                {"420100", "510100", 110000, 36, 3}, {"110100", "510100", 190000, 60, 3}};
        for (Object[] r : t) {
            City a = city((String) r[0]);
            City b = city((String) r[1]);
            LINES.add(new Line(id++, a, b, (Integer) r[2], (Integer) r[3], (Integer) r[4]));
            LINES.add(new Line(id++, b, a, (Integer) r[2], (Integer) r[3], (Integer) r[4]));
        }
    }

    static final List<Driver> DRIVERS = Arrays.asList(
            new Driver(1, "王建国", "13900000001", 126, 0.98),
            new Driver(2, "李强", "13900000002", 87, 0.95),
            new Driver(3, "张伟", "13900000003", 203, 0.97),
            new Driver(4, "刘洋", "13900000004", 42, 0.92),
            new Driver(5, "陈明", "13900000005", 15, 0.90));

    static final List<Brand> BRANDS = Arrays.asList(
            new Brand(1, "大众", new String[][]{{"朗逸", "小型车"}, {"帕萨特", "中型车"}, {"途观", "SUV"}}),
            new Brand(2, "丰田", new String[][]{{"卡罗拉", "小型车"}, {"凯美瑞", "中型车"}, {"汉兰达", "SUV"}}),
            new Brand(3, "本田", new String[][]{{"思域", "小型车"}, {"雅阁", "中型车"}, {"CR-V", "SUV"}}),
            new Brand(4, "奥迪", new String[][]{{"A4L", "中型车"}, {"A6L", "大型车"}, {"Q5", "SUV"}}),
            new Brand(5, "宝马", new String[][]{{"3系", "中型车"}, {"5系", "大型车"}, {"X3", "SUV"}}),
            new Brand(6, "奔驰", new String[][]{{"C级", "中型车"}, {"E级", "大型车"}, {"GLC", "SUV"}}),
            new Brand(7, "别克", new String[][]{{"英朗", "小型车"}, {"君威", "中型车"}, {"GL8", "MPV"}}),
            new Brand(8, "日产", new String[][]{{"轩逸", "小型车"}, {"天籁", "中型车"}, {"奇骏", "SUV"}}));

    static final String[][] PAGES = {
            {"kefu1", "客服中心", "客服热线：400-000-0000（每天 8:00-22:00）。在线客服请在工作时间联系。"},
            {"servicenotice", "服务公告", "春节期间部分线路发车时间调整，请以司机确认的时间为准。"},
            {"article", "活动", "新用户首单立减50元，邀请好友下单各得优惠券一张。"},
            {"hezuo", "合作共赢", "欢迎物流公司、4S店与我们合作，共享运力与线路。"},
            {"xieyi3", "用户服务协议", "用户在平台发布托运需求，应如实填写车辆与联系人信息；平台对司机资质进行审核。"},
            {"xieyi1", "保险协议", "每辆托运车辆均含运输险，保额以车辆实际价值为限，理赔以保险公司条款为准。"}};

    static City city(String codeOrName) {
        if (codeOrName == null) {
            return null;
        }
        String s = codeOrName.trim();
        for (City c : CITIES) {
            if (c.code.equals(s) || c.name.equals(s) || s.startsWith(c.name)) {
                return c;
            }
        }
        return null;
    }

    static Line line(City from, City to) {
        for (Line l : LINES) {
            if (l.from == from && l.to == to) {
                return l;
            }
        }
        return null;
    }

    static Line line(int id) {
        for (Line l : LINES) {
            if (l.id == id) {
                return l;
            }
        }
        return null;
    }

    static Driver driver(String idOrName) {
        for (Driver d : DRIVERS) {
            if (String.valueOf(d.id).equals(idOrName) || d.name.equals(idOrName)) {
                return d;
            }
        }
        return null;
    }

    static Brand brand(String idOrName) {
        if (idOrName == null) {
            return null;
        }
        for (Brand b : BRANDS) {
            if (String.valueOf(b.id).equals(idOrName.trim()) || b.name.equals(idOrName.trim())) {
                return b;
            }
        }
        return null;
    }

    static String page(String name) {
        for (String[] p : PAGES) {
            if (p[0].equals(name)) {
                return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + p[1] + "</title></head>"
                        + "<body><h2>" + p[1] + "</h2><p>" + p[2] + "</p></body></html>";
            }
        }
        return null;
    }

    /** A 48x48 PNG of one colour taken from the name. */
    static byte[] png(String name) {
        int size = 48;
        int rgb = name.hashCode() & 0xFFFFFF;
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < size; y++) {
                raw.write(0);
                for (int x = 0; x < size; x++) {
                    raw.write(rgb >> 16 & 0xFF);
                    raw.write(rgb >> 8 & 0xFF);
                    raw.write(rgb & 0xFF);
                }
            }
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            DeflaterOutputStream dz = new DeflaterOutputStream(z);
            dz.write(raw.toByteArray());
            dz.close();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            byte[] ihdr = {0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0};
            chunk(out, "IHDR", ihdr);
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws java.io.IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        writeInt(out, data.length);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16 & 0xFF);
        out.write(v >>> 8 & 0xFF);
        out.write(v & 0xFF);
    }
}

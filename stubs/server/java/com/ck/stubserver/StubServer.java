// Stand-in for the app's backend (client-service API, html pages, plugin hub), which can't be reached from here.
package com.ck.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend (the client-service API, its html pages and the plugin hub),
 * which can't be reached from here: a small HTTP server on 127.0.0.1 (free port) with in-memory
 * state, answering in the shapes the app parses. {@link #start()} starts the one instance of this
 * class loader and points the settings consumer.base_url, consumer.html_url and replugin.hub_url
 * at it (call it before touching app classes: Urls and PluginConfig read them once).
 *
 * <p>Served: everything under /client-service (the paths of api/Urls.java: log in, demands and
 * their plans and bids, orders, payment, tracking, complaints, prices; /api/carBrand/CarBrandList,
 * /api/carBrand/findVersionByBrand?brand=name-or-id, /orderCheckList?id=order), /app/user/html5/*.html, the plugin hub (see {@link PluginHub}) and
 * /img/*.png (pictures whose URLs the API hands out without scheme). Every /client-service call
 * except sendCode and loginOrReg needs header or param "token"; an unknown one gets code 401.
 * askShortHaulType answers for ?city= (name or code) if given, else the from-city of the user's
 * latest demand, else 北京. Money is fen; prePay (ALI, WX or POS) waits for the payment notice below.
 *
 * <p>The driver's side (what the driver's app would do) is played by plain requests; each answers
 * {"ok":true,...} or {"ok":false,"error":".."}. Ids left out mean the newest one that fits.
 * Prices are fen per car; driver = a driver's id 1-5 or name, URL-encoded (default: one not yet
 * on the demand).
 * <pre>
 *   /driver/demands?status=DBJ                 list demands (all users) to pick ids from
 *   /driver/orders?state=JXZ                   list orders
 *   /driver/quote?demandId&amp;price&amp;driver        quote a demand (driverOffer; "已报价，请付款")
 *   /driver/plan?demandId&amp;price&amp;driver&amp;accept=1 publish a plan for a demand (process 0, or 3 at once)
 *   /driver/confirmInvite?planId               confirm the user's invitation (process 2 -> 3)
 *   /driver/bid?demandId&amp;price&amp;driver          bid on the user's price (matching, process 1; again = new price)
 *   /driver/confirmMatching?matchingId         confirm a matching the user accepted (2 -> 3)
 *   /driver/advance?orderId&amp;lat&amp;lng&amp;address   next step of a paid order: picked up (receipt) ->
 *                                              arrived (inspection sheet) -> delivered (YWC)
 *   /driver/locate?orderId&amp;lat&amp;lng&amp;address    report the car's position on the way
 *   /stub/payNotify?orderId                    the payment provider's notice for a prePay
 *   /stub/expireToken?mobile                   end a user's token (next call gets 401)
 *   /stub/smsCode?mobile                       the last SMS code sent to a mobile
 * </pre>
 * The same steps and the state (users, demands, orders, complaints, ...) are public Java methods
 * for the tests. Nothing happens by itself on a timer.
 */
public final class StubServer {

    /** Platform service fee, insurance (extra amount), and whole-car carriage per end; fen per car. */
    public static final int SERVICE_FEE = 5000;
    public static final int INSURANCE = 2000;
    public static final int CARRY_FEE = 20000;
    public static final int INVOICE_POINT = 6;

    private static StubServer sInstance;

    private final HttpServer mServer;
    private final ExecutorService mExecutor;
    private final int mPort;
    private final PluginHub mHub = new PluginHub();
    private final SecureRandom mRandom = new SecureRandom();
    private int mNextId = 101;

    private final Map<String, String> mCodes = new HashMap<>();
    private final Map<String, String> mLastCodes = new HashMap<>();
    private final Map<Integer, User> mUsers = new LinkedHashMap<>();
    private final Map<Integer, Demand> mDemands = new LinkedHashMap<>();
    private final Map<Integer, Plan> mPlans = new LinkedHashMap<>();
    private final Map<Integer, Matching> mMatchings = new LinkedHashMap<>();
    private final Map<Integer, Order> mOrders = new LinkedHashMap<>();
    private final List<Complaint> mComplaints = new ArrayList<>();
    private final List<String> mDriverApplications = new ArrayList<>();
    private final List<String> mRequests = new ArrayList<>();

    public static final class User {
        public final int id;
        public final String mobile;
        public String name;
        public String token;

        User(int id, String mobile, String name) {
            this.id = id;
            this.mobile = mobile;
            this.name = name;
        }
    }

    public static final class Demand {
        public final int id;
        public final int userId;
        public final String no;
        /** DBJ being quoted, YQX cancelled, JXZ on the way (car picked up), YWC done. */
        public String status = "DBJ";
        public int payStatus;
        public int state;
        public String fromCity, toCity, fromAddress, toAddress, fromMode, toMode, fromTime, remark;
        public String carrier, carrierPhone, collector, collectorPhone;
        public long fromTimeUnix, insertTime;
        public final JsonArray cars = new JsonArray();
        public int driverOffer, baseServiceAmount, shortAmount, extraAmount, offerPrice, offerState;
        public int quoteDriverId;

        Demand(int id, int userId, String no) {
            this.id = id;
            this.userId = userId;
            this.no = no;
        }

        public int carCount() {
            return cars.size();
        }
    }

    public static final class Plan {
        public final int id;
        public final int demandId;
        public final int driverId;
        /** 0 published, 2 invited by the user, 3 confirmed by the driver. */
        public int process;
        /** 1 the driver took the demand himself, 2 the user invited him. */
        public int way = 2;
        public int parkingPrice;
        public long fromTimeUnix, toTimeUnix;
        public int matchingId;

        Plan(int id, int demandId, int driverId) {
            this.id = id;
            this.demandId = demandId;
            this.driverId = driverId;
        }
    }

    public static final class Matching {
        public final int id;
        public final int demandId;
        public final int driverId;
        /** The plan it came from, 0 for a bid on the user's price. */
        public final int planId;
        /** 1 the driver bid, 2 the user accepted, 3 the driver confirmed. */
        public int process;
        public int offerPrice;
        public long fromTimeUnix, toTimeUnix, insertTime;
        public final JsonArray logs = new JsonArray();

        Matching(int id, int demandId, int driverId, int planId) {
            this.id = id;
            this.demandId = demandId;
            this.driverId = driverId;
            this.planId = planId;
        }
    }

    public static final class Order {
        public final int id;
        public final String orderNo;
        public final int demandId;
        public final int userId;
        /** 0 the platform's line, 1 a driver. */
        public int type;
        public int driverId;
        public int longAmount, shortAmount, extraAmount, baseServiceAmount, amount;
        /** DFK unpaid, JXZ paid and on its way, YWC done. */
        public String state = "DFK";
        public int payStatus;
        public String payType;
        public int hasInvoice;
        public JsonObject invoice;
        /** 0 paid, 1 picked up, 2 arrived, 3 delivered. */
        public int step;
        public long fromTimeUnix, toTimeUnix, insertTime;
        public final JsonArray logistics = new JsonArray();
        public JsonObject location;

        Order(int id, String orderNo, int demandId, int userId) {
            this.id = id;
            this.orderNo = orderNo;
            this.demandId = demandId;
            this.userId = userId;
        }
    }

    public static final class Complaint {
        public final String mobile;
        public final String content;
        public final long time;

        Complaint(String mobile, String content, long time) {
            this.mobile = mobile;
            this.content = content;
            this.time = time;
        }
    }

    /** A refused request or driver step; the message goes back to the caller. */
    public static final class Refused extends RuntimeException {
        public final int code;

        Refused(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private StubServer() throws IOException {
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mPort = mServer.getAddress().getPort();
        mHub.setBaseUrl(baseUrl());
        mExecutor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        mServer.setExecutor(mExecutor);
        mServer.createContext("/", this::handle);
        // the dispatcher thread takes its daemon flag from the thread that starts it
        Thread starter = new Thread(mServer::start, "stub-server-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Starts the server once (later calls return the same one) and sets the three settings. */
    public static synchronized StubServer start() {
        if (sInstance == null) {
            try {
                sInstance = new StubServer();
            } catch (IOException e) {
                throw new IllegalStateException("stub server: " + e, e);
            }
        }
        System.setProperty("consumer.base_url", sInstance.baseUrl() + "/client-service");
        System.setProperty("consumer.html_url", sInstance.baseUrl());
        System.setProperty("replugin.hub_url", sInstance.baseUrl());
        return sInstance;
    }

    public static synchronized void stop() {
        if (sInstance != null) {
            sInstance.mServer.stop(0);
            sInstance.mExecutor.shutdownNow();
            sInstance = null;
        }
    }

    public int port() {
        return mPort;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + mPort;
    }

    /** Picture URLs go out without scheme, as the app prefixes "http://". */
    private String img(String name) {
        return "127.0.0.1:" + mPort + "/img/" + name + ".png";
    }

    // ------------------------------------------------------------------ HTTP plumbing

    private static final class Req {
        String method;
        String path;
        final Map<String, String> query = new HashMap<>();
        JsonObject body = new JsonObject();
        String token;

        String p(String key) {
            String v = query.get(key);
            if (v == null && body.has(key) && body.get(key).isJsonPrimitive()) {
                v = body.get(key).getAsString();
            }
            return v;
        }
    }

    private static final class Res {
        final int status;
        final String type;
        final byte[] bytes;

        Res(int status, String type, byte[] bytes) {
            this.status = status;
            this.type = type;
            this.bytes = bytes;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Res res;
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod();
            r.path = ex.getRequestURI().getPath();
            parseForm(ex.getRequestURI().getRawQuery(), r.query);
            String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
            if (body.startsWith("{")) {
                r.body = new JsonParser().parse(body).getAsJsonObject();
            } else if (!body.isEmpty()) {
                parseForm(body, r.query);
            }
            r.token = r.query.containsKey("token") ? r.query.get("token") : ex.getRequestHeaders().getFirst("token");
            Object out;
            synchronized (this) {
                mRequests.add(r.method + " " + r.path);
                out = route(r);
            }
            if (out instanceof Res) {
                res = (Res) out;
            } else if (out == null) {
                res = new Res(404, "text/plain; charset=utf-8", ("not found: " + r.path).getBytes(StandardCharsets.UTF_8));
            } else {
                res = new Res(200, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            res = new Res(500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        ex.getResponseHeaders().set("Content-Type", res.type);
        ex.sendResponseHeaders(res.status, res.bytes.length == 0 ? -1 : res.bytes.length);
        if (res.bytes.length > 0) {
            OutputStream os = ex.getResponseBody();
            os.write(res.bytes);
            os.close();
        }
        ex.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        try {
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8");
                String v = i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8");
                into.put(k, v);
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static final Pattern ORDER_PATH = Pattern.compile("/api/order/(\\d+)/(location|logistics|prePay)");
    private static final Pattern DEMAND_PATH = Pattern.compile("/api/demand/addDemand/(\\d+)/(plan|marching|updateMyPrice)");

    private Object route(Req r) {
        String p = r.path;
        if (p.startsWith("/client-service/")) {
            try {
                return api(r, p.substring("/client-service".length()));
            } catch (Refused e) {
                return env(e.code, e.getMessage(), JsonNull.INSTANCE);
            }
        }
        if (p.startsWith("/app/user/html5/") && p.endsWith(".html")) {
            String html = Tables.page(p.substring("/app/user/html5/".length(), p.length() - 5));
            return html == null ? null : new Res(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
        if (p.startsWith("/img/") && p.endsWith(".png")) {
            return new Res(200, "image/png", Tables.png(p));
        }
        if (p.equals("/api/replugin/dispatch")) {
            return mHub.dispatch(r.body);
        }
        if (p.equals("/api/replugin/report")) {
            return mHub.report(r.body);
        }
        if (p.equals("/api/replugin/fetchUninstallPkg")) {
            return mHub.fetchUninstallPkg(r.p("app_key"), r.p("package_name"));
        }
        if (p.startsWith("/plugins/")) {
            byte[] zip = mHub.file(p.substring("/plugins/".length()));
            return zip == null ? null : new Res(200, "application/zip", zip);
        }
        if (p.startsWith("/driver/") || p.startsWith("/stub/")) {
            try {
                return driver(r, p);
            } catch (Refused e) {
                JsonObject o = new JsonObject();
                o.addProperty("ok", false);
                o.addProperty("error", e.getMessage());
                return o;
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ client-service API

    private Object api(Req r, String p) {
        if (p.equals("/api/user/sendCode")) {
            return sendCode(r.p("mobile"));
        }
        if (p.equals("/api/user/loginOrReg")) {
            return login(r);
        }
        User u = r.token == null ? null : userByToken(r.token);
        if (u == null) {
            return env(401, "登录已过期，请重新登录", JsonNull.INSTANCE);
        }
        Matcher m = ORDER_PATH.matcher(p);
        if (m.matches()) {
            int id = Integer.parseInt(m.group(1));
            if (m.group(2).equals("prePay")) {
                return prePay(u, id, r.body);
            }
            Order o = mOrders.get(id);
            if (o == null || o.userId != u.id) {
                throw new Refused(404, "订单不存在");
            }
            if (m.group(2).equals("logistics")) {
                return o.logistics;
            }
            if (o.location == null) {
                JsonObject none = new JsonObject();
                none.addProperty("id", 0);
                return none;
            }
            return o.location;
        }
        m = DEMAND_PATH.matcher(p);
        if (m.matches()) {
            Demand d = ownDemand(u, Integer.parseInt(m.group(1)));
            if (m.group(2).equals("plan")) {
                return plans(d, i(r.p("page"), 0), i(r.p("size"), 10));
            }
            if (m.group(2).equals("marching")) {
                return marching(d, i(r.p("page"), 0), i(r.p("size"), 10));
            }
            return updateMyPrice(d, r.p("price"));
        }
        switch (p) {
            case "/api/holdPayCount": {
                int n = 0;
                for (Demand d : mDemands.values()) {
                    if (d.userId == u.id && d.status.equals("DBJ") && d.driverOffer > 0 && d.payStatus == 0) {
                        n++;
                    }
                }
                return env(200, "获取成功", new JsonPrimitive(n));
            }
            case "/api/demand/addDemand":
                return addDemand(u, r.body);
            case "/api/demandList": {
                List<JsonObject> list = new ArrayList<>();
                for (Demand d : mDemands.values()) {
                    if (d.userId == u.id && d.status.equals(r.p("status"))) {
                        list.add(demandJson(d));
                    }
                }
                return env(200, "获取成功", page(list, r.p("sort"), i(r.p("page"), 0), i(r.p("size"), 10)));
            }
            case "/api/cancelTheOrder":
                return cancel(u, i(r.p("id"), -1));
            case "/api/orderList": {
                List<JsonObject> list = new ArrayList<>();
                for (Order o : mOrders.values()) {
                    if (o.userId == u.id && o.state.equals(r.p("status"))) {
                        list.add(orderJson(o));
                    }
                }
                return env(200, "获取成功", page(list, r.p("sort"), i(r.p("page"), 0), i(r.p("size"), 10)));
            }
            case "/api/common/complaint": {
                String content = r.p("content");
                if (content == null || content.trim().isEmpty()) {
                    throw new Refused(400, "请输入信息");
                }
                mComplaints.add(new Complaint(u.mobile, content.trim(), System.currentTimeMillis()));
                return env(200, "提交成功", JsonNull.INSTANCE);
            }
            case "/api/common/driverApply": {
                String phone = r.p("phoneNum");
                if (phone == null || !phone.trim().matches("1\\d{10}")) {
                    throw new Refused(400, "请输入正确的手机号");
                }
                mDriverApplications.add(phone.trim());
                return env(200, "提交成功", JsonNull.INSTANCE);
            }
            case "/api/common/askPrice":
                return askPrice(r.p("fromCityCode"), r.p("toCityCode"));
            case "/api/askShortHaulType":
                return askShortHaulType(u, r);
            case "/api/demand/addDemand/pickPlan":
                return pickPlan(u, i(r.p("planId"), -1), i(r.p("demandId"), -1));
            case "/api/demand/addDemand/acceptMatching":
                return acceptMatching(u, i(r.p("dataId"), -1), i(r.p("demandId"), -1));
            case "/api/demand/addDemand/addOrder":
                return addOrder(u, i(r.p("dataId"), -1), i(r.p("demandId"), -1), r.p("type"));
            case "/api/carBrand/CarBrandList": {
                JsonArray a = new JsonArray();
                for (Tables.Brand b : Tables.BRANDS) {
                    a.add(brandJson(b));
                }
                return env(200, "获取成功", a);
            }
            case "/api/carBrand/findVersionByBrand": {
                Tables.Brand b = Tables.brand(r.p("brand") != null ? r.p("brand") : r.p("id"));
                JsonArray a = new JsonArray();
                if (b != null) {
                    for (int k = 0; k < b.versions.length; k++) {
                        JsonObject v = new JsonObject();
                        v.addProperty("id", b.id * 100 + k + 1);
                        v.addProperty("name", b.versions[k][0]);
                        v.addProperty("carVersionSize", b.versions[k][1]);
                        v.add("car", brandJson(b));
                        a.add(v);
                    }
                }
                return env(200, b == null ? "没有该品牌的车型" : "获取成功", a);
            }
            case "/orderCheckList": {
                Order o = mOrders.get(i(r.p("id"), -1));
                if (o == null || o.userId != u.id) {
                    throw new Refused(404, "订单不存在");
                }
                return examJson(o);
            }
            default:
                return null;
        }
    }

    private JsonObject sendCode(String mobile) {
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            throw new Refused(400, "请输入正确的手机号");
        }
        int len = 4 + mRandom.nextInt(3);
        StringBuilder code = new StringBuilder();
        for (int k = 0; k < len; k++) {
            code.append(mRandom.nextInt(10));
        }
        mCodes.put(mobile, code.toString());
        mLastCodes.put(mobile, code.toString());
        JsonObject sms = new JsonObject();
        sms.addProperty("code", code.toString());
        sms.addProperty("mobile", mobile);
        JsonObject data = new JsonObject();
        data.addProperty("status", "OK");
        data.add("data", sms);
        return env(200, "验证码已发送", data);
    }

    private JsonObject login(Req r) {
        String mobile = r.p("mobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            throw new Refused(400, "请输入正确的手机号");
        }
        String sent = mCodes.get(mobile);
        if (sent == null || !sent.equals(r.p("verification"))) {
            throw new Refused(400, "验证码错误");
        }
        User u = user(mobile);
        boolean register = "1".equals(r.p("loginType"));
        if (register) {
            String name = r.p("name");
            if (u != null) {
                throw new Refused(400, "该手机号已注册，请直接登录");
            }
            if (name == null || name.trim().isEmpty()) {
                throw new Refused(400, "请输入姓名");
            }
            u = new User(nextId(), mobile, name.trim());
            mUsers.put(u.id, u);
        } else if (u == null) {
            u = new User(nextId(), mobile, "用户" + mobile.substring(7));
            mUsers.put(u.id, u);
        }
        mCodes.remove(mobile);
        u.token = hex(16);
        // plain values: the app re-reads data from its toString()
        JsonObject data = new JsonObject();
        data.addProperty("token", u.token);
        data.addProperty("name", u.name);
        return env(200, register ? "注册成功" : "登录成功", data);
    }

    private JsonObject addDemand(User u, JsonObject b) {
        String fromCity = str(b, "fromCity");
        String toCity = str(b, "privateToCity");
        if (fromCity.isEmpty() || toCity.isEmpty()) {
            throw new Refused(400, "请选择出发城市和到达城市");
        }
        JsonElement cars = b.get("carList");
        if (cars == null || !cars.isJsonArray() || cars.getAsJsonArray().size() == 0) {
            throw new Refused(400, "请添加车辆");
        }
        long fromTimeUnix;
        try {
            fromTimeUnix = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(str(b, "fromTime")).getTime()
                    + 9 * 3600_000L;
        } catch (java.text.ParseException e) {
            throw new Refused(400, "请选择出发时间");
        }
        String fromMode = str(b, "fromVehicleHandoverMode");
        String toMode = str(b, "toVehicleHandoverMode");
        if (!fromMode.matches("ZXTS|ZCBY|CKDJ") || !toMode.matches("ZXTS|ZCBY|CKDJ")) {
            throw new Refused(400, "请选择收车或者交还方式");
        }
        int id = nextId();
        Demand d = new Demand(id, u.id, "XQ" + day() + id);
        d.fromCity = fromCity;
        d.toCity = toCity;
        d.fromAddress = str(b, "fromCityDetailedAddress");
        d.toAddress = str(b, "toCityDetailedAddress");
        d.fromMode = fromMode;
        d.toMode = toMode;
        d.fromTime = str(b, "fromTime");
        d.fromTimeUnix = fromTimeUnix;
        d.remark = str(b, "remark");
        d.carrier = str(b, "carCarrierPeople");
        d.carrierPhone = str(b, "carCarrierPeoplePhone");
        d.collector = str(b, "collectPerson");
        d.collectorPhone = str(b, "collectPersonPhone");
        d.insertTime = System.currentTimeMillis();
        for (JsonElement c : cars.getAsJsonArray()) {
            d.cars.add(c.getAsJsonObject().deepCopy());
        }
        int n = d.carCount();
        d.shortAmount = ((fromMode.equals("ZCBY") ? CARRY_FEE : 0) + (toMode.equals("ZCBY") ? CARRY_FEE : 0)) * n;
        d.extraAmount = INSURANCE * n;
        mDemands.put(id, d);
        return env(200, "发布成功", new JsonPrimitive(id));
    }

    private JsonObject cancel(User u, int id) {
        Demand d = ownDemand(u, id);
        if (!d.status.equals("DBJ")) {
            throw new Refused(400, "该订单不能取消");
        }
        if (d.payStatus == 1) {
            throw new Refused(400, "订单已付款，不能取消");
        }
        d.status = "YQX";
        mOrders.values().removeIf(o -> o.demandId == d.id && o.state.equals("DFK"));
        return env(200, "取消成功", JsonNull.INSTANCE);
    }

    private JsonObject askPrice(String fromCode, String toCode) {
        Tables.City a = Tables.city(fromCode);
        Tables.City b = Tables.city(toCode);
        Tables.Line l = a == null || b == null ? null : Tables.line(a, b);
        JsonObject o = new JsonObject();
        if (l == null) {
            o.addProperty("count", 0); // the app takes a body of at most 20 characters for "no price"
            return o;
        }
        o.addProperty("count", l.weekly);
        JsonObject line = new JsonObject();
        line.addProperty("id", l.id);
        line.addProperty("fromCity", l.from.name);
        line.addProperty("toCity", l.to.name);
        line.addProperty("parkingPrice", l.parkingPrice);
        line.addProperty("hours", l.hours);
        o.add("line", line);
        return o;
    }

    private JsonObject askShortHaulType(User u, Req r) {
        String asked = r.p("city") != null ? r.p("city") : r.p("cityCode");
        if (asked == null) {
            Demand last = null;
            for (Demand d : mDemands.values()) {
                if (d.userId == u.id) {
                    last = d;
                }
            }
            asked = last != null ? last.fromCity : Tables.CITIES.get(0).code;
        }
        Tables.City c = Tables.city(asked);
        JsonObject info = new JsonObject();
        info.addProperty("hasCity", c != null && c.shortHaul);
        if (c != null) {
            JsonObject city = new JsonObject();
            city.addProperty("code", c.code);
            city.addProperty("name", c.name);
            city.addProperty("lat", c.lat);
            city.addProperty("lng", c.lng);
            city.addProperty("radius", c.radius);
            info.add("city", city);
        }
        String name = c == null ? asked : c.name;
        String[][] types = {
                {"ZXTS", "自行提送", c != null && c.station != null ? "请您将车辆自行送到" + c.station + "，到达后由司机验车交接" : "请您将车辆自行送到司机指定地点"},
                {"ZCBY", "整车搬运", "整车搬运上门提车、送车，每辆车每次收取" + CARRY_FEE / 100 + "元"},
                {"CKDJ", "闯客代驾", c != null ? "距离" + name + "市中心" + c.radius + "公里内免费代驾，超出范围每辆车收取150元" : "当前城市暂不支持代驾"}};
        JsonArray a = new JsonArray();
        for (String[] t : types) {
            JsonObject o = new JsonObject();
            o.addProperty("type", t[0]);
            o.addProperty("name", t[1]);
            o.addProperty("rule", t[2]);
            a.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("cityInfo", info);
        o.add("types", a);
        return o;
    }

    private JsonObject plans(Demand d, int page, int size) {
        List<JsonObject> list = new ArrayList<>();
        for (Plan p : mPlans.values()) {
            if (p.demandId == d.id) {
                list.add(planJson(p));
            }
        }
        JsonObject o = new JsonObject();
        o.add("plans", page(list, "id,ASC", page, size));
        Tables.Line l = routeLine(d);
        if (l != null) {
            JsonObject line = new JsonObject();
            line.addProperty("id", l.id);
            line.addProperty("fromCity", d.fromCity);
            line.addProperty("toCity", d.toCity);
            line.addProperty("fromTimeUnix", d.fromTimeUnix);
            line.addProperty("toTimeUnix", d.fromTimeUnix + l.hours * 3600_000L);
            line.addProperty("parkingPrice", l.parkingPrice);
            line.addProperty("hours", l.hours);
            o.add("line", line);
        } else {
            o.add("line", JsonNull.INSTANCE);
        }
        return o;
    }

    private JsonObject pickPlan(User u, int planId, int demandId) {
        Demand d = ownDemand(u, demandId);
        Plan p = mPlans.get(planId);
        if (p == null || p.demandId != d.id) {
            throw new Refused(404, "该报价不存在");
        }
        if (p.process != 0) {
            throw new Refused(400, "已邀请过该司机");
        }
        p.process = 2;
        return env(200, "已邀请，等待司机确认", JsonNull.INSTANCE);
    }

    private JsonObject marching(Demand d, int page, int size) {
        List<JsonObject> list = new ArrayList<>();
        for (Matching m : mMatchings.values()) {
            if (m.demandId == d.id && m.planId == 0) {
                list.add(matchingJson(m));
            }
        }
        return page(list, "id,ASC", page, size);
    }

    private JsonObject acceptMatching(User u, int matchingId, int demandId) {
        Demand d = ownDemand(u, demandId);
        Matching m = mMatchings.get(matchingId);
        if (m == null || m.demandId != d.id) {
            throw new Refused(404, "该报价不存在");
        }
        if (m.process != 1) {
            throw new Refused(400, "已确认过该报价");
        }
        m.process = 2;
        return env(200, "已确认，等待司机确认", JsonNull.INSTANCE);
    }

    private JsonObject updateMyPrice(Demand d, String price) {
        if (!d.status.equals("DBJ") || d.payStatus == 1) {
            throw new Refused(400, "该订单不能修改出价");
        }
        int fen;
        try {
            // the price is fen per car
            fen = Integer.parseInt(price);
        } catch (RuntimeException e) {
            throw new Refused(400, "您没有输入有效的金额");
        }
        d.offerPrice = Math.max(fen, 0);
        d.offerState = d.offerPrice > 0 ? 1 : 0;
        return demandJson(d);
    }

    private Object addOrder(User u, int dataId, int demandId, String type) {
        Demand d = ownDemand(u, demandId);
        if (!d.status.equals("DBJ") || d.payStatus == 1) {
            throw new Refused(400, "该需求已下单");
        }
        int n = d.carCount();
        Order o;
        if ("1".equals(type)) {
            Tables.Line l = routeLine(d);
            if (l == null || l.id != dataId) {
                throw new Refused(404, "该线路不存在");
            }
            o = newOrder(d, 0, 0, l.parkingPrice * n);
            o.fromTimeUnix = d.fromTimeUnix;
            o.toTimeUnix = d.fromTimeUnix + l.hours * 3600_000L;
        } else if ("2".equals(type)) {
            Matching m = mMatchings.get(dataId);
            if (m == null || m.demandId != d.id) {
                throw new Refused(404, "该报价不存在");
            }
            if (m.process != 3) {
                throw new Refused(400, "司机尚未确认");
            }
            o = newOrder(d, 1, m.driverId, m.offerPrice * n);
            o.fromTimeUnix = m.fromTimeUnix;
            o.toTimeUnix = m.toTimeUnix;
        } else {
            throw new Refused(400, "下单类型不对");
        }
        return orderJson(o);
    }

    /** A new unpaid order for a demand; an earlier unpaid one for it is dropped. */
    private Order newOrder(Demand d, int type, int driverId, int longAmount) {
        mOrders.values().removeIf(x -> x.demandId == d.id && x.state.equals("DFK"));
        int id = nextId();
        Order o = new Order(id, "DD" + day() + id, d.id, d.userId);
        o.type = type;
        o.driverId = driverId;
        o.longAmount = longAmount;
        o.shortAmount = d.shortAmount;
        o.extraAmount = d.extraAmount;
        // the fee the demand shows (0 until a driver quotes), so the app's figures and the charge agree
        o.baseServiceAmount = d.baseServiceAmount;
        o.amount = o.longAmount + o.shortAmount + o.extraAmount + o.baseServiceAmount;
        o.insertTime = System.currentTimeMillis();
        mOrders.put(id, o);
        return o;
    }

    private JsonObject prePay(User u, int id, JsonObject b) {
        Order o = mOrders.get(id);
        if (o == null) {
            // a quoted demand paid from the quoting list
            Demand d = mDemands.get(id);
            if (d == null || d.userId != u.id) {
                throw new Refused(404, "订单不存在");
            }
            if (d.payStatus == 1 || !d.status.equals("DBJ")) {
                throw new Refused(400, "订单已支付");
            }
            if (d.driverOffer <= 0) {
                throw new Refused(400, "司机尚未报价");
            }
            o = newOrder(d, 1, d.quoteDriverId, d.driverOffer - d.shortAmount - d.extraAmount);
            Tables.Line l = routeLine(d);
            o.fromTimeUnix = d.fromTimeUnix;
            o.toTimeUnix = d.fromTimeUnix + (l == null ? 48 : l.hours) * 3600_000L;
        }
        if (o.userId != u.id) {
            throw new Refused(404, "订单不存在");
        }
        if (!o.state.equals("DFK")) {
            throw new Refused(400, "订单已支付");
        }
        String payType = b.has("payType") && !b.get("payType").isJsonNull() ? b.get("payType").getAsString().toUpperCase(Locale.ROOT) : "";
        if (payType.startsWith("ALIPAY")) {
            payType = "ALI";
        } else if (payType.startsWith("WX_")) {
            payType = "WX";
        }
        if (!payType.matches("ALI|WX|POS")) {
            throw new Refused(400, "请选择支付方式");
        }
        o.hasInvoice = b.has("hasInvoice") && b.get("hasInvoice").getAsInt() == 1 ? 1 : 0;
        o.invoice = o.hasInvoice == 1 && b.has("invoice") && b.get("invoice").isJsonObject() ? b.getAsJsonObject("invoice") : null;
        o.payType = payType;
        int total = o.amount + (o.hasInvoice == 1 ? o.amount * INVOICE_POINT / 100 : 0);
        JsonObject charge = new JsonObject();
        charge.addProperty("id", "ch_" + o.orderNo);
        charge.addProperty("orderNo", o.orderNo);
        charge.addProperty("amount", total);
        charge.addProperty("channel", payType);
        if (payType.equals("POS")) {
            // paid on the POS terminal: like ALI/WX, the order waits for the payment notice
            charge.add("credential", JsonNull.INSTANCE);
        } else if (payType.equals("ALI")) {
            String biz = "{\"out_trade_no\":\"" + o.orderNo + "\",\"total_amount\":\"" + total / 100 + "." + String.format(Locale.ROOT, "%02d", total % 100)
                    + "\",\"subject\":\"车辆托运" + o.orderNo + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
            String unsigned = "app_id=2021000000000000&biz_content=" + enc(biz) + "&charset=utf-8&method=alipay.trade.app.pay"
                    + "&sign_type=RSA2&timestamp=" + enc(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date())) + "&version=1.0";
            JsonObject cred = new JsonObject();
            // The sign is a hex SHA-256 digest of the unsigned string. Alipay's app pay instead
            // expects, for sign_type=RSA2, a base64 RSA signature made with SHA-256.
            cred.addProperty("orderString", unsigned + "&sign=" + enc(digest("SHA-256", unsigned)));
            charge.add("credential", cred);
        } else {
            String nonce = hex(16);
            String ts = String.valueOf(System.currentTimeMillis() / 1000);
            String prepay = "wx" + day() + o.id + hex(4);
            JsonObject cred = new JsonObject();
            cred.addProperty("partnerId", "1900000109");
            cred.addProperty("prepayId", prepay);
            cred.addProperty("packageInfo", "Sign=WXPay");
            cred.addProperty("nonceStr", nonce);
            cred.addProperty("timeStamp", ts);
            // paySign here is the MD5 of the sorted fields alone. WeChat Pay's MD5 signature for
            // APP payment appends "&key=" and the merchant API key before hashing.
            cred.addProperty("paySign", digest("MD5", "appid=YOUR_WECHAT_APP_ID&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=1900000109&prepayid="
                    + prepay + "&timestamp=" + ts).toUpperCase(Locale.ROOT));
            charge.add("credential", cred);
        }
        return charge;
    }

    private void paid(Order o) {
        o.state = "JXZ";
        o.payStatus = 1;
        Demand d = mDemands.get(o.demandId);
        d.payStatus = 1;
        d.state = 1;
        if (d.driverOffer == 0) {
            d.driverOffer = o.longAmount + o.shortAmount + o.extraAmount;
        }
        d.baseServiceAmount = o.baseServiceAmount;
        log(o, "订单已支付，等待司机接车");
    }

    private void log(Order o, String content) {
        JsonObject e = new JsonObject();
        e.addProperty("content", content);
        e.addProperty("insertTime", System.currentTimeMillis());
        o.logistics.add(e);
    }

    // ------------------------------------------------------------------ JSON shapes

    private static JsonObject env(int code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", data);
        return o;
    }

    /** Spring-Data page, 0-based. */
    private static JsonObject page(List<JsonObject> all, String sort, int page, int size) {
        List<JsonObject> list = new ArrayList<>(all);
        // A sort ending in ASC keeps insertion order, which is id order because ids only grow. Any
        // other sort, a bare property, or no sort at all gives newest first, and the property
        // named in the sort is ignored. Spring Data differs: it reads a bare property such as "id"
        // as ascending, orders by the property it is given, and leaves the order alone when no
        // sort is asked for.
        if (sort == null || !sort.toUpperCase(Locale.ROOT).endsWith("ASC")) {
            Collections.reverse(list);
        }
        size = size <= 0 ? 10 : size;
        page = Math.max(page, 0);
        int total = list.size();
        int pages = (total + size - 1) / size;
        JsonArray content = new JsonArray();
        for (int k = page * size; k < Math.min(total, (page + 1) * size); k++) {
            content.add(list.get(k));
        }
        // Only these fields go out. A Spring Data page serialized by Jackson also carries "sort".
        JsonObject o = new JsonObject();
        o.add("content", content);
        o.addProperty("first", page == 0);
        o.addProperty("last", page + 1 >= pages);
        o.addProperty("number", page);
        o.addProperty("size", size);
        o.addProperty("numberOfElements", content.size());
        o.addProperty("totalElements", total);
        o.addProperty("totalPages", pages);
        return o;
    }

    private JsonArray carsJson(Demand d) {
        JsonArray a = new JsonArray();
        for (JsonElement e : d.cars) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.addProperty("carNum", 1);
            c.addProperty("number", str(c, "carJia"));
            c.addProperty("name", (str(c, "brandName") + " " + str(c, "versionName")).trim());
            a.add(c);
        }
        return a;
    }

    private JsonObject demandJson(Demand d) {
        JsonObject o = new JsonObject();
        o.addProperty("id", d.id);
        o.addProperty("no", d.no);
        o.addProperty("orderNumber", d.no);
        o.addProperty("status", d.status);
        o.addProperty("fromCity", d.fromCity);
        o.addProperty("toCity", d.toCity);
        o.addProperty("privateToCity", d.toCity);
        o.addProperty("fromCityDetailedAddress", d.fromAddress);
        o.addProperty("toCityDetailedAddress", d.toAddress);
        o.addProperty("fromVehicleHandoverMode", d.fromMode);
        o.addProperty("toVehicleHandoverMode", d.toMode);
        o.addProperty("fromTime", d.fromTime);
        o.addProperty("fromTimeUnix", d.fromTimeUnix);
        o.addProperty("insertTime", d.insertTime);
        o.addProperty("carCarrierPeople", d.carrier);
        o.addProperty("carCarrierPeoplePhone", d.carrierPhone);
        o.addProperty("collectPerson", d.collector);
        o.addProperty("collectPersonPhone", d.collectorPhone);
        o.addProperty("contactPerson", d.carrier);
        o.addProperty("contactPhoneNumber", d.carrierPhone);
        o.addProperty("remark", d.remark);
        o.add("cars", carsJson(d));
        o.addProperty("carCount", d.carCount());
        o.addProperty("driverOffer", d.driverOffer);
        o.addProperty("baseServiceAmount", d.baseServiceAmount);
        o.addProperty("shortAmount", d.shortAmount);
        o.addProperty("extraAmount", d.extraAmount);
        o.addProperty("offerPrice", d.offerPrice);
        o.addProperty("offerState", d.offerState);
        o.addProperty("payStatus", d.payStatus);
        o.addProperty("state", d.state);
        return o;
    }

    private JsonObject driverJson(int driverId) {
        Tables.Driver t = Tables.driver(String.valueOf(driverId));
        JsonObject o = new JsonObject();
        o.addProperty("id", t.id);
        o.addProperty("name", t.name);
        o.addProperty("phone", t.phone);
        o.addProperty("orderTimes", t.orderTimes);
        o.addProperty("goodAdvicePer", t.goodAdvicePer);
        o.addProperty("headPortraitUrl", img("driver-" + t.id));
        return o;
    }

    private JsonObject planJson(Plan p) {
        Demand d = mDemands.get(p.demandId);
        JsonObject driver = driverJson(p.driverId);
        JsonObject o = new JsonObject();
        o.addProperty("planId", p.id);
        o.addProperty("id", p.id);
        o.addProperty("process", p.process);
        o.addProperty("isCkx", 0);
        o.addProperty("matchingId", p.matchingId);
        o.addProperty("name", driver.get("name").getAsString());
        o.addProperty("orderTimes", driver.get("orderTimes").getAsInt());
        o.addProperty("goodAdvice", driver.get("goodAdvicePer").getAsDouble());
        o.addProperty("headUrl", driver.get("headPortraitUrl").getAsString());
        o.addProperty("way", p.way);
        o.addProperty("fromCity", d.fromCity);
        o.addProperty("toCity", d.toCity);
        o.addProperty("fromTimeUnix", p.fromTimeUnix);
        o.addProperty("toTimeUnix", p.toTimeUnix);
        o.addProperty("parkingPrice", p.parkingPrice);
        o.add("driver", driver);
        return o;
    }

    private JsonObject matchingJson(Matching m) {
        Demand d = mDemands.get(m.demandId);
        JsonObject plan = new JsonObject();
        plan.addProperty("fromCity", d.fromCity);
        plan.addProperty("toCity", d.toCity);
        plan.add("driver", driverJson(m.driverId));
        JsonObject demand = new JsonObject();
        demand.addProperty("id", d.id);
        demand.addProperty("insertTime", d.insertTime);
        demand.addProperty("offerPrice", d.offerPrice);
        demand.add("cars", carsJson(d));
        demand.addProperty("baseServiceAmount", d.baseServiceAmount);
        demand.addProperty("shortAmount", d.shortAmount);
        demand.addProperty("extraAmount", d.extraAmount);
        JsonObject o = new JsonObject();
        o.addProperty("id", m.id);
        o.addProperty("process", m.process);
        o.addProperty("offerPrice", m.offerPrice);
        o.addProperty("fromTimeUnix", m.fromTimeUnix);
        o.addProperty("toTimeUnix", m.toTimeUnix);
        o.addProperty("insertTime", m.insertTime);
        o.add("plan", plan);
        o.add("demand", demand);
        o.add("logsBeans", m.logs.deepCopy());
        return o;
    }

    private JsonObject orderJson(Order o) {
        Demand d = mDemands.get(o.demandId);
        User u = mUsers.get(o.userId);
        JsonObject demand = demandJson(d);
        demand.addProperty("baseServiceAmount", o.baseServiceAmount);
        demand.addProperty("shortAmount", o.shortAmount);
        demand.addProperty("extraAmount", o.extraAmount);
        Tables.City from = Tables.city(d.fromCity);
        Tables.City to = Tables.city(d.toCity);
        boolean fromStation = d.fromMode.equals("ZXTS") && from != null && from.station != null;
        boolean toStation = d.toMode.equals("ZXTS") && to != null && to.station != null;
        demand.addProperty("hasFromCity", fromStation ? 1 : 0);
        demand.addProperty("hasToCity", toStation ? 1 : 0);
        demand.addProperty("fromVehicleHandoverAddress", fromStation ? from.station : d.fromAddress);
        demand.addProperty("toVehicleHandoverAddress", toStation ? to.station : d.toAddress);
        JsonObject user = new JsonObject();
        user.addProperty("id", u.id);
        user.addProperty("name", u.name);
        user.addProperty("mobile", u.mobile);
        JsonArray split = new JsonArray();
        if (o.step >= 1) {
            JsonObject s = new JsonObject();
            s.addProperty("id", o.id);
            s.addProperty("carReceiptImg", img("receipt-" + o.id));
            JsonArray sheet = new JsonArray();
            if (o.step >= 2) {
                JsonObject page = new JsonObject();
                page.addProperty("id", o.id);
                page.addProperty("url", img("sheet-" + o.id));
                sheet.add(page);
            }
            s.add("inspectionSheet", sheet);
            split.add(s);
        }
        JsonObject j = new JsonObject();
        j.addProperty("id", o.id);
        j.addProperty("orderNo", o.orderNo);
        j.addProperty("demandId", o.demandId);
        j.addProperty("type", o.type);
        j.addProperty("state", o.state);
        j.addProperty("payStatus", o.payStatus);
        j.addProperty("payType", o.payType);
        j.addProperty("amount", o.amount);
        j.addProperty("preRealAmount", o.amount);
        j.addProperty("longAmount", o.longAmount);
        j.addProperty("shortAmount", o.shortAmount);
        j.addProperty("extraAmount", o.extraAmount);
        j.addProperty("baseServiceAmount", o.baseServiceAmount);
        j.addProperty("invoicePoint", INVOICE_POINT);
        j.addProperty("hasInvoice", o.hasInvoice);
        j.add("invoice", o.invoice == null ? JsonNull.INSTANCE : o.invoice);
        j.addProperty("hasEvaluation", 0);
        j.addProperty("fromTimeUnix", o.fromTimeUnix);
        j.addProperty("toTimeUnix", o.toTimeUnix);
        j.addProperty("insertTime", o.insertTime);
        j.add("user", user);
        j.add("driver", o.driverId == 0 ? JsonNull.INSTANCE : driverJson(o.driverId));
        j.add("demand", demand);
        j.add("orderSplit", split);
        return j;
    }

    private JsonObject examJson(Order o) {
        JsonArray broken = new JsonArray();
        JsonArray items = new JsonArray();
        if (o.step >= 1) {
            for (int k = 1; k <= 2; k++) {
                JsonObject b = new JsonObject();
                b.addProperty("url", img("broken-" + o.id + "-" + k));
                broken.add(b);
            }
            for (int k = 1; k <= 3; k++) {
                JsonObject b = new JsonObject();
                b.addProperty("url", img("item-" + o.id + "-" + k));
                items.add(b);
            }
        }
        JsonObject j = new JsonObject();
        j.addProperty("id", o.id);
        j.add("brokenImgs", broken);
        j.add("itemImgs", items);
        return j;
    }

    private JsonObject brandJson(Tables.Brand b) {
        JsonObject o = new JsonObject();
        o.addProperty("id", b.id);
        o.addProperty("name", b.name);
        o.addProperty("fileUrl", img("brand-" + b.id));
        return o;
    }

    // ------------------------------------------------------------------ the driver's side

    private Object driver(Req r, String p) {
        JsonObject o = new JsonObject();
        o.addProperty("ok", true);
        switch (p) {
            case "/driver/demands": {
                JsonArray a = new JsonArray();
                for (Demand d : mDemands.values()) {
                    if (r.p("status") == null || d.status.equals(r.p("status"))) {
                        a.add(demandJson(d));
                    }
                }
                o.add("demands", a);
                return o;
            }
            case "/driver/orders": {
                JsonArray a = new JsonArray();
                for (Order x : mOrders.values()) {
                    if (r.p("state") == null || x.state.equals(r.p("state"))) {
                        JsonObject j = orderJson(x);
                        j.addProperty("step", x.step);
                        a.add(j);
                    }
                }
                o.add("orders", a);
                return o;
            }
            case "/driver/quote":
                o.addProperty("demandId", quote(i(r.p("demandId"), 0), i(r.p("price"), 0), r.p("driver")));
                return o;
            case "/driver/plan":
                o.addProperty("planId", publishPlan(i(r.p("demandId"), 0), i(r.p("price"), 0), r.p("driver"), "1".equals(r.p("accept"))));
                return o;
            case "/driver/confirmInvite":
                o.addProperty("matchingId", confirmInvite(i(r.p("planId"), 0)));
                return o;
            case "/driver/bid":
                o.addProperty("matchingId", bid(i(r.p("demandId"), 0), i(r.p("price"), 0), r.p("driver")));
                return o;
            case "/driver/confirmMatching":
                o.addProperty("matchingId", confirmMatching(i(r.p("matchingId"), 0)));
                return o;
            case "/driver/advance": {
                Order x = advanceOrder(i(r.p("orderId"), 0), dbl(r.p("lat")), dbl(r.p("lng")), r.p("address"));
                o.addProperty("orderId", x.id);
                o.addProperty("state", x.state);
                o.addProperty("step", x.step);
                return o;
            }
            case "/driver/locate":
                o.addProperty("orderId", locate(i(r.p("orderId"), 0), dbl(r.p("lat")), dbl(r.p("lng")), r.p("address")).id);
                return o;
            case "/stub/payNotify":
                o.addProperty("orderId", payNotify(i(r.p("orderId"), 0)));
                return o;
            case "/stub/expireToken":
                expireToken(r.p("mobile"));
                return o;
            case "/stub/smsCode":
                o.addProperty("code", lastSmsCode(r.p("mobile")));
                return o;
            default:
                return null;
        }
    }

    private Demand openDemand(int demandId) {
        Demand d = null;
        if (demandId > 0) {
            d = mDemands.get(demandId);
        } else {
            for (Demand x : mDemands.values()) {
                if (x.status.equals("DBJ") && x.payStatus == 0) {
                    d = x;
                }
            }
        }
        if (d == null) {
            throw new Refused(404, "no such demand");
        }
        if (!d.status.equals("DBJ") || d.payStatus == 1) {
            throw new Refused(400, "demand " + d.id + " is not open (" + d.status + ")");
        }
        return d;
    }

    /** The named driver, or the first one that has none of the given ids yet. */
    private Tables.Driver pickDriver(String name, List<Integer> busy) {
        if (name != null && !name.isEmpty()) {
            Tables.Driver t = Tables.driver(name);
            if (t == null) {
                throw new Refused(404, "no such driver: " + name);
            }
            return t;
        }
        for (Tables.Driver t : Tables.DRIVERS) {
            if (!busy.contains(t.id)) {
                return t;
            }
        }
        return Tables.DRIVERS.get(0);
    }

    private int defaultPrice(Demand d) {
        Tables.Line l = routeLine(d);
        return l == null ? 100000 : l.parkingPrice * 9 / 10;
    }

    /** A driver quotes an open demand (carriage in fen per car; 0 = a price from the line table). */
    public synchronized int quote(int demandId, int pricePerCar, String driver) {
        Demand d = openDemand(demandId);
        Tables.Driver t = pickDriver(driver, Collections.<Integer>emptyList());
        int price = pricePerCar > 0 ? pricePerCar : defaultPrice(d);
        // all-in but the service fee: the quoting list shows driverOffer + baseServiceAmount
        d.driverOffer = price * d.carCount() + d.shortAmount + d.extraAmount;
        d.baseServiceAmount = SERVICE_FEE * d.carCount();
        d.quoteDriverId = t.id;
        return d.id;
    }

    /** A driver publishes a plan for an open demand; accepted = he takes it at once (process 3, way 1). */
    public synchronized int publishPlan(int demandId, int pricePerCar, String driver, boolean accepted) {
        Demand d = openDemand(demandId);
        List<Integer> busy = new ArrayList<>();
        for (Plan p : mPlans.values()) {
            if (p.demandId == d.id) {
                busy.add(p.driverId);
            }
        }
        Tables.Driver t = pickDriver(driver, busy);
        Tables.Line l = routeLine(d);
        Plan p = new Plan(nextId(), d.id, t.id);
        p.parkingPrice = pricePerCar > 0 ? pricePerCar : defaultPrice(d) + busy.size() * 3000;
        p.fromTimeUnix = d.fromTimeUnix;
        p.toTimeUnix = d.fromTimeUnix + (l == null ? 48 : l.hours) * 3600_000L;
        mPlans.put(p.id, p);
        if (accepted) {
            p.way = 1;
            confirmPlan(p);
        }
        return p.id;
    }

    private int confirmPlan(Plan p) {
        p.process = 3;
        Matching m = new Matching(nextId(), p.demandId, p.driverId, p.id);
        m.process = 3;
        m.offerPrice = p.parkingPrice;
        m.fromTimeUnix = p.fromTimeUnix;
        m.toTimeUnix = p.toTimeUnix;
        m.insertTime = System.currentTimeMillis();
        priceLog(m, p.parkingPrice);
        mMatchings.put(m.id, m);
        p.matchingId = m.id;
        return m.id;
    }

    /** The driver confirms the user's invitation (plan process 2 -> 3); returns the matching made. */
    public synchronized int confirmInvite(int planId) {
        Plan p = planId > 0 ? mPlans.get(planId) : null;
        if (planId <= 0) {
            for (Plan x : mPlans.values()) {
                if (x.process == 2) {
                    p = x;
                }
            }
        }
        if (p == null) {
            throw new Refused(404, "no such plan");
        }
        if (p.process != 2) {
            throw new Refused(400, "plan " + p.id + " is not invited (process " + p.process + ")");
        }
        openDemand(p.demandId);
        return confirmPlan(p);
    }

    /** A driver bids on the user's price (0 = the user's own price); bidding again changes his price. */
    public synchronized int bid(int demandId, int pricePerCar, String driver) {
        Demand d = openDemand(demandId);
        int price = pricePerCar > 0 ? pricePerCar : d.offerPrice;
        if (price <= 0) {
            throw new Refused(400, "the user has not set a price; give one");
        }
        List<Integer> busy = new ArrayList<>();
        Matching mine = null;
        Tables.Driver named = driver == null || driver.isEmpty() ? null : pickDriver(driver, busy);
        for (Matching m : mMatchings.values()) {
            if (m.demandId == d.id && m.planId == 0) {
                busy.add(m.driverId);
                if (named != null && m.driverId == named.id) {
                    mine = m;
                }
            }
        }
        if (mine != null) {
            if (mine.process != 1) {
                throw new Refused(400, "matching " + mine.id + " is past bidding");
            }
            mine.offerPrice = price;
            priceLog(mine, price);
            return mine.id;
        }
        Tables.Driver t = named != null ? named : pickDriver(null, busy);
        Tables.Line l = routeLine(d);
        Matching m = new Matching(nextId(), d.id, t.id, 0);
        m.process = 1;
        m.offerPrice = price;
        m.fromTimeUnix = d.fromTimeUnix;
        m.toTimeUnix = d.fromTimeUnix + (l == null ? 48 : l.hours) * 3600_000L;
        m.insertTime = System.currentTimeMillis();
        priceLog(m, price);
        mMatchings.put(m.id, m);
        return m.id;
    }

    private void priceLog(Matching m, int price) {
        JsonObject e = new JsonObject();
        JsonElement last = m.logs.size() == 0 ? JsonNull.INSTANCE : m.logs.get(m.logs.size() - 1).getAsJsonObject().get("newPrice");
        e.add("oldPrice", last);
        e.addProperty("newPrice", price);
        e.addProperty("insertTime", System.currentTimeMillis());
        m.logs.add(e);
    }

    /** The driver confirms a matching the user accepted (process 2 -> 3). */
    public synchronized int confirmMatching(int matchingId) {
        Matching m = matchingId > 0 ? mMatchings.get(matchingId) : null;
        if (matchingId <= 0) {
            for (Matching x : mMatchings.values()) {
                if (x.process == 2) {
                    m = x;
                }
            }
        }
        if (m == null) {
            throw new Refused(404, "no such matching");
        }
        if (m.process != 2) {
            throw new Refused(400, "matching " + m.id + " is not accepted (process " + m.process + ")");
        }
        openDemand(m.demandId);
        m.process = 3;
        return m.id;
    }

    private Order paidOrder(int orderId) {
        Order o = orderId > 0 ? mOrders.get(orderId) : null;
        if (orderId <= 0) {
            for (Order x : mOrders.values()) {
                if (x.state.equals("JXZ")) {
                    o = x;
                }
            }
        }
        if (o == null) {
            throw new Refused(404, "no such order");
        }
        if (!o.state.equals("JXZ")) {
            throw new Refused(400, "order " + o.id + " is " + o.state);
        }
        return o;
    }

    private void place(Order o, Tables.City c, String cityName, double lat, double lng, String address) {
        JsonObject loc = new JsonObject();
        loc.addProperty("id", nextId());
        loc.addProperty("orderId", o.id);
        loc.addProperty("address", address != null ? address : c != null ? c.name + "市" : cityName);
        loc.addProperty("insertTime", System.currentTimeMillis());
        loc.addProperty("lat", !Double.isNaN(lat) ? lat : c != null ? c.lat : 0);
        loc.addProperty("lng", !Double.isNaN(lng) ? lng : c != null ? c.lng : 0);
        o.location = loc;
    }

    /** The next step of a paid order: picked up, arrived, delivered (YWC). */
    public synchronized Order advanceOrder(int orderId, double lat, double lng, String address) {
        Order o = paidOrder(orderId);
        Demand d = mDemands.get(o.demandId);
        o.step++;
        if (o.step == 1) {
            d.status = "JXZ";
            place(o, Tables.city(d.fromCity), d.fromCity, lat, lng, address);
            log(o, "司机已接车，车辆从" + d.fromCity + "出发");
        } else if (o.step == 2) {
            place(o, Tables.city(d.toCity), d.toCity, lat, lng, address);
            log(o, "车辆已到达" + d.toCity + "，等待交车");
        } else {
            o.state = "YWC";
            d.status = "YWC";
            log(o, "车辆已交付，订单完成");
        }
        return o;
    }

    /** The car's position on the way. */
    public synchronized Order locate(int orderId, double lat, double lng, String address) {
        Order o = paidOrder(orderId);
        if (Double.isNaN(lat) || Double.isNaN(lng) || address == null) {
            throw new Refused(400, "give lat, lng and address");
        }
        place(o, null, address, lat, lng, address);
        log(o, "运输途中，当前位置：" + address);
        return o;
    }

    /** The payment provider's notice: an order that chose ALI or WX is paid. */
    public synchronized int payNotify(int orderId) {
        Order o = orderId > 0 ? mOrders.get(orderId) : null;
        if (orderId <= 0) {
            for (Order x : mOrders.values()) {
                if (x.state.equals("DFK") && x.payType != null) {
                    o = x;
                }
            }
        }
        if (o == null || o.payType == null || !o.state.equals("DFK")) {
            throw new Refused(400, "no order waiting for payment");
        }
        paid(o);
        return o.id;
    }

    public synchronized void expireToken(String mobile) {
        User u = user(mobile);
        if (u == null) {
            throw new Refused(404, "no such user");
        }
        u.token = null;
    }

    // ------------------------------------------------------------------ state for tests

    public synchronized List<User> users() {
        return new ArrayList<>(mUsers.values());
    }

    public synchronized User user(String mobile) {
        for (User u : mUsers.values()) {
            if (u.mobile.equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    public synchronized String lastSmsCode(String mobile) {
        return mLastCodes.get(mobile);
    }

    /** Demands with that status (DBJ, YQX, JXZ, YWC), all when null; oldest first. */
    public synchronized List<Demand> demands(String status) {
        List<Demand> list = new ArrayList<>();
        for (Demand d : mDemands.values()) {
            if (status == null || d.status.equals(status)) {
                list.add(d);
            }
        }
        return list;
    }

    public synchronized Demand demand(int id) {
        return mDemands.get(id);
    }

    public synchronized List<Plan> plans(int demandId) {
        List<Plan> list = new ArrayList<>();
        for (Plan p : mPlans.values()) {
            if (p.demandId == demandId) {
                list.add(p);
            }
        }
        return list;
    }

    public synchronized List<Matching> matchings(int demandId) {
        List<Matching> list = new ArrayList<>();
        for (Matching m : mMatchings.values()) {
            if (m.demandId == demandId) {
                list.add(m);
            }
        }
        return list;
    }

    /** Orders in that state (DFK, JXZ, YWC), all when null; oldest first. */
    public synchronized List<Order> orders(String state) {
        List<Order> list = new ArrayList<>();
        for (Order o : mOrders.values()) {
            if (state == null || o.state.equals(state)) {
                list.add(o);
            }
        }
        return list;
    }

    public synchronized Order order(int id) {
        return mOrders.get(id);
    }

    public synchronized List<Complaint> complaints() {
        return new ArrayList<>(mComplaints);
    }

    public synchronized List<String> driverApplications() {
        return new ArrayList<>(mDriverApplications);
    }

    /** "METHOD /path" of every request served, in order. */
    public synchronized List<String> requests() {
        return new ArrayList<>(mRequests);
    }

    /** Plugin hub: plugins held (package -> versions), events reported, more versions. */
    public Map<String, List<Integer>> hubPlugins() {
        return mHub.plugins();
    }

    public List<JsonObject> reportedEvents() {
        return mHub.events();
    }

    /** The body of the last dispatch (update check) request. */
    public JsonObject lastDispatch() {
        return mHub.lastDispatch();
    }

    public void addPlugin(String packageName, int... versions) {
        mHub.add(packageName, versions);
    }

    public void setReportInterval(long minutes) {
        mHub.setInterval(minutes);
    }

    // ------------------------------------------------------------------ small helpers

    private User userByToken(String token) {
        for (User u : mUsers.values()) {
            if (token.equals(u.token)) {
                return u;
            }
        }
        return null;
    }

    private Demand ownDemand(User u, int id) {
        Demand d = mDemands.get(id);
        if (d == null || d.userId != u.id) {
            throw new Refused(404, "订单不存在");
        }
        return d;
    }

    private Tables.Line routeLine(Demand d) {
        Tables.City a = Tables.city(d.fromCity);
        Tables.City b = Tables.city(d.toCity);
        return a == null || b == null ? null : Tables.line(a, b);
    }

    private int nextId() {
        return mNextId++;
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        mRandom.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x));
        }
        return s.toString();
    }

    private static String digest(String algorithm, String s) {
        try {
            StringBuilder out = new StringBuilder();
            for (byte x : MessageDigest.getInstance(algorithm).digest(s.getBytes(StandardCharsets.UTF_8))) {
                out.append(String.format("%02x", x));
            }
            return out.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String day() {
        return new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    private static int i(String s, int def) {
        try {
            return s == null ? def : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static double dbl(String s) {
        try {
            return s == null ? Double.NaN : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }
}

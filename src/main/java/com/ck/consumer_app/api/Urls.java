/*
 * Holds every server endpoint and web page address the app uses, as static strings. The two base
 * addresses come from the system properties consumer.base_url and consumer.html_url when they are
 * set, and from the built-in defaults otherwise. Every other constant joins one of these bases
 * with a fixed path when the class is first loaded. A property therefore has to be set before this
 * class is first used. Changing it after that does not update the strings already built, and
 * neither does reassigning a base.
 */
package com.ck.consumer_app.api;

public class Urls {

    // 服务端地址，可由系统属性 consumer.base_url 指定（默认为下面的地址）
    public static final String BASE_URL = System.getProperty("consumer.base_url", "https://203.0.113.10:9092/client-service");
    // 网页地址，可由系统属性 consumer.html_url 指定
    public static final String HTML_URL = System.getProperty("consumer.html_url", "http://203.0.113.20:8088");
    /**
     * Some paths hang directly off BASE_URL and others sit under an /api segment, so each path
     * must be copied exactly as written here.
     */
    public static final String LOGISTICS = BASE_URL + "/logistics";// 物流状态，获取发货、收货的状态
    public static final String PLAN = BASE_URL + "/plan";// 获取运输信息（计划 ）
    public static final String PICKPLAN = BASE_URL + "/pickPlan";// 提货计划，获取计划(提货计划)
    public static final String LOCATION = BASE_URL + "/location";// 获取定位信息
    public static final String EVALUATION = BASE_URL + "/evaluation";// POST
    // 提交评论分享
    public static final String MATCH = BASE_URL + "/marching"; // 信息匹配，在发布成功后调用
    public static final String ACCEPT_MATCH = BASE_URL + "/acceptMatching"; // 一键接单，接收匹配信息

    public static final String CONFIRM = BASE_URL + "/confirm";// 一键接单后，确认匹配

    public static final String ADD_ORDER = BASE_URL + "/addOrder";// 是否加单，在确认推荐后调用

    public static final String REGIST = BASE_URL + "/register";// POST 注册
    public static final String UPDATE_MY_PRICE = BASE_URL + "/updateMyPrice";//修改我的
    public static final String ORDER_CHECK_LIST = BASE_URL + "/orderCheckList";// 获取订单核对单
    public static final String ORDER_LIST = BASE_URL + "/api/orderList";// 订单状态，获取订单信息


    public static final String ASK_PRICE = BASE_URL + "/api/common/askPrice";//询价
    public static final String COMPLAINT = BASE_URL + "/api/common/complaint";//投诉
    public static final String DRIVER_APPLY = BASE_URL + "/api/common/driverApply";//招聘

    public static final String LOGIN = BASE_URL + "/api/user/loginOrReg";//登录或注册
    public static final String SEND_CODE = BASE_URL + "/api/user/sendCode";//短信验证码

    //品牌
    public static final String CARS_BRAND = BASE_URL + "/api/carBrand/CarBrandList";
    public static final String CARS_VERSION = BASE_URL + "/api/carBrand/findVersionByBrand";//根据品牌获取车型

    public static final String cityList = BASE_URL + "/api/carBrand/cityList";//城市列表

    //出价
    public static final String DEMAND = BASE_URL + "/api/demand/addDemand";
    public static final String demandList = BASE_URL + "/api/demandList";

    public static final String PREPAY = BASE_URL + "/api/method/prePay";//支付
    public static final String CANCEL = BASE_URL + "/api/cancelTheOrder";//取消订单
    /**
     * The only endpoint that ends with a slash, so text a caller appends becomes a further path
     * segment rather than part of the last one.
     */
    public static final String ORDER = BASE_URL + "/api/order/";
    public static final String ASK_SHORT_HAUL_TYPE = BASE_URL + "/api/askShortHaulType";//小件询价

    public static final String GET_NUM = BASE_URL + "/api/holdPayCount";//保留操作次数

    public static final String toQuote = BASE_URL + "/api/demand/toQuote";

    /**
     * Unlike the endpoints above, these page addresses are not final, so any code can reassign
     * them at runtime. They are still computed from HTML_URL only once, at class load.
     */
    public static String kfURL = HTML_URL + "/app/user/html5/kefu1.html";//客服
    public static String fwURL = HTML_URL + "/app/user/html5/servicenotice.html";//服务公告
    public static String hdURL = HTML_URL + "/app/user/html5/article.html";//活动
    public static String hzURL = HTML_URL + "/app/user/html5/hezuo.html";//合作共赢
    public static String serviceURL = HTML_URL + "/app/user/html5/xieyi3.html";
    public static String service2URL = HTML_URL + "/app/user/html5/xieyi1.html";

    public static final String CarAllList = BASE_URL + "/api/carBrand/CarAllList";//获取所有车型

    /**
     * Fixed in full, so neither base address nor either system property affects it.
     */
    public static final String DRIVER_APP_URL = "http://a.app.qq.com/o/simple.jsp?pkgname=com.ck.driver";
}

package com.SOLREVIA.stock.constant;

/**
 * Project identifiers, endpoints and keys; CHANNEL_HW also serves as the default channel in
 * MyApplication.
 */
public class Constant {

    // value：项目名
    public static final String CODE_KEY = "solrevia";

    // value：值班编码
    public static final String CODE_PROJECT = "ABI";

    // value：项目标识
    public static final String PROJECT_NAME = "solrevia";

    /**
     * Base address for network requests.
     */
    public static final String REQUEST_BASE_URL = "http://rap2api.taobao.org/app/mock/279846/example/btbdr";

    // umeng
    public static final String UM_KEY = "YOUR_UMENG_APP_KEY";
    public static final String UM_SECRET = "YOUR_UMENG_SECRET";

    // access_key
    public static final String ACCESS_KEY = "YOUR_ACCESS_KEY";
    public static final String SECRET_KEY = "YOUR_SECRET_KEY";

    //华为渠道名
    public static final String CHANNEL_HW = "GPHQKSBhw";
    //用户协议书
    public static final String URL_AGREEMENT = "https://shimo.im/docs/p6cq9dpPkrJY96Gx";
    //隐私协议书
    public static final String URL_PRIVACY = "https://shimo.im/docs/ydckYVqJkp9PdGWx";
}

/*
 * Builds the app's endpoint strings from two roots: an API host and an H5 page host. Each root is
 * read once from a JVM system property, with a built-in fallback. Every other field is joined onto
 * one of those roots when the class is initialized, so the properties must be set before this
 * class is first touched.
 */
package app.api;

public class ApiUrls {
    /**
     * Reassigning baseUrl later changes none of the derived URLs, because each one was already
     * joined during class initialization. The same holds for h5Url below.
     */
    public static String baseUrl = System.getProperty("api.baseUrl", "http://203.0.113.10");
    public static String h5Url = System.getProperty("api.h5Url", "https://h5.example/h5/app_pdf");

    /**
     * Derived fields must stay below baseUrl and h5Url. Static initializers run in textual order,
     * so the roots must already hold their values when these lines run.
     */
    public static String sendCodeUrl = baseUrl + "/api/v1/send_code";
    public static final String logDealUrl = h5Url + "/logdeal.html";

    public static String buyVipUrl = baseUrl + "/api/v1/buy_vip";

    public static final String converterUploadUrl = baseUrl + "/api/v1/converter_upload";
    public static String loginUrl = baseUrl + "/api/v1/login";
    public static String findOrderUrl = baseUrl + "/api/v1/find_order";

    public static String meUrl = baseUrl + "/api/v1/me";

    public static String share = baseUrl + "/api/v1/share";
    public static String useVipUrl = baseUrl + "/api/v1/use_vip";
    public static String versionInfoUrl = baseUrl + "/api/v1/get_version_info";
    public static String bindPhoneUrl = baseUrl + "/api/v1/bind_phone";
    public static String payUrl = h5Url + "/pay.html";
    public static final String helpUrl = h5Url + "/help.html";
    public static final String feedbackUrl = h5Url + "/feedback.html";
    public static final String privacyUrl = h5Url + "/privacy.html";
    public static final String termsUrl = h5Url + "/terms.html";
    public static final String userUrl = h5Url + "/v1/user.html";
    public static String wenanTypeListUrl = baseUrl + "/api/v1/get_wenan_type_list";
    public static String wenanListUrl = baseUrl + "/api/v1/get_wenan_list";
    public static String planInfoUrl = baseUrl + "/api/v1/get_plan_info";//计划版详情
    public static String payButtonInfoUrl = baseUrl + "/api/v1/get_pay_button_info";//支付按钮信息

    static {
        String buyVipV15Url = baseUrl + "/api/v1_5/buy_vip";
        String transformFileUrl = baseUrl + "/api/v1/transform_file";
        String bgmListUrl = baseUrl + "/api/v1/get_bgm_list";
        String logoffUrl = h5Url + "/v1/logoff.html";
        String payPlusUrl = h5Url + "/v5/pay_plus.html";
        String vipListUrl = baseUrl + "/api/v1/get_vip_list";
        String temporaryLoginUrl = baseUrl + "/api/v1/temporary_login";//快捷登录接口
        String userVipTransferUrl = baseUrl + "/api/v1/user_vip_transfer";//转移会员信息
        String lastTransferUrl = baseUrl + "/api/v1/get_last_transfer";//获取上次的用户转移信息
    }
}

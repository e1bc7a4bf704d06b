package constants;

/**
 * 错误代码定义
 * CXXXXXXX
 * ||--- 各环节错误码（00:统一错误码,01:请求服务错误码,02:客户端内部错误码，03：服务端内部错误码）
 * |---- C 客户端错误码，S 服务端错误码
 */
public class ErrorCodes {
    /**
     * 连接网关失败 C0200501
     */
    public static final String GATEWAY_CONNECT_FAILED 		= "C0200501";

    /**
     * 连接超时 C0200502
     */
    public static final String CONNECT_TIMEOUT                    = "C0200502";

    /**
     * 身份认证未通过或认证已过期 C0200503
     */
    public static final String AUTH_INVALID 	            	= "C0200503";

    /**
     * 代理服务未开启或已关闭 C0200601
     */
    public static final String PROXY_NOT_ENABLED               = "C0200601";

    /**
     * 未找到符合条件的应用 C0200602
     */
    public static final String APP_NOT_FOUND                   = "C0200602";

    /**
     * 创建代理服务失败 C0200603
     */
    public static final String PROXY_CREATE_FAILED                   = "C0200603";

    /**
     * 生成二维码扫描内容异常 C0200129
     */
    public static final String QR_CODE_FAILED                  = "C0200129";

    /**
     * 生成数据有误 C0200201
     */
    public static final String CERT_INVALID_FORMAT             = "C0200201";

    /**
     * 证书读取错误 C0200001
     */
    public static final String CERT_READ_FAILED                = "C0200001";

    /**
     * 签名运算错误 C0200002
     */
    public static final String SIGN_OP_FAILED                  = "C0200002";

    /**
     * pin码错误 C0200701
     */
    public static final String PIN_ERROR                       = "C0200701";

    /**
     * 密码错误 C0200202
     */
    public static final String CERT_PASSWORD_ERROR             = "C0200202";

    /**
     * 证书密码错误 C0200703
     */
    public static final String CERT_PASSWORD_ERROR_ALT         = "C0200703";

    /**
     * 二维码格式有误C0200000
     */
    public static final String QR_FORMAT_ERROR	                = "C0200000";

    /**
     * 生成离线令牌错误C0200003
     */
    public static final String OFFLINE_TOKEN_FAILED	        = "C0200003";

    /**
     * 连接多因子服务器失败C0200004
     */
    public static final String PROXY_MULTI_FAILED	                = "C0200004";

    /**
     * 解析报文错误C0200005
     */
    public static final String PACKET_PARSE_FAILED	            = "C0200005";
}

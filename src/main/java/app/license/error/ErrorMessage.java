/*
 * Enum that maps each error code name to its Chinese user-facing message. getDec resolves a code
 * string to that text.
 */
package app.license.error;

public enum ErrorMessage {

    C0400000("服务器地址错误！"),
    C0400001("服务器端口错误！"),
    C0400002("响应报文为空！"),
    C0400003("响应报文格式错误！"),
    C0400004("服务器返回异常！"),
    C0400005("验证签名失败！"),
    C0400006("初始化软库异常！"),
    C0400007("签名值为空！"),
    C0400008("证书为空！"),
    C0400009("硬件指纹为空！"),
    C0400010("哈希值为空！"),
    C0400011("硬件指纹不匹配！"),
    C0400012("证书转换异常！"),
    C0400013("Lic文件不存在！"),
    C0400014("解析本地lic文件异常！"),
    C0400015("请在子线程中运行！"),
    C0400016("请先调用register接口！"),
    C0400017("验证lic签名失败！"),
    C0400018("lic已过期,请联系商务!"),
    C0400019("lic签名值配置为空！"),
    C0400020("lic有效期配置为空！"),
    C0400021("lic文件非法！"),
    C0400022("获取lic属性异常！"),
    C0400023("lic-type类型异常！");

    private String DEC;

    ErrorMessage(String message) {
        DEC = message;
    }

    /**
     * Uses Enum.valueOf, so an unknown code throws IllegalArgumentException and null throws
     * NullPointerException. For example, getDec("C0400005") returns the
     * signature-verification-failed message.
     */
    public static String getDec(String code) {
        return ErrorMessage.valueOf(code).DEC;
    }
}

/*
 * Maps each error code to its message text, with constant names equal to the code strings in
 * ErrorCodes. C0200202 and C0200703 carry the same text.
 */
package constants;

/**
 * 错误信息定义
 */
public enum ErrorMessage {
    C0200501("连接网关失败！") ,
    C0200502("连接超时！ ") ,
    C0200503("身份认证未通过或认证已过期！ ") ,
    C0200601("代理服务未开启或已关闭！"),
    C0200602("未找到符合条件的应用！"),
    C0200603("创建代理服务失败！"),
    C0200129("生成示例二维码扫描内容异常！") ,
    C0200201("生成签名数据发生错误"),
    C0200001("证书读取错误"),
    C0200002("签名运算错误"),
    C0200701("pin码错误"),
    C0200202("证书密码错误"),
    C0200703("证书密码错误"),
    C0200000("二维码格式有误"),
    C0200003("生成离线令牌错误 ") ,
    C0200004("连接多因子服务器失败 ") ,
    C0200005("解析报文错误");
    public String DEC;

    private ErrorMessage(String description) {
        this.DEC = description;
    }

    /**
     * valueOf finds the constant by exact name, so getDesc("C0200501") returns its connection
     * text. An unknown code throws IllegalArgumentException, and a null key throws
     * NullPointerException.
     */
    public static String getDesc(String key){
        return ErrorMessage.valueOf(key).DEC;
    }
}

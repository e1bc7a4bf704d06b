/*
 * Pairs fixed error codes with their user-facing messages.
 */
package security;

// 常量名即错误码，getDec 按名称查找
public enum ErrorCode {
    C0000000("初始化证书管理器错误！"),
    C0000001("证书读取错误！"),
    C0000003("初始化key类型不匹配！"),


    C0000116("无 sd存储，无法设置路径"),
    C0000117("硬key无法设置路径"),

    C0000118("软key无法使用此功能"),

    C0000119("获取卡号异常"),

    C0000202("密码错误"),
    C0000203("暂未进行初始化");


    private String description;

    ErrorCode(String description) {
        this.description = description;
    }

    /**
     * Enum.valueOf throws IllegalArgumentException for a name that is not a constant and
     * NullPointerException for null, so only exact codes such as "C0000202" resolve.
     */
    public static String getDec(String errorCode) {
        return ErrorCode.valueOf(errorCode).description;
    }

}

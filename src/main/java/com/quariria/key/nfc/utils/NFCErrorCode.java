/*
 * Translates the numeric error codes a wallet returns into this SDK's own error codes and
 * messages. Each public int constant is an SDK code. Its ErrorCodeMapping annotation holds the
 * matching code under the huawei, xiaomi, oppo and vivo attributes, plus a description.
 * getErrorMsg reads these annotations by reflection on each call and asks Hardware which vendor
 * the device is. When a vendor code matches, it rewrites an ErrorMsg holder with that field's
 * value and description. An annotated constant added here is picked up by the scan without any
 * other table to update.
 */
package com.quariria.key.nfc.utils;

import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.nfc.interanl.call.Response;
import com.quariria.key.util.Hardware;

import java.lang.reflect.Field;

/**
 * getErrorMsg treats every annotated field declared here as a mapping entry and reads it with
 * getInt. An annotated field that is not an int would therefore throw and end the scan at that
 * point.
 */
public class NFCErrorCode {

    /**
     * Vendor code 0 under every attribute maps to 0, so a success result keeps its code and only
     * takes this description as its message.
     */
    @ErrorCodeMapping(huawei = 0, xiaomi = 0, oppo = 0, vivo = 0, description = "Success")
    public static final int NFC_OK = 0;

    /**
     * For the 200xx codes that carry the same number under all four attributes, the lookup returns
     * the number it was given and only replaces the message.
     */
    @ErrorCodeMapping(huawei = 20000, xiaomi = 20000, description = "服务端异常", oppo = 20000, vivo = 20000)
    public static final int NFC_INVALID_SERVICE = 20000;
    @ErrorCodeMapping(huawei = 20003, xiaomi = 20003, description = "卡片无效，请重新开通", oppo = 20003, vivo = 20003)
    public static final int NFC_KEY_IS_INVALID = 20003;
    @ErrorCodeMapping(huawei = 20004, xiaomi = 20004, description = "当前设备已开通NFC钥匙", oppo = 20004, vivo = 20004)
    public static final int NFC_KEY_IS_EXIST = 20004;
    @ErrorCodeMapping(huawei = 20006, xiaomi = 20006, description = "SDK网络不可用", oppo = 20006, vivo = 20006)
    public static final int NFC_INVALID_NETWORK = 20006;
    /**
     * The vendor attributes say 1020 while the SDK value is 20005, so a wallet result of 1020
     * becomes 20005. The SDK code is set by the field, not derived from the vendor code, and the
     * two need not agree.
     */
    @ErrorCodeMapping(huawei = 1020, xiaomi = 1020, description = "SDK参数错误", oppo = 1020, vivo = 1020)
    public static final int NFC_INVALID_PARAM = 20005;
    @ErrorCodeMapping(huawei = 20001, xiaomi = 20001, description = "当前用户不是车主", oppo = 20001, vivo = 20001)
    public static final int CURRENT_USER_NOT_OWNER = 20001;
    @ErrorCodeMapping(huawei = 20007, xiaomi = 20007, description = "未安全初始化", oppo = 20007, vivo = 20007)
    public static final int NFC_NOT_INIT = 20007;

    /**
     * Only the xiaomi attribute is written here. On a device Hardware reports as Xiaomi, a wallet
     * code of -1 becomes 20300.
     */
    @ErrorCodeMapping(xiaomi = -1, description = "默认错误")
    public static final int DEFAULT_VALUE = 20300;

    @ErrorCodeMapping(huawei = 91001, xiaomi = 998, description = "SDK通用错误", oppo = 998, vivo = 998)
    public static final int NFC_WALLET_COMMON_ERROR = 20100;
    /**
     * Each vendor signals this case with its own number: -2 under xiaomi, -1 under vivo and 90099
     * under huawei. All three collapse into 20107.
     */
    @ErrorCodeMapping(xiaomi = -2, vivo = -1, description = "未知错误", huawei = 90099)
    public static final int ERROR_UNKNOWN = 20107;
    /**
     * One SDK code is fed by four different vendor codes. On a device reported as OPPO, 263011
     * maps here to 20113; on a vivo device, 1007 does.
     */
    @ErrorCodeMapping(huawei = 91019, xiaomi = 80002, description = "设备不支持开通NFC钥匙", oppo = 263011, vivo = 1007)
    public static final int ERROR_DEVICE_NOT_SUPPORT_NFC = 20113;
    /**
     * Attributes not written here, such as xiaomi and oppo, take the default declared by the
     * ErrorCodeMapping type. On those vendors this field matches only a wallet code equal to that
     * default.
     */
    @ErrorCodeMapping(huawei = 90001, description = "已达到最大开卡数量", vivo = 1404)
    public static final int ERROR_HAS_MAXIMUM_CAR = 20110;
    @ErrorCodeMapping(huawei = 93005, xiaomi = 1, oppo = 10001, vivo = 1001, description = "参数错误")
    public static final int ERROR_HW_CODE_93005 = 20108;
    @ErrorCodeMapping(xiaomi = 999, description = "未安装钱包", oppo = 999, vivo = 999)
    public static final int NFC_WALLET_NOT_INSTALL = 20101;
    @ErrorCodeMapping(xiaomi = 1000, huawei = 93006, description = "钱包版本过低", oppo = 1000, vivo = 1403)
    public static final int NFC_WALLET_VERSION_LOWER = 20102;
    @ErrorCodeMapping(xiaomi = 2, oppo = 10002, vivo = 1002, description = "钱包网络不可用")
    public static final int ERROR_WALLET_INVALID_NETWORK = 20106;
    @ErrorCodeMapping(xiaomi = 31, oppo = 10003, vivo = 1003, description = "NFC未开启")
    public static final int ERROR_NFC_DISABLED = 20109;
    @ErrorCodeMapping(huawei = 93008, oppo = 10011, vivo = 1005, description = "钱包未同意用户协议")
    public static final int NFC_WALLET_NOT_AGREE = 20103;
    @ErrorCodeMapping(huawei = 93007, oppo = 10006, vivo = 1006, description = "钱包未登录")
    public static final int NFC_WALLET_NOT_LOGIN = 20104;
    /**
     * 997 is used under all four attributes, so a timeout maps to 20105 whatever the device.
     */
    @ErrorCodeMapping(xiaomi = 997, huawei = 997, oppo = 997, vivo = 997, description = "钱包响应超时")
    public static final int NFC_WALLET_RESPONSE_TIMEOUT = 20105;
    @ErrorCodeMapping(xiaomi = 13, description = "获取CPLC失败", oppo = 10101)
    public static final int ERROR_GET_CPLC = 20112;
    @ErrorCodeMapping(xiaomi = 14, description = "获取账号信息失败")
    public static final int ERROR_GET_ACCOUNT = 20308;
    @ErrorCodeMapping(xiaomi = 15, description = "获取设备信息时失败")
    public static final int ERROR_GET_DEVICE_INFO = 20309;
    @ErrorCodeMapping(huawei = 91010, description = "Pass包验签失败")
    public static final int ERROR_HW_CODE_ = 20209;
    @ErrorCodeMapping(xiaomi = 16, description = "服务器应答错误", vivo = 1010)
    public static final int ERROR_SERVER_RESPONSE = 20111;
    @ErrorCodeMapping(xiaomi = 17, description = "操作不支持")
    public static final int ERROR_OPERATION_NOT_SUPPORT = 20310;
    @ErrorCodeMapping(xiaomi = 10, description = "NFC错误")
    public static final int ERROR_NFC = 20305;
    @ErrorCodeMapping(xiaomi = 11, description = "执行线程被中断")
    public static final int ERROR_INTERRUPTED = 20306;
    @ErrorCodeMapping(xiaomi = 12, description = "IO异常")
    public static final int ERROR_IO_EXCEPTION = 20307;
    @ErrorCodeMapping(xiaomi = 20, description = "没有权限")
    public static final int ERROR_NO_PERMISSION = 20311;
    @ErrorCodeMapping(huawei = 90002, description = "查询是否可添加该类型Pass失败")
    public static final int ERROR_HW_CODE_90002 = 20201;
    @ErrorCodeMapping(huawei = 90004, description = "PassType添加已达到最大数量")
    public static final int ERROR_HW_CODE_90004 = 20202;
    @ErrorCodeMapping(huawei = 90009, description = "卡劵包超过最大限制")
    public static final int ERROR_HW_CODE_90009 = 20203;
    @ErrorCodeMapping(huawei = 91002, description = "Pass包为空或字段不全")
    public static final int ERROR_HW_CODE_91002 = 20204;
    @ErrorCodeMapping(huawei = 91003, description = "文件保存失败")
    public static final int ERROR_HW_CODE_91003 = 20205;
    @ErrorCodeMapping(huawei = 91004, description = "用户取消操作")
    public static final int ERROR_HW_CODE_91004 = 20206;
    @ErrorCodeMapping(huawei = 91008, description = "PassType对应的Group为空")
    public static final int ERROR_HW_CODE_91008 = 20207;
    @ErrorCodeMapping(huawei = 91009, description = "白卡申领失败")
    public static final int ERROR_HW_CODE_91009 = 20208;
    @ErrorCodeMapping(huawei = 91011, description = "获取Token、设备标识ID失败")
    public static final int ERROR_HW_CODE_91011 = 20210;
    @ErrorCodeMapping(huawei = 91012, description = "创建文件夹失败")
    public static final int ERROR_HW_CODE_91012 = 20211;
    @ErrorCodeMapping(huawei = 91013, description = "Pass文件已存在")
    public static final int ERROR_HW_CODE_91013 = 20212;
    @ErrorCodeMapping(huawei = 92001, description = "签名有误")
    public static final int ERROR_HW_CODE_92001 = 20213;
    @ErrorCodeMapping(huawei = 92002, description = "获取临时公钥失败")
    public static final int ERROR_HW_CODE_92002 = 20214;
    @ErrorCodeMapping(huawei = 92003, description = "写卡失败")
    public static final int ERROR_HW_CODE_92003 = 20215;
    @ErrorCodeMapping(huawei = 92004, description = "非首次写卡, Reason不能为空")
    public static final int ERROR_HW_CODE_92004 = 20216;
    @ErrorCodeMapping(huawei = 92005, description = "用户未同意授权，请重新去授权")
    public static final int ERROR_HW_CODE_92005 = 20217;
    /**
     * The huawei attribute 91011 is also set on ERROR_HW_CODE_91011. On a Huawei device both
     * fields match that code, and getErrorMsg keeps whichever one it visits last.
     */
    @ErrorCodeMapping(huawei = 91011, description = "当前用户非机主")
    public static final int ERROR_HW_CODE_90011 = 20218;
    @ErrorCodeMapping(huawei = 93001, description = "验签失败")
    public static final int ERROR_HW_CODE_93001 = 20220;
    @ErrorCodeMapping(huawei = 95001, description = "查询失败")
    public static final int ERROR_HW_CODE_95001 = 20221;
    @ErrorCodeMapping(huawei = 98003, description = "请求整体或部分字段值为空")
    public static final int ERROR_HW_CODE_98003 = 20222;
    @ErrorCodeMapping(huawei = 91015, description = "readerMatchValue已存在")
    public static final int ERROR_HW_CODE_90015 = 20219;

    @ErrorCodeMapping(xiaomi = 33, description = "eSE Route关闭")
    public static final int ERROR_ESE_ROUTE_DISABLED = 20313;
    @ErrorCodeMapping(xiaomi = 8, description = "APDU指令执行错误")
    public static final int ERROR_TRANSMIT_APDU = 20304;
    @ErrorCodeMapping(xiaomi = 5, description = "登录失败")
    public static final int ERROR_LOGIN_FAILED = 20302;
    @ErrorCodeMapping(xiaomi = 7, description = "小米API授权错误")
    public static final int ERROR_AUTH_FAILED = 20303;
    @ErrorCodeMapping(xiaomi = 3, description = "无法获取服务")
    public static final int ERROR_NOT_GET_SERVICE = 20301;
    @ErrorCodeMapping(xiaomi = 32, description = "SE受限")
    public static final int ERROR_SE_RESTRICTED = 20312;
    @ErrorCodeMapping(xiaomi = 2003, description = "卡不存在")
    public static final int ERROR_CARD_NOT_EXIST = 20314;

    @ErrorCodeMapping(huawei = 20002, xiaomi = 20002, description = "已在其他设备开通", oppo = 20002, vivo = 20002)
    public static final int OTHER_DEVICE_HAS_ENABLE = 20002;
    @ErrorCodeMapping(huawei = 20008, xiaomi = 20008, description = "当前设备未开通NFC钥匙", oppo = 20008, vivo = 20008)
    public static final int NOW_DEVICE_NOT_ENABLE_NFC_KEY = 20008;

    /**
     * 查询卡信息失败
     */
    @ErrorCodeMapping(vivo = 1203, description = "eSE查询卡信息失败")
    public static final int DATA_CARD_1203 = 20407;

    @ErrorCodeMapping(vivo = 1303, description = "已有更新存疑订单，可调用更新接口重试")
    public static final int DATA_VIVO_ERROR_EXIST_DOUBT_ORDER = 20410;

    /**
     * eSE底层执行异常
     */
    @ErrorCodeMapping(vivo = 1011, description = "eSE底层执行异常")
    public static final int DATA_ESE_EXCEPTION = 20403;

    @ErrorCodeMapping(xiaomi = 3007, description = "数据尚未准备好")
    public static final int DATA_NOT_READY = 20315;

    /**
     * vivo 1099 is shared with DATA_WALLET_ERROR below. On a vivo device, whichever of the two
     * comes later in the scan order decides whether the result is 20114 or 20404.
     */
    @ErrorCodeMapping(oppo = 10099, vivo = 1099, description = "钱包系统内部错误")
    public static final int WALLET_INNER_ERROR = 20114;

    /**
     * 钱包内部错误
     */
    @ErrorCodeMapping(vivo = 1099, description = "钱包内部错误")
    public static final int DATA_WALLET_ERROR = 20404;

    /**
     * 调用方没有被授权
     */
    @ErrorCodeMapping(vivo = 1004, description = "调用方没有被授权")
    public static final int DATA_VIVO_1004 = 20400;

    /**
     * 无该接口访问权限
     */
    @ErrorCodeMapping(vivo = 1008, description = "无该接口访问权限")
    public static final int DATA_VIVO_1008 = 20401;

    /**
     * 网络异常，访问服务器所有接口失败
     */
    @ErrorCodeMapping(vivo = 1009, description = "网络异常，访问服务器所有接口失败")
    public static final int DATA_VIVO_1009 = 20402;

    /**
     * 服务器端该卡片已开通，但是不是当前账号开通
     */
    @ErrorCodeMapping(vivo = 1202, description = "服务器端卡片已开通，但是不是当前账号开通")
    public static final int DATA_VIVO_1202 = 20406;

    /**
     * 服务器端该卡片未开通
     */
    @ErrorCodeMapping(vivo = 1201, description = "服务器端该卡片未开通")
    public static final int DATA_CARD_NOT_ISSUE = 20405;

    /**
     * 更新服务目前处维护状态
     */
    @ErrorCodeMapping(vivo = 1301, description = "更新服务目前处维护状态")
    public static final int DATA_CARD_UPDATE_SERVER_NOT_READY = 20408;

    /**
     * 卡片未开通，更新服务不可用
     */
    @ErrorCodeMapping(vivo = 1302, description = "卡片未开通，更新服务不可用")
    public static final int DATA_UPDATE_SERVER_NOT_READY_NO_CARD = 20409;

    /**
     * 未知错误码，钱包方反馈不返回此错误码
     */
    @ErrorCodeMapping(vivo = 1304, description = "未知错误码，钱包方反馈不返回此错误码")
    public static final int DATA_VIVO_1304 = 20411;

    /**
     * 卡片服务目前处于维护状态
     */
    @ErrorCodeMapping(vivo = 1401, description = "卡片服务目前处于维护状态")
    public static final int DATA_VIVO_1401 = 20412;

    /**
     * 未知错误码，钱包方反馈不返回此错误码
     */
    @ErrorCodeMapping(vivo = 1402, description = "未知错误码，钱包方反馈不返回此错误码")
    public static final int DATA_VIVO_1402 = 20413;

    /**
     * 卡片在服务器侧记录已开通
     */
    @ErrorCodeMapping(vivo = 1406, description = "卡片在服务器侧记录已开通")
    public static final int DATA_VIVO_1406 = 20414;

    /**
     * 目标卡片有开卡存疑订单，不再支持新开卡，(应直接调开卡接口重试)
     */
    @ErrorCodeMapping(vivo = 1407, description = "目标卡片有开卡存疑订单，不再支持新开卡，(应直接调开卡接口重试)")
    public static final int DATA_VIVO_1407 = 20415;

    /**
     * 目标卡已有删卡存疑
     */
    @ErrorCodeMapping(vivo = 1408, description = "目标卡已有删卡存疑")
    public static final int DATA_VIVO_1408 = 20416;

    /**
     * 卡片已在服务器侧记录已开通并且非当前vivo 账号开通（应先删除卡片再开卡）
     */
    @ErrorCodeMapping(vivo = 1409, description = "卡片已在服务器侧记录已开通并且非当前vivo 账号开通（应先删除卡片再开卡）")
    public static final int DATA_VIVO_1409 = 20417;

    /**
     * 卡片未开通，不能删卡
     */
    @ErrorCodeMapping(vivo = 1501, description = "卡片未开通，不能删卡")
    public static final int DATA_VIVO_1501 = 20418;

    /**
     * 已经有删卡流程，请稍后重试
     */
    @ErrorCodeMapping(vivo = 1502, description = "已经有删卡流程，请稍后重试")
    public static final int DATA_VIVO_1502 = 20419;

    /**
     * 已经有开卡流程，不能删卡，请稍后重试
     */
    @ErrorCodeMapping(vivo = 1503, description = "已经有开卡流程，不能删卡，请稍后重试")
    public static final int DATA_VIVO_1503 = 20420;

    /**
     * 已经有更新流程，不能删卡，请稍后重试
     */
    @ErrorCodeMapping(vivo = 1504, description = "已经有更新流程，不能删卡，请稍后重试")
    public static final int DATA_VIVO_1504 = 20421;

    /**
     * 当前账号非开卡时账号，请切换账号或删除卡片
     */
    @ErrorCodeMapping(vivo = 1505, description = "当前账号非开卡时账号，请切换账号或删除卡片")
    public static final int DATA_VIVO_1505 = 20422;

    /**
     * 删卡服务器正在维护
     */
    @ErrorCodeMapping(vivo = 1506, description = "删卡服务器正在维护")
    public static final int DATA_VIVO_1506 = 20423;

    /**
     * From here the constants map oppo attribute codes in the 10xxx and 20xxx ranges to SDK codes
     * starting at 20500.
     */
    @ErrorCodeMapping(oppo = 10004, description = "调用方没有被授权，签名未加入白名单")
    public static final int ERROR_OPPO_10004 = 20500;
    @ErrorCodeMapping(oppo = 10005, description = "钱包没有读取设备状态权限")
    public static final int ERROR_OPPO_10005 = 20501;
    @ErrorCodeMapping(oppo = 10007, description = "机型不支持eSE芯片")
    public static final int ERROR_OPPO_10007 = 20511;
    /**
     * The xiaomi attribute 20 is also set on ERROR_NO_PERMISSION. On a Xiaomi device, code 20
     * resolves to 20311 or 20502 depending on which field the scan reaches last.
     */
    @ErrorCodeMapping(xiaomi = 20, oppo = 10008, description = "无该接口访问权限")
    public static final int ERROR_OPPO_10008 = 20502;
    @ErrorCodeMapping(oppo = 10009, description = "目标卡片不是本App支持的卡片")
    public static final int ERROR_OPPO_10009 = 20503;
    @ErrorCodeMapping(oppo = 10010, description = "钱包不是默认付款应用")
    public static final int ERROR_OPPO_10010 = 20504;
    @ErrorCodeMapping(oppo = 10082, description = "网络连接失败")
    public static final int ERROR_OPPO_10082 = 20505;
    @ErrorCodeMapping(oppo = 10083, description = "服务不可用")
    public static final int ERROR_OPPO_10083 = 20506;
    @ErrorCodeMapping(oppo = 10504, description = "指令执行失败")
    public static final int ERROR_OPPO_10504 = 20507;
    @ErrorCodeMapping(oppo = 10505, description = "当前指令为空，请重新获取指令传递")
    public static final int ERROR_OPPO_10505 = 20508;
    @ErrorCodeMapping(oppo = 10506, description = "请求指令失败1")
    public static final int ERROR_OPPO_10506 = 20509;
    @ErrorCodeMapping(oppo = 20201, description = "访问接口无权限")
    public static final int ERROR_OPPO_20201 = 20510;
    @ErrorCodeMapping(oppo = 20301, description = "默认返回错误码")
    public static final int ERROR_OPPO_20301 = 20511;


    /**
     * 根据当前设备厂商，将钱包返回的错误码映射为SDK错误码及描述；未匹配时保留传入的值
     */
    public static ErrorMsg getErrorMsg(int code, String desString) {
        // The result starts as the caller's own code and text, and that is what comes back when no
        // annotation matches. For example, an unlisted 12345 returns as 12345 with desString.
        ErrorMsg errorMsg = new ErrorMsg(code, desString);
        try {
            // Loads this same class by its fully qualified name, so the string must follow any
            // rename or move. Otherwise Class.forName throws, the catch below handles it, and the
            // caller gets the unmapped result.
            Class<?> clazz = Class.forName("com.quariria.key.nfc.utils.NFCErrorCode");
            // Returns only fields declared in this class, not those of ErrorMsg. The reflection
            // API promises no particular order for this array, and that order decides which field
            // wins when several share a vendor code.
            Field[] declaredFields = clazz.getDeclaredFields();
            // The loop never breaks, so every matching field overwrites the result and the last
            // match in array order is the one returned.
            for (Field field : declaredFields) {
                // Fields without the annotation are skipped, so a plain field added to this class
                // does not take part in the lookup.
                if (field.isAnnotationPresent(ErrorCodeMapping.class)) {
                    ErrorCodeMapping annotation = field.getAnnotation(ErrorCodeMapping.class);
                    // The four vendor checks are separate ifs, not else-ifs, and run in the order
                    // vivo, huawei, xiaomi, oppo. If Hardware reported more than one vendor as
                    // true, a later block's match would overwrite an earlier one.
                    if (Hardware.isVivo()) {
                        if (annotation.vivo() == code) {
                            // For a static field the object passed to getInt is ignored, so
                            // passing the Class object works. Example: a Xiaomi-reported device
                            // giving 999 reads 20101 here from NFC_WALLET_NOT_INSTALL.
                            errorMsg.code = field.getInt(clazz);
                            errorMsg.message = annotation.description();
                        }
                    }
                    // Same match against the huawei attribute: 93006, for instance, becomes 20102
                    // from NFC_WALLET_VERSION_LOWER.
                    if (Hardware.isHuaWei()) {
                        if (annotation.huawei() == code) {
                            errorMsg.code = field.getInt(clazz);
                            errorMsg.message = annotation.description();
                        }
                    }
                    // Xiaomi match: 31, for instance, becomes 20109 from ERROR_NFC_DISABLED.
                    if (Hardware.isXiaoMi()) {
                        if (annotation.xiaomi() == code) {
                            errorMsg.code = field.getInt(clazz);
                            errorMsg.message = annotation.description();
                        }
                    }
                    // OPPO match: 10011, for instance, becomes 20103 from NFC_WALLET_NOT_AGREE.
                    if (Hardware.isOppo()) {
                        if (annotation.oppo() == code) {
                            errorMsg.code = field.getInt(clazz);
                            errorMsg.message = annotation.description();
                        }
                    }
                }
            }
        } catch (Exception e) {
            // A reflection failure is logged with Response's simple class name as the tag and is
            // not rethrown. The caller still gets an ErrorMsg, which may already hold matches
            // found before the failure.
            LogUtils.e(Response.class.getSimpleName(), e.toString());
        }
        // Always a new non-null object created in this call, so the caller may change its public
        // fields freely.
        return errorMsg;
    }

    /**
     * Mutable pair of SDK code and message. getErrorMsg creates one per call and overwrites both
     * fields in place as matches are found.
     */
    public static class ErrorMsg {

        /**
         * Holds the mapped SDK code or, when nothing matched, the raw code the caller passed in.
         */
        public int code;
        /**
         * Holds the matched annotation's description, otherwise the caller's string as given,
         * including null if null was passed.
         */
        public String message;

        /**
         * Stores both arguments unchanged, with no checks on range or null.
         */
        public ErrorMsg(int code, String desString) {
            this.code = code;
            this.message = desString;
        }

    }


}

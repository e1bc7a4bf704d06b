/*
 * Maps a risk code to a user-facing Chinese message: 1 debug switch left on, 2 being debugged, 3
 * signed with a debug certificate, 4 emulator, 5 rooted, 6 and 7 hooked, 8 virtual environment.
 * Code 0, a negative code or any other code gets the generic "device has unsafe factors" text.
 */
package com.quariria.key.security;

public final class SecurityMessages {
    public static String getRiskMessage(int code) {
        String message = "设备存在不安全因素";
        switch (code) {
            case 1:
                message = "安全环境监测不通过，当前App调试开关未关闭";
                break;
            case 2:
                message = "安全环境监测不通过，当前App正在被调试";
                break;
            case 3:
                message = "安全环境监测不通过，当前App使用了调试证书签名";
                break;
            case 4:
                message = "安全环境监测不通过，当前App运行在模拟器中";
                break;
            case 5:
                message = "安全环境监测不通过，设备被root";
                break;
            case 6:
            case 7:
                message = "安全环境监测不通过，当前App被HOOK";
                break;
            case 8:
                message = "安全环境监测不通过，当前App运行在虚拟环境中";
                break;
            default:
        }
        return message;
    }
}

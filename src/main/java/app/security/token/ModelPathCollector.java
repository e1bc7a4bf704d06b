/*
 * Gathers four strings for the security module setup and returns them in a fixed order: the model
 * library path, the package name, the app file directory and the value from d_2.b. The model path
 * comes from AppContextHolder. If that is empty, it is chosen from the "jni" key of
 * SafeModelConfig.ini and stored back, so later calls reuse it. The app file path also prefers the
 * holder's value and falls back to f_2.d.
 */
package app.security.token;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import cn.com.talvevo.android.ida.util.pki.util.a_2;
import cn.com.talvevo.android.ida.util.pki.util.d_2;
import cn.com.talvevo.android.ida.util.pki.util.f_2;
import cn.com.talvevo.android.ida.util.pki.util.g_2;
import app.config2.AppContextHolder;
import app.config2.IniConfig;
import app.log4.MctkLog;

public class ModelPathCollector {
    public static List<String> collectModelPaths(Context context) {

        String packageName = context.getPackageName();
        String appFilePath;
        List<String> modelpath = new ArrayList<>();

        g_2.a(context);
        //获取手机的唯一标识码(即IMEI号)
        String imeiNum;

        imeiNum = d_2.b(context);

        //计算路径的位置
        String modelPath = AppContextHolder.getModelPath();

        String corporation;
        String jni;
        boolean isjni;

        IniConfig iniConfig = new IniConfig(AppContextHolder.getContext().getResources(), "SafeModelConfig.ini");
        corporation = iniConfig.getValue("CO", "co");
        jni = iniConfig.getValue("CO", "jni");

        if (!TextUtils.isEmpty(corporation)) {
            Boolean.parseBoolean(corporation);
        }

        // A missing or empty "jni" key counts as true. Any other text except "true" (in any case)
        // gives false, as Boolean.parseBoolean defines.
        if (!TextUtils.isEmpty(jni)) {
            isjni = Boolean.parseBoolean(jni);
        } else {
            isjni = true;
        }

        // Runs only when the holder has no model path. With isjni true the fixed library name is
        // used; otherwise f_2.a gets the SoFile value from the JITMODEL section of the default
        // config. The result is saved in the holder.
        if (TextUtils.isEmpty(modelPath)) {
            System.out.println(".....JitModelPath is empty use new path");
            IniConfig config = new IniConfig(context.getResources());
            String soFile = config.getValue("JITMODEL", "SoFile");

            if (isjni) {
                modelPath = "libJITSafeModel.so";
            } else {
                modelPath = f_2.a(context, soFile);

            }
            AppContextHolder.setModelPath(modelPath);
        }

        if (!TextUtils.isEmpty(AppContextHolder.getAppFilePath())) {
            appFilePath = AppContextHolder.getAppFilePath();
        } else {
            appFilePath = f_2.d(context);
        }

        //配置文件名称
        String iniFileName = "SafeModelConfig.ini";
        // iniPath is used here only for the log line below.
        String iniPath = a_2.a(context, iniFileName, appFilePath, iniFileName);
        MctkLog.info("JitModuleinit", "iniPath:" + iniPath);
        MctkLog.info("JitModuleinit", "modelPath:" + modelPath);
        MctkLog.info("JitModuleinit", "packageName:" + packageName);
        MctkLog.info("JitModuleinit", "appFilePath:" + appFilePath);
        MctkLog.info("JitModuleinit", "imeiNum:" + imeiNum);
        // Callers read by position: 0 is the model path, 1 the package name, 2 the app file path
        // and 3 the d_2.b value.
        modelpath.add(modelPath);
        modelpath.add(packageName);
        modelpath.add(appFilePath);
        modelpath.add(imeiNum);

        return modelpath;

    }

}

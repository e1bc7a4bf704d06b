/*
 * Runs a two-step certificate unlock. An apply call sends the device id, a new 32-character apply
 * code and the user's contact details to a remote service, then keeps the returned token under key
 * data in a private preferences file. unlock later recomputes that token from the device id, the
 * stored apply code and the unlock code the user typed. Only on a match does it ask the
 * certificate session to unlock with the new password, so an apply must come before unlock.
 */
package fileutil;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import cn.com.talvevo.android.ida.util.pki.util.DeviceIdHelper;
import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.encoders.Hex2;
import cn.com.talvevo.mctk.common.exception.PNXClientException;
import cn.com.talvevo.mctk.common.init.ClientContext;

import app.cert.CertClient;
import connect.ConnectParam;
import crypto.api.CryptoDeviceManager;
import crypto.api.KeyObject;
import crypto.Mechanism;
import crypto.api.PkiDevice;
import app.log4.MctkLog;
import pnx.cert.PnxCertContext;
import app.net.transport.TransportFactory;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class UnlockClient {
    private CertClient remoteSession;
    /**
     * Holds applyCode and data between the apply and unlock steps; cleared after a successful
     * unlock.
     */
    private SharedPreferences preferences;
    private Context context;

    public UnlockClient(ClientContext context) throws PNXClientException {
        this.context=context.getContext();
        this.preferences = this.context.getSharedPreferences("remoteKey", Context.MODE_PRIVATE);
        try {
            // If the certificate context cannot be obtained, the PNXClientException propagates and
            // no client is created.
            remoteSession= PnxCertContext.getInstance(context).getCertSupport();
        } catch (PNXClientException e) {
           throw e;
        }
    }

    private byte[] signToken(byte[] deviceId,byte[] applyCode,byte[] unlockCode) throws PKIException {
        // The buffer is laid out as deviceId, '|', applyCode, '|', unlockCode: with lengths 3, 32
        // and 6 it is 43 bytes, with separators at indexes 3 and 36 and the unlock code from index
        // 37.
        byte[] tem=new byte[deviceId.length+1+applyCode.length+1+unlockCode.length];
        System.arraycopy(deviceId, 0, tem, 0, deviceId.length);
        tem[deviceId.length]='|';
        System.arraycopy(applyCode, 0, tem, deviceId.length+1, applyCode.length);
        tem[deviceId.length+applyCode.length+1]='|';
        System.arraycopy(unlockCode, 0, tem, deviceId.length+applyCode.length+1+1, unlockCode.length);
        CryptoDeviceManager cryptoDeviceManager = CryptoDeviceManager.getInstance();
        cryptoDeviceManager.initialize("JSOFT_LIB", null);
        PkiDevice context = cryptoDeviceManager.getSession("JSOFT_LIB");
        byte[] tokenKey=context.hashData(new Mechanism("SM3"),unlockCode);
        KeyObject keyObject=new KeyObject("DES",tokenKey);
        // the MAC is taken over device id|apply code|unlock code, keyed with the hash of the unlock code
        return Hex2.encodeHex(context.encryptData(new Mechanism("HMac-SHA256"),keyObject,tem));
    }

    private boolean verifyUnlockCode(String unlockCode) {
        try {
            String data = readPref("data");
            // Uses the apply code saved by the last apply call; a newer apply replaces it, so only
            // an unlock code matching the latest request can pass.
            byte[] tmp=signToken(DeviceIdHelper.getDeviceIdDeprecated(context).getBytes(),readPref("applyCode").getBytes(), unlockCode.getBytes());
            MctkLog.error("TAG_token", "");
            // The match is exact string equality with the hex token; a PKIException counts as a
            // mismatch, while other runtime exceptions propagate to unlock.
            return data.equals(new String(tmp));
        } catch (PKIException e) {
            e.printStackTrace();
            return false;
        }

    }

    private void clearPreferences() {
        this.preferences.edit().clear().commit();
    }

    private String generateApplyCode(int len) {
        Random random = new SecureRandom();
        String cueNum = "";
        // Each position flips a coin between a letter and a digit; letters add 0–25 to 65 ('A') or
        // 97 ('a'), so every character comes from A–Z, a–z or 0–9.
        for (int i = 0; i < len; i++) {
            String charOrNum ="";
            if (random.nextInt(2) % 2 == 0) {
                charOrNum ="char";
            }else {
                charOrNum="num";
            }
            int temp = 0;
            if ("char".equalsIgnoreCase(charOrNum)) {
                temp = random.nextInt(2) % 2 == 0 ? 65 : 97;
                cueNum += (char) (random.nextInt(26) + temp);
            } else if ("num".equalsIgnoreCase(charOrNum)) {
                cueNum += String.valueOf(random.nextInt(10));
            }
        }
        // The code is saved before it is returned, so a later failed request still leaves this new
        // code stored for verification.
        savePref("applyCode",cueNum);
        try {
            Thread.sleep(100);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cueNum;
    }


    private  String readPref(String key) {
        return preferences.getString(key,"");
    }

    private boolean isValidEmail(String email) {
        // The local part is alphanumeric runs, each optionally followed by '-', '|' or '.', and it
        // ends in an alphanumeric; the domain needs at least one dotted label and a final part of
        // two or more letters.
        String regex = "^([a-z0-9A-Z]+[-|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
        boolean isMatch = Pattern.matches(regex, email);
        return isMatch;
    }

    private void savePref(String key,String value) {
        preferences.edit().putString(key,value).apply();
    }

    public boolean applyUnlockByPhone(String host, int port,String userName, String phoneOrEmail, String type) throws Exception {
        // host, userName and phoneOrEmail must be non-empty; port and type are not checked.
        if (TextUtils.isEmpty(host) || TextUtils.isEmpty(userName) || TextUtils.isEmpty(phoneOrEmail)) {
            throw new NullPointerException("参数为空");
        }
        Map<String, String> headerParam = new HashMap<>();
        headerParam.put("Content-Type", "application/json");
        ConnectParam connectParam = new ConnectParam(host, port,"/api/JabQueryService/v1/jab/unlockApply" , 1);
        connectParam.setHeaderParams(headerParam);
        JSONObject requestBody = new JSONObject();
        requestBody.put("deviceId",DeviceIdHelper.getDeviceIdDeprecated(context));
        MctkLog.error("TAG_deviceId","");
        // A new apply code is generated and stored for every request, replacing any earlier one.
        String applyCode = generateApplyCode(32);
        requestBody.put("applyCode", applyCode);
        MctkLog.error("TAG_applyCode","");
        requestBody.put("name",userName);
        // The contact value always goes under key phone, even when it is an email address.
        requestBody.put("phone",phoneOrEmail);
        requestBody.put("applyDesc", type);
        connectParam.setBodyParams(requestBody.toString());

        byte[] ret = TransportFactory.getHttpTransport().send(connectParam);
        if (ret != null) {
            Log.e("REMOTE", "********");
        } else {
            throw new Exception("获取解锁信息失败");
        }
        // The body must be JSON with a string code; getString throws a JSONException if code,
        // message or data is missing.
        JSONObject result = new JSONObject(new String(ret));
        if (!"0".equals(result.getString("code"))) {
            String msg = result.getString("message");
            throw new Exception(msg);
        }
        // Only a code of 0 gets here; the returned token is kept for verifyUnlockCode.
        savePref("data",result.getString("data"));
       MctkLog.error("TAG_data","");
        return true;
    }
    public boolean applyUnlockByContact(String host,int port,String userName, String email,String phone,String type,boolean isPhone) throws Exception {
        // At least one of email and phone must be non-empty, but which one is sent is decided by
        // isPhone alone.
        if (TextUtils.isEmpty(host)||TextUtils.isEmpty(userName)||(TextUtils.isEmpty(email)&&TextUtils.isEmpty(phone)))
        {
            throw new NullPointerException("参数为空");
        }
        Map<String, String> headerParam = new HashMap<>();
        headerParam.put("Content-Type", "application/json");
        ConnectParam connectParam = new ConnectParam(host, port, "api/JabQueryService/v1/jab/unlockApply", 1);
        connectParam.setHeaderParams(headerParam);
        JSONObject requestBody = new JSONObject();

        requestBody.put("deviceId",DeviceIdHelper.getDeviceIdDeprecated(context));
        MctkLog.error("TAG_deviceId","");
        String applyCode = generateApplyCode(32);
        requestBody.put("applyCode", applyCode);
        MctkLog.error("TAG_applyCode","");
        requestBody.put("name",userName);
        if (isPhone){
            requestBody.put("phone",phone);
        }else {
            requestBody.put("email",email);
        }
        requestBody.put("applyDesc", type);
        connectParam.setBodyParams(requestBody.toString());

        byte[] ret = TransportFactory.getHttpTransport().send(connectParam);
        if (ret == null) {
            throw new Exception("获取解锁信息失败");
        }
        Log.d("REMOTE", "********");
        JSONObject result = new JSONObject(new String(ret));
        if (!"0".equals(result.getString("code"))) {
            String msg = result.getString("message");
            throw new Exception(msg);
        }
        savePref("data",result.getString("data"));
        MctkLog.error("TAG_data","");
        return true;
    }

    /**
     * 校验解锁码  解锁证书
     */
    public boolean unlock(String unlockCode, String newPwd) throws Exception {
        // Verification happens before the certificate is touched, so a wrong code leaves the
        // certificate and the stored values unchanged.
        if (!verifyUnlockCode(unlockCode)) {
            throw new Exception("解锁码校验失败。");
        }
        boolean flag = remoteSession.unlockCert(newPwd);
        // Stored values are cleared only on success, so after a failed unlockCert the same unlock
        // code can be tried again.
        if (flag) {
            clearPreferences();
        }
        return flag;
    }
}

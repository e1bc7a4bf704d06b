/*
 * Wraps one AuthClient to authenticate this device to a gateway in several ways: by signing a
 * gateway challenge or a caller-supplied original with a certificate from certProvider, by
 * submitting an existing certificate and signature, by confirming or reporting scanned QR codes,
 * or by requesting an OAuth code. The signing logins share one path: get the original (askGateway,
 * or the comma-separated userInfo), sign it in genCertSignData, pack the four result strings with
 * buildAuthRequest, send the request, then check the result with checkAuthResult. Shared state is
 * the authorized flag, certProvider and the RSA/SM2 algorithm pair. Login outcomes set the flag,
 * clearText, logout and failures clear it, and it gates the data accessors. setCertProvider must
 * run before any signing method, and QR content starting with QRAuthENC can only be decrypted once
 * authService holds an AuthResult with an encryption key.
 */
package app.dalvonex;

import android.text.TextUtils;
import android.util.Log;

import app.client.AuthClient;
import app.cert.model.Nonce;
import app.cert.model.PkiBundle;
import app.context.RequestContext;
import app.log4.MctkLog;
import app.settings.ConfigLoader;
import app.sign.presenter.SignContract;
import app.sign.presenter.SignPresenter;
import authclient.ResponseParser;
import cert.CertEntry;
import connect.ConnectParam;
import connect.ConnectorFactory;
import constants.SignAlgorithm;
import crypto.api.CryptoDeviceManager;
import crypto.api.KeyObject;
import crypto.api.Mechanism;
import device2.DeviceInfo;
import gateway.auth.model.AppInfo;
import gateway.auth.model.AuthRequest;
import gateway.auth.model.AuthResult;
import gateway.auth.model.AuthResultParser;
import gateway.auth.model.QrAuthRequestBuilder;
import hardware.HardwareFingerprint;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.d_2;
import cn.com.talvevo.ida.util.pki.cert.e_2;
import cn.com.talvevo.ida.util.pki.encoders.a_2;
import cn.com.talvevo.ida.util.pki.pkcs.f_2;
import cn.com.talvevo.mctk.auth.exception.DalvoNexClientException;
import cn.com.talvevo.mctk.net.exception.NetException;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * DalvoNexClient是主要的一个对外暴露的服务。
 */

public class DalvoNexClient extends RequestContext {

    /**
     * genCertSignData and getQrAuthorizeXmlEncrypted dereference this, so set it through
     * setCertProvider first. Otherwise the null dereference surfaces as a wrapped
     * DalvoNexClientException: C0200202 from signing, C0200129 from the encrypted XML.
     */
    public SignContract certProvider;//证书以及签名提供者
    /**
     * Chosen whenever isSm2Cert reports the certificate as SM2; setAlgorithms only replaces it
     * with an algorithm whose encryption mechanism is exactly "SM2".
     */
    public SignAlgorithm sm2Algorithm;//sm2交易时候使用的算法
    /**
     * Used for every certificate that is not SM2; setAlgorithms only replaces it with an algorithm
     * whose encryption mechanism is exactly "RSA".
     */
    public SignAlgorithm rsaAlgorithm;//rsa交易时候使用的算法
    private String className = "";
    /**
     * True only after a login or QR confirmation check passes. clearText, logout and the failure
     * paths of the login methods set it back to false, and it gates queryAuthData, signData,
     * getAuthResult and getAccountInfo.
     */
    private boolean authorized = false;
    /**
     * Created once in the constructor and shared by all network calls here. oAuthForCode,
     * authLoginBySign and authLoginWithCertData set address or port only in some cases, and
     * otherwise leave whatever this object already holds.
     */
    private AuthClient authService;

    /**
     * certProvider stays null here; the SHA256_RSA and SM3_SM2 defaults hold until setAlgorithms
     * accepts a replacement.
     */
    public DalvoNexClient() {
        className = getClass().getSimpleName();
        authService = new AuthClient();// 认证类
        rsaAlgorithm = SignAlgorithm.SHA256_RSA;
        sm2Algorithm = SignAlgorithm.SM3_SM2;
    }

    /**
     * Decrypts the ciphertext half of a "QRAuthENC,<cipher>" QR string. The key is the enckey of
     * the AuthResult that authService currently holds, decoded by a_2.a and used as an SM4 key.
     * The ciphertext is also decoded by a_2.a and decrypted with SM4_ECB on the JSOFT_LIB
     * provider. Callers split the returned text on commas again.
     */
    private String decErMaPos2(String ermapos2) throws PKIException, DalvoNexClientException {
        MctkLog.info(className, "authService = >" + authService );
        AuthResult authResult = authService.getAuthResult();
        MctkLog.info(className, "authResult = >" + authResult );
        // Without a stored result or key there is nothing to decrypt with, so this fails with the
        // same code the authorization-gated methods throw.
        if (null == authResult || null == authResult.getEnckey()) {
            MctkLog.error(className, "authResult OR authResult.getEnckey is null");
            throw new DalvoNexClientException("C0200503");
        }
        CryptoDeviceManager manager = CryptoDeviceManager.getInstance();
        String provider = "JSOFT_LIB";
        // initialize runs on every call, before getSession is asked for the same provider name.
        manager.initialize(provider, null);

        Mechanism encryptM = new Mechanism("SM4_ECB");
        KeyObject mekkey = new KeyObject("SM4", a_2.a(authResult.getEnckey()));// 对称密钥
        byte[] bytes = manager.getSession(provider).decrypt(encryptM, mekkey, a_2.a(ermapos2));// Base64解码
        // The decrypted bytes become text through the platform default charset.
        String QRStr = new String(bytes);
        MctkLog.info(className, "decErMaPos2 QRStr =>" + QRStr );
        return QRStr;
    }

    /**
     * Signs original with the entry returned by queryEntry(authMode, certId). It returns four
     * strings in the order buildAuthRequest reads them: encoded certificate, encoded signature,
     * encryption mechanism, digest mechanism. The mechanisms start from rsaAlgorithm and switch to
     * sm2Algorithm when isSm2Cert reports an SM2 certificate, so the algorithm depends only on the
     * certificate chosen.
     */
    private String[] genCertSignData(String authMode, String original, String certId)
            throws DalvoNexClientException {
        long startTime = System.currentTimeMillis();
        String signMechanism = rsaAlgorithm.getSignMechanism();
        String encryptMechanism  = rsaAlgorithm.getEncrptyMechanism();
        String digestMechansim  = rsaAlgorithm.getDigestMechanism();
        try {
            //从签名证书者处获取证书
            CertEntry certEntry = certProvider.queryEntry(authMode, certId);
            if (DeviceInfo.isSm2Cert(certEntry.getCert())) {
                signMechanism =  sm2Algorithm.getSignMechanism();
                encryptMechanism = sm2Algorithm.getEncrptyMechanism();
                digestMechansim = sm2Algorithm.getDigestMechanism();
            }
            //创建原始数据的签名
            byte[] originalData = a_2.a(original);
            // Signs with the entry's chain and the mechanism picked above, on the provider's own
            // session.
            byte[] sig = certProvider.getSession().sign(new Mechanism(signMechanism), certEntry.getChain(), originalData);
            String[] result = new String[4];
            result[0] = new String(a_2.e(certEntry.getCert().j()));
            result[1] = new String(a_2.e(sig));
            result[2] = encryptMechanism;
            result[3] = digestMechansim;
            Log.d("DalvoNexClient", "getCertSingData END Time:" + String.valueOf(System.currentTimeMillis() - startTime));
            return result;
        } catch (DalvoNexClientException e) {
            MctkLog.error("genCertSignData", "DalvoNexClientException", e);
            throw e;
        } catch (IOException e) {
            MctkLog.error("genCertSignData", "IOException", e);
            throw new DalvoNexClientException("C0200001", e);
        } catch (Exception e) {
            MctkLog.error("genCertSignData", "Exception", e);
            String errorCode = isCloudCertProvider() ? "C0200701" : "C0200202";
            throw new DalvoNexClientException(errorCode, e);
        }
    }

    /**
     * Builds the same four-string layout as genCertSignData from a certificate and signature the
     * caller already has, without signing anything. Only the algorithm names are derived, by
     * passing an e_2 built from the certificate bytes to isSm2Cert. Any failure, such as bytes e_2
     * rejects, becomes C0200703.
     */
    private String[] genSignData(byte[] signCertBlob, byte[] signValue) throws DalvoNexClientException {
        long startTime = System.currentTimeMillis();
        String algId = rsaAlgorithm.getEncrptyMechanism();
        String digsetAlgid = rsaAlgorithm.getDigestMechanism();
        try {
            e_2 cp = new e_2(signCertBlob);
            if (DeviceInfo.isSm2Cert(cp)) {
                algId = sm2Algorithm.getEncrptyMechanism();
                digsetAlgid = sm2Algorithm.getDigestMechanism();
            }
            String[] result = new String[4];
            result[0] = new String(a_2.e(signCertBlob));
            result[1] = new String(a_2.e(signValue));
            result[2] = algId;
            result[3] = digsetAlgid;
            MctkLog.info("DalvoNexClient", "getCertSingData END Time" + String.valueOf(System.currentTimeMillis() - startTime));
            return result;
        } catch (Exception e) {
            MctkLog.info("genSignData", "Exception", e);
            throw new DalvoNexClientException("C0200703", e);
        }
    }

    /**
     * Fills keyLength bytes, mostly from nextInt(256), but ties three positions together. Byte 1
     * is drawn from 0..254, byte 2 from below 255 minus byte 1, and byte 4 is 255 minus both, so
     * those three always sum to 255. Example: first 100 gives a bound of 155, second 50, byte 4 =
     * 105. Byte 4 is written only when keyLength is at least 5; getQrAuthorizeXmlEncrypted asks
     * for 24.
     */
    private byte[] genRandomKey(int keyLength) {
        System.currentTimeMillis();

        byte[] array = new byte[keyLength];
        int first = 0, second = 0;
        for (int i = 0; i < keyLength; i++) {
            SecureRandom random = new SecureRandom();
            if (i == 1) {
                first = random.nextInt(0xff);
                array[1] = (byte) (first & 0xff);
            } else if (i == 2) {
                second = random.nextInt(0xff - first);
                array[2] = (byte) (second & 0xff);
            } else if (i == 4) {
                array[4] = (byte) ((0xff - first - second) & 0xff);
            } else {
                array[i] = (byte) (random.nextInt(0xff + 1) & 0xff);
            }
        }

        System.currentTimeMillis();
        return array;
    }

    /**
     * Returns true or throws, never false, so callers that assign its result to authorized only
     * ever store true this way. Success needs errorcode to equal "0" exactly. A null result, a
     * null code or any other code throws C0200501, and the last two carry detail built from "[",
     * code, "] ", message.
     */
    private boolean checkAuthResult(AuthResult authResult) throws DalvoNexClientException {
        if (authResult == null) {
            throw new DalvoNexClientException("C0200501");
        }
        if (!"0".equals(authResult.getErrorcode())) {
            String tmpErrorInfo =  DeviceInfo.concatStrings("[", authResult.getErrorcode(), "] ", authResult.getErrormsg());
            throw new DalvoNexClientException("C0200501", tmpErrorInfo);
        }
        return true;
    }

    /**
     * Same contract as checkAuthResult, except that the gateway code A00F0D09 is reported as
     * C0200503 rather than C0200501; a null code still falls to C0200501.
     */
    private boolean checkOAuthResult(AuthResult authResult) throws DalvoNexClientException {
        if (authResult == null) {
            throw new DalvoNexClientException("C0200501");
        }
        if ("A00F0D09".equals(authResult.getErrorcode())) {
            String tmpErrorInfo =  DeviceInfo.concatStrings("[", authResult.getErrorcode(), "] ", authResult.getErrormsg());
            throw new DalvoNexClientException("C0200503", tmpErrorInfo);
        } else if (!"0".equals(authResult.getErrorcode())) {
            String tmpErrorInfo =  DeviceInfo.concatStrings("[", authResult.getErrorcode(), "] ", authResult.getErrormsg());
            throw new DalvoNexClientException("C0200501", tmpErrorInfo);
        }
        return true;
    }

    /**
     * Turns a millisecond epoch string into text in the device's default time zone, using
     * yyyy-MM-dd HH:mm:ss when no pattern is given. An empty string or the literal "null" yields
     * "". A non-numeric value throws NumberFormatException, which parseQrExpireTime turns into
     * C0200001. Example: "1000" is one second after the epoch, shown in local time.
     */
    private String formatTime(String miliTimeStr, String formatStr) {
        String retTimeStr = "";
        if (!TextUtils.isEmpty(miliTimeStr) && !"null".equals(miliTimeStr)) {
            if (TextUtils.isEmpty(formatStr)) {
                formatStr = "yyyy-MM-dd HH:mm:ss";
            }
            SimpleDateFormat format = new SimpleDateFormat(formatStr);
            long miliTime = Long.valueOf(miliTimeStr).longValue();
            Date date = new Date(miliTime);
            retTimeStr = format.format(date);
        }
        return retTimeStr;
    }

    /**
     * Copies the four-slot array into the request: slot 0 to CERTB64, 1 to SINGDATA, 2 to
     * SIGNALGID, 3 to ALGID. customAttributes must not be null, since URLEncoder.encode
     * dereferences it. If UTF-8 were unsupported, the stack trace would be printed and
     * setCustomAttributes skipped.
     */
    private AuthRequest buildAuthRequest(String[] signDatas, String original, String authMode, String customAttributes) {
        AuthRequest request = new AuthRequest();
        request.setAuthmode(authMode);
        request.setCERTB64(signDatas[0]);
        request.setSINGDATA(signDatas[1]);
        request.setSIGNALGID(signDatas[2]);
        request.setALGID(signDatas[3]);

        request.setORIGINAL(original);
        try {
            request.setCustomAttributes(URLEncoder.encode(customAttributes, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.setClientip("10.0.2.2");
        return request;
    }

    /**
     * Only allowed after a successful login; otherwise throws C0200503 before touching
     * authService.
     */
    public String queryAuthData(String address, int port) throws DalvoNexClientException {
        if (!authorized) {
            throw new DalvoNexClientException("C0200503");
        }
        return authService.startLocalServer(address, port);
    }

    /**
     * Same authorization gate as queryAuthData; the endpoint and string go to
     * authService.getAttributeBytes unchanged.
     */
    public byte[] signData(String address, int port,String signData) throws DalvoNexClientException {
        if (!authorized) {
            throw new DalvoNexClientException("C0200503");
        }
        return authService.getAttributeBytes(address, port,signData);
    }

    /**
     * Returns null rather than throwing when not authorized, so null here can mean either no login
     * or no stored result.
     */
    public AuthResult getAuthResult(){
        if(!authorized){
            return null;
        }
        return authService.getAuthResult();
    }

    /***
     * 获取认证网关产生的随机数
     * @param address 认证网关的IP
     * @param port 认证网关的端口
     * @return 认证网关的随机数，失败时为空串
     */
    public String fetchTokenSafe(String address, int port) {
        // Every exception is swallowed, so a failed gateway call looks like an empty nonce. Unlike
        // requestToken, this leaves authorized and the error text alone.
        String nonce = "";
        try {
            nonce = authService.askGateway(address, port);
        }catch (Exception e){
            e.printStackTrace();
        }
        return nonce;
    }

    //二维码登陆生成XML
    public String getQrAuthorizeXml(String randomNum, String qrCode, String customAttributes) throws DalvoNexClientException {
        // Takes field 1 of the comma-separated QR code as the app flag and field 2 as the QR type,
        // and sets randomNum as the token. It returns the builder's XML bytes encoded by a_2.e. At
        // least three fields are needed: "a,b" throws C0200000, while "a,b,c" passes. Other
        // failures, including a null qrCode, become C0200129.
        String retXml = "";
        try {
            String[] tmpQRContents = qrCode.split(",");
            if (tmpQRContents.length <= 2) {
                throw new DalvoNexClientException("C0200000", new Exception("二维码格式有误"));
            }
            String appFlag = tmpQRContents[1];
            String qrcodeType = tmpQRContents[2];

            QrAuthRequestBuilder builder = new QrAuthRequestBuilder(appFlag, qrcodeType, customAttributes);


            builder.setToken(randomNum);

            retXml = new String(a_2.e(builder.toXml().getBytes()));

        } catch (DalvoNexClientException e) {
            throw e;
        } catch (Exception e) {
            MctkLog.error(className, "getQRAuthorizeXml exception", e);
            throw new DalvoNexClientException("C0200129", e);
        }
        return retXml;
    }

    //二维码登陆生成XML  加密
    public String getQrAuthorizeXmlEncrypted(String randomNum, String qrCode, String customAttributes,byte[] certBytes) throws DalvoNexClientException {
        // Builds the same XML as getQrAuthorizeXml. It then passes the XML to f_2.L on
        // certProvider's session, together with a bundle of one symmetric key, its cipher
        // mechanism, the single certificate and a key-wrapping mechanism, and returns the output
        // encoded by a_2.e. The key type follows the certificate's algorithm name: SM2_Public gets
        // an SM4 key with SM4_ECB and SM2_RAW wrapping. Any other name gets a 24-byte DESede key
        // from genRandomKey in CBC mode, wrapped by RSA/ECB/PKCS1PADDING.
        String retXml = "";
        try {
            // When d_2.x accepts certBytes, they are replaced by a_2.b(d_2.d(certBytes)) before
            // e_2 reads them.
            if(d_2.x(certBytes)){
                certBytes = a_2.b(d_2.d(certBytes));
            }

            String[] tmpQRContents = qrCode.split(",");
            if (tmpQRContents.length <= 2) {
                throw new DalvoNexClientException("C0200000", new Exception("二维码格式有误"));
            }
            String appFlag = tmpQRContents[1];
            String qrcodeType = tmpQRContents[2];
            QrAuthRequestBuilder builder = new QrAuthRequestBuilder(appFlag, qrcodeType, customAttributes);
            builder.setToken(randomNum);
            e_2 cainfo = new e_2(certBytes);
            f_2 p7b = new f_2(certProvider.getSession());
            PkiBundle bundle = new PkiBundle();
            e_2[] certList = new e_2[]{cainfo};
            Mechanism[] keyMechanisms = new Mechanism[1];
            Mechanism mechanism;
            KeyObject key;
            String algo = cainfo.B().d();
            if ("SM2_Public".equals(algo)) {
                String provider = "JSOFT_LIB";
                // 128/8 requests a 16-byte, 128-bit key, generated on the JSOFT_LIB session rather
                // than on certProvider's.
                key = CryptoDeviceManager.getInstance().getSession(provider,null).generateKey(new Mechanism("SM4"),128/8);//生产密钥
                mechanism = new Mechanism("SM4_ECB");//加密
                keyMechanisms[0] = new Mechanism("SM2_RAW");
                // Y0(true) is set on the SM2 branch only.
                p7b.Y0(true);
            } else {
                key = new KeyObject("DESede", genRandomKey(24));
                mechanism = new Mechanism("DESede/CBC/PKCS7Padding");
                // A fresh 8-byte random value becomes the CBC mechanism's parameter on every call.
                SecureRandom random = new SecureRandom();
                byte[] noce = new byte[8];
                random.nextBytes(noce);
                Nonce nonce = new Nonce();
                nonce.setNonce(noce);
                mechanism.setParam(nonce);
                keyMechanisms[0] = new Mechanism("RSA/ECB/PKCS1PADDING");
            }
            // certList and keyMechanisms each hold exactly one element.
            bundle.setEncSideKeys(key, mechanism, certList, keyMechanisms);
            String xmlStr = builder.toXml();
            MctkLog.info("AuthAskManager", "xml:" + xmlStr);
            retXml = new String(a_2.e(p7b.L(xmlStr.getBytes(), bundle)));
        } catch (DalvoNexClientException e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
            MctkLog.error(className, "getQRAuthorizeXml exception", e);
            throw new DalvoNexClientException("C0200129", e);
        }

        return retXml;
    }

    /**
     * 获取账号信息，未认证时返回null
     *
     * @return AppInfo
     */
    public AppInfo getAccountInfo() {
        if (!authorized) {
            return null;
        }

        return authService.getAppInfo();

    }

    /**
     * genCertSignData uses this to pick its error code; a null provider returns false.
     */
    public boolean isCloudCertProvider() {
        if (this.certProvider instanceof SignPresenter) {
            return true;
        }
        return false;
    }

    /**
     * authorized is cleared after authService.logout returns, whatever it returns. If logout
     * throws, the flag keeps its previous value.
     */
    public boolean logout() throws DalvoNexClientException {
        MctkLog.info("logout", " logout finish");
        boolean closeResult = authService.logout();
        authorized = false;
        return closeResult;
    }

    /**
     * Requests an authorization code, with the caller's nonce sent as server token. Address and
     * port are applied only when non-empty and non-zero. checkOAuthResult returns true or throws,
     * so reaching the if means the code is read. Failures clear authorized, record a code through
     * setText and rethrow, and the timing is logged in finally either way.
     */
    public String oAuthForCode(String address, int port, String nonce, String clientId, String redirectUrl) throws DalvoNexClientException, NetException {
        String authCode = null;
        clearText();
        long start = System.currentTimeMillis();
        try {
            if (!TextUtils.isEmpty(address)) {
                authService.setGatewayAddress(address);
            }
            if (port != 0) {
                authService.setGatewayPort(port);
            }

            AuthRequest authRequest = new AuthRequest();
            authRequest.setClient_id(clientId);
            authRequest.setRedirect_uri(redirectUrl);
            authRequest.setServer_token(nonce);
            AuthResult authResult = authService .getOAuthCode(authRequest);
            authorized = checkOAuthResult(authResult);

            if (authorized) {
                authCode = authResult.getAuthorizationCode();
            }
        } catch (NetException e) {
            // NetException keeps its type and records C0200502, client errors record their own
            // code, and anything else is wrapped as C0200501. The login methods below repeat this
            // three-way handling.
            authorized = false;
            MctkLog.error("DalvoNexClient", "NetException", e);
            setText("C0200502");
            throw e;
        } catch (DalvoNexClientException e) {
            authorized = false;
            MctkLog.error("DalvoNexClient", "DalvoNexClientException", e);
            setText(e.getErrorCode());
            throw e;
        } catch (Exception e) {
            authorized = false;
            MctkLog.error("DalvoNexClient", "Exception", e);
            setText("C0200501");
            throw new DalvoNexClientException("C0200501", e);
        } finally {
            long end = System.currentTimeMillis();
            MctkLog.info("DalvoNexClient", "oAuthForCode END Time" + String.valueOf(end - start));
        }

        return authCode;
    }
    /**
     * 设置证书以及签名提供者
     *
     * @param certProvider 证书以及签名提供者
     */
    public void setCertProvider(SignContract certProvider) {
        // Assigns the field first, then hands the provider the label and context inherited from
        // RequestContext as they stand now. Reassigning them afterwards does not reach the
        // provider through this method.
        this.certProvider = certProvider;
        certProvider.setLabel(label);
        this.certProvider.setContext(context);
    }

    /**
     * 设置交易时候的国密算法和非国密算法
     *
     * @param rsaAlgorithm RSA交易使用的算法
     * @param gmAlgorithm 国密交易使用的算法
     */
    public void setAlgorithms(SignAlgorithm rsaAlgorithm, SignAlgorithm gmAlgorithm) {
        // Each argument replaces the current value only if it is non-null and its encryption
        // mechanism is exactly "RSA" or "SM2" respectively. Otherwise the previous choice stays
        // and no error is raised; for example, a null gmAlgorithm leaves sm2Algorithm as it was.
        if (null != rsaAlgorithm && "RSA".equals(rsaAlgorithm.getEncrptyMechanism())){
            this.rsaAlgorithm =  rsaAlgorithm;
        }
        if (null != gmAlgorithm && "SM2".equals(gmAlgorithm.getEncrptyMechanism())){
            sm2Algorithm = gmAlgorithm;
        }
    }

    /**
     * Also drops authorization. Most login methods call clearText first, so they start
     * unauthorized even if an earlier login succeeded; requestToken and scanQrCode do the same.
     */
    @Override
    public void clearText() {
        super.clearText();
        authorized = false;
    }
    /**
     * Returns the third comma-separated field as is. Trailing empty fields are dropped by split,
     * so "a,b," has too few fields and, like a null qrcode, records and throws C0200001. QRAuthENC
     * content is not decrypted here.
     */
    public String parseQrAuthCode(String qrcode) throws DalvoNexClientException {
        String qrcodeTye = null;
        try {
            qrcodeTye = qrcode.split(",")[2];
        } catch (Exception e) {
            this.setText("C0200001");
            throw new DalvoNexClientException("C0200001");
        }
        return qrcodeTye;
    }

    /**
     * 解析二维码的过期时间
     *
     * @param qrcode 二维码内容
     * @return 格式化后的过期时间
     * @throws DalvoNexClientException
     */
    public String parseQrExpireTime(String qrcode) throws DalvoNexClientException {
        // For "QRAuthENC,<cipher>", the cipher is first decrypted by decErMaPos2, which needs a
        // stored AuthResult; field 3 of the plain content is then formatted. Example:
        // "host,type,sub,1000" yields local time one second after the epoch. Any failure, such as
        // a missing field or a non-numeric time, records and throws C0200001.
        String expireTime = "";
        try {
            String[] qrcotents = qrcode.split(",");

            if ("QRAuthENC".equals(qrcotents[0])) {
                qrcode = decErMaPos2(qrcotents[1]);
            }
            String[] tmpQRContents = qrcode.split(",");
            expireTime = formatTime(tmpQRContents[3], null);
        } catch (Exception e) {
            this.setText("C0200001");
            throw new DalvoNexClientException("C0200001", e);
        }

        return expireTime;
    }

    /**
     * 二维码登陆
     * @param userInfo 逗号分隔：0 网关地址  1 签名用到的原文
     * @param ip 网关地址  （如果不传，从userInfo解析）
     * @param port 网关端口
     * @param custom 自定义属性
     * @return boolean 是否认证通过
     */
    public boolean authLoginWithCert(String userInfo, String ip, int port, String certId, String password, String custom) throws DalvoNexClientException, NetException {
        // userInfo must split into at least two fields: gateway address, then the original to
        // sign. A non-empty ip overrides the address, and port is always applied, even 0.
        // genCertSignData receives certId in its authMode slot and password in its certId slot, so
        // the lookup is queryEntry(certId, password), and auth mode "11" is sent. On failure it
        // throws instead of returning false, and the timing log is skipped.
        boolean ret = false;
        clearText();
        long begin = System.currentTimeMillis();
        try {

            String[] tmpUserInfo = userInfo.split(",");
            if (tmpUserInfo.length <= 1) {
                throw new DalvoNexClientException("C0200001");
            }
            String tmpNoceIp = tmpUserInfo[0];
            String tmpNoce = tmpUserInfo[1];
            String tmpIP = TextUtils.isEmpty(ip)?tmpNoceIp:ip;
            authService.setGatewayAddress(tmpIP);
            authService.setGatewayPort(port);

            String[] signDatas = genCertSignData(certId, tmpNoce, password);
            AuthRequest request = buildAuthRequest(signDatas, tmpNoce, "11", custom);
            AuthResult authResult = authService.authenticate(request);
            ret = authorized = checkAuthResult(authResult);
        } catch (NetException e) {
            authorized = false;
            MctkLog.error("DalvoNexClient", "NetException", e);
            setText("C0200502");
            throw e;
        } catch (DalvoNexClientException e) {
            authorized = false;
            MctkLog.error("DalvoNexClient", "DalvoNexClientException", e);
            setText(e.getErrorCode());
            throw e;
        } catch (Exception e) {
            authorized = false;
            MctkLog.error("DalvoNexClient", "Exception", e);
            setText("C0200501");
            throw new DalvoNexClientException("C0200501", e);
        }
        long end = System.currentTimeMillis();
        MctkLog.info("DalvoNexClient", "authLogin END Time" + String.valueOf(end - begin));
        return ret;
    }

    /**
     * 签名认证
     * @param userInfo 逗号分隔：0 网关地址  1 签名用到的原文
     * @param custom 自定义属性
     * @return boolean 是否认证通过
     */
    public boolean authLoginBySign(String userInfo, String certId, String password, String custom) throws DalvoNexClientException, NetException {
        // Same flow as authLoginWithCert, but the gateway address always comes from userInfo and
        // the port is left as authService already holds it.
        boolean ret = false;
        clearText();
        long begin = System.currentTimeMillis();
        try {

            String[] tmpUserInfo = userInfo.split(",");
            if (tmpUserInfo.length <= 1) {
                throw new DalvoNexClientException("C0200001");
            }
            String ip = tmpUserInfo[0];
            String tmpNoce = tmpUserInfo[1];
            authService.setGatewayAddress(ip);

            String[] signDatas = genCertSignData(certId, tmpNoce, password);
            AuthRequest request = buildAuthRequest(signDatas, tmpNoce, "11", custom);
            AuthResult authResult = authService.authenticate(request);
            ret = authorized = checkAuthResult(authResult);
        } catch (NetException e) {
            authorized = false;
            MctkLog.error("DalvoNexClient", "NetException", e);
            setText("C0200502");
            throw e;
        } catch (DalvoNexClientException e) {
            authorized = false;
            MctkLog.error("DalvoNexClient", "DalvoNexClientException", e);
            setText(e.getErrorCode());
            throw e;
        } catch (Exception e) {
            authorized = false;
            MctkLog.error("DalvoNexClient", "Exception", e);
            setText("C0200501");
            throw new DalvoNexClientException("C0200501", e);
        }
        long end = System.currentTimeMillis();
        MctkLog.info("DalvoNexClient", "authLogin END Time" + String.valueOf(end - begin));
        return ret;
    }

    /**
     * 用户确认登录二维码
     *
     * @param qrcontent  二维码内容
     * @param customAttributes 自定义属性
     *
     * @return boolean
     * @throws DalvoNexClientException
     * @throws NetException
     */

    public boolean confirmQrLoginDefault(String qrcontent, String customAttributes) throws DalvoNexClientException, NetException {

        // Passes no ip and port 0, so the QR content's address is used and the port is left
        // unchanged.
        return confirmQrLogin(qrcontent, customAttributes, null, 0);
    }

    /**
     * 用户确认登录二维码
     *
     * @param qrcontent  二维码内容
     * @param customAttributes 自定义属性
     * @param ip  网关地址（为空时取二维码里的地址）
     * @param port  网关端口（为0时不设置）
     * @return boolean
     * @throws DalvoNexClientException
     * @throws NetException
     */

    public boolean confirmQrLogin(String qrcontent, String customAttributes, String ip, int port) throws DalvoNexClientException, NetException {
        // Plain QR content is read as address, QR type and sub-code; "QRAuthENC,<cipher>" is first
        // decrypted and split again. The length check only needs two fields, so two-field plain
        // content fails when the sub-code is read, which is reported as C0200501. It does not call
        // clearText first, so authorized changes only through this call's outcome.
        String tmpIp, subQrCode, qrCodeType;
        long begin = System.currentTimeMillis();
        try {
            String[] tempArr = qrcontent.split(",");
            if (tempArr.length <= 1) {
                throw new DalvoNexClientException("C0200001");
            }
            if (TextUtils.equals("QRAuthENC", tempArr[0])) {
                qrcontent = decErMaPos2(tempArr[1]);
                tempArr = qrcontent.split(",");
            }

            tmpIp = tempArr[0];
            qrCodeType = tempArr[1];
            subQrCode = tempArr[2];
            if (ip == null || ip.isEmpty()) {//如果没传入则取二维码里的ip
                ip = tmpIp;
            }

            authService.setGatewayAddress(ip);
            if (port != 0) {
                authService.setGatewayPort(port);
            }

            QrAuthRequestBuilder builder = new QrAuthRequestBuilder(qrCodeType, subQrCode,customAttributes);
            AuthResultParser reqParser = authService.queryQrAuthorization(builder);
            // Authorization follows isSuccess. On failure, the parser's own code and text are
            // thrown, then recorded by the client-error catch below.
            authorized = reqParser.isSuccess();
            if (!authorized) {
                throw new DalvoNexClientException(reqParser.getErrorCode(), reqParser.getResultText());
            }

        } catch (NetException e) {
            authorized = false;
            MctkLog.error("DalvoNexClient", "NetException ", e);
            setText("C0200502");
            throw e;
        } catch (DalvoNexClientException e) {
            authorized = false;
            MctkLog.error("DalvoNexClient", "DalvoNexClientException ", e);
            setText(e.getErrorCode());
            throw e;
        } catch (Exception e) {
            authorized = false;
            MctkLog.error("DalvoNexClient", "Exception ", e);
            setText("C0200501");
            throw new DalvoNexClientException("C0200501", e);
        }

        long end = System.currentTimeMillis();
        MctkLog.info("DalvoNexClient", "authLogin END Time" + String.valueOf(end - begin));
        return authorized;
    }

    /**
     * 用户扫描二维码后，执行扫描上传的动作
     * @param qrcontent 二维码内容
     * @return 是否成功
     */
    public boolean scanQrCodeDefault(String qrcontent,int port) throws DalvoNexClientException, NetException {
        // Passes a null ip, so the address is taken from the QR content.
        return scanQrCode(qrcontent,port,null);
    }

    /**
     * 用户扫描二维码后，执行扫描上传的动作
     *
     * @param qrcontent 二维码内容
     * @return 是否成功
     */
    public boolean scanQrCode(String qrcontent, int port,String ip) throws DalvoNexClientException, NetException {

        // Reports a scan by requesting jit_qrcode_scanning?jit_qrcode=<field 1> through the
        // httpclient connector, using the configured SSL mode. Returns true only when the parsed
        // response's errorcode is "0"; a null response or any other code gives false. It calls
        // clearText and never sets authorized, so the flag is false afterwards even on success.
        // The early returns skip the timing log.
        boolean ret = false;
        final String scaningQRCodeAction = "jit_qrcode_scanning?jit_qrcode=";
        String tmpIp, subQrCode;
        clearText();
        MctkLog.info(className, "ScanedQRcode QRStr = >" + qrcontent );
        long begin = System.currentTimeMillis();
        try {

            String[] tempArr = qrcontent.split(",");
            if (tempArr.length <= 1) {
                throw new DalvoNexClientException("C0200001");
            }
            if (TextUtils.equals("QRAuthENC", tempArr[0])) {
                qrcontent = decErMaPos2(tempArr[1]);
                tempArr = qrcontent.split(",");
            }

            tmpIp = tempArr[0];
            subQrCode = tempArr[1];
            if (ip == null || ip.isEmpty()) {//如果没传入则取二维码里的ip
                ip = tmpIp;
            }
            int sslmode = ConfigLoader.getSslMode();
            ConnectParam connectParam = new ConnectParam(ip, port, "", sslmode);
            connectParam.setPath(scaningQRCodeAction + subQrCode);

            byte[] responseData = ConnectorFactory.getConnector("httpclient").request(connectParam);


            if (null == responseData) {
                return ret;
            }
            // A null errorcode fails on equals and is wrapped as C0200501 by the generic catch.
            if (ResponseParser.parseInitResponse(responseData).getErrorcode().equals("0")) {
                return true;
            }


        } catch (NetException e) {
            authorized = false;
            MctkLog.error("DalvoNexClient", "NetException", e);
            setText("C0200502");
            throw e;
        } catch (DalvoNexClientException e) {
            authorized = false;
            MctkLog.error("DalvoNexClient", "DalvoNexClientException", e);
            setText(e.getErrorCode());
            throw e;
        } catch (Exception e) {
            authorized = false;
            MctkLog.error("DalvoNexClient", "Exception", e);
            setText("C0200501");
            throw new DalvoNexClientException("C0200501", e);
        }
        long end = System.currentTimeMillis();
        MctkLog.info("DalvoNexClient", "authLogin END Time" + String.valueOf(end - begin));
        return ret;
    }

    /**
     * Fetches a fresh random value from the gateway and signs it, with certId and password in
     * genCertSignData's authMode and certId slots. The signed request, with auth mode "2", client
     * id and callback, goes to authenticateForOAuth. A result is returned only after
     * checkAuthResult passes, so its errorcode is always "0", and the timing is logged in finally.
     */
    public AuthResult authLoginForResult(String serverIP, int serverPort, String clientId, String callBak, String certId, String password) throws DalvoNexClientException, NetException {
        AuthResult authResult;
        clearText();
        long begin = System.currentTimeMillis();
        try {
            String randomNum = authService.askGateway(serverIP, serverPort);
            String[] signDatas = genCertSignData(certId, randomNum, password);
            AuthRequest request = buildAuthRequest(signDatas, randomNum, "2", "");
            request.setClient_id(clientId);
            request.setRedirect_uri(callBak);
            authResult  = authService.authenticateForOAuth(request);
            authorized = checkAuthResult(authResult);
        } catch (NetException e) {
            authorized = false;
            MctkLog.error("authLogin", "NetException", e);
            setText("C0200502");
            throw e;
        } catch (DalvoNexClientException e) {
            authorized = false;
            MctkLog.error("authLogin", "DalvoNexClientException", e);
            setText(e.getErrorCode());
            throw e;
        } catch (Exception e) {
            authorized = false;
            MctkLog.error("authLogin", "exception", e);
            setText("C0200501");
            throw new DalvoNexClientException("C0200501", e);
        } finally {
            long end = System.currentTimeMillis();
            MctkLog.info("authLogin END Time", String.valueOf(end - begin));
        }

        return authResult;
    }

    /**
     * Signs a fresh gateway challenge, with custom and password in genCertSignData's authMode and
     * certId slots. It then adds a fingerprint generated from the inherited context and sends the
     * request to authenticate with auth mode "2".
     */
    public boolean authLoginWithHardware(String serverIP, int port, String custom, String password) throws DalvoNexClientException, NetException {

        clearText();
        long begin = System.currentTimeMillis();
        try {
            String randomNum = authService.askGateway(serverIP, port);
            String[] signDatas = genCertSignData(custom, randomNum, password);
            AuthRequest request = buildAuthRequest(signDatas, randomNum, "2", "");
            HardwareFingerprint hardwareFingerprint = HardwareFingerprint.forContext(context);
            String fieldFingerprint = hardwareFingerprint.generate();

            request.setHardwarefinger(fieldFingerprint);
            AuthResult authResult = authService.authenticate(request);
            authorized = checkAuthResult(authResult);
        } catch (NetException e) {
            authorized = false;
            MctkLog.error("authLogin", "NetException", e);
            setText("C0200502");
            throw e;
        } catch (DalvoNexClientException e) {
            authorized = false;
            MctkLog.error("authLogin", "DalvoNexClientException", e);
            setText(e.getErrorCode());
            throw e;
        } catch (Exception e) {
            authorized = false;
            MctkLog.error("authLogin", "Exception", e);
            setText("C0200501");
            throw new DalvoNexClientException("C0200501", e);
        }
        long end = System.currentTimeMillis();
        MctkLog.info("authLogin END Time", String.valueOf(end - begin));
        return authorized;
    }

    /**
     * 使用已有的证书和签名值进行登录认证
     * @param serverIP 认证网关IP地址
     * @param serverPort 认证网关端口
     * @param certId  作为签名原文提交
     * @param certData 签名证书
     * @param signData 签名值
     * @return 认证结果 true- 认证通过   false 认证失败
     * @throws DalvoNexClientException
     * @throws NetException
     */
    public boolean authLoginWithCertData(String serverIP, int serverPort, String certId, byte [] certData, byte []signData) throws DalvoNexClientException, NetException {

        // Skips the gateway challenge: certId is sent as ORIGINAL, and the caller's certificate
        // and signature are only reformatted by genSignData. As in oAuthForCode, address and port
        // are applied only when given, and the timing is logged at debug level here.
        clearText();
        long begin = System.currentTimeMillis();
        try {
            if (!TextUtils.isEmpty(serverIP)) {
                authService.setGatewayAddress(serverIP);
            }
            if (serverPort != 0) {
                authService.setGatewayPort(serverPort);
            }
            String[] signDatas = genSignData(certData,signData);
            AuthRequest request = buildAuthRequest(signDatas, certId, "2", "");
            AuthResult authResult = authService.authenticate(request);
            authorized = checkAuthResult(authResult);
        } catch (NetException e) {
            authorized = false;
            MctkLog.error("authLogin", "NetException", e);
            setText("C0200502");
            throw e;
        } catch (DalvoNexClientException e) {
            authorized = false;
            MctkLog.error("authLogin", "DalvoNexClientException", e);
            setText(e.getErrorCode());
            throw e;
        } catch (Exception e) {
            authorized = false;
            MctkLog.error("authLogin", "Exception", e);
            setText("C0200501");
            throw new DalvoNexClientException("C0200501", e);
        }
        long end = System.currentTimeMillis();
        MctkLog.debug("authLogin END Time", String.valueOf(end - begin));
        return authorized;
    }

    /**
     *	默认登陆
     * @param serverIP	服务器地址
     * @param serverPort 服务器端口
     * @param certId		证书标识
     * @return					是否认证通过
     */
    public boolean authLoginDefault(String serverIP, int serverPort,  String certId) throws DalvoNexClientException, NetException {

        // Signs a gateway challenge, with genCertSignData given an empty authMode and certId in
        // its certId slot, so queryEntry gets an empty first argument and no password is used.
        clearText();
        long begin = System.currentTimeMillis();

        try {
            String randomNum = authService.askGateway(serverIP, serverPort);
            String[] signDatas = genCertSignData("",randomNum,certId);
            AuthRequest request = buildAuthRequest(signDatas, randomNum, "2", "");
            AuthResult authResult = authService.authenticate(request);
            authorized = checkAuthResult(authResult);
        } catch (NetException e) {
            authorized = false;
            MctkLog.error("DalvoNexClient", "NetException:", e);
            setText("C0200502");
            throw e;
        }  catch (DalvoNexClientException e) {
            authorized = false;
            MctkLog.error("DalvoNexClient", "DalvoNexClientException:", e);
            setText(e.getErrorCode());
            throw e;
        } catch (Exception e) {
            authorized = false;
            MctkLog.error("DalvoNexClient", "Exception:", e);
            setText("C0200501");
            throw new DalvoNexClientException("C0200501", e);
        }

        long end = System.currentTimeMillis();
        MctkLog.info("DalvoNexClient", "authLoginDefault:END Time "+String.valueOf(end - begin));

        return authorized;

    }

    /**
     *	个人登陆
     * @param serverIP	服务器地址
     * @param serverPort 服务器端口
     * @param certId		证书标识
     * @return					认证结果
     */
    public AuthResult authLoginForOAuth(String serverIP, int serverPort, String certId, String password) throws DalvoNexClientException, NetException {

        // Follows authLoginDefault's steps, but puts certId and password in genCertSignData's
        // authMode and certId slots and returns the result. It never returns null, because a
        // failed check throws.
        AuthResult authResult = null;
        clearText();
        long begin = System.currentTimeMillis();
        try {
            String randomNum = authService.askGateway(serverIP, serverPort);
            String[] signDatas = genCertSignData(certId, randomNum, password);
            AuthRequest request = buildAuthRequest(signDatas, randomNum, "2", "");

            authResult = authService.authenticate(request);
            authorized = checkAuthResult(authResult);
        } catch (NetException e) {
            authorized = false;
            MctkLog.error("authLoginForOAuth", "NetException", e);
            setText("C0200502");
            throw e;
        } catch (DalvoNexClientException e) {
            authorized = false;
            MctkLog.error("authLoginForOAuth", "DalvoNexClientException", e);
            setText(e.getErrorCode());
            throw e;
        } catch (Exception e) {
            authorized = false;
            MctkLog.error("authLoginForOAuth", "Exception", e);
            setText("C0200501");
            throw new DalvoNexClientException("C0200501", e);
        }

        long end = System.currentTimeMillis();
        MctkLog.info("authLoginForOAuth", "END Time:" + String.valueOf(end - begin));

        return authResult;

    }

    /**
     * Calls clearText first, so asking for a token also drops any earlier authorization.
     * NetException is rethrown without recording text. Every other exception, including a
     * DalvoNexClientException from askGateway, is wrapped as C0200501, since no separate catch
     * exists for it.
     */
    public String requestToken(String serverIP,int serverPort) throws DalvoNexClientException, NetException {

        String retNonce = "";
        clearText();
        long begin = System.currentTimeMillis();
        try {
            retNonce = authService.askGateway(serverIP, serverPort);
        } catch (NetException e) {
            MctkLog.error("authToken", "NetException", e);
            throw e;
        }  catch (Exception e) {
            MctkLog.error("authLogin", "authToken", e);
            setText("C0200501");
            throw new DalvoNexClientException("C0200501", e);
        }
        long end = System.currentTimeMillis();
        MctkLog.info("DalvoNexClient", "authToken END Time" + String.valueOf(end - begin));
        return retNonce;
    }

    /**
     * 注销当前app连接的服务器的证书登录信息。
     *
     * @param appId index值
     * @throws DalvoNexClientException
     */
    public int getCertStatus(String appId) throws DalvoNexClientException {

        // Returns authService.closeGmServer's code unchanged and does not check authorized.
        int retcode = authService.closeGmServer(appId);
        return retcode;

    }

    /**
     * 注销当前app连接的服务器的登录信息。
     *
     * @param nameSpace APP信息
     * @throws DalvoNexClientException
     */
    public int getLoginStatus(String nameSpace) throws DalvoNexClientException {
        // Returns authService.closeServer's code unchanged; no authorization check.
        int ret = authService.closeServer(nameSpace);
        return ret;
    }

    /**
     * 启动服务接口。
     *
     * @param ip 服务器IP
     * @param port  服务器端口
     * @throws DalvoNexClientException
     */

    public String getServerInfo(String ip, int port) throws DalvoNexClientException {
        // Delegates to startGmLocalServer with no authorization check, unlike queryAuthData, which
        // reaches startLocalServer only when authorized.
        return authService.startGmLocalServer(ip, port);
    }



}

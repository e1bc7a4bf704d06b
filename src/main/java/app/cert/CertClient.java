package app.cert;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.com.talvevo.mctk.cert.exception.PNXCertException;
import cn.com.talvevo.mctk.common.exception.PNXClientException;
import cn.com.talvevo.mctk.net.exception.NetException;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.cert.impl.PnxManager;
import app.device.DeviceAttributeType;
import app.device.ErrorCodes;
import app.device.ErrorMessages;
import app.keystore.CertStoreApi;
import app.log4.MctkLog;
import app.pnx.support.PnxSupportBase;
import cert.model.CertEntry;
import app.cert.model.CertInfo;
import app.cert.model.CertOperation;
import app.cert.model.CertRequest;
import app.cert.model.CertStatus;
import app.cert.model.KeyEntry;
import cert.model.P7bRequest;
import app.cert.model.SignService;
import device2.DeviceInfo;
import device2.StatusUtils;

/**
 * Thin wrapper around PnxManager. Every public method forwards to the manager held by the base
 * class, so argument meaning and checked exceptions come from that class. Only the few input
 * guards written here are added on top.
 */
public class CertClient extends PnxSupportBase<PnxManager> {
    public CertClient() {
        // Each client is constructed with its own new PnxManager instance.
        super(new PnxManager());
    }

    /**
     * 签名接口
     * @param sourceData 原数据
     * @param password 证书密码
     * @return 签名结果
     * @throws PNXCertException
     */
    public byte[] signData(byte[] sourceData, String password) throws PNXCertException {
        return pnxManager.signBytes(sourceData, password);
    }

    public List<CertEntry> getCertificates() throws PNXCertException {
        return pnxManager.listCertificates();
    }

    /**
     * 申请证书
     * @param deviceCode
     * @param userCode
     * @param userData
     * @param validTime
     * @param keyLen
     * @return
     * @throws Exception
     */
    @Deprecated
    public P7bRequest requestCert(String deviceCode, String userCode, String userData, int validTime, int keyLen) throws Exception {
        return pnxManager.requestCert(deviceCode, userCode, userData, validTime, keyLen);
    }

    public String getDeviceInfo(Activity activity) {
        return DeviceInfo.getWifiMacAddress(activity);
    }

    /**
     * 获取证书信息
     * @param sign
     * @param password
     * @param type 0--获取JSON格式的完整信息
     *             1--获取签名证书包括对应的加密证书的信息
     *             2--获取签名证书 以Base64字符串返回
     *             3--获取加密证书 以Base64字符串返回
     * @return
     * @throws PNXCertException
     * @throws NetException
     */
    public CertInfo queryCertInfo(String sign, String password, int type) throws PNXCertException, NetException {
        return pnxManager.queryCertInfo(sign, password, type);
    }

    public String getStatusText(int code) {
        return StatusUtils.getStatusText(code);
    }

    /**
     * Get the version information of the mobile operation interface client
     * @return
     */
    public String getClientVersion() {
        return pnxManager.getClientVersion();
    }

    /**
     * Importing certificates
     * @param keystorePath
     * @param keystorePwd
     * @param alias
     * @param certType
     * @param length
     * @param pwd
     * @throws PNXCertException
     * @throws NetException
     */
    public void importCert(String keystorePath, String keystorePwd, String alias, String certType, int length, String pwd) throws PNXCertException, NetException {
        pnxManager.importCert(keystorePath, keystorePwd, alias, certType, length, pwd);
    }

    /**
     * 安全修改证书密码，此修改不需要用户密码参数
     * @param keystorePath
     * @param keystorePwd
     */
    public void updatePin(String keystorePath, String keystorePwd) throws PNXCertException {
        // The single keystorePwd is passed as both password arguments of the manager call, so a
        // caller cannot supply a second, different value through this method.
        pnxManager.updatePin(keystorePath, keystorePwd, keystorePwd);
    }

    /**
     * 该接口用于验证用户证书是否在有效期内
     *
     * @param pfxPath
     * @param pwd
     * @param alias
     * @return
     * @throws PNXCertException
     */
    public boolean verifyCert(@NonNull String pfxPath, @NonNull String pwd, @NonNull String alias) throws PNXCertException {
        return pnxManager.verifyCert(pfxPath, pwd, alias);
    }

    /**
     *  验证证书链的有效性，用于校验指定集团公钥与获取的证书是否一致
     * @param pfxPath
     * @param pwd
     * @param alias
     * @param certType
     * @param corpID
     * @param tssSvrCode
     * @param backupSvrCode
     * @return
     * @throws PNXCertException
     */
    public boolean verifyCertChain(String pfxPath, String pwd, String alias, String certType, String corpID, String tssSvrCode, String backupSvrCode) throws PNXCertException {
        // The manager receives pwd before pfxPath, which is the reverse of this method's parameter
        // order. Keep the positions matched if either signature changes.
        return pnxManager.verifyCertChain(pwd, pfxPath, alias, certType, corpID, tssSvrCode, backupSvrCode);
    }

    /**
     * 该接口根据容器路径、密码重置容器密码
     * @param pfxPath
     * @param oldPassword
     * @throws PNXCertException
     */
    public void resetPin(String pfxPath, String oldPassword) throws PNXCertException {
        // As in updatePin, oldPassword fills both password arguments.
        pnxManager.resetPin(pfxPath, oldPassword, oldPassword);
    }

    /**
     * 保存证书文件
     *
     * @param bytes
     * @param pfxPath
     * @throws PNXCertException
     */
    public void storeData(byte[] bytes,String pfxPath) throws PNXCertException {
        pnxManager.storeData(bytes, pfxPath);
    }

    /**
     * 锁定证书
     * @param pfxPath
     * @param pwd
     * @param userCode
     * @param certType
     * @param length
     * @return
     * @throws PNXCertException
     * @throws NetException
     */
    public boolean checkCert(String pfxPath, String pwd, String userCode, int certType, int length) throws PNXCertException, NetException {
        // Passes null device parameters, so this behaves as checkCertWithOptions without any
        // device attributes.
        return checkCertWithOptions(pfxPath, pwd, userCode, certType, length, null);

    }

    /**
     * 锁定证书
     * @param pfxPath
     * @param pwd
     * @param userCode
     * @param certType
     * @param length
     * @param deviceParams
     * @return
     */
    public boolean checkCertWithOptions(String pfxPath, String pwd, String userCode, int certType, int length, EnumMap<DeviceAttributeType, String> deviceParams) throws PNXCertException, NetException {
        return pnxManager.checkCertWithOptions(pfxPath, pwd, userCode, certType, length, deviceParams);
    }

    /**
     * 锁定证书
     * @param pfxPath
     * @param pwd
     * @param userCode
     * @param certType
     * @param corpID
     * @param length
     * @param tssSvrCode
     * @param skfType
     * @param deviceCode
     * @param deviceParams
     * @return
     */
    public boolean checkCertFull(String pfxPath, String pwd, String userCode, int certType, String corpID, int length, String tssSvrCode, int skfType, String deviceCode, EnumMap<DeviceAttributeType, String> deviceParams) throws PNXCertException, NetException {
        return pnxManager.checkCertFull(pfxPath, pwd, userCode, certType, corpID, length, tssSvrCode, skfType, deviceCode, deviceParams);
    }

    public boolean checkCertDefault(String pfxPath, String pwd, String userCode) throws PNXCertException, NetException {
        // Both certType (50625) and length (1024) are fixed here. Other default overloads reuse
        // 50625, but some of them pass it as a key length or algorithm rather than as certType.
        return checkCert(pfxPath, pwd, userCode, 50625, 1024);
    }

    public boolean checkCertWithLength(String pfxPath, String pwd, String userCode, int length) throws PNXCertException, NetException {
        // Only certType is fixed at 50625. The length comes from the caller, and no device
        // parameters are sent.
        return checkCertWithOptions(pfxPath, pwd, userCode, 50625, length, null);
    }

    /**
     * 锁定证书
     * @param pfxPath
     * @param pwd
     * @param userCode
     * @param keyLen
     * @param deviceParams
     * @return
     */
    public boolean checkCertWithMap(String pfxPath, String pwd, String userCode, int keyLen, EnumMap<DeviceAttributeType, String> deviceParams) throws PNXCertException, NetException {
        // Same as checkCertWithLength, except that the caller's device parameters are passed
        // through.
        return checkCertWithOptions(pfxPath, pwd, userCode, 50625, keyLen, deviceParams);
    }

    public String getCertAttribute(String pfxPath, String pwd, int attrType, String userCode) throws PNXCertException {
        return pnxManager.getCertAttribute(pfxPath, pwd, attrType, userCode);
    }

    /**
     * 验证签名，包含申请信息比对，组成与命令
     *
     * @param pfxPath
     * @param pwd
     * @param data
     * @param signType
     * @return
     * @throws PNXCertException
     * @throws NetException
     */
    public boolean verifyWithDefault(String pfxPath, String pwd, String data, int signType) throws PNXCertException, NetException {
        // Passes null options. The data argument lands in the position that verifyWithOptions
        // names sign.
        return verifyWithOptions(pfxPath, pwd, data, signType, null);
    }

    public boolean verifyWithOptions(String pfxPath, String pwd, String sign, int signType, EnumMap<DeviceAttributeType, String> options) throws PNXCertException, NetException {
        return pnxManager.verifyWithOptions(pfxPath, pwd, sign, signType, options);
    }

    /**
     * 验证签名，不包含申请信息比对，组成与命令
     *
     * @param pfxPath
     * @param pwd
     * @param original
     * @return
     * @throws PNXCertException
     * @throws NetException
     */
    public boolean verifyWithDefaultLength(String pfxPath, String pwd, String original) throws PNXCertException, NetException {
        // The last argument is always 50625.
        return pnxManager.verifyWithDefaultLength(pfxPath, pwd, original, 50625);
    }

    public String signDataText(String pfxPath, String pwd, String original, int signType, EnumMap<DeviceAttributeType, String> options) throws PNXCertException, NetException {
        return pnxManager.signDataText(pfxPath, pwd, original, signType, options);
    }

    /**
     * 安装证书
     * @param pfxPath
     * @param pwd
     * @param alias
     * @param caServer
     */
    public void installCertDefault(String pfxPath, String pwd, String alias, String caServer) throws PNXCertException, PNXClientException {
        // 50625 fills the keyLen parameter of installCertWithCode.
        installCertWithCode(pfxPath, pwd, alias, caServer, 50625);
    }

    public void installCertWithCode(String pfxPath, String pwd, String alias, String caServer, int keyLen) throws PNXCertException, PNXClientException {
        pnxManager.installCertWithCode(pfxPath, pwd, alias, caServer, keyLen);
    }

    /**
     * 判断证书是否存在
     *
     * @return true：证书存在，false：证书不存在
     */
    @Deprecated
    public boolean hasCert(Context context, String pfxPath, String pwd) throws PNXCertException {
        throw new RuntimeException("stub");
    }

    public void saveCertificate(String keystorePath, String keystorePwd, String alias, String caUrl, int keyLen, String base64P7b) throws PNXCertException, PNXClientException {
        // TextUtils.isEmpty is true for both null and "", so neither value reaches the manager.
        // Both raise C0100128.
        if (TextUtils.isEmpty(base64P7b)) {
            throw new PNXCertException(ErrorCodes.CODE_DEVICE_ID_REQUIRED);
        }
        pnxManager.saveCertificate(keystorePath, keystorePwd, alias, caUrl, keyLen, base64P7b);
    }

    public String getCertPassword(Context context, String userCode) throws PNXCertException {
        // Reads the private preferences file "SP" and returns "" when "certpassword" has never
        // been stored.
        SharedPreferences preferences = context.getSharedPreferences("SP", Context.MODE_PRIVATE);
        return preferences.getString("certpassword", "");
    }

    public void saveCertificateWithAttrs(String keystorePath, String keystorePwd, String alias, String caUrl, int keyLen, String base64P7b, HashMap<String,String>map) throws PNXCertException {
        // Same guard and same error code as saveCertificate, applied before the attribute map is
        // used.
        if (TextUtils.isEmpty(base64P7b)) {
            throw new PNXCertException(ErrorCodes.CODE_DEVICE_ID_REQUIRED);
        }

        pnxManager.saveCertificateWithAttrs(keystorePath, keystorePwd, alias, caUrl, keyLen, base64P7b,map);

    }

    /**
     * 一步生成CSR请求
     *
     * @param userCode
     * @param userPwd
     * @param encryptAlg
     * @param deviceParams
     * @return
     * @throws PNXCertException
     */
    public CertOperation createCsr(@NonNull String userCode, @NonNull String userPwd, int encryptAlg, EnumMap<DeviceAttributeType, String> deviceParams) throws PNXCertException {
        return pnxManager.createCsr(userCode, userPwd, encryptAlg, deviceParams);
    }

    public void saveCertificateDefault(String keystorePath, String keystorePwd, String alias, String caUrl, String base64P7b) throws PNXCertException, PNXClientException {
        // 50625 fills the keyLen parameter of saveCertificate, so this path also goes through its
        // empty-P7b check.
        saveCertificate(keystorePath, keystorePwd, alias, caUrl, 50625, base64P7b);
    }

    /**
     *
     * @param userCode
     * @param userPwd
     * @param deviceParams
     * @return
     * @throws PNXCertException
     */
    public CertOperation createCertRequest(@NonNull String userCode, @NonNull String userPwd, EnumMap<DeviceAttributeType, String> deviceParams) throws PNXCertException {
        return pnxManager.createCertRequest(userCode, userPwd, deviceParams);
    }

    public void saveCertificateDefaultWithAttrs(String keystorePath, String keystorePwd, String alias, String caUrl, String base64P7b, HashMap<String,String>map) throws PNXCertException {
        // 50625 fills the keyLen parameter, and the empty-P7b check in saveCertificateWithAttrs
        // still applies.
        saveCertificateWithAttrs(keystorePath, keystorePwd, alias, caUrl, 50625, base64P7b,map);
    }

    /**
     * 根据容器路径、用户密码、CA地址、容器唯一标识获取证书信息
     *
     * @param pfxPath
     * @param pin
     * @param caServerInfo
     * @param containerId
     * @return
     */
    public CertRequest getCertByInfo(@NonNull String pfxPath, @NonNull String pin, @NonNull String caServerInfo, @NonNull String containerId) throws PNXCertException {
        return pnxManager.getCertByInfo(pfxPath, pin, caServerInfo, containerId);
    }

    /**
     * 设置回调监听器
     *
     * @param headInfo
     */
    public void setListener(CertStoreApi headInfo) {
        pnxManager.setListener(headInfo);
    }

    /**
     * 删除证书
     * @param certOperation
     * @throws PNXCertException
     */
    public void deleteCert(@NonNull CertOperation certOperation) throws PNXCertException {
        pnxManager.deleteCert(certOperation);
    }

    /**
     * 解锁证书
     *
     * @param pfxPath
     * @return
     */
    public boolean unlockCert(String pfxPath) throws Exception {
        // Only the path comes from the caller; the first manager argument is fixed.
        return pnxManager.unlockCert("", pfxPath);
    }

    /**
     * 证书撤销
     * @param certOperation
     * @throws PNXCertException
     */
    public void revokeCert(@NonNull CertOperation certOperation) throws PNXCertException {
        pnxManager.revokeCert(certOperation);
    }

    public boolean verifyCertPin(String pfxPath, String pwd, String caServerInfo, int keyType, String userCode) throws PNXCertException, NetException {
        // The manager takes userCode before keyType, which is the reverse of this method's
        // parameter order.
        return pnxManager.verifyCertPin(pfxPath, pwd, caServerInfo, userCode, keyType);
    }

    public boolean verifyCertPinDefault(String pfxPath, String pwd, String caServerInfo, String userCode) throws PNXCertException, NetException {
        // 50625 is passed as the keyType argument.
        return pnxManager.verifyCertPin(pfxPath, pwd, caServerInfo, userCode, 50625);
    }

    /**
     * 导出为P7b格式(Base64)
     *
     * @param certOperation
     * @throws PNXCertException
     */
    public void pushCert(@NonNull CertRequest certOperation) throws PNXCertException {
        pnxManager.pushCert(certOperation);
    }

    public void pullCert(@NonNull CertRequest certOperation) throws PNXCertException {
        pnxManager.pullCert(certOperation);
    }

    public CertRequest selfSignCert(@NonNull String pfxPath, @NonNull String pwd, @NonNull String alias, @NonNull String subjectDN, HashMap<String, String> hashMap) throws PNXCertException {
        // @NonNull is only an annotation and does not stop null at runtime. isEmpty catches both
        // null and "", and the error is logged under the tag asySelfCertReq before the exception
        // is thrown.
        if (TextUtils.isEmpty(subjectDN)) {
            MctkLog.error("asySelfCertReq", ErrorMessages.getDec(ErrorCodes.CODE_DEVICE_ID_REQUIRED));
            throw new PNXCertException(ErrorCodes.CODE_DEVICE_ID_REQUIRED);
        }
        return pnxManager.selfSignCert(pfxPath, pwd, alias, subjectDN, hashMap);
    }

    public boolean checkSelfSignedCert(String pfxPath, String pwd, String alias, String deviceCode, int signAlg) throws PNXCertException, NetException {
        // The caller's pwd goes in the third position; the second argument is fixed.
        return pnxManager.checkSelfSignedCert(pfxPath, "", pwd, alias, deviceCode, signAlg);
    }

    public boolean checkSelfSignedCertDefault(String pfxPath, String pwd, String alias, String deviceCode) throws PNXCertException, NetException {
        // 50625 is passed as signAlg.
        return checkSelfSignedCert(pfxPath, pwd, alias, deviceCode, 50625);
    }

    public void requestSignAsync(String caServer,
                                    String pwd,
                                    SignService.Listener listener,
                                    SignService.Callback callback,
                                    String certPath,
                                    String plainText,
                                    int signAlg)
            throws PNXCertException, NetException {
        pnxManager.requestSignAsync(caServer, pwd, listener, callback, certPath, plainText, signAlg);
    }

    public boolean verifyCertDefault(String certPath, String password, String base64P10, String base64P7b) throws PNXCertException, NetException {
        // 50625 is passed as keyLength.
        return verifyCertWithLength(certPath, password, base64P10, base64P7b, 50625);
    }

    public boolean verifyRaw(String pfxPath, String certPwd, String orgData) throws PNXCertException {
        return pnxManager.verifyRaw(pfxPath, certPwd, orgData);
    }

    public boolean verifyCertWithLength(String certPath, String certPassword, String base64P10, String base64P7b, int keyLength) throws PNXCertException, NetException {
        // certPassword goes in the third position; the second argument is fixed.
        return pnxManager.verifyCertWithLength(certPath, "", certPassword, base64P10, base64P7b, keyLength);
    }

    /**
     * 不验证原文(不同应用场景)
     *
     * @param pfxPath
     * @param certPwd
     * @return
     * @throws PNXCertException
     */
    public boolean verifyRawDefault(String pfxPath, String certPwd) throws PNXCertException {
        return pnxManager.verifyRaw(pfxPath, certPwd, "");
    }

    public boolean verifyCertFull(String userData, String password, String payload, int sha256, String headersPayload, String profilePayload, int alg, String caUrl, Map<DeviceAttributeType, String> deviceAttrs) throws PNXCertException, NetException {
        // A fixed argument is inserted third, so every later caller argument shifts one position
        // to the right in the manager call.
        return pnxManager.verifyCertFull(userData, password, "", payload, sha256, headersPayload, profilePayload, alg, caUrl, deviceAttrs);
    }

    /**
     * 校验证书文件是否存在
     *
     * @param userCode
     * @return true：证书存在，false：证书不存在
     */
    public boolean hasCertificate(String userCode) throws PNXCertException {
        return pnxManager.hasCertificate(userCode);
    }

    public boolean verifyBytes(byte[] original, byte[] signature) throws PNXCertException {
        return pnxManager.verifyBytes(original, signature);
    }

    /**
     * Binding certificate information
     *
     * @param userCode Certificate save path and alias
     * @param deviceId Device unique identifier
     * @return true: Binding certificate is successful, false: Binding certificate is unsuccessful
     */
    public boolean bindCert(String userCode, String deviceId) throws PNXCertException {
        return pnxManager.bindCert(userCode, deviceId);
    }

    /**
     * 移除证书绑定的机器信息
     *
     * @param userCode   证书路径
     * @param deviceCode 设备唯一识别码
     * @return true：证书解除绑定成功，false：证书解除绑定不成功
     */
    public boolean unbindCert(String userCode, String deviceCode) throws PNXCertException {
        return pnxManager.unbindCert(userCode, deviceCode);
    }

    /**
     * 别名校验通过时判断证书是否存在
     *
     * @param certFile
     * @param alias
     * @return
     */
    public boolean deleteIfValid(String certFile, String alias) throws PNXCertException {
        // Only a non-blank alias leads to the existence check on certFile. A blank alias returns
        // false without any lookup.
        if (!StatusUtils.isBlank(alias)) {
            return hasCertificate(certFile);
        }
        return false;
    }

    /**
     * Delete the certificate cached by the client
     *
     * @param userCode Certificate save path and alias
     */
    public void removeCert(String userCode) {
        pnxManager.removeCert(userCode);
    }

    /**
     * 证书认证
     * @param base64Cert
     * @param pwd
     * @param header
     * @return
     * @throws PNXCertException
     */
    @Deprecated
    public boolean checkCertIdentity(String base64Cert, String pwd, String header) throws PNXCertException {
        return pnxManager.checkCertIdentity(base64Cert, pwd, header);
    }

    /**
     * 读取数字证书
     * @param pfxPath
     * @param pin
     * @return
     */
    public KeyEntry getCertificate(String pfxPath, String pin) throws PNXCertException {
        return pnxManager.getCertificate(pfxPath, pin);
    }

    public boolean checkKey(String pfxPath, String pin, String alias) throws PNXCertException {
        return pnxManager.checkKey(pfxPath, pin, alias);
    }

    public KeyEntry loadCertificate(String pfxPath, String pin) throws PNXCertException {
        return pnxManager.loadCertificate(pfxPath, pin);
    }

    /**
     * 获取证书详细信息，不包含原始的USData
     * @param pfxPath
     * @param pin
     * @param certFlag 证书类型 1.签名证书 ,0.所有证书
     * @return
     * @throws PNXCertException
     * @throws NetException
     */
    public CertStatus getCertDetail(String pfxPath, String pin, int certFlag) throws PNXCertException, NetException {
        return pnxManager.getCertDetail(pfxPath, pin, certFlag);
    }

    /**
     * Obtaining certificate information
     * @param pfxPath
     * @param pin
     * @param alias
     * @param certFlag
     * @return
     * @throws PNXCertException
     * @throws NetException
     */
    public CertStatus getCertAttributes(String pfxPath, String pin, String alias, int certFlag) throws PNXCertException, NetException {
        return pnxManager.getCertAttributes(pfxPath, pin, alias, certFlag);
    }

    public String getCertText(String input1, String input2, String input3, int input4, int input5, EnumMap<DeviceAttributeType, String> options) throws PNXCertException, NetException {
        return pnxManager.getCertText(input1, input2, input3, input4, input5, options);
    }

    /**
     * 获取设备唯一标识
     * @return
     */
    public String getDeviceCode() {
        return pnxManager.getDeviceCode();
    }

    public String getKeyId(String pfxPath, String pin) throws PNXCertException {
        return pnxManager.getKeyId(pfxPath, pin);
    }

    @Override
    public String getErrorInfo(String json){
        // Maps a code to its description text, using the same lookup that selfSignCert uses when
        // it logs.
        return ErrorMessages.getDec(json);
    }
}

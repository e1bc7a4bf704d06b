/*
 * Keeps one shared instance that owns a crypto handler and lazily built service objects for
 * envelopes, PKCS1 and PKCS7 signing, symmetric crypto and verification. getInstance creates it
 * once from a ClientContext, runs initContext and registers it for reset; later calls only refresh
 * the Android context and appId. createHardContext and createSoftContext each store the handler
 * they build. Every getter except getPkcs7SignerAndroid rebinds its cached service to the current
 * context, appId and handler on each call. onStart drops the handler, onStop drops the cached
 * services, and reset does both and then discards the instance.
 */
package context;

import android.content.Context;
import android.text.TextUtils;

import cn.com.talvevo.mctk.common.exception.PNXClientException;
import cn.com.talvevo.mctk.common.init.BaseContext;
import cn.com.talvevo.mctk.common.init.ClientContext;
import cn.com.talvevo.mctk.common.init.LifecycleListener;

import pnx.crypto.wrapper.PnxCertVerifier;
import pnx.crypto.wrapper.PnxEnvelopeCrypto;
import pnx.crypto.wrapper.PnxPkcs7Service;
import pnx.crypto.wrapper.PnxSignService;
import pnx.crypto.wrapper.PnxSymmetricCrypto;

import keystore.CryptoHandler;

import app.log4.MctkLog;

import provider.BksProvider;
import app.provider.JsoftProvider;
import app.provider.ProviderContract;

/**
 * 提供了密码运算的总上下文，包含了密码运算的总句柄和各种分积运算的句柄。
 * 密码运算的总句柄是分积运算上下文之间进行状态和环境共享的主要方式。
 */
public class CryptoContext extends BaseContext implements LifecycleListener {
    /**
     * Set by getInstance and cleared by reset, which makes the next getInstance build a new
     * instance.
     */
    private static CryptoContext instance;
    private String  appId;
    private Context context;
    /**
     * Written by createHardContext or createSoftContext and passed to each service in its getter.
     * Once onStart has set it to null, getters hand null to the services until one of the create
     * methods runs again.
     */
    private ProviderContract handler;
    private PnxPkcs7Service pkcs7Signer = null;

    private PnxSignService  pkcs1Signer = null;

    private PnxEnvelopeCrypto    envelope = null;
    private PnxCertVerifier pkcs7SignerAndroid = null;
    private PnxSymmetricCrypto sysCrypto = null;


    /**
     * 【获取】密码运算上下文实例
     * <p>一个APP中需要一个实例即可，内部采用静态变量实现，故先初始化ClientContext实例
     * @param  clientContext 基础上下文实例
     * @see    ClientContext
     * @throws PNXClientException
     */
    public static  synchronized CryptoContext getInstance(ClientContext clientContext) throws PNXClientException {

        // On reuse, the context is replaced only when the new one is non-null, and appId only when
        // the hard type is non-empty. The handler and the cached services are kept.
        if (null != instance) {
            if(clientContext.getContext() != null){
                instance.context = clientContext.getContext();
            }
            if(!TextUtils.isEmpty(clientContext.getHardType())){
                instance.appId = clientContext.getHardType();
            }
            return instance;
        }

        MctkLog.info("PNXCryptoContext","new getInstance.........");
        // The constructor is private, so this is the only place an instance is built.
        instance = new CryptoContext(clientContext);

        instance.context = clientContext.getContext();
        instance.appId = clientContext.getHardType();
        // The client returned by ClientContext.init, not the argument, is the one given to
        // initContext.
        ClientContext client = ClientContext.init(clientContext.getContext(), clientContext.getHardType());

        instance.initContext(client);

        // Registering the instance lets the client context call reset on it later.
        clientContext.addResettable(instance);

        return instance;
    }


    /**
     * @see BaseContext#createHardContext(ClientContext)
     */
    @Override
    public CryptoHandler createHardContext(ClientContext client) {
        handler = new JsoftProvider(client);
        handler.setLabel(client.getHardType());
        handler.setContext(client.getContext());
        handler.setKeyStore(client.getKeyStoreConfig());
        return handler;
    }

    /**
     * @see BaseContext#createSoftContext
     */
    @Override
    public CryptoHandler createSoftContext(ClientContext client) {
        handler = new BksProvider(client);
        handler.setLabel(client.getHardType());
        handler.setContext(client.getContext());
        handler.setKeyStore(client.getKeyStoreConfig());
        return handler;
    }


    /**
     * 【获取】非对称加密运算实例
     * 如果实例为null，则new新的实例。
     * @return envelope
     * @see PnxEnvelopeCrypto
     */
    public PnxEnvelopeCrypto getEnvelope() {
        // The service is created once, but the bind and handler calls below run on every call. A
        // service obtained earlier therefore picks up a changed context, appId or handler the next
        // time this getter runs.
        if (null == envelope) {
            envelope = new PnxEnvelopeCrypto();
        }
        envelope.setbind(context,appId);
        envelope.setHandler(handler);
        return  envelope;
    }


    /**
     * 【获取】PKCS1非对称签名运算实例
     * 如果实例为null，则new新的实例。
     * @return  pkcs1Signer
     * @see PnxSignService
     */
    public PnxSignService getPkcs1Signer() {
        if (null == pkcs1Signer) {
            pkcs1Signer = new PnxSignService();
        }
        pkcs1Signer.setbind(context,appId);
        pkcs1Signer.setHandler(handler);
        return pkcs1Signer;
    }
    /**
     * 【获取】PKCS1非对称签名运算实例
     * 如果实例为null，则new新的实例。
     * @return  pkcs1Signer
     * @see PnxSignService
     */
    public PnxSignService getPkcs1SignerFor(String signMechanism) {
        // signMechanism is used only when no PKCS1 signer exists yet. This method and
        // getPkcs1Signer share one field, so a later call with another mechanism returns the
        // existing signer.
        if (null == pkcs1Signer) {
            pkcs1Signer = new PnxSignService(context,appId,signMechanism);
        }
        pkcs1Signer.setbind(context,appId);
        pkcs1Signer.setHandler(handler);
        return pkcs1Signer;
    }



    /**
     * 【获取】PKCS7签名运算实例
     * 如果实例为null，则new新的实例。
     *
     * @return  pkcs7Signer
     * @see PnxPkcs7Service
     */
    public PnxPkcs7Service getPkcs7Signer() {
        if (null == pkcs7Signer) {
            pkcs7Signer = new PnxPkcs7Service();
        }
        pkcs7Signer.setbind(context,appId);

        pkcs7Signer.setHandler(handler);
        return  pkcs7Signer;
    }
    /**
     * 【获取】PKCS7签名运算实例
     * 如果实例为null，则new新的实例。
     *
     * @return  pkcs7Signer
     * @see PnxPkcs7Service
     */
    public PnxPkcs7Service getPkcs7SignerFor(String digestMechanism,String encryptMechanism) {
        // Both mechanisms are used only when the PKCS7 signer is first built. getPkcs7Signer
        // shares this field, so whichever getter runs first decides how the signer is constructed.
        if (null == pkcs7Signer) {
            pkcs7Signer = new PnxPkcs7Service(digestMechanism,encryptMechanism);
        }
        pkcs7Signer.setbind(context,appId);

        pkcs7Signer.setHandler(handler);
        return  pkcs7Signer;
    }

    /**
     * 【获取】对称加密运算实例
     * 如果实例为null，则new新的实例。
     *
     * @return  sysCrypto
     * @see PnxSymmetricCrypto
     */
    public PnxSymmetricCrypto getSysCrypto() {
        if (null == sysCrypto) {
            sysCrypto = new PnxSymmetricCrypto();
        }
        sysCrypto.setbind(context,appId);
        sysCrypto.setHandler(handler);
        return  sysCrypto;
    }

    /**
     * 【获取】PKCS7签名验证实例
     * 如果实例为null，则new新的实例。
     *		线程不安全
     * @return  pkcs7SignerAndroid
     * @see PnxCertVerifier
     */
    public PnxCertVerifier getPkcs7SignerAndroid() {
        // Unlike the other getters, this one never calls setbind or setHandler, so the verifier is
        // not tied to the context, appId or handler.
        if (null == pkcs7SignerAndroid) {
            pkcs7SignerAndroid = new PnxCertVerifier();
        }
        return  pkcs7SignerAndroid;
    }

    private CryptoContext(ClientContext client) {
        super(client);
    }


    @Override
    public void onStart() {
        MctkLog.info("PNXCryptoContext","-----------------cryptoHandler clear --------------");
        handler = null;
    }


    /**
     * @see LifecycleListener#onStop()
     */
    @Override
    public void onStop() {
        MctkLog.info("PNXCryptoContext","-----------------pKCS7Signer clear --------------");
        // Dropping the cached services makes each getter build a fresh one on its next call.
        pkcs7Signer			= null;
        MctkLog.info("PNXCryptoContext","-----------------pKCS1Signer clear --------------");
        pkcs1Signer			= null;
        MctkLog.info("PNXCryptoContext","-----------------enevlope clear --------------");
        envelope			= null;
        MctkLog.info("PNXCryptoContext","-----------------pKCS7SignerAndroid clear --------------");
        pkcs7SignerAndroid	= null;
        MctkLog.info("PNXCryptoContext","-----------------sysCrypto clear --------------");
        sysCrypto  = null;

    }

    @Override
    public void reset() {
        // Runs onStart then onStop to drop the handler and all services, then clears the static
        // instance.
        MctkLog.info("reset","....PNXCryptoContext clear...");
        onStart();
        onStop();
        instance = null;

    }


    /**
     * @see BaseContext#getName()
     */
    @Override
    public String getName() {
        // Returns a fixed name string regardless of state.
        return "MCTK_Crypto_1.0.0";
    }

}

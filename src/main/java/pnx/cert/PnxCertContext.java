/*
 * Keeps one process-wide certificate context on top of BaseContext, holding the Android Context,
 * the hard type label, the current certificate store handler and a lazily created CertClient.
 * createHardContext and createSoftContext set that handler to a PkiCertStore or a SoftKeyHandler
 * configured from the ClientContext. getCertSupport binds the CertClient to the stored Context,
 * label and handler. The instance registers itself with the ClientContext as resettable; reset
 * clears the handler, the CertClient and the singleton, so the next getInstance builds and
 * registers a new one.
 */
package pnx.cert;

import android.content.Context;
import android.text.TextUtils;

import app.cert.CertClient;
import app.keystore.CertStoreApi;
import app.keystore.PkiCertStore;
import app.keystore.SoftKeyHandler;
import app.keystore2.Handler2;
import app.log4.MctkLog;
import cn.com.talvevo.mctk.common.exception.PNXClientException;
import cn.com.talvevo.mctk.common.init.BaseContext;
import cn.com.talvevo.mctk.common.init.ClientContext;
import cn.com.talvevo.mctk.common.init.LifecycleListener;

/**
 * 这个类管理证书处理的语境，提供了对证书处理过程的封装（单例）。
 */
public class PnxCertContext extends BaseContext implements LifecycleListener {
	private String logTag = getClass().getSimpleName();
	/*
	 * 单例模式.
	 */
	private static PnxCertContext instance = null;
	
	private Context context = null;
	
	private String appName = null;
	
	// 证书处理接口
	private CertStoreApi certHandler;
	private CertClient certSupport = null;
	
	/*
	 * prevent instantiation.
	 */
	private PnxCertContext(ClientContext clientContext) {
		super(clientContext);
	}
	
	/**
	 * Synchronized, so concurrent first calls create a single instance. On later calls, a null
	 * Context or an empty hard type in the argument leaves the stored value in place; initContext
	 * and registration run only at creation.
	 */
	public static synchronized PnxCertContext getInstance(
			ClientContext clientContext) throws PNXClientException {
		
		if (instance != null) {
			if (clientContext.getContext() != null) {
				instance.context = clientContext.getContext();
			}
			if (!TextUtils.isEmpty(clientContext.getHardType()))
				instance.appName = clientContext.getHardType();
			
			return instance;
		}
		MctkLog.info("PNXCertContext", "new getInstance.........");
		instance = new PnxCertContext(clientContext);
		
		instance.context = clientContext.getContext();
		instance.appName = clientContext.getHardType();
		
		instance.initContext(ClientContext.init(clientContext.getContext(),
				clientContext.getHardType()));
		
		clientContext.addResettable(instance);
		
		return instance;
	}
	
	@Override
	public void onStart() {
		MctkLog.info("PNXCertContext", "....certHandler clear...");
		// While the handler is null, getCertSupport binds a null listener until one of the create
		// methods runs again.
		certHandler = null;
	}
	
	@Override
	public void onStop() {
		MctkLog.info("PNXCertContext", "....certSupport clear...");
		certSupport = null;
	}
	
	@Override
	public Handler2 createHardContext(ClientContext clientContext) {
		// Both create methods overwrite certHandler, so the one called last decides which store
		// later CertClient bindings use.
		certHandler = new PkiCertStore(clientContext);
		certHandler.setLabel(clientContext.getHardType());
		certHandler.setContext(clientContext.getContext());
		// 配置KS参数
		certHandler.setKeyStore(clientContext.getKeyStoreConfig());
		return certHandler;
	}
	
	@Override
	public Handler2 createSoftContext(ClientContext clientContext) {
		certHandler = new SoftKeyHandler(clientContext);
		certHandler.setLabel(clientContext.getHardType());
		certHandler.setContext(clientContext.getContext());
		// 配置KS参数
		certHandler.setKeyStore(clientContext.getKeyStoreConfig());
		return certHandler;
	}
	
	// ------------------------------------------------------------------------------------
	/**
	 * 获取证书支持对象，并绑定当前上下文与证书处理器
	 * 
	 * @return 证书支持对象
	 */
	public CertClient getCertSupport() {
		if (certSupport == null) {
			certSupport = new CertClient();
		}
		// Binding is redone on every call, so a Context or label refreshed by getInstance, or a
		// new handler, reaches the shared CertClient.
		certSupport.setbind(context, appName);
		certSupport.setListener(certHandler);
		return certSupport;
	}
	
	@Deprecated
	/**
	 * 获取证书支持对象，仅在首次创建时绑定
	 * @param context Android上下文
	 * @param password 绑定参数
	 * @return 证书支持对象
	 */
	public CertClient getCertSupportWithContext(Context context,
			String password) {
		// Binding and the listener are set only when the CertClient is created here, and binding
		// needs both arguments non-null; if the CertClient already exists, the arguments are
		// ignored.
		if (certSupport == null) {
			certSupport = new CertClient();
			if (context != null && password != null)
				certSupport.setbind(context, password);
			certSupport.setListener(certHandler);
		}
		return certSupport;
	}
	
	// ------------------------------------------------------------------------------------
	@Override
	public String getName() {
		return "MCTK_CERT_1.0.0";
	}
	
	@Override
	public void reset() {
		MctkLog.info("PNXCertContext", "....PNXCertContext clear...");
		// onStart clears the handler and onStop clears the CertClient before the singleton
		// reference is dropped.
		onStart();
		onStop();
		instance = null;
	}
}

/*
 * Base for handlers that pass certificate and key lookups to a CertificateManager and open PKI
 * device sessions. A subclass supplies setUp, which runs during construction, and onFinalized,
 * which dispose calls after dropping the manager. getSession opens the hardware device when
 * handlerType is HADR. Otherwise it initializes and opens the software library device.
 */
package app.keystore2;

import keystore.Disposable;
import android.content.Context;

import app.log4.MctkLog;
import cert.CertEntry;
import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.mctk.common.exception.PNXClientException;
import cn.com.talvevo.mctk.common.init.ClientContext;
import crypto.api.CryptoDeviceManager;
import crypto.api.PkiDevice;

import java.util.List;

public abstract class AbstractHandler implements Disposable {
    /**
     * Every lookup method calls through this field. This class assigns it only null, in dispose,
     * so lookups after dispose, or before a subclass sets it, throw NullPointerException.
     */
    public CertificateManager manager;
    public Enum handlerType = null;
    public String label;
    public Context context;

    public AbstractHandler(ClientContext clientContext){
        // setUp runs before the subclass's field initializers and constructor body, so it sees
        // those fields at default values.
        setUp();
        // Registers this handler with the client context through addDisposable once setUp has
        // returned.
        clientContext.addDisposable(this);
    }

    public abstract void setUp();

    public void authenticate(String pin) throws PNXClientException {
        manager.authenticate(pin);
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public CertEntry findCertificate(String contId) throws Exception {
        return manager.findCertificate(contId);
    }

    public CertEntry findPrivateKey(String contId) throws Exception {
        return manager.findPrivateKey(contId);
    }

    public Enum<HandlerType> getHandlerType() {
        return handlerType;
    }

    public CertEntry queryEntry(String certId, String serialNumber) throws Exception {
        return manager.queryEntry(certId, serialNumber);
    }

    public Context getContext() {
        return context;
    }

    public PkiDevice getSession() throws PKIException {
        PkiDevice cardSession;
        // A null handlerType falls to the else branch and gets the software library session.
        if (this.handlerType == HandlerType.HADR){
            cardSession = CryptoDeviceManager.getInstance().getSession("JHARD_ANDROID");

        }else {
            CryptoDeviceManager deviceManager = CryptoDeviceManager.getInstance();
            // initialize with "JSOFT_LIB" is called on every software request, before each
            // getSession.
            deviceManager.initialize("JSOFT_LIB", null);
            cardSession = deviceManager.getSession("JSOFT_LIB");
        }
        return cardSession;
    }

    @Override
    public void dispose() {
        // name() is called on handlerType, so it must be set before dispose runs.
        MctkLog.info("finalizes", String.format("handlerType:%s,finalizes", this.handlerType.name()));
        manager = null;
        // Runs after manager is cleared, so the hook cannot reach the manager.
        onFinalized();
    }

    public abstract void onFinalized();

    public List<CertEntry> listCertificates() throws Exception {
        return manager.listCertificates();
    }

    public void setHandlerType(Enum<HandlerType> handlerType) {
        this.handlerType = handlerType;
    }

    public CertEntry queryKey(String certId, String serialNumber) throws Exception {
        return manager.queryKey(certId,serialNumber);
    }

    public void setContext(Context context) {
        this.context = context;
    }
}

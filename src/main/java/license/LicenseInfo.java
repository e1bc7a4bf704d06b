package license;

/**
 * The answer of the licence service to a registration: head (version, service type) and body
 * (result, error message, hardware id, signature).
 */
public class LicenseInfo {
    private String version;
    private String serviceType;
    private String result;
    private String errorMessage;
    private String hardId;
    private String signature;

    public void setVersion(String version) {
        this.version = version;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setHardId(String hardId) {
        this.hardId = hardId;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}

package app.cert.model;

/**
 * The PNX service's asynchronous signing: the listener follows the request, the callback gets the
 * signature.
 */
public class SignService {
    public interface Listener {
    }

    public interface Callback {
    }
}

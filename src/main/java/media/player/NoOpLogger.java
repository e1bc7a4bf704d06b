/*
 * Implementation of Logger2 in which every method body is empty, so callers can hold a logger
 * reference and call any category unconditionally without producing output or side effects.
 */
package media.player;

public class NoOpLogger implements Logger2 {
    /**
     * Discards the call; message and args are neither formatted nor inspected, so null or
     * mismatched arguments have no effect.
     */
    @Override
    public void logDebug(String message, Object... args) {

    }

    @Override
    public void logInfo(String message, Object... args) {

    }

    @Override
    public void logWarning(String message, Object... args) {

    }

    @Override
    public void logError(String message, Object... args) {

    }

    @Override
    public void logVerbose(String message, Object... args) {

    }

    @Override
    public void logWtf(String message, Object... args) {

    }

    @Override
    public void logJson(String message, Object... args) {

    }

    @Override
    public void logXml(String message, Object... args) {

    }

    @Override
    public void logTrace(String message, Object... args) {

    }

    /**
     * Fatal, alert and emergency messages are dropped just like debug ones; no category gets
     * special treatment here.
     */
    @Override
    public void logFatal(String message, Object... args) {

    }

    @Override
    public void logNotice(String message, Object... args) {

    }

    @Override
    public void logAlert(String message, Object... args) {

    }

    @Override
    public void logEmergency(String message, Object... args) {

    }

    @Override
    public void logPrint(String message, Object... args) {

    }

    @Override
    public void logFormat(String message, Object... args) {

    }

    @Override
    public void logBuffer(String message, Object... args) {

    }

    @Override
    public void logRaw(String message, Object... args) {

    }

    @Override
    public void logSystem(String message, Object... args) {

    }

    @Override
    public void logCustom(String message, Object... args) {

    }

    @Override
    public void logTag(String message, Object... args) {

    }

    @Override
    public void logMessage(String message, Object... args) {

    }

    /**
     * Exception reports vanish silently as well, so a caller that needs errors surfaced must be
     * given a different Logger2.
     */
    @Override
    public void logException(String message, Object... args) {

    }

    @Override
    public void logEvent(String message, Object... args) {

    }
}

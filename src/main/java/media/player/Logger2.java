/*
 * Logging contract for the media player package: 23 methods with the same shape, a message plus
 * varargs arguments, differing only in the category each names. NoOpLogger is an implementation
 * that discards every call.
 */
package media.player;

public interface Logger2 {
    /**
     * The interface fixes no format, so how message and args are combined, and whether a category
     * is written at all, is left to each implementation.
     */
    void logDebug(String message, Object... args);

    void logInfo(String message, Object... args);

    void logWarning(String message, Object... args);

    void logError(String message, Object... args);

    void logVerbose(String message, Object... args);

    void logWtf(String message, Object... args);

    void logJson(String message, Object... args);

    void logXml(String message, Object... args);

    void logTrace(String message, Object... args);

    void logFatal(String message, Object... args);

    void logNotice(String message, Object... args);

    void logAlert(String message, Object... args);

    void logEmergency(String message, Object... args);

    void logPrint(String message, Object... args);

    void logFormat(String message, Object... args);

    void logBuffer(String message, Object... args);

    void logRaw(String message, Object... args);

    void logSystem(String message, Object... args);

    void logCustom(String message, Object... args);

    void logTag(String message, Object... args);

    void logMessage(String message, Object... args);

    void logException(String message, Object... args);

    void logEvent(String message, Object... args);
}

package app.keystore2;

/**
 * client handler type
 */
public enum HandlerType {
    /**
     * HADR selects the hard device session in AbstractHandler.getSession; all other values use the
     * soft library.
     */
    HADR,SOFT,HADUN
}

package cn.com.talvevo.mctk.net.exception;

/**
 * Codes of the network layer's failures; NetException carries one of them.
 */
public enum NetErrorCode {
    NE000, NE001, NE002, NE003, NE004, NE005, NE006, NE007, NE009, NE010, NE013, NE014, NE016
}

package app.log2;

import com.elvishew.xlog.flattener.d_2;

/**
 * Deprecated interface declaring no members beyond those it inherits.
 */
@Deprecated
public interface LegacyFlattenerBase extends d_2 {
}

/*
 * A deprecated subtype of xLog's Flattener that declares no methods of its own.
 */
package app.log2;

import com.elvishew.xlog.flattener.Flattener;

@Deprecated
public interface LegacyFlattenerBase extends Flattener {
}

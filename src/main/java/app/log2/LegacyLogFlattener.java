/*
 * A deprecated subclass of xLog's DefaultFlattener that keeps its formatting unchanged.
 */
package app.log2;

import com.elvishew.xlog.flattener.DefaultFlattener;

@Deprecated
public class LegacyLogFlattener extends DefaultFlattener {
}

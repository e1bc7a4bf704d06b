package app.log2;

import com.elvishew.xlog.flattener.b_2;

/**
 * Deprecated subclass that adds nothing to its superclass.
 */
@Deprecated
public class LegacyLogFlattener extends b_2 {
}

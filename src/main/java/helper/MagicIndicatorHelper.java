package helper;

/** indicator.MagicIndicatorHelper under the name the coupon history screen uses. */
public final class MagicIndicatorHelper {

    private MagicIndicatorHelper() {
    }

    public static indicator.MagicIndicatorHelper getInstance() {
        return indicator.MagicIndicatorHelper.getInstance();
    }
}

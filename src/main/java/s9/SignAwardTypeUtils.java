package s9;

/**
 * Name of a daily sign-in award type (ToSignInBean.signAwardType), shown in the sign-in success
 * dialog beside the amount.
 */
public class SignAwardTypeUtils {

    /** Award type 1: points added to the account balance. */
    public static final int TYPE_POINTS = 1;

    public static String getTypeName(int signAwardType) {
        return signAwardType == TYPE_POINTS ? "points" : "reward";
    }
}

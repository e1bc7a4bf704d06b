package sharecallback;

/**
 * The outcome of one share through ShareManager.
 */
public interface ShareCallback {
    void onShareResult(boolean success);
}

package callback;

/**
 * Follow and unfollow taps on a post author's head (ItemUserHeadViewLayout).
 */
public interface ItemUserHeadCallback {
    void onAttentionClick(String userId);

    void onCancelAttention(String userId);
}

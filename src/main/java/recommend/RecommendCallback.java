package recommend;

/**
 * Tells the find tab how far the recommend page has been scrolled (type) for a view tag.
 */
public interface RecommendCallback {
    void trackView(int type, String tag);
}

package rx.ext;

/**
 * Modes are bit flags combined with |. FUSION_ANY is 3, and FUSION_ANY | FUSION_BOUNDARY is 7.
 */
public interface FusibleQueue<T> extends BaseQueue<T> {

    // constants for the requestFusion() method

    /**
     * Indicates no fusion is possible.
     */
    int FUSION_NONE = 0;
    /**
     * Indicates fusion in synchronous mode.
     */
    int FUSION_SYNC = 1;
    /**
     * Indicates fusion in asynchronous mode.
     */
    int FUSION_ASYNC = 1 << 1;
    /**
     * Indicates fusion in synchronous or asynchronous mode.
     */
    int FUSION_ANY = FUSION_SYNC | FUSION_ASYNC;
    /**
     * Fusion boundary flag, combined with the other modes.
     */
    int FUSION_BOUNDARY = 1 << 2 ;

    /**
     * Request a fuse mode from this queue.
     *
     * @param mode the mode as combined set of bit constants from this interface
     *
     * @return the established fuse mode
     */
    int requestFusion(int mode);

}

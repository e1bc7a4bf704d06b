/*
 * Reports an ImageInfo list on success or a Throwable on failure.
 */
package app.image3;

import java.util.List;

public interface ImageCallback {
    /**
     * 操作成功
     */
    void onSuccess(List<ImageInfo> list);

    /**
     * 操作失败
     */
    void onError(Throwable e);

}

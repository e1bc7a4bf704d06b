package media.player;

import java.io.File;

/**
 * Progress comes as a value against a total, not a percentage. result reports success together
 * with the file.
 */
public interface OnFileProgressListener {

    /**
     * 进度回调
     *
     * @param progress 当前进度
     * @param total 总量
     */
    void onProgress(int progress, int total);

    /**
     * 结果回调
     *
     * @param isSuc 是否成功
     * @param file 结果文件
     */
    void result(boolean isSuc, File file);
}

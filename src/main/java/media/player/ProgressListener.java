package media.player;

/**
 * @description 更新进度接口对象
 */
public interface ProgressListener {
    /**
     * 音视频转码进度
     *
     * @param percent  当前百分比
     * @param clipTime 切割时间
     * @param duration 文件时长
     * @param channel  频道
     */
    void onProgressUpdate(int percent, int clipTime, int duration, int channel);
}

package playback;

/**
 * Listener of a car video's playback; the video item holds one field of this type.
 */
public interface PlaybackListener {
}

package app.card.hard;

/**
 * The back end a key store handler works on: the soft key store or the hardware card.
 */
public abstract class BackendHandle {
}

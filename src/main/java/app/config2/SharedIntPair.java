package app.config2;

/**
 * Two static int fields, starting at zero, shared by every user of the class.
 */
public class SharedIntPair {
	public static int first = 0;
	public static int second = 0;
}

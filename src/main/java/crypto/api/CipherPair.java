/*
 * Pairs two KeyObject references that are set only in the constructor and read back through
 * getters.
 */
package crypto.api;

public class CipherPair
{
	private KeyObject first;
	private KeyObject second;

	public CipherPair(KeyObject first, KeyObject second)
	{
		this.first = first;
		this.second = second;
	}

	public KeyObject getSecond() {
		return this.second;
	}

	public KeyObject getFirst() {
		return this.first;
	}
}

/*
 * A keyed cache contract: reads, writes, conditional and bulk removal, a size hint, and explicit
 * locking.
 */
package cache;

public interface Cache2<K, T> {
	void addEntry(K key, T entry);

	void clear();

	T get(K key);

	void lock();

	T peek(K key);

	void put(K key, T entry);

	void remove(K key);

	boolean removeIfMatch(K key, T entry);

	void removeAll(Iterable<K> keys);

	void trim(int size);

	void unlock();
}

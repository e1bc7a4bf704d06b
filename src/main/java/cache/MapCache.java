/*
 * Caches values in a HashMap by key, each held through a weak reference so a collected value reads
 * back as null. Most methods lock the internal ReentrantLock, but addEntry and peek do not and
 * depend on callers holding lock() around them.
 */
package cache;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.locks.ReentrantLock;

public class MapCache<K, T> implements Cache2<K, T> {
	private final HashMap<K, Reference<T>> map = new HashMap<>();
	private final ReentrantLock lock = new ReentrantLock();
	@Override
	public void addEntry(K key, T entry) {
		this.map.put(key, new WeakReference<>(entry));
	}
	@Override
	public T peek(K key) {
		Reference<T> ref = this.map.get(key);
		return ref != null ? ref.get() : null;
	}

	@Override
	public void clear() {
		this.lock.lock();
		try {
			this.map.clear();
		} finally {
			this.lock.unlock();
		}
	}

	@Override
	public boolean removeIfMatch(K key, T entry) {
		// Reentrancy lets get and remove relock inside this hold; a null entry, or any value not
		// identical by reference to the cached one, leaves the map unchanged and gives false.
		this.lock.lock();
		try {
			if (get(key) != entry || entry == null) {
				return false;
			}
			remove(key);
			return true;
		} finally {
			this.lock.unlock();
		}
	}

	@Override
	public T get(K key) {
		Reference<T> ref;
		this.lock.lock();
		try {
		    ref = this.map.get(key);
		} finally {
			this.lock.unlock();
		}
		return ref != null ? ref.get() : null;
	}

	@Override
	public void lock() {
		this.lock.lock();
	}

	@Override
	public void put(K key, T entry) {
		this.lock.lock();
		try {
			this.map.put(key, new WeakReference<>(entry));
		} finally {
			this.lock.unlock();
		}
	}

	@Override
	public void remove(K key) {
		this.lock.lock();
		try {
			this.map.remove(key);
		} finally {
			this.lock.unlock();
		}
	}

	@Override
	public void removeAll(Iterable<K> iterable) {
		this.lock.lock();
		try {
			for (K obj : iterable) {
				this.map.remove(obj);
			}
		} finally {
			this.lock.unlock();
		}
	}

	/**
	 * Empty: this cache keeps no capacity and never trims.
	 */
	@Override
	public void trim(int capacity) {
	}

	@Override
	public void unlock() {
		this.lock.unlock();
	}
}

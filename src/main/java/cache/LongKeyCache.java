/*
 * Caches values by primitive long key, holding each value through a weak reference so the
 * collector can reclaim it, after which the entry reads back as null. Methods that take the
 * internal ReentrantLock themselves sit beside unlocked ones (addEntry, peek, getNoLock,
 * putUnlocked, trim), which are guarded only when callers bracket them with lock() and unlock().
 */
package cache;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.locks.ReentrantLock;

import org.greenrobot.greendao.internal.LongHashMap;

public class LongKeyCache<T> implements Cache2<Long, T> {
	private final LongHashMap<Reference<T>> map = new LongHashMap<>();
	private final ReentrantLock lock = new ReentrantLock();

	@Override
	public void addEntry(Long key, T entry) {
		// Unboxing a null key throws NullPointerException here, as in every method that takes a
		// Long key.
		putUnlocked(key.longValue(), entry);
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
	public T get(Long key) {
		return getWeak(key.longValue());
	}

	public T getNoLock(long key) {
		Reference<T> ref = this.map.get(key);
		return ref != null ? ref.get() : null;
	}

	public T getWeak(long key) {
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
	public T peek(Long key) {
		return getNoLock(key.longValue());
	}

	@Override
	public void put(Long key, T entry) {
		putLocked(key.longValue(), entry);
	}

	public void putLocked(long key, T entry) {
		this.lock.lock();
		try {
			this.map.put(key, new WeakReference<>(entry));
		} finally {
			this.lock.unlock();
		}
	}

	public void putUnlocked(long key, T entry) {
		this.map.put(key, new WeakReference<>(entry));
	}

	@Override
	public void remove(Long key) {
		this.lock.lock();
		try {
			this.map.remove(key.longValue());
		} finally {
			this.lock.unlock();
		}
	}

	@Override
	public void removeAll(Iterable<Long> IDs) {
		this.lock.lock();
		try {
			for (Long id : IDs) {
				this.map.remove(id.longValue());
			}
		} finally {
			this.lock.unlock();
		}
	}

	@Override
	public void trim(int capacity) {
		// Only passes the capacity to reserveRoom and takes no lock; no entries are removed.
		this.map.reserveRoom(capacity);
	}

	@Override
	public boolean removeIfMatch(Long key, T entry) {
		// The lock is reentrant, so get and remove below can lock again while this hold keeps the
		// check and the removal atomic.
		this.lock.lock();
		try {
			// A null entry never matches, so the result is false even when the key is absent or
			// its value was reclaimed.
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
	public void unlock() {
		this.lock.unlock();
	}
}

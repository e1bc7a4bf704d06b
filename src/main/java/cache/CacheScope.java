/*
 * The two scopes a cache may have: per session, or none.
 */
package cache;

public enum CacheScope {
	Session,
	None
}

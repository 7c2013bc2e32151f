/*
 * Three cache-handling modes; the enum itself attaches no behavior to them.
 */
package unnamed;

public enum CacheMode {

    USE_CACHE,

    SKIP_CACHE_LOOKUP,

    IGNORE_CACHE_EXPIRATION

}

// Stand-in for an obfuscated androidx LRU cache (androidx.recyclerview.widget.o1_2), done by android.util.LruCache.
package androidx.recyclerview.widget

/** f = get, j = put, k = remove (LruCache's own are final). */
open class o1_2(maxSize: Int) : android.util.LruCache<Any, Any>(maxSize) {
    fun f(key: Any?): Any? = get(key)

    fun j(key: Any?, value: Any?): Any? = put(key, value)

    fun k(key: Any?): Any? = remove(key)
}

// Stand-in for Play services' DynamiteModule internals (obfuscated package bb): only the members this app calls.
package bb

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.IBinder
import android.os.Parcel
import android.util.Log
import dalvik.system.DelegateLastClassLoader
import dalvik.system.PathClassLoader

/** VersionPolicy.IVersions: d = remote version, e = local version. */
interface c_2 {
    fun d(context: Context, allowRemote: Boolean): Int

    fun e(context: Context): Int
}

/** VersionPolicy.SelectionResult: a = local version, b = remote version, c = selection. */
class d_2 {
    @JvmField var a = 0
    @JvmField var b = 0
    @JvmField var c = 0
}

/** DynamiteModule.LoadingException. */
class b_2(message: String?, cause: Throwable? = null) : Exception(message, cause)

/** A thread's holder of a version cursor kept open. */
class j_2 {
    @JvmField var a: Cursor? = null
}

/** DynamiteModule's statics for the wallet module. */
object e_2 {
    const val MODULE = "com.google.android.gms.wallet_dynamite"
    private const val PROVIDER = "com.google.android.gms.chimera"
    private const val TAG = "DynamiteModule"

    /** Whether the V2 loader is used; null while undecided. */
    @JvmField var c: Boolean? = null

    /** Module APK path reported by the last version query. */
    @JvmField var d: String? = null

    /** Play services has disabled its standalone loader (as the last query reported). */
    @JvmField var e = false

    /** The thread's cursor holder; none by default. */
    @JvmField val h = ThreadLocal<j_2?>()

    /** The thread's request start time. */
    @JvmField val i: ThreadLocal<Long> = ThreadLocal.withInitial { 0L }

    /** The V2 loader made by [f]. */
    @JvmField var loaderV2: Any? = null

    /** The V1 loader found by [g], kept once found. */
    @JvmField var loaderV1: DynamiteLoader? = null

    /** Play services' module provider is installed and belongs to Play services. */
    @JvmStatic
    fun d(context: Context): Boolean =
        context.packageManager.resolveContentProvider(PROVIDER, 0)?.packageName == "com.google.android.gms"

    /**
     * Asks the module provider for the module's version, keeping the module path in [d] and the
     * disabled-loader flag in [e]. Fails when the provider does not answer, or when
     * [failIfLoaderDisabled] and Play services disabled the standalone loader.
     */
    @JvmStatic
    fun e(context: Context, forceStaging: Boolean, failIfLoaderDisabled: Boolean): Int {
        var disabled = false
        val version = try {
            val uri = Uri.parse("content://$PROVIDER/${if (forceStaging) "api_force_staging" else "api"}/$MODULE")
            context.contentResolver.query(uri, null, null, null, null).use { cursor ->
                if (cursor == null || !cursor.moveToFirst()) throw b_2("Failed to connect to dynamite module ContentResolver.")
                val version = cursor.getInt(0)
                if (version > 0) synchronized(e_2::class.java) {
                    d = cursor.getString(2)
                    val column = cursor.getColumnIndex("disableStandaloneDynamiteLoader2")
                    if (column >= 0) {
                        e = cursor.getInt(column) != 0
                        disabled = e
                    }
                }
                version
            }
        } catch (e: b_2) {
            throw e
        } catch (e: Exception) {
            throw b_2("V2 version check failed: ${e.message}", e)
        }
        if (failIfLoaderDisabled && disabled) throw b_2("forcing fallback to container DynamiteLoader impl")
        return version
    }

    /** Instantiates the V2 loader that [classLoader] holds. */
    @JvmStatic
    fun f(classLoader: ClassLoader?) {
        try {
            loaderV2 = classLoader!!.loadClass("com.google.android.gms.dynamiteloader.DynamiteLoaderV2")
                .getConstructor().newInstance()
        } catch (e: ReflectiveOperationException) {
            throw b_2("Failed to instantiate dynamite loader", e)
        }
    }

    /** The V1 loader from Play services' own code, or null when it cannot be loaded. */
    @JvmStatic
    fun g(context: Context): DynamiteLoader? = synchronized(e_2::class.java) {
        loaderV1 ?: try {
            val binder = context.createPackageContext("com.google.android.gms", Context.CONTEXT_INCLUDE_CODE or Context.CONTEXT_IGNORE_SECURITY)
                .classLoader.loadClass("com.google.android.chimera.container.DynamiteLoaderImpl")
                .getConstructor().newInstance() as IBinder?
            binder?.let { DynamiteLoader(it) }.also { loaderV1 = it }
        } catch (e: Exception) {
            Log.e(TAG, "Failed to load IDynamiteLoader from GmsCore: ${e.message}")
            null
        }
    }

    /** The version in the app's own module descriptor; 0 when there is none. */
    @JvmStatic
    fun a(context: Context, moduleId: String): Int = try {
        val descriptor = context.applicationContext.classLoader
            .loadClass("com.google.android.gms.dynamite.descriptors.$moduleId.ModuleDescriptor")
        val id = descriptor.getDeclaredField("MODULE_ID").get(null)
        if (id != moduleId) {
            Log.e(TAG, "Module descriptor id '$id' didn't match expected id '$moduleId'")
            0
        } else {
            descriptor.getDeclaredField("MODULE_VERSION").getInt(null)
        }
    } catch (e: ClassNotFoundException) {
        Log.w(TAG, "Local module descriptor class for $moduleId not found.")
        0
    } catch (e: Exception) {
        Log.e(TAG, "Failed to load module descriptor class: ${e.message}")
        0
    }
}

/** IDynamiteLoader proxy over [remote]: c = a request, b = transact it, h = query for a version cursor. */
open class DynamiteLoader(@JvmField val remote: IBinder) {
    fun c(): Parcel = Parcel.obtain().apply { writeInterfaceToken("com.google.android.gms.dynamite.IDynamiteLoader") }

    fun b(data: Parcel, code: Int): Parcel {
        val reply = Parcel.obtain()
        try {
            remote.transact(code, data, reply, 0)
            reply.readException()
        } catch (e: RuntimeException) {
            reply.recycle()
            throw e
        } finally {
            data.recycle()
        }
        return reply
    }

    /** Returns the wrapped cursor the loader answers with. */
    fun h(context: ab.b_2, allowRemote: Boolean, requestStartTime: Long): Any? {
        val data = c()
        fb.h_2.b(data, context)
        data.writeString(e_2.MODULE)
        data.writeInt(if (allowRemote) 1 else 0)
        data.writeLong(requestStartTime)
        val reply = b(data, 7)
        return reply.readStrongBinder().also { reply.recycle() }
    }
}

object g_2 {
    /** The class loader of Play services' "GmsDynamite" thread when one runs, else null. */
    @JvmStatic
    fun K(): ClassLoader? = Thread.getAllStackTraces().keys.firstOrNull { it.name == "GmsDynamite" }?.contextClassLoader
}

object a_2 {
    /** DelegateLastClassLoader exists from API 29 on; nothing to prepare. */
    @JvmStatic
    fun b() {}

    @JvmStatic
    fun a(parent: ClassLoader, path: String?): ClassLoader = DelegateLastClassLoader(path, parent)
}

/** Loads the module's own classes before its parent's (below API 29). */
class h_2(path: String?, parent: ClassLoader) : PathClassLoader(path, parent) {
    override fun loadClass(name: String, resolve: Boolean): Class<*> {
        if (!name.startsWith("java.") && !name.startsWith("android.")) {
            try {
                return findClass(name)
            } catch (e: ClassNotFoundException) {
            }
        }
        return super.loadClass(name, resolve)
    }
}

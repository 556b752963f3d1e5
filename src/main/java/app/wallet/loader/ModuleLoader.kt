/*
 * Bundles several helpers behind one class whose kind field selects how errors are handled: list
 * encoding through Java serialization and Base64, lookup of the remote and local versions of the
 * wallet module through the Dynamite loader, and static factories for confirm requests, ViewModel
 * providers and typefaces. The version lookup in d first decides under a lock whether the V2 path
 * is usable, stores that answer in the static bb.e_2.c, and reuses it on later calls.
 * resolveModuleVersion calls d on a provider and calls e only when d gives 0, so a remote version
 * takes priority over a local one.
 */
package app.wallet.loader

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.database.Cursor
import android.graphics.Typeface
import android.os.Build
import android.os.RemoteException
import android.util.Base64
import android.util.Log
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.dispatch2.ConfirmRequest
import com.google.android.gms.dynamite.DynamiteModule.DynamiteLoaderClassLoader
import com.stripe.android.Stripe
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.model.ConfirmSetupIntentParams
import confirm.ConfirmScope
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectOutputStream
import logging.ErrorLog
import serialization.ListObjectInputStream
import text.RichText

/**
 * kind is read only by decodeList and encodeList: 23 records IOException (and
 * ClassNotFoundException when decoding) and returns null, while any other value lets those
 * exceptions reach the caller.
 */
class ModuleLoader(@JvmField val kind: Int) : n.v_2, bb.c_2, c3.y_2 {

    /**
     * NameNotFoundException from getPackageInfo propagates when no package has that name.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getPackageSignatures(packageManager: PackageManager, packageName: String): Array<Signature>? =
            packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures

    /**
     * A null argument gives false, since the is check fails on null.
     */
    fun isRichText(text: CharSequence?): Boolean = text is RichText

    /**
     * Base64-decodes the string and reads one serialized object from it; malformed Base64 throws
     * IllegalArgumentException in both branches because neither of them catches it.
     */
    fun decodeList(encoded: String): List<String>? = when (kind) {
        23 -> {
            // The cast checks only that the object is a List or null at runtime, so a list holding
            // non-String elements passes here and fails later, where an element is read as a
            // String.
            @Suppress("UNCHECKED_CAST") val result: List<String>? = try {
                ListObjectInputStream(ByteArrayInputStream(Base64.decode(encoded, Base64.DEFAULT))).readObject() as List<String>?
            } catch (e: IOException) {
                ErrorLog.record(e)
                null
            } catch (e: ClassNotFoundException) {
                ErrorLog.record(e)
                null
            }
            result
        }
        else -> {
            // Here errors reach the caller, and a null or non-List object fails the cast;
            // filterIsInstance keeps only the String elements, so ["a", 1, null] becomes ["a"].
            val ois = ListObjectInputStream(ByteArrayInputStream(Base64.decode(encoded, Base64.DEFAULT)))
            (ois.readObject() as List<*>).filterIsInstance<String>()
        }
    }

    /**
     * Writes the list with ObjectOutputStream and encodes the bytes with Base64.DEFAULT, which
     * wraps lines; decodeList reads this format back.
     */
    @Throws(IOException::class)
    fun encodeList(list: List<String>): String? = when (kind) {
        23 -> {
            try {
                val baos = ByteArrayOutputStream()
                // flush drains the stream's block-data buffer into baos; without it, toByteArray
                // could return a truncated object stream.
                ObjectOutputStream(baos).apply { writeObject(list); flush() }
                Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT)
            } catch (e: IOException) {
                ErrorLog.record(e)
                null
            }
        }
        else -> {
            val baos = ByteArrayOutputStream()
            ObjectOutputStream(baos).apply { writeObject(list); flush() }
            Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT)
        }
    }

    // Reads the remote wallet module version, trying the V2 class loader before the V1 loader
    override fun d(context: Context, allowRemote: Boolean): Int {
        // useV2 ends the locked section as true, false or, only when the probe is skipped, the
        // cached value; the query after the lock branches on it.
        var useV2: Boolean? = null
        var version = 0
        // Locking the bb.e_2 class makes the probe and the write to bb.e_2.c happen once, so two
        // threads cannot both install a class loader.
        synchronized(bb.e_2::class.java) {
            useV2 = bb.e_2.c
            // The reflective probe runs only while the cached flag is null; once it is true or
            // false, later calls go straight to the version query.
            if (useV2 == null) {
                val failure: Exception? = try {
                    // Reads the static sClassLoader field of DynamiteLoaderClassLoader as loaded
                    // by the app's class loader. A ClassNotFoundException, IllegalAccessException
                    // or NoSuchFieldException is captured as failure and forces the V1 path.
                    val classLoaderField = context.applicationContext.classLoader
                            .loadClass(DynamiteLoaderClassLoader::class.java.name)
                            .getDeclaredField("sClassLoader")
                    // Under the field's class lock, a system class loader in sClassLoader marks V2
                    // as unusable, any other non-null loader marks it usable, and null means no
                    // loader has been installed yet.
                    synchronized(classLoaderField.declaringClass) {
                        val current = classLoaderField.get(null) as ClassLoader?
                        if (current === ClassLoader.getSystemClassLoader()) {
                            useV2 = false
                        } else if (current != null) {
                            try {
                                // A bb.b_2 thrown here is swallowed, so useV2 still becomes true.
                                bb.e_2.f(current)
                            } catch (e: bb.b_2) {
                            }
                            useV2 = true
                        } else {
                            // Returning 0 here leaves bb.e_2.c null, so the next call probes
                            // again.
                            if (!bb.e_2.d(context)) return 0
                            if (!bb.e_2.e && !java.lang.Boolean.TRUE.equals(null)) {
                                try {
                                    // The third argument is true here and false in the later
                                    // query. When bb.e_2.d holds no path after this call, the
                                    // version is returned without building a class loader.
                                    val remoteVersion = bb.e_2.e(context, allowRemote, true)
                                    val modulePath = bb.e_2.d
                                    if (modulePath == null || modulePath.isEmpty()) return remoteVersion
                                    // A parent from bb.g_2.K() is reused when present. Otherwise a
                                    // loader is built over the module path with the system loader
                                    // as parent: through bb.a_2 on Android 10 and later, and
                                    // through bb.h_2 below that.
                                    var parent: ClassLoader? = bb.g_2.K()
                                    if (parent == null) {
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                            bb.a_2.b()
                                            val path = bb.e_2.d
                                            ta.s_2.f(path)
                                            parent = bb.a_2.a(ClassLoader.getSystemClassLoader(), path)
                                        } else {
                                            val path = bb.e_2.d
                                            ta.s_2.f(path)
                                            parent = bb.h_2(path, ClassLoader.getSystemClassLoader())
                                        }
                                    }
                                    bb.e_2.f(parent)
                                    // Storing the loader in sClassLoader and setting bb.e_2.c to
                                    // true sends later calls straight to the V2 query.
                                    classLoaderField.set(null, parent)
                                    bb.e_2.c = true
                                    return remoteVersion
                                } catch (e: bb.b_2) {
                                    // The system loader is written into the field so that a later
                                    // probe reads it as meaning V2 is unusable.
                                    classLoaderField.set(null, ClassLoader.getSystemClassLoader())
                                    useV2 = false
                                }
                            } else {
                                classLoaderField.set(null, ClassLoader.getSystemClassLoader())
                                useV2 = false
                            }
                        }
                    }
                    null
                } catch (e: ClassNotFoundException) {
                    e
                } catch (e: IllegalAccessException) {
                    e
                } catch (e: NoSuchFieldException) {
                    e
                }
                // A reflection failure is logged and treated as V1; whichever value results is
                // then cached in bb.e_2.c.
                if (failure != null) {
                    Log.w("DynamiteModule", "Failed to load module via V2: $failure")
                    useV2 = false
                }
                bb.e_2.c = useV2
            }
        }
        // On the V2 path, a bb.b_2 failure is logged and version stays 0.
        if (useV2 == true) {
            try {
                version = bb.e_2.e(context, allowRemote, false)
            } catch (e: bb.b_2) {
                Log.w("DynamiteModule", "Failed to retrieve remote module version: ${e.message}")
            }
        } else {
            // When bb.e_2.g gives no loader, nothing is queried and the method returns 0.
            val dynamiteLoader = bb.e_2.g(context)
            if (dynamiteLoader != null) {
                var cursor: Cursor? = null
                try {
                    // The first transaction reads the loader's interface version. Below 3, one
                    // direct query answers with an int; at 3 and above, the cursor query runs.
                    val versionReply = dynamiteLoader.b(dynamiteLoader.c(), 6)
                    val loaderVersion = versionReply.readInt()
                    // Each reply is recycled as soon as its int has been read.
                    versionReply.recycle()
                    if (loaderVersion < 3) {
                        val moduleVersion: Int
                        // Both older paths build the same request, made of a context wrapper, the
                        // module name and allowRemote as 1 or 0. Only the transaction code
                        // differs: 5 for version 2 and 3 below that.
                        if (loaderVersion == 2) {
                            Log.w("DynamiteModule", "IDynamite loader version = 2, no high precision latency measurement.")
                            val wrapper = ab.b_2(context)
                            val request = dynamiteLoader.c()
                            fb.h_2.b(request, wrapper)
                            request.writeString("com.google.android.gms.wallet_dynamite")
                            request.writeInt(if (allowRemote) 1 else 0)
                            val reply = dynamiteLoader.b(request, 5)
                            moduleVersion = reply.readInt()
                            reply.recycle()
                        } else {
                            Log.w("DynamiteModule", "IDynamite loader version < 2, falling back to getModuleVersion2")
                            val wrapper = ab.b_2(context)
                            val request = dynamiteLoader.c()
                            fb.h_2.b(request, wrapper)
                            request.writeString("com.google.android.gms.wallet_dynamite")
                            request.writeInt(if (allowRemote) 1 else 0)
                            val reply = dynamiteLoader.b(request, 3)
                            moduleVersion = reply.readInt()
                            reply.recycle()
                        }
                        return moduleVersion
                    }
                    // If the holder in bb.e_2.h already keeps a cursor, its first column is
                    // returned without a remote query.
                    val cached = bb.e_2.h.get() as bb.j_2?
                    if (cached != null) {
                        val cachedCursor = cached.a
                        if (cachedCursor != null) return cachedCursor.getInt(0)
                    }
                    // The query passes a context wrapper, allowRemote and the Long held in
                    // bb.e_2.i, and the result is unwrapped into a Cursor.
                    cursor = ab.b_2.l(dynamiteLoader.h(ab.b_2(context), allowRemote, bb.e_2.i.get() as Long)) as Cursor?
                    if (cursor == null || !cursor.moveToFirst()) {
                        Log.w("DynamiteModule", "Failed to retrieve remote module version.")
                        return version
                    }
                    val remoteVersion = cursor.getInt(0)
                    // A positive version moves the cursor to the holder only when the holder has
                    // none yet. Setting the local variable to null stops finally from closing it;
                    // in every other case finally closes the cursor.
                    if (remoteVersion > 0) {
                        val holder = bb.e_2.h.get() as bb.j_2?
                        // A cursor kept by the thread's holder stays open
                        if (holder != null && holder.a == null) {
                            holder.a = cursor
                            cursor = null
                        }
                    }
                    version = remoteVersion
                } catch (e: RemoteException) {
                    Log.w("DynamiteModule", "Failed to retrieve remote module version: ${e.message}")
                } finally {
                    cursor?.close()
                }
            }
        }
        return version
    }

    /**
     * Asks bb.e_2.a for the local version of the same wallet module.
     */
    override fun e(context: Context): Int =
            bb.e_2.a(context, "com.google.android.gms.wallet_dynamite")

    /**
     * Stores the local version in a, the remote version in b, and the choice in c: 1 when the
     * remote version is nonzero, -1 when only the local one is, and 0 when both are 0. For
     * example, remote 0 and local 12 give a=12, b=0, c=-1, while remote 15 gives c=1 and leaves a
     * at 0 because e is never called.
     */
    fun resolveModuleVersion(context: Context, provider: bb.c_2): bb.d_2 {
        val result = bb.d_2()
        result.a = 0
        result.b = 0
        result.c = 0
        val remote = provider.d(context, true)
        result.b = remote
        if (remote != 0) {
            result.c = 1
            return result
        }
        val local = provider.e(context)
        result.a = local
        if (local != 0) result.c = -1
        return result
    }

    /**
     * Ignores both the menu and closing.
     */
    override fun a(menu: n.k_2?, closing: Boolean) { }

    /**
     * Returns false for every menu, null included.
     */
    override fun c(menu: n.k_2?): Boolean = false

    companion object {
        @JvmField var instance: ModuleLoader? = null

        // Bits of mask replace the optional arguments with null
        @JvmStatic
        fun createConfirmRequest(
                scope: ConfirmScope,
                stripe: Stripe,
                clientSecret: String,
                paymentMethodType: String,
                paymentIntentId: String?,
                confirmPaymentIntentParams: ConfirmPaymentIntentParams?,
                setupIntentId: String?,
                confirmSetupIntentParams: ConfirmSetupIntentParams?,
                stripeAccountId: String?,
                returnUrl: String?,
                mask: Int
        ): ConfirmRequest {
            // With mask 0x30, both paymentIntentId and confirmPaymentIntentParams become null
            // while the others pass through; bits below 0x10 are not read.
            val paymentIntentIdValue = if ((mask and 0x10) != 0) null else paymentIntentId
            val paymentParamsValue = if ((mask and 0x20) != 0) null else confirmPaymentIntentParams
            val setupIntentIdValue = if ((mask and 0x40) != 0) null else setupIntentId
            val setupParamsValue = if ((mask and 0x80) != 0) null else confirmSetupIntentParams
            val stripeAccountIdValue = if ((mask and 0x100) != 0) null else stripeAccountId
            val returnUrlValue = if ((mask and 0x200) != 0) null else returnUrl
            // clientSecret and paymentMethodType are always set as given; only the six optional
            // fields can be masked.
            val request = ConfirmRequest(scope)
            request.stripe = stripe
            request.clientSecret = clientSecret
            request.paymentMethodType = paymentMethodType
            request.paymentIntentId = paymentIntentIdValue
            request.confirmPaymentIntentParams = paymentParamsValue
            request.setupIntentId = setupIntentIdValue
            request.confirmSetupIntentParams = setupParamsValue
            request.stripeAccountId = stripeAccountIdValue
            request.returnUrl = returnUrlValue
            return request
        }

        // Bit 2 of mask replaces the factory with the owner's default one
        @JvmStatic
        fun createViewModelProvider(owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory?, mask: Int): ViewModelProvider {
            var resolvedFactory = factory
            // When bit 2 is set, the factory argument is ignored even if it is non-null, and
            // owners without a default factory get l5.b_2.a.
            if ((mask and 2) != 0) {
                resolvedFactory = if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelProviderFactory
                } else {
                    l5.b_2.a
                }
            }
            // The creation extras come from the owner when it provides defaults and are empty
            // otherwise, whatever the mask holds.
            val defaultViewModelCreationExtras: CreationExtras = if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
            // Without bit 2, the caller's factory is used as given, and a null factory throws
            // NullPointerException at the non-null assertion.
            return ViewModelProvider(owner.viewModelStore, resolvedFactory!!, defaultViewModelCreationExtras)
        }

        // Uses the weight-aware Typeface.create of API 28
        @JvmStatic
        fun createTypefaceWithWeight(familyName: String?, fontWeight: FontWeight, fontStyle: Int): Typeface {
            // Style 0 with normal weight and no family or an empty family returns Typeface.DEFAULT
            // directly.
            if (fontStyle == 0 && fontWeight == FontWeight.Normal && (familyName == null || familyName.length == 0)) {
                return Typeface.DEFAULT
            }
            // Builds a base face for the family, or uses DEFAULT when the family is null, then
            // applies the numeric weight, for example 700 for FontWeight.Bold; the face is italic
            // only when fontStyle is 1.
            return Typeface.create(
                    if (familyName == null) Typeface.DEFAULT else Typeface.create(familyName, Typeface.NORMAL),
                    fontWeight.weight,
                    fontStyle == 1
            )
        }

        /**
         * Instead of a numeric weight, ha.a_2.N folds the weight and style into one style int.
         * That int goes to create with the family name, or to defaultFromStyle when the family is
         * null or empty.
         */
        @JvmStatic
        fun createTypefaceWithStyle(familyName: String?, fontWeight: FontWeight, fontStyle: Int): Typeface {
            if (fontStyle == 0 && fontWeight == FontWeight.Normal && (familyName == null || familyName.length == 0)) {
                return Typeface.DEFAULT
            }
            val targetStyle = ha.a_2.N(fontWeight, fontStyle)
            if (familyName != null && familyName.length != 0) {
                return Typeface.create(familyName, targetStyle)
            }
            return Typeface.defaultFromStyle(targetStyle)
        }
    }
}

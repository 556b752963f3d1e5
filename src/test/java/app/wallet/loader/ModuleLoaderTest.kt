/*
 * Runs ModuleLoader under Robolectric against faked platform pieces. A content provider registered
 * for the chimera authority supplies a single module row, and a Binder that checks the
 * IDynamiteLoader interface token answers loader transactions and records each one. Static state
 * on bb.e_2 and DynamiteLoaderClassLoader.sClassLoader is shared by every test, so reset clears it
 * before each test, and individual tests then set the class loader field to choose the case under
 * test. The remaining tests cover confirm-request argument masks, view-model provider creation,
 * typeface choice, Base64 list serialization with its kind-dependent failures, package signatures,
 * rich-text detection and menu callbacks.
 */
package app.wallet.loader

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.pm.Signature
import android.database.MatrixCursor
import android.graphics.Typeface
import android.net.Uri
import android.os.Binder
import android.os.Parcel
import android.util.Base64
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.*
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import com.google.android.gms.dynamite.DynamiteModule.DynamiteLoaderClassLoader
import com.stripe.android.Stripe
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.model.ConfirmSetupIntentParams
import java.io.ByteArrayOutputStream
import java.io.NotSerializableException
import java.io.ObjectOutputStream
import logging.ErrorLog
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ModuleLoaderTest {
    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * Reflected static field: set(null, value) writes it without an instance, so tests can plant
     * or clear a class loader between calls.
     */
    private val sClassLoader = DynamiteLoaderClassLoader::class.java.getDeclaredField("sClassLoader")
    /**
     * Kind 0: as the failure test shows, encode and decode errors on this loader are thrown rather
     * than recorded, unlike kind 23.
     */
    private val loader = ModuleLoader(0)

    /** Play services' module provider: one row (version, id, path, loader disabled). */
    class Chimera : ContentProvider() {
        // Projection, selection and sort are ignored, and every query yields exactly one row from
        // the companion's row. That row needs four values in column order, or MatrixCursor.addRow
        // rejects it for the column count mismatch.
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(arrayOf("version", "id", "path", "disableStandaloneDynamiteLoader2")).apply { addRow(row) }
        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        // Kept in the companion because the framework creates the provider instance, so
        // installChimera can only hand it data through a static field.
        companion object { var row = arrayOf<Any?>() }
    }

    /** IDynamiteLoader: code 6 answers [loaderVersion], 7 a wrapped [cursor], others [answer]. */
    private class FakeLoader(val loaderVersion: Int, val answer: Int = 0, val cursor: MatrixCursor? = null) : Binder() {
        /**
         * Each entry is "6" for the version query; other entries hold the code, whether a non-null
         * binder was sent, the string and the int, e.g. "3 true
         * com.google.android.gms.wallet_dynamite 1".
         */
        val calls = ArrayList<String>()
        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            // Throws SecurityException when the caller wrote a different interface token, so a
            // wrong descriptor fails the test instead of being answered.
            data.enforceInterface("com.google.android.gms.dynamite.IDynamiteLoader")
            // Arguments are read back in the order they were written: binder, then string, then
            // int.
            calls += if (code == 6) "6" else "$code ${data.readStrongBinder() != null} ${data.readString()} ${data.readInt()}"
            reply!!.writeNoException()
            // Code 7 returns the cursor inside an ab.b_2 wrapper so it can be unwrapped
            // in-process; every other code returns an int.
            if (code == 7) reply.writeStrongBinder(ab.b_2(cursor)) else reply.writeInt(if (code == 6) loaderVersion else answer)
            return true
        }
    }

    @Before
    fun reset() {
        // These fields and the value held in h persist across tests in the same JVM, so clearing
        // them keeps one test's outcome from leaking into the next.
        bb.e_2.c = null
        bb.e_2.e = false
        bb.e_2.loaderV1 = null
        bb.e_2.h.remove()
        sClassLoader.set(null, null)
    }

    /**
     * Registers a package and a provider for the chimera authority with Robolectric's shadow
     * package manager, so content resolver queries on that authority reach Chimera.query.
     */
    private fun installChimera(vararg row: Any?) {
        Chimera.row = arrayOf(*row)
        val pm = shadowOf(context.packageManager)
        pm.installPackage(PackageInfo().apply { packageName = "com.google.android.gms" })
        pm.addOrUpdateProvider(ProviderInfo().apply {
            authority = "com.google.android.gms.chimera"; packageName = "com.google.android.gms"; name = Chimera::class.java.name
        })
    }

    /**
     * Puts a non-null class loader in sClassLoader and installs the fake as loaderV1 before
     * calling d with true, so the fake's transactions are recorded for the assertions.
     */
    private fun v1(fake: FakeLoader): Int {
        sClassLoader.set(null, ClassLoader.getSystemClassLoader())
        bb.e_2.loaderV1 = bb.DynamiteLoader(fake)
        return loader.d(context, true)
    }

    @Test
    fun remoteVersionIsZeroWhenNothingAnswers() {
        assertEquals(0, loader.d(context, true))
        // The result is still 0 with the system class loader present, and afterwards bb.e_2.c
        // holds false rather than null.
        sClassLoader.set(null, ClassLoader.getSystemClassLoader())
        assertEquals(0, loader.d(context, true))
        assertEquals(false, bb.e_2.c)
    }

    @Test
    fun remoteVersionComesFromTheModuleProviderOnV2() {
        // Row values in column order: version 7, id "wallet", empty path, flag 0.
        installChimera(7, "wallet", "", 0)
        assertEquals(7, loader.d(context, true))
        // The call with true returns the provider's version and leaves c null; the call with
        // false, using this test's class loader, leaves c true.
        assertNull(bb.e_2.c)
        sClassLoader.set(null, javaClass.classLoader)
        assertEquals(7, loader.d(context, false))
        assertEquals(true, bb.e_2.c)
    }

    @Test
    fun v1LoaderVersionPicksTheQuery() {
        // Expected tail of each non-version transaction: a binder was sent, then the module name,
        // then 1 as the int.
        val module = "true com.google.android.gms.wallet_dynamite 1"
        // Loader version 1 leads to transaction 3 and version 2 to transaction 5; each returns the
        // fake's answer.
        val old = FakeLoader(1, answer = 11)
        assertEquals(11, v1(old))
        assertEquals(listOf("6", "3 $module"), old.calls)
        val two = FakeLoader(2, answer = 12)
        assertEquals(12, v1(two))
        assertEquals("5 $module", two.calls[1])
        val cursor = MatrixCursor(arrayOf("version")).apply { addRow(arrayOf(13)) }
        // With a holder placed in h, version 3 uses transaction 7; the holder receives the
        // unwrapped cursor, which stays open. The repeat call records only "6", so no second 7 is
        // sent.
        val holder = bb.j_2().also { bb.e_2.h.set(it) }
        val three = FakeLoader(3, cursor = cursor)
        assertEquals(13, v1(three))
        assertSame(cursor, holder.a)
        assertFalse(cursor.isClosed)
        assertEquals(13, v1(three))
        assertEquals(listOf("6", "7 $module", "6"), three.calls)
        // Without a holder, an empty cursor gives 0 and is closed.
        bb.e_2.h.remove()
        val empty = MatrixCursor(arrayOf("version"))
        assertEquals(0, v1(FakeLoader(3, cursor = empty)))
        assertTrue(empty.isClosed)
    }

    @Test
    fun localVersionAndSelection() {
        // With nothing installed, e answers 0.
        assertEquals(0, loader.e(context))
        // Fakes bb.c_2: the remote version is answered only when allowRemote is true (otherwise
        // -1), and it records whether the local version was read.
        class Versions(val remote: Int, val local: Int) : bb.c_2 {
            var localAsked = false
            override fun d(context: Context, allowRemote: Boolean) = if (allowRemote) remote else -1
            override fun e(context: Context) = local.also { localAsked = true }
        }
        fun select(v: Versions) = loader.resolveModuleVersion(context, v).let { listOf(it.a, it.b, it.c) }
        val remote = Versions(7, 5)
        // Remote 7 gives (0, 7, 1) without reading the local version; remote 0 with local 5 gives
        // (5, 0, -1); both 0 give all zeros.
        assertEquals(listOf(0, 7, 1), select(remote))
        assertFalse(remote.localAsked)
        assertEquals(listOf(5, 0, -1), select(Versions(0, 5)))
        assertEquals(listOf(0, 0, 0), select(Versions(0, 0)))
    }

    @Test
    fun confirmRequestMaskNullsOptionalArguments() {
        val scope = object : confirm.ConfirmScope {}
        val stripe = Stripe()
        val pi = ConfirmPaymentIntentParams()
        val si = ConfirmSetupIntentParams()
        // Each mask bit nulls one argument, counting scope as bit 0: 0x30 sets bits 4 and 5
        // (payment intent id and params), and 0x3c0 sets bits 6 to 9 (setup intent id and params,
        // account id, return URL).
        fun make(mask: Int) = ModuleLoader.createConfirmRequest(scope, stripe, "cs", "card", "pi", pi, "si", si, "acct", "url", mask).run {
            assertSame(scope, this.scope)
            listOf(stripe, clientSecret, paymentMethodType, paymentIntentId, confirmPaymentIntentParams, setupIntentId,
                confirmSetupIntentParams, stripeAccountId, returnUrl)
        }
        assertEquals(listOf(stripe, "cs", "card", "pi", pi, "si", si, "acct", "url"), make(0))
        assertEquals(listOf(stripe, "cs", "card", null, null, "si", si, "acct", "url"), make(0x30))
        assertEquals(listOf(stripe, "cs", "card", "pi", pi, null, null, null, null), make(0x3c0))
    }

    class Vm : ViewModel()

    /**
     * Keeps the CreationExtras passed to create, so a test can see which extras reached the
     * factory.
     */
    private class Factory : ViewModelProvider.Factory {
        var extras: CreationExtras? = null
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras) = Vm().also { this.extras = extras } as T
    }

    @Test
    fun viewModelProviderTakesTheOwnersDefaults() {
        val key = object : CreationExtras.Key<String> {}
        val own = Factory()
        fun owner() = object : ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
            override val viewModelStore = ViewModelStore()
            override val defaultViewModelProviderFactory = own
            override val defaultViewModelCreationExtras = MutableCreationExtras().apply { set(key, "E") }
        }
        // With mode 2 the passed factory is ignored: the owner's default factory creates the model
        // and receives the owner's default extras.
        ModuleLoader.createViewModelProvider(owner(), Factory(), 2)[Vm::class.java]
        assertEquals("E", own.extras!![key])
        val given = Factory()
        // With mode 0 the given factory is used, yet it still receives the owner's default extras.
        ModuleLoader.createViewModelProvider(owner(), given, 0)[Vm::class.java]
        assertEquals("E", given.extras!![key])
        val plain = object : ViewModelStoreOwner { override val viewModelStore = ViewModelStore() }
        // For an owner without defaults, mode 2 with a null factory still creates the model, while
        // mode 0 with a null factory throws NullPointerException.
        assertTrue(ModuleLoader.createViewModelProvider(plain, null, 2)[Vm::class.java] is Vm)
        assertThrows(NullPointerException::class.java) { ModuleLoader.createViewModelProvider(plain, null, 0) }
    }

    @Test
    fun typefacesByWeightOrByStyle() {
        // An empty family with Normal and mode 0 returns DEFAULT itself. A named family is created
        // first and then given the weight, with mode 1 making it italic. A null family with
        // another weight is derived from DEFAULT.
        assertSame(Typeface.DEFAULT, ModuleLoader.createTypefaceWithWeight("", FontWeight.Normal, 0))
        assertEquals(Typeface.create(Typeface.create("serif", 0), 700, true), ModuleLoader.createTypefaceWithWeight("serif", FontWeight.W700, 1))
        assertEquals(Typeface.create(Typeface.DEFAULT, 300, false), ModuleLoader.createTypefaceWithWeight(null, FontWeight.W300, 0))
        // The style variant turns weight into a style: W600 with mode 1 becomes BOLD_ITALIC, W300
        // stays non-bold, and an empty family falls back to defaultFromStyle.
        assertSame(Typeface.DEFAULT, ModuleLoader.createTypefaceWithStyle(null, FontWeight.Normal, 0))
        assertEquals(Typeface.create("serif", Typeface.BOLD_ITALIC), ModuleLoader.createTypefaceWithStyle("serif", FontWeight.W600, 1))
        assertEquals(Typeface.defaultFromStyle(Typeface.ITALIC), ModuleLoader.createTypefaceWithStyle("", FontWeight.W300, 1))
    }

    /**
     * Java-serializes the value and Base64-encodes it with flags 0 (DEFAULT), so encodeList's
     * output can be compared with it character for character.
     */
    private fun encoded(value: Any?) =
        Base64.encodeToString(ByteArrayOutputStream().also { ObjectOutputStream(it).apply { writeObject(value); flush() } }.toByteArray(), 0)

    @Test
    fun listsRoundTripThroughBase64() {
        for (kind in listOf(0, 23)) ModuleLoader(kind).run { assertEquals(listOf("a", "b"), decodeList(encodeList(arrayListOf("a", "b"))!!)) }
        assertEquals(encoded(arrayListOf("a")), loader.encodeList(arrayListOf("a")))
        // Decoding keeps only String elements: the null and the array are dropped.
        assertEquals(listOf("a"), loader.decodeList(encoded(arrayListOf("a", null, arrayOf("z")))))
    }

    @Test
    fun listFailuresAreRecordedOnKind23AndThrownOtherwise() {
        // An anonymous AbstractList is not Serializable, so writing it throws
        // NotSerializableException.
        val unserializable = object : AbstractList<String>() {
            override val size = 1
            override fun get(index: Int) = "x"
        }
        // Kind 23 returns null and leaves the exception in ErrorLog.last; kind 0 throws it.
        assertNull(ModuleLoader(23).encodeList(unserializable))
        assertTrue(ErrorLog.last is NotSerializableException)
        assertThrows(NotSerializableException::class.java) { loader.encodeList(unserializable) }
        // A serialized single-element listOf fails decoding with ClassNotFoundException: kind 23
        // returns null, kind 0 throws.
        val singleton = encoded(listOf("x"))
        assertNull(ModuleLoader(23).decodeList(singleton))
        assertTrue(ErrorLog.last is ClassNotFoundException)
        assertThrows(ClassNotFoundException::class.java) { loader.decodeList(singleton) }
        // A serialized null decodes to null on kind 23 and throws NullPointerException on kind 0.
        assertNull(ModuleLoader(23).decodeList(encoded(null)))
        assertThrows(NullPointerException::class.java) { loader.decodeList(encoded(null)) }
        // A lone "A" is not valid Base64, so Base64.decode throws IllegalArgumentException for
        // both kinds.
        for (kind in listOf(0, 23)) assertThrows(IllegalArgumentException::class.java) { ModuleLoader(kind).decodeList("A") }
    }

    @Test
    fun signaturesRichTextAndMenuCallbacks() {
        val pm = context.packageManager
        val signature = Signature("abcd")
        // Robolectric answers the installed package's signatures; an unknown package name throws
        // NameNotFoundException.
        shadowOf(pm).installPackage(PackageInfo().apply { packageName = "com.example.signed"; signatures = arrayOf(signature) })
        assertArrayEquals(arrayOf(signature), loader.getPackageSignatures(pm, "com.example.signed"))
        assertThrows(PackageManager.NameNotFoundException::class.java) { loader.getPackageSignatures(pm, "com.example.none") }
        // Only a CharSequence that also implements text.RichText counts as rich; a plain String
        // and null do not.
        assertTrue(loader.isRichText(object : text.RichText, CharSequence by "rich" {}))
        assertFalse(loader.isRichText("plain") || loader.isRichText(null))
        loader.a(n.k_2(), true)
        assertFalse(loader.c(n.k_2()))
    }
}

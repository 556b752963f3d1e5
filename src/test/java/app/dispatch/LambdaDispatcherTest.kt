/*
 * Drives LambdaDispatcher under Robolectric and checks, for each integer kind, what one call
 * leaves on its receiver and captured objects. Every call goes through run, which builds a fresh
 * dispatcher from kind, receiver and captured value and invokes it with one argument, so each test
 * picks its path only by the kind it passes. The font tests share a resolver made of a recording
 * loader, a cache and a platform adapter whose fallback is condensed sans-serif. They read the
 * chosen font back from what the loader recorded. The later tests cover pass-through kinds and a
 * type mismatch that fails before any write.
 */
package app.dispatch

import android.graphics.Typeface
import android.view.View
import androidx.compose.ui.text.font.FontWeight
import androidx.recyclerview.widget.o1_2
import app.wallet.loader.ModuleLoader
import com.stripe.android.common.taptoadd.TapToAddActivity
import com.stripe.android.customersheet.CustomerEphemeralKey
import com.stripe.android.financialconnections.FinancialConnectionsSheetState
import com.stripe.android.financialconnections.di.FinancialConnectionsSheetNativeComponent
import com.stripe.android.financialconnections.domain.ConfirmVerification
import com.stripe.android.financialconnections.features.partnerauth.PartnerAuthViewModel
import com.stripe.android.financialconnections.launcher.FinancialConnectionsSheetActivityResult
import com.stripe.android.financialconnections.lite.FinancialConnectionsLiteViewModel
import com.stripe.android.financialconnections.lite.network.FinancialConnectionsLiteRequestExecutor
import com.stripe.android.financialconnections.model.*
import com.stripe.android.financialconnections.network.FinancialConnectionsRequestExecutor
import com.stripe.android.googlepaylauncher.*
import com.stripe.android.link.*
import com.stripe.android.link.injection.LinkComponent
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata
import com.stripe.android.model.*
import com.stripe.android.networking.StripeApiRepository
import java.util.concurrent.CancellationException
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.Mockito.*
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LambdaDispatcherTest {
    /**
     * A new dispatcher is built for every call, so the only state carried between calls lives in
     * the receiver or captured objects.
     */
    private fun run(kind: Int, receiver: Any?, captured: Any?, arg: Any?) = LambdaDispatcher(kind, receiver, captured).invoke(arg)

    /**
     * Packs two floats into one Long: the raw IEEE bits of x go in the high 32 bits and those of y
     * in the low 32. The mask stops a negative y's sign extension from spilling into the high
     * half. Because raw bits are kept, pack(-0f, 0f) and pack(0f, 0f) differ.
     */
    private fun pack(x: Float, y: Float) = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

    /**
     * Returns whatever answer gives and records the requested font only after answer returns, so a
     * throwing answer leaves loaded unchanged.
     */
    private class Loader(val answer: (c3.z_2) -> Any?) : c3.PlatformFontLoader {
        val loaded = ArrayList<c3.z_2>()
        override fun a(font: c3.z_2) = answer(font).also { loaded += font }
    }

    /**
     * Every resolver falls back to this typeface, and the tests compare against it by identity to
     * tell a fallback from a real load.
     */
    private val fallback = Typeface.create("sans-serif-condensed", 0)
    /**
     * Never yields a typeface, so only platform families can resolve through it.
     */
    private val none = Loader { null }

    /**
     * platformKind goes to ModuleLoader and changes how platform families resolve. With 27 the
     * tests expect weight-exact typefaces, and with the default 0 they expect style-based or
     * name-suffixed ones.
     */
    private fun resolver(loader: c3.PlatformFontLoader, platformKind: Int = 0) =
        c3.k_2(loader, c3.FontListAdapter(c3.AsyncTypefaceCache(), null), c3.PlatformAdapter(ModuleLoader(platformKind))) { fallback }

    /**
     * Resolves through kind 6 with a request of family, weight, style and synthesis plus a no-op
     * callback, and unwraps the typeface from the result. Style 1 requests italic in the tests
     * below.
     */
    private fun resolve(resolver: c3.k_2, family: Any?, weight: Int, style: Int = 0, synthesis: Int = 0) =
        (run(6, resolver, c3.d0_2(family, FontWeight(weight), style, synthesis), { _: Any? -> null }) as c3.f0_2).value

    /**
     * Entries keep the order of the weights given, so family.s[i] is the font for the i-th weight.
     */
    private fun fonts(vararg weights: Int) = c3.m_2(weights.map { c3.z_2(FontWeight(it)) })

    @Test
    fun writeObserverRecordsTheWriteAndObservesIt() {
        val composition = a1.f0_2()
        val observed = u.g0_2()
        assertEquals(Unit, run(0, composition, observed, "v"))
        assertFalse(observed.a("v"))
        run(0, composition, null, "w")
        assertEquals(listOf("v", "w"), composition.writes)
    }

    @Test
    fun recomposerCloseKeepsTheCauseAndShutsDown() {
        val recomposer = a1.u2_2()
        val close = IllegalStateException("close")
        val runner = RuntimeException("runner")
        assertEquals(Unit, run(1, recomposer, close, runner))
        assertSame(close, recomposer.e)
        assertArrayEquals(arrayOf<Throwable>(runner), close.suppressed)
        assertEquals(a1.o2_2.ShutDown, recomposer.u_3.getValue())
        val quiet = IllegalStateException()
        run(1, a1.u2_2(), quiet, CancellationException())
        run(1, a1.u2_2(), quiet, null)
        assertEquals(0, quiet.suppressed.size)
        val noCause = a1.u2_2().apply { e = close }
        run(1, noCause, null, runner)
        assertNull(noCause.e)
        assertEquals(a1.o2_2.ShutDown, noCause.u_3.getValue())
    }

    @Test
    fun cancellationDropsTheRequestFromTheQueue() {
        val (r1, r2) = listOf(b0.f_2(), b0.f_2())
        val owner = a1.k0_2(c1.e_2().apply { content.addAll(listOf(r1, r2)) })
        assertEquals(Unit, run(2, owner, r1, null))
        assertEquals(listOf(r2), owner.r.content)
    }

    @Test
    fun dragDeltaMovesTheLinkedPositionByWhatWasConsumed() {
        // Runs kind 3 once with delta (2, -5) and returns the linked position's i. j starts at 9,
        // so the check that it ends at 0 shows that kind 3 resets it.
        fun drag(reverse: Boolean, orientation: b0.o1_2, start: Float) = x0.LinkedPosition().also {
            it.j.value = 9f
            val handler = x0.t_2(x0.ScrollPosition(x0.LinkedHolder(it), start, 100f))
            assertEquals(Unit, run(3, handler, b0.q0_2(reverse, orientation), b0.u_2(pack(2f, -5f), false)))
            assertEquals(0f, it.j.value)
        }.i.value
        // Vertical uses y = -5, but from a start of 3 only -3 is expected. Horizontal uses x = 2
        // from 10. The reverse flag turns -5 into +5 from 10.
        assertEquals(-3f, drag(false, b0.o1_2.Vertical, 3f))
        assertEquals(2f, drag(false, b0.o1_2.Horizontal, 10f))
        assertEquals(5f, drag(true, b0.o1_2.Vertical, 10f))
    }

    @Test
    fun dragStepScrollsAlongTheAxisAsUserInput() {
        val scope = mock(b0.t2_2::class.java)
        run(4, scope, b0.v2_2(b0.o1_2.Horizontal), b0.u_2(pack(3f, 4f), false))
        verify(scope).a(1, pack(3f, 0f))
        run(4, scope, b0.v2_2(b0.o1_2.Vertical), b0.u_2(pack(3f, 4f), false))
        verify(scope).a(1, pack(0f, 4f))
        run(4, scope, b0.v2_2(b0.o1_2.Vertical), b0.u_2(pack(3f, 4f), true))
        verify(scope).a(1, pack(-0f, -4f))
    }

    @Test
    fun flushHandsOverTheAccumulatedDelta() {
        val accumulator = b0.j3_2().apply { e = 7.5f }
        val seen = ArrayList<Any?>()
        assertEquals(Unit, run(5, accumulator, { d: Any? -> seen.add(d) }, null))
        assertEquals(listOf<Any?>(7.5f), seen)
        assertEquals(0f, accumulator.e)
    }

    @Test
    fun fontListLoadsTheNearestWeightOnceAndCachesIt() {
        val typeface = Typeface.create("serif", 0)
        val loader = Loader { typeface }
        val resolver = resolver(loader)
        val family = fonts(100, 200, 500, 700)
        assertSame(typeface, resolve(resolver, family, 300))
        assertEquals(listOf(family.s[1]), loader.loaded)
        assertSame(typeface, (resolver.d.a.r.f(c3.f_2(family.s[1] as c3.z_2)) as c3.e_2).a)
        resolve(resolver, family, 300)
        assertEquals(1, loader.loaded.size)
    }

    @Test
    fun fontMatchingFollowsTheWeightBands() {
        // The loader returns the fallback so resolution succeeds, and single() also asserts that
        // exactly one font was loaded.
        fun chosen(request: Int, vararg weights: Int) = Loader { fallback }.also { resolve(resolver(it), fonts(*weights), request) }.loaded.single().b.weight
        // As the cases show, a request of 450 prefers a lighter weight (300 over 600) and goes
        // heavier only when nothing lighter exists. A request of 650 prefers a heavier weight (700
        // over 500), and an exact match wins.
        assertEquals(300, chosen(450, 300, 600))
        assertEquals(600, chosen(450, 600, 700))
        assertEquals(700, chosen(650, 500, 700))
        assertEquals(400, chosen(400, 100, 400, 700))
    }

    @Test
    fun fontFailuresEmptyListsAndSynthesis() {
        val resolver = resolver(Loader { throw IllegalStateException() })
        val family = fonts(400)
        assertSame(fallback, resolve(resolver, family, 400))
        assertSame(fallback, (resolver.d.a.r.f(c3.f_2(family.s[0] as c3.z_2)) as c3.e_2).a)
        assertSame(fallback, resolve(resolver, fonts(), 400))
        val base = Typeface.create("serif", 0)
        for ((synthesis, weight, italic) in listOf(Triple(1, 700, true), Triple(2, 700, false), Triple(3, 400, true))) {
            assertEquals(Typeface.create(base, weight, italic), resolve(resolver(Loader { base }), family, 700, 1, synthesis))
        }
    }

    @Test
    fun platformFamiliesResolveByKind() {
        assertEquals(Typeface.create(Typeface.DEFAULT, 700, true), resolve(resolver(none, 27), null, 700, 1))
        assertEquals(Typeface.defaultFromStyle(Typeface.BOLD_ITALIC), resolve(resolver(none), c3.g_2(), 700, 1))
        assertEquals(Typeface.create(Typeface.create("monospace", 0), 350, false), resolve(resolver(none, 27), c3.v_2(), 350))
        val loaded = Typeface.create("serif", Typeface.ITALIC)
        assertSame(loaded, resolve(resolver(none), c3.w_2(c3.AndroidTypeface(loaded)), 400))
        val error = assertThrows(IllegalStateException::class.java) { resolve(resolver(none), Any(), 400) }
        assertEquals("Could not load font", error.message)
        // Under kind 0 the weight picks a monospace name suffix. Weights of 600 and up also
        // request the bold style, so 700 uses the plain name and 1000 uses the -black name, both
        // bold.
        for ((weight, name) in mapOf(150 to "-thin", 350 to "-light", 550 to "-medium", 700 to "", 1000 to "-black")) {
            assertEquals(Typeface.create("monospace$name", if (weight >= 600) 1 else 0), resolve(resolver(none), c3.v_2(), weight))
        }
    }

    @Test
    fun asyncCompletionCachesOnlyCacheableResults() {
        val cache = a1.n1_2(o1_2(16)).apply { q_2 = c5.e_2() }
        val request = c3.d0_2(null, FontWeight.Normal, 0, 0)
        val result = c3.f0_2(Typeface.DEFAULT, true)
        assertEquals(Unit, run(7, cache, request, result))
        assertSame(result, (cache.r as o1_2).f(request.copy()))
        run(7, cache, request, c3.f0_2(Typeface.DEFAULT, false))
        assertNull((cache.r as o1_2).f(request))
    }

    @Test
    fun kinds8To28ForwardTheirArgumentsInOrder() {
        val context = RuntimeEnvironment.getApplication()
        val owner = object : androidx.lifecycle.f0_2 { override fun getLifecycle() = androidx.lifecycle.f0_2.Registry() }
        val drawScope = object : x1.d_2 { override fun d0() = throw AssertionError() }
        // The kinds in this first list are only required to return Unit.
        for ((kind, receiver, captured, arg) in listOf(
            listOf(8, TapToAddActivity(), View(context), a1.s0_2()), listOf(12, OauthPrepane(), { x: Any? -> x }, g0.q()),
            listOf(13, o2.l2_2(), ConfirmVerification.OTPError(), "otp"), listOf(14, a1.t3_2(), v1.f0_2(), drawScope),
            listOf(16, object : hi.a0_2 {}, a1.k1_2(), m3.j_2()), listOf(19, owner, a1.m1_2(0), a1.s0_2()),
            listOf(21, e8.d0_2(), a1.m1_2(true), a1.s0_2()), listOf(22, { x: Any? -> x }, { x: Any?, _: Any? -> x }, g0.q()),
        )) assertEquals("kind $kind", Unit, run(kind as Int, receiver, captured, arg))

        val key = CustomerEphemeralKey()
        // The remaining kinds forward receiver, captured and argument into one call and return its
        // outcome. Kind 9 returns the key. Kinds 10, 11, 17, 25 and 26 copy fields into the state
        // argument. Kinds 15, 23 and 24 build objects. Kinds 18 and 20 record a request.
        assertSame(key, run(9, context, lh.f_2(), key))
        val (manifest, sync) = FinancialConnectionsSessionManifest() to SynchronizeSessionResponse()
        assertEquals(FinancialConnectionsSheetState(manifest, sync), run(10, manifest, sync, FinancialConnectionsSheetState()))
        val result = FinancialConnectionsSheetActivityResult()
        assertEquals(FinancialConnectionsSheetState(activityResult = result, resultCode = 4), run(11, result, 4, FinancialConnectionsSheetState()))
        val (component, args) = FinancialConnectionsSheetNativeComponent() to PartnerAuthViewModel.Args()
        assertSame(args, (run(15, component, args, j5.b_2()) as PartnerAuthViewModel).args)
        val state = FinancialConnectionsLiteViewModel.State()
        assertEquals(state.copy(url = "u"), run(17, "u", FinancialConnectionsLiteViewModel(), state))
        val request = ri.b_2()
        assertEquals(listOf(request to "a"), FinancialConnectionsLiteRequestExecutor().also { run(18, it, request, "a") }.requests)
        assertEquals(listOf(request to "b"), FinancialConnectionsRequestExecutor().also { run(20, it, request, "b") }.requests)
        val (fragment, config) = androidx.fragment.app.k0_2() to GooglePayLauncher.Config()
        assertSame(fragment, (run(23, fragment, config, GooglePayEnvironment()) as GooglePayLauncher).host)
        assertSame(config, (run(24, config, context, GooglePayEnvironment()) as GooglePayLauncher).config)
        val (link, metadata) = LinkComponent() to PaymentMethodMetadata()
        assertEquals(LinkControllerInteractor.State(link, metadata), run(25, link, metadata, LinkControllerInteractor.State()))
        val mode = LinkLaunchMode()
        assertEquals(LinkControllerInteractor.State(email = "e", launchMode = mode), run(26, "e", mode, LinkControllerInteractor.State()))
        val repository = StripeApiRepository()
        val sent = listOf(PaymentMethodCreateParams(), PaymentMethodUpdateParams(), ConfirmationTokenParams(), ConfirmationTokenParams())
        // Kinds 27, 28, 29 and -1 are paired by index with their params. repository.requests then
        // shows that each kind sent exactly its own object, once and in order.
        listOf(27, 28, 29, -1).forEachIndexed { i, kind -> assertEquals(Unit, run(kind, repository, sent[i], hh.j_2())) }
        assertEquals(sent, repository.requests)
    }

    @Test
    fun wrongTypesFailBeforeAnySideEffect() {
        val composition = a1.f0_2()
        assertThrows(ClassCastException::class.java) { run(0, composition, "not a set", "v") }
        assertTrue(composition.writes.isEmpty())
    }
}

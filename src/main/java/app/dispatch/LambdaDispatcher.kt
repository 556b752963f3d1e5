/*
 * Implements a one-argument function whose body is chosen by an integer kind fixed at
 * construction, with two more values, receiver and captured, supplied alongside it. Kinds 0
 * through 7 have their bodies written inline. Among them are handling for an offset taken along an
 * axis and a font resolution path. That path matches a requested weight against a family, checks a
 * two-map cache, loads the font and falls back to platform typefaces. Kinds 8 through 28 cast the
 * three values and forward them to a static helper on a library class, and every other kind goes
 * to StripeApiRepository.f. All three fields are vals, so any state that changes between calls
 * lives in the receiver and captured objects.
 */
package app.dispatch

import android.content.Context
import android.graphics.Typeface
import android.view.View
import androidx.compose.ui.text.font.FontWeight
import com.stripe.android.common.taptoadd.TapToAddActivity
import com.stripe.android.customersheet.CustomerEphemeralKey
import com.stripe.android.customersheet.injection.StripeCustomerAdapterModule
import com.stripe.android.financialconnections.FinancialConnectionsSheetState
import com.stripe.android.financialconnections.FinancialConnectionsSheetViewModel
import com.stripe.android.financialconnections.di.FinancialConnectionsSheetNativeComponent
import com.stripe.android.financialconnections.domain.ConfirmVerification
import com.stripe.android.financialconnections.features.common.SharedPartnerAuthKt
import com.stripe.android.financialconnections.features.common.VerificationSectionKt
import com.stripe.android.financialconnections.features.consent.ui.ConsentLogoHeaderKt
import com.stripe.android.financialconnections.features.partnerauth.PartnerAuthViewModel
import com.stripe.android.financialconnections.features.success.SuccessContentKt
import com.stripe.android.financialconnections.launcher.FinancialConnectionsSheetActivityResult
import com.stripe.android.financialconnections.lite.FinancialConnectionsLiteViewModel
import com.stripe.android.financialconnections.lite.network.FinancialConnectionsLiteRequestExecutor
import com.stripe.android.financialconnections.model.FinancialConnectionsSessionManifest
import com.stripe.android.financialconnections.model.OauthPrepane
import com.stripe.android.financialconnections.model.SynchronizeSessionResponse
import com.stripe.android.financialconnections.navigation.bottomsheet.BackstackSafeContentKt
import com.stripe.android.financialconnections.network.FinancialConnectionsRequestExecutor
import com.stripe.android.financialconnections.ui.components.TopAppBarKt
import com.stripe.android.financialconnections.ui.theme.LayoutKt
import com.stripe.android.googlepaylauncher.GooglePayEnvironment
import com.stripe.android.googlepaylauncher.GooglePayLauncher
import com.stripe.android.googlepaylauncher.GooglePayLauncherKt
import com.stripe.android.link.LinkControllerInteractor
import com.stripe.android.link.LinkLaunchMode
import com.stripe.android.link.injection.LinkComponent
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata
import com.stripe.android.model.ConfirmationTokenParams
import com.stripe.android.model.PaymentMethodCreateParams
import com.stripe.android.model.PaymentMethodUpdateParams
import com.stripe.android.networking.StripeApiRepository
import app.wallet.loader.ModuleLoader
import java.util.concurrent.CancellationException

/**
 * Several one-argument function bodies merged into one class.
 * [kind] selects the body; [receiver] and [captured] are the values it closed over.
 */
class LambdaDispatcher(
    val kind: Int,
    val receiver: Any?,
    val captured: Any?
) : (Any?) -> Any? {

    /**
     * The result depends only on kind. Kinds 0 to 5 and 7 return Unit, kind 6 returns the resolved
     * font result or null, and the rest return whatever the forwarded helper returns. A cast to a
     * function type checks only that the value is a one- or two-argument function, so a function
     * that expects other argument types fails when it is called, not at the cast.
     */
    @Suppress("UNCHECKED_CAST", "SENSELESS_COMPARISON")
    override fun invoke(arg: Any?): Any? {
        // Kinds 0 through 28 are matched exactly. Any other value, negative or above 28, reaches
        // the else branch and is forwarded with ConfirmationTokenParams to StripeApiRepository.f.
        return when (kind) {
            0 -> {
                // Calls A on the receiver with arg, then calls a on captured only when captured is
                // non-null. The nullable cast lets a null captured value through without an
                // exception.
                val composition = receiver as a1.f0_2
                val observedValues = captured as u.g0_2?
                composition.A(arg)
                observedValues?.a(arg)
                Unit
            }
            1 -> {
                val recomposer = receiver as a1.u2_2
                // Both the close cause and arg may be null, and the nullable casts accept either.
                val closeCause = captured as Throwable?
                val runnerJobCause = arg as Throwable?
                synchronized(recomposer.c) {
                    // A cancellation of the runner job is not worth recording next to the close cause
                    if (closeCause != null && runnerJobCause != null && runnerJobCause !is CancellationException) {
                        // Example: with a close cause and a non-cancellation arg both present, arg
                        // is attached to the close cause as suppressed, and that cause is then
                        // stored in recomposer.e. With a null close cause nothing is attached and
                        // e becomes null.
                        closeCause.addSuppressed(runnerJobCause)
                    }
                    // The store into e and the call to j run while holding the lock on
                    // recomposer.c, so other code that locks the same object cannot run between
                    // them.
                    recomposer.e = closeCause
                    val state = recomposer.u_3
                    state.j(null, a1.o2_2.ShutDown)
                }
                Unit
            }
            2 -> {
                val owner = receiver as a1.k0_2
                val request = captured as b0.f_2
                (owner.r as c1.e_2).l(request)
                Unit
            }
            3 -> {
                val handler = receiver as x0.t_2
                val scrollable = captured as b0.q0_2
                // Field a of the arg holds two floats packed into one Long, and the axis component
                // is taken from it below.
                val delta = (arg as b0.u_2).a
                // The factor passed to u1.b_2.f is -1 when scrollable.d0 is set and 1 otherwise,
                // so the same input gives opposite results depending on that flag.
                val scaled = if (scrollable.d0) {
                    u1.b_2.f(delta, -1.0f)
                } else {
                    u1.b_2.f(delta, 1.0f)
                }
                val orientation = scrollable.Z
                b0.o0_2.a
                // Take the component of the packed offset along the scroll axis
                val axisDelta = Float.fromBits(
                    (if (orientation == b0.o1_2.Vertical) scaled and 0xffffffffL else scaled shr 32).toInt()
                )
                // Example: for Vertical, a packed value whose low 32 bits hold the float 12.5
                // gives axisDelta 12.5; for any other orientation the high 32 bits are read
                // instead.
                val position = handler.a
                val linked = position.m
                // The return value of position.e, not the raw axis delta, is passed to the linked
                // object's i.h, and j.h is set to zero on each call.
                val consumed = position.e(axisDelta)
                val linkedPosition = linked.a
                linkedPosition.i.h(consumed)
                linkedPosition.j.h(0.0f)
                Unit
            }
            4 -> {
                val dragScope = receiver as b0.t2_2
                val dragState = captured as b0.v2_2
                val event = arg as b0.u_2
                // event.b selects a factor of -1 when set and 1 otherwise. The offset goes through
                // u1.b_2.a with selector 1 for Horizontal and 2 for any other orientation, then
                // through u1.b_2.f with that factor, and the result reaches dragScope.a with first
                // argument 1.
                val sign = if (event.b) -1.0f else 1.0f
                val offset = event.a
                dragScope.a(
                    1,
                    u1.b_2.f(
                        if (dragState.d == b0.o1_2.Horizontal) u1.b_2.a(offset, 0.0f, 0.0f, 1)
                        else u1.b_2.a(offset, 0.0f, 0.0f, 2),
                        sign
                    )
                )
                Unit
            }
            5 -> {
                val accumulator = receiver as b0.j3_2
                val onDelta = captured as (Any?) -> Any?
                val pendingDelta = accumulator.e
                // The pending delta is read and the field is zeroed before the callback runs. A
                // delta the callback itself adds to accumulator.e therefore stays pending for the
                // next call instead of being cleared.
                accumulator.e = 0.0f
                onDelta.invoke(pendingDelta)
                Unit
            }
            6 -> {
                val resolver = receiver as c3.k_2
                val request = captured as c3.d0_2
                val onAsyncCompletion = arg as (Any?) -> Any?
                val fontListAdapter = resolver.d
                val platformFontLoader = resolver.a
                val createDefaultTypeface = resolver.f
                var result: Any?
                val fontFamily = request.a
                // Only a family of type c3.m_2 goes through weight matching. Any other family,
                // including null, leaves result null and is handled by the platform fallback at
                // the end.
                if (fontFamily !is c3.m_2) {
                    result = null
                } else {
                    var fonts: List<*> = fontFamily.s
                    val weight = request.b
                    val style = request.c
                    // The first pass keeps fonts whose weight equals the requested weight, and
                    // only when the requested style is 0. If it finds any, the nearest-weight
                    // search below is skipped.
                    var matching = ArrayList<Any?>(fonts.size)
                    for (i in 0 until fonts.size) {
                        val font = fonts[i]
                        if ((font as c3.z_2).b == weight && style == 0) {
                            matching.add(font)
                        }
                    }
                    if (matching.isEmpty()) {
                        val sameStyle = ArrayList<Any?>(fonts.size)
                        for (i in 0 until fonts.size) {
                            val font = fonts[i]
                            if (style == 0) {
                                sameStyle.add(font)
                            }
                        }
                        if (sameStyle.isNotEmpty()) {
                            fonts = sameStyle
                        }
                        // The search rule depends on where the target weight lies: below
                        // FontWeight.Normal, above FontWeight.Medium, or between the two
                        // inclusive. Each pass tracks the heaviest weight below the target and the
                        // lightest weight above it, and stops early on an exact match. It then
                        // keeps every font with the chosen weight.
                        val normalComparison = weight.compareTo(FontWeight.Normal)
                        val targetWeight = weight.weight
                        if (normalComparison < 0) {
                            // Lighter than normal: closest lighter weight first, then closest heavier
                            var lighter: FontWeight? = null
                            var heavier: FontWeight? = null
                            for (i in 0 until fonts.size) {
                                val candidate = (fonts[i] as c3.z_2).b
                                val candidateWeight = candidate.weight
                                if (candidateWeight < targetWeight) {
                                    if (lighter == null || candidateWeight > lighter.weight) {
                                        lighter = candidate
                                    }
                                } else {
                                    if (candidateWeight <= targetWeight) {
                                        lighter = candidate
                                        // An exact match sets both sides to the same weight and
                                        // ends the loop, so whichever side is preferred afterwards
                                        // picks that weight.
                                        heavier = lighter
                                        break
                                    }
                                    if (heavier == null || candidateWeight < heavier.weight) {
                                        heavier = candidate
                                    }
                                }
                            }
                            // If fonts is empty both sides stay null and no font equals a null
                            // weight. matching is then empty, which leads to the default typeface
                            // further down.
                            val best = lighter ?: heavier
                            matching = ArrayList(fonts.size)
                            for (i in 0 until fonts.size) {
                                val font = fonts[i]
                                if ((font as c3.z_2).b == best) {
                                    matching.add(font)
                                }
                            }
                        } else {
                            val medium = FontWeight.Medium
                            // Example: target 700 with fonts at 400 and 900 gives lighter 400 and
                            // heavier 900, and heavier wins, so 900 is kept. If the heaviest font
                            // in the family is 600, heavier stays null and 600 is used.
                            if (weight.compareTo(medium) > 0) {
                                // Heavier than medium: closest heavier weight first, then closest lighter
                                var lighter: FontWeight? = null
                                var heavier: FontWeight? = null
                                for (i in 0 until fonts.size) {
                                    val candidate = (fonts[i] as c3.z_2).b
                                    val candidateWeight = candidate.weight
                                    if (candidateWeight < targetWeight) {
                                        if (lighter == null || candidateWeight > lighter.weight) {
                                            lighter = candidate
                                        }
                                    } else {
                                        if (candidateWeight <= targetWeight) {
                                            lighter = candidate
                                            heavier = lighter
                                            break
                                        }
                                        if (heavier == null || candidateWeight < heavier.weight) {
                                            heavier = candidate
                                        }
                                    }
                                }
                                val best = heavier ?: lighter
                                matching = ArrayList(fonts.size)
                                for (i in 0 until fonts.size) {
                                    val font = fonts[i]
                                    if ((font as c3.z_2).b == best) {
                                        matching.add(font)
                                    }
                                }
                            } else {
                                // Between normal and medium: look at weights up to medium first
                                var lighter: FontWeight? = null
                                var heavier: FontWeight? = null
                                // Example: target 450 with fonts at 300 and 600 looks only at 300.
                                // It becomes lighter and is used, since heavier stays null.
                                for (i in 0 until fonts.size) {
                                    val candidate = (fonts[i] as c3.z_2).b
                                    // In this range only fonts no heavier than FontWeight.Medium are
                                    // considered, and the heavier side is tried first.
                                    if (candidate.weight <= medium.weight) {
                                        val candidateWeight = candidate.weight
                                        if (candidateWeight < targetWeight) {
                                            if (lighter == null || candidateWeight > lighter.weight) {
                                                lighter = candidate
                                            }
                                        } else {
                                            if (candidateWeight <= targetWeight) {
                                                lighter = candidate
                                                heavier = lighter
                                                break
                                            }
                                            if (heavier == null || candidateWeight < heavier.weight) {
                                                heavier = candidate
                                            }
                                        }
                                    }
                                }
                                val best = heavier ?: lighter
                                matching = ArrayList(fonts.size)
                                for (i in 0 until fonts.size) {
                                    val font = fonts[i]
                                    if ((font as c3.z_2).b == best) {
                                        matching.add(font)
                                    }
                                }
                                // Empty only when no font is at or below FontWeight.Medium. The search then
                                // repeats over fonts at or above it.
                                if (matching.isEmpty()) {
                                    // Nothing up to medium: fall back to weights from medium upwards
                                    val minimum = FontWeight.Medium
                                    // Example: target 450 with fonts only at 600 and 800. Nothing
                                    // is at or below 500, so this pass runs and picks 600, the
                                    // lightest weight above the target.
                                    var lowerFallback: FontWeight? = null
                                    var upperFallback: FontWeight? = null
                                    for (i in 0 until fonts.size) {
                                        val candidate = (fonts[i] as c3.z_2).b
                                        if (minimum == null || candidate.weight >= minimum.weight) {
                                            val candidateWeight = candidate.weight
                                            if (candidateWeight < targetWeight) {
                                                if (lowerFallback == null || candidateWeight > lowerFallback.weight) {
                                                    lowerFallback = candidate
                                                }
                                            } else {
                                                if (candidateWeight <= targetWeight) {
                                                    lowerFallback = candidate
                                                    upperFallback = lowerFallback
                                                    break
                                                }
                                                if (upperFallback == null || candidateWeight < upperFallback.weight) {
                                                    upperFallback = candidate
                                                }
                                            }
                                        }
                                    }
                                    val fallback = upperFallback ?: lowerFallback
                                    matching = ArrayList(fonts.size)
                                    for (i in 0 until fonts.size) {
                                        val font = fonts[i]
                                        if ((font as c3.z_2).b == fallback) {
                                            matching.add(font)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // cache.t is the lock around both maps. A lookup checks r first and then s,
                    // and a hit in either map counts as cached and skips loading, even when the
                    // entry's a is null.
                    val cache = fontListAdapter.a
                    val firstAvailable: Pair<Any?, Any?>
                    // Only the first matching font is looked up and loaded; other fonts of the
                    // same weight are not tried.
                    if (matching.size > 0) {
                        val font = matching[0] as c3.z_2
                        var loaded: Any? = null
                        var cached = false
                        synchronized(cache.t as c5.e_2) {
                            val key = c3.f_2(font)
                            var entry = (cache.r as androidx.recyclerview.widget.o1_2).f(key) as c3.e_2?
                            if (entry == null) {
                                entry = (cache.s as u.f0_2).g(key) as c3.e_2?
                            }
                            if (entry != null) {
                                loaded = entry.a
                                cached = true
                            }
                        }
                        if (!cached) {
                            // Loading runs outside the lock, which is held only for the map
                            // accesses. An exception from the platform loader is replaced by the
                            // default typeface for this request.
                            loaded = try {
                                platformFontLoader.a(font)
                            } catch (e: Exception) {
                                createDefaultTypeface.invoke(request)
                            }
                            val key = c3.f_2(font)
                            // The write builds a fresh c3.f_2 key from the same font as the lookup
                            // above. A null result is written to s with m and a non-null one to r
                            // with j.
                            synchronized(cache.t as c5.e_2) {
                                // Failed loads are remembered separately from successful ones
                                if (loaded == null) {
                                    (cache.s as u.f0_2).m(key, c3.e_2(null))
                                } else {
                                    (cache.r as androidx.recyclerview.widget.o1_2).j(key, c3.e_2(loaded))
                                }
                            }
                        }
                        // A null from the cache or the loader is replaced by the default typeface.
                        // za.b_2.f0 then receives that typeface with request.d, the font and the
                        // requested weight and style.
                        val typeface = loaded ?: createDefaultTypeface.invoke(request)
                        val synthesized = za.b_2.f0(request.d, typeface, font, request.b, request.c)
                        firstAvailable = Pair(null, synthesized)
                    } else {
                        // When no font matches, for example in an empty family, the request gets
                        // the default typeface directly.
                        val typeface = createDefaultTypeface.invoke(request)
                        firstAvailable = Pair(null, typeface)
                    }
                    val asyncFonts = firstAvailable.first as List<*>?
                    val synchronousTypeface = firstAvailable.second
                    if (asyncFonts == null) {
                        result = c3.f0_2(synchronousTypeface, true)
                    } else {
                        val asyncCache = fontListAdapter.a
                        val asyncState = c3.d_2(
                            asyncFonts, synchronousTypeface, request, asyncCache, onAsyncCompletion, platformFontLoader
                        )
                        hi.d0_2.v(fontListAdapter.b, null, af.q2(asyncState, null, 4), 1)
                        result = c3.e0_2(asyncState)
                    }
                }
                // Reached only when the family is not a c3.m_2. The choice below depends on the
                // family's type and on platformAdapter.kind.
                if (result == null) {
                    // Fall back to the platform's own typefaces
                    val platformAdapter = resolver.e.r as ModuleLoader
                    val family = request.a
                    val style = request.c
                    val weight = request.b
                    var platformResult: c3.f0_2? = null
                    // A null family or a c3.g_2 family gets a typeface from the default family
                    // with the requested weight and style.
                    if (family == null || family is c3.g_2) {
                        val typeface = when (platformAdapter.kind) {
                            // When kind is 27, createTypefaceWithWeight is used and the monospace weight table
                            // below is skipped.
                            27 -> ModuleLoader.createTypefaceWithWeight(null, weight, style)
                            else -> ModuleLoader.createTypefaceWithStyle(null, weight, style)
                        }
                        platformResult = c3.f0_2(typeface, true)
                    } else if (family is c3.v_2) {
                        val typeface: Typeface?
                        when (platformAdapter.kind) {
                            27 -> {
                                typeface = ModuleLoader.createTypefaceWithWeight("monospace", weight, style)
                            }
                            else -> {
                                // Example: weight 100 gives class 1 and "monospace-thin", 300
                                // gives "monospace-light" and 500 gives "monospace-medium".
                                // Weights 800 to 1000 give "monospace-black", and 400, 600 and 700
                                // keep plain "monospace".
                                val weightClass = weight.weight / 100
                                val familyName = if (weightClass >= 0 && weightClass < 2) {
                                    "monospace-thin"
                                } else if (2 <= weightClass && weightClass < 4) {
                                    "monospace-light"
                                } else if (weightClass != 4) {
                                    if (weightClass == 5) {
                                        "monospace-medium"
                                    } else if ((6 > weightClass || weightClass >= 8) && (8 <= weightClass && weightClass < 11)) {
                                        "monospace-black"
                                    } else {
                                        "monospace"
                                    }
                                } else {
                                    "monospace"
                                }
                                var named: Typeface? = null
                                if (familyName.length != 0) {
                                    named = ModuleLoader.createTypefaceWithStyle(familyName, weight, style)
                                    // A result equal to the default typeface means the named family is missing
                                    if (named == Typeface.create(Typeface.DEFAULT, ha.a_2.N(weight, style)) ||
                                        named == ModuleLoader.createTypefaceWithStyle(null, weight, style)
                                    ) {
                                        named = null
                                    }
                                }
                                // When the named family was rejected, the plain "monospace" family
                                // is requested with the same weight and style.
                                if (named == null) {
                                    named = ModuleLoader.createTypefaceWithStyle("monospace", weight, style)
                                }
                                typeface = named
                            }
                        }
                        platformResult = c3.f0_2(typeface, true)
                    } else if (family is c3.w_2) {
                        // A c3.w_2 family carries its typeface in family.s.q_2, which is used as
                        // it is, regardless of the requested weight or style.
                        val typeface = family.s.q_2 as Typeface
                        platformResult = c3.f0_2(typeface, true)
                    }
                    // Any other family type leaves platformResult null. a1.h_2.o is then called
                    // with "Could not load font" and result stays null.
                    if (platformResult != null) {
                        result = platformResult
                    } else {
                        a1.h_2.o("Could not load font")
                        result = null
                    }
                }
                result
            }
            7 -> {
                // Under the lock q_2, a final result whose a() is true is stored with j under the
                // request. Otherwise k is called with the request, so only results that report
                // true are written.
                val requestCache = receiver as a1.n1_2
                val request = captured as c3.d0_2
                val finalResult = arg as c3.g0_2
                synchronized(requestCache.q_2 as c5.e_2) {
                    val cacheable = finalResult.a()
                    val entries = requestCache.r as androidx.recyclerview.widget.o1_2
                    if (cacheable) {
                        entries.j(request, finalResult)
                    } else {
                        entries.k(request)
                    }
                }
                Unit
            }
            // Kinds 8 through 28 only cast and forward. Each helper receives receiver, captured
            // and arg in that order, and its return value becomes the result of invoke.
            8 -> TapToAddActivity.o(receiver as TapToAddActivity, captured as View, arg as a1.s0_2)
            9 -> StripeCustomerAdapterModule.Companion.a(
                receiver as Context,
                captured as lh.f_2,
                arg as CustomerEphemeralKey
            )
            // Kinds 10 and 11 both take the sheet state as arg. In kind 11 captured is a nullable
            // Int, so null passes the cast.
            10 -> FinancialConnectionsSheetViewModel.l(
                receiver as FinancialConnectionsSessionManifest,
                captured as SynchronizeSessionResponse,
                arg as FinancialConnectionsSheetState
            )
            11 -> FinancialConnectionsSheetViewModel.f(
                receiver as FinancialConnectionsSheetActivityResult,
                captured as Int?,
                arg as FinancialConnectionsSheetState
            )
            // captured is passed on as a one-argument function, checked only for that arity.
            12 -> SharedPartnerAuthKt.f(receiver as OauthPrepane, captured as (Any?) -> Any?, arg as g0.q)
            13 -> VerificationSectionKt.c(
                receiver as o2.l2_2,
                captured as ConfirmVerification.OTPError,
                arg as String
            )
            14 -> ConsentLogoHeaderKt.e(receiver as a1.t3_2, captured as v1.f0_2, arg as x1.d_2)
            15 -> PartnerAuthViewModel.Companion.a(
                receiver as FinancialConnectionsSheetNativeComponent,
                captured as PartnerAuthViewModel.Args,
                arg as j5.b_2
            )
            16 -> SuccessContentKt.j(receiver as hi.a0_2, captured as a1.k1_2, arg as m3.j_2)
            17 -> FinancialConnectionsLiteViewModel.b(
                receiver as String,
                captured as FinancialConnectionsLiteViewModel,
                arg as FinancialConnectionsLiteViewModel.State
            )
            // Kinds 18 and 20 have the same shape on the two request executors: the executor
            // itself, an ri.b_2 value and a String arg.
            18 -> FinancialConnectionsLiteRequestExecutor.a(
                receiver as FinancialConnectionsLiteRequestExecutor,
                captured as ri.b_2,
                arg as String
            )
            19 -> BackstackSafeContentKt.c(receiver as androidx.lifecycle.f0_2, captured as a1.m1_2, arg as a1.s0_2)
            20 -> FinancialConnectionsRequestExecutor.b(
                receiver as FinancialConnectionsRequestExecutor,
                captured as ri.b_2,
                arg as String
            )
            21 -> TopAppBarKt.i(receiver as e8.d0_2, captured as a1.m1_2, arg as a1.s0_2)
            // Both function values are passed on unchanged: receiver as a one-argument function
            // and captured as a two-argument one.
            22 -> LayoutKt.c(receiver as (Any?) -> Any?, captured as (Any?, Any?) -> Any?, arg as g0.q)
            // Kinds 23 and 24 both take a GooglePayEnvironment as arg but place the Config
            // differently: captured in kind 23, receiver in kind 24.
            23 -> GooglePayLauncher.c(
                receiver as androidx.fragment.app.k0_2,
                captured as GooglePayLauncher.Config,
                arg as GooglePayEnvironment
            )
            24 -> GooglePayLauncherKt.b(
                receiver as GooglePayLauncher.Config,
                captured as Context,
                arg as GooglePayEnvironment
            )
            // Kinds 25 and 26 both receive a LinkControllerInteractor.State as arg; kind 26 pairs
            // it with a String and a LinkLaunchMode.
            25 -> LinkControllerInteractor.o(
                receiver as LinkComponent,
                captured as PaymentMethodMetadata,
                arg as LinkControllerInteractor.State
            )
            26 -> LinkControllerInteractor.l(
                receiver as String,
                captured as LinkLaunchMode,
                arg as LinkControllerInteractor.State
            )
            // Kinds 27 and 28 and the else branch all forward to the repository with a different
            // params type and the same hh.j_2 arg. Because else catches every unmatched kind, an
            // unexpected kind fails at the first cast whose type does not fit.
            27 -> StripeApiRepository.J(
                receiver as StripeApiRepository,
                captured as PaymentMethodCreateParams,
                arg as hh.j_2
            )
            28 -> StripeApiRepository.s(
                receiver as StripeApiRepository,
                captured as PaymentMethodUpdateParams,
                arg as hh.j_2
            )
            else -> StripeApiRepository.f(
                receiver as StripeApiRepository,
                captured as ConfirmationTokenParams,
                arg as hh.j_2
            )
        }
    }
}

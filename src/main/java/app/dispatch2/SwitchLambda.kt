package app.dispatch2

import android.app.RemoteAction
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.textclassifier.TextClassification
import com.jhnuman.insegnante_mahi.R
import com.stripe.android.core.networking.ApiRequest
import com.stripe.android.financialconnections.features.common.ErrorContentKt
import com.stripe.android.link.ui.wallet.AddPaymentMethodOption
import com.stripe.android.link.ui.wallet.WalletPaymentMethodMenuItem
import com.stripe.android.link.ui.wallet.WalletPaymentMethodMenuKt
import com.stripe.android.link.ui.wallet.WalletScreenKt
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.model.ConfirmSetupIntentParams
import com.stripe.android.networking.StripeApiRepository
import com.stripe.android.paymentelement.confirmation.intent.IntentConfirmationModule
import com.stripe.android.payments.paymentlauncher.StripePaymentLauncherAssistedFactory
import com.stripe.android.paymentsheet.addresselement.AddressElementActivity
import com.stripe.android.paymentsheet.addresselement.AddressLauncherResult
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountEmittersKt
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormArguments
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormViewModel
import com.stripe.android.paymentsheet.ui.DefaultAddPaymentMethodInteractor
import com.stripe.android.paymentsheet.verticalmode.BankFormInteractor
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel
import com.stripe.android.uicore.elements.bottomsheet.StripeBottomSheetState
import java.util.concurrent.CancellationException
import kotlin.math.roundToInt

@Suppress("UNCHECKED_CAST")
public class SwitchLambda : (Any?) -> Any? {
    @JvmField
    val dispatchId: Int

    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    constructor(owner: androidx.lifecycle.f0_2, registry: h5.c_2, callback: Function1<*, *>) {
        // Branch 12 reads the callback from second and the registry from third, so the slot order
        // here differs from the parameter order.
        dispatchId = 12
        this.first = owner
        this.third = registry
        this.second = callback
    }

    /**
     * The second parameter is never stored. Branch 1 reads the job from second and the scroll
     * scope from third.
     */
    constructor(node: b0.i_2, unusedArgument: b0.j3_2, job: hi.g1_2, scrollScope: b0.t2_2) {
        dispatchId = 1
        this.first = node
        this.second = job
        this.third = scrollScope
    }

    /**
     * The slot layout must match what the branch for this dispatchId casts, or invoke throws
     * ClassCastException.
     */
    constructor(first: Any?, second: Any?, third: Any?, dispatchId: Int) {
        this.dispatchId = dispatchId
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * lastText goes into first and currentValue into third, the layout branch 13 expects.
     */
    constructor(callback: Function1<*, *>, currentValue: a1.m1_2, lastText: a1.m1_2) {
        dispatchId = 13
        this.second = callback
        this.third = currentValue
        this.first = lastText
    }

    /**
     * The callback always lands in second, whatever the id.
     */
    constructor(callback: Function1<*, *>, first: Any?, third: Any?, dispatchId: Int) {
        this.dispatchId = dispatchId
        this.second = callback
        this.first = first
        this.third = third
    }

    // Each dispatch id selects the body of one compiled lambda.
    override fun invoke(p1: Any?): Any? {
        when (dispatchId) {
            0 -> {
                val density = first as m3.c_2
                val onHeightChange = second as (Any?) -> Any?
                val lastHeight = third as a1.m1_2
                // Only the low 32 bits of the packed value are used. For example,
                // 0x0000006400000050 yields 0x50 = 80 before density conversion.
                val height = density.H(((p1 as m3.l).a and 0xffffffffL).toInt())
                // The callback fires only when the height differs from the stored one, and the new
                // height is stored before the callback runs.
                if (!m3.f_2.b(height, (lastHeight.getValue() as m3.f_2).q)) {
                    lastHeight.setValue(m3.f_2(height))
                    onHeightChange(height)
                }
            }
            1 -> {
                val node = first as b0.i_2
                val job = second as hi.g1_2
                val scrollScope = third as b0.t2_2
                val delta = p1 as Float
                // When node.G is false the delta is negated before scrolling, and the consumed
                // amount is multiplied back by the same sign. That keeps the comparison below in
                // the caller's direction.
                val direction = if (node.G) 1.0f else -1.0f
                val scaledDelta = direction * delta
                val scrollingLogic = node.F
                val offset = scrollingLogic.e(scrollingLogic.h(scaledDelta))
                val scrollTarget = scrollScope.a
                val scrollConsumed =
                    scrollingLogic.g(scrollingLogic.e(scrollTarget.c(scrollTarget.k, offset, 1))) * direction
                // Consumption smaller in magnitude than the requested delta cancels the job. Equal
                // or larger consumption leaves it running.
                if (Math.abs(scrollConsumed) < Math.abs(delta)) {
                    val exception =
                        CancellationException("Scroll animation cancelled because scroll was not consumed ($scrollConsumed < $delta)")
                    // The cause is fixed to null here. Throwable.initCause may be called only
                    // once, so no later code can attach a cause to this exception.
                    exception.initCause(null)
                    job.b(exception)
                }
            }
            2 -> {
                return ErrorContentKt.j(
                    first as (Any?, Any?) -> Unit,
                    second as String,
                    third as String,
                    p1 as g0.q
                )
            }
            3 -> {
                return WalletPaymentMethodMenuKt.b(
                    first as () -> Unit,
                    second as () -> Unit,
                    third as () -> Unit,
                    p1 as WalletPaymentMethodMenuItem
                )
            }
            4 -> {
                // The helper takes second before first, so the slot order differs from the
                // argument order.
                return WalletScreenKt.y(
                    second as (Any?) -> Unit,
                    first as hi.a0_2,
                    third as (Any?) -> Unit,
                    p1 as AddPaymentMethodOption
                )
            }
            5 -> {
                return StripeApiRepository.Q(
                    first as StripeApiRepository,
                    second as ConfirmSetupIntentParams,
                    third as ApiRequest.Options,
                    p1 as hh.j_2
                )
            }
            6 -> {
                // first holds the params and second the repository, the reverse of branch 5.
                return StripeApiRepository.i(
                    first as ConfirmPaymentIntentParams,
                    second as StripeApiRepository,
                    third as ApiRequest.Options,
                    p1 as hh.j_2
                )
            }
            7 -> {
                return IntentConfirmationModule.b(
                    first as StripePaymentLauncherAssistedFactory,
                    second as Int,
                    third as gh.a_2,
                    p1 as h.d_2
                )
            }
            8 -> {
                return AddressElementActivity.s(
                    first as hi.a0_2,
                    second as StripeBottomSheetState,
                    third as AddressElementActivity,
                    p1 as AddressLauncherResult
                )
            }
            9 -> {
                return USBankAccountEmittersKt.b(
                    first as USBankAccountFormViewModel,
                    second as h.j_2,
                    third as USBankAccountFormArguments,
                    p1 as a1.s0_2
                )
            }
            10 -> {
                return DefaultAddPaymentMethodInteractor.Companion.b(
                    first as BaseSheetViewModel,
                    second as PaymentMethodMetadata,
                    third as BankFormInteractor,
                    p1 as String
                )
            }
            11 -> {
                val state = first as m1.q
                val callback = second as e8.j_2
                val lifecycleOwner = third as g8.p_2
                // The cast is kept only for its check. A null or differently typed argument throws
                // here.
                p1 as a1.s0_2
                // The callback is added to the state before the returned object takes the owner,
                // callback and state.
                state.add(callback)
                return g8.m_2(lifecycleOwner, callback, state, 0)
            }
            12 -> {
                val owner = first as androidx.lifecycle.f0_2
                val registry = third as h5.c_2
                val callback = second as (Any?) -> Unit
                p1 as a1.s0_2
                // A fresh holder is created on every call, and the observer is attached to the
                // lifecycle before it is returned.
                val holder = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
                val observer = h5.a_2(registry, holder, callback, 0)
                owner.getLifecycle().a(observer)
                return g8.m_2(owner, observer, holder, 1)
            }
            13 -> {
                val onTextChange = second as (Any?) -> Any?
                val currentValue = third as a1.m1_2
                val lastText = first as a1.m1_2
                val newValue = p1 as d3.x_2
                currentValue.setValue(newValue)
                // The old text is compared before the next lines overwrite lastText. With lastText
                // "ab" and a new value whose text is still "ab" but with a moved selection,
                // currentValue changes and onTextChange is not called.
                val textUnchanged = (lastText.getValue() as String?) == newValue.a.r
                val annotatedText = newValue.a
                lastText.setValue(annotatedText.r)
                if (!textUnchanged) {
                    onTextChange(annotatedText.r)
                }
            }
            14 -> {
                val state = first as l0.t0_2
                val value = second as d3.x_2
                val offsetMapping = third as d3.r_2
                val drawScope = p1 as x1.d_2
                val layoutResult = state.d()
                if (layoutResult != null) {
                    val canvas = drawScope.d0().r()
                    val primaryHighlight = (state.A.getValue() as y2.r0_2).a
                    val dimmedHighlight = (state.B.getValue() as y2.r0_2).a
                    val textLayout = layoutResult.a
                    val multiParagraph = textLayout.b
                    val layoutInput = textLayout.a
                    val highlightPaint = state.y
                    val highlightColor = state.z
                    // Only one highlight is drawn per pass. Primary wins over dimmed, and dimmed
                    // wins over the value's own selection. Collapsed ranges are skipped.
                    if (!y2.r0_2.c(primaryHighlight)) {
                        highlightPaint.i(highlightColor)
                        val start = offsetMapping.originalToTransformed(y2.r0_2.f(primaryHighlight))
                        val end = offsetMapping.originalToTransformed(y2.r0_2.e(primaryHighlight))
                        // A range that maps to an empty span after transformation is not drawn.
                        if (start != end) {
                            canvas.j(textLayout.i(start, end), highlightPaint)
                        }
                    } else if (!y2.r0_2.c(dimmedHighlight)) {
                        val textColor = layoutInput.b.b()
                        // 16L marks an unspecified color.
                        val baseColor = if (textColor != 16L) textColor else v1.r_2.b
                        // The dimmed color is the base color with the value read by v1.r_2.d
                        // scaled by 0.2. For example, 1.0 becomes 0.2.
                        highlightPaint.i(v1.r_2.b(baseColor, v1.r_2.d(baseColor) * 0.2f, 14))
                        val start = offsetMapping.originalToTransformed(y2.r0_2.f(dimmedHighlight))
                        val end = offsetMapping.originalToTransformed(y2.r0_2.e(dimmedHighlight))
                        if (start != end) {
                            canvas.j(textLayout.i(start, end), highlightPaint)
                        }
                    } else if (!y2.r0_2.c(value.b)) {
                        highlightPaint.i(highlightColor)
                        val selection = value.b
                        val start = offsetMapping.originalToTransformed(y2.r0_2.f(selection))
                        val end = offsetMapping.originalToTransformed(y2.r0_2.e(selection))
                        if (start != end) {
                            canvas.j(textLayout.i(start, end), highlightPaint)
                        }
                    }
                    // Clipping applies only when textLayout.d() is true and layoutInput.f is not
                    // 3.
                    val clip = textLayout.d() && layoutInput.f != 3
                    if (clip) {
                        // Clip to the laid-out text size.
                        val size = textLayout.c
                        // textLayout.c packs two ints: width in the high 32 bits and height in the
                        // low 32. Each is turned into a float and its raw bits are packed back in
                        // the same order. For example, a 300 x 40 size gives a long holding the
                        // bits of 300f high and 40f low.
                        val width = (size shr 32).toInt().toFloat().toRawBits().toLong()
                        val height = (size and 0xffffffffL).toInt().toFloat().toRawBits().toLong()
                        val bounds = aj.a_2.N(0L, (height and 0xffffffffL) or (width shl 32))
                        // canvas.g() is paired with canvas.r() in the finally block, and both
                        // depend on the same clip flag. The two calls stay balanced even when text
                        // drawing throws.
                        canvas.g()
                        v1.p_2.k(canvas, bounds)
                    }
                    val style = layoutInput.b.a
                    val foreground = style.a
                    val decoration = style.m ?: j3.l.b
                    val shadow = style.n ?: v1.p0_2.d
                    val drawStyle = style.p ?: x1.g_2.a
                    try {
                        val brush = foreground.c()
                        val unspecified = j3.n_2.a
                        if (brush != null) {
                            y2.q.j(
                                multiParagraph,
                                canvas,
                                brush,
                                if (foreground !== unspecified) foreground.a() else 1.0f,
                                shadow,
                                decoration,
                                drawStyle
                            )
                        } else {
                            val color = if (foreground !== unspecified) foreground.b() else v1.r_2.b
                            y2.q.i(multiParagraph, canvas, color, shadow, decoration, drawStyle)
                        }
                    } finally {
                        if (clip) {
                            canvas.r()
                        }
                    }
                }
            }
            15 -> {
                val lastWasEqual = first as kotlin.jvm.internal.Ref.BooleanRef
                val previous = second as y2.e_2
                val style = third as y2.j0_2?
                val range = p1 as y2.e_2
                val result: y2.e_2
                if (lastWasEqual.element) {
                    val item = range.a
                    val end = range.c
                    val start = range.b
                    // Replacement requires a j0_2 item with exactly the same bounds as previous.
                    // Any other range passes through unchanged.
                    if (item is y2.j0_2 && start == previous.b && end == previous.c) {
                        result = y2.e_2(
                            start,
                            end,
                            style ?: y2.j0_2(
                                0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                                null, null, 65535
                            )
                        )
                    } else {
                        result = range
                    }
                } else {
                    result = range
                }
                // The flag is updated only after the result is chosen, so it affects the next
                // call, not this one. The style replacement happens only on the call that follows
                // a range equal to previous.
                lastWasEqual.element = previous == range
                return result
            }
            16 -> {
                val processor = first as a1.n1_2
                val onValueChange = second as (Any?) -> Any?
                val sessionHolder = third as kotlin.jvm.internal.Ref.ObjectRef<*>
                val operations = p1 as List<*>
                val session = sessionHolder.element as d3.d0_2?
                val newValue = processor.N(operations)
                if (session != null) {
                    // The input session, when present, receives the new value before onValueChange
                    // runs. A null session is skipped.
                    session.a(null, newValue)
                }
                onValueChange(newValue)
            }
            17 -> {
                val command = first as l0.k0_2
                val editor = second as l0.e1_2
                val consumed = third as kotlin.jvm.internal.Ref.BooleanRef
                val preparer = p1 as w0.f0_2
                // The command's ordinal selects the action, so reordering the command's constants
                // changes behavior. Ordinals 27 to 42 repeat earlier movements and then call
                // preparer.p(). Ordinals 35 and 36 mirror 3 and 2, not 2 and 3.
                when (command.ordinal) {
                    0 -> {
                        preparer.e.a = null
                        // Every movement here requires non-empty text. On empty text the selection
                        // stays as it is.
                        if (preparer.g.r.length > 0) {
                            if (y2.r0_2.c(preparer.f)) {
                                preparer.i()
                            } else {
                                // For a non-collapsed selection, preparer.f() picks which end the
                                // caret collapses to. Ordinal 1 uses the opposite ends.
                                val ltr = preparer.f()
                                val selection = preparer.f
                                if (ltr) {
                                    val start = y2.r0_2.f(selection)
                                    preparer.q(start, start)
                                } else {
                                    val end = y2.r0_2.e(selection)
                                    preparer.q(end, end)
                                }
                            }
                        }
                    }
                    1 -> {
                        preparer.e.a = null
                        if (preparer.g.r.length > 0) {
                            if (y2.r0_2.c(preparer.f)) {
                                preparer.m()
                            } else {
                                val ltr = preparer.f()
                                val selection = preparer.f
                                if (ltr) {
                                    val end = y2.r0_2.e(selection)
                                    preparer.q(end, end)
                                } else {
                                    val start = y2.r0_2.f(selection)
                                    preparer.q(start, start)
                                }
                            }
                        }
                    }
                    2 -> {
                        val cache = preparer.e
                        cache.a = null
                        val text = preparer.g
                        if (text.r.length > 0) {
                            if (preparer.f()) {
                                cache.a = null
                                if (text.r.length > 0) {
                                    // A null offset leaves the selection unchanged.
                                    val offset = preparer.d()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        preparer.q(position, position)
                                    }
                                }
                            } else {
                                cache.a = null
                                if (text.r.length > 0) {
                                    val offset = preparer.e()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        preparer.q(position, position)
                                    }
                                }
                            }
                        }
                    }
                    3 -> {
                        val cache = preparer.e
                        cache.a = null
                        val text = preparer.g
                        if (text.r.length > 0) {
                            if (preparer.f()) {
                                cache.a = null
                                if (text.r.length > 0) {
                                    val offset = preparer.e()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        preparer.q(position, position)
                                    }
                                }
                            } else {
                                cache.a = null
                                if (text.r.length > 0) {
                                    val offset = preparer.d()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        preparer.q(position, position)
                                    }
                                }
                            }
                        }
                    }
                    4 -> preparer.j()
                    5 -> preparer.l()
                    6 -> preparer.o()
                    7 -> preparer.n()
                    8 -> {
                        preparer.e.a = null
                        if (preparer.g.r.length > 0) {
                            if (preparer.f()) {
                                preparer.o()
                            } else {
                                preparer.n()
                            }
                        }
                    }
                    9 -> {
                        preparer.e.a = null
                        if (preparer.g.r.length > 0) {
                            if (preparer.f()) {
                                preparer.n()
                            } else {
                                preparer.o()
                            }
                        }
                    }
                    10 -> {
                        // Unlike ordinals 0 to 3, these moves do not reset preparer.e.a first.
                        if (preparer.g.r.length > 0) {
                            val layout = preparer.c
                            if (layout != null) {
                                val position = preparer.g(layout, -1)
                                preparer.q(position, position)
                            }
                        }
                    }
                    11 -> {
                        if (preparer.g.r.length > 0) {
                            val layout = preparer.c
                            if (layout != null) {
                                val position = preparer.g(layout, 1)
                                preparer.q(position, position)
                            }
                        }
                    }
                    // Ordinals 12 and 48 are accepted and do nothing.
                    12, 48 -> {
                    }
                    13 -> {
                        if (preparer.g.r.length > 0) {
                            val layoutProxy = preparer.i
                            if (layoutProxy != null) {
                                val position = preparer.h(layoutProxy, -1)
                                preparer.q(position, position)
                            }
                        }
                    }
                    14 -> {
                        if (preparer.g.r.length > 0) {
                            val layoutProxy = preparer.i
                            if (layoutProxy != null) {
                                val position = preparer.h(layoutProxy, 1)
                                preparer.q(position, position)
                            }
                        }
                    }
                    15 -> {
                        preparer.e.a = null
                        if (preparer.g.r.length > 0) {
                            preparer.q(0, 0)
                        }
                    }
                    16 -> {
                        preparer.e.a = null
                        val text = preparer.g
                        if (text.r.length > 0) {
                            val length = text.r.length
                            preparer.q(length, length)
                        }
                    }
                    17 -> editor.b.d(false)
                    18 -> editor.b.p()
                    19 -> editor.b.f()
                    20 -> {
                        val operations = preparer.a(fi.f_2(18))
                        if (operations != null) {
                            editor.a(operations)
                        }
                    }
                    21 -> {
                        val operations = preparer.a(fi.f_2(19))
                        if (operations != null) {
                            editor.a(operations)
                        }
                    }
                    22 -> {
                        val operations = preparer.a(fi.f_2(20))
                        if (operations != null) {
                            editor.a(operations)
                        }
                    }
                    23 -> {
                        val operations = preparer.a(fi.f_2(21))
                        if (operations != null) {
                            editor.a(operations)
                        }
                    }
                    24 -> {
                        val operations = preparer.a(fi.f_2(22))
                        if (operations != null) {
                            editor.a(operations)
                        }
                    }
                    25 -> {
                        val operations = preparer.a(fi.f_2(23))
                        if (operations != null) {
                            editor.a(operations)
                        }
                    }
                    26 -> {
                        preparer.e.a = null
                        val text = preparer.g
                        if (text.r.length > 0) {
                            preparer.q(0, text.r.length)
                        }
                    }
                    27 -> {
                        // Unlike ordinal 0, preparer.i() runs here whether or not the selection is
                        // collapsed, and the selection is then extended with preparer.p().
                        preparer.i()
                        preparer.p()
                    }
                    28 -> {
                        preparer.m()
                        preparer.p()
                    }
                    29 -> {
                        if (preparer.g.r.length > 0) {
                            val layout = preparer.c
                            if (layout != null) {
                                val position = preparer.g(layout, -1)
                                preparer.q(position, position)
                            }
                        }
                        preparer.p()
                    }
                    30 -> {
                        if (preparer.g.r.length > 0) {
                            val layout = preparer.c
                            if (layout != null) {
                                val position = preparer.g(layout, 1)
                                preparer.q(position, position)
                            }
                        }
                        preparer.p()
                    }
                    31 -> {
                        if (preparer.g.r.length > 0) {
                            val layoutProxy = preparer.i
                            if (layoutProxy != null) {
                                val position = preparer.h(layoutProxy, -1)
                                preparer.q(position, position)
                            }
                        }
                        preparer.p()
                    }
                    32 -> {
                        if (preparer.g.r.length > 0) {
                            val layoutProxy = preparer.i
                            if (layoutProxy != null) {
                                val position = preparer.h(layoutProxy, 1)
                                preparer.q(position, position)
                            }
                        }
                        preparer.p()
                    }
                    33 -> {
                        preparer.e.a = null
                        if (preparer.g.r.length > 0) {
                            preparer.q(0, 0)
                        }
                        preparer.p()
                    }
                    34 -> {
                        preparer.e.a = null
                        val text = preparer.g
                        if (text.r.length > 0) {
                            val length = text.r.length
                            preparer.q(length, length)
                        }
                        preparer.p()
                    }
                    35 -> {
                        val cache = preparer.e
                        cache.a = null
                        val text = preparer.g
                        if (text.r.length > 0) {
                            if (preparer.f()) {
                                cache.a = null
                                if (text.r.length > 0) {
                                    val offset = preparer.e()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        preparer.q(position, position)
                                    }
                                }
                            } else {
                                cache.a = null
                                if (text.r.length > 0) {
                                    val offset = preparer.d()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        preparer.q(position, position)
                                    }
                                }
                            }
                        }
                        preparer.p()
                    }
                    36 -> {
                        val cache = preparer.e
                        cache.a = null
                        val text = preparer.g
                        if (text.r.length > 0) {
                            if (preparer.f()) {
                                cache.a = null
                                if (text.r.length > 0) {
                                    val offset = preparer.d()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        preparer.q(position, position)
                                    }
                                }
                            } else {
                                cache.a = null
                                if (text.r.length > 0) {
                                    val offset = preparer.e()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        preparer.q(position, position)
                                    }
                                }
                            }
                        }
                        preparer.p()
                    }
                    37 -> {
                        preparer.j()
                        preparer.p()
                    }
                    38 -> {
                        preparer.l()
                        preparer.p()
                    }
                    39 -> {
                        preparer.o()
                        preparer.p()
                    }
                    40 -> {
                        preparer.n()
                        preparer.p()
                    }
                    41 -> {
                        preparer.e.a = null
                        if (preparer.g.r.length > 0) {
                            if (preparer.f()) {
                                preparer.o()
                            } else {
                                preparer.n()
                            }
                        }
                        preparer.p()
                    }
                    42 -> {
                        preparer.e.a = null
                        if (preparer.g.r.length > 0) {
                            if (preparer.f()) {
                                preparer.n()
                            } else {
                                preparer.o()
                            }
                        }
                        preparer.p()
                    }
                    43 -> {
                        preparer.e.a = null
                        if (preparer.g.r.length > 0) {
                            val selection = preparer.f
                            // The caret goes to the low 32 bits of preparer.f. For example,
                            // 0x0000000300000007 gives 7.
                            val end = (selection and 0xffffffffL).toInt()
                            preparer.q(end, end)
                        }
                    }
                    44 -> {
                        // When editor.e is false, Enter inserts a newline. Otherwise the keyboard
                        // action's result for editor.l decides whether the key counts as consumed.
                        if (!editor.e) {
                            editor.a(ha.a_2.e0(d3.a_2("\n", 1)))
                        } else {
                            val keyboardActions = editor.a.x
                            val imeAction = editor.l
                            consumed.element = keyboardActions.r.r.b(imeAction)
                        }
                    }
                    45 -> {
                        if (!editor.e) {
                            editor.a(ha.a_2.e0(d3.a_2("\t", 1)))
                        } else {
                            // In this mode Tab is reported as not consumed, and nothing is
                            // inserted.
                            consumed.element = false
                        }
                    }
                    46 -> {
                        val undoManager = editor.h
                        if (undoManager != null) {
                            // The current text and selection are pushed onto the history first, so
                            // the pop below can return to them through redo.
                            undoManager.a(d3.x_2.a(preparer.h, preparer.g, preparer.f, 4))
                        }
                        val history = editor.h
                        if (history != null) {
                            val top = history.a
                            val previous = if (top != null) top.r as i6.n_2? else null
                            val restored: d3.x_2?
                            if (top != null && previous != null) {
                                history.a = previous
                                // history.c drops by the text length of the popped entry, and redo
                                // adds it back. For example, with c = 10 and a 4-character entry,
                                // undo gives 6 and the matching redo gives 10 again.
                                history.c -= (top.s as d3.x_2).a.r.length
                                val undone = top.s as d3.x_2
                                val redoStack = history.b
                                history.b = i6.n_2(13, redoStack, undone)
                                restored = previous.s as d3.x_2
                            } else {
                                restored = null
                            }
                            if (restored != null) {
                                editor.k.invoke(restored)
                            }
                        }
                    }
                    47 -> {
                        val history = editor.h
                        if (history != null) {
                            val top = history.b
                            val restored: d3.x_2?
                            if (top != null) {
                                history.b = top.r as i6.n_2?
                                val redone = top.s as d3.x_2
                                val undoStack = history.a
                                history.a = i6.n_2(13, undoStack, redone)
                                val length = history.c
                                // For example, with history.c = 10 and a redone text of length 4,
                                // c becomes 14.
                                history.c = redone.a.r.length + length
                                restored = top.s as d3.x_2
                            } else {
                                restored = null
                            }
                            if (restored != null) {
                                editor.k.invoke(restored)
                            }
                        }
                    }
                    else -> {
                        // Any ordinal not listed calls b_2.n() and returns null instead of Unit.
                        com.stripe.android.payments.core.authentication.threeds2.b_2.n()
                        return null
                    }
                }
            }
            18 -> {
                val holder = first as l1.c_2
                val registry = third as l1.h_2
                val key = second
                p1 as a1.s0_2
                val entries = holder.r
                val result: g8.m_2?
                if (!entries.b(key)) {
                    holder.q.remove(key)
                    entries.m(key, registry)
                    result = g8.m_2(holder, key, registry, 2)
                } else {
                    com.stripe.android.payments.core.authentication.threeds2.b_2.o(
                        key,
                        " was used multiple times ",
                        "Key "
                    )
                    result = null
                }
                return result
            }
            19 -> {
                val onBinding = second as (Any?) -> Any?
                val fragment = first as androidx.fragment.app.k0_2?
                val context = third as Context?
                val view = p1 as View
                // The view must carry a y8.a_2 under R.id.binding_reference. A missing tag makes
                // this cast throw before onBinding runs.
                val binding = view.getTag(R.id.binding_reference) as y8.a_2
                onBinding(binding)
                val group = view as? ViewGroup
                if (group != null) {
                    // The fragment's child manager is preferred. Otherwise the context is used
                    // when it is a p0_2, and the manager may end up null.
                    val fragmentManager = fragment?.getChildFragmentManager()
                        ?: (context as? androidx.fragment.app.p0_2)?.getSupportFragmentManager()
                    p3.j_2.i(group, l0.j1_2(3, fragmentManager))
                }
            }
            20 -> {
                val menu = first as o0.c_2
                val context = second as Context?
                val session = third as o0.g_2
                val scope = p1 as a0.h_2
                val items = menu.a
                val count = (items as Collection<*>).size
                for (index in 0 until count) {
                    val item = (items as List<*>)[index] as o0.b_2
                    if (item is o0.d_2) {
                        val label = com.stripe.android.link.ui.wallet.e_2(29, item)
                        val icon: i1.c_2?
                        if (item.c == 0) {
                            icon = null
                        } else {
                            val iconContent = q0.k_2(0, item)
                            icon = i1.c_2(-1930700965, true, iconContent)
                        }
                        a0.h_2.b(scope, label, icon, com.stripe.android.ui.core.elements.m_2(19, item, session), 6)
                    } else if (item is o0.h_2) {
                        // Text classification entries are added only on API 28 and above with a
                        // non-null context. Otherwise they are skipped silently.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            if (context != null) {
                                val actionIndex = item.c
                                val classification: TextClassification = item.b
                                // A negative index means the classification's own label and icon
                                // are used. Otherwise the index must lie within
                                // classification.actions, or the lookup throws.
                                if (actionIndex < 0) {
                                    val label = q0.p_2(0, classification)
                                    val drawable: Drawable? = classification.icon
                                    val icon: i1.c_2?
                                    if (drawable != null) {
                                        val iconContent = q0.k_2(1, drawable)
                                        icon = i1.c_2(-1123224187, true, iconContent)
                                    } else {
                                        icon = null
                                    }
                                    a0.h_2.b(
                                        scope,
                                        label,
                                        icon,
                                        com.stripe.android.ui.core.elements.m_2(20, context, classification),
                                        6
                                    )
                                } else {
                                    val action: RemoteAction = classification.actions[actionIndex]
                                    val isPrimary = actionIndex == 0
                                    val label = q0.p_2(1, action)
                                    val icon: i1.c_2?
                                    if (!isPrimary && !action.shouldShowIcon()) {
                                        icon = null
                                    } else {
                                        val iconContent = q0.k_2(2, action)
                                        icon = i1.c_2(-1261173016, true, iconContent)
                                    }
                                    a0.h_2.b(scope, label, icon, d.z_2(23, action), 6)
                                }
                            }
                        }
                    } else if (item is o0.f_2) {
                        // Items of any other type are ignored.
                        scope.a.add(a0.c_2.b)
                    }
                }
            }
            21 -> {
                val gestureHandler = first as c6.f_2
                val onDone = second as th.a_2
                val handled = third as kotlin.jvm.internal.Ref.BooleanRef
                val change = p1 as i2.w_2
                val position = change.c
                val manager = gestureHandler.t as w0.n0_2
                var started = false
                // Handling starts only when manager.k() is true, the text is non-empty and the
                // state has a layout. Only then is the change consumed and handled set.
                if (manager.k() && manager.n().a.r.length != 0) {
                    val state = manager.d
                    if (state != null && state.d() != null) {
                        gestureHandler.j(manager.n(), position, false, onDone)
                        started = true
                    }
                }
                if (started) {
                    change.a()
                    handled.element = true
                }
            }
            22 -> {
                return addTextContextMenuItems(p1)
            }
            23 -> {
                val holder = first as wd.c_2
                val event = second as yd.d_2
                val continuation = third as ug.j_2
                p1 as String
                val target = holder.f
                // The event is delivered to the target before the continuation resumes with null.
                // The string argument is only type-checked.
                target.e(event)
                continuation.c(null)
            }
            24 -> {
                val anchor = first as l2.q1_2
                val density: m3.c_2 = second as l2.d1_2
                val label = third as l2.q1_2
                val placementScope = p1 as l2.p1_2
                // The wider spacing value is chosen only when anchor.q exceeds twice the converted
                // x0.i0_2.a.
                val spacing = if (anchor.q > density.l0(x0.i0_2.a) * 2) x0.i0_2.b else x0.i0_2.c
                l2.p1_2.k(placementScope, label, 0, 0)
                val labelWidth = label.q
                // The label sits at the origin and the anchor sits to its right, raised by half of
                // its r. For example, labelWidth 120 and spacing converting to 8 give x = 128, and
                // anchor.r = 40 gives y = -20.
                l2.p1_2.k(placementScope, anchor, density.l0(spacing) + labelWidth, -anchor.r / 2)
            }
            else -> {
                val measureScope: l2.z_2 = first as l2.d1_2
                val node = second as x0.j1_2
                val placeable = third as l2.q1_2
                val placementScope = p1 as l2.p1_2
                val lookingAhead = measureScope.W()
                val state = node.E
                // During lookahead the offset comes from state.d() for the value in E.h. Otherwise
                // the current state.f() is used.
                val offset = if (lookingAhead) {
                    state.d().d(node.E.h.getValue())
                } else {
                    state.f()
                }
                val orientation = node.G
                // The offset moves the placeable along the orientation's axis only, and the other
                // axis stays 0.
                val x = if (orientation == b0.o1_2.Horizontal) offset else 0.0f
                val y = if (orientation != b0.o1_2.Vertical) 0.0f else offset
                l2.p1_2.i(placementScope, placeable, x.roundToInt(), y.roundToInt())
            }
        }
        // Branches that do not return earlier yield Unit.
        return Unit
    }

    // Adds cut, copy, paste, select-all and (on API 26+) autofill entries to the text context menu.
    private fun addTextContextMenuItems(p1: Any?): Any? {
        // Cut, copy, paste and select-all entries, plus autofill on API 26 and above, are added in
        // that order between two separators. Each action is built even when its entry is left out.
        val manager = first as w0.n0_2
        val scope = second as hi.a0_2
        val context = third as Context
        val builder = (p1 as n0.a_2).a
        val separator = o0.f_2.b
        builder.a(separator)

        val collapsed = y2.r0_2.c(manager.n().b)
        // Cut needs a non-collapsed selection, manager.j() and a non-null manager.h. Copy drops
        // the manager.j() condition.
        val canCut = !collapsed && manager.j() && manager.h != null
        val cutTask = w0.h0_2(manager, null, 1)
        val cutLauncher = com.stripe.android.ui.core.elements.m_2(scope, cutTask)
        val cutResources: Resources = context.resources
        val cutAction = com.stripe.hcaptcha.a_2(24, cutLauncher, null)
        if (canCut) {
            val label = cutResources.getString(android.R.string.cut)
            builder.a(o0.d_2(o0.e_2.a, label, android.R.attr.actionModeCutDrawable, cutAction))
        }

        val canCopy = !y2.r0_2.c(manager.n().b) && manager.h != null
        val copyTask = w0.h0_2(manager, null, 2)
        val copyLauncher = com.stripe.android.ui.core.elements.m_2(scope, copyTask)
        val copyResources: Resources = context.resources
        val copyAction = com.stripe.hcaptcha.a_2(24, copyLauncher, null)
        if (canCopy) {
            val label = copyResources.getString(android.R.string.copy)
            builder.a(o0.d_2(o0.e_2.b, label, android.R.attr.actionModeCopyDrawable, copyAction))
        }

        // Paste requires manager.j(), a true value in manager.x and a non-null manager.h.
        val canPaste = manager.j() && (manager.x.getValue() as Boolean) && manager.h != null
        val pasteTask = w0.h0_2(manager, null, 3)
        val pasteLauncher = com.stripe.android.ui.core.elements.m_2(scope, pasteTask)
        val pasteResources: Resources = context.resources
        val pasteAction = com.stripe.hcaptcha.a_2(24, pasteLauncher, null)
        if (canPaste) {
            val label = pasteResources.getString(android.R.string.paste)
            builder.a(o0.d_2(o0.e_2.c, label, android.R.attr.actionModePasteDrawable, pasteAction))
        }

        // Select-all is offered unless r0_2.d of the selection already equals the text length.
        val canSelectAll = y2.r0_2.d(manager.n().b) != manager.n().a.r.length
        val selectAllTask = w0.q0_2(manager, 0)
        val selectAllCloser = w0.q0_2(manager, 1)
        val selectAllResources: Resources = context.resources
        // Only select-all passes a second callback. The other actions pass null.
        val selectAllAction = com.stripe.hcaptcha.a_2(24, selectAllCloser, selectAllTask)
        if (canSelectAll) {
            val label = selectAllResources.getString(android.R.string.selectAll)
            builder.a(o0.d_2(o0.e_2.d, label, android.R.attr.actionModeSelectAllDrawable, selectAllAction))
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val autofill = l0.z0_2.Autofill
            // Autofill is offered only for editable text with a collapsed selection.
            val canAutofill = manager.j() && y2.r0_2.c(manager.n().b)
            val autofillTask = w0.q0_2(manager, 2)
            val autofillResources: Resources = context.resources
            val autofillAction = com.stripe.hcaptcha.a_2(24, autofillTask, null)
            if (canAutofill) {
                val key = autofill.q
                val label = autofillResources.getString(autofill.r)
                val icon = autofill.s
                builder.a(o0.d_2(key, label, icon, autofillAction))
            }
        }
        builder.a(separator)
        return Unit
    }
}

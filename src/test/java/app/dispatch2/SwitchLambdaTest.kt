/*
 * Exercises SwitchLambda under Robolectric: each case fills three slots, usually with a kind
 * number, invokes it with one argument and checks the effect on the slot objects. Text-field cases
 * share helpers. v builds a text value with a selection, layout and proxy wrap a real StaticLayout
 * 500 pixels wide, and state and manager add keyboard actions or the real clipboard. Editor
 * bundles an input handler with an undo history, a consumed flag and the list of values it emits.
 * key runs kind 17 for one command and returns the resulting selection. Two constructors are used
 * without a kind.
 */
package app.dispatch2

import android.app.PendingIntent
import android.app.RemoteAction
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Icon
import android.text.StaticLayout
import android.text.TextPaint
import android.view.textclassifier.TextClassification
import android.widget.FrameLayout
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import com.jhnuman.insegnante_mahi.R
import com.stripe.android.core.networking.ApiRequest
import com.stripe.android.financialconnections.features.common.ErrorContentKt
import com.stripe.android.link.ui.wallet.*
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata
import com.stripe.android.model.*
import com.stripe.android.networking.StripeApiRepository
import com.stripe.android.paymentelement.confirmation.intent.IntentConfirmationModule
import com.stripe.android.payments.paymentlauncher.StripePaymentLauncherAssistedFactory
import com.stripe.android.paymentsheet.addresselement.*
import com.stripe.android.paymentsheet.paymentdatacollection.ach.*
import com.stripe.android.paymentsheet.verticalmode.BankFormInteractor
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel
import com.stripe.android.uicore.elements.bottomsheet.StripeBottomSheetState
import d3.x_2
import kotlin.jvm.internal.Ref
import l0.k0_2 as Key
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.ArgumentMatchers.any
import org.mockito.ArgumentMatchers.same
import org.mockito.Mockito.*
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import y2.AnnotatedString
import y2.r0_2

@RunWith(RobolectricTestRunner::class)
class SwitchLambdaTest {
    private val ctx = RuntimeEnvironment.getApplication()

    /**
     * r0_2.of takes start and end, and leaving out end gives a collapsed caret at start.
     */
    private fun v(text: String, start: Int, end: Int = start) = x_2(AnnotatedString(text), r0_2.of(start, end))

    /**
     * The default size packs 500 by 500 into one Long, with width in the high 32 bits and height
     * in the low 32. The clip rectangle expected for a (10 shl 32) or 5 size is 10 wide and 5
     * high.
     */
    private fun layout(text: String, size: Long = (500L shl 32) or 500L): y2.TextLayoutResult {
        val style = y2.TextStyle(span(RED))
        return y2.TextLayoutResult(y2.TextLayoutInput(style, 1), StaticLayout.Builder.obtain(text, 0, text.length, TextPaint(), 500).build(), size)
    }

    /**
     * Only the color and the mask vary here, and every other span attribute is null or 0L.
     */
    private fun span(color: Long, mask: Int = 0) =
        y2.j0_2(color, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, mask)

    private fun proxy(text: String) = l0.TextLayoutResultProxy(layout(text), 50f)

    private fun state(value: x_2, actions: Map<Int, () -> Unit> = emptyMap()) =
        l0.t0_2(a1.n1_2(value), l0.ImeActionHandler(l0.KeyboardActionRunner(l0.KeyboardActions(actions))))

    /**
     * The real clipboard is set or cleared first, so paste and menu checks see exactly clip. The
     * fourth argument is the editable flag that the read-only menu case turns off.
     */
    private fun manager(value: x_2, clip: String? = null, editable: Boolean = true): w0.n0_2 {
        val clipboard = ctx.getSystemService(ClipboardManager::class.java)!!
        if (clip != null) clipboard.setPrimaryClip(ClipData.newPlainText(null, clip)) else clipboard.clearPrimaryClip()
        return w0.n0_2(value, {}, clipboard, editable, true)
    }

    /**
     * changes collects every value the handler emits. history and consumed are fields so checks
     * can read the undo state and whether a key was handled. Action key 6 in actions is the one
     * the single-line NEW_LINE case triggers.
     */
    private inner class Editor(value: x_2, singleLine: Boolean = false, actions: Map<Int, () -> Unit> = emptyMap()) {
        val changes = ArrayList<x_2>()
        val history = l0.UndoManager()
        val consumed = Ref.BooleanRef()
        val input = l0.e1_2(state(value, actions), manager(value), singleLine, history, { changes.add(it) }, 6)
    }

    /**
     * The selection is prepared on the value's own text and handled by kind 17. prepared.f is then
     * split into start (high 32 bits) and end (low 32) and returned as a pair. A reversed
     * selection keeps its stored order, so SELECT_HOME from 3 gives 3 to 0.
     */
    private fun key(command: Key, value: x_2, editor: Editor = Editor(value)): Pair<Int, Int> {
        val prepared = w0.f0_2(value, proxy(value.a.r), w0.TextPreparedSelectionState())
        SwitchLambda(command, editor.input, editor.consumed, 17).invoke(prepared)
        return (prepared.f shr 32).toInt() to prepared.f.toInt()
    }

    @Test
    fun heightChangeStoresDpThenReports() {
        val last = a1.m1_2(m3.f_2(0f))
        val reported = ArrayList<Any?>()
        val job = SwitchLambda({ h: Any? -> reported.add(h) }, DENSITY2, last, 0)
        job.invoke(m3.l((100L shl 32) or 80L))
        assertEquals(40f, (last.getValue() as m3.f_2).q)
        job.invoke(m3.l((7L shl 32) or 80L))
        assertEquals(listOf<Any?>(40f), reported)
    }

    @Test
    fun scrollFrameCancelsTheJobWhenNotFullyConsumed() {
        val seen = ArrayList<Float>()
        // The logic consumes positive deltas in full and only half of negative ones. As seen
        // shows, with the i_2 flag false the -4 reaches the logic as 4 and is fully consumed. With
        // the flag true, -10 arrives unchanged, only -5 is consumed, and the job is cancelled with
        // both numbers in the message.
        val logic = b0.ScrollingLogic(b0.o1_2.Vertical, false) { seen.add(it); if (it > 0) it else it / 2 }
        val job = hi.g1_2()
        SwitchLambda(b0.i_2(logic, false), b0.j3_2(), job, b0.t2_2(logic)).invoke(-4f)
        assertFalse(job.isCancelled)
        SwitchLambda(b0.i_2(logic, true), b0.j3_2(), job, b0.t2_2(logic)).invoke(-10f)
        assertEquals("Scroll animation cancelled because scroll was not consumed (-5.0 < -10.0)", job.cancelCause!!.message)
        assertEquals(listOf(4f, -10f), seen)
    }

    @Test
    fun forwardersPassTheirSlotsAndReturnTheHelpersResult() {
        val f2: (Any?, Any?) -> Unit = { _, _ -> }
        val f0: () -> Unit = {}
        val f1: (Any?) -> Unit = {}
        val g1: (Any?) -> Unit = {}
        val co = object : hi.a0_2 {}
        val list = g0.q()
        val item = WalletPaymentMethodMenuItem()
        val option = AddPaymentMethodOption()
        val factory = StripePaymentLauncherAssistedFactory()
        val host = gh.a_2()
        val launcher = h.d_2()
        val vm = USBankAccountFormViewModel()
        val args = USBankAccountFormArguments()
        val effect = a1.s0_2()
        // use closes the static stub after each check, so it cannot affect the next helper.
        fun <T> static(type: Class<T>, job: SwitchLambda, arg: Any?, call: () -> Any?) = mockStatic(type).use {
            it.`when`<Any?> { call() }.thenReturn(job)
            assertSame(job, job.invoke(arg))
        }
        static(ErrorContentKt::class.java, SwitchLambda(f2, "t", "c", 2), list) { ErrorContentKt.j(f2, "t", "c", list) }
        static(WalletPaymentMethodMenuKt::class.java, SwitchLambda(f0, f0, f0, 3), item) { WalletPaymentMethodMenuKt.b(f0, f0, f0, item) }
        static(WalletScreenKt::class.java, SwitchLambda(f1, co, g1, 4), option) { WalletScreenKt.y(f1, co, g1, option) }
        static(IntentConfirmationModule::class.java, SwitchLambda(factory, 7, host, 7), launcher) { IntentConfirmationModule.b(factory, 7, host, launcher) }
        static(USBankAccountEmittersKt::class.java, SwitchLambda(vm, STATE, args, 9), effect) { USBankAccountEmittersKt.b(vm, STATE, args, effect) }
        val repo = StripeApiRepository()
        val setup = ConfirmSetupIntentParams()
        val payment = ConfirmPaymentIntentParams()
        val options = ApiRequest.Options()
        SwitchLambda(repo, setup, options, 5).invoke(hh.j_2())
        SwitchLambda(payment, repo, options, 6).invoke(hh.j_2())
        assertEquals(listOf(setup to options, payment to options), repo.requests)
        assertEquals(Unit, SwitchLambda(co, StripeBottomSheetState(), AddressElementActivity(), 8).invoke(AddressLauncherResult()))
        assertEquals(Unit, SwitchLambda(BaseSheetViewModel(), PaymentMethodMetadata(), BankFormInteractor(), 10).invoke("card"))
        assertThrows(ClassCastException::class.java) { SwitchLambda(repo, payment, options, 6).invoke(hh.j_2()) }
    }

    @Test
    fun effectsRegisterListenerAndLifecycleObserver() {
        val list = m1.q()
        val listener = e8.j_2()
        val o11 = g8.p_2()
        // Kind 11 adds the listener to the list and returns a g8.m_2 whose fields hold o11,
        // listener, list and tag 0.
        val r11 = SwitchLambda(list, listener, o11, 11).invoke(a1.s0_2()) as g8.m_2
        assertEquals(listOf<Any?>(listener), list)
        assertEquals(listOf(o11, listener, list, 0), listOf(r11.a, r11.b, r11.c, r11.kind))
        val lifecycle = androidx.lifecycle.f0_2.Registry()
        val owner = object : androidx.lifecycle.f0_2 { override fun getLifecycle() = lifecycle }
        val registry = h5.c_2()
        // Without a kind, an owner, a registry and a lambda register exactly one h5.a_2 observer
        // on the owner's lifecycle. That observer is bound to the registry, and the returned
        // record carries tag 1.
        val result = SwitchLambda(owner, registry, { _: Any? -> }).invoke(a1.s0_2()) as g8.m_2
        val observer = lifecycle.observers.single() as h5.a_2
        assertSame(registry, observer.registry)
        assertEquals(listOf(owner, observer, observer.holder, 1), listOf(result.a, result.b, result.c, result.kind))
    }

    @Test
    fun textChangeReportsOnlyANewText() {
        val current = a1.m1_2(null)
        val lastText = a1.m1_2("ab")
        val texts = ArrayList<Any?>()
        // Every value goes into current, but only a text that differs from lastText is reported
        // and stored. So "ab" with caret 1 reports nothing, and "abc" is reported once.
        val job = SwitchLambda({ t: Any? -> texts.add(t) }, current, lastText)
        job.invoke(v("ab", 1))
        job.invoke(v("abc", 3))
        assertEquals(v("abc", 3), current.getValue())
        assertEquals("abc", lastText.getValue())
        assertEquals(listOf<Any?>("abc"), texts)
    }

    @Test
    fun drawPaintsSelectionHighlightThenText() {
        val canvas = mock(Canvas::class.java)
        val st = state(v("hello", 0)).apply { layoutResult = proxy("hello"); z = BLUE }
        // Kind 14 paints the 1-to-3 selection with paint y, using the state's color z, then draws
        // the text. The layout fits its 500-by-500 size, so no save or clip is done.
        SwitchLambda(st, v("hello", 1, 3), IDENTITY, 14).invoke(scopeOn(canvas))
        verify(canvas).drawPath(any(Path::class.java), same(st.y))
        verify(canvas, never()).save()
        // Color Longs keep ARGB in the high 32 bits, so they are shifted down before being
        // compared with the Int paint color.
        assertEquals((BLUE ushr 32).toInt(), st.y.color)
        assertEquals((RED ushr 32).toInt(), st.d()!!.a.b.paint.color)
    }

    @Test
    fun replaceStyleSwapsTheSpanFollowingTheLink() {
        val flag = Ref.BooleanRef()
        val link = y2.e_2(0, 4, "link")
        val newStyle = span(RED)
        // Kind 15 returns a link whose item is a plain string unchanged and sets the flag to true.
        // For a range whose item is a span with mask 65535, it puts newStyle over the same range
        // and sets the flag to false.
        val job = SwitchLambda(flag, link, newStyle, 15)
        assertSame(link, job.invoke(link))
        assertTrue(flag.element)
        assertEquals(y2.e_2(0, 4, newStyle), job.invoke(y2.e_2(0, 4, span(0L, 65535))))
        assertFalse(flag.element)
    }

    @Test
    fun editCommandsGoToTheSessionThenTheCallback() {
        val session = mock(d3.d0_2::class.java)
        val callback = mock(Function1::class.java) as (Any?) -> Any?
        val holder = Ref.ObjectRef<Any?>().apply { element = session }
        // Kind 16 applies the command inserting "c" with cursor 1 to "ab" with caret 2, which
        // gives "abc" with caret 3. It passes null and the new value to the session held in the
        // ObjectRef, then calls the callback, in that order.
        SwitchLambda(a1.n1_2(v("ab", 2)), callback, holder, 16).invoke(listOf(d3.a_2("c", 1)))
        inOrder(session, callback).apply {
            verify(session).a(null, v("abc", 3))
            verify(callback).invoke(v("abc", 3))
        }
    }

    @Test
    fun keyCommandsMoveAndExtendTheSelection() {
        val text = "hello world"
        // LEFT_CHAR on the range 1 to 4 collapses to its start (1) instead of moving, and DESELECT
        // collapses to its end (4). RIGHT_WORD from 3 stops at 5 and LEFT_WORD from 11 at 6. In
        // "ab\ncd", NEXT_PARAGRAPH from 0 stops at 2, before the newline. SELECT_ commands keep
        // the anchor and move only the end, for example SELECT_UP from 4 gives 4 to 2.
        assertEquals(2 to 2, key(Key.LEFT_CHAR, v(text, 3)))
        assertEquals(1 to 1, key(Key.LEFT_CHAR, v(text, 1, 4)))
        assertEquals(4 to 4, key(Key.RIGHT_CHAR, v(text, 3)))
        assertEquals(5 to 5, key(Key.RIGHT_WORD, v(text, 3)))
        assertEquals(6 to 6, key(Key.LEFT_WORD, v(text, 11)))
        assertEquals(0 to 0, key(Key.HOME, v(text, 3)))
        assertEquals(11 to 11, key(Key.END, v(text, 3)))
        assertEquals(11 to 11, key(Key.LINE_END, v(text, 3)))
        assertEquals(0 to 0, key(Key.LINE_LEFT, v(text, 3)))
        assertEquals(4 to 4, key(Key.DESELECT, v(text, 1, 4)))
        assertEquals(2 to 2, key(Key.NEXT_PARAGRAPH, v("ab\ncd", 0)))
        assertEquals(3 to 3, key(Key.PREV_PARAGRAPH, v("ab\ncd", 4)))
        assertEquals(2 to 2, key(Key.UP, v("ab\ncd", 4)))
        assertEquals(5 to 5, key(Key.DOWN, v("ab\ncd", 4)))
        assertEquals(3 to 3, key(Key.CENTER, v(text, 3)))
        assertEquals(0 to 11, key(Key.SELECT_ALL, v(text, 3)))
        assertEquals(3 to 0, key(Key.SELECT_HOME, v(text, 3)))
        assertEquals(3 to 2, key(Key.SELECT_LEFT_CHAR, v(text, 3)))
        assertEquals(3 to 5, key(Key.SELECT_RIGHT_WORD, v(text, 3)))
        assertEquals(3 to 11, key(Key.SELECT_LINE_END, v(text, 3)))
        assertEquals(4 to 2, key(Key.SELECT_UP, v("ab\ncd", 4)))
    }

    @Test
    fun keyCommandsEditUndoRedoCutAndPaste() {
        // Each of these commands emits exactly one value. DELETE_PREV_CHAR removes the character
        // before a caret, or the whole selection if there is one. DELETE_NEXT_WORD drops "hello",
        // and NEW_LINE and TAB insert at the caret.
        fun edited(command: Key, value: x_2, singleLine: Boolean = false) =
            Editor(value, singleLine).also { key(command, value, editor = it) }.changes.single()
        assertEquals(v("helo", 2), edited(Key.DELETE_PREV_CHAR, v("hello", 3)))
        assertEquals(v("hlo", 1), edited(Key.DELETE_PREV_CHAR, v("hello", 1, 3)))
        assertEquals(v(" world", 0), edited(Key.DELETE_NEXT_WORD, v("hello world", 0)))
        assertEquals(v("hello", 5), edited(Key.DELETE_TO_LINE_END, v("hello world", 5)))
        assertEquals(v("ab\n", 3), edited(Key.NEW_LINE, v("ab", 2)))
        assertEquals(v("a\tb", 2), edited(Key.TAB, v("ab", 1)))

        // In single-line mode NEW_LINE runs the action registered under 6, marks the key consumed
        // and emits nothing. TAB then leaves consumed false, so kind 17 also clears the shared
        // flag.
        var done = false
        val single = Editor(v("ab", 2), true, mapOf(6 to { done = true }))
        key(Key.NEW_LINE, v("ab", 2), editor = single)
        assertTrue(single.consumed.element && done && single.changes.isEmpty())
        key(Key.TAB, v("ab", 2), editor = single)
        assertFalse(single.consumed.element)

        // The history holds "a" with caret 1 and "ab" with caret 2, and the current value is "abc"
        // with caret 3. UNDO emits the "ab" value and REDO emits the "abc" value. c reads 3 after
        // the undo and 6 after the redo, and the entry at a ends as "abc" with caret 3.
        val editor = Editor(v("abc", 3))
        editor.history.a(v("a", 1))
        editor.history.a(v("ab", 2))
        key(Key.UNDO, v("abc", 3), editor = editor)
        assertEquals(3, editor.history.c)
        key(Key.REDO, v("abc", 3), editor = editor)
        assertEquals(6, editor.history.c)
        assertEquals(listOf(v("ab", 2), v("abc", 3)), editor.changes)
        assertEquals(v("abc", 3), editor.history.a!!.s)
        // CUT removes "el" and puts it on the clipboard. PASTE at caret 1 of "hlo" reinserts it,
        // leaving "hello" with caret 3.
        val clip = Editor(v("hello", 1, 3))
        key(Key.CUT, v("hello", 1, 3), clip)
        key(Key.PASTE, v("hlo", 1), clip)
        assertEquals(v("hello", 3), clip.input.b.n())
    }

    @Test
    fun saveableStateRegistersAKeyOnce() {
        // Kind 18 removes the saved value for "k" from q, registers the registry under "k" and
        // returns a record with tag 2. A second registration of the same key throws, and the
        // message keeps its trailing space.
        val holder = l1.c_2().apply { q["k"] = "saved" }
        val registry = l1.h_2()
        val result = SwitchLambda(holder, "k", registry, 18).invoke(a1.s0_2()) as g8.m_2
        assertEquals(listOf(holder, "k", registry, 2), listOf(result.a, result.b, result.c, result.kind))
        assertFalse(holder.q.containsKey("k"))
        assertSame(registry, holder.r.g("k"))
        val error = assertThrows(IllegalArgumentException::class.java) { SwitchLambda(holder, "k", registry, 18).invoke(a1.s0_2()) }
        assertEquals("Key k was used multiple times ", error.message)
    }

    @Test
    fun bindingReleaseReportsBindingAndDropsFragments() {
        val binding = object : y8.a_2 {}
        val root = FrameLayout(ctx).apply { setTag(R.id.binding_reference, binding) }
        root.addView(FrameLayout(ctx).apply { addView(FragmentContainerView(ctx).apply { id = 42 }) })
        val fm = FragmentManager(mutableMapOf(42 to androidx.fragment.app.k0_2()))
        val released = ArrayList<Any?>()
        SwitchLambda({ b: Any? -> released.add(b) }, androidx.fragment.app.k0_2(fm), null, 19).invoke(root)
        assertEquals(listOf<Any?>(binding), released)
        assertNull(fm.findFragmentById(42))
    }

    @Test
    fun contextMenuTurnsComponentsIntoItems() {
        val session = mock(o0.g_2::class.java)
        val item = o0.d_2("k", "Cut", android.R.attr.actionModeCutDrawable) { it.close() }
        var listened = false
        val classification = TextClassification.Builder().setText("555").setLabel("Call").setIcon(ColorDrawable())
            .setOnClickListener { listened = true }.addAction(action("Dial", true)).addAction(action("Text", false)).build()
        val data = o0.c_2(listOf(item, o0.f_2.b, o0.h_2(classification, -1), o0.h_2(classification, 0), o0.h_2(classification, 1)))
        val scope = a0.h_2()
        SwitchLambda(data, ctx, session, 20).invoke(scope)
        val items = scope.a.filterIsInstance<a0.ContextMenuItem>()
        assertSame(a0.c_2.b, scope.a[1])
        assertEquals(listOf("Cut", "Call", "Dial", "Text"), items.map { it.label() })
        // Icon keys are compared exactly as produced. The last action has shouldShowIcon set to
        // false, so its key is null.
        assertEquals(listOf(-1930700965, -1123224187, -1261173016, null), items.map { it.icon?.key })
        items[0].onClick()
        verify(session).close()
        items[1].onClick()
        assertTrue(listened)
    }

    private fun action(title: String, showIcon: Boolean) = RemoteAction(
        Icon.createWithResource(ctx, android.R.drawable.ic_menu_call), title, title,
        PendingIntent.getActivity(ctx, 0, Intent(), PendingIntent.FLAG_IMMUTABLE),
    ).apply { setShouldShowIcon(showIcon) }

    @Test
    fun mouseDragStartUpdatesSelectionAndConsumes() {
        val m = manager(v("ab\ncd", 1))
        m.d = state(m.value).apply { layoutResult = proxy("ab\ncd") }
        val handled = Ref.BooleanRef()
        val change = i2.w_2((0f.toRawBits().toLong() shl 32) or 50f.toRawBits().toLong())
        SwitchLambda(c6.f_2(m), th.a_2(), handled, 21).invoke(change)
        assertTrue(change.isConsumed && handled.element)
        assertEquals(v("ab\ncd", 1, m.d!!.d()!!.a.b.getOffsetForHorizontal(1, 0f)), m.value)
    }

    @Test
    fun textFieldMenuOffersActionsByState() {
        val session = mock(o0.g_2::class.java)
        val scope = object : hi.a0_2 {}
        fun menu(m: w0.n0_2) = n0.a_2().also { SwitchLambda(m, scope, ctx, 22).invoke(it) }.a
        fun labels(c: List<o0.b_2>) = c.map { (it as? o0.d_2)?.b ?: "-" }
        val selected = manager(v("hello", 1, 3), clip = "zz")
        val items = menu(selected)
        assertEquals(listOf("-", "Cut", "Copy", "Paste", "Select all", "-"), labels(items))
        (items[1] as o0.d_2).d(session)
        assertEquals(v("hlo", 1), selected.value)
        verify(session).close()
        val caret = manager(v("hello", 5))
        val caretItems = menu(caret)
        assertEquals(listOf("-", "Select all", "Autofill", "-"), labels(caretItems))
        (caretItems[1] as o0.d_2).d(session)
        assertEquals(v("hello", 0, 5), caret.value)
    }

    @Test
    fun eventIsDeliveredBeforeTheContinuationCompletes() {
        val channel = mock(wd.EventChannel::class.java)
        val done = mock(ug.j_2::class.java)
        val event = yd.d_2()
        assertEquals(Unit, SwitchLambda(wd.c_2(channel), event, done, 23).invoke("x"))
        inOrder(channel, done).apply {
            verify(channel).e(event)
            verify(done).c(null)
        }
    }

    @Test
    fun badgeIsPlacedAgainstTheAnchor() {
        val scope = l2.p1_2(100, false)
        val badge = l2.q1_2(20, 20)
        val anchor = l2.q1_2(48, 48)
        SwitchLambda(badge, MEASURE2, anchor, 24).invoke(scope)
        assertEquals(listOf(0, 0, 36, -10), listOf(anchor.x, anchor.y, badge.x, badge.y))
        val dot = l2.q1_2(16, 16)
        SwitchLambda(dot, MEASURE2, anchor, 24).invoke(scope)
        assertEquals(40 to -8, dot.x to dot.y)
    }

    @Test
    fun anchoredNodePlacesAtTheOffsetAlongItsOrientation() {
        val state = x0.AnchoredDraggableState(x0.DraggableAnchors(mapOf("open" to 30.4f)), a1.m1_2("open"), 12.6f)
        val placeable = l2.q1_2(10, 10)
        SwitchLambda(MEASURE2, x0.j1_2(state, b0.o1_2.Horizontal), placeable, 25).invoke(l2.p1_2(100, false))
        assertEquals(13 to 0, placeable.x to placeable.y)
        SwitchLambda(LOOKAHEAD, x0.j1_2(state, b0.o1_2.Vertical), placeable, 25).invoke(l2.p1_2(100, false))
        assertEquals(0 to 30, placeable.x to placeable.y)
    }

    @Test
    fun drawDimsSecondHighlightClipsOverflowNeedsLayout() {
        val canvas = mock(Canvas::class.java)
        val st = state(v("hello", 0)).apply {
            layoutResult = l0.TextLayoutResultProxy(layout("hello", (10L shl 32) or 5L), 50f)
            B.setValue(r0_2(r0_2.of(0, 2)))
        }
        SwitchLambda(st, v("hello", 1, 3), IDENTITY, 14).invoke(scopeOn(canvas))
        assertEquals(0x33FF0000, st.y.color)
        inOrder(canvas).apply {
            verify(canvas).drawPath(any(Path::class.java), same(st.y))
            verify(canvas).save()
            verify(canvas).clipRect(RectF(0f, 0f, 10f, 5f))
            verify(canvas).restore()
        }
        val idle = mock(Canvas::class.java)
        SwitchLambda(state(v("hello", 0)), v("hello", 1, 3), IDENTITY, 14).invoke(scopeOn(idle))
        verifyNoInteractions(idle)
    }

    @Test
    fun undoWithoutOlderTextRestoresNothing() {
        val editor = Editor(v("ab", 1))
        editor.history.a(v("ab", 2))
        key(Key.UNDO, v("ab", 1), editor = editor)
        assertTrue(editor.changes.isEmpty())
        assertEquals(v("ab", 1), editor.history.a!!.s)
        assertEquals(2, editor.history.c)
        // UP leaves 2 in cache.a of the shared prepared state, and a following LEFT_CHAR resets it
        // to null.
        val cache = w0.TextPreparedSelectionState()
        val prepared = w0.f0_2(v("ab\ncd", 4), proxy("ab\ncd"), cache)
        SwitchLambda(Key.UP, editor.input, editor.consumed, 17).invoke(prepared)
        assertEquals(2f, cache.a)
        SwitchLambda(Key.LEFT_CHAR, editor.input, editor.consumed, 17).invoke(prepared)
        assertNull(cache.a)
    }

    @Test
    fun menusSkipWhatTheStateDoesNotAllow() {
        val released = ArrayList<Any?>()
        // A null fragment slot throws NullPointerException before the binding callback runs, so
        // nothing is reported.
        assertThrows(NullPointerException::class.java) { SwitchLambda({ b: Any? -> released.add(b) }, null, null, 19).invoke(FrameLayout(ctx)) }
        assertTrue(released.isEmpty())
        val classification = TextClassification.Builder().setText("1").setLabel("Call").build()
        val scope = a0.h_2()
        // With a null context and a classification that has neither icon nor click listener, index
        // -1 adds nothing.
        SwitchLambda(o0.c_2(listOf(o0.h_2(classification, -1))), null, mock(o0.g_2::class.java), 20).invoke(scope)
        assertTrue(scope.a.isEmpty())
        val readOnly = n0.a_2().also { SwitchLambda(manager(v("hello", 1, 3), "zz", false), object : hi.a0_2 {}, ctx, 22).invoke(it) }
        assertEquals(listOf("-", "Copy", "Select all", "-"), readOnly.a.map { (it as? o0.d_2)?.b ?: "-" })
        val disabled = w0.n0_2(v("ab", 1), {}, null, true, false)
        val change = i2.w_2(0L)
        SwitchLambda(c6.f_2(disabled), th.a_2(), Ref.BooleanRef(), 21).invoke(change)
        assertFalse(change.isConsumed)
    }

    @Test
    fun placementNeedsAnOffsetAndAnAnchor() {
        val state = x0.AnchoredDraggableState(x0.DraggableAnchors(emptyMap()), a1.m1_2("open"), Float.NaN)
        val placeable = l2.q1_2(10, 10)
        assertThrows(IllegalStateException::class.java) {
            SwitchLambda(MEASURE2, x0.j1_2(state, b0.o1_2.Horizontal), placeable, 25).invoke(l2.p1_2(100, false))
        }
        assertThrows(IllegalArgumentException::class.java) {
            SwitchLambda(LOOKAHEAD, x0.j1_2(state, b0.o1_2.Vertical), placeable, 25).invoke(l2.p1_2(100, false))
        }
    }

    private fun scopeOn(canvas: Canvas) = object : x1.d_2 {
        override fun d0() = x1.DrawContext(x1.DrawCanvas(canvas))
    }

    /**
     * Color constants keep ARGB in the high 32 bits, and IDENTITY leaves offsets unchanged.
     * MEASURE2 and LOOKAHEAD differ only in W(), and kind 25 reads W() to choose between the
     * current offset and the target anchor.
     */
    companion object {
        const val RED = 0xFFFF0000L shl 32
        const val BLUE = 0xFF0000FFL shl 32
        val IDENTITY = object : d3.r_2 { override fun originalToTransformed(offset: Int) = offset }
        val STATE = h.j_2()
        val DENSITY2 = object : m3.c_2 { override val density = 2f }
        val MEASURE2 = object : l2.d1_2 { override val density = 2f; override fun W() = false }
        val LOOKAHEAD = object : l2.d1_2 { override val density = 2f; override fun W() = true }
    }
}

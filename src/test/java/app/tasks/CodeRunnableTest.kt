/*
 * Checks that CodeRunnable, given an integer code and a target object, performs the action tied to
 * that code on the target. Each test builds a fresh target, runs one or more codes through the run
 * helper, then asserts on the target's fields, on Android views and activities, or on Mockito
 * mocks whose calls are verified afterwards. Robolectric supplies the application context, real
 * activities and the main looper. No state is shared between tests, and each target must be fully
 * configured before its code runs, because the assertions read what that single run left behind.
 */
package app.tasks

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.media.MediaFormat
import android.net.Uri
import android.os.*
import android.provider.*
import android.view.*
import android.view.inputmethod.InputMethodManager
import android.widget.*
import androidx.lifecycle.Lifecycle.State.*
import androidx.lifecycle.x0_2
import app.actions.ActionModeHost
import app.activity.*
import app.audio.*
import app.callbacks.CallbackRunner
import app.compose.*
import app.engine.*
import app.executors.SerialExecutor
import app.jobs.PendingJob
import app.layout.*
import app.overlay.ViewRemover
import app.recreate.*
import app.sheet.SettleRunnable
import app.sync.CountDownGate
import app.textinput.*
import app.textinput.TextInputCommand.*
import app.work.DeferredAction
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.*
import com.reactnativestripesdk.CustomPaymentMethodActivity
import com.stripe.hcaptcha.task.Task
import io.flutter.embedding.engine.FlutterJNI
import io.flutter.plugin.platform.s_2
import java.io.File
import java.nio.ByteBuffer
import kotlin.jvm.internal.Ref
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.ArgumentMatchers.any
import org.mockito.ArgumentMatchers.anyInt
import org.mockito.Mockito.*
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class CodeRunnableTest {
    private val ctx: Context get() = RuntimeEnvironment.getApplication()

    /**
     * A new CodeRunnable is built for every call, so nothing carries over between runs except what
     * the target itself holds.
     */
    private fun run(code: Int, target: Any?) = CodeRunnable(code, target).run()

    /**
     * Success and failure go into one list, so a test can use single() to prove exactly one event
     * was delivered.
     */
    class Recorder : FontLoadCallback {
        val events = ArrayList<Any?>()
        override fun onLoaded(repo: MetadataRepo) { events.add(repo) }
        override fun onFailed(error: Throwable?) { events.add(error) }
    }

    /**
     * Counts recreate() calls instead of recreating, so code 7 can be checked without a real
     * relaunch.
     */
    class CountingActivity : Activity() {
        var recreated = 0
        override fun recreate() { recreated++ }
    }

    /** A font file holding only an OpenType "meta" table whose "Emji" map is the bytes 1, 2, 3, 4. */
    private fun emojiFont(): Uri {
        // The writes add up to exactly the 60 allocated bytes, so the whole backing array becomes
        // the file.
        val b = ByteBuffer.allocate(60).putInt(0x00010000).putShort(1).putShort(0).putInt(0)
            .putInt(0x6D657461).putInt(0).putInt(28).putInt(32).putInt(1).putInt(0).putInt(0).putInt(1)
            .putInt(0x456D6A69).putInt(28).putInt(4).put(byteArrayOf(1, 2, 3, 4))
        return Uri.fromFile(File.createTempFile("emoji", ".ttf").apply { writeBytes(b.array()) })
    }

    /**
     * The fetch lambda returns one FontInfo carrying the given Uri and per-font result code. The
     * callback is attached before code 0 runs synchronously, and the loader is returned so tests
     * can check that the callback field was cleared.
     */
    private fun load(resultCode: Int, uri: Uri, callback: FontLoadCallback?) = FontLoader(ctx, FontRequest("a", "b", "c")) { _, _ ->
        FontsContract.FontFamilyResult(0, arrayOf(FontsContract.FontInfo(uri, 0, null, 400, false, resultCode)))
    }.also { it.callback = callback; run(0, it) }

    @Test fun code0_emojiFontLoaded() {
        val rec = Recorder()
        val loader = load(0, emojiFont(), rec)
        // The buffer is read by absolute index from 0 to remaining(), which expects its position
        // to be 0.
        val metadata = (rec.events.single() as MetadataRepo).metadata as ByteBuffer
        assertEquals(listOf<Byte>(1, 2, 3, 4), List(metadata.remaining()) { metadata.get(it) })
        assertNull(loader.callback)
    }

    @Test fun code0_failuresReportedOnceAndNoCallbackDoesNothing() {
        // Nonzero per-font result codes yield a message that includes the code. Code 0 with a
        // missing file fails when opening it, so each row hits a different failure path.
        for ((code, message) in listOf(1 to "fetchFonts result is not OK. (1)", 2 to "fetchFonts result is not OK. (2)",
            0 to "Unable to open file.")) {
            val rec = Recorder()
            val loader = load(code, if (code == 0) Uri.fromFile(File("/no/font.ttf")) else emojiFont(), rec)
            assertEquals(message, (rec.events.single() as RuntimeException).message)
            assertNull(loader.callback)
        }
        // With no callback attached, a successful load must finish without throwing.
        load(0, emojiFont(), null)
    }

    /**
     * Codes 1, 2 and 5 must measure the view at its current frame, 310 − 10 = 300 by 220 − 20 =
     * 200, and lay it out again at the same bounds.
     */
    @Test fun codes1_2_5_measureAtSizeAndLayoutInPlace() {
        for (code in listOf(1, 2, 5)) {
            val v = View(ctx).apply { layout(10, 20, 310, 220) }
            run(code, v)
            assertEquals(listOf(300, 200, 10, 20, 310, 220), listOf(v.measuredWidth, v.measuredHeight, v.left, v.top, v.right, v.bottom))
        }
    }

    @Test fun codes4_20_requestLayout() {
        // layout() clears any pending layout request, so isLayoutRequested starts false and only
        // code 4 or code 20 can set it.
        val (a, b) = List(2) { View(ctx).apply { layout(0, 0, 1, 1) } }
        run(4, a)
        run(20, ViewRefresher(b))
        assertTrue(a.isLayoutRequested && b.isLayoutRequested)
    }

    @Test fun codes3_11_finishActivities() {
        val act = Robolectric.buildActivity(CustomPaymentMethodActivity::class.java).setup().get()
        run(3, act)
        val list = List(2) { Robolectric.buildActivity(Activity::class.java).setup().get() }
        // Code 11 receives a Ref.ObjectRef whose element is a list, and it must finish every
        // activity in that list.
        run(11, Ref.ObjectRef<Any>().apply { element = list })
        assertTrue(act.isFinishing && list.all { it.isFinishing })
    }

    @Test fun code6_processPauseAndStop() {
        // Sets the four fields and the registry state, then runs code 6 once and returns the owner
        // for assertions.
        fun owner(r: Int, q: Int, s: Boolean, state: androidx.lifecycle.Lifecycle.State) =
            x0_2().apply { this.r = r; this.q = q; this.s = s; t = false; v.currentState = state; run(6, this) }
        // The four rows record the expected outcomes. With r and q both 0 from RESUMED, the state
        // reaches CREATED and both flags are set. With r = 1, nothing changes. With r = 1, s
        // already true and the state at STARTED, it drops to CREATED and t is set. With q = 1, it
        // stops at STARTED with only s set.
        owner(0, 0, false, RESUMED).let { assertEquals(CREATED, it.v.currentState); assertTrue(it.s && it.t) }
        owner(1, 0, false, RESUMED).let { assertEquals(RESUMED, it.v.currentState); assertFalse(it.s || it.t) }
        owner(1, 0, true, STARTED).let { assertEquals(CREATED, it.v.currentState); assertTrue(it.t) }
        owner(0, 1, false, RESUMED).let { assertEquals(STARTED, it.v.currentState); assertTrue(it.s); assertFalse(it.t) }
    }

    @Test fun code7_recreate() {
        val act = Robolectric.buildActivity(CountingActivity::class.java).setup().get()
        run(7, act)
        assertEquals(1, act.recreated)
        val callbacks = ReflectionHelpers.getField<ArrayList<*>>(act.application, "mActivityLifecycleCallbacks")
        val before = callbacks.size
        // Forcing SDK_INT to 25 takes the path that registers one RecreateCallbacks on the
        // application before recreating. The finally block restores the value even if the run
        // throws.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 25)
        try {
            run(7, act)
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 35)
        }
        assertEquals(2, act.recreated)
        assertEquals(before + 1, callbacks.size)
        val watcher = callbacks.last() as RecreateCallbacks
        // Idling the main looper lets the posted work run. The watcher must then hold the
        // activity's token, read through the helper's reflective field, and it must have been
        // unregistered, bringing the list back to its earlier size.
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(ActivityRecreateHelper.tokenField.get(act), watcher.currentlyRecreatingToken)
        assertEquals(before, callbacks.size)
        act.finish()
        // Once the activity is finishing, code 7 must not recreate it again.
        run(7, act)
        assertEquals(2, act.recreated)
    }

    @Test fun code10_audioEncoderSetUpOrFailureReportedOnce() {
        val writer = AudioWriter { _, _ -> }
        // The first sink checks that it receives the request's value 3 and returns the writer. The
        // second throws, so the failure has to be captured on the thread rather than escape.
        for (sink in listOf(AudioSink { assertEquals(3, it); writer }, AudioSink { error("no track") })) {
            val t = AudioEncoderThread(MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 2), "c2.android.aac.encoder", sink, EncodeRequest(3))
            // The thread must be running before code 10 executes on it, and quitSafely ends it
            // once the run returns.
            t.start()
            run(10, t)
            t.quitSafely()
            // The rate is 44100 × 2 × 2 / 1,000,000 = 0.1764 and is expected on both the success
            // and the failure path.
            assertEquals(0.1764f, t.bytesPerMicrosecond, 1e-6f)
            // The expected triple depends on whether an error was recorded. On failure, the codec
            // and writer stay unset and only the message is kept.
            assertEquals(listOf(t.codec != null, t.writer === writer, t.error?.message), if (t.error == null) listOf(true, true, null) else listOf(false, false, "no track"))
        }
    }

    @Test fun code13_oneShotRunner() {
        var runs = 0
        // A second run must do nothing, because the first run clears the action after calling it.
        val r = OneShotRunner { runs++ }.also { run(13, it); run(13, it) }
        assertEquals(1, runs)
        assertNull(r.action)
        val failing = Runnable { throw IllegalStateException() }
        val f = OneShotRunner(failing)
        // A throwing action propagates its exception and stays stored, so it is not lost.
        assertThrows(IllegalStateException::class.java) { run(13, f) }
        assertSame(failing, f.action)
    }

    /**
     * Returns the mocked InputMethodManager only for the input method service and defers every
     * other service lookup to the base context.
     */
    private fun imeView(base: Context, imm: InputMethodManager) = View(object : ContextWrapper(base) {
        override fun getSystemService(name: String): Any? = if (name == INPUT_METHOD_SERVICE) imm else super.getSystemService(name)
    })

    private fun textInput(vararg commands: TextInputCommand, check: (View, InputMethodManager) -> Unit) {
        val imm = mock(InputMethodManager::class.java)
        // A non-null frameCallback is set beforehand so the test can prove that code 15 clears it.
        val s = TextInputService(imeView(ctx, imm)).apply { frameCallback = Runnable {} }
        commands.forEach { s.commands.add(it) }
        run(15, s)
        assertNull(s.frameCallback)
        assertEquals(0, s.commands.size)
        check(s.view, imm)
    }

    @Test fun code15_textInputCommandsCollapsed() {
        // StartInput then HideKeyboard must restart input and then hide the keyboard, with no
        // show.
        textInput(StartInput, HideKeyboard) { v, imm ->
            inOrder(imm).run { verify(imm).restartInput(v); verify(imm).hideSoftInputFromWindow(any(), anyInt()) }
            verify(imm, never()).showSoftInput(any(), anyInt())
        }
        // StopInput alone hides first and then restarts input.
        textInput(StopInput) { v, imm -> inOrder(imm).run { verify(imm).hideSoftInputFromWindow(any(), anyInt()); verify(imm).restartInput(v) } }
        textInput(ShowKeyboard) { _, imm -> verify(imm).showSoftInput(any(), anyInt()); verify(imm, never()).restartInput(any()) }
        // A later ShowKeyboard does not undo a StopInput: the keyboard is hidden, input is
        // restarted and show is never called.
        textInput(StopInput, ShowKeyboard) { v, imm ->
            verify(imm).hideSoftInputFromWindow(any(), anyInt())
            verify(imm).restartInput(v)
            verify(imm, never()).showSoftInput(any(), anyInt())
        }
        // With an empty queue, code 15 must not touch the input method manager at all.
        textInput { _, imm -> verifyNoInteractions(imm) }
    }

    @Test fun code15_otherFocusedEditorDropsCommands() {
        val imm = mock(InputMethodManager::class.java)
        val act = Robolectric.buildActivity(Activity::class.java).setup().get()
        val edit = EditText(act)
        val view = imeView(act, imm)
        act.setContentView(FrameLayout(act).apply { addView(edit); addView(view) })
        // Focus on a different editor in the same window must make code 15 discard the queued
        // commands without any IMM call.
        assertTrue(edit.requestFocus())
        val s = TextInputService(view).apply { commands.add(StartInput); commands.add(ShowKeyboard) }
        run(15, s)
        assertEquals(0, s.commands.size)
        verifyNoInteractions(imm)
    }

    @Test fun code17_countDownGate() {
        // Each run decrements the count, and reaching 0 marks the gate finished. At 0, the failure
        // is recorded as an IllegalStateException instead of being thrown. An already finished
        // gate is left untouched.
        CountDownGate(2).let { run(17, it); assertEquals(1, it.count); assertFalse(it.finished) }
        CountDownGate(1).let { run(17, it); assertEquals(0, it.count); assertTrue(it.finished) }
        CountDownGate(0).let { run(17, it); assertTrue(it.error is IllegalStateException); assertFalse(it.finished) }
        CountDownGate(5).let { it.finished = true; run(17, it); assertEquals(5, it.count); assertNull(it.error) }
    }

    @Test fun code18_quitsHandlerThread() {
        val t = HandlerThread("q").apply { start() }
        run(18, t)
        // The join has a timeout so a thread that fails to quit cannot hang the test.
        t.join(5000)
        assertFalse(t.isAlive)
    }

    @Test fun code21_parentClicksGoToChild() {
        var clicks = 0
        val child = View(ctx).apply { setOnClickListener { clicks++ } }
        val parent = FrameLayout(ctx).apply { addView(child) }
        // After code 21, a click on the parent must reach the child's listener exactly once.
        run(21, ParentClickBinder(child))
        assertTrue(parent.performClick())
        assertEquals(1, clicks)
    }

    @Test fun code24_serialExecutorDrainsInOrder() {
        val posted = ArrayList<Runnable>()
        val order = ArrayList<Int>()
        val s = SerialExecutor { posted.add(it) }
        for (i in 1..2) s.queue.add(Runnable { order.add(i) })
        // One run executes only the head task and hands one continuation to the executor lambda,
        // and running is false afterwards.
        run(24, s)
        assertEquals(listOf(1), order)
        assertFalse(s.running.get())
        posted.single().run()
        assertEquals(listOf(1, 2), order)
        s.queue.add(Runnable { order.add(3) })
        // While running is true, code 24 neither runs task 3 nor posts anything. With an empty
        // queue it posts nothing either, so one posted continuation remains.
        s.running.set(true)
        run(24, s)
        s.running.set(false)
        s.queue.clear()
        run(24, s)
        assertEquals(listOf(1, 2), order)
        assertEquals(1, posted.size)
    }

    @Test fun code25_semanticsCheck() {
        var changes = 0
        val owner = object : SemanticsOwner {
            var fail = false
            override var semanticsVersion = 0
            // Bumps semanticsVersion only when called with true and fail unset, and throws
            // otherwise.
            override fun measureAndLayout(sendPointerUpdate: Boolean) { check(sendPointerUpdate && !fail); semanticsVersion++ }
        }
        val t = SemanticsTracker(owner) { changes++ }.apply { checkPending = true }
        // The version change from 0 to 1 must fire the listener once and clear checkPending.
        run(25, t)
        assertEquals(1, changes)
        assertFalse(t.checkPending)
        owner.fail = true
        t.checkPending = true
        // When measureAndLayout throws, the exception escapes and checkPending stays true.
        assertThrows(IllegalStateException::class.java) { run(25, t) }
        assertTrue(t.checkPending)
    }

    @Test fun code26_removesViewFromParent() {
        val child = View(ctx)
        FrameLayout(ctx).addView(child)
        run(26, ViewRemover(child))
        assertNull(child.parent)
        // A view without a parent must be handled without throwing.
        run(26, ViewRemover(View(ctx)))
    }

    @Test fun code27_sideSheetSettle() {
        val behavior = SideSheetBehavior<View>()
        val settling = SettleRunnable(behavior, View(ctx)).apply { pending = true; targetState = 3 }
        // The scroller is still mid-scroll, so the first run is expected to leave pending set and
        // h at 0.
        behavior.i = DragHelper(OverScroller(ctx).apply { startScroll(0, 0, 100, 0, 1000) })
        run(27, settling)
        assertTrue(settling.pending)
        assertEquals(0, behavior.h)
        // With i cleared, the run must finish settling: pending drops and h takes targetState 3.
        behavior.apply { i = null; h = 2 }
        run(27, settling)
        assertFalse(settling.pending)
        assertEquals(3, behavior.h)
        behavior.h = 1
        // With pending already false, a further run must leave h as it is.
        run(27, settling)
        assertEquals(1, behavior.h)
    }

    @Test fun singleCalls_8_9_12_14_16_19_22_23_28_29() {
        val lm = mock(CarouselLayoutManager::class.java).also { run(8, it) }
        val button = mock(com.google.android.material.button.e_2::class.java).also { run(12, it) }
        val task = mock(Task::class.java).also { run(16, it) }
        val jni = mock(FlutterJNI::class.java).also { run(28, EngineHolder(EngineLoader(it))) }
        val mode = mock(ActionMode::class.java).also { run(29, ActionModeHost(it)) }
        // Code -1 with a null action mode must return without throwing.
        run(-1, ActionModeHost(null))
        verify(lm).o0()
        verify(button).update()
        verify(task).run()
        verify(jni).prefetchDefaultFontManager()
        verify(mode).finish()
        val done = ArrayList<String>()
        run(9, DeferredAction { done.add("deferred") })
        // Code 14 must run the pending tasks in the order they were added. The joint list also
        // checks that codes 9, 14, 22 and 23 each ran their action exactly once.
        run(14, ActivityTasks().apply { pending.add(Runnable { done.add("t1") }); pending.add(Runnable { done.add("t2") }) })
        run(22, PendingJob { done.add("job") })
        run(23, CallbackRunner { done.add("fired") })
        assertEquals(listOf("deferred", "t1", "t2", "job", "fired"), done)
        // After code 19 runs, the test expects q on the new s_2 to be false.
        assertEquals(false, s_2().also { run(19, it) }.q)
    }
}

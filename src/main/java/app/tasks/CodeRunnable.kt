/*
 * Runs one of many small jobs picked by the integer code, casting the shared target to the type
 * that job expects and acting on it once per run() call. Most branches make one call on the
 * target. The larger ones load a font into emoji metadata and report it to a callback, recreate an
 * activity, start an audio encoder, apply queued text-input commands, count down a gate, and drain
 * a serial queue. Branch 24 posts a new CodeRunnable with the same code to keep draining, and no
 * other state is shared between branches.
 */
package app.tasks

import android.app.Activity
import android.media.MediaCodec
import android.media.MediaFormat
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.Trace
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.x0_2
import app.actions.ActionModeHost
import app.activity.ActivityTasks
import app.activity.OneShotRunner
import app.audio.AudioEncoderThread
import app.audio.EncoderCallback
import app.callbacks.CallbackRunner
import app.compose.SemanticsTracker
import app.engine.EngineHolder
import app.executors.SerialExecutor
import app.fonts.TypefaceHelper
import app.ime.KeyboardController
import app.jobs.PendingJob
import app.keyboard.KeyboardHolder
import app.layout.ParentClickBinder
import app.layout.ViewRefresher
import app.lazyinit.LazyValue
import app.overlay.ViewRemover
import app.recreate.ActivityRecreateHelper
import app.recreate.RecreateCallbacks
import app.recreate.RecreateTask
import app.sheet.SettleRunnable
import app.sync.CountDownGate
import app.textinput.TextInputCommand
import app.textinput.TextInputService
import app.util.TraceNames
import app.dispatch2.ClickRunnable
import app.dispatch2.LayoutRequestView
import app.dispatch2.MeasurableView
import app.dispatch2.MeasureLayoutView
import app.dispatch2.MeasureLayoutViewCompat
import app.work.DeferredAction
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.reactnativestripesdk.CustomPaymentMethodActivity
import com.stripe.hcaptcha.task.Task
import io.flutter.embedding.engine.FlutterJNI
import kotlin.jvm.internal.Ref

/**
 * Runs one of several small tasks, selected by [code], against [target].
 */
class CodeRunnable(val code: Int, val target: Any?): Runnable {
    /**
     * A target whose type doesn't match the code fails with ClassCastException at the branch's
     * first cast, before any side effect.
     */
    override fun run() {
        when (code) {
            0 -> {
                val loader = target as FontLoader
                synchronized(loader.lock) {
                    // With no callback there is no one to report to, so the branch returns before
                    // fetching fonts and without calling cleanUp.
                    if (loader.callback == null) return
                }
                val error = try {
                    val fontInfo = loader.retrieveFontInfo()
                    val resultCode = fontInfo.resultCode
                    if (resultCode == 2) {
                        synchronized(loader.lock) {}
                    }
                    // Every non-zero result, 2 included, becomes a RuntimeException and so goes
                    // down the onFailed path below.
                    if (resultCode != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
                    }
                    // Each nested Trace section is closed in its own finally, so begin and end
                    // calls stay paired even when typeface or repo creation throws.
                    Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                    val metadataRepo = try {
                        Trace.beginSection(TraceNames.sectionName("TypefaceCompat.createFromFontInfo"))
                        val typeface = try {
                            TypefaceHelper.impl.createFromFontInfo(loader.context, arrayOf(fontInfo), 0)
                        } finally {
                            Trace.endSection()
                        }
                        val buffer = com.facebook.imagepipeline.nativecode.b_2.B(loader.context, fontInfo.uri)
                        // Both the font buffer and the typeface are required; a missing one is
                        // reported as a failure, not as a partial repo.
                        if (buffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        Trace.beginSection("EmojiCompat.MetadataRepo.create")
                        try {
                            MetadataRepo(typeface, com.google.android.gms.internal.auth.j_2.C(buffer))
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }
                    // The callback is read and called under the same lock that guarded the early
                    // null check, so it is seen consistently with whoever changes it.
                    synchronized(loader.lock) {
                        loader.callback?.onLoaded(metadataRepo)
                    }
                    loader.cleanUp()
                    // Returning here skips the failure path; cleanUp has already run on success.
                    return
                } catch (t: Throwable) {
                    // Any Throwable from the try, including one thrown by onLoaded itself, becomes
                    // the error given to onFailed, which is followed by a second cleanUp.
                    t
                }

                synchronized(loader.lock) {
                    loader.callback?.onFailed(error)
                }
                loader.cleanUp()
            }
            1 -> {
                val v = target as MeasureLayoutView
                // Re-measures with EXACTLY specs at the current size and lays out at the current
                // bounds, e.g. a 200x100 view is measured to exactly 200x100 without waiting for a
                // parent layout pass.
                v.measure(View.MeasureSpec.makeMeasureSpec(v.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(v.height, View.MeasureSpec.EXACTLY))
                v.layout(v.left, v.top, v.right, v.bottom)
            }
            2 -> {
                val v = target as MeasureLayoutViewCompat
                // Same exact-size measure and layout as code 1, for a different view type.
                v.measure(View.MeasureSpec.makeMeasureSpec(v.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(v.height, View.MeasureSpec.EXACTLY))
                v.layout(v.left, v.top, v.right, v.bottom)
            }
            3 -> (target as CustomPaymentMethodActivity).finish()
            4 -> {
                val v = target as LayoutRequestView
                // The layout request comes first and the redraw second, so the next frame draws
                // the new layout.
                v.requestLayout()
                v.invalidate()
            }
            5 -> {
                val v = target as MeasurableView
                // Same exact-size measure and layout as code 1, for a different view type.
                v.measure(View.MeasureSpec.makeMeasureSpec(v.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(v.height, View.MeasureSpec.EXACTLY))
                v.layout(v.left, v.top, v.right, v.bottom)
            }
            6 -> {
                val owner = target as x0_2
                val registry = owner.v
                if (owner.r == 0) {
                    owner.s = true
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }
                // ON_STOP is sent only once the pause step has set s, so a stop is never
                // dispatched without the pause before it.
                if (owner.q == 0 && owner.s) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    owner.t = true
                }
            }
            7 -> {
                val activity = target as Activity
                // An activity that is already finishing is left alone, since recreating it would
                // bring back something being closed.
                if (!activity.isFinishing) {
                    val uiHandler = ActivityRecreateHelper.mainHandler
                    val relaunch = ActivityRecreateHelper.relaunchMethod
                    val sdk = Build.VERSION.SDK_INT
                    // From API 28 on, the plain recreate() is used directly and the reflective
                    // path below is never tried.
                    if (sdk >= Build.VERSION_CODES.P) {
                        activity.recreate()
                    } else {
                        // Falls back to a plain recreate() whenever the reflective path is unavailable or fails.
                        val usesRelaunch = sdk == Build.VERSION_CODES.O || sdk == Build.VERSION_CODES.O_MR1
                        // On SDK 26 and 27 the reflective path needs the relaunch method. Every SDK
                        // below 28 also needs one of the performStop methods.
                        if ((!usesRelaunch || relaunch != null) && (ActivityRecreateHelper.performStopMethod != null || ActivityRecreateHelper.performStopLegacyMethod != null)) {
                            try {
                                // The activity thread and token come from reflective fields; if
                                // either is null, control falls through to the plain recreate() at
                                // the end.
                                val activityThread = ActivityRecreateHelper.activityThreadField.get(activity)
                                if (activityThread != null) {
                                    val applicationToken = ActivityRecreateHelper.tokenField.get(activity)
                                    if (applicationToken != null) {
                                        val application = activity.application
                                        val callbacks = RecreateCallbacks(activity)
                                        // The lifecycle callbacks are registered before the
                                        // relaunch so they observe the events of the recreated
                                        // activity.
                                        application.registerActivityLifecycleCallbacks(callbacks)
                                        // The first RecreateTask is posted to the main handler, so
                                        // it runs after this message finishes, i.e. after the
                                        // relaunch call below.
                                        uiHandler.post(RecreateTask(0, callbacks, applicationToken))
                                        try {
                                            if (usesRelaunch) {
                                                relaunch!!.invoke(activityThread, applicationToken, null, null, 0, false, null, null, false, false)
                                            } else {
                                                activity.recreate()
                                            }
                                        } finally {
                                            // The cleanup task is posted in finally, so it is
                                            // queued even if the reflective relaunch throws; that
                                            // exception then reaches the catch and the activity is
                                            // recreated plainly.
                                            uiHandler.post(RecreateTask(application, false, callbacks, 1))
                                        }
                                        // Returning here prevents the second recreate() below from
                                        // running after a successful reflective one.
                                        return
                                    }
                                }
                            } catch (throwable: Throwable) {
                            }
                        }
                        // Reached when prerequisites are missing, a reflective field is null, or
                        // the reflective path threw.
                        activity.recreate()
                    }
                }
            }
            8 -> {
                val layoutManager = target as CarouselLayoutManager
                layoutManager.o0()
            }
            9 -> {
                val action = target as DeferredAction
                action.execute()
            }
            10 -> {
                val t = target as AudioEncoderThread
                val format = t.format
                // 16-bit PCM gives 2 bytes per sample per channel; e.g. 44100 Hz stereo is 2 *
                // 44100 * 2 = 176400 bytes per second, so 0.1764 bytes per microsecond.
                t.bytesPerMicrosecond = 16 / 8.0F * format.getInteger(MediaFormat.KEY_SAMPLE_RATE) * format.getInteger(MediaFormat.KEY_CHANNEL_COUNT) * 1e-6f
                try {
                    val mediaCodec = MediaCodec.createByCodecName(t.codecName)
                    try {
                        // Codec callbacks are delivered on the encoder thread's looper, not on the
                        // thread that runs this task.
                        mediaCodec.setCallback(EncoderCallback(t), Handler(t.looper))
                        mediaCodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
                        mediaCodec.start()
                        val writer = t.sink.openWriter(t.request.track)
                        // The codec and writer are stored only after configure, start and
                        // openWriter have all succeeded, so a half-started codec is never left on
                        // the thread.
                        t.codec = mediaCodec
                        t.writer = writer
                    } catch (throwable: Exception) {
                        mediaCodec.release()
                        throw throwable
                    }
                } catch (e: Exception) {
                    t.fail(e)
                }
            }
            11 -> {
                val t = target as Ref.ObjectRef<*>
                // Finishes every activity in the list held by the reference, in list order.
                for (act in t.element as List<Activity>) act.finish()
            }
            12 -> {
                val btn = target as com.google.android.material.button.e_2
                com.google.android.material.button.e_2.a(btn)
            }
            13 -> {
                val runner = target as OneShotRunner
                val action = runner.action
                // The action runs at most once: it is cleared after running, but if run() throws,
                // it stays set and would run again.
                if (action != null) {
                    action.run()
                    runner.action = null
                }
            }
            14 -> {
                val t = target as ActivityTasks
                ActivityTasks.runPending(t)
            }
            15 -> {
                // Collapses the queued commands into at most one input restart and one keyboard visibility change.
                val service = target as TextInputService
                val host = service.host
                // The frame callback is cleared before any early return, so it is reset on every
                // path through this branch.
                service.frameCallback = null
                val commands = service.commands
                val v = service.view
                // If another focused view is a text editor, the queued commands are dropped
                // unapplied so this service doesn't restart input or toggle the keyboard over that
                // editor.
                if (!v.isFocused) {
                    val focused = v.rootView.findFocus()
                    if (focused != null && focused.onCheckIsTextEditor()) {
                        commands.clear()
                        return
                    }
                }

                // Only the first count entries of the backing array are valid commands; the rest
                // are ignored.
                val queued = commands.content
                val count = commands.size
                var showKeyboard: Boolean? = null
                var restartFirst: Boolean? = null
                var index = 0

                // A later command overrides an earlier one. StartInput and StopInput set both the
                // restart flag and the keyboard state. ShowKeyboard and HideKeyboard change the
                // keyboard only while restartFirst is not false, so a later show or hide is ignored
                // after StopInput.
                while (index < count) {
                    val command = queued[index] as TextInputCommand
                    if (command == TextInputCommand.StartInput) {
                        restartFirst = true
                        showKeyboard = restartFirst
                    } else if (command == TextInputCommand.StopInput) {
                        restartFirst = false
                        showKeyboard = restartFirst
                    } else if (command == TextInputCommand.ShowKeyboard || command == TextInputCommand.HideKeyboard) {
                        if (restartFirst != false) showKeyboard = command == TextInputCommand.ShowKeyboard
                    } else {
                        // Any other command calls this helper and returns before the queue is
                        // cleared.
                        com.stripe.android.payments.core.authentication.threeds2.b_2.n()
                        return
                    }
                    index ++
                }

                // The queue is cleared before the IME calls, so commands queued during them are
                // kept for a later pass.
                commands.clear()
                // When restartFirst is true, input restarts before the keyboard changes. When it is
                // false, input restarts after.
                if (restartFirst == true) {
                    ((host.inputMethodManager as LazyValue).value as InputMethodManager).restartInput(host.view as View)
                }
                // E.g. ShowKeyboard, StopInput, ShowKeyboard leaves showKeyboard false and
                // restartFirst false, so the keyboard is hidden first and input restarts
                // afterwards.
                if (showKeyboard != null) {
                    if (showKeyboard) ((host.keyboard as KeyboardHolder).controller as KeyboardController).show()
                    else ((host.keyboard as KeyboardHolder).controller as KeyboardController).hide()
                }
                if (restartFirst == false) {
                    ((host.inputMethodManager as LazyValue).value as InputMethodManager).restartInput(host.view as View)
                }
            }
            16 -> {
                val task = target as Task
                Task.a(task)
            }
            17 -> {
                val gate = target as CountDownGate
                // E.g. count 1 becomes 0 and finish() runs; a count already at 0 goes to -1 and
                // records an error. The nested synchronized on the same lock is reentrant, so it
                // cannot deadlock.
                synchronized(gate.lock) {
                    if (gate.finished) {
                    } else {
                        gate.count -= 1
                        val value = gate.count
                        if (value > 0) {
                        } else if (value < 0) {
                            val error = IllegalStateException()
                            synchronized(gate.lock) { gate.error = error }
                        } else gate.finish()
                    }
                }
            }
            18 -> {
                val thread = target as HandlerThread
                // quit() stops the looper without processing messages still in its queue.
                thread.quit()
            }
            19 -> {
                val t = target as io.flutter.plugin.platform.s_2
                t.e(false)
            }
            20 -> {
                val v = (target as ViewRefresher).view
                v.requestLayout()
                v.invalidate()
            }
            21 -> {
                val task = target as ParentClickBinder
                val parent = (task.child as MeasurableView).parent as View
                // The child's parent is cast to View and given a click listener that runs code 3
                // of ClickRunnable with this binder.
                parent.setOnClickListener(ClickRunnable(3, task))
            }
            22 -> {
                val t = target as PendingJob
                t.start()
            }
            23 -> {
                val t = target as CallbackRunner
                t.callback.fire()
            }
            24 -> {
                val t = target as SerialExecutor
                val executor = t.executor
                val queue = t.queue
                val running = t.running
                // compareAndSet lets only one drain run at a time; a caller that loses the race
                // returns at once, and the current holder reschedules if work remains.
                if (running.compareAndSet(false, true)) {
                    try {
                        // An empty queue returns here, but the finally still clears the running
                        // flag.
                        val next = queue.poll() as Runnable? ?: return
                        next.run()
                    } finally {
                        running.set(false)
                        if (!queue.isEmpty()) {
                            // Each queued runnable runs in its own executor task: after one item,
                            // a fresh CodeRunnable(24) is posted while the queue is non-empty.
                            executor.execute(CodeRunnable(24, t))
                        }
                    }
                }
            }
            25 -> {
                val t = target as SemanticsTracker
                Trace.beginSection("measureAndLayout")
                try {
                    // Layout is brought up to date before the semantics check, so the check sees
                    // current positions; if either step throws, checkPending stays true.
                    t.owner.measureAndLayout(true)
                } finally {
                    Trace.endSection()
                }

                Trace.beginSection("checkForSemanticsChanges")
                try {
                    t.checkForSemanticsChanges()
                } finally {
                    Trace.endSection()
                }
                t.checkPending = false
            }
            26 -> {
                val task = target as ViewRemover
                val view = task.view
                // A view without a ViewGroup parent, e.g. one already detached, is left unchanged.
                if (view.parent is ViewGroup) {
                    (view.parent as ViewGroup).removeView(view)
                }
            }
            27 -> {
                val t = target as SettleRunnable
                // The pending flag is cleared before settling, so a later request can schedule
                // this task again.
                t.pending = false
                val behavior = t.behavior as SideSheetBehavior<*>
                if (behavior.i != null && behavior.i!!.f()) {
                    t.settle(t.targetState)
                } else if (behavior.h == 2) {
                    behavior.s(t.targetState)
                }
            }
            28 -> {
                val t = target as EngineHolder
                (t.loader.jni as FlutterJNI).prefetchDefaultFontManager()
            }
            else -> {
                // Every code not listed above, negative ones included, ends here; a null action
                // mode is skipped.
                val actionMode = (target as ActionModeHost).actionMode
                actionMode?.finish()
            }
        }
    }
}

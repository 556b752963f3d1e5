package app.recreate

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log

/**
 * Watches the activity being recreated. When it is destroyed and a new instance with the same
 * token and hash is paused without having started, the old instance's stop is posted at the front
 * of the main queue, since the platform skips it in that case.
 */
class RecreateCallbacks(activity: Activity) : Application.ActivityLifecycleCallbacks {
    @JvmField var currentlyRecreatingToken: Any? = null
    private var activity: Activity? = activity
    private val recreatingHashCode = activity.hashCode()
    private var started = false
    private var destroyed = false
    private var stopQueued = false

    override fun onActivityStarted(a: Activity) {
        if (a === activity) started = true
    }

    override fun onActivityPaused(a: Activity) {
        if (destroyed && !stopQueued && !started && queueStop(a)) {
            stopQueued = true
            currentlyRecreatingToken = null
        }
    }

    override fun onActivityDestroyed(a: Activity) {
        if (a === activity) {
            activity = null
            destroyed = true
        }
    }

    private fun queueStop(a: Activity): Boolean = try {
        val token = ActivityRecreateHelper.tokenField.get(a)
        if (token !== currentlyRecreatingToken || a.hashCode() != recreatingHashCode) {
            false
        } else {
            val thread = ActivityRecreateHelper.activityThreadField.get(a)
            ActivityRecreateHelper.mainHandler.postAtFrontOfQueue {
                try {
                    val performStop = ActivityRecreateHelper.performStopMethod
                    if (performStop != null) performStop.invoke(thread, token, false, "AppCompat recreation")
                    else ActivityRecreateHelper.performStopLegacyMethod.invoke(thread, token, false)
                } catch (t: Throwable) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", t)
                }
            }
            true
        }
    } catch (t: Throwable) {
        false
    }

    override fun onActivityCreated(a: Activity, state: Bundle?) {}
    override fun onActivityResumed(a: Activity) {}
    override fun onActivityStopped(a: Activity) {}
    override fun onActivitySaveInstanceState(a: Activity, state: Bundle) {}
}

/**
 * Code 0 records [token] as the token being recreated; code 1 unregisters the callbacks from
 * [application].
 */
class RecreateTask private constructor(
    private val code: Int,
    private val callbacks: RecreateCallbacks,
    private val token: Any?,
    private val application: Application?,
) : Runnable {
    constructor(code: Int, callbacks: RecreateCallbacks, token: Any) : this(code, callbacks, token, null)

    constructor(application: Application, unused: Boolean, callbacks: RecreateCallbacks, code: Int) :
        this(code, callbacks, null, application)

    override fun run() {
        if (code == 0) callbacks.currentlyRecreatingToken = token
        else application!!.unregisterActivityLifecycleCallbacks(callbacks)
    }
}

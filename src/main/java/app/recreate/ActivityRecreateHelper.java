/*
 * Looks up, once when the class loads, the hidden Activity fields and ActivityThread methods
 * needed to force an old activity's stop, and makes each one accessible. The lookups catch every
 * Throwable, including access errors and not just absence, so callers must null-check each member
 * before use. The recreate callbacks read the token and thread from an activity through these
 * fields, then post the stop through mainHandler at the front of the main queue.
 */
package app.recreate;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * The hidden framework members that recreating an activity needs before SDK 28: Activity.mMainThread
 * and Activity.mToken, ActivityThread's performStopActivity and (SDK 26 and 27 only)
 * requestRelaunchActivity. Each one that cannot be found is null.
 */
public final class ActivityRecreateHelper {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Field activityThreadField = field("mMainThread");
    public static final Field tokenField = field("mToken");
    /**
     * Three-argument form; callers try it first and fall back to the two-argument
     * performStopLegacyMethod when it is null.
     */
    public static final Method performStopMethod =
            method("performStopActivity", IBinder.class, boolean.class, String.class);
    public static final Method performStopLegacyMethod = method("performStopActivity", IBinder.class, boolean.class);
    /**
     * Looked up only on SDK 26 and 27; on every other level it is null and no lookup runs.
     */
    public static final Method relaunchMethod = Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1
            ? method("requestRelaunchActivity", IBinder.class, List.class, List.class, int.class, boolean.class,
                    Configuration.class, Configuration.class, boolean.class, boolean.class)
            : null;

    private ActivityRecreateHelper() {}

    private static Field field(String name) {
        try {
            Field f = android.app.Activity.class.getDeclaredField(name);
            f.setAccessible(true);
            return f;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method method(String name, Class<?>... params) {
        try {
            Method m = Class.forName("android.app.ActivityThread").getDeclaredMethod(name, params);
            m.setAccessible(true);
            return m;
        } catch (Throwable t) {
            return null;
        }
    }
}

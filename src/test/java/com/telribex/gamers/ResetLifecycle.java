package com.telribex.gamers;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.DefaultTestLifecycle;

/**
 * Before each test, the process-wide state that a phone would lose with its process and that Robolectric keeps: a fresh
 * EventBus (screens of earlier tests stay subscribed to the old one), ButterKnife's click debounce switched back on
 * (it is switched on again by a posted task that an ended test's looper never runs), and no click remembered by
 * ClickGuard (a tap in the next test would count as the second tap of a double tap).
 */
public class ResetLifecycle extends DefaultTestLifecycle {

    @Override
    public void beforeTest(Method method) {
        super.beforeTest(method);
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            // With the static field null, the next EventBus.getDefault() builds a fresh bus.
            bus.set(null, null);
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            // The flag is static and shared by every debounced listener in the JVM.
            enabled.set(null, true);
            Field clicks = com.telribex.gamers.util.ClickGuard.class.getDeclaredField("lastClickTimes");
            clicks.setAccessible(true);
            ((android.util.SparseArray<?>) clicks.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            // A renamed or removed field fails every test loudly instead of leaving old state
            // behind.
            throw new AssertionError(e);
        }
    }
}

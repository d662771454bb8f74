package com.telribex.gamers.testing;

import backend.Backend;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.TestLifecycle;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric's runner, after starting the backend replacement once on a free loopback port and pointing the app's
 * server setting (AppConfig.SERVER) at it. The backend, this class and Gson stay outside the sandbox, so a test sees
 * the same server (and its JSON) that the app talks to. Each test starts from a fresh EventBus (ResetLifecycle).
 */
public class AppTestRunner extends RobolectricTestRunner {

    /**
     * Port 0 takes any free port. Being static, one backend serves every test class in the JVM.
     */
    public static final Backend BACKEND = Backend.start(0);

    static {
        // This is set before any test runs, so the app's server setting always points at BACKEND.
        System.setProperty("gamers.server", BACKEND.url());
    }

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected Class<? extends TestLifecycle> getTestLifecycleClass() {
        return com.telribex.gamers.ResetLifecycle.class;
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // These packages load outside Robolectric's sandbox loader. Tests and the app then share
        // one BACKEND and one set of Gson classes instead of two copies.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("backend.")
                .doNotAcquirePackage("com.google.gson.")
                .doNotAcquirePackage("com.telribex.gamers.testing.")
                .build();
    }
}

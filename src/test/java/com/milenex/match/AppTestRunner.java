package com.milenex.match;

import backend.Backend;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric with the backend stand-in on a free loopback port, one for the whole run: the match.server
 * setting points the app at it, and tests reach the same server object from inside the sandbox.
 */
public class AppTestRunner extends RobolectricTestRunner {
    public static Backend server;

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        // Each test class builds its own runner, so the static field keeps one server for the
        // whole run. Port 0 lets the system pick a free port.
        if (server == null) {
            server = Backend.start(0);
            System.setProperty("match.server", server.url());
        }
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // Classes left to the parent loader are shared with the sandbox, so tests see this class's
        // started server rather than a copy with a null field. fastjson objects can also pass
        // between both sides.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquireClass(AppTestRunner.class).doNotAcquirePackage("backend.").doNotAcquirePackage("com.alibaba.fastjson").build();
    }
}

/*
 * Ties TestSupport's reset and its Realm drain into Robolectric's per-test lifecycle.
 */
package com.galtevik.scanner.generator;

import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Method;

/**
 * The application in tests: Robolectric loads "Test" + the manifest's application class when it
 * exists, and runs beforeTest/afterTest around every test.
 */
public class TestApp extends App implements TestLifecycleApplication {

    @Override
    public void beforeTest(Method method) {
        // Runs before every test, whatever its suite, so no suite needs its own setup for shared
        // statics.
        TestSupport.reset(this);
    }

    @Override
    public void prepareTest(Object test) {
    }

    /** Lets this test's Realm writes end now, so none of their callbacks reaches the next test. */
    @Override
    public void afterTest(Method method) {
        TestSupport.written();
    }
}

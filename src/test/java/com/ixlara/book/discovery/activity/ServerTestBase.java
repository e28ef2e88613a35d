/*
 * Gives every test its own HTTP server, points the app's API base address at it, and offers a
 * polling wait for asynchronous results. Subclasses call await after any action that loads data,
 * because Robolectric's main looper runs posted work only when it is idled.
 */
package com.ixlara.book.discovery.activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixlara.book.util.ApiUtils;
import com.ixlara.stubs.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.function.BooleanSupplier;

/**
 * Runs each test against a fresh API server stand-in on a free port of this machine.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {
    protected ApiServer server;

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port, and baseUrl then carries the real one.
        // ApiUtils.baseUrl is static, so each test overwrites the previous test's address.
        server = new ApiServer(0);
        ApiUtils.baseUrl = server.baseUrl();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Lets requests finish on their threads and runs what they post to the main thread, until done.
     */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        // Polls at most 500 rounds with 20 ms sleeps, about ten seconds plus the work run while
        // idling. The condition is checked right after each idle, so work posted just before is
        // seen.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }
}

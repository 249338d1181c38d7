// Stand-in for the CM game SDK's task runner (obfuscated name a0): runs named tasks on a background thread.
package com.cmcm.cmgame.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class a0 {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static void b(c_2 task) {
        EXECUTOR.execute(task);
    }

    /** a named task */
    public interface c_2 extends Runnable {
        String L();
    }
}

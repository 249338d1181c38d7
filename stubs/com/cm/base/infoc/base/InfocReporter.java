// Stand-in for Cheetah Mobile's infoc reporting SDK: its reporter; it takes the events and reports it is given (nothing is kept or sent).
package com.cm.base.infoc.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.cm.base.infoc.model.InfocReport;
import com.cm.base.infoc.model.InfocStatus;
import com.cm.base.infoc.model.InfocTask;

import java.io.InputStream;

public class InfocReporter {
    private static final InfocReporter INSTANCE = new InfocReporter();

    public Context context;
    public Handler handler;
    public boolean autoPostEnabled = true;
    public InputStream configStream;
    public volatile InfocStatus status = InfocStatus.OPEN;
    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            scheduleReport();
        }
    };

    public static InfocReporter getInstance() {
        return INSTANCE;
    }

    /** The real SDK queues the task; this stand-in drops it. */
    public void addTask(InfocTask task) {
    }

    /** The real SDK queues the report for upload; this stand-in drops it. */
    public void report(InfocReport report) {
    }

    /** The real SDK uploads its cached files here; the stand-in has no server. */
    public void scheduleReport() {
    }
}

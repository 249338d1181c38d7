// Stand-in for Cheetah Mobile's infoc reporting SDK: its reporter; it keeps the events and reports it is given (nothing is sent).
package com.cm.base.infoc.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.cm.base.infoc.model.InfocReport;
import com.cm.base.infoc.model.InfocStatus;
import com.cm.base.infoc.model.InfocTask;

import java.io.InputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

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

    private final List<InfocTask> tasks = new CopyOnWriteArrayList<>();
    private final List<InfocReport> reports = new CopyOnWriteArrayList<>();

    public static InfocReporter getInstance() {
        return INSTANCE;
    }

    public void addTask(InfocTask task) {
        tasks.add(task);
    }

    public void report(InfocReport report) {
        reports.add(report);
    }

    /** The real SDK uploads its cached files here; the stand-in has no server. */
    public void scheduleReport() {
    }
}

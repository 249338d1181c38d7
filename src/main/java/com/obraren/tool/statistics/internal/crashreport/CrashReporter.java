/*
 * Records uncaught exceptions as text files under the app's files directory, can post a
 * notification, and uploads the saved files at a later start. Call the setters and init before
 * start, because start, the crash handler and the upload all read the context, URI, mode and
 * options held on the single shared instance. start installs the handler and uploads, on a
 * background thread, the files present at that moment. stop gives the default handler back to
 * whatever was installed before.
 */
package com.obraren.tool.statistics.internal.crashreport;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.obraren.tool.statistics.CrashReportSetup;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 未捕获异常的记录与上报：崩溃时把报告写入应用目录，按交互方式提示用户，下次启动时发往上报地址
 */
public final class CrashReporter implements Thread.UncaughtExceptionHandler {

    /**
     * Name of the report directory under getFilesDir; it is also reused as the notification
     * channel id.
     */
    private static final String REPORT_DIR = "crash_reports";
    /**
     * Fixed id, so a later crash notification replaces an earlier one instead of stacking up.
     */
    private static final int NOTIFICATION_ID = 0xC4A5;
    private static final CrashReporter INSTANCE = new CrashReporter();

    private Context context;
    private Uri reportUri;
    private ReportingInteractionMode interactionMode;
    /**
     * Holds the resource ids that notifyCrash reads with getInt; a missing key reads as 0.
     */
    private Bundle notificationOptions = new Bundle();
    private Thread.UncaughtExceptionHandler previousHandler;

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    public void setReportUri(Uri reportUri) {
        this.reportUri = reportUri;
    }

    public void setInteractionMode(ReportingInteractionMode interactionMode) {
        this.interactionMode = interactionMode;
    }

    public void setNotificationOptions(Bundle notificationOptions) {
        this.notificationOptions = notificationOptions;
    }

    public void init(Context context) {
        this.context = context;
    }

    /**
     * 接管未捕获异常，并在后台发送之前记录下的报告
     */
    public void start() {
        // This check stops a repeated start from recording this object as its own previous
        // handler, which would make uncaughtException call itself.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            previousHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
        // Only files present now are sent; reports written after this call wait for a later start.
        // If listFiles returns null, sending is skipped.
        File[] reports = getReportDir().listFiles();
        String scheme = reportUri == null ? null : reportUri.getScheme();
        // Uploads run only for an http or https report URI; with no URI or any other scheme, the
        // files stay on disk.
        if (reports != null && reports.length > 0 && ("http".equals(scheme) || "https".equals(scheme))) {
            new Thread(() -> sendReports(reports)).start();
        }
    }

    public void stop() {
        // Restores the previous handler only while this one is still the default, so a handler
        // installed later is not replaced.
        if (Thread.getDefaultUncaughtExceptionHandler() == this) {
            Thread.setDefaultUncaughtExceptionHandler(previousHandler);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // Any exception from saving or notifying is logged and swallowed, so the crash still
        // reaches the previous handler below.
        try {
            saveReport(thread, throwable);
            if (interactionMode == ReportingInteractionMode.NOTIFICATION) {
                notifyCrash();
            }
        } catch (Exception e) {
            CrashLog.log(CrashReportSetup.TAG_KEY, String.valueOf(e));
        }
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, throwable);
        }
    }

    private File getReportDir() {
        File dir = new File(context.getFilesDir(), REPORT_DIR);
        dir.mkdirs();
        return dir;
    }

    private void saveReport(Thread thread, Throwable throwable) throws IOException {
        StringWriter trace = new StringWriter();
        throwable.printStackTrace(new PrintWriter(trace));
        // Report layout is one line each for package, sdk, time and thread, followed by the stack
        // trace, for example package=..., sdk=33, time=<millis>, thread=main.
        String report = "package=" + context.getPackageName()
                + "\nsdk=" + Build.VERSION.SDK_INT
                + "\ntime=" + System.currentTimeMillis()
                + "\nthread=" + thread.getName()
                + "\n" + trace;
        // Named by the current millisecond count, as in <millis>.txt; a second report saved in the
        // same millisecond overwrites the first.
        File file = new File(getReportDir(), System.currentTimeMillis() + ".txt");
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(report.getBytes("UTF-8"));
        }
    }

    private void notifyCrash() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        // Android O and later need a channel. Creating one again with the same id is allowed, and
        // its name comes from the TITLE_KEY string.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(REPORT_DIR,
                    context.getString(notificationOptions.getInt(CrashReportSetup.TITLE_KEY)),
                    NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, REPORT_DIR);
        } else {
            builder = new Notification.Builder(context);
        }
        // Every option is a resource id; for a missing key, getString(0) throws, and
        // uncaughtException catches and logs that.
        builder.setSmallIcon(notificationOptions.getInt(CrashReportSetup.ICON_ERROR_KEY))
                .setTicker(context.getString(notificationOptions.getInt(CrashReportSetup.TICKER_TEXT_KEY)))
                .setContentTitle(context.getString(notificationOptions.getInt(CrashReportSetup.TITLE_KEY)))
                .setContentText(context.getString(notificationOptions.getInt(CrashReportSetup.TEXT_KEY)))
                .setAutoCancel(true);
        manager.notify(NOTIFICATION_ID, builder.build());
    }

    private void sendReports(File[] reports) {
        for (File report : reports) {
            try {
                // One connection per file. An IOException is logged and the loop moves on to the
                // next file.
                HttpURLConnection connection = (HttpURLConnection) new URL(reportUri.toString()).openConnection();
                try {
                    connection.setDoOutput(true);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("Content-Type", "text/plain; charset=utf-8");
                    try (OutputStream out = connection.getOutputStream();
                         FileInputStream in = new FileInputStream(report)) {
                        byte[] buffer = new byte[4096];
                        // read returns -1 at end of file, which ends the copy; the body is
                        // streamed in chunks of 4096 bytes.
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                        }
                    }
                    // Integer division picks out the status class: 200 or 204 give 2 and the file
                    // is deleted, while 302 or 500 keep it for a later start.
                    if (connection.getResponseCode() / 100 == 2) {
                        report.delete();
                    }
                } finally {
                    connection.disconnect();
                }
            } catch (IOException e) {
                CrashLog.log(CrashReportSetup.TAG_KEY, String.valueOf(e));
            }
        }
    }
}

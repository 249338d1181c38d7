/*
 * Static logging helper. Debug, error and fatal logging only print when enabled is true, and
 * logFatal throws instead when InfocAgent reports debug mode. reportError logs locally when
 * disabled; otherwise it sends an InfocReport through InfocReporter, and stops once its counter
 * has passed 10.
 */
package unnamed;

import android.content.ContentValues;
import android.os.Process;
import android.util.Log;

import com.cm.base.infoc.base.InfocReporter;
import com.cm.base.infoc.model.InfocReport;
import com.cm.base.infoc.model.InfocStatus;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class InfocLog {

    public static boolean enabled = false;

    private static final String TAG = "infoc_log";
    /**
     * Counts reports actually sent. It is not synchronized and is never reset, so the cap applies
     * for the life of the process.
     */
    private static int errorCount = 0;

    /**
     * Renders the full stack trace into a string so the whole trace travels as one error message.
     */
    public static void logException(Exception e) {
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        e.printStackTrace(printWriter);
        reportError(writer.toString());
    }

    public static void debug(String msg) {
        if (enabled) {
            Log.d(TAG, msg);
        }
    }

    public static void error(String msg) {
        if (enabled) {
            Log.e(TAG, msg + "   " + "PID:" + Process.myPid() + "" + Process.myTid());
        }
    }

    public static void logFatal(String msg) {
        if (enabled) {
            if (InfocAgent.isDebugEnabled()) {
                throw new RuntimeException(msg);
            } else {
                Log.e(TAG, msg);
            }
        }
    }

    public static void reportError(String errMsg) {

        // Unlike the other methods, this one prints to logcat when logging is disabled and skips
        // the remote report.
        if (!enabled) {
            Log.e(TAG, errMsg);
            return;
        }

        if (InfocAgent.getStatus() == InfocStatus.CLOSED) {
            return;
        }

        // Counts 0 through 10 all pass this check, so at most 11 reports are sent.
        if (errorCount > 10) {
            return;
        }

        ContentValues values = new ContentValues();
        values.put("err_code", 0);
        values.put("msg", errMsg);
        InfocReport report = new InfocReport();
        report.type = 6;
        report.code = "85";
        report.values = values;
        InfocReporter.getInstance().report(report);
        errorCount++;
    }
}

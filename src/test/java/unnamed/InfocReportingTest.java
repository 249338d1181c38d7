/*
 * Tests two parts of infoc reporting. BinaryDataSerializer must pack ContentValues in the order
 * and widths given by a DatFileItem header. InfocLog must write an exception report under the
 * "infoc_log" tag.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;

import com.cm.base.infoc.bean.DatFileItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;

/** The infoc report pieces: a table row packed by its header, and an error's report. */
@RunWith(RobolectricTestRunner.class)
public class InfocReportingTest {

    @Test
    public void missingFieldsKeepTheirWidthSoLaterFieldsStayInPlace() {
        DatFileItem item = new DatFileItem();
        // Only d among the header's fields has a value. x, y and z are not named in the header.
        item.header = "table:7 a:int64 b:int c:byte d:short";
        ContentValues values = new ContentValues();
        values.put("x", 1);
        values.put("y", 2);
        values.put("z", 3);
        values.put("d", (short) 9);

        byte[] packet = BinaryDataSerializer.serialize(item, values);

        // id (2), then int64 (8), int (4) and byte (1) placeholders, then d
        assertEquals(2 + 8 + 4 + 1 + 2, packet.length);
        // Worked through: 2 + 8 + 4 + 1 = 15, so d starts at index 15. Its first byte equals 9, so
        // the low byte of the short is written first.
        assertEquals(9, packet[15]);
    }

    @Test
    public void reportedExceptionKeepsWhereItWasThrown() {
        InfocLog.logException(failedRead());

        // ShadowLog keeps messages per tag. The first message under infoc_log is the report.
        String report = ShadowLog.getLogsForTag("infoc_log").get(0).msg;
        // The report must name the method that created the exception, not only the logging call.
        assertTrue(report, report.contains("InfocReportingTest.failedRead"));
    }

    /**
     * A separate method, so that its name appears in the exception's stack trace.
     */
    private static Exception failedRead() {
        return new IOException("read failed");
    }
}

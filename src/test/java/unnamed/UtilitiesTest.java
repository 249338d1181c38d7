/*
 * Checks three helpers under Robolectric. BaseUtils.setToString is checked for its braces and
 * separators. SafeHandler2.removeCallbacks is checked against repeated delayed posts on the main
 * looper. UnsignedIoUtils is checked by writing a char to a temporary file and reading it back.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.utils.BaseUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** Shared helpers of the first commit: set text, the weak-holding handler and unsigned file writes. */
@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void setTextIsClosedWithoutATrailingSeparator() {
        // LinkedHashSet keeps insertion order, so the expected text can name a before b.
        assertEquals("Set{a, b}", BaseUtils.INSTANCE.setToString(new LinkedHashSet<>(List.of("a", "b"))));
        // An empty set must give only the braces, with no separator left over.
        assertEquals("Set{}", BaseUtils.INSTANCE.setToString(new LinkedHashSet<>()));
    }

    @Test
    public void removeCallbacksDropsEveryPendingPostOfTheRunnable() {
        AtomicInteger runs = new AtomicInteger();
        Runnable task = runs::incrementAndGet;
        SafeHandler2 handler = new SafeHandler2(Looper.getMainLooper());
        handler.postDelayed(task, 100);
        handler.postDelayed(task, 200);

        handler.removeCallbacks(task);
        // Advancing the main looper's clock by 300 ms passes both due times, 100 and 200 ms, so
        // any post left behind would run and raise the count.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        assertEquals(0, runs.get());
    }

    @Test
    public void writtenCharKeepsItsHighByte() throws Exception {
        try (RandomAccessFile file = new RandomAccessFile(folder.newFile(), "rw")) {
            // This char's code point is above 255, so its high byte is nonzero, and the read
            // matches only if both bytes were written.
            UnsignedIoUtils.writeChar(file, '中');
            file.seek(0);
            assertEquals('中', UnsignedIoUtils.readChar(file));
        }
    }
}

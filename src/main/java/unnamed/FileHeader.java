package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Table entry read at index {@code r} of the table described by the header.
 */
public class FileHeader extends BinaryFormat.HeaderEntry {
    public FileHeader(ChannelReader2 ch, BinaryFormat.HeaderInfo header, long r) throws IOException {
        // scratch buffer for the individual reads
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        long cAddress = header.tableOffset + (r * header.entrySize);
        type = ch.readInt(buffer, cAddress);
        offset = ch.readLong(buffer, cAddress + 8);
        address = ch.readLong(buffer, cAddress + 16);
        size = ch.readLong(buffer, cAddress + 40);
    }
}

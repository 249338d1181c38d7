/*
 * Reads one 8-byte field of the indexed table entry, using the header's byte order, and stores the
 * result in value.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ChunkHeaderReader extends BinaryFormat.ItemReader {
    public ChunkHeaderReader(ChannelReader2 inputStream, BinaryFormat.HeaderInfo headerInfo, int index) throws IOException {
        ByteBuffer byteBuffer = ByteBuffer.allocate(8);
        byteBuffer.order(headerInfo.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // 44 is the field's byte offset inside the entry
        value = inputStream.readAt(byteBuffer, headerInfo.baseOffset + index * headerInfo.entrySize + 44L);
    }
}

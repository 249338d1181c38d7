package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class FileOffsetReader extends BinaryFormat.ItemReader {
	/* Reads the 4-byte value at offset 28 of the entry with the given index, using the header's byte order. */
	public FileOffsetReader(ChannelReader2 reader, BinaryFormat.HeaderInfo hi, int file_idx) throws IOException {
		ByteBuffer tmp = ByteBuffer.allocate(4);
		tmp.order(hi.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
		value = reader.readInt(tmp, hi.tableOffset + file_idx * hi.entrySize + 28L);
	}
}

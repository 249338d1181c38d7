package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

class LineReader implements Closeable {

	private static final byte CARRIAGE_RETURN = '\r';
	private static final byte LINE_FEED = '\n';
	
	private int position;
	private int limit;
	private final InputStream stream;
	private final Charset charset;
	private byte[] buffer;
	
	public LineReader(InputStream stream, Charset charset) {
		this(stream, 8192, charset);
	}
	
	public LineReader(InputStream stream, int capacity, Charset charset) {
		if (stream == null || charset == null) {
			throw null;
		}
		
		if (capacity < 0) {
			throw new IllegalArgumentException("capacity <= 0");
		}
		
		if (charset.equals(java.nio.charset.StandardCharsets.US_ASCII) == false) {
			throw new IllegalArgumentException("Unsupported encoding");
		}
		
		this.stream = stream;
		this.charset = charset;
		this.buffer = new byte[capacity];
	}
	
	private void fillBuffer() throws IOException {
		final int count = stream.read(buffer, 0, buffer.length);
		if (count == -1) {
			throw new EOFException();
		}

		position = 0;
		limit = count;
	}
	
	/**
	 * Reads the next line.  A line ends with <tt>"\n"</tt> or <tt>"\r\n"</tt>,
	 * this string is not included in the returned string.
	 * 
	 * @return the next line of text from this reader.
	 * @throws IOException if the reader is closed or accessing the stream to obtain further data fails.
	 */
	public String readLine() throws IOException {
		
		synchronized (stream) {
			if (buffer == null) {
				throw new IOException("LineReader is closed");
			}

			if (position >= limit) {
				fillBuffer();
			}
			
			for (int i = position; i != limit; i++) {
				if (buffer[i] == LINE_FEED) {
					int lineEnd = (i != position && buffer[i - 1] == CARRIAGE_RETURN ? i - 1 : i);
					String result = new String(this.buffer, position, lineEnd - position, charset.name());
					position = i + 1;
					return result;
				}
			}
			
			// Read a line that spans over multiple buffers
			ByteArrayOutputStream out = new ByteArrayOutputStream((limit - position) + 80) {
				@Override 
				public String toString() {
					int length = (count > 0 && buf[count - 1] == CARRIAGE_RETURN ? count - 1 : count);
					
					try {
						return new String(buf, 0, length, charset.name());
					} catch (UnsupportedEncodingException e) {
						throw new AssertionError(e);
					}
				}
			};
			
			while (true) {
				
				out.write(this.buffer, this.position, this.limit - this.position);
				
				// Marks the line as unterminated in case fillBuffer() throws
				limit = -1;
				fillBuffer();

				for (int i = position; i != limit; i++) {
					if (buffer[i] == LINE_FEED) {
						if (i != position) {
							out.write(buffer, position, i - position);
						}
						position = i + 1;
						return out.toString();
					}
				}
			}
		}
	}



	@Override
	public void close() throws IOException {
		
		synchronized (stream) {
			if (buffer != null) {
				buffer = null;
				stream.close();
			}
		}
	}
}

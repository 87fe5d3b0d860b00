package app.io;

import com.google.common.base.Charsets;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

/**
 * Reads lines from the stream through its own 8192-byte buffer. All mutable state is guarded by
 * the stream's monitor, which nextLine and close both lock.
 */
public final class LineReader implements Closeable
{
    public final InputStream stream;  // the source stream
    public final Charset charset;     // decodes the line bytes into Strings
    public byte[] buffer;             // contains the currently read bytes, null once closed
    public int position;              // position in `buffer` of the first un-handed-out character
    /**
     * Setting -1 before a refill means that if the read throws, the next call sees position >=
     * limit and reads fresh data rather than handing out bytes that were already copied.
     */
    public int limit;                 // index of first invalid (unread) character in `buffer`, -1 while the
                                      // buffer is being refilled

    /**
     * Reads lines terminated by '\n' or '\r\n' off of a stream. Only {@link Charsets#UTF_8} is
     * accepted as encoding. Synchronizes internally on the source stream; {@link #close()} closes it.
     */
    public LineReader(FileInputStream stream, Charset encoding)
    {
        if (encoding == null) {throw new NullPointerException();}
        if (!encoding.equals(Charsets.UTF_8)) { throw new IllegalArgumentException("Unsupported encoding"); }

        this.stream = stream;
        this.charset = encoding;
        // position and limit both start at 0, so the first nextLine call always reads.
        this.buffer = new byte[8192];
    }

    /**
     * nextLine reads a line off the stream and returns it, without the line terminating
     * characters (which can be '\n' or '\r\n' only). Synchronizes internally on the source stream.
     *
     * @throws EOFException if the stream ends before a line terminator is found
     * @throws IOException  if the reader is closed or something went wrong reading
     */
    public String nextLine() throws IOException
    {
        int nlPos;                  // index of next '\n' in buffer
        int lineSize;               // line length WITHOUT terminating '\n' and '\r'
        // Locking the stream keeps concurrent callers from interleaving reads or taking the same
        // bytes twice.
        synchronized (stream)
        {
            if (buffer == null)
            {
                throw new IOException("LineReader is closed");
            }
            // when the buffer is empty, read into it
            if (position >= limit)
            {
                int bytesRead = stream.read(buffer, 0, buffer.length);
                if (bytesRead == -1)
                {
                    // This is reached only when no bytes are pending, so a normal end of input
                    // also surfaces as EOFException.
                    throw new EOFException();
                }
                position = 0;
                limit = bytesRead;
            }
            for (int i = position; i != limit; ++i)
            {
                if (buffer[i] == '\n')
                {
                    nlPos = i;
                    // lineSize is an end index, not a length. For position 5 and bytes "ab\r\n" at
                    // 5..8, nlPos is 8 and lineSize is 7, which gives a 2-byte line. The nlPos !=
                    // position check keeps an empty line from looking at a '\r' that belongs to
                    // the previous line.
                    lineSize = (nlPos != position && buffer[i - 1] == '\r') ? i - 1 : i;
                    String ret = new String(buffer, position, lineSize - position, charset.name());
                    // The bytes after the '\n' stay in the buffer for the next call.
                    position = nlPos + 1;
                    return ret;
                }
            }

            // The line spans multiple buffers. Try to minimize allocations.
            ByteArrayOutputStream spanningBuffer =
                    new ByteArrayOutputStream(80 + limit - position)
                    {
                        // A '\r' can arrive as the last byte of one read and the '\n' as the first
                        // byte of the next. The terminator is therefore stripped here, after the
                        // pieces are joined.
                        @Override
                        public String toString()
                        {
                            // Decodes the collected bytes directly, dropping a trailing '\r'.
                            int count = this.count;
                            int trueCount = count > 0 && buf[count - 1] == '\r' ? count - 1 : count;
                            try
                            {
                                return new String(buf, 0, trueCount, charset.name());
                            }
                            catch (UnsupportedEncodingException e)
                            {
                                // The constructor accepts only UTF-8, which every JVM supports.
                                throw new AssertionError(e);
                            }
                        }
                    };
            while (true)
            {
                // The leftover bytes are copied out before the next read overwrites the buffer.
                spanningBuffer.write(buffer, position, limit - position);
                // Remove information that we read the entire buffer, simplifies bookkeeping
                limit = -1;
                // If the stream ends mid-line, EOFException is thrown and the bytes collected so
                // far are dropped.
                int bytesRead = stream.read(buffer, 0, buffer.length);
                if (bytesRead == -1)
                { throw new EOFException(); }
                position = 0;
                limit = bytesRead;
                for (int i = 0; i != limit; ++i)
                {
                    if (buffer[i] == '\n')
                    {
                        nlPos = i;
                        // When '\n' is the first byte of the new chunk, there is nothing to add.
                        if (nlPos != position) { spanningBuffer.write(buffer, position, nlPos - position); }
                        position = nlPos + 1;
                        return spanningBuffer.toString();
                    }
                }
            }
        }
    }

    /**
     * Releases the buffer and closes the underlying stream. Further calls do nothing.
     */
    @Override
    public void close() throws IOException
    {
        synchronized (stream)
        {
            // A null buffer marks the reader closed, so the stream is closed at most once.
            if (buffer != null)
            {
                buffer = null;
                stream.close();
            }
        }
    }
}

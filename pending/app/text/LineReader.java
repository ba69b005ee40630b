/*
 * Reads newline-terminated lines from a file stream through an 8192-byte buffer, decoding each
 * with the given charset. readLine serves a line straight from the buffer when its newline is
 * already there, and otherwise gathers bytes across refills in a ByteArrayBuilder. readLine and
 * close both lock on the stream. close discards the buffer, and readLine then reports the reader
 * as closed.
 */
package app.text;

import app.io.ByteArrayBuilder;

import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.Charset;

public final class LineReader implements Closeable {
  public final FileInputStream stream;
  public final Charset charset;
  public byte[] buffer;
  public int pos;
  public int limit;

  public LineReader(FileInputStream stream, Charset charset) {
    // A null charset throws NullPointerException, and any charset other than Charsets.LINE_CHARSET
    // is rejected.
    if (charset == null) {
      throw null;
    } else if (!charset.equals(Charsets.LINE_CHARSET)) {
      throw new IllegalArgumentException("Unsupported encoding");
    } else {
      this.stream = stream;
      this.charset = charset;
      this.buffer = new byte[8192];
    }
  }

  public final String readLine() throws IOException {
    synchronized (this.stream) {
      if (this.buffer == null) {
        throw new IOException("LineReader is closed");
      } else {
        // Refills only when all buffered bytes are used up. End of stream raises EOFException, so
        // a final line with no newline is never returned.
        if (this.pos >= this.limit) {
          int read = this.stream.read(this.buffer, 0, this.buffer.length);
          if (read == -1) {
            throw new EOFException();
          }

          this.pos = 0;
          this.limit = read;
        }

        for (int i = this.pos; i != this.limit; ++i) {
          if (this.buffer[i] == 10) {
            int end = i;
            // Drops a carriage return just before the newline, but only when it lies inside the
            // current line; for an empty line pos equals i and nothing is trimmed.
            if (i != this.pos && this.buffer[end - 1] == '\r') {
              end = i - 1;
            }

            int pos = this.pos;
            String res = new String(this.buffer, pos, end - pos, this.charset.name());
            this.pos = i + 1;
            return res;
          }
        }

        // The line runs past the buffered bytes: collect it while refilling the buffer
        ByteArrayBuilder out = new ByteArrayBuilder(this, this.limit - this.pos + 80);

        while (true) {
          out.write(this.buffer, this.pos, this.limit - this.pos);
          // Set to -1 before reading, so that if read throws or hits end of stream, the next
          // readLine sees pos >= limit and refills instead of returning bytes already copied.
          this.limit = -1;
          byte[] buf = this.buffer;
          int read = this.stream.read(buf, 0, buf.length);
          if (read == -1) {
            throw new EOFException();
          }

          this.pos = 0;
          this.limit = read;

          // Scans the fresh buffer from 0. When no newline appears, the outer loop copies the
          // whole buffer and refills again, so a line may span any number of refills.
          for (int end = 0; end != this.limit; ++end) {
            buf = this.buffer;
            if (buf[end] == 10) {
              if (end != this.pos) {
                out.write(buf, this.pos, end - this.pos);
              }

              this.pos = end + 1;
              return out.toString();
            }
          }
        }
      }
    }
  }

  @Override
  public final void close() throws IOException {
    synchronized (this.stream) {
      // A second close finds the buffer null and does nothing, so the stream is closed only once.
      if (this.buffer != null) {
        this.buffer = null;
        this.stream.close();
      }

    }
  }
}

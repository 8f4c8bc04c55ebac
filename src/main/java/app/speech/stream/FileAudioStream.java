package app.speech.stream;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * The audio that file recognition reads, from a stream or a file. isRead counts the bytes handed
 * out since the last reset, over every instance.
 */
public class FileAudioStream extends InputStream {
    public static long isRead;

    public final InputStream in;

    public FileAudioStream(InputStream in) {
        this.in = in;
    }

    public FileAudioStream(String filename) throws FileNotFoundException {
        this(new FileInputStream(filename));
    }

    @Override
    public int read() throws IOException {
        int value = in.read();
        if (value != -1) {
            isRead++;
        }
        return value;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int count = in.read(buffer, offset, length);
        if (count > 0) {
            isRead += count;
        }
        return count;
    }

    @Override
    public void close() throws IOException {
        in.close();
    }
}

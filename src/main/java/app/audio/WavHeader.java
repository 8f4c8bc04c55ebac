/*
 * Builds the 44-byte header of a PCM WAV file from its public fields. The RIFF, WAVE, fmt and data
 * tags are written as single ASCII bytes, and every number is written little-endian. The caller
 * fills in all the sizes and rates; toByteArray only writes them out in header order.
 */
package app.audio;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class WavHeader {
    public final char[] riffId = new char[]{'R', 'I', 'F', 'F'};
    public int riffSize;
    public char[] waveId = new char[]{'W', 'A', 'V', 'E'};
    public char[] fmtId = new char[]{'f', 'm', 't', ' '};
    public int fmtChunkSize;
    public short audioFormat;
    public short channels;
    public int sampleRate;
    public int byteRate;
    public short blockAlign;
    public short bitsPerSample;
    public char[] dataId = new char[]{'d', 'a', 't', 'a'};
    public int dataSize;


    public byte[] toByteArray() throws IOException {
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        writeChars(header, riffId);
        writeInt(header, riffSize);
        writeChars(header, waveId);
        writeChars(header, fmtId);
        writeInt(header, fmtChunkSize);
        writeShort(header, audioFormat);
        writeShort(header, channels);
        writeInt(header, sampleRate);
        writeInt(header, byteRate);
        writeShort(header, blockAlign);
        writeShort(header, bitsPerSample);
        writeChars(header, dataId);
        writeInt(header, dataSize);
        header.flush();
        byte[] result = header.toByteArray();
        header.close();

        return result;
    }
    /**
     * Each shift pair keeps one byte, so value << 8 >> 24 isolates bits 16 to 23. Example: 16000
     * (0x00003E80) is written as 80 3E 00 00.
     */
    public final void writeInt(final ByteArrayOutputStream header, final int value) throws IOException {
        byte[] data = new byte[4];
        data[3] = (byte) (value >> 24);
        data[2] = (byte) (value << 8 >> 24);
        data[1] = (byte) (value << 16 >> 24);
        data[0] = (byte) (value << 24 >> 24);
        header.write(data);
    }


    /**
     * Writes the low 16 bits, low byte first, so the short value 1 becomes 01 00.
     */
    public final void writeShort(final ByteArrayOutputStream header, final int value) throws IOException {
        byte[] data = new byte[2];
        data[1] = (byte) (value << 16 >> 24);
        data[0] = (byte) (value << 24 >> 24);
        header.write(data);
    }

    /**
     * Each char is cast to a byte, so only characters below 256 keep their value.
     */
    public final void writeChars(final ByteArrayOutputStream header, final char[] value) {
        for (int n = 0; n < value.length; n++) {
            char ch = value[n];
            header.write((byte) ch);
        }
    }
}

/*
 * Feeds compressed samples from the extractor to a MediaCodec decoder in a synchronous loop. Each
 * pass queues at most one input sample and takes at most one output buffer, until a buffer flagged
 * end of stream comes out. addPeak reduces each output buffer to one peak, so the waveform has one
 * point per decoder buffer rather than per fixed time step. dataLength is never reset, so a second
 * parse call appends to the same waveData.
 */
package com.evmeto.pdf.app.video.vm;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

/**
 * Decodes the first audio track of a video or audio file to 16-bit PCM and keeps one peak per
 * decoded buffer. waveData grows as it fills, so only its first dataLength values are the
 * waveform.
 */
public class ParseAudioFile {
    public final String path;
    /**
     * The array starts with 1024 slots and doubles when full, e.g. the 1025th peak grows it to
     * 2048.
     */
    public short[] waveData = new short[1024];
    /**
     * Holds the count of valid peaks, which is also the index where the next peak is written.
     */
    public int dataLength;

    public ParseAudioFile(String path) {
        this.path = path;
    }

    /**
     * Runs the whole decode on the calling thread; a file without an audio track throws.
     */
    public void parse() throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        MediaCodec codec = null;
        try {
            extractor.setDataSource(path);
            MediaFormat format = null;
            // The loop stops at the first audio track, so readSampleData only returns samples of
            // that track.
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                MediaFormat trackFormat = extractor.getTrackFormat(i);
                String mime = trackFormat.getString(MediaFormat.KEY_MIME);
                if (mime != null && mime.startsWith("audio/")) {
                    extractor.selectTrack(i);
                    format = trackFormat;
                    break;
                }
            }
            if (format == null) {
                throw new IOException("no audio track: " + path);
            }
            codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
            // With no surface, no crypto and flags 0, the decoder hands back raw output buffers.
            codec.configure(format, null, null, 0);
            codec.start();
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            boolean inputDone = false;
            boolean outputDone = false;
            while (!outputDone) {
                if (!inputDone) {
                    // The timeout is 10000 µs. A negative index means no input buffer is free yet,
                    // and the loop drains output and tries again on the next pass.
                    int inIndex = codec.dequeueInputBuffer(10000);
                    if (inIndex >= 0) {
                        ByteBuffer inBuffer = codec.getInputBuffer(inIndex);
                        int size = extractor.readSampleData(inBuffer, 0);
                        // A negative size means the extractor is out of samples, and an empty
                        // buffer with the end-of-stream flag lets the codec flush its remaining
                        // output.
                        if (size < 0) {
                            codec.queueInputBuffer(inIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            codec.queueInputBuffer(inIndex, 0, size, extractor.getSampleTime(), 0);
                            extractor.advance();
                        }
                    }
                }
                // Negative results such as a format change or a try-again are skipped, and the
                // loop polls again.
                int outIndex = codec.dequeueOutputBuffer(info, 10000);
                if (outIndex >= 0) {
                    if (info.size > 0) {
                        ByteBuffer outBuffer = codec.getOutputBuffer(outIndex);
                        // Position and limit narrow the buffer to its valid bytes, and slice
                        // restarts that range at index 0 before it is read as shorts.
                        outBuffer.position(info.offset);
                        outBuffer.limit(info.offset + info.size);
                        addPeak(outBuffer.slice().order(ByteOrder.LITTLE_ENDIAN).asShortBuffer());
                    }
                    // Every output buffer must be given back, empty ones included, or the codec
                    // runs out of buffers and the loop stalls.
                    codec.releaseOutputBuffer(outIndex, false);
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        outputDone = true;
                    }
                }
            }
        } finally {
            if (codec != null) {
                // stop can throw IllegalStateException if the codec never reached a running state,
                // so it is swallowed to let both release calls still run.
                try {
                    codec.stop();
                } catch (IllegalStateException ignored) {
                }
                codec.release();
            }
            extractor.release();
        }
    }

    /**
     * The largest absolute sample of one buffer, e.g. samples -300, 120, 50 give 300.
     */
    public final void addPeak(ShortBuffer samples) {
        int peak = 0;
        while (samples.hasRemaining()) {
            int value = Math.abs(samples.get());
            if (value > peak) {
                peak = value;
            }
        }
        // Doubling keeps appends cheap on average, and the copy only moves the dataLength filled
        // slots.
        if (dataLength == waveData.length) {
            short[] bigger = new short[waveData.length * 2];
            System.arraycopy(waveData, 0, bigger, 0, dataLength);
            waveData = bigger;
        }
        // Math.abs(-32768) is 32768, which does not fit a short, so clamping to 32767 keeps it
        // from wrapping to -32768.
        waveData[dataLength++] = (short) Math.min(peak, Short.MAX_VALUE);
    }
}

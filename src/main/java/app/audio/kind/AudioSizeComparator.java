/*
 * Orders LocalAudio entries by size, smallest first: sizes 10 and 200 sort as 10, 200; the
 * fragment argument is not kept.
 */
package app.audio.kind;

import com.evmeto.pdf.bean.common.LocalAudio;

import java.util.Comparator;

/**
 * 音频按大小排序（从小到大）
 */
public class AudioSizeComparator implements Comparator {
    public AudioSizeComparator(AudioKindFileFragment fragment) {
    }
    @Override
    public int compare(Object x, Object y) {
        LocalAudio a1 = (LocalAudio) x;
        LocalAudio a2 = (LocalAudio) y;
        long x1 = a1.size;
        long x2 = a2.size;
        // Long.compare returns the sign without subtracting, so large sizes cannot overflow.
        return Long.compare(x1, x2);
    }
}

/*
 * Turns raw audio buffers, read as 16-bit samples, into a newest-first series of bar heights with
 * matching timestamps for RulerView to lay out and draw. feed hands each buffer to AnalyzeTask,
 * which runs on the calling thread: it finds a peak, scales it against the drawing baseline and
 * adds at most one bar per 100-unit time tick. It then sends an empty message, whose handler calls
 * the listener's refresh. The view must set baseline and maxVisibleCount before bars are scaled
 * and the display list is capped.
 */
package app.audio.ruler;

import android.os.Handler;
import android.os.Message;

import app.audio.MediaUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class WaveformData {

    public int scale = 1;
    public boolean frozen = false;
    /**
     * Samples per window when searching for a peak.
     */
    public int windowSize = 300;
    public UpdateHandler handler;
    public int maxVisibleCount;
    public AnalyzeTask task;
    public LinkedList<String> texts= new LinkedList<>();
    public int baseline;//绘制条形的基准线
    public List<Integer> positions = new ArrayList<>();//条形的绘制位置
    public LinkedList<Integer> volumes = new LinkedList<>();//音量积累
    public LinkedList<Integer> displayVolumes = new LinkedList<>();//实际显示的音量
    public LinkedList<Long> timestamps = new LinkedList<>();//时间戳
    /**
     * Measured in units of timestamp / 100.
     */
    public int lastTick;//上一次执行时间
    public String currentText;
    public int maxAmplitude;//最大音量

    public static int getScale(WaveformData data) {
        return data.scale;
    }

    public WaveformData(RefreshListener listener) {
        new LinkedList<>();
        handler = new UpdateHandler(listener);
        task = new WaveformData.AnalyzeTask(handler);
    }


    public synchronized void feed(byte[] data, long timeStamps) {
        task.process(data, timeStamps);
    }

    public int getPosition(int offset) {
        return positions.get(offset);
    }

    public long getTimestamp(int index) {
        return timestamps.get(index);
    }

    class AnalyzeTask implements Runnable {

        public UpdateHandler handler = null;
        public byte[] data;
        public long timestamp;

        public AnalyzeTask(UpdateHandler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {
            short[] volumes = MediaUtils.toShortArray(data, data.length / 2);
            short max = 0;
            short min = 1000;
            int i = 0;

            // peak of the first window whose peak exceeds 5, otherwise 0
            int size = volumes.length / windowSize;
            for (int j = 0; j < size; j++) {
                if (j == 0) i = 0;
                for (; i < j * windowSize + windowSize; i++) {
                    if (volumes[i] > max) {
                        max = volumes[i];
                    } else if (volumes[i] < min) {
                        min = volumes[i];
                    }
                }
                if (max > 5) break;
                else {
                    max = 0;
                }
            }
            // Adds one bar per tick. Timestamps 1250 and 1290 both give tick 12, so only the first
            // adds a bar, and timestamps below 100 give tick 0 and add none.
            int tick = (int) (timestamp / 100);
            if (tick >= 1 && tick > lastTick) {
                if (max > maxAmplitude) {
                    maxAmplitude = max;
                    // scale is raised when the peak per baseline pixel exceeds it, or lowered when
                    // it is over five times that ratio. For example, baseline 120 and peak 2400
                    // give 20, so that bar's height is 2400 / 20 = 120.
                    int diff = baseline == 0 ? 0 : maxAmplitude / baseline;
                    if (diff > scale || (diff > 0 && scale / diff > 5)) {
                        scale = diff != 0 ? diff : 1;
                    }
                }
                WaveformData.this.volumes.addFirst(max / getScale(WaveformData.this));
                timestamps.addFirst(timestamp);
                // Caps the display list at maxVisibleCount by dropping its oldest end.
                if (displayVolumes.size() >= maxVisibleCount) {
                    displayVolumes.removeLast();
                }
                displayVolumes.addFirst(max / getScale(WaveformData.this));
            }
            lastTick = tick;
            // Sent for every buffer, even one that added no bar.
            this.handler.sendEmptyMessage(0);
        }

        public void process(byte[] data, long timestamp) {
            this.data = data;
            this.timestamp = timestamp;
            run();
        }
    }

    /**
     * Created with Handler's no-argument constructor, which binds to the creating thread's Looper.
     * The model must therefore be built on a thread that has one, such as the main thread.
     */
    private static class UpdateHandler extends Handler {

        public RefreshListener listener;

        public UpdateHandler(RefreshListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            listener.refresh(0);
        }
    }
}

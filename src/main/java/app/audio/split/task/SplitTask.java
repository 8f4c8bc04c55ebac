/*
 * Emits split progress when subscribed by cutting the source audio into two files with FFmpeg, one
 * after the other, through callbacks that call back into it. The emitter and name parts are stored
 * on subscribe, so subscribe must run before the other methods. After the subscriber disposes,
 * both emit paths release FfmpegManager instead of emitting.
 */
package app.audio.split.task;

import app.audio.MediaUtils;
import app.ffmpeg.FfmpegManager;
import app.log.DateUtils;
import app.log.FileUtils;
import app.text.StringUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class SplitTask implements ObservableOnSubscribe<SplitProgress> {

    public long startMs;
    public long duration;
    public String path;
    public ObservableEmitter<SplitProgress> emitter;
    public String[] nameParts;

    public SplitTask(String path, long startMs, long duration) {
        this.path = path;
        this.startMs = startMs;
        this.duration = duration;
    }

    @Override
    public void subscribe(ObservableEmitter<SplitProgress> e) {
        this.emitter = e;
        //1.设置文件名
        nameParts = MediaUtils.splitFileName(this.path);
        // Without exactly two name parts, one placed before the dot and one after, no output can
        // be named, so the split fails at once.
        if (nameParts == null || nameParts.length != 2) {
            notifyError();
            return;
        }
        //创建第一个文件
        String firstPartName = FileUtils.uniqueName(
                StringUtils.appendParts(StringUtils.builderOf("分割-"), nameParts[0], "-1"),
                StringUtils.builderOf(".").append(nameParts[1]).toString(), 0);
        // First cut runs from 0 for startMs, e.g. startMs 30000 of a 90000 ms file gives the first
        // 30000 ms.
        FfmpegManager.getInstance().cut(path, MediaUtils.getFileDir() + "/" + firstPartName,
                DateUtils.formatDuration(0L), DateUtils.formatDuration(startMs), new FirstPartCallback(this, firstPartName));
    }

    public final void notifyError() {
        if (emitter.isDisposed()) {
            FfmpegManager.getInstance().release();
        } else {
            emitter.onError(null);
        }
    }

    public final void startSecondPart() {
        //创建第二个文件
        String secondPartName = FileUtils.uniqueName(
                StringUtils.appendParts(StringUtils.builderOf("分割-"), nameParts[0], "-2"),
                StringUtils.builderOf(".").append(nameParts[1]).toString(), 0);
        // Second cut starts at startMs and runs duration - startMs, so 30000 of 90000 yields the
        // remaining 60000 ms.
        FfmpegManager.getInstance().cut(path, MediaUtils.getFileDir()
                        + "/" + secondPartName,
                DateUtils.formatDuration(startMs),
                DateUtils.formatDuration(duration - startMs),
                new SecondPartCallback(this, secondPartName));
    }

    public static void emitProgress(SplitTask splitTask, int percent, String path) {
        if (splitTask.emitter.isDisposed()) {
            FfmpegManager.getInstance().release();
        } else {
            splitTask.emitter.onNext(new SplitProgress(percent, path));
        }
    }
}

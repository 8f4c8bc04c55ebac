/*
 * okdownload listener for DownloadIntentService downloads. Every callback logs its own name
 * through the service, and three of them post DownloadMessage events on the default EventBus.
 * fetchStart posts type 1 with the file name. fetchProgress posts type 5 with a percentage, the
 * file name and any task tag. taskEnd posts type 3 with the tag when the end cause has ordinal 0,
 * and type 4 with only the file name otherwise.
 */
package app.service.callback;

import com.evmeto.pdf.app.service.DownloadIntentService;
import com.liulishuo.okdownload.DownloadListener;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;

import app.message.DownloadMessage;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Map;

public class DownloadTaskListener implements DownloadListener {
    public final DownloadIntentService service;

    public DownloadTaskListener(DownloadIntentService service) {
        this.service = service;
    }

    @Override
    public void taskStart(DownloadTask task) {
        DownloadIntentService.logTo(this.service, "taskStart");
    }

    @Override
    public void connectTrialStart(DownloadTask task, Map<String, List<String>> headerMap) {
        DownloadIntentService.logTo(this.service, "connectTrialStart");
    }

    @Override
    public void connectTrialEnd(DownloadTask task, int responseCode, Map<String, List<String>> headerMap) {
        DownloadIntentService.logTo(this.service, "connectTrialEnd");
    }

    @Override
    public void connectStart(DownloadTask task, int responseCode, Map<String, List<String>> headerMap) {
        DownloadIntentService.logTo(this.service, "connectStart");
    }

    @Override
    public void connectEnd(DownloadTask task, int responseCode, int retryingTimes, Map<String, List<String>> headerMap) {
        DownloadIntentService.logTo(this.service, "connectEnd");
    }

    @Override
    public void fetchStart(DownloadTask task, int blockIndex, long currentOffset) {
        DownloadIntentService.logTo(this.service, "fetchStart");
        EventBus.getDefault().post(new DownloadMessage(1, task.getFilename()));
    }

    @Override
    public void fetchProgress(DownloadTask task, int blockIndex, long increaseBytes) {
        DownloadIntentService.logTo(this.service, "fetchProgress");
        // The percent is the total offset over the total length, times 100: for example, 2500 of
        // 10000 bytes gives 25.0. A zero total length gives NaN or infinity through float division
        // rather than an exception.
        float percent = (float) task.getInfo().getTotalOffset() / task.getInfo().getTotalLength() * 100.0f;
        DownloadMessage message = new DownloadMessage(5);
        message.obj2 = percent;
        message.obj = task.getFilename();
        // The tag is copied only when the task has one; otherwise the message keeps its default
        // tag.
        Object tag = task.getTag();
        if (tag != null) {
            message.tag = tag;
        }
        EventBus.getDefault().post(message);
    }

    @Override
    public void fetchEnd(DownloadTask task, int blockIndex, long contentLength) {
        DownloadIntentService.logTo(this.service, "fetchEnd");
    }

    @Override
    public void taskEnd(DownloadTask task, EndCause endCause, Exception realCause) {
        DownloadIntentService.logTo(this.service, "taskEnd=" + endCause);
        // Success is chosen by enum ordinal, so only the first EndCause constant posts type 3.
        // Reordering that enum would change which cause counts as success.
        switch (endCause.ordinal()) {
            case 0:
                DownloadMessage message = new DownloadMessage(3, task.getFilename());
                Object tag = task.getTag();
                if (tag != null) {
                    message.tag = tag;
                }
                EventBus.getDefault().post(message);
                return;
            default:
                // Every other end cause posts type 4 without the task tag.
                EventBus.getDefault().post(new DownloadMessage(4, task.getFilename()));
                return;
        }
    }

    @Override
    public void downloadFromBeginning(DownloadTask task, BreakpointInfo info, ResumeFailedCause cause) {
        DownloadIntentService.logTo(this.service, "downloadFromBeginning");
    }

    @Override
    public void downloadFromBreakpoint(DownloadTask task, BreakpointInfo info) {
        DownloadIntentService.logTo(this.service, "downloadFromBreakpoint");
    }
}

/*
 * Robolectric tests for the audio editing screens: cutting after a join, splitting, format
 * conversion, extracting audio from a video range, and the more-functions screen. Each test writes
 * its input with ffmpeg into MediaUtils.getFileDir() and drives the screens through a fresh
 * Driver. It finds the saved result as the first AudioFileDao row whose path starts with an
 * expected prefix, polled by waitFor, and measures it with Device.probeMs or probeCodec. One
 * ApiServer is started for the whole class, and the Device.Retriever and Device.Extractor shadows
 * stand in for the platform's media classes.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.evmeto.pdf.app.audio.split.AudioSplitActivity;
import com.evmeto.pdf.app.audio.split.view.AudioSplitWaveView;
import com.evmeto.pdf.app.cutAndPlay.AlbeTiaActivity;
import com.evmeto.pdf.app.format.FormatConversionActivity;
import com.evmeto.pdf.app.main.MainActivity;
import com.evmeto.pdf.app.moreFunctions.MoreFunctionsActivity;
import com.evmeto.pdf.app.video.VideoAudioActivity;
import com.evmeto.pdf.db.dao.AudioFileDao;
import com.evmeto.pdf.db.entity.AudioFileEntity;
import com.evmeto.pdf.dialog.simple.SimpleConfirmDialog;
import com.evmeto.pdf.ui.v2.WaveFormForCutView;
import com.xunda.pdf.tool.R;

import apiserver.ApiServer;
import app.audio.MediaUtils;
import app.log.DateUtils;
import app.ui.binding.AlbeTiaBinding;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.Callable;

/** J29-J33: cut, split, convert, extract audio from video, the more-functions hub; media made and measured with ffmpeg/ffprobe. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Device.Retriever.class, Device.Extractor.class})
public class EditTest {
    // Shared by every test in the class; started once in up and stopped once in down.
    static ApiServer server;
    // Replaced before each test by device(), so no activity stack or queued intent carries over
    // between tests.
    Driver driver;

    @BeforeClass
    public static void up() throws Exception {
        server = ApiServer.start();
    }

    @AfterClass
    public static void down() {
        server.stop();
    }

    @Before
    public void device() throws Exception {
        // Every test starts from a new Driver on which grantAll has been called.
        driver = new Driver().grantAll();
    }

    @Test
    public void j29CutAfterJoinKeepsTheChosenRange() throws Exception {
        // An 8 s, 440 Hz sine wave, which makes a quarter of the wave exactly 2000 ms.
        File wav = tone(new File(MediaUtils.getFileDir(), "tone.wav"), 8);
        // A VIP: the main screen's checks open neither login nor cashier over it.
        Driver.signIn(8, 1);
        driver.open(new Intent(driver.app, MainActivity.class));
        // The second intent reaches the running Main with the join's extras; the test expects this
        // to raise a SimpleConfirmDialog, and confirming it leaves the cut screen on top.
        driver.open(new Intent(driver.app, MainActivity.class).putExtra("from", "AudioJoinActivity").putExtra("tag", wav.getPath()));
        assertTrue(driver.dialog() instanceof SimpleConfirmDialog);
        driver.tapText("确定");
        driver.settle();

        AlbeTiaActivity cut = (AlbeTiaActivity) driver.current();
        View wave = cut.binding.waveView;
        // main is the wave's width between the two handles. For example, width 1000 and handle 50
        // give main 900; the left handle moves from 50 to 275 and the right from 950 to 725, so
        // each moves a quarter inwards and an 8000 ms tone selects 2000–6000 ms.
        int width = wave.getWidth(), handle = cut.binding.waveView.handleWidth, main = width - 2 * handle;
        driver.drag(wave, handle, handle + main / 4);
        driver.drag(wave, width - handle, width - handle - main / 4);
        driver.settle();
        int start = cut.binding.model.startTime.get(), end = cut.binding.model.endTime.get();
        // The 50 ms tolerance absorbs pixel-to-millisecond rounding of the drag.
        assertEquals(2000, start, 50);
        assertEquals(6000, end, 50);
        // The play button shows pause while the tone plays, play while it does not.
        for (int i = 0; i < 2; i++) {
            // Each of the two taps toggles playback, and the icon is checked against the player's
            // own status after each tap, so the check holds whichever state the first tap leads
            // to.
            cut.audioAction(null);
            driver.settle();
            assertEquals(cut.presenter.player.status == 2 ? R.drawable.icon_sound_edit_pause : R.drawable.icon_sound_edit_play, cut.binding.model.playIcon.get());
        }

        ((AlbeTiaBinding) cut.binding).tvConfirm.performClick();
        // The cut is written in the background, so waitFor settles the looper until a row prefixed
        // 裁剪- appears.
        AudioFileEntity saved = waitFor(() -> newest("裁剪-"));
        // The app hands ffmpeg whole seconds (HH:mm:ss), so the file is the range's whole seconds long.
        assertEquals((end - start) / 1000 * 1000, Device.probeMs(new File(MediaUtils.getFileDir(), saved.getFilePath()).getPath()), 50);
        // Confirming a cut closes the cut screen.
        assertTrue(cut.isFinishing());
    }

    @Test
    public void j30SplitGivesTwoPartsThatAddUp() throws Exception {
        File wav = tone(new File(MediaUtils.getFileDir(), "tone.wav"), 8);
        AudioSplitActivity split = (AudioSplitActivity) driver.open(new Intent(driver.app, AudioSplitActivity.class).putExtra("path", wav.getPath()));
        AudioSplitWaveView wave = split.binding.aswv;
        // A point on a whole second of the 8 s file, as the app hands ffmpeg HH:mm:ss: a quarter of the wave, or its middle.
        int x = wave.edgeWidth + (wave.usableWidth % 4 == 0 ? wave.usableWidth / 4 : wave.usableWidth / 2);
        driver.drag(wave, wave.splitPosition, x);
        driver.settle();
        // After the drag, this field holds the split point in milliseconds, not the file's length.
        int at = split.binding.waveViewModel.duration.get();
        assertEquals(0, at % 1000);
        assertTrue(at > 0 && at < 8000);
        for (int i = 0; i < 2; i++) {
            split.audioAction(null);
            driver.settle();
            assertEquals(split.presenter.player.status == 2 ? R.drawable.icon_sound_edit_pause : R.drawable.icon_sound_edit_play, split.binding.waveViewModel.progress.get());
        }

        driver.tapText("确定");
        // Only the second part is awaited; the first is read straight after, since the test
        // expects it to exist by the time the second does. Both names are built from the input's
        // name, tone.
        AudioFileEntity second = waitFor(() -> newest("分割-tone-2"));
        // The second part's progress is measured against its own length: it ends at 50 + 99 / 2.
        assertEquals("99%", split.loadingDialog2.progressView.getText().toString());
        AudioFileEntity first = newest("分割-tone-1");
        long one = Device.probeMs(new File(MediaUtils.getFileDir(), first.getFilePath()).getPath());
        long two = Device.probeMs(new File(MediaUtils.getFileDir(), second.getFilePath()).getPath());
        // The first part runs from 0 to the split point, and together the two parts must cover the
        // 8000 ms input.
        assertEquals(at, one, 50);
        assertEquals(8000, one + two, 50);
    }

    @Test
    public void j31ConvertWavToMp3() throws Exception {
        File wav = tone(new File(MediaUtils.getFileDir(), "tone.wav"), 2);
        // Registers the wave as a saved audio row, so the conversion screen's list shows it at
        // position 0.
        MediaUtils.createAudioFileEntity(wav.getName(), true, wav.length(), Device.probeMs(wav.getPath()));
        FormatConversionActivity format = (FormatConversionActivity) driver.open(new Intent(driver.app, FormatConversionActivity.class));
        format.formatBinding.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_format_conversion).performClick();
        driver.settle();
        driver.tapText("转格式");
        driver.settle();
        // The dialog is kept before MP3 is tapped, because its confirm button is clicked
        // afterwards.
        Dialog formats = driver.dialog();
        driver.tapText("MP3");
        formats.findViewById(R.id.tv_confirm).performClick();

        AudioFileEntity mp3 = waitFor(() -> newest("tone.mp3"));
        String out = new File(MediaUtils.getFileDir(), mp3.getFilePath()).getPath();
        assertEquals("mp3", probeCodec(out));
        // Decodes the whole output to a null sink; -xerror makes ffmpeg stop at the first decode
        // error.
        Device.run("ffmpeg", "-v", "error", "-xerror", "-i", out, "-f", "null", "-");
        assertEquals(2000, Device.probeMs(out), 100);
    }

    @Test
    public void j32ExtractMp3FromAVideoRange() throws Exception {
        File video = new File(MediaUtils.getFileDir(), "clip.mp4");
        // An 8 s clip: a 160×120 test pattern at 10 fps in MPEG-4, plus a 440 Hz sine in AAC, with
        // -shortest keeping the two tracks the same length.
        Device.run("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "testsrc=duration=8:size=160x120:rate=10", "-f", "lavfi",
                "-i", "sine=frequency=440:duration=8", "-c:v", "mpeg4", "-c:a", "aac", "-shortest", video.getPath());
        VideoAudioActivity page = (VideoAudioActivity) driver.open(new Intent(driver.app, VideoAudioActivity.class).putExtra("path", video.getPath()));
        // Before any drag, the selection covers the whole 8000 ms video.
        assertEquals("已选取：" + DateUtils.formatDurationOptionalHours(8000), page.bindings.state.selectedText.get());
        WaveFormForCutView wave = page.bindings.wfc;
        // The waveform is drawn from the video's audio track (the sine's peaks).
        assertTrue(driver.settleUntil(() -> wave.maxPeak > 1000));
        int width = wave.getWidth(), handle = wave.handleWidth, main = width - 2 * handle;
        driver.drag(wave, handle, handle + main / 4);
        driver.drag(wave, width - handle, width - handle - main / 4);
        driver.settle();
        // The presenter keeps the range in milliseconds, on the same quarter-inwards drag as the
        // cut test.
        int start = page.cutPresenter.startPos, end = page.cutPresenter.endPos;
        assertEquals(2000, start, 50);
        assertEquals(6000, end, 50);
        assertEquals("已选取：" + DateUtils.formatDurationOptionalHours(end - start), page.bindings.state.selectedText.get());

        driver.tapText("确定");
        AudioFileEntity mp3 = waitFor(() -> newest("抽取"));
        String out = new File(MediaUtils.getFileDir(), mp3.getFilePath()).getPath();
        assertTrue(out.endsWith(".mp3"));
        assertEquals("mp3", probeCodec(out));
        // A range of 2000–6000 ms gives a 4000 ms mp3, checked within 100 ms.
        assertEquals((end - start) / 1000 * 1000, Device.probeMs(out), 100);
    }

    @Test
    public void j33MoreFunctionsOpensAndGoesBack() throws Exception {
        Activity more = driver.open(new Intent(driver.app, MoreFunctionsActivity.class));
        assertTrue(more instanceof MoreFunctionsActivity);
        // The screen is considered shown once 返回 is among the visible texts; a back press must
        // then finish it.
        assertTrue(driver.texts().contains("返回"));
        driver.back();
        assertTrue(more.isFinishing());
    }

    @Test
    public void cutConfirmWithTheWholeFileAsksForARange() throws Exception {
        File wav = tone(new File(MediaUtils.getFileDir(), "tone.wav"), 2);
        // Opened directly with no drag, so the selection is still the whole file.
        AlbeTiaActivity cut = (AlbeTiaActivity) driver.open(new Intent(driver.app, AlbeTiaActivity.class).putExtra("path", wav.getPath()));
        ((AlbeTiaBinding) cut.binding).tvConfirm.performClick();
        driver.settle();
        assertEquals("请滑动选择裁剪时间", ShadowToast.getTextOfLatestToast());
        // With no range chosen, no cut row may be written; newest returns null when nothing
        // matches.
        assertEquals(null, newest("裁剪-"));
    }

    @Test
    public void splitWithoutPathSaysTheAudioIsMissing() throws Exception {
        // The assertion below accepts either a null result or an activity that is already
        // finishing after the toast.
        Activity split = driver.open(new Intent(driver.app, AudioSplitActivity.class).putExtra("path", (String) null));
        assertEquals("音频资源异常", ShadowToast.getTextOfLatestToast());
        assertTrue(split == null || split.isFinishing());
    }

    // ---------------------------------------------------------------- helpers

    static String probeCodec(String path) {
        // Prints only the codec name of the first audio stream; csv=p=0 drops the section label,
        // and trim removes the trailing newline.
        return new String(Device.run("ffprobe", "-v", "error", "-select_streams", "a:0", "-show_entries", "stream=codec_name", "-of", "csv=p=0", path)).trim();
    }

    static File tone(File file, int seconds) {
        // ffmpeg does not create missing folders, so the parent directory is made first; -y
        // overwrites a tone left by an earlier test.
        file.getParentFile().mkdirs();
        Device.run("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds, file.getPath());
        return file;
    }

    // Returns the first row, in the DAO's order, whose stored path starts with the prefix, or null
    // when none does; the stored path is relative to MediaUtils.getFileDir().
    AudioFileEntity newest(String prefix) {
        for (AudioFileEntity e : AudioFileDao.findUserAllAudioFile()) {
            if (e.getFilePath().startsWith(prefix)) {
                return e;
            }
        }
        return null;
    }

    <T> T waitFor(Callable<T> found) throws Exception {
        // Settles and checks up to 40 times, then fails with the latest toast text, which often
        // carries the app's own error message.
        for (int i = 0; i < 40; i++) {
            driver.settle();
            T t = found.call();
            if (t != null) {
                return t;
            }
        }
        throw new AssertionError("not done in time; toast: " + ShadowToast.getTextOfLatestToast());
    }
}

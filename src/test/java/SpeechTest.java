import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.media.AudioRecord;
import android.os.Looper;
import android.util.Log;

import com.evmeto.pdf.IApplication;
import com.evmeto.pdf.aliRecord.entity.RecogEntity;
import com.evmeto.pdf.app.changeWorld.ChangeWorldActivity;
import com.evmeto.pdf.app.service.AliASRService;
import com.evmeto.pdf.app.service.BaiduASRService;
import com.evmeto.pdf.app.service.DownloadIntentService;
import com.evmeto.pdf.app.txToSpeech.PlayerTxSpeechAudioActivity;
import com.evmeto.pdf.db.entity.SpeechBgAudioEntity;
import com.evmeto.pdf.db.entity.UserInfor;
import com.evmeto.pdf.dialog.NormalListViewSelectDialog;
import com.google.gson.Gson;
import com.evmeto.pdf.app.txToSpeech.TxMaterialActivity;
import com.evmeto.pdf.app.txToSpeech.TxMaterialDetailActivity;
import com.evmeto.pdf.db.dao.AudioFileDao;
import com.evmeto.pdf.db.dao.UserDao;
import com.evmeto.pdf.db.entity.AudioFileEntity;
import com.xunda.pdf.tool.R;

import androidx.recyclerview.widget.RecyclerView;

import apiserver.ApiServer;
import apiserver.ContentApi;
import app.audio.MediaUtils;
import app.message.DownloadMessage;
import app.recorder.entity.AsrServiceEntity;
import app.recorder.entity.DefaultAsrEntity;
import app.ui.binding.ActivityPlayerTxSpeechAudioBinding;
import app.ui.binding.SeekBarBinding;
import app.material.MaterialListFragment;
import app.log.CommonUtils;
import app.thread.ThreadPoolManager;
import app.translate.TranslateManager;
import util.prefs.Prefs;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/** J34-J39: speech recognition, text correction, TTS material and playback, downloads, translation. */
@RunWith(RobolectricTestRunner.class)
public class SpeechTest {
    static ApiServer server;

    @BeforeClass
    public static void up() throws Exception {
        server = ApiServer.start();
    }

    /** Each test is a fresh start of the app: its thread pools (posting to this test's main looper) are made anew, and no audio file is left set as the recogniser's input. */
    @Before
    public void freshPools() {
        ThreadPoolManager.instance = null;
        CommonUtils.filename = null;
        CommonUtils.is = null;
    }

    @AfterClass
    public static void down() {
        server.stop();
    }

    /** 16 kHz 16-bit mono PCM: one second of a 440 Hz tone (faded in and out over 0.1 s) for each true, of silence for each false. */
    static byte[] pcm(boolean... seconds) {
        byte[] out = new byte[seconds.length * 32000];
        for (int s = 0; s < seconds.length; s++) {
            for (int i = 0; seconds[s] && i < 16000; i++) {
                double fade = Math.min(1, Math.min(i, 16000 - i) / 1600.0);
                short v = (short) (8000 * fade * Math.sin(2 * Math.PI * 440 * i / 16000.0));
                out[s * 32000 + 2 * i] = (byte) v;
                out[s * 32000 + 2 * i + 1] = (byte) (v >> 8);
            }
        }
        return out;
    }

    static byte[] wav(byte[] pcm) {
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + pcm.length).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + pcm.length).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(16000).putInt(32000).putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(pcm.length).put(pcm);
        return b.array();
    }

    static boolean[] seconds(int tone, int silence, int tone2) {
        boolean[] s = new boolean[tone + silence + tone2];
        Arrays.fill(s, 0, tone, true);
        Arrays.fill(s, tone + silence, s.length, true);
        return s;
    }

    /** Idles the main looper until the condition holds (at most 20 s). */
    static void await(BooleanSupplier condition) throws Exception {
        await(condition, () -> "");
    }

    static void await(BooleanSupplier condition, java.util.function.Supplier<Object> state) throws Exception {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(String.valueOf(state.get()), condition.getAsBoolean());
    }

    /** What the service posts on EventBus, as a screen bound to it would receive. */
    public static class Entities {
        final List<RecogEntity> got = new ArrayList<>();

        @Subscribe(threadMode = ThreadMode.POSTING)
        public synchronized void on(RecogEntity entity) {
            got.add(entity);
        }

        synchronized String text() {
            String text = null;
            for (RecogEntity e : got) {
                if (e.type == 8) {
                    text = e.recogTx;
                }
            }
            return text;
        }

        synchronized List<String> types() {
            List<String> out = new ArrayList<>();
            for (RecogEntity e : got) {
                out.add(e.type + ":" + e.recogTx);
            }
            return out;
        }

        synchronized boolean has(int type) {
            for (RecogEntity e : got) {
                if (e.type == type) {
                    return true;
                }
            }
            return false;
        }
    }

    static String markers(int from, int to) {
        StringBuilder out = new StringBuilder();
        for (int i = from; i <= to; i++) {
            out.append("[语音 第").append(i).append("秒]");
        }
        return out.toString();
    }

    /** J34: AliASRService bound; the microphone hears 1 s of tone, 6 s of silence, 1 s of tone, in real time; unbinding saves a WAV with the text. */
    @Test
    public void aliServiceRecognisesMicrophoneAndSavesWavWithText() throws Exception {
        Driver driver = new Driver().grantAll();
        byte[] heard = pcm(true, false, false, false, false, false, false, true, false);
        int[] offset = {0};
        ShadowAudioRecord.AudioRecordSource mic = new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int off, int size, boolean blocking) {
                int n = Math.max(0, Math.min(size, heard.length - offset[0]));
                System.arraycopy(heard, offset[0], data, off, n);
                offset[0] += n;
                try {
                    Thread.sleep(n / 32);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return n;
            }
        };
        Entities entities = new Entities();
        EventBus.getDefault().register(entities);
        Screen screen = bind(driver, AliASRService.class);
        AliASRService service = driver.services.get(AliASRService.class);
        assertSame(service.binder, screen.binder);
        service.recognizer.start();
        // The voice reaches this service's microphone session only (recorders of earlier tests may still be reading).
        AudioRecord own = service.recognizer.recognizer.session.mAudioRecord;
        ShadowAudioRecord.setSourceProvider(record -> record == own ? mic : new ShadowAudioRecord.AudioRecordSource() {
        });
        // More than 5 s without a result starts a new line.
        String expected = markers(1, 1) + "  \n" + markers(8, 8);
        await(() -> expected.equals(entities.text()), entities::types);
        assertTrue(entities.has(1) && entities.has(3) && entities.has(6));
        // The user stops talking: the microphone has given everything, and the last read ends the recording loop.
        await(() -> offset[0] == heard.length);
        Thread.sleep(300);

        driver.app.unbindService(screen);
        driver.settle();
        assertNull(driver.services.get(AliASRService.class));
        EventBus.getDefault().unregister(entities);
        AudioFileEntity saved = AudioFileDao.getAll().get(AudioFileDao.getAll().size() - 1);
        assertEquals(expected, saved.getRecogTx());
        File wav = new File(MediaUtils.getFileDir(), saved.getFilePath());
        assertTrue(wav.getName().endsWith(".wav"));
        assertTrue(wav.length() > 44 + heard.length - 32000 && wav.length() <= 44 + heard.length);
    }

    /** J34, the second engine: BaiduASRService started by a screen's request (DefaultAsrEntity on EventBus) recognises the microphone. */
    @Test
    public void baiduServiceRecognisesMicrophone() throws Exception {
        Driver driver = new Driver().grantAll();
        byte[] heard = pcm(true, false, true, false);
        int[] offset = {0};
        ShadowAudioRecord.AudioRecordSource mic = new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int off, int size, boolean blocking) {
                int n = Math.max(0, Math.min(size, heard.length - offset[0]));
                System.arraycopy(heard, offset[0], data, off, n);
                offset[0] += n;
                return n;
            }
        };
        // The voice reaches the recogniser's own microphone only (recorders of earlier tests may still be reading).
        ShadowAudioRecord.setSourceProvider(record -> Thread.currentThread().getName().equals("asr-stand-in") ? mic
                : new ShadowAudioRecord.AudioRecordSource() {
                });
        AsrEvents events = new AsrEvents();
        EventBus.getDefault().register(events);
        Screen screen = bind(driver, BaiduASRService.class);
        BaiduASRService service = driver.services.get(BaiduASRService.class);
        EventBus.getDefault().post(new DefaultAsrEntity() {
        });
        await(() -> (markers(1, 1) + markers(3, 3)).equals(service.recogTx.toString()), service.recogTx::toString);
        EventBus.getDefault().unregister(events);
        assertTrue(events.types.containsAll(Arrays.asList(1, 3, 8)));
        driver.app.unbindService(screen);
        driver.settle();
    }

    /** A screen's connection to a service: what it was handed. */
    static class Screen implements ServiceConnection {
        IBinder binder;

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            binder = service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }

    /** Binds the service as a screen does (BIND_AUTO_CREATE): the host creates it and hands over its binder. */
    static Screen bind(Driver driver, Class<?> service) throws Exception {
        Screen screen = new Screen();
        driver.app.bindService(new Intent(driver.app, service), screen, Context.BIND_AUTO_CREATE);
        driver.settle();
        return screen;
    }

    public static class AsrEvents {
        final List<Integer> types = new java.util.concurrent.CopyOnWriteArrayList<>();

        @Subscribe(threadMode = ThreadMode.POSTING)
        public void on(AsrServiceEntity entity) {
            types.add(entity.type);
        }
    }

    /** A cached token whose time has passed is not used: a new one is fetched and cached; here the audio comes from a WAV file. */
    @Test
    public void expiredTokenIsFetchedAgainThenFileIsRecognised() throws Exception {
        Driver driver = new Driver();
        Prefs.putString(IApplication.instance, "appToken", "old-token");
        Prefs.putLong(IApplication.instance, "appTokenTime", System.currentTimeMillis() / 1000L - 60);
        boolean[] seconds = seconds(14, 1, 1);
        File file = new File(IApplication.instance.getFilesDir(), "speech.wav");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(wav(pcm(Arrays.copyOf(seconds, seconds.length + 1))));
        }
        Entities entities = new Entities();
        EventBus.getDefault().register(entities);
        bind(driver, AliASRService.class);
        AliASRService service = driver.services.get(AliASRService.class);
        service.recognizer.filePath = file.getAbsolutePath();
        service.recognizer.start();
        // The file ends, recognition stops (entity 5); the text breaks its line once it passes 100 characters.
        String expected = markers(1, 13) + "  \n" + markers(14, 14) + markers(16, 16);
        await(() -> entities.has(5) && expected.equals(entities.text()), entities::types);
        EventBus.getDefault().unregister(entities);

        String token = Prefs.getString(IApplication.instance, "appToken");
        assertNotEquals("old-token", token);
        assertEquals(token, service.recognizer.recognizer.token);
        assertTrue(Prefs.sp.getLong("appTokenTime", 0L) > System.currentTimeMillis() / 1000L);
    }

    /** J36: material types and texts from the server; a text's detail is confirmed and handed back with result 1000. */
    @Test
    public void materialTextIsPickedThroughItsDetail() throws Exception {
        Driver driver = new Driver().grantAll();
        TxMaterialActivity activity = (TxMaterialActivity) driver.open(new Intent(driver.app, TxMaterialActivity.class));
        await(() -> activity.pagerAdapter.getCount() == 2 && listOf(activity, 1).getAdapter().getItemCount() == 1);
        assertEquals("促销广告", activity.pagerAdapter.getPageTitle(1));
        assertEquals(2, listOf(activity, 0).getAdapter().getItemCount());

        activity.pageBinding.viewpager.setCurrentItem(1);
        driver.settle();
        RecyclerView list = listOf(activity, 1);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).findViewById(com.xunda.pdf.tool.R.id.ll_contain).performClick();
        driver.settle();
        assertTrue(driver.current() instanceof TxMaterialDetailActivity);
        driver.tap("bt_confirm");
        assertEquals(1000, shadowOf(activity).getResultCode());
        assertEquals("盛大开业，全场八折，欢迎光临！", shadowOf(activity).getResultIntent().getStringExtra("content"));
        assertEquals("开业", shadowOf(activity).getResultIntent().getStringExtra("contentType"));
        assertTrue(activity.isFinishing());
    }

    static RecyclerView listOf(TxMaterialActivity activity, int tab) {
        MaterialListFragment fragment = (MaterialListFragment) activity.pagerAdapter.fragments.get(tab);
        return fragment.binding == null ? null : fragment.binding.recyclerView;
    }

    /** J39: two texts are translated one after the other; each request is signed, and the escaped answer is decoded. */
    @Test
    public void textsAreTranslatedInTurn() throws Exception {
        ShadowLog.clear();
        TranslateManager manager = TranslateManager.getInstance();
        manager.from = "zh";
        manager.to = "en";
        manager.handler.obtainMessage(1, new ArrayList<>(Arrays.asList("你好", "再见"))).sendToTarget();
        shadowOf(Looper.getMainLooper()).idle();
        await(() -> answers().size() == 2);
        assertTrue(answers().get(0).contains("\"dst\":\"[en] 你好\""));
        assertTrue(answers().get(1).contains("\"dst\":\"[en] 再见\""));
        assertEquals(0, manager.pendingTexts.size());
    }

    /** Tells the host's media player (Robolectric's) how long a file we wrote plays, as a device's decoder would. */
    static String playable(String name, int seconds) throws Exception {
        File file = new File(MediaUtils.getFileDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(wav(pcm(seconds(seconds, 0, 0))));
        }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(seconds * 1000, 0));
        return name;
    }

    /** J35: the recognised text is corrected while its audio plays (play, speed, seek), and handed back with result 201. */
    @Test
    public void textIsCorrectedWhileListening() throws Exception {
        Driver driver = new Driver().grantAll();
        String audio = playable("change.wav", 5);
        ChangeWorldActivity activity = (ChangeWorldActivity) driver.open(new Intent(driver.app, ChangeWorldActivity.class)
                .putExtra("regin_Tx", "今天天汽很好").putExtra("audioFilePath", audio));
        SeekBarBinding binding = (SeekBarBinding) activity.binding;
        assertEquals("今天天汽很好", binding.etContent.getText().toString());
        assertEquals(5, binding.seekBar.getMax());

        binding.speedIcon.performClick();
        assertEquals(2, activity.presenter.player.status);
        assertEquals(R.drawable.icon_sound_edit_pause, activity.binding.model.playIcon.get());
        binding.confirmText.performClick();
        NormalListViewSelectDialog speeds = (NormalListViewSelectDialog) driver.dialog();
        speeds.listView.performItemClick(null, 3, 3);
        driver.settle();
        assertEquals("2.0X", binding.confirmText.getText().toString());
        assertEquals(2.0f, activity.presenter.player.speed, 0f);
        binding.seekBar.setProgress(3);
        activity.onStopTrackingTouch(binding.seekBar);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3000, activity.presenter.player.player.getCurrentPosition());

        binding.etContent.setText("今天天气很好");
        binding.mediaButton.performClick();
        assertEquals(201, shadowOf(activity).getResultCode());
        assertEquals("今天天气很好", shadowOf(activity).getResultIntent().getStringExtra("regin_Tx"));
        assertTrue(activity.isFinishing());
    }

    /** J37: synthesised speech plays with its text; a non-VIP user with no uses left gets the VIP dialog on save (the check stays). */
    @Test
    public void speechPlaysAndSaveAsksNonVipToBuy() throws Exception {
        Driver driver = new Driver().grantAll();
        UserInfor user = new UserInfor();
        user.setId(7);
        user.setVip_level(0);
        UserDao.saveUserInfor(user);
        AudioFileEntity entity = new AudioFileEntity();
        entity.filePath = playable("tts.wav", 3);
        entity.recogTx = "欢迎使用文字转语音";
        PlayerTxSpeechAudioActivity activity = (PlayerTxSpeechAudioActivity) driver.open(new Intent(driver.app, PlayerTxSpeechAudioActivity.class)
                .putExtra("json", new Gson().toJson(entity)).putExtra("type", 1));
        ActivityPlayerTxSpeechAudioBinding binding = (ActivityPlayerTxSpeechAudioBinding) activity.pageBinding;
        assertTrue(driver.texts().contains("欢迎使用文字转语音"));
        assertEquals(3, binding.seekBar.getMax());
        // It starts playing once the player is ready; the play button pauses it.
        assertEquals(2, activity.player.status);
        assertEquals(R.drawable.icon_sound_edit_pause, binding.audioState.pageCount.get());
        binding.mboundView6.performClick();
        assertEquals(1, activity.player.status);
        assertEquals(R.drawable.icon_sound_edit_play, binding.audioState.pageCount.get());

        binding.mboundView7.performClick();
        driver.settle();
        assertTrue(activity.saveDialog.isShowing());
        assertTrue(driver.texts().contains("开通VIP即可保存音频，\n畅享更多专属服务！"));
    }

    /** J38: DownloadIntentService's two actions fetch a background track into speechBg and a file into tempAudioFile, then post DownloadMessage 3. */
    @Test
    public void serviceDownloadsBackgroundMusicAndFile() throws Exception {
        byte[] bgm = wav(pcm(seconds(1, 1, 0)));
        byte[] file = wav(pcm(seconds(0, 0, 2)));
        server.files.put("/files/bgm/rain.wav", bgm);
        server.files.put("/files/audio/speech.wav", file);
        Driver driver = new Driver();
        Downloads downloads = new Downloads();
        EventBus.getDefault().register(downloads);
        SpeechBgAudioEntity bg = new SpeechBgAudioEntity();
        bg.file_path = server.baseUrl() + "/files/bgm/rain.wav";
        bg.file_name = "rain.wav";
        driver.app.startService(new Intent("com.lb.recordIdentify.app.service.action.SPEECH_BG").setClass(driver.app, DownloadIntentService.class)
                .putExtra("com.lb.recordIdentify.app.service.extra.JSON", new Gson().toJson(bg)));
        driver.app.startService(new Intent("com.lb.recordIdentify.app.service.action.FILE").setClass(driver.app, DownloadIntentService.class)
                .putExtra("com.lb.recordIdentify.app.service.extra.URL", server.baseUrl() + "/files/audio/speech.wav")
                .putExtra("com.lb.recordIdentify.app.service.extra.FILE_NAME", "speech.wav")
                .putExtra("com.lb.recordIdentify.app.service.extra.FILE_TAG", "tag-1"));
        assertTrue(driver.settleUntil(() -> downloads.ended.size() == 2));
        // Each start ran and stopped itself: the service is destroyed.
        assertNull(driver.services.get(DownloadIntentService.class));
        EventBus.getDefault().unregister(downloads);
        assertArrayEquals(bgm, java.nio.file.Files.readAllBytes(new File(MediaUtils.getSpeechBgDir(), "rain.wav").toPath()));
        assertArrayEquals(file, java.nio.file.Files.readAllBytes(new File(MediaUtils.getTempAudioDir(), "speech.wav").toPath()));
        assertTrue(downloads.ended.contains("tag-1"));
    }

    public static class Downloads {
        final List<Object> ended = new java.util.concurrent.CopyOnWriteArrayList<>();

        @Subscribe(threadMode = ThreadMode.POSTING)
        public void on(DownloadMessage message) {
            if (message.status == 3) {
                ended.add(message.tag == null ? message.obj : message.tag);
            }
        }
    }

    /** A material type with no texts shows an empty list, and the other type still fills. */
    @Test
    public void emptyTextListShowsNoRows() throws Exception {
        ContentApi.wenanTypes.put("3", "空分类");
        try {
            Driver driver = new Driver().grantAll();
            TxMaterialActivity activity = (TxMaterialActivity) driver.open(new Intent(driver.app, TxMaterialActivity.class));
            await(() -> activity.pagerAdapter.getCount() == 3 && listOf(activity, 0) != null
                    && listOf(activity, 0).getAdapter().getItemCount() == 2);
            activity.pageBinding.viewpager.setCurrentItem(2);
            driver.settle();
            assertEquals("空分类", activity.pagerAdapter.getPageTitle(2));
            assertEquals(0, listOf(activity, 2).getAdapter().getItemCount());
        } finally {
            ContentApi.wenanTypes.remove("3");
        }
    }

    static List<String> answers() {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg != null && item.msg.startsWith("translateForNet onResponse=")) {
                out.add(item.msg);
            }
        }
        return out;
    }
}

/*
 * Lists local audio files from one source so the user can pick one. The kind field chooses where
 * loadAudioFiles looks, and type chooses the adapter's click listener; both must be set before
 * initView runs. Found files are sorted and handed to AudioListAdapter through AudioListConsumer
 * on the main thread. Durations collect in a path-keyed map that handleMessage copies onto the
 * rows. Search text arrives over EventBus as a type 1 TextMessage and filters the adapter.
 */
package app.audio.kind;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.text.StringUtils;
import app.ui.binding.AbstractRecyclerBinding;
import app.message.TextMessage;
import app.audio.MediaUtils;
import app.base.BaseFragment;
import app.ui.feature.common.model.BaseViewModel;
import d.f.a.e.main.filelist.FileDividerDecoration;
import app.log.AudioFileUtils;
import com.evmeto.pdf.app.importExternalAudio.TransFileActivity;
import com.evmeto.pdf.bean.common.LocalAudio;
import com.evmeto.pdf.db.entity.AudioFileEntity;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.xunda.pdf.tool.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressWarnings("rawtypes")
public class AudioKindFileFragment extends BaseFragment implements Handler.Callback {
    /**
     * Source selector read by loadAudioFiles. 0 merges four locations, 1 and 2 each read one app
     * package, 4 scans one recorder folder, and any other value queries local audio.
     */
    public int kind;
    /**
     * Values 1 to 5 pick one of the five listeners below in initView; any other value leaves
     * adapter.listener as the adapter sets it.
     */
    public int type;
    public AudioListAdapter adapter;
    public AbstractRecyclerBinding binding;
    /**
     * Messages sent before initView go to EmptyMessageCallback; initView swaps in a handler that
     * calls handleMessage.
     */
    public Handler handler = new Handler(new EmptyMessageCallback(this));
    /**
     * Durations keyed by full file path, read by handleMessage.
     */
    public Map<String, Integer> durations = new HashMap<>();

    public View.OnClickListener typeOneListener = new AudioPlayTagListener(this);
    public View.OnClickListener typeTwoListener = new AudioPlayViewListener(this);
    public View.OnClickListener typeThreeListener = new AudioPlayItemListener(this);
    public View.OnClickListener typeFourListener = new AudioPlayClickListener(this);
    public View.OnClickListener typeFiveListener = new AudioPlayButtonListener(this);
    public ResultCallback callback;

    /**
     * The system re-creates a page with this after a restore: it has no kind, type or callback, so
     * it lists the local files and takes no taps until its screen is opened again.
     */
    public AudioKindFileFragment() {
    }

    public AudioKindFileFragment(BaseViewModel mViewModel, int kind, int type, ResultCallback callback) {
        new AudioFileScanTask(this);
        this.kind = kind;
        this.type = type;
        this.callback = callback;
        Log.d("AudioKindFileFragment=", kind+"");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_audio_file;
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        binding = (AbstractRecyclerBinding) dataBinding;
        // Swapped in so that messages, such as the one prepareFirstAudio sends for an empty list,
        // reach handleMessage and refresh the rows.
        handler = new Handler(this);
        adapter = new AudioListAdapter(type);
        if (type == 1) {
            adapter.listener = typeOneListener;
        } else if (type == 2) adapter.listener = typeTwoListener;
        else if (type == 3) {
            adapter.listener = typeThreeListener;
        } else if (type == 4) {
            adapter.listener = typeFourListener;
        } else if (type == 5) {
            adapter.listener = typeFiveListener;
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);

        binding.recyclerView.addItemDecoration(new FileDividerDecoration());

        binding.recyclerView.setAdapter(adapter);

        FragmentActivity activity = getActivity();
        XXPermissions permissions = new XXPermissions(activity);
        // Loading is not started here; what follows the write-storage request is decided by
        // PermissionResultListener.
        permissions.permission(Permission.WRITE_EXTERNAL_STORAGE).request(new PermissionResultListener(this));
    }

    /**
     * Reads the static TransFileActivity.fileType once and passes it to every finder as the type
     * filter.
     */
    public final void loadAudioFiles() {
        String fileType = TransFileActivity.fileType;
        Log.d("findKindFile=", kind+"");
        List<LocalAudio> audios = new ArrayList<>();
        // Kind 0 concatenates two folders under external storage and both app packages, in that
        // order, before the sort reorders them.
        if (kind == 0) {
            StringBuilder pdfDir = new StringBuilder();
            StringUtils.appendExternalStorage(pdfDir);
            List<LocalAudio> pdfList = AudioFileUtils.findAudioInDir(fileType, pdfDir.append(File.separator).append("PdfDownload/").toString());
            StringBuilder downDir = new StringBuilder();
            StringUtils.appendExternalStorage(downDir);
            List<LocalAudio> downList = AudioFileUtils.findAudioInDir(fileType, downDir.append(File.separator).append("Download/").toString());
            List<LocalAudio> tencentList = AudioFileUtils.findAudioInApp(getContext(), fileType, "com.tencent.mm", AudioFileUtils.weChatDir);
            List<LocalAudio> qqList = AudioFileUtils.findAudioInApp(getContext(), fileType, "com.tencent.mobileqq", AudioFileUtils.qqDir);
            audios.addAll(pdfList);
            audios.addAll(downList);
            audios.addAll(tencentList);
            audios.addAll(qqList);

            // The count is posted with tag 11, kind 1 uses 22 and kind 2 uses 33. This page's own
            // onEventbus ignores all three, since it acts only on type 1.
            EventBus.getDefault().post(new TextMessage(audios.size(), 11));
        } else if (kind != 1 && kind != 2) {
            if (kind == 4) {
                audios = AudioFileUtils.findAudioInDir(fileType, Environment.getExternalStorageDirectory() + "/MIUI/sound_recorder");
            } else {
                audios = AudioFileUtils.queryLocalAudio(getContext(), fileType);
            }
        } else {
            if (kind == 1) {
                audios = AudioFileUtils.findAudioInApp(getContext(), fileType, "com.tencent.mm", AudioFileUtils.weChatDir);
                EventBus.getDefault().post(new TextMessage(audios.size(), 22));
            } else {
                audios = AudioFileUtils.findAudioInApp(getContext(), fileType, "com.tencent.mobileqq", AudioFileUtils.qqDir);
                EventBus.getDefault().post(new TextMessage(audios.size(), 33));
            }
            // Only kinds 1 and 2 start duration reading, with paths in the order the finder
            // returned them.
            List<String> pathList = new ArrayList<>();
            for (LocalAudio audio : audios) pathList.add(audio.path);
            prepareFirstAudio(pathList);
        }
        if (audios.size() > 0)
            Collections.sort(audios, new AudioSizeComparator(this));

        // The list is already built on the calling thread; this chain only delivers it to
        // AudioListConsumer on the main thread.
        Observable.just(audios).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AudioListConsumer(this));
    }

    public int getKind() {
        return kind;
    }

    /**
     * Reads the first path's duration with an asynchronously prepared MediaPlayer, handing the
     * player, path and whole list to DurationPreparedListener. An empty list sends message 0 at
     * once instead, so handleMessage still runs.
     */
    public final void prepareFirstAudio(List<String> pathList) {
        if (pathList.isEmpty()) handler.sendEmptyMessage(0);
        else {
            final String path = pathList.get(0);
            MediaPlayer player = new MediaPlayer();
            player.setOnPreparedListener(new DurationPreparedListener(this, path, player, pathList));
            try {
                player.setDataSource(path);
                player.prepareAsync();
            } catch (IOException e) {
                // On a bad data source only the trace is printed, and this method sends no
                // message.
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (adapter != null) {
            for (LocalAudio audio : adapter.list) {
                audio.duration = durations.get(audio.path);
            }
            adapter.notifyDataSetChanged();
        }
        // Returning false lets the Handler also run its own handleMessage.
        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // prepareFirstAudio sends through this field, so it must not run after the fragment is
        // destroyed.
        handler = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initView, so each built view registers once and
        // unregisters when torn down.
        EventBus.getDefault().unregister(this);
    }

    // 以下静态方法供外部回调类读取本页面的状态
    public static AudioListAdapter getAdapter(AudioKindFileFragment fragment) {
        return fragment.adapter;
    }

    public static AbstractRecyclerBinding getBinding(AudioKindFileFragment fragment) {
        return fragment.binding;
    }

    public static ResultCallback getCallback(AudioKindFileFragment fragment) {
        return fragment.callback;
    }

    public static Map<String, Integer> getDurations(AudioKindFileFragment fragment) {
        return fragment.durations;
    }

    public static List<LocalAudio> convertEntities(AudioKindFileFragment fragment, List<AudioFileEntity> list) {
        return fragment.toLocalAudios(list);
    }

    public static void preparePlayback(AudioKindFileFragment fragment, List<String> pathList) {
        fragment.prepareFirstAudio(pathList);
    }

    public static void reloadFiles(AudioKindFileFragment fragment) {
        fragment.loadAudioFiles();
    }

    public interface ResultCallback<T> {
        void onAudioSelected(T result);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventbus(TextMessage message) {
        if (message == null) return;
        if (message.type == 1) {
            CharSequence text = message.text;
            Log.d("onEventbus", text + "");
            adapter.getFilter().filter(text, new FilterCompleteLogger(this));
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Song keeps the relative file path; path joins it to the media directory, and size, duration
     * and creation time carry over. An empty input gives an empty list.
     */
    public final List<LocalAudio> toLocalAudios(List<AudioFileEntity> list) {
        List<LocalAudio> audios = new ArrayList<>();
        for (AudioFileEntity fileEntity : list) {
            LocalAudio localAudio = new LocalAudio();
            localAudio.song = fileEntity.getFilePath();
            // For example, a media directory /m and file path a.mp3 give /m/a.mp3.
            localAudio.path = MediaUtils.getFileDir() + "/" + fileEntity.getFilePath();
            localAudio.size = fileEntity.getFileSize();
            localAudio.duration = fileEntity.getDuration();
            localAudio.modifiedTime = fileEntity.getCreateTime();
            audios.add(localAudio);
        }
        return audios;
    }
}

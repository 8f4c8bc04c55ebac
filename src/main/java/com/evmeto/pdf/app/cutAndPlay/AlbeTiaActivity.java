/*
 * Trims an audio file. The user drags start and end handles on a waveform view, can preview the
 * selection, and on confirm an FFmpeg cut writes a new uniquely named file. parseArguments
 * resolves the source path and file name. initViews builds the AlbeTiaViewModel and a
 * PlaybackModel that is handed this activity as its PlaybackListener. Through that listener the
 * model pushes range, progress, icon and loading updates back here. The waveform reports drags
 * through AlbeTiaListener, and those are forwarded to presenter.scrubTime. The selected range
 * lives in binding.model startTime/endTime. A successful cut opens MainActivity with the new
 * file's database entry and tears down through finishAndRecord.
 */
package com.evmeto.pdf.app.cutAndPlay;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import app.log.CommonUtils;
import com.evmeto.pdf.app.base.activity.BaseActivity;
import com.evmeto.pdf.app.main.MainActivity;
import com.evmeto.pdf.common.NetMonitorBroadcast;
import com.evmeto.pdf.db.dao.AudioFileDao;
import com.evmeto.pdf.db.entity.AudioFileEntity;
import com.evmeto.pdf.dialog.loading.FfmpegLoadingDialog;
import com.evmeto.pdf.ui.v2.AlbeTiaWFView;
import com.xunda.pdf.tool.R;

import app.audio.AudioPlayer;
import app.audio.MediaUtils;
import app.ui.binding.ActivityAlbeTiaBinding;
import app.ffmpeg.FfmpegManager;
import app.pdf.tool.page.albetia.AlbeTiaHideListener;
import app.cut.handler.AlbeTiaHandler;
import app.albetia.player.ExportCallback;
import app.albetia.player.PlaybackModel;
import app.cut.model.AlbeTiaViewModel;
import app.analytics.EventTracker;
import app.log.AppUtils;
import app.log.DateUtils;
import app.log.FileUtils;
import app.text.StringUtils;

import java.util.List;

/**
 * 音频裁剪操作Activity
 */
public class AlbeTiaActivity extends BaseActivity implements AlbeTiaHandler, PlaybackModel.PlaybackListener,
        AlbeTiaWFView.AlbeTiaListener {
    public ActivityAlbeTiaBinding binding;
    /**
     * Holds the player, the source filePath and the listener that the handlers below call through.
     */
    public PlaybackModel presenter;
    public FfmpegLoadingDialog loadingDialog3;
    public String filePath;
    public String fileName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_audio_cut;
    }

    @Override
    public void toolbarRightClick(View view) {

    }

    @Override
    public void parseArguments(Bundle arg) {
        // With no bundle, filePath and fileName stay null.
        if (null == arg) {
            return;
        }
        String audioEntity = arg.getString("audioEntity");
        AudioFileEntity audioFileEntity = CommonUtils.fromJson(audioEntity, AudioFileEntity.class);
        filePath = arg.getString("path");
        // A parseable "audioEntity" JSON takes priority and replaces any raw "path" argument with
        // the media directory plus the entity's relative path.
        if (null != audioFileEntity) {
            filePath = MediaUtils.getFileDir() + "/" + audioFileEntity.getFilePath();
            // fileName is the text after the last slash, for example "/media/song.mp3" gives
            // "song.mp3"; a path with no slash leaves it null.
            int i = filePath.lastIndexOf("/");
            if (i > -1) {
                fileName = filePath.substring(i + 1);
            }
        } else if (!TextUtils.isEmpty(filePath)) {
            int i = filePath.lastIndexOf("/");
            if (i > -1) {
                fileName = filePath.substring(i + 1);
            }
        } else {
            // With neither an entity nor a path, the activity exits after a toast.
            AppUtils.showCustomToast("音频资源异常");
            exitPage();
        }
    }


    @Override
    public void initViews() {
        binding = (ActivityAlbeTiaBinding) dataBinding;
        binding.setHandler(this);
        AlbeTiaViewModel albeTiaViewModel = new AlbeTiaViewModel();
        albeTiaViewModel.playIcon.set(R.drawable.ic_guanyu);
        albeTiaViewModel.getFileName().set(fileName);
        albeTiaViewModel.title.set("裁剪");
        binding.setViewModel(albeTiaViewModel);
        //状态栏透明
        ViewGroup.LayoutParams layoutParams = binding.toolbar.statusBarView.getLayoutParams();
        // The toolbar's spacer view is sized to the status bar height so content starts below it.
        layoutParams.height = AppUtils.getStatusBarHeight();
        binding.toolbar.statusBarView.setLayoutParams(layoutParams);
        //model中 切片操作的类
        presenter = new PlaybackModel(filePath, AlbeTiaActivity.this);
    }

    @Override
    public void initEvents() {
        binding.waveView.setListener(this);
    }

    @Override
    public void audioAction(View view) {
        if (presenter != null) {
            AudioPlayer player = presenter.player;
            if (player != null) {
                // A player status of 2 pauses; any other status starts playback.
                if (player.status == 2) {
                    player.pauseAudio();
                } else {
                    player.startAudio();
                }
            }
        }
    }

    @Override
    public void canel(View view) {
        if (presenter != null) {
            PlaybackModel.PlaybackListener listener = presenter.listener;
            if (listener != null) {
                // Restores the full range: setRange writes start 0 and end duration into the
                // model, and the waveform gets fractions 0 to 1. getStartPosition then reads 0, so
                // the player is paused and rewound to the beginning.
                listener.setRange(0, presenter.player.duration);
                presenter.listener.updateRange(0f, 1f);
                AudioPlayer player = presenter.player;
                if (player != null) {
                    player.pauseAudio();
                    presenter.player.seekTo(presenter.listener.getStartPosition());
                }
            }
        }
        // The cancel event is logged even when there is no presenter.
        EventTracker.getInstance().onEvent("albeTiaCancel");
    }

    @Override
    public void confirm(View view) {
        //检查网络
        if (!NetMonitorBroadcast.isNetworkAvailable(this)) {
            return;
        }
        if (presenter != null) {
            PlaybackModel.PlaybackListener listener = presenter.listener;
            if (listener != null) {
                int endPosition = listener.getEndPosition();
                int startPosition = presenter.listener.getStartPosition();
                // A cut runs only if the range was narrowed at either end; a full 0..duration
                // selection just prompts the user to drag the handles.
                if (startPosition > 0 || endPosition < presenter.player.duration) {
                    String path = presenter.filePath;
                    if (TextUtils.isEmpty(path)) {
                        AppUtils.showLoadingResult(false, "音频资源异常");
                    } else {
                        // Index 0 is used as the base name and index 1 as the extension. For
                        // "song.mp3", for example, the output becomes "裁剪-" plus a unique name
                        // built from "song" and ".mp3".
                        String[] splitName = MediaUtils.splitFileName(path);
                        if (splitName == null) {
                            AppUtils.showLoadingResult(false, "音频资源异常");
                        } else {
                            presenter.player.pauseAudio();
                            String fileName = splitName[0].trim();
                            //获取不重名name
                            String name = "裁剪-" + FileUtils.getUniqueName(fileName,
                                    StringUtils.newBuilder(".").append(splitName[1]).toString(), 0);
                            String audioFilePath = MediaUtils.getFileDir() + "/" + name;
                            // FFmpeg receives the start and the selection length, not the end
                            // position. For example, start 5000 and end 20000 pass the formatted
                            // values of 5000 and 15000.
                            long length = endPosition - startPosition;
                            String startTime = DateUtils.formatDuration(startPosition);
                            String endTime = DateUtils.formatDuration(length);
                            // ExportCallback receives the model, the new file name and the length,
                            // and reports back through the model's listener.
                            FfmpegManager.getInstance().cut(path, audioFilePath, startTime, endTime, new ExportCallback(presenter, name, length));
                        }
                    }
                } else {
                    AppUtils.showShortToast("请滑动选择裁剪时间");
                }
            }
        }
        // The save event is logged whether or not a cut was started.
        EventTracker.getInstance().onEvent("albeTiaSave");
    }

    @Override
    public void finishAndRecord() {
        if (binding != null && binding.waveView != null) {
            // Detaching the waveform listener, releasing the player and nulling presenter.listener
            // make later handler calls stop at their null checks.
            binding.waveView.setListener(null);
        }
        if (presenter != null) {
            AudioPlayer player = presenter.player;
            if (player != null) {
                player.release();
            }
            presenter.listener = null;
        }
        super.finishAndRecord();
    }


    @Override
    public String getLabel(int type, float scrollX) {
        // Mode 2 of scrubTime produces the label text for a handle at scrollX; with no presenter
        // the label is null.
        return presenter != null ? presenter.scrubTime(2, type, scrollX) : null;
    }


    @Override
    public void setRange(int start, int end) {
        binding.model.endTime.set(end);
        binding.model.startTime.set(start);
    }

    @Override
    public void onPositionChanged(long position) {
        // A position update resets progress to 0, moves endTime to the position, rewrites
        // startTime with its own value and restores the play icon.
        binding.model.progress.set(0);
        binding.model.endTime.set((int) position);
        binding.model.startTime.set(binding.model.startTime.get());
        binding.model.playIcon.set(R.drawable.ic_guanyu);
    }

    @Override
    public void onCutStart(int type) {
        if(presenter != null){
            // Drag start calls scrubTime with mode 1 and scrollX 0; type 1 logs "albeTiaStart",
            // and any other type logs "albeTiaEnd".
            presenter.scrubTime(1, type, 0.0F);
        }
        if(type == 1){
            EventTracker.getInstance().onEvent("albeTiaStart");
        }else{
            EventTracker.getInstance().onEvent("albeTiaEnd");
        }
    }

    @Override
    public void onCutEnd(int type, float scrollX) {
        if(presenter != null){
            // Drag release calls scrubTime with mode 3 and the final scroll offset.
            presenter.scrubTime(3, type, scrollX);
        }
    }

    @Override
    public void outAct(View view) {
        exitPage();
        EventTracker.getInstance().onEvent("cancel");
    }

    @Override
    public void showIcon(int res) {
        binding.model.playIcon.set(res);
    }

    @Override
    public void showLoading() {
        // The screen stays on during the export, and onSplitFinished clears the flag.
        setKeepScreenOn();
        // The dialog and its hide listener are created once; each show resets progress to 0.
        if (loadingDialog3 == null) {
            loadingDialog3 = new FfmpegLoadingDialog(this);
            //监听隐藏
            loadingDialog3.setHideListener(new AlbeTiaHideListener(this));
        }
        loadingDialog3.setProgress(0);
        loadingDialog3.show();
    }

    @Override
    public void onSplitFinished(boolean success, String audioFilePath) {
        if (loadingDialog3 != null) {
            loadingDialog3.dismiss();
        }
        clearKeepScreenOn();
        if (success) {
            AppUtils.showLoadingResult(true, "音频裁剪成功");
            // Finds the database entry for the new file by rebuilding each entry's full path the
            // same way confirm does, as the media directory plus "/" plus the relative path, then
            // comparing it with audioFilePath.
            List<AudioFileEntity> audioFileEntities = AudioFileDao.findUserAllAudioFile();
            AppUtils.log("sd" + audioFileEntities.size());
            AudioFileEntity fileEntity = null;
            for (AudioFileEntity entity : audioFileEntities) {
                String path = MediaUtils.getFileDir() + "/" + entity.getFilePath();
                if (path.equals(audioFilePath)) {
                    fileEntity = entity;
                    break;
                }
            }
            // If no entry matches, MainActivity is not opened, but the activity still finishes; a
            // failed cut leaves the page open.
            if (fileEntity != null) {
                MainActivity.startWithAudio(this, 1, 1, CommonUtils.toJson(fileEntity));
            }
            finishAndRecord();
        } else {
            AppUtils.showLoadingResult(false, "音频裁剪失败");
        }
    }

    @Override
    public void updateLoadingProgress(int progress) {
        if (loadingDialog3 != null) {
            loadingDialog3.setProgress(progress);
        }
    }

    @Override
    public int getStartPosition() {
        // These model values are what confirm compares against the player's duration to decide
        // whether anything was trimmed.
        return binding.model.startTime.get();
    }

    @Override
    public int getEndPosition() {
        return binding.model.endTime.get();
    }

    @Override
    public void updateRange(float start, float end) {
        // The waveform range is given as fractions, with 0 and 1 covering the whole file.
        binding.waveView.setRange(start, end);
    }

    @Override
    public void updateProgress(int progress, float position) {
        binding.model.progress.set(progress);
        // The integer progress goes to the model, and the float position moves the waveform's play
        // marker.
        binding.waveView.setPlayerTimePosition(position);
    }


}

/*
 * Hosts the audio split screen: it reads an audio file path from its arguments, fills the waveform
 * view model and connects a SplitPresenter to an AudioPlayer and to the waveform view. The
 * waveform view reports drags of its split handle through the SplitProgressListener methods, and
 * those forward them to the presenter. The presenter calls back into the view methods here to move
 * the play line, the split point and the play icon. Confirming pauses playback, starts a SplitTask
 * on an IO thread and shows a progress dialog until onSplitFinished dismisses it. parseArguments
 * must set path before initViews hands it to the presenter and the player.
 */
package com.evmeto.pdf.app.audio.split;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import app.audio.split.AudioSplitView;
import app.audio.split.InitialSplitRunnable;
import app.audio.split.SplitLoadingListener;
import app.audio.split.SplitObserver;
import app.audio.split.SplitPresenter;
import app.audio.split.SplitView;
import app.audio.split.SplitViewModel;
import app.audio.split.listener.SplitProgressListener;
import app.audio.split.task.SplitTask;
import com.evmeto.pdf.app.base.activity.BaseActivity;
import com.evmeto.pdf.app.main.MainActivity;
import com.evmeto.pdf.common.NetMonitorBroadcast;
import com.evmeto.pdf.dialog.loading.FfmpegLoadingDialog;
import com.xunda.pdf.tool.R;

import app.audio.AudioPlayer;
import app.ui.binding.BaseWaveBinding;
import app.log.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * 类名：AudioSplitActivity.java
 * <p>
 * 功能：音频分割类
 * <p>
 */
public class AudioSplitActivity extends BaseActivity implements
		AudioSplitView, SplitView, SplitProgressListener {
	public BaseWaveBinding binding;
	public SplitPresenter presenter;
	/**
	 * Created on the first showLoading and reused for later splits, so its hide listener is
	 * attached only once.
	 */
	public FfmpegLoadingDialog loadingDialog2;
	/**
	 * 音频文件路径，音频文件名
	 */
	public String path, fileName;

	/**
	 * 是否已初始化分割位置
	 */
	public boolean positionInitialized = false;

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (presenter != null) {
			presenter.onDestroy();
		}
		// Cleared after teardown so that the null checks in the callbacks below skip their work
		// once the screen is gone.
		presenter = null;
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_audio_split;
	}

	@Override
	public void initViews() {
		binding = (BaseWaveBinding) dataBinding;
		binding.setWaveHandler(this);
		SplitViewModel viewModel = new SplitViewModel();
		viewModel.progress.set(R.drawable.ic_guanyu);
		viewModel.getFileName().set(fileName);
		viewModel.title.set("音频分割");
		binding.setWaveViewModel(viewModel);
		// 设置状态栏高度
		ViewGroup.LayoutParams lp = binding.includedTitleBar.statusBar.getLayoutParams();
		// Stretches the title bar's status-bar spacer to the real status bar height.
		lp.height = AppUtils.getStatusBarHeight();
		binding.includedTitleBar.statusBar.setLayoutParams(lp);
		// 绑定mVP
		presenter = new SplitPresenter(this);
		// 传递audio地址
		presenter.path = path;
		presenter.player = new AudioPlayer();
		AudioPlayer player = presenter.player;
		// The presenter listens to the player, so playback events reach the presenter, which then
		// updates this view.
		player.mListener = presenter;
		player.setDataSource(path);
		// Registers this activity for the waveform's drag callbacks; onSplitEnd, onSplitProgress
		// and onSplitStart below are called from there.
		binding.aswv.setmIAudioSplitWaveView(this);
	}

	@Override
	public void initEvents() {
	}

	@Override
	public void parseArguments(Bundle bundle) {
		if (bundle != null) {
			path = bundle.getString("path");
			if (!TextUtils.isEmpty(path)) {
				// For example "/x/a.mp3" gives fileName "a.mp3". A path with no slash leaves
				// fileName null.
				int firstPos = path.lastIndexOf("/");
				if (firstPos > -1) {
					fileName = path.substring(firstPos + 1);
				}
			} else {
				// An empty path closes the screen. A null bundle sets nothing, so path stays null.
				AppUtils.showCustomToast("音频资源异常");
				exitPage();
			}
		}
	}

	@Override
	public void toolbarRightClick(View v) {
		//无操作
	}

	@Override
	public void canel(View view) {
		// 取消
        binding.aswv.setSplitPosition(0.5f);
        // Resets the split to the middle: the marker goes to fraction 0.5 and the stored split
        // point to half the end time, so endTime 60000 gives 30000.
        binding.waveViewModel.duration.set(binding.waveViewModel.endTime.get() / 2);
	}

	@Override
	public void confirm(View view) {
		// Returns without doing anything when checkNetwork reports no network.
		if(!NetMonitorBroadcast.checkNetwork(AudioSplitActivity.this)){
			return;
		}
		
		// 确认
		if (presenter != null) {
			// The split point is read from the view model, which seekTo, drags and canel keep
			// updated, not from the player's playing position.
			long seekCurrentPosition = binding.waveViewModel.duration.get();
			AudioPlayer player = presenter.player;
			if (player != null) {
				player.pauseAudio();
				presenter.prepareSplit();
				// The task receives the source path, the chosen split point and the player's total
				// duration.
				SplitTask task = new SplitTask(presenter.path, seekCurrentPosition, presenter.player.duration);
				ObjectHelper.requireNonNull(task, "source is null");
				// The task runs on Schedulers.io(), and its results are delivered to SplitObserver
				// on the main thread.
				RxJavaPlugins.onAssembly(new ObservableCreate<>(task))
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(new SplitObserver(presenter));
			}
		}
	}

	@Override
	public void showLoading() {
		// The screen stays on while splitting; onSplitFinished clears this again.
		setKeepScreenOn();
		if (loadingDialog2 == null) {
			loadingDialog2 = new FfmpegLoadingDialog(this);
			loadingDialog2.setHideListener(new SplitLoadingListener(this));
		}
		// Reset on every call, because a reused dialog would otherwise show the progress of the
		// previous run.
		loadingDialog2.setProgress(0);
		loadingDialog2.show();
	}

    @Override
	public void updateLoadingProgress(int progress) {
		if (loadingDialog2 != null) {
			loadingDialog2.setProgress(progress);
		}
	}

    @Override
    public void onSplitStart() {
        if (presenter != null) {
            // The wave view calls this on touch-up after dragging the split handle; it forwards
            // action code 3 with 1.0f.
            presenter.onControlAction(3, 1.0f);
        }
    }

    @Override
    public void onSplitProgress(float progress) {
        if (presenter != null) {
            // Called for each drag step, with the handle's fraction of the usable width, 0 at the
            // left edge and 1 at the right.
            presenter.onControlAction(2, progress);
        }
    }

    @Override
    public void onSplitEnd() {
        if (presenter != null) {
            // The wave view calls this on touch-down on the split handle, before any move.
            presenter.onControlAction(1, 0.0f);
        }
    }

    /**
	 * 分割状态回调
	 */
	@Override
	public void onSplitFinished(boolean success, String music) {
		// Runs for both outcomes: the dialog is closed and keep-screen-on is cleared before the
		// toast.
		if (loadingDialog2 != null) {
			loadingDialog2.dismiss();
		}
		clearKeepScreenOn();
		if (success) {
			AppUtils.showShortToast("音频分割成功");
			// On success it opens MainActivity with the result and leaves through finishAndRecord,
			// which also tears down the presenter. On failure the screen stays open.
			MainActivity.start(this, 1, 1, music);
			finishAndRecord();
		} else {
			AppUtils.showShortToast("音频分割失败");
		}
	}

	@Override
	public void outAct(View view) {
		exitPage();
	}

	@Override
	public void audioAction(View view) {
		//播放/暂定
        if (presenter != null && presenter.player != null) {
            // Status 2 pauses playback and any other status starts it, so one button toggles
            // playback.
            if(presenter.player.status == 2){
                presenter.player.pauseAudio();
            } else {
                presenter.player.startAudio();
            }
        }
	}

	@Override
	public void showStateIcon(int iconId) {
		// icon状态变化
        if (binding != null) {
            binding.waveViewModel.progress.set(iconId);
        }
	}

	@Override
	public void seekTo(long duration) {
		// Runs only once per activity; later seekTo calls are ignored after positionInitialized is
		// set.
		if (binding != null && !positionInitialized) {
			positionInitialized = true;
			binding.waveViewModel.startTime.set(0);
			binding.waveViewModel.endTime.set((int) duration);
            binding.waveViewModel.duration.set(0);
			// The runnable is posted on the wave view with a 200 ms delay, while the view model's
			// split point is set to half right away: duration 60000 gives endTime 60000 and a
			// split point of 30000.
			binding.aswv.postDelayed(new InitialSplitRunnable(this), 200);
			binding.waveViewModel.duration.set((int) (duration / 2));
		}
	}

	@Override
	public void showProgress(int second, float percent) {
        if (binding != null) {
            binding.waveViewModel.startTime.set(second);
            // percent is a fraction of the usable width; 0.25 with 40 px edges and 800 px usable
            // width puts the line at x = 240.
            binding.aswv.setPlayerTimePosition(percent);
        }
	}

	@Override
	public void showSeekPosition(int position) {
		// 圆点位置滑动
        if (binding != null) {
            binding.waveViewModel.duration.set(position);
        }
	}

	@Override
	public int getCurrentPosition() {
		// Reads the split point kept in the view model, which is the same value confirm hands to
		// the task.
		return binding.waveViewModel.duration.get();
	}

	public static BaseWaveBinding getBinding(AudioSplitActivity context) {
		// Static accessor for the binding of the given activity.
		return context.binding;
	}

	@Override
	public void finishAndRecord() {
		// Same presenter teardown as onDestroy, done here so the presenter is released as soon as
		// the screen finishes.
		super.finishAndRecord();
		if (presenter != null){
			presenter.onDestroy();
		}
		presenter = null;
	}
}

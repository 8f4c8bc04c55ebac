/*
 * Plays back a recorded audio file while the user edits the recognised text, then returns the
 * edited text to the calling screen. parseArguments reads the text and the audio file name from
 * the bundle. initViews binds a SeekState model, creates the presenter, points its player at the
 * file under MediaUtils.getFileDir(), and registers this activity as the seek bar listener. Seek
 * bar changes update two time labels and slide tvProgress along with the thumb. Releasing the
 * thumb seeks the player. confirmChangeTx sends the text back, and onDestroy releases the player.
 */
package com.evmeto.pdf.app.changeWorld;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.evmeto.pdf.app.base.activity.BaseActivity;
import com.evmeto.pdf.common.NetMonitorBroadcast;
import com.evmeto.pdf.dialog.NormalListViewSelectDialog;
import com.xunda.pdf.tool.R;

import app.audio.AudioPlayer;
import app.audio.MediaUtils;
import app.ui.binding.ActivityChangeWorldBinding;
import app.common.AudioSpeedProvider;
import app.pdf.tool.page.changeword.ChangeWorldDelayTask;
import app.pdf.tool.page.changeword.ChangeWorldLayoutListener;
import app.pdf.tool.page.changeword.ChangeWorldSpeedListener;
import app.pdf.tool.page.changeword.mvvm.ChangeWorldActions;
import app.pdf.tool.page.changeword.mvvm.ChangeWorldPresenter;
import app.recog.model.TitleModel;
import app.recog.model.SeekState;
import app.ui.feature.common.model.AudioBaseView;
import app.ui.feature.common.model.BaseViewModel;
import app.log.AppUtils;
import app.log.DateUtils;

/**
 * 语音改字操作
 */
public class ChangeWorldActivity extends BaseActivity implements TitleModel, SeekBar.OnSeekBarChangeListener,
        ChangeWorldActions, AudioBaseView {
    public ActivityChangeWorldBinding binding;
    public ChangeWorldPresenter presenter;
    //音频文件的名称 路径(录音之后生成的音频文件名称或路径)
    public String audioFilePath;
    //倍速
    public NormalListViewSelectDialog speedDialog;
    //被改字的原文
    public String recogTx;
    /**
     * Left margin given to tvProgress whenever progress is 0 in onProgressChanged; it starts at
     * -1.
     */
    public int initialLeftMargin = -1;

    public static ActivityChangeWorldBinding getBinding(ChangeWorldActivity activity) {
        return activity.binding;
    }

    public static ChangeWorldPresenter getPresenter(ChangeWorldActivity activity) {
        return activity.presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_world;
    }

    @Override
    public void toolbarRightClick(View view) {

    }

    @Override
    public void parseArguments(Bundle arg) {
        onUserStateChanged(true);
        setImmersiveEnabled(true);
        // "regin_Tx" is also the extra key used when the edited text is returned in
        // confirmChangeTx, so callers read the result under the same key they sent.
        recogTx = arg.getString("regin_Tx");
        audioFilePath = arg.getString("audioFilePath");
        // If either argument is empty, the user sees a toast and the activity finishes;
        // audioFilePath is later joined onto MediaUtils.getFileDir().
        if (TextUtils.isEmpty(recogTx) || TextUtils.isEmpty(audioFilePath)) {
            AppUtils.showShortToast("改字发生错误，请重试");
            finish();
        }
    }

    @Override
    public void initViews() {
        binding = (ActivityChangeWorldBinding) dataBinding;
        binding.setView(this);
        // The view model starts at duration 0 and progress 0, and carries the original text so the
        // edit box shows it.
        SeekState mainViewModel = new SeekState();
        mainViewModel.duration.set(0L);
        mainViewModel.playIcon.set(R.drawable.ic_guanyu);
        mainViewModel.progress.set(0);
        mainViewModel.recogTx.set(recogTx);
        binding.setViewModel(mainViewModel);
        // The listener receives this activity and fires on each global layout pass of tvProgress.
        binding.tvProgress.getViewTreeObserver().addOnGlobalLayoutListener(new ChangeWorldLayoutListener(this));
        presenter = new ChangeWorldPresenter(this, binding);
        AudioPlayer player = presenter.player;
        if (player != null) {
            // audioFilePath is treated as a name relative to the media directory, for example
            // "rec.aac" becomes "<fileDir>/rec.aac"; nothing is loaded if the presenter has no
            // player.
            player.setDataSource(MediaUtils.getFileDir() + "/" + audioFilePath);
        }
        binding.setBaseView(this);
        //顶部标题栏
        BaseViewModel baseViewModel = new BaseViewModel();
        baseViewModel.title.set("改字");
        baseViewModel.showRightText.set(false);
        baseViewModel.showRightIcon.set(false);
        baseViewModel.backgroundColor.set(R.color.color_DCDDE3);
        binding.setBaseModel(baseViewModel);
        //透明状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //Edittext自动获取焦点。。。要不然修改内容文字的地方自动对齐右边：延迟
        binding.etContent.postDelayed(new ChangeWorldDelayTask(this), 100L);
        binding.seekBar.setOnSeekBarChangeListener(this);
        binding.model.speedText.set("倍速");
    }

    @Override
    public void initEvents() {
    }

    @Override
    public void beisuAction(View view) {
        // The dialog is built once on first tap and reused afterwards; its entries come from
        // AudioSpeedProvider, and the selection goes to ChangeWorldSpeedListener.
        if (speedDialog == null) {
            speedDialog = new NormalListViewSelectDialog(this);
            speedDialog.setData(AudioSpeedProvider.getAudioSpeeds(), new ChangeWorldSpeedListener(this));
        }
        speedDialog.show();
    }

    @Override
    public void confirmChangeTx(View view) {
        //检查网络
        if (!NetMonitorBroadcast.isNetworkAvailable(this)) {
            return;
        }
        String regin_Tx = binding.etContent.getText().toString();
        //回调给上一个页面
        Intent intent = new Intent();
        intent.putExtra("regin_Tx", regin_Tx);
        // Result code 201 carries the current contents of etContent, edited or not.
        setResult(201, intent);
        exitPage();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //销毁播放器
        if (presenter != null) {
            AudioPlayer player = presenter.player;
            if (player != null) {
                player.release();
            }
        }
    }

    @Override
    public void mediaAction(View view) {
        if (presenter != null) {
            AudioPlayer player = presenter.player;
            if (player != null) {
                // A player status of 2 pauses; any other status starts playback, so the same
                // button toggles.
                if (player.status == 2) {
                    player.pauseAudio();
                } else {
                    player.startAudio();
                }
            }
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The seek bar maximum serves as the total duration, and both labels use the same
        // formatter as progress, for example "progress / max".
        int duration = binding.seekBar.getMax();
        binding.tvProgress.setText(DateUtils.formatDuration(progress) + "/" + DateUtils.formatDuration(duration));
        binding.tvMove.setText(DateUtils.formatDuration(progress) + "/" + DateUtils.formatDuration(duration));
        //手动获取控件的宽度，如果width == 0 ，则意味着底部ViewTreeObserver还没有布局out,此时直接返回(不需要对seekbar处理)
        if (binding.seekBar.getWidth() == 0) {
            return;
        }
        //无论是哪里开始加载，就没有移动seekbar进行显示initialLeftMargin
        if (progress == 0) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.tvProgress.getLayoutParams();
            layoutParams.leftMargin = initialLeftMargin;
            binding.tvProgress.setLayoutParams(layoutParams);
        } else {
            RelativeLayout.LayoutParams curLayoutParams = (RelativeLayout.LayoutParams) binding.tvProgress.getLayoutParams();
            float left = binding.seekBar.getThumb().getBounds().left;
            // Thumb bounds are relative to the seek bar, so the bar's own left edge is added to
            // get a margin in the parent layout.
            int currentLeft = (int) (binding.seekBar.getLeft() + left);
            //播放控件的左边的 坐标 + 自身宽度的 时候>= 进度条长度的时候
            int width = binding.tvProgress.getWidth();
            int end = binding.seekBar.getPaddingEnd();
            int allWidth = binding.seekBar.getWidth();
            // Once the label's right edge would pass allWidth minus twice the end padding, the
            // margin becomes allWidth - width, since the end*2 terms cancel. For example, with
            // allWidth 600, end 20 and width 100, a currentLeft of 480 gives 580 >= 560, so the
            // margin is pinned at 500.
            if (currentLeft + width >= allWidth - end * 2) {
                curLayoutParams.leftMargin = allWidth - end * 2 - width + end * 2;
                binding.tvProgress.setLayoutParams(curLayoutParams);
            } else {
                curLayoutParams.leftMargin = currentLeft;
                binding.tvProgress.setLayoutParams(curLayoutParams);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // tvMove is visible only while the thumb is being dragged.
        binding.tvMove.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        binding.tvMove.setVisibility(View.INVISIBLE);
        int progress = seekBar.getProgress();
        if (presenter != null) {
            // Seek bar progress is scaled by 1000 before seeking, so progress 12 seeks to 12000.
            int position = progress * 1000;
            AudioPlayer player = presenter.player;
            if (player != null) {
                player.seekTo(position);
            }
        }
    }

    @Override
    public void outAct(View view) {
        exitPage();
    }
}

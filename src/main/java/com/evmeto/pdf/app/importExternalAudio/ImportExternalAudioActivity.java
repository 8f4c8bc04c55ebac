/*
 * Explains how to bring audio into the app from chat apps, and opens the audio type picker on
 * import. The layout is data-bound: this activity is both listener and AudioBaseView, an
 * AudioImportModel holds the hint texts, and a BaseViewModel drives the toolbar. onResume
 * refreshes the free-trial hint on every return, so for non-members hideVipHint only lasts until
 * the next resume.
 */
package com.evmeto.pdf.app.importExternalAudio;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;

import com.evmeto.pdf.IApplication;
import com.evmeto.pdf.app.base.activity.BaseActivity;
import com.xunda.pdf.tool.R;

import app.ui.binding.ImportExternalAudioBinding;
import app.file.audio.AudioImportModel;
import app.file.action.VipImportListener;
import app.ui.feature.common.model.AudioBaseView;
import app.ui.feature.common.model.BaseViewModel;
import app.analytics.EventTracker;
import app.log.AppUtils;
import app.log.CommonUtils;
import app.ui.widget.CenteredImageSpan;

public class ImportExternalAudioActivity extends BaseActivity implements VipImportListener, AudioBaseView {
    
    public ImportExternalAudioBinding importBinding;
    
    @Override
    public int getLayoutId() {
        return R.layout.activity_import_external_audio;
    }
    
    @Override
    public void parseArguments(Bundle bundle) {
        onUserStateChanged(true);
        setImmersiveEnabled(true);
    }

    @Override
    public void initViews() {
        // binding comes from BaseActivity for the layout named in getLayoutId, so this cast holds
        // only while that layout stays activity_import_external_audio.
        importBinding = (ImportExternalAudioBinding) binding;
        importBinding.setListener(this);
        AudioImportModel audioModel = new AudioImportModel();
        importBinding.setAudioImportModel(audioModel);
        importBinding.setAudioBaseView(this);
        BaseViewModel viewModel = new BaseViewModel();
        viewModel.title.set("导入外部音频");
        viewModel.showBackButton.set(false);
        viewModel.showRightButton.set(false);
        viewModel.backgroundColorRes.set(R.color.color_DCDDE3);
        importBinding.setViewModel(viewModel);
        //状态栏适配
        ViewGroup.LayoutParams params = importBinding.toolbar.statusBar.getLayoutParams();
        // The status bar placeholder inside the toolbar is sized to the system status bar height,
        // so the toolbar content starts below it.
        params.height = AppUtils.getStatusBarHeight();
        importBinding.toolbar.statusBar.setLayoutParams(params);
        //添加图标
        importBinding.tipText.setText("1.在微信或者QQ中分享导入音频文件，点击打开音频文件后单击右上角的“ ");
        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.icon_geng_duo);
        SpannableString imageSpanTx = new SpannableString(" ");
        CenteredImageSpan imageSpan = new CenteredImageSpan(this, icon);
        // The image span covers the single space, range 0 to 1, and CenteredImageSpan draws the
        // icon bitmap in its place.
        imageSpanTx.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        importBinding.tipText.append(imageSpanTx);
        importBinding.tipText.append(" ”按钮，选择用其他应用点击打开。");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again on every resume so the count is current after a trial is used elsewhere. It
        // falls back to 3 when nothing is stored, matching the "3次" in the hint. The key is the
        // one the import screens write: the user id plus "importTime".
        int count = (int) AppUtils.getPreference(IApplication.instance, CommonUtils.Ik() + "importTime", 3);
        importBinding.audioImportModel.getFormatHint().set("当前支持音频文件格式为mp3、wav、m4a；单个音频时长小于2小时，或不超过200M文件");
        // A loginStatus above 2 counts as member: 3 hides the hint and clears both texts. A value
        // of 2 or less shows the hint; with a stored count of 1 it reads 非会员免费试用3次，您还剩1次.
        if (loginStatus > 2) {
            //会员
            importBinding.audioImportModel.hintVisible.set(false);
            importBinding.audioImportModel.title.set("");
            importBinding.audioImportModel.subtitle.set("");
        } else {
            //非会员
            importBinding.audioImportModel.hintVisible.set(true);
            importBinding.audioImportModel.title.set("非会员免费试用3次，您还剩" + count + "次");
            importBinding.audioImportModel.subtitle.set("开通会员");
        }
    }

    @Override
    public void initEvents() {
    
    }
    
    /**
     * 返回按钮
     */
    @Override
    public void outAct(View v) {
        finishAndRecord();
    }
    
    /**
     * 点击打开会员
     */
    @Override
    public void toOpenVip(View v) {
        checkLoginForH5(false);
    }
    
    @Override
    public void hideVipHint(View v) {
        // Hides the hint only until the next onResume, which makes it visible again for
        // non-members.
        importBinding.audioImportModel.hintVisible.set(false);
    }
    
    /**
     * 导入文件
     */
    @Override
    public void importFile(View view) {
        // The selector screen opens first, and the click is then reported to EventTracker under
        // importSelect.
        openActivity(SelectAudioKindFileActivity.class);
        EventTracker.getInstance().reportImportExternalClick("importSelect");
    }

    @Override
    public void toolbarRightClick(View view) {
    }
}

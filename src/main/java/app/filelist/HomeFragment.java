/*
 * Home screen that binds itself as its layout's view model, opens the camera screen, and starts
 * TransFileActivity with flag and fileType extras. On each resume it sets the VIP title and icon
 * from the signed-in user's level.
 */
package app.filelist;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.evmeto.pdf.IApplication;
import com.evmeto.pdf.app.importExternalAudio.CameraActivity;
import com.evmeto.pdf.app.importExternalAudio.TransFileActivity;
import com.xunda.pdf.tool.R;

import app.base.BaseFragment;
import app.ui.binding.GridBindingBase;
import app.me.model.MeMarker;

public class HomeFragment extends BaseFragment implements MeMarker {
	@Override
	public int getLayoutId() {
		return R.layout.fragment_home;
	}

	public GridBindingBase binding;
	public void onCameraClick(View view) {
		Intent intent = new Intent(getContext(), CameraActivity.class);
		startActivity(intent);
	}

	@Override
	public void initView() {
		binding = (GridBindingBase) dataBinding;
		binding.setViewModel(this);
	}

	public final void startTransfer(String type, String fileType) {
		Intent intent = new Intent(getContext(), TransFileActivity.class);
		intent.putExtra("flag", type);
		intent.putExtra("fileType", fileType);
		startActivity(intent);
	}

	@Override
	public void onResume() {
		super.onResume();
		Log.d("onResume==","onResume");
		// Level stays 0 when there is no user info, which shows the open-VIP title and icon; any
		// level above 0 shows the renew title and hides the icon.
		int level = 0;
		if (IApplication.instance.getUserInfor() != null) {
			level = IApplication.instance.getUserInfor().getVip_level();
		}
		if (level > 0) {
			binding.titleView.setText("续费升级");
			binding.iconView.setVisibility(View.GONE);

		} else {
			binding.titleView.setText("开通VIP");
			binding.iconView.setVisibility(View.VISIBLE);
		}
	}
}

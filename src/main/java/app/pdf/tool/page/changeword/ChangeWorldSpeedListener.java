package app.pdf.tool.page.changeword;

import com.evmeto.pdf.app.changeWorld.ChangeWorldActivity;
import com.evmeto.pdf.bean.common.AudioSpeed;
import com.evmeto.pdf.bean.common.CommonDataBean;
import com.evmeto.pdf.dialog.NormalListViewSelectDialog;

import app.pdf.tool.page.changeword.mvvm.ChangeWorldPresenter;

/**
 * A speed picked in the speed dialog of the "改字" page goes to the player and to the speed label,
 * e.g. 2.0 shows "2.0X".
 */
public class ChangeWorldSpeedListener implements NormalListViewSelectDialog.ItemSelectListener {
    public final ChangeWorldActivity activity;

    public ChangeWorldSpeedListener(ChangeWorldActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(CommonDataBean dataBean) {
        float speed = ((AudioSpeed) dataBean).getSpeed();
        ChangeWorldPresenter presenter = ChangeWorldActivity.getPresenter(activity);
        if (presenter != null && presenter.player != null) {
            presenter.player.setSpeed(speed);
        }
        ChangeWorldActivity.getBinding(activity).model.speedText.set(speed + "X");
    }
}

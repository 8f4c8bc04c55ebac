package app.recog;

import com.evmeto.pdf.app.cutAndPlay.CutPlayerActivity;
import com.evmeto.pdf.bean.common.AudioSpeed;
import com.evmeto.pdf.bean.common.CommonDataBean;
import com.evmeto.pdf.dialog.NormalListViewSelectDialog;

import app.albetia.player.CutPlayerViewModel;

/**
 * A speed picked in the speed dialog of the cut page goes to the player and to the speed label,
 * e.g. 1.5 shows "1.5X".
 */
public class SpeedSelectListener implements NormalListViewSelectDialog.ItemSelectListener {
    public final CutPlayerActivity activity;

    public SpeedSelectListener(CutPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(CommonDataBean dataBean) {
        float speed = ((AudioSpeed) dataBean).getSpeed();
        CutPlayerViewModel presenter = CutPlayerActivity.getPresenter(activity);
        if (presenter != null && presenter.player != null) {
            presenter.player.setSpeed(speed);
        }
        CutPlayerActivity.getCutRange(activity).speed.set(speed + "X");
    }
}

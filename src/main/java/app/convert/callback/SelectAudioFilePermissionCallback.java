/*
 * Reacts to the permission request on SelectAudioFileActivity. When every requested permission is
 * granted, the device's audio list is loaded into the adapter. Otherwise a toast is shown and the
 * screen closes.
 */
package app.convert.callback;

import com.evmeto.pdf.app.importExternalAudio.SelectAudioFileActivity;
import com.evmeto.pdf.bean.common.LocalAudio;
import com.hjq.permissions.OnPermission;

import app.transfer.adapter.AudioListAdapter;
import app.log.AppUtils;
import app.log.AudioFileUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectAudioFilePermissionCallback implements OnPermission {
    public final SelectAudioFileActivity activity;

    public SelectAudioFilePermissionCallback(SelectAudioFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void hasPermission(List<String> list, boolean all) {
        if (all) {
            // The query runs even when no adapter exists, and its result is then discarded. A null
            // list is created first, and the list is then cleared and refilled in place before the
            // adapter is notified.
            List<LocalAudio> musicFileList = AudioFileUtils.queryLocalAudio(activity, "");
            if (SelectAudioFileActivity.getAdapter(activity) != null) {
                AudioListAdapter adapter = SelectAudioFileActivity.getAdapter(activity);
                if (adapter.list == null) {
                    adapter.list = new ArrayList<>();
                }
                adapter.list.clear();
                adapter.list.addAll(musicFileList);
                adapter.notifyDataSetChanged();
            }
        } else {
            AppUtils.showCenterToast("权限被拒绝！");
            activity.finish();
        }
    }

    @Override
    public void noPermission(List<String> list, boolean all) {
        // A denial with an empty list is ignored, so the screen stays open.
        if (list.size() > 0) {
            AppUtils.showCenterToast("权限被拒绝！");
            activity.finish();
        }
    }
}

/*
 * Opens AlbeTiaActivity for a tapped row of the list activity's adapter, but only while the
 * network is available; otherwise the tap does nothing.
 */
package app.audio.cut;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.log.CommonUtils;
import com.evmeto.pdf.app.audio.cut.AlbeTiaListActivity;
import com.evmeto.pdf.app.cutAndPlay.AlbeTiaActivity;
import com.evmeto.pdf.common.NetMonitorBroadcast;
import com.evmeto.pdf.db.entity.AudioFileEntity;

public class CutItemClickListener implements View.OnClickListener {
    public final AlbeTiaListActivity activity;

    public CutItemClickListener(AlbeTiaListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!NetMonitorBroadcast.isNetworkAvailable(activity))
            return;
        // The tag must hold the row's position as an Integer, since it indexes adapter.list
        // directly.
        int position = (int) v.getTag();
        AudioFileEntity fileEntity = activity.adapter.list.get(position);
        Intent intent = new Intent(activity, AlbeTiaActivity.class);
        Bundle bundle = new Bundle();
        // The entry travels as JSON, and "from" names the list activity so the opened screen can
        // tell where it was started.
        bundle.putString("audioEntity", CommonUtils.toJson(fileEntity));
        bundle.putString("from", AlbeTiaListActivity.class.getSimpleName());
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}

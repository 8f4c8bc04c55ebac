/*
 * Handles the network reply for one tab's material list. On a 200 code it replaces the contents of
 * the fragment adapter's list with the returned items; otherwise it shows a toast. After either
 * branch it posts message 1 to the fragment's handler, which redraws the list.
 */
package app.material;

import app.log.CommonUtils;
import com.android.volley.VolleyError;
import com.evmeto.pdf.bean.response.MaterialListResponse;

import java.util.List;

import org.json.JSONObject;

import app.net.JsonCallback;
import app.model.ItemDetail;
import app.log.AppUtils;

/**
 * 素材列表返回
 */
public class MaterialListCallback extends JsonCallback {

    private final MaterialListFragment fragment;

    public MaterialListCallback(MaterialListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(VolleyError error) {
        AppUtils.logError("返回列表结果" + error);
    }

    @Override
    public void onSuccess(JSONObject response) {
        MaterialListResponse baseResponse = CommonUtils.fromJson(response.toString(), MaterialListResponse.class);
        if (baseResponse != null
                && baseResponse.getCode() == 200) {
            List<ItemDetail> itemDetailList = baseResponse.getData();
            final MaterialAdapter adapter = MaterialListFragment.getAdapter(fragment);
            // Clearing and refilling keeps the adapter's own list instance, which the fragment
            // also holds as materialList.
            adapter.getList().clear();
            adapter.getList().addAll(itemDetailList);
        } else {
            AppUtils.showShortToast("返回数据异常");
        }
        MaterialListFragment.getHandler(fragment).sendEmptyMessage(1);
    }
}

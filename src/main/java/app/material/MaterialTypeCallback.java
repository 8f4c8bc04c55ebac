/*
 * Handles the reply listing material categories. On a 200 code it rebuilds the activity's pager
 * adapter with one tab and one MaterialListFragment per category; otherwise it shows a toast. The
 * loading indicator is dismissed on every outcome. After success or a bad code, message 1 goes to
 * the activity's handler.
 */
package app.material;

import app.log.CommonUtils;
import com.android.volley.VolleyError;
import com.evmeto.pdf.app.txToSpeech.TxMaterialActivity;
import com.evmeto.pdf.bean.response.MaterialTypeListResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.net.JsonCallback;
import app.log.AppUtils;
import app.model.ItemInfo;

/**
 * 素材分类列表返回
 */
public class MaterialTypeCallback extends JsonCallback {

    private final TxMaterialActivity activity;

    public MaterialTypeCallback(TxMaterialActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onError(VolleyError error) {
        activity.dismissLoading();
        AppUtils.logError("返回结果" + error);
    }

    @Override
    public void onSuccess(JSONObject response) {
        activity.dismissLoading();
        MaterialTypeListResponse baseResponse = CommonUtils.fromJson(response.toString(),
                MaterialTypeListResponse.class);
        if (baseResponse != null
                && baseResponse.getCode() == 200) {
            Map<String, String> map = baseResponse.getData();
            List<ItemInfo> tabInfos = new ArrayList<>();
            // Each map entry becomes an ItemInfo built from its key and value. Tab order follows
            // the map's key iteration order, so it depends on the map type the parser produced.
            for (String key : map.keySet()) {
                tabInfos.add(new ItemInfo(key, map.get(key)));
            }
            MaterialPagerAdapter adapter = TxMaterialActivity.getPagerAdapter(activity);
            // tabInfos and fragments are both replaced, one fragment per tab in the same
            // order.
            adapter.tabInfos.clear();
            adapter.fragments.clear();
            adapter.tabInfos.addAll(tabInfos);
            for (ItemInfo info : tabInfos) {
                // Each fragment gets its tab's id, which it later sends as cat_id in its list
                // request.
                adapter.fragments.add(new MaterialListFragment(info.id));
            }
        } else {
            AppUtils.showShortToast("返回数据异常");
        }
        TxMaterialActivity.getHandler(activity)
                .sendEmptyMessage(1);
    }
}

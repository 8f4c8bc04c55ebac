/*
 * Fragment that shows one category of material as a vertical list. initView builds the handler,
 * list and adapter, then requests that category's items with cat_id set to the id given at
 * construction. MaterialListCallback fills the adapter's list and messages MaterialHandler, which
 * calls notifyDataSetChanged. The handler and adapter must exist before the request goes out,
 * because the callback reads both through the static getters.
 */
package app.material;

import android.os.Handler;
import android.os.Message;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xunda.pdf.tool.R;

import app.ui.binding.RecyclerBinding2;
import app.model.ItemDetail;

import app.api.ApiUrls;
import app.base.BaseFragment;
import d.f.a.e.main.filelist.FileDividerDecoration;
import shared.app.core.net.ApiClient;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the adapter's click listener; the row click handlers cast it back to this class to
 * reach its adapter and its activity.
 */
public class MaterialListFragment extends BaseFragment implements MaterialAdapter.OnItemClickListener {

    public RecyclerBinding2 binding;
    public List<ItemDetail> materialList;
    public String catId;
    public MaterialAdapter adapter;
    public MaterialHandler handler;

    public MaterialListFragment(String tabType) {
        this.catId = tabType;
    }


    /**
     * Static accessors that the callback and the handler use to reach the fragment's fields.
     */
    public static MaterialAdapter getAdapter(MaterialListFragment fragment) {
        return fragment.adapter;
    }

    public static MaterialHandler getHandler(MaterialListFragment fragment) {
        return fragment.handler;
    }

    @Override
    public void initView() {
        binding = (RecyclerBinding2) dataBinding;
        handler = new MaterialHandler(this);
        materialList = new ArrayList<>();
        adapter = new MaterialAdapter(materialList, catId);
        // Set before setAdapter so that every holder created during layout receives this listener.
        adapter.listener = this;
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new FileDividerDecoration());
        binding.recyclerView.setAdapter(adapter);

        // 获取数据列表
        Map<String, String> map = new HashMap<>();
        map.put("cat_id", catId);
        ApiClient.getInstance().request(ApiUrls.wenanListUrl, map,
                new MaterialListCallback(this),MaterialListFragment.class.getSimpleName());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_material;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void onResume() {
        super.onResume();
    }

    class MaterialHandler extends Handler {

        public WeakReference<MaterialListFragment> activityRef;

        public MaterialHandler(MaterialListFragment fragment) {
            activityRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            // The weak reference lets the fragment be collected while a reply or message is still
            // pending; if the reference has been cleared, the refresh is simply skipped.
            MaterialListFragment thisFragment = activityRef.get();
            if (thisFragment != null) {
                MaterialAdapter adapter = MaterialListFragment.getAdapter(thisFragment);
                adapter.notifyDataSetChanged();
            }
        }
    }

}

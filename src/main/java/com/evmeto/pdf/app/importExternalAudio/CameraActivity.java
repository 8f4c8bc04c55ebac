/*
 * A screen where the user picks up to nine images into a grid and sends them on to
 * PicTransActivity. The add tile or addFile opens SelectPictureActivity with the current
 * selection. onActivityResult merges the returned paths into selectedPictures without duplicates.
 * GridAdapter draws one tile per path plus a trailing add tile, and each image tile's delete
 * button removes that path. Export needs a logged-in user with a VIP level above zero and at least
 * one picture. The static accessors let the inner adapter read the activity's fields.
 */
package com.evmeto.pdf.app.importExternalAudio;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.evmeto.pdf.IApplication;
import com.evmeto.pdf.app.base.activity.BaseActivity;
import com.evmeto.pdf.app.login.LoginActivity;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.xunda.pdf.tool.R;

import app.ui.binding.GridPageBinding;
import app.ui.feature.common.model.AudioBaseView;
import app.ui.feature.common.model.BaseViewModel;
import app.file.action.FileAddListener;
import app.log.AppUtils;
import app.pdf.common.util.DimenCallback;
import app.log.DimenUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class CameraActivity extends BaseActivity implements AudioBaseView, FileAddListener {
    public GridAdapter adapter;
    /**
     * The list of chosen image paths that the grid, the picker and export all read; it grows in
     * onActivityResult and shrinks through the delete buttons.
     */
    public ArrayList<String> selectedPictures = new ArrayList<>();
    /**
     * Holds only the most recent batch returned by the picker, before it is merged.
     */
    public ArrayList<String> resultPictures = new ArrayList<>();
    public GridPageBinding cameraBinding;

    /**
     * Set in parseArguments and read by GridAdapter's constructor, so parseArguments must run
     * before initViews builds the adapter.
     */
    public Context context;

    @Override
    public int getLayoutId() {
        return R.layout.activity_camera;
    }

    @Override
    public void parseArguments(Bundle bundle) {
        context = this;

        // Keeps the soft keyboard hidden on this screen.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        //设置图片加载配置信息
        ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(this)
                .threadPoolSize(3)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .diskCacheSize(104857600)
                .diskCacheFileCount(300)
                //设置图片下载任务处理顺序类型为先进后出
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();
        // Sets up the process-wide ImageLoader the grid uses. The disk cache is 104857600 bytes
        // (100 × 1024 × 1024, i.e. 100 MiB) holding at most 300 files, with MD5-based names. LIFO
        // order loads the most recently requested images first.
        ImageLoader.getInstance().init(configuration);
    }

    @Override
    public void initViews() {
        // The activity serves as both the grid handler and the toolbar handler for this binding.
        cameraBinding = (GridPageBinding) binding;
        cameraBinding.setGridBean(this);
        cameraBinding.setToolbarHandler(this);
        BaseViewModel bean = new BaseViewModel();
        bean.title.set("图片转PDF");
        bean.rightIconVisible.set(false);
        bean.rightTextVisible.set(false);
        bean.backgroundColor.set(R.color.color_DCDDE3);
        cameraBinding.setBean(bean);

        // Sizes the status bar spacer to the real status bar height so the toolbar sits below it.
        ViewGroup.LayoutParams layoutParams = cameraBinding.includedBinding.statusBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight();
        cameraBinding.includedBinding.statusBar.setLayoutParams(layoutParams);
        adapter = new GridAdapter();
        cameraBinding.gridview.setAdapter(adapter);
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void addFile(View v) {
        openPicturePicker();
    }

    @Override
    public void exportFile(View v) {
        // 获取用户身份,再跳转界面
        if (IApplication.instance.getUserInfor() != null) {
            if (IApplication.instance.getUserInfor().getVip_level() > 0) {
                if (selectedPictures.size() > 0) {
                    Intent intent = new Intent(CameraActivity.this, PicTransActivity.class);
                    // The whole accumulated list is passed under "file_path".
                    intent.putStringArrayListExtra("file_path", selectedPictures);
                    startActivity(intent);
                } else {
                    Toast.makeText(CameraActivity.this, "请选择照片!", Toast.LENGTH_SHORT).show();
                }
            } else {
                DimenUtils.showVipDialog(CameraActivity.this, new DimenCallback() {
                    @Override
                    public void onDetermine(View view) {
                    }
                });
            }
        } else {
            Intent intent1 = new Intent(CameraActivity.this, LoginActivity.class);
            startActivity(intent1);
        }
    }

    @Override
    public void outAct(View v) {
        finishAndRecord();
    }

    /**
     * 打开选择图片的界面
     */
    public final void openPicturePicker() {
        Intent intent = new Intent();
        intent.setClass(CameraActivity.this, SelectPictureActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("allSelectedPicture", selectedPictures);
        intent.putExtras(bundle);
        // With nine or more pictures the picker is not opened and no message is shown.
        if (selectedPictures.size() < 9) {
            startActivityForResult(intent, 0);
        }
    }

    /**
     * 接受从选择图片界面那边传回来的值
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so a cancelled picker leaves the selection unchanged. data
        // must then carry "intent_selected_picture".
        if (resultCode == -1) {
            resultPictures = (ArrayList<String>) data.getSerializableExtra("intent_selected_picture");
            Log.e("selectedPicture", "selectedPicture--->>" + resultPictures.size());
            // Keeps existing order and appends only new paths: selected [a, b] plus returned [b,
            // c] gives [a, b, c].
            for (String str : resultPictures) {
                if (!selectedPictures.contains(str)) {
                    selectedPictures.add(str);
                    Log.e("selectedPicture", "allSelectedPicture--->>" + selectedPictures.size());
                    // Setting the adapter again redraws the grid; this happens only when a new
                    // path was added.
                    cameraBinding.gridview.setAdapter(adapter);

                }
            }
        }
    }

    @Override
    public void toolbarRightClick(View v) {

    }


    /*
     * 内嵌子类，适配器
     */
    public class GridViewHolder {
        public ImageView image;
        public Button deleteButton;
        public TextView guideText;
    }

    public class GridAdapter extends BaseAdapter {
        public LayoutInflater layoutInflater;
        public final CameraActivity activity = CameraActivity.this;

        public GridAdapter() {
            layoutInflater = LayoutInflater.from(CameraActivity.getActivityContext(CameraActivity.this));
        }

        @Override
        public int getCount() {
            // With 3 pictures there are 4 cells: positions 0–2 show images and position 3 is the
            // add tile.
            return CameraActivity.getSelectedPICTURES(CameraActivity.this).size() + 1; // 使得getCount总是比allSelectedPicture的数量多一
        }

        @Override
        public Object getItem(int arg0) {
            // Returns the position itself, not a path; the adapter reads paths from
            // selectedPictures directly.
            return arg0;
        }

        @Override
        public long getItemId(int arg0) {
            return arg0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            GridViewHolder holder;
            // Inflates and binds a new holder only when no recycled view is given.
            if (convertView == null) {
                holder = new GridViewHolder();
                convertView = layoutInflater
                        .inflate(R.layout.childgrid_item, null);
                holder.image = (ImageView) convertView.findViewById(R.id.child_iv);
                holder.deleteButton = (Button) convertView
                        .findViewById(R.id.child_delete);
                holder.guideText = (TextView) convertView
                        .findViewById(R.id.add_guide);
                holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP); // 设置图片的填充的样式
                convertView.setTag(holder);
            } else {
                holder = (GridViewHolder) convertView.getTag();
            }
            if (position == 0 // 还没有选择图片时，显示引导文字
                    && CameraActivity.getSelectedPICTURES(CameraActivity.this).size() == 0) {
                holder.guideText.setVisibility(View.VISIBLE);
            } else {
                holder.guideText.setVisibility(View.GONE);
            }

            // 点击添加照片按钮的效果
            if (position == CameraActivity.getSelectedPICTURES(CameraActivity.this).size()) {
                holder.image.setImageBitmap(BitmapFactory.decodeResource(
                        CameraActivity.getActivityContext(CameraActivity.this).getResources(),
                        R.mipmap.icon_addpic));
                holder.deleteButton.setVisibility(View.GONE);
                holder.image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CameraActivity.openPickerFromActivity(CameraActivity.this); // 打开选图页面
                    }
                });
                if (position == 9) {// 当已经选择的图片到达了9张时，就不显示那个加号的图片
                    holder.image.setVisibility(View.GONE);
                }
            } else {
                ImageLoader.getInstance().displayImage("file://" + CameraActivity.getSelectedPICTURES(CameraActivity.this).get(
                        position), holder.image);// 根据地址，把选到的图片设置到图片形式里
                // The click removes the index captured when the cell was bound, then refreshes the
                // grid with notifyDataSetChanged and a fresh setAdapter.
                holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CameraActivity.getSelectedPICTURES(CameraActivity.this).remove(position); // 删除这个已经被选择的图片
                        CameraActivity.getAdapterFromActivity(CameraActivity.this).notifyDataSetChanged(); // 重新刷新本界面
                        CameraActivity.getBindingFromActivity(CameraActivity.this).gridview.setAdapter(adapter);
                    }
                });
            }
            return convertView;
        }
    }

    public static ArrayList<String> getSelectedPICTURES(CameraActivity transPicActivity) { // 设置内部类都能访问的本类的方法，这样就能在内部类的方法里直接调用本类的数据
        return transPicActivity.selectedPictures;
    }

    /**
     * Returns null until parseArguments has stored the context.
     */
    public static Context getActivityContext(CameraActivity transPicActivity) {
        return transPicActivity.context;
    }

    public static void openPickerFromActivity(CameraActivity transPicActivity) {
        transPicActivity.openPicturePicker();
    }

    public static GridAdapter getAdapterFromActivity(CameraActivity transPicActivity) {
        return transPicActivity.adapter;
    }

    public static GridPageBinding getBindingFromActivity(CameraActivity transPicActivity) {
        return transPicActivity.cameraBinding;
    }
}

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
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.xunda.pdf.tool.R;

import app.ui.binding.GridPageBinding;
import app.pdf.common.ui.base.toolbar.AudioBaseView;
import app.pdf.common.ui.base.toolbar.BaseViewModel;
import app.file.action.FileAddListener;
import app.log.AppUtils;
import app.pdf.common.util.DimenCallback;
import app.log.DimenUtils;
import d.h.a.n;
import d.n.a.a.a.a.a.d_2;
import d.n.a.b.g_2;
import d.n.a.c.c_2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Collects up to nine image paths in a grid with a trailing add cell and passes them on to
 * PicTransActivity.
 */
public class CameraActivity extends BaseActivity implements AudioBaseView, FileAddListener {
    public GridAdapter adapter;
    /**
     * Accumulated selection. resultPictures holds only the latest picker result.
     */
    public ArrayList<String> selectedPictures = new ArrayList<>();
    public ArrayList<String> resultPictures = new ArrayList<>();
    public GridPageBinding binding9;

    public Context context;

    @Override
    public int getLayoutId() {
        return R.layout.activity_camera;
    }

    @Override
    public void parseArguments(Bundle bundle) {
        // Must be set before GridAdapter is built, because its constructor inflates from this
        // context.
        context = this;

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        //设置图片加载配置信息
        g_2.a_2 builder = new g_2.a_2(this);
        if (builder.CKa != null || builder.DKa != null) {
            c_2.w("threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
        }
        // bKa and IKa must be set before the executors are created below, since both n.a calls
        // read them.
        builder.bKa = 3;
        builder.HKa = true;
        d.n.a.a.a.b.c_2 fileNameGenerator = new d.n.a.a.a.b.c_2();
        if (builder.rva != null) {
            c_2.w("diskCache() and diskCacheFileNameGenerator() calls overlap each other");
        }
        builder.KKa = fileNameGenerator;
        if (builder.rva != null) {
            c_2.w("diskCache(), diskCacheSize() and diskCacheFileCount calls overlap each other");
        }
        // 104857600 = 100 × 1048576. It becomes cacheSize for the limited disk cache.
        builder.vwa = 104857600;
        if (builder.rva != null) {
            c_2.w("diskCache(), diskCacheSize() and diskCacheFileCount calls overlap each other");
        }
        // Becomes fileCount for the limited disk cache.
        builder.JKa = 300;
        //设置图片下载任务处理顺序类型为先进后出
        QueueProcessingType queueProcessingType = QueueProcessingType.LIFO;
        if (builder.CKa != null || builder.DKa != null) {
            c_2.w("threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
        }
        builder.IKa = queueProcessingType;

        // Executors are built only when none were supplied. A supplied one sets EKa or FKa
        // instead.
        if (builder.CKa == null) {
            builder.CKa = n.a(builder.GKa, builder.bKa, builder.IKa);
        } else {
            builder.EKa = true;
        }
        if (builder.DKa == null) {
            builder.DKa = n.a(builder.GKa, builder.bKa, builder.IKa);
        } else {
            builder.FKa = true;
        }

        // 磁盘缓存：优先使用带大小与数量限制的缓存，失败时退回无限制缓存
        if (builder.rva == null) {
            // KKa was set above, so this default is used only if that assignment is removed.
            if (builder.KKa == null) {
                builder.KKa = new d.n.a.a.a.b.b_2();
            }
            Context builderContext = builder.context;
            d.n.a.a.a.b.a_2 nameGenerator = builder.KKa;
            long cacheSize = builder.vwa;
            int fileCount = builder.JKa;
            File reserveDir = n.i(builderContext, false);
            File reserveImagesDir = new File(reserveDir, "uil-images");
            // If "uil-images" can be neither found nor made, the parent directory is the reserve.
            if (reserveImagesDir.exists() || reserveImagesDir.mkdir()) {
                reserveDir = reserveImagesDir;
            }
            d.n.a.a.a.a_2 diskCache;
            createCache:
            {
                // With the values above (100 × 1048576 and 300) this branch is always tried. An
                // IOException is logged and falls through to the unlimited cache.
                if (cacheSize > 0L || fileCount > 0) {
                    File cacheRoot = n.ga(builderContext);
                    File imagesDir = new File(cacheRoot, "uil-images");
                    // Uses the cache root itself when the subdirectory can't be made.
                    File cacheDir = !imagesDir.exists() && !imagesDir.mkdir() ? cacheRoot : imagesDir;
                    try {
                        diskCache = new d_2(cacheDir, reserveDir, nameGenerator, cacheSize, fileCount);
                        break createCache;
                    } catch (IOException e) {
                        c_2.e(e);
                    }
                }
                // The fallback uses the cache root directly, not the "uil-images" subdirectory.
                File cacheDir = n.ga(builderContext);
                diskCache = new d.n.a.a.a.a.b_2(cacheDir, reserveDir, nameGenerator);
            }
            builder.rva = diskCache;
        }

        // 内存缓存：未指定大小时取应用可用内存的八分之一
        if (builder.gta == null) {
            Context builderContext = builder.context;
            int memoryCacheSize = builder.Lwa;
            // A zero Lwa means derive the size. For example, memory class 192 gives 192 × 1048576
            // / 8 = 25165824.
            if (memoryCacheSize == 0) {
                ActivityManager activityManager = (ActivityManager) builderContext.getSystemService("activity");
                int memoryClass = activityManager.getMemoryClass();
                // When flag bit 0x100000 is set, the large memory class is used instead of the
                // normal one.
                memoryCacheSize = ((builderContext.getApplicationInfo().flags & 0x100000) != 0
                        ? activityManager.getLargeMemoryClass() : memoryClass) * 1048576 / 8;
            }
            builder.gta = new d.n.a.a.b.a.b_2(memoryCacheSize);
        }
        // HKa is set true above, so the memory cache is always wrapped here.
        if (builder.HKa) {
            builder.gta = new d.n.a.a.b.a.a_2(builder.gta, new d.n.a.c.d_2());
        }

        if (builder.LKa == null) {
            builder.LKa = new d.n.a.b.d.a_2(builder.context);
        }
        //设置图片解析类
        if (builder.decoder == null) {
            builder.decoder = new d.n.a.b.b.a_2(builder.NKa);
        }
        if (builder.MKa == null) {
            builder.MKa = new d.n.a.b.d_2.a_2().build();
        }

        // Every default above must be filled before this, since the configuration is built from
        // the builder as it stands.
        g_2 configuration = new g_2(builder, null);
        d.n.a.b.e_2.getInstance().a(configuration);
    }

    @Override
    public void initViews() {
        // Works only while the layout's binding is a GridPageBinding.
        binding9 = (GridPageBinding) binding;
        binding9.setGridBean(this);
        binding9.setToolbarHandler(this);
        BaseViewModel bean = new BaseViewModel();
        bean.title.set("图片转PDF");
        bean.rightIconVisible.set(false);
        bean.rightTextVisible.set(false);
        bean.backgroundColor.set(R.color.color_DCDDE3);
        binding9.setBean(bean);

        ViewGroup.LayoutParams layoutParams = binding9.includedBinding.statusBar.getLayoutParams();
        // Sizes the spacer to the system status bar height.
        layoutParams.height = AppUtils.getStatusBarHeight();
        binding9.includedBinding.statusBar.setLayoutParams(layoutParams);
        adapter = new GridAdapter();
        binding9.gridview.setAdapter(adapter);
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
        // At nine pictures the picker is not opened, so the click does nothing.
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
        // -1 is Activity.RESULT_OK. requestCode is not checked, so any OK result is read.
        if (resultCode == -1) {
            resultPictures = (ArrayList<String>) data.getSerializableExtra("intent_selected_picture");
            Log.e("selectedPicture", "selectedPicture--->>" + resultPictures.size());
            for (String str : resultPictures) {
                // Duplicates are skipped. New paths are appended after the existing ones in
                // returned order.
                if (!selectedPictures.contains(str)) {
                    selectedPictures.add(str);
                    Log.e("selectedPicture", "allSelectedPicture--->>" + selectedPictures.size());
                    // Resetting the adapter rebuilds the grid for each added path.
                    binding9.gridview.setAdapter(adapter);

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

    /**
     * Cells 0 to size-1 show pictures and cell size is the add button.
     */
    public class GridAdapter extends BaseAdapter {
        public LayoutInflater layoutInflater;

        public GridAdapter() {
            layoutInflater = LayoutInflater.from(CameraActivity.getActivityContext(CameraActivity.this));
        }

        @Override
        public int getCount() {
            // For example, three pictures give four cells: 0–2 are images and 3 is the add cell.
            return CameraActivity.getSelectedPICTURES(CameraActivity.this).size() + 1; // 使得getCount总是比allSelectedPicture的数量多一
        }

        @Override
        public Object getItem(int arg0) {
            return arg0;
        }

        @Override
        public long getItemId(int arg0) {
            return arg0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            GridViewHolder holder;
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
            // Only the sole cell of an empty grid shows the guide text.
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
                // With nine pictures the add cell sits at position 9 and is hidden.
                if (position == 9) {// 当已经选择的图片到达了9张时，就不显示那个加号的图片
                    holder.image.setVisibility(View.GONE);
                }
            } else {
                d.n.a.b.e_2.getInstance().a("file://" + CameraActivity.getSelectedPICTURES(CameraActivity.this).get(
                        position), holder.image);// 根据地址，把选到的图片设置到图片形式里
                holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position was captured at bind time. The refresh right after rebinds the
                        // cells, so the remaining cells get their new positions.
                        CameraActivity.getSelectedPICTURES(CameraActivity.this).remove(position); // 删除这个已经被选择的图片
                        CameraActivity.getAdapterFromActivity(CameraActivity.this).notifyDataSetChanged(); // 重新刷新本界面
                        CameraActivity.getBindingFromActivity(CameraActivity.this).gridview.setAdapter(adapter);
                    }
                });
            }
            return convertView;
        }
    }

    /**
     * Static accessors that GridAdapter and its listeners use to reach the activity's fields.
     */
    public static ArrayList<String> getSelectedPICTURES(CameraActivity transPicActivity) { // 设置内部类都能访问的本类的方法，这样就能在内部类的方法里直接调用本类的数据
        return transPicActivity.selectedPictures;
    }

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
        return transPicActivity.binding9;
    }
}

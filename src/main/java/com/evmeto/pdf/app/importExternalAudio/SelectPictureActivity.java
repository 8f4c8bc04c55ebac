/*
 * Lets the user pick pictures from the device and returns their paths to the calling screen.
 * onCreate reads the earlier picks, builds the folders from MediaStore and fills images from the
 * first folder. PictureAdapter then draws those images after a camera cell, and the listener
 * classes change selection, folder and layout through the static accessors. New picks collect in
 * selectedPaths, which goes back either when the complete button is pressed or right after a photo
 * is taken. Preselected paths show as marked but are never returned.
 */
package com.evmeto.pdf.app.importExternalAudio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.xunda.pdf.tool.R;

import app.convert.callback.PictureSelectListener;
import app.convert.callback.SelectPictureAnimationListener;
import app.convert.callback.SelectPictureItemClickListener;
import app.convert.callback.SelectPictureItemSelectListener;
import app.log.FileOpener;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Picks pictures for CameraActivity: a grid of the chosen folder's images (the first cell takes a
 * photo) and a folder list that slides over it. The pictures chosen before come in as
 * "allSelectedPicture" and count against maxCount; the new ones go back as
 * "intent_selected_picture".
 */
public class SelectPictureActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Static, so a change made by any caller holds for every later instance of this screen. The
     * button label and takePhoto both read it.
     */
    public static int maxCount = 9;

    public Context context;
    public Button completeButton;
    public GridView gridView;
    public TextView folderNameView;
    public View folderLayout;
    public ListView folderListView;
    public PictureAdapter imageAdapter;
    /**
     * Paths picked on this screen. Only this list goes back in the result.
     */
    public ArrayList<String> selectedPaths = new ArrayList<>();
    /**
     * Paths chosen before this screen opened. They mark cells and count toward maxCount but are
     * not returned.
     */
    public ArrayList<String> preselectedPaths = new ArrayList<>();
    public List<ImageFolder> folders = new ArrayList<>();
    public ImageFolder currentFolder;
    /**
     * The grid's backing list, a copy of currentFolder's images. PictureAdapter reads it with an
     * offset of one to leave room for the camera cell.
     */
    public List<PictureItem> images = new ArrayList<>();
    /**
     * The file the camera was asked to write. onActivityResult accepts the photo only if a file
     * exists at this path.
     */
    public String cameraPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_select_picture);
        // The extra is absent when the caller sends no earlier picks, and the null check then
        // leaves the list empty.
        ArrayList<String> preselected = getIntent().getStringArrayListExtra("allSelectedPicture");
        if (preselected != null) {
            preselectedPaths.addAll(preselected);
        }
        completeButton = (Button) findViewById(R.id.btn_complete);
        gridView = (GridView) findViewById(R.id.gridview);
        folderNameView = (TextView) findViewById(R.id.tv_folder_name);
        folderLayout = findViewById(R.id.ll_folder);
        folderListView = (ListView) findViewById(R.id.listview);
        findViewById(R.id.iv_back).setOnClickListener(this);
        completeButton.setOnClickListener(this);
        folderNameView.setOnClickListener(this);
        // Starts disabled. The label is the complete string followed by the count, for example 2/9
        // for two preselected pictures with the default maxCount.
        completeButton.setEnabled(false);
        completeButton.setText(getResources().getString(R.string.complete) + preselectedPaths.size() + "/" + maxCount);

        // Must run before the names are built and before folders.get(0). loadFolders always adds
        // the all-pictures folder first, so index 0 exists even when no picture is found.
        loadFolders();
        // One label per folder in the order of folders, made of the folder name and its image
        // count, for example twelve images give a name followed by (12).
        List<String> folderNames = new ArrayList<>();
        for (ImageFolder folder : folders) {
            folderNames.add(folder.name + "(" + folder.images.size() + ")");
        }
        folderListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, folderNames));
        folderListView.setOnItemClickListener(new SelectPictureItemSelectListener(this));

        currentFolder = folders.get(0);
        folderNameView.setText(currentFolder.name);
        // Fills images before the adapter is created, so the grid's first layout already sees this
        // folder's pictures.
        refreshFolderImages();
        imageAdapter = new PictureAdapter(this);
        gridView.setAdapter(imageAdapter);
        gridView.setOnItemClickListener(new SelectPictureItemClickListener(this));
    }

    /**
     * Reads every picture from MediaStore, newest first, into an "all pictures" folder and one
     * folder per directory. Without storage access the lists stay empty.
     */
    public final void loadFolders() {
        // Added before the query, so this folder exists and comes first even if the query fails or
        // returns no rows.
        ImageFolder all = new ImageFolder();
        all.name = "所有图片";
        folders.add(all);
        // Keyed by absolute directory path. LinkedHashMap keeps the order in which directories are
        // first seen, so with the newest-first query the directory of the newest picture follows
        // the all folder.
        Map<String, ImageFolder> byDir = new LinkedHashMap<>();
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, null, null,
                    MediaStore.Images.Media.DATE_MODIFIED + " DESC");
            // The query can return null, and the check in the loop condition covers that case.
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows with a null path or a file that no longer exists are skipped, so the folder
                // counts only include files present now.
                if (path == null || !new File(path).exists()) {
                    continue;
                }
                // The same PictureItem object goes into both the all folder and its directory's
                // folder.
                PictureItem item = new PictureItem(path);
                all.images.add(item);
                File dir = new File(path).getParentFile();
                ImageFolder folder = byDir.get(dir.getAbsolutePath());
                if (folder == null) {
                    folder = new ImageFolder();
                    folder.dir = dir.getAbsolutePath();
                    folder.name = dir.getName();
                    byDir.put(folder.dir, folder);
                }
                folder.images.add(item);
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Directory folders come after the all folder, in the order they were first seen.
        folders.addAll(byDir.values());
    }

    /**
     * The grid shows the current folder's images; call notifyDataSetChanged on the adapter after.
     */
    public void refreshFolderImages() {
        // The list is refilled in place. A null currentFolder leaves the grid with only the camera
        // cell.
        images.clear();
        if (currentFolder != null) {
            images.addAll(currentFolder.images);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.btn_complete) {
            returnSelection();
        } else if (id == R.id.tv_folder_name) {
            toggleFolderLayout();
        }
    }

    /**
     * The folder list slides up from the bottom, and slides down again before it is hidden.
     */
    public final void toggleFolderLayout() {
        // A visible list means this tap closes it: it slides down by its own full height, and the
        // listener passed in receives the end of the animation.
        if (folderLayout.getVisibility() == View.VISIBLE) {
            Animation hide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
            hide.setDuration(200);
            hide.setAnimationListener(new SelectPictureAnimationListener(this));
            folderLayout.startAnimation(hide);
        } else {
            // Made visible before the animation starts, because a hidden view would not draw the
            // slide up from one height below.
            folderLayout.setVisibility(View.VISIBLE);
            Animation show = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
            show.setDuration(200);
            folderLayout.startAnimation(show);
        }
    }

    public final void returnSelection() {
        Intent data = new Intent();
        // Only the new picks are returned, and the list is empty when none was made.
        data.putExtra("intent_selected_picture", selectedPaths);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    /**
     * A photo counts as one more picture, so none is taken once maxCount is reached.
     */
    public final void takePhoto() {
        // Example: with maxCount 9, four preselected and five picked, the sum 9 is at least 9, so
        // the camera is refused.
        if (preselectedPaths.size() + selectedPaths.size() >= maxCount) {
            Toast.makeText(this, getResources().getString(R.string.chose_at_most) + maxCount + getResources().getString(R.string.sheet), Toast.LENGTH_SHORT).show();
            return;
        }
        // getExternalFilesDir returns null when external storage is unavailable, so the app's
        // internal files directory is used instead.
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = getFilesDir();
        }
        // The result of mkdirs is ignored, because a directory that already exists is fine.
        dir.mkdirs();
        // A millisecond timestamp names the file, so repeated photos get different names.
        File photo = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        cameraPath = photo.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileOpener.getUri(this, photo));
        // The grant flags let the camera app read and write the uri placed in the extra.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            // Without a camera app startActivityForResult throws ActivityNotFoundException, and
            // the catch turns that into a toast.
            startActivityForResult(intent, 1);
        } catch (Exception e) {
            Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A photo just taken is chosen and handed back at once.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches takePhoto. A cancelled capture or a missing file does nothing and
        // leaves the screen open.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && cameraPath != null && new File(cameraPath).exists()) {
            // The photo skips the grid, and returnSelection closes the screen with it plus any
            // picks already made on this visit.
            selectedPaths.add(cameraPath);
            returnSelection();
        }
    }

    // 以下静态方法供外部回调类读写本页面的状态
    public static ArrayList<String> getSelectedPaths(SelectPictureActivity activity) {
        // Returns the live list rather than a copy, so a caller that changes it changes what
        // returnSelection sends.
        return activity.selectedPaths;
    }

    public static ArrayList<String> getPreselectedPaths(SelectPictureActivity activity) {
        return activity.preselectedPaths;
    }

    public static int getPreselectedCount(SelectPictureActivity activity) {
        return activity.preselectedPaths.size();
    }

    public static Button getCompleteButton(SelectPictureActivity activity) {
        return activity.completeButton;
    }

    public static List<ImageFolder> getFolders(SelectPictureActivity activity) {
        return activity.folders;
    }

    public static ImageFolder getCurrentFolder(SelectPictureActivity activity) {
        return activity.currentFolder;
    }

    public static ImageFolder setCurrentFolder(SelectPictureActivity activity, ImageFolder folder) {
        // Only swaps the folder. refreshFolderImages and notifyDataSetChanged are still needed
        // before the grid shows it.
        activity.currentFolder = folder;
        return folder;
    }

    public static View getFolderLayout(SelectPictureActivity activity) {
        return activity.folderLayout;
    }

    public static TextView getFolderNameView(SelectPictureActivity activity) {
        return activity.folderNameView;
    }

    public static PictureAdapter getImageAdapter(SelectPictureActivity activity) {
        return activity.imageAdapter;
    }

    public static Context getActivityContext(SelectPictureActivity activity) {
        return activity.context;
    }

    public static void openCamera(SelectPictureActivity activity) {
        // Goes through takePhoto, so the maxCount check still applies.
        activity.takePhoto();
    }

    /**
     * One picture on the device.
     */
    public static class PictureItem {
        public String path;

        public PictureItem(String path) {
            this.path = path;
        }
    }

    /**
     * A directory holding pictures; the "all pictures" folder has no dir.
     */
    public static class ImageFolder {
        public String dir;
        public String name;
        public List<PictureItem> images = new ArrayList<>();
    }

    /**
     * Cell 0 takes a photo; cell i shows images[i - 1], whose mark toggles on a tap.
     */
    public static class PictureAdapter extends BaseAdapter {
        public final SelectPictureActivity activity;
        public final LayoutInflater inflater;

        public PictureAdapter(SelectPictureActivity activity) {
            this.activity = activity;
            this.inflater = LayoutInflater.from(activity);
        }

        @Override
        public int getCount() {
            // One extra cell for the camera, so an empty folder still shows a single cell.
            return activity.images.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            // The camera cell has no item, so null is returned for position 0.
            return position == 0 ? null : activity.images.get(position - 1);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // Two view types keep the camera cell's view apart from picture cells when views are
            // recycled. Otherwise a reused picture view could become the camera cell with its
            // click listener still attached.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? 0 : 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Only a newly inflated view gets the two-state mark drawable, and recycled views keep
            // theirs.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_select_picture, parent, false);
                ImageView mark = (ImageView) convertView.findViewById(R.id.iv_select);
                StateListDrawable markDrawable = new StateListDrawable();
                markDrawable.addState(new int[]{android.R.attr.state_selected}, activity.getResources().getDrawable(R.drawable.selected));
                // The empty state set matches every state, so it must be added after the selected
                // state, or it would win before the selected entry is tried.
                markDrawable.addState(new int[]{}, activity.getResources().getDrawable(R.drawable.unselected));
                mark.setImageDrawable(markDrawable);
            }
            ImageView picture = (ImageView) convertView.findViewById(R.id.iv_picture);
            ImageView mark = (ImageView) convertView.findViewById(R.id.iv_select);
            if (position == 0) {
                picture.setScaleType(ImageView.ScaleType.CENTER);
                picture.setImageResource(android.R.drawable.ic_menu_camera);
                mark.setVisibility(View.GONE);
                return convertView;
            }
            PictureItem item = activity.images.get(position - 1);
            // The scale type is set on every bind because the view may come from another picture
            // cell.
            picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // When ImageLoader is not initialised the image is not loaded, and a recycled view
            // keeps the picture it showed before.
            if (ImageLoader.getInstance().isInited()) {
                ImageLoader.getInstance().displayImage("file://" + item.path, picture);
            }
            mark.setVisibility(View.VISIBLE);
            // Preselected paths also show as marked, and the mark drawable follows the cell's
            // selected state.
            convertView.setSelected(activity.selectedPaths.contains(item.path) || activity.preselectedPaths.contains(item.path));
            // A new listener is set on each bind so that the click matches the item now shown in
            // this recycled cell.
            convertView.setOnClickListener(new PictureSelectListener(this, item));
            return convertView;
        }
    }
}

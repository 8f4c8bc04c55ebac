/*
 * Shows the documents kept under the PdfDownload folder in a list with swipe menus, and lets the
 * user filter them by type, sort, search, open, rename, share and delete them. Loading runs on the
 * thread pool through FileListLoader for the chosen type, and RefreshHandler turns the message
 * codes it receives into view updates on the main thread. A selection mode, entered by manageFile
 * and left by exitSelectMode, swaps the toolbar layouts and hides the host's tab bar, and while it
 * is on, item clicks toggle selection instead of opening files. Static accessors give the
 * same-package listener classes the handler, adapter, list and binding.
 */
package app.filelist;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evmeto.pdf.app.importExternalAudio.ImagePreViewActivity;
import com.evmeto.pdf.app.main.MainActivity;
import com.evmeto.pdf.app.moreFunctions.PreviewActivity;
import com.evmeto.pdf.app.moreFunctions.TxtPreviewActivity;
import com.evmeto.pdf.db.entity.FileEntity;
import com.evmeto.pdf.dialog.ReminderDialog;
import com.evmeto.pdf.dialog.RenameDialog;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.OnItemLongClickListener;
import com.evmeto.pdf.dialog.fileMore.FileMoreDialog;
import com.evmeto.pdf.dialog.simple.SimpleConfirmDialog;
import com.xunda.pdf.tool.R;

import app.base.BaseFragment;
import d.f.a.e.main.filelist.FileDividerDecoration;
import d.f.a.e.main.filelist.FileListAdapter;
import app.ui.binding.FileListBindingBase;
import app.audio.MediaUtils;
import app.thread.ThreadPoolManager;
import app.log.FileOpener;
import app.log.FileUtils;
import app.message.TypeMessage;
import app.me.model.FileToolbarListener;
import app.me.callback.IndexChangeListener;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FileFragment extends BaseFragment implements OnItemClickListener, FileToolbarListener,
		OnItemLongClickListener, View.OnClickListener, IndexChangeListener {

	/**
	 * Entries the fragment works on: selection, sorting, select-all and share all read this list,
	 * while item clicks read adapter.list.
	 */
	public List<FileEntity> fileList = new ArrayList<>();
	public RenameDialog renameDialog;
	public SimpleConfirmDialog confirmDialog;
	public PopupWindow typePopup;
	public PopupWindow sortPopup;
	/**
	 * Re-created on every resume as well as in initView; it handles message codes 1, 2, 100 and
	 * 101.
	 */
	public RefreshHandler handler;
	/**
	 * True between manageFile and exitSelectMode; while it is set, item clicks toggle selection
	 * instead of opening the file.
	 */
	public boolean isSelecting = false;
	public FileListBindingBase binding;
	public FileMoreDialog moreDialog;
	@Override
	public int getLayoutId() {
		return R.layout.fragment_file;
	}
	public FileListAdapter adapter;
	/**
	 * Root folder for entry paths, which are stored relative to it; onItemClick and share build
	 * the same prefix inline.
	 */
	public String downloadPath = FileUtils.getSDPath() + File.separator + "PdfDownload/";

	/*
	 * 供同包内的监听器类访问本页面状态
	 * */
	public static RefreshHandler getHandler(FileFragment fragment) {
		return fragment.handler;
	}

	public static FileListAdapter getAdapter(FileFragment fragment) {
		return fragment.adapter;
	}

	public static String getDownloadPath(FileFragment fragment) {
		return fragment.downloadPath;
	}

	public static List<FileEntity> getFileList(FileFragment fragment) {
		return fragment.fileList;
	}

	public static FileListBindingBase getBinding(FileFragment fragment) {
		return fragment.binding;
	}

	public static void exitSelectModeOf(FileFragment fragment) {
		fragment.exitSelectMode();
	}

	/**
	 * Does the same as exitSelectModeOf.
	 */
	public static void exitSelectModeFor(FileFragment fragment) {
		fragment.exitSelectMode();
	}

	public static Activity getHostActivity(FileFragment fragment) {
		return fragment.activity;
	}

	public static boolean isSelectingMode(FileFragment fragment) {
		return fragment.isSelecting;
	}

	@Override
	public void initView() {
		binding = (FileListBindingBase) dataBinding;
		binding.setViewModel(this);
		// Also made here: onStop loads the list, and a fragment can stop without a resume.
		handler = new RefreshHandler(this);
		binding.fileRecycler.setOnItemClickListener(this);
		adapter = new FileListAdapter(fileList, 1, getContext());
		binding.fileRecycler.setAdapter(adapter);
		// Routes the adapter's index changes to onIndexChanged, which opens the more-actions
		// dialog.
		adapter.listener = this;
		binding.fileRecycler.addItemDecoration(new FileDividerDecoration());
		LinearLayoutManager layoutManager = new LinearLayoutManager(context);
		layoutManager.setOrientation(RecyclerView.VERTICAL);
		binding.fileRecycler.setLayoutManager(layoutManager);
		binding.SwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshListener(this));
		binding.searchEdit.addTextChangedListener(new SearchTextWatcher(this));
		// Pressing the keyboard's search action filters the adapter with the search box text; the
		// filter is created on first use and reused afterwards, and other actions return false so
		// default handling still runs.
		binding.searchText.setOnEditorActionListener((v, actionId, event) -> {
			if (actionId == EditorInfo.IME_ACTION_SEARCH) {
				if (adapter.searchFilter == null) {
					adapter.searchFilter = adapter.new SearchFilter();
				}
				adapter.searchFilter.filter(binding.searchEdit.getText().toString());
				return true;
			}
			return false;
		}
		);
	}

	/**
	 * 排序文件列表
	 * @param sortType 排序类型
	 */
	public final void sortFiles(int sortType) {
		// Sorts in place, so callers must notify the adapter afterwards, as onClick does; the sort
		// popup passes 1 for time, 2 for name and 3 for size.
		Collections.sort(fileList, new FileEntityComparator(this,sortType));
	}

	@Override
	public void onItemClick(View view, int adapterPosition) {
		FileEntity fileEntity = adapter.list.get(adapterPosition);
		// In selection mode a click flips only this entry's selected flag and redraws just its
		// row.
		if (isSelecting) {
			fileEntity.setSelected(!fileEntity.isSelected());
			adapter.notifyItemRangeChanged(adapterPosition, 1);
		} else {
			// Extensions are tested with contains, in this order, so a path like a.txt.zip takes
			// the zip branch; a zip path whose entry has file type 22 opens in the image
			// previewer.
			if (fileEntity.getFilePath().contains(".zip")) {
				if (fileEntity.getFileType() == 22) {
					String path = FileUtils.getSDPath() + File.separator + "PdfDownload/" + fileEntity.getFilePath();
					Intent intent = new Intent(getContext(), ImagePreViewActivity.class);
					intent.putExtra("pic_file_path",path);
					startActivity(intent);
				} else {
					String fileZipPath = FileUtils.getSDPath() + File.separator + "PdfDownload/" + fileEntity.getFilePath();
					File file = new File(fileZipPath);
					// A missing zip does nothing; an existing one is offered to any app that
					// handles its MIME type, with read permission granted on the URI from
					// FileOpener, and a toast asks for a file manager if no app handles it.
					if (file.exists()) {
						Intent intent = new Intent("android.intent.action.VIEW");
						android.net.Uri uri = FileOpener.getUri(getContext(), file);
						intent.addCategory("android.intent.category.DEFAULT");
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
						String type = FileUtils.getMimeType(file);
						intent.setDataAndType(uri, type);
						try {
							startActivity(intent);
						} catch (ActivityNotFoundException e) {
							Toast.makeText(getActivity(), "请安装文件管理器", Toast.LENGTH_SHORT).show();
						}
					}
				}
			} else if(fileEntity.getFilePath().contains(".txt")){
				Intent intent = new Intent(getContext(),TxtPreviewActivity.class);
				intent.putExtra("file_path",  FileUtils.getSDPath() + File.separator + "PdfDownload/" + fileEntity.getFilePath());
				startActivity(intent);
			} else {
				Intent intent = new Intent(getContext(), PreviewActivity.class);
				String type = fileEntity.getFilePath();
				String preType = "";
				// Everything else opens in PreviewActivity with a conversion hint: report.docx
				// contains .doc and gives worldToPdf, book.xlsx gives excelToPdf, slides.pptx
				// gives pptToPdf, and a .pdf gives an empty hint.
				if (type.contains(".doc")) {
					preType = "worldToPdf";
				} else if (type.contains(".xls")) {
					preType = "excelToPdf";
				} else if (type.contains(".ppt")) {
					preType = "pptToPdf";
				} else {
					preType = "";
				}
				intent.putExtra("file_type", preType);
				intent.putExtra("trans_flag", "FileFragment");
				String path = FileUtils.getSDPath() + File.separator + "PdfDownload/" + fileEntity.getFilePath();
				intent.putExtra("file_path", path);
				startActivity(intent);
			}
		}
	}

	@Override
	public void onItemLongClick(View view, int adapterPosition)  {

	}

	@Override
	public void backFile(View view) {
		// Empties the search box, which the attached SearchTextWatcher observes.
		binding.searchEdit.getText().clear();
	}

	@Override
	public void cancel(View view) {
		exitSelectMode();
	}

	@Override
	public void deleteAll(View view) {
		// Scans the whole list for any selected entry; if there is none, a toast asks for a
		// selection and no dialog opens. DeleteConfirmListener receives both this fragment and the
		// dialog.
		boolean flag = false;
		for (FileEntity file : fileList) {
			if (file.isSelected()) {
				flag = true;
			}
		}
		if (flag) {
			ReminderDialog reminderDialog = new ReminderDialog(getContext(),R.layout.custom_dialog_layout, "确认将选中文件删除?");
			reminderDialog.show();
			reminderDialog.setListener(new DeleteConfirmListener(this, reminderDialog));
		} else {
			Toast.makeText(getContext(), "请选择文件!", Toast.LENGTH_SHORT).show();
		}
	}
	/*
	 * 退出选择模式
	 * */
	public final void exitSelectMode() {
		((MainActivity) activity).showTabWidget();
		// Restores the normal toolbar and undoes manageFile by clearing both flags on every entry
		// and turning swipe menus back on; the host activity must be a MainActivity because of the
		// cast above.
		binding.actionFileLayout.setVisibility(View.GONE);
		binding.sortLayout.setVisibility(View.VISIBLE);
		binding.cancelOrSelectLayout.setVisibility(View.GONE);
		isSelecting = false;
		binding.fileRecycler.setSwipeItemMenuEnabled(true);
		for (FileEntity file : fileList) {
			file.setSelected(false);
			file.setSelecting(false);
		}
		if (adapter != null) {
			adapter.selectionEnabled = true;
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Empties the shown list at once, then loads entries of the given type off the main thread;
	 * type is all_file or an extension such as .docx, as onClick passes it, and code 1 in
	 * RefreshHandler copies fileList into the adapter.
	 */
	public void loadFiles(String type) {
		Log.d("refreshData=", "refreshData");
        adapter.list.clear();
		adapter.notifyDataSetChanged();
		ThreadPoolManager.getInstance().fixedExecutor.execute(new FileListLoader(this, type));
	}

	@Override
	public void manageFile(View view) {
		// Enters selection mode: every entry is marked as selecting and unselected, swipe menus
		// and the host's tab bar are turned off, and the adapter's selectionEnabled flag is
		// cleared.
		binding.actionFileLayout.setVisibility(View.VISIBLE);
		binding.sortLayout.setVisibility(View.GONE);
		binding.cancelOrSelectLayout.setVisibility(View.VISIBLE);
		isSelecting = true;
		for (FileEntity file : fileList) {
			file.setSelecting(isSelecting);
			if (isSelecting) {
				file.setSelected(false);
			}
		}
		adapter.notifyDataSetChanged();
		binding.fileRecycler.setSwipeItemMenuEnabled(!isSelecting);
		((MainActivity) activity).hideTabWidget();
		if (adapter != null) {
			adapter.selectionEnabled = false;
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onClick(View view) {
		// Handles clicks from both popups: type items relabel the filter text, reload with that
		// type and close typePopup, while sort items close sortPopup and re-sort the current list
		// in place without reloading.
		switch (view.getId()) {
			case R.id.pop_all_file:
				binding.allFileText.setText("所有文档");
				loadFiles("all_file");
				typePopup.dismiss();
				break;
			case R.id.pop_world:
				binding.allFileText.setText("仅Word");
				loadFiles(".docx");
				typePopup.dismiss();
				break;
			case R.id.pop_excel:
				binding.allFileText.setText("仅Excel");
				loadFiles(".xlsx");
				typePopup.dismiss();
				break;
			case R.id.pop_ppt:
				binding.allFileText.setText("仅PPT");
				loadFiles(".pptx");
				typePopup.dismiss();
				break;
			case R.id.pop_pdf:
				binding.allFileText.setText("仅PDF");
				loadFiles(".pdf");
				typePopup.dismiss();
				break;
			case R.id.pop_txt:
				binding.allFileText.setText("仅TXT");
				loadFiles(".txt");
				typePopup.dismiss();
				break;
			case R.id.pop_zip:
				binding.allFileText.setText("仅ZIP");
				loadFiles(".zip");
				typePopup.dismiss();
				break;
			case R.id.pop_time_file:
				sortPopup.dismiss();
				sortFiles(1);
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
				break;
			case R.id.pop_size_file:
				sortPopup.dismiss();
				sortFiles(3);
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
				break;
			case R.id.pop_file_name:
				sortPopup.dismiss();
				sortFiles(2);
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
				break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// A fresh handler bound to this fragment replaces the old one before each reload of the
		// full list.
		handler = new RefreshHandler(this);
		loadFiles("all_file");
	}

	@Override
	public void onStop() {
		super.onStop();
		// Leaving the screen drops selection mode and any type filter, so the next visit starts
		// unfiltered and with nothing selected.
		exitSelectMode();
		binding.allFileText.setText("所有文档");
		loadFiles("all_file");
	}

	@Override
	public void onIndexChanged(int position) {
		// Does nothing once the fragment has no host; the more-actions dialog and its listener are
		// built once, and each call changes only the position.
		FragmentActivity activity = getActivity();
		if (activity == null) {
			return;
		}
		if (moreDialog == null) {
			moreDialog = new FileMoreDialog(activity);
			moreDialog.setListener(new FileActionListener(this));
		}
		moreDialog.setPosition(position);
		moreDialog.show();
	}

	/**
	 * Handles messages on the looper of the thread that created it and holds the fragment through
	 * a weak reference; code 1 returns early once the fragment is gone.
	 */
	class RefreshHandler extends Handler {
		public WeakReference<FileFragment> ownerRef;
		public RefreshHandler(FileFragment fragment) {
			this.ownerRef = new WeakReference<>(fragment);
		}
		@Override
		public void handleMessage(Message msg) {
			int what = msg.what;
			switch (what) {
				// Code 1 applies a finished load: an empty list shows the empty view with the
				// convert prompt and hides the back text; otherwise the adapter list is filled
				// from fileList only while it is still empty, so a repeated code 1 adds no
				// duplicate rows.
				case 1:
					FileFragment fragment = ownerRef.get();
					if (fragment == null) {
						return;
					}
					binding.fileRecycler.setSwipeItemMenuEnabled(!isSelecting);
					if (fragment.fileList.size() == 0) {
						binding.filterLayout.setVisibility(View.VISIBLE);
						binding.emptyFileText.setText("暂无文件，快去转换吧！");
						binding.backText.setVisibility(View.GONE);
						fragment.binding.emptyFileLayout.setVisibility(View.VISIBLE);
					} else {
						Log.d("refreshData=", "fileEntities---" + fileList.size());
						Log.d("refreshData=", "fileSwipeRecyclerViewAdapter--" + adapter.list.size());
						if (adapter.list.size() == 0) {
							adapter.list.addAll(fileList);
						}
						binding.filterLayout.setVisibility(View.VISIBLE);
						fragment.binding.emptyFileLayout.setVisibility(View.GONE);
						adapter.notifyDataSetChanged();
					}
					break;
				// Code 2 stops the pull-to-refresh spinner; 100 shows the no-results view with its
				// back text, and 101 hides the empty view again.
				case 2:
					binding.SwipeRefreshLayout.setRefreshing(false);
					break;
				case 100:
					binding.emptyFileLayout.setVisibility(View.VISIBLE);
					binding.backText.setVisibility(View.VISIBLE);
					binding.emptyFileText.setText("没有搜索到相关内容哦~\n"+" 请尝试更换关键词重新搜索");
					break;
				case 101:
					binding.emptyFileLayout.setVisibility(View.GONE);
					break;
				default:
			}
		}
	}
	@Override
	public void share(View view) {
		// Although several entries may be selected, only the last selected one in list order is
		// shared; with none selected, a toast asks for a selection.
		boolean flag = false;
		for (FileEntity fileEntity : fileList) {
			if (fileEntity.isSelected()) {
				flag = true;
			}
		}
		if (flag) {
			FileEntity file = new FileEntity();
			for (int i = 0; i < fileList.size(); i++) {
				if (fileList.get(i).isSelected()) {
					file = fileList.get(i);
				}
			}
			FileOpener.shareFile(getContext(), FileUtils.getSDPath() + File.separator + "PdfDownload/" + file.getFilePath());
		} else {
			Toast.makeText(getContext(), "请选择文件!", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void selectAll(View view) {
		// The share button's selected state is the select-all toggle. Each press inverts it and
		// applies the new value to every entry's selected flag, keeping the selecting flag set.
		boolean bl = binding.shareText.isSelected();
		Log.d("selectAll=",""+bl);
		if (bl) {
			binding.selectAllText.setText("全选");
		} else {
			binding.selectAllText.setText("取消全选");
		}
		binding.shareText.setSelected(!bl);
		for (FileEntity file : fileList) {
			file.setSelected(!bl);
			file.setSelecting(true);
		}
		if (adapter != null) {
			Log.d("selectAll====",""+adapter.list.size());
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void selectFile(View view) {
		// Each call inflates a new type popup and replaces typePopup, so onClick dismisses the one
		// shown last; all seven items report to onClick.
		View typeView = LayoutInflater.from(getContext()).inflate(R.layout.file_select, null);
		typePopup = new PopupWindow(typeView);
		typePopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		typePopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		//设置点击屏幕其他区域关闭弹框
		typePopup.setOutsideTouchable(true);

		//类型下拉框
		TextView pop_all_file = (TextView) typeView.findViewById(R.id.pop_all_file);
		TextView pop_excel = (TextView) typeView.findViewById(R.id.pop_excel);
		TextView pop_pdf = (TextView) typeView.findViewById(R.id.pop_pdf);
		TextView pop_ppt = (TextView) typeView.findViewById(R.id.pop_ppt);
		TextView pop_txt = (TextView) typeView.findViewById(R.id.pop_txt);
		TextView pop_world = (TextView) typeView.findViewById(R.id.pop_world);
		TextView pop_zip = (TextView) typeView.findViewById(R.id.pop_zip);

		pop_all_file.setOnClickListener(this);
		pop_excel.setOnClickListener(this);
		pop_pdf.setOnClickListener(this);
		pop_ppt.setOnClickListener(this);
		pop_txt.setOnClickListener(this);
		pop_world.setOnClickListener(this);
		pop_zip.setOnClickListener(this);
		typePopup.showAsDropDown(binding.allFileText);

	}

	@Override
	public void sortFile(View view) {
		// Works like selectFile for the three sort items, anchored under the manage icon.
		View typeView = LayoutInflater.from(getContext()).inflate(R.layout.file_manage, null);
		sortPopup = new PopupWindow(typeView);
		sortPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		sortPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		//设置点击屏幕其他区域关闭弹框
		sortPopup.setOutsideTouchable(true);

		TextView pop_time_file = typeView.findViewById(R.id.pop_time_file);
		TextView pop_size_file = typeView.findViewById(R.id.pop_size_file);
		TextView pop_file_name = typeView.findViewById(R.id.pop_file_name);
		pop_time_file.setOnClickListener(this);
		pop_size_file.setOnClickListener(this);
		pop_file_name.setOnClickListener(this);
		sortPopup.showAsDropDown(binding.manageIcon);
	}

	/**
	 * Removes the entry directly, without the confirmation that confirmDelete shows.
	 */
	public static void deleteFile(FileFragment fragment, FileEntity file) {
		fragment.removeFile(file);
	}

	public static void confirmDelete(FileFragment fragment, FileEntity file) {
		// With no host activity nothing is shown; the dialog and its FileDeleteListener are made
		// once, and each call only swaps the entry the dialog carries.
		if (fragment.getActivity() != null) {
			if (fragment.confirmDialog == null) {
				fragment.confirmDialog = new SimpleConfirmDialog(fragment.getActivity());
				fragment.confirmDialog.setHint("确认删除？");
				fragment.confirmDialog.setShowCancel(false);
				fragment.confirmDialog.setListener(new FileDeleteListener(fragment));
			}
			fragment.confirmDialog.setObject(file);
			fragment.confirmDialog.show();
		}
	}

	/**
	 * 删除文件
	 */
	public final void removeFile(FileEntity file) {
		// After MediaUtils removes the entry, the action bar goes back to the sort layout and the
		// full list reloads, which replaces every shown row.
		MediaUtils.removeFileEntity(file);
		adapter.notifyDataSetChanged();
		binding.actionFileLayout.setVisibility(View.GONE);
		binding.sortLayout.setVisibility(View.VISIBLE);
		binding.cancelOrSelectLayout.setVisibility(View.GONE);
		loadFiles("all_file");
		Toast.makeText(getContext(), "删除完成!", Toast.LENGTH_SHORT).show();
	}

	/**
	 * 展示重命名对话框
	 */
	public static void showRenameDialog(final FileFragment fragment, int position, FileEntity file) {
		// Built once and reused; each call loads the dialog with the entry's stored relative path
		// and its position.
		if (fragment.renameDialog == null) {
			fragment.renameDialog = new RenameDialog(fragment.getActivity());
			fragment.renameDialog.setListener(new FileRenameListener(fragment));
		}
		fragment.renameDialog.setName(file.getFilePath());
		fragment.renameDialog.setPosition(position);
		fragment.renameDialog.show();
	}

	/**
	 * 定义事件接收方法
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventbus(TypeMessage msg) {
	}
}

package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.me.model.FileToolbarListener;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Holds the file list screen's views. View fields are final and set once; only mViewModel is
 * reassigned, through setViewModel.
 */
public abstract class FileListBindingBase extends ViewDataBinding {
  public FileToolbarListener mViewModel;

  public final SwipeRefreshLayout SwipeRefreshLayout;

  public final RelativeLayout cancelOrSelect;

  public final EditText etSearchContentN;

  public final SwipeRecyclerView fileSmrecyclerview;

  public final ImageView ivDelete;

  public final TextView tvDelete;

  public final TextView tvShare;

  public final ImageView tvSort;

  public final LinearLayout llRoot;

  public final LinearLayout llSelectFile;

  public final LinearLayout rlActionFileView;

  public final RelativeLayout rlFileEmpt;

  public final RelativeLayout rlShaixuan;

  public final TextView tvAllFile;

  public final TextView tvCancel;

  public final TextView tvSearchN;

  public final TextView tvSelectAll;

  public final TextView tvSelectFile;

  public final TextView txFileEmpt;

  /**
   * Views are stored by parameter position. The subclass passes entries of its bindings array in
   * this exact order, so reordering parameters silently swaps which view each field holds.
   */
  public FileListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout SwipeRefreshLayout, RelativeLayout cancelOrSelect, EditText etSearchContentN,
      SwipeRecyclerView fileSmrecyclerview, ImageView ivDelete, ImageView ivSearch, TextView tvDelete,
      TextView tvShare, ImageView tvSort, LinearLayout llRoot, LinearLayout llSelectFile,
      LinearLayout rlActionFileView, RelativeLayout rlFileEmpt, RelativeLayout rlShaixuan,
      TextView tvAllFile, TextView tvCancel, TextView tvSearchN, TextView tvSelectAll,
      TextView tvSelectFile, TextView txFileEmpt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.SwipeRefreshLayout = SwipeRefreshLayout;
    this.cancelOrSelect = cancelOrSelect;
    this.etSearchContentN = etSearchContentN;
    this.fileSmrecyclerview = fileSmrecyclerview;
    this.ivDelete = ivDelete;
    this.tvDelete = tvDelete;
    this.tvShare = tvShare;
    this.tvSort = tvSort;
    this.llRoot = llRoot;
    this.llSelectFile = llSelectFile;
    this.rlActionFileView = rlActionFileView;
    this.rlFileEmpt = rlFileEmpt;
    this.rlShaixuan = rlShaixuan;
    this.tvAllFile = tvAllFile;
    this.tvCancel = tvCancel;
    this.tvSearchN = tvSearchN;
    this.tvSelectAll = tvSelectAll;
    this.tvSelectFile = tvSelectFile;
    this.txFileEmpt = txFileEmpt;
  }

  /**
   * Implementations keep the listener and schedule a rebind that reattaches every click handler.
   */
  public abstract void setViewModel(FileToolbarListener viewModel);
}

/*
 * Holds the file-list layout's views as final fields, plus the FileToolbarListener that the
 * subclass binds to clicks. The constructor stores each view under its layout-derived name and
 * then under one or more alias names, so several fields can hold the same view object. For
 * example, rlShaixuan is also sortLayout, normalModeBar and filterLayout. Every final field is
 * assigned once, in the constructor, from arguments the subclass supplies by position. The
 * listener arrives through the subclass's setViewModel, which also schedules the rebind.
 */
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

public abstract class FileListBindingBase extends ViewDataBinding {
  /**
   * Written by the subclass's setViewModel and read at each rebind; assigning it directly marks
   * nothing dirty.
   */
  public FileToolbarListener mViewModel;

  public final SwipeRefreshLayout SwipeRefreshLayout;

  public final RelativeLayout cancelOrSelect;

  public final EditText etSearchContentN;

  public final SwipeRecyclerView fileSmrecyclerview;

  public final ImageView ivDelete;

  public final TextView tvDelete;

  public final TextView tvShare;

  /**
   * An ImageView despite its prefix; the subclass fills it from slot 5 and wires it to sortFile.
   */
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
   * The names FileFragment and its listeners read. Each is one of the views above: the recycler,
   * the search box and its search text, the select-mode bottom bar and header, the filter and sort
   * row, the type dropdown text, the empty view and its text, the back-from-search text (the
   * backFile target), the share and select-all texts, and the manage icon (the manageFile target).
   */
  public final SwipeRecyclerView fileRecycler;
  public final EditText searchEdit;
  public final TextView searchText;
  public final LinearLayout actionFileLayout;
  public final LinearLayout selectModeBar;
  public final RelativeLayout cancelOrSelectLayout;
  public final RelativeLayout selectModeHeader;
  public final RelativeLayout sortLayout;
  public final RelativeLayout normalModeBar;
  public final RelativeLayout filterLayout;
  public final TextView allFileText;
  public final RelativeLayout emptyFileLayout;
  public final TextView emptyFileText;
  public final TextView backText;
  public final TextView shareText;
  public final TextView selectAllText;
  public final ImageView manageIcon;

  /**
   * Parameters are matched by position, so their order must stay in step with the argument list in
   * the subclass constructor.
   */
  public FileListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout SwipeRefreshLayout, RelativeLayout cancelOrSelect, EditText etSearchContentN,
      SwipeRecyclerView fileSmrecyclerview, ImageView ivDelete, ImageView ivSearch, TextView tvDelete,
      TextView tvShare, ImageView tvSort, LinearLayout llRoot, LinearLayout llSelectFile,
      LinearLayout rlActionFileView, RelativeLayout rlFileEmpt, RelativeLayout rlShaixuan,
      TextView tvAllFile, TextView tvCancel, TextView tvSearchN, TextView tvSelectAll,
      TextView tvSelectFile, TextView txFileEmpt) {
    // _localFieldCount is the number of observable fields the base will track; the file-list
    // subclass passes 0.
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
    // Each alias shares the view object with the field it copies, so a listener or visibility
    // change made through either name shows through both.
    this.fileRecycler = fileSmrecyclerview;
    this.searchEdit = etSearchContentN;
    this.searchText = tvSearchN;
    this.actionFileLayout = rlActionFileView;
    // rlActionFileView gets two aliases, as does cancelOrSelect just below; rlShaixuan gets three.
    this.selectModeBar = rlActionFileView;
    this.cancelOrSelectLayout = cancelOrSelect;
    this.selectModeHeader = cancelOrSelect;
    this.sortLayout = rlShaixuan;
    this.normalModeBar = rlShaixuan;
    this.filterLayout = rlShaixuan;
    this.allFileText = tvAllFile;
    this.emptyFileLayout = rlFileEmpt;
    this.emptyFileText = txFileEmpt;
    this.backText = tvCancel;
    this.shareText = tvShare;
    this.selectAllText = tvSelectAll;
    this.manageIcon = ivDelete;
  }

  /**
   * Implementations store the listener and request a rebind so that the click handlers are
   * replaced.
   */
  public abstract void setViewModel(FileToolbarListener viewModel);
}

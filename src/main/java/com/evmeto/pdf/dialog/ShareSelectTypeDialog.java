/*
 * Deprecated two-step share dialog: tapping a list row stores that row's string in item and swaps
 * the list panel for the share-type panel. Each of the three handled view ids closes the dialog
 * without acting on item.
 */
package com.evmeto.pdf.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.xunda.pdf.tool.R;

import java.util.List;

/**
 * 分享选择框
 */
@Deprecated
public class ShareSelectTypeDialog extends Dialog implements AdapterView.OnItemClickListener, View
    .OnClickListener {

  protected ShareSelectTypeDialog() {
    super(null);
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // data, listLayout and typeLayout are public fields that the caller must fill before any row
    // click. position indexes data directly, so data must line up with the adapter rows.
    item = data.get(position);
    listLayout.setVisibility(View.GONE);
    typeLayout.setVisibility(View.VISIBLE);
  }

  @Override
  public void onClick(View v) {
    // Ids not listed fall through to default and leave the dialog open.
    switch (v.getId()) {
      case R.id.tv_canel:
        dismiss();
        break;
      case R.id.iv_share_wx:
        dismiss();
        break;
      case R.id.iv_share_app:
        dismiss();
        break;
      default:
        break;
    }
  }

  public LinearLayout listLayout;
  public LinearLayout typeLayout;
  public List<String> data;
  public String item;
}

/*
 * Binds a scrolling grid of tool entries to one MeMarker variable and wires each entry to a click
 * listener that calls back into it. setViewModel stores the variable, sets dirty bit 0x1 and
 * requests a rebind. executeBindings then creates each listener on first use, points all eleven at
 * the current view model and attaches them to twelve views. Every listener casts its value to
 * HomeFragment. It then starts a transfer with a fixed pair of strings, forwards the click to
 * onCameraClick, or opens H5Activity with the fragment's context.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.me.model.MeMarker;
import app.filelist.HomeFragment;
import app.log.CommonUtils;
import com.evmeto.pdf.app.h5.H5Activity;
import com.xunda.pdf.tool.R;

public class ToolsGridBinding extends GridBindingBase {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Views found by id take slots 13 to 16 of the 17-slot bindings array; slots 0 to 12 are
        // the tagged views assigned in the constructor.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.iv_vip_flag, 13);
        VIEWS_WITH_IDS.put(R.id.tv_open_vip, 14);
        VIEWS_WITH_IDS.put(R.id.GridLayout1, 15);
        VIEWS_WITH_IDS.put(R.id.GridLayout2, 16);
    }

    /**
     * Bit 0x1 marks a new view model and 0x2 marks a full refresh; both are covered by 0x3, the
     * only mask executeBindings uses.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout linearLayout;
    public final ScrollView scrollView;
    /**
     * Listener fields start null. Each is created once, on the first bind with a non-null view
     * model, and then reused, so rebinding only changes its target.
     */
    public ToolsClickListener toolsListener;
    public PdfToWorldClickListener pdfToWorldListener;
    public WorldToPdfClickListener worldToPdfListener;
    public PdfToHtmlClickListener pdfToHtmlListener;
    public PdfToExcelClickListener pdfToExcelListener;
    public BlankClickListener blankListener;
    public BlankPdfClickListener blankPdfListener;
    public PdfToTxtClickListener pdfToTxtListener;
    public BlankPdfAltClickListener blankPdfAltListener;
    public ExcelToPdfClickListener excelToPdfListener;
    public OpenH5ClickListener openH5Listener;

    public final ImageView ivVipFlag;
    public final TextView tvExcelToPdf;
    public final TextView tvPdfToTxt;
    public final TextView tvPdfToHtml;
    public final TextView tvPdfToWorld;
    public final TextView tvPdfBlank;
    public final TextView tvPdfToExcel;
    public final TextView tvPdfBlankAlt;
    public final TextView tvPdfToTxtAlt;
    public final TextView tvPdfToHtmlAlt;
    public final TextView tvWorldToPdf;

    public ToolsGridBinding(DataBindingComponent bindingComponent, View root) {
        // Looks up all 17 views in one pass over the inflated root before the private constructor
        // stores them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, INCLUDES, VIEWS_WITH_IDS));
    }

    private ToolsGridBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The id-found views go to the base class: the two grids, the image at slot 13 and the
        // text at slot 14. The ivVipFlag field below is a different view, at slot 2.
        super(bindingComponent, root, 0, (GridLayout) bindings[15],
                (GridLayout) bindings[16],
                (ImageView) bindings[13],
                (TextView) bindings[14]);

        scrollView = (ScrollView) bindings[0];
        scrollView.setTag(null);
        linearLayout = (LinearLayout) bindings[1];
        linearLayout.setTag(null);
        tvExcelToPdf = (TextView) bindings[10];
        tvExcelToPdf.setTag(null);
        tvPdfToTxt = (TextView) bindings[11];
        tvPdfToTxt.setTag(null);
        tvPdfToHtml = (TextView) bindings[12];
        tvPdfToHtml.setTag(null);
        ivVipFlag = (ImageView) bindings[2];
        ivVipFlag.setTag(null);
        tvPdfToWorld = (TextView) bindings[3];
        tvPdfToWorld.setTag(null);
        tvPdfBlank = (TextView) bindings[4];
        tvPdfBlank.setTag(null);
        tvPdfToExcel = (TextView) bindings[5];
        tvPdfToExcel.setTag(null);
        tvPdfBlankAlt = (TextView) bindings[6];
        tvPdfBlankAlt.setTag(null);
        tvPdfToTxtAlt = (TextView) bindings[7];
        tvPdfToTxtAlt.setTag(null);
        tvPdfToHtmlAlt = (TextView) bindings[8];
        tvPdfToHtmlAlt.setTag(null);
        tvWorldToPdf = (TextView) bindings[9];
        tvWorldToPdf.setTag(null);
        // Registers this binding on the root view so the data binding library can find it from
        // that view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x2 alone is enough because every block tests 0x3.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set; there is no included binding to ask.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(MeMarker viewModel) {
        // The model is stored first so the rebind reads the new value, and bit 0x1 reruns all
        // listener wiring.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, since localFieldCount is 0, so there is nothing to route.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The mask is copied and cleared under the lock, so a change during the pass sets new
            // bits for a later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ToolsClickListener toolsListener = null;
        PdfToWorldClickListener pdfToWorldListener = null;
        WorldToPdfClickListener worldToPdfListener = null;
        PdfToHtmlClickListener pdfToHtmlListener = null;
        PdfToExcelClickListener pdfToExcelListener = null;
        BlankClickListener blankListener = null;
        BlankPdfClickListener blankPdfListener = null;
        PdfToTxtClickListener pdfToTxtListener = null;
        BlankPdfAltClickListener blankPdfAltListener = null;
        ExcelToPdfClickListener excelToPdfListener = null;
        OpenH5ClickListener openH5Listener = null;

        MeMarker viewModel = this.viewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: setViewModel(null) sets 0x1, so both blocks run but this branch is skipped.
            // Every local listener stays null and each of the twelve views is passed null, while
            // the cached fields keep pointing at the old model.
            if (viewModel != null) {

                worldToPdfListener = this.worldToPdfListener;
                if (worldToPdfListener == null) {
                    worldToPdfListener = new WorldToPdfClickListener();
                    this.worldToPdfListener = worldToPdfListener;

                }

                // value is reassigned on every pass, so a listener already attached to a view
                // follows the latest model without being replaced.
                worldToPdfListener.value = viewModel;

                pdfToWorldListener = this.pdfToWorldListener;
                if (pdfToWorldListener == null) {
                    pdfToWorldListener = new PdfToWorldClickListener();
                    this.pdfToWorldListener = pdfToWorldListener;

                }

                pdfToWorldListener.value = viewModel;

                pdfToExcelListener = this.pdfToExcelListener;
                if (pdfToExcelListener == null) {
                    pdfToExcelListener = new PdfToExcelClickListener();
                    this.pdfToExcelListener = pdfToExcelListener;

                }

                pdfToExcelListener.value = viewModel;

                toolsListener = this.toolsListener;
                if (toolsListener == null) {
                    toolsListener = new ToolsClickListener();
                    this.toolsListener = toolsListener;

                }

                toolsListener.value = viewModel;

                pdfToHtmlListener = this.pdfToHtmlListener;
                if (pdfToHtmlListener == null) {
                    pdfToHtmlListener = new PdfToHtmlClickListener();
                    this.pdfToHtmlListener = pdfToHtmlListener;

                }

                pdfToHtmlListener.value = viewModel;

                openH5Listener = this.openH5Listener;
                if (openH5Listener == null) {
                    openH5Listener = new OpenH5ClickListener();
                    this.openH5Listener = openH5Listener;

                }

                openH5Listener.value = viewModel;

                blankListener = this.blankListener;
                if (blankListener == null) {
                    blankListener = new BlankClickListener();
                    this.blankListener = blankListener;

                }

                blankListener.value = viewModel;

                blankPdfAltListener = this.blankPdfAltListener;
                if (blankPdfAltListener == null) {
                    blankPdfAltListener = new BlankPdfAltClickListener();
                    this.blankPdfAltListener = blankPdfAltListener;

                }

                blankPdfAltListener.value = viewModel;

                blankPdfListener = this.blankPdfListener;
                if (blankPdfListener == null) {
                    blankPdfListener = new BlankPdfClickListener();
                    this.blankPdfListener = blankPdfListener;

                }

                blankPdfListener.value = viewModel;

                pdfToTxtListener = this.pdfToTxtListener;
                if (pdfToTxtListener == null) {
                    pdfToTxtListener = new PdfToTxtClickListener();
                    this.pdfToTxtListener = pdfToTxtListener;

                }

                pdfToTxtListener.value = viewModel;

                excelToPdfListener = this.excelToPdfListener;
                if (excelToPdfListener == null) {
                    excelToPdfListener = new ExcelToPdfClickListener();
                    this.excelToPdfListener = excelToPdfListener;

                }

                excelToPdfListener.value = viewModel;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Pairings go by this code, not by view names. linearLayout and ivVipFlag share
            // openH5Listener, tvExcelToPdf gets worldToPdfListener, tvPdfToTxt gets blankListener,
            // tvPdfToHtml gets excelToPdfListener and tvWorldToPdf gets toolsListener.
            CommonUtils.setClickListener(this.linearLayout, openH5Listener);
            CommonUtils.setClickListener(this.tvExcelToPdf, worldToPdfListener);
            CommonUtils.setClickListener(this.tvPdfToTxt, blankListener);
            CommonUtils.setClickListener(this.tvPdfToHtml, excelToPdfListener);
            CommonUtils.setClickListener(this.ivVipFlag, openH5Listener);
            CommonUtils.setClickListener(this.tvPdfToWorld, pdfToWorldListener);
            // tvPdfBlank gets blankPdfAltListener and tvPdfBlankAlt gets blankPdfListener; the two
            // onClick bodies make the same call.
            CommonUtils.setClickListener(this.tvPdfBlank, blankPdfAltListener);
            CommonUtils.setClickListener(this.tvPdfToExcel, pdfToExcelListener);
            CommonUtils.setClickListener(this.tvPdfBlankAlt, blankPdfListener);
            CommonUtils.setClickListener(this.tvPdfToTxtAlt, pdfToTxtListener);
            CommonUtils.setClickListener(this.tvPdfToHtmlAlt, pdfToHtmlListener);
            CommonUtils.setClickListener(this.tvWorldToPdf, toolsListener);
        }
    }

    /**
     * Forwards the clicked view to onCameraClick. As with every listener here, value must be a
     * HomeFragment or the cast throws ClassCastException, and a null value throws
     * NullPointerException.
     */
    public static class ToolsClickListener implements View.OnClickListener{
        public MeMarker value;

        @Override
        public void onClick(View arg0) {
            ((HomeFragment) this.value).onCameraClick(arg0);
        }
    }
    public static class PdfToWorldClickListener implements View.OnClickListener{
        public MeMarker value;

        @Override
        public void onClick(View arg0) {
            ((HomeFragment) this.value).startTransfer("pdfToWorld", "pdf");
        }
    }
    public static class WorldToPdfClickListener implements View.OnClickListener{
        public MeMarker value;

        @Override
        public void onClick(View arg0) {
            ((HomeFragment) this.value).startTransfer("worldToPdf", "doc");
        }
    }
    public static class PdfToHtmlClickListener implements View.OnClickListener{
        public MeMarker value;

        @Override
        public void onClick(View arg0) {
            ((HomeFragment) this.value).startTransfer("pdfToHtml", "pdf");
        }
    }
    public static class PdfToExcelClickListener implements View.OnClickListener{
        public MeMarker value;

        @Override
        public void onClick(View arg0) {
            ((HomeFragment) this.value).startTransfer("pdfToExcel", "pdf");
        }
    }
    public static class BlankClickListener implements View.OnClickListener{
        public MeMarker value;

        @Override
        public void onClick(View arg0) {
            ((HomeFragment) this.value).startTransfer("", "");
        }
    }
    /**
     * Behaves the same as BlankPdfAltClickListener; which view each one serves is set in
     * executeBindings.
     */
    public static class BlankPdfClickListener implements View.OnClickListener{
        public MeMarker value;

        @Override
        public void onClick(View arg0) {
            ((HomeFragment) this.value).startTransfer("", "pdf");
        }
    }
    public static class PdfToTxtClickListener implements View.OnClickListener{
        public MeMarker value;

        @Override
        public void onClick(View arg0) {
            ((HomeFragment) this.value).startTransfer("pdfToTxt", "pdf");
        }
    }
    public static class BlankPdfAltClickListener implements View.OnClickListener{
        public MeMarker value;

        @Override
        public void onClick(View arg0) {
            ((HomeFragment) this.value).startTransfer("", "pdf");
        }
    }
    /**
     * The only listener whose first argument is ExcelToPdf; it is attached to tvPdfToHtml.
     */
    public static class ExcelToPdfClickListener implements View.OnClickListener{
        public MeMarker value;

        @Override
        public void onClick(View arg0) {
            ((HomeFragment) this.value).startTransfer("ExcelToPdf", "");
        }
    }
    /**
     * Opens H5Activity with the fragment's context and 0 as the second argument; it is attached to
     * both linearLayout and ivVipFlag.
     */
    public static class OpenH5ClickListener implements View.OnClickListener{
        public MeMarker value;

        @Override
        public void onClick(View arg0) {
            H5Activity.start(((HomeFragment) this.value).getContext(), 0);
        }
    }
}

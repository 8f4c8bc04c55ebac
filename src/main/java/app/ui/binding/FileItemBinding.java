/*
 * Declares the views of a file list row, which a concrete binding supplies through the
 * constructor. It also declares a second set of alias fields for those views and a file action
 * listener variable. The constructor only stores views, and setActionListener is left to
 * subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.file.action.FileActionListener;
import com.airbnb.lottie.LottieAnimationView;

public abstract class FileItemBinding extends ViewDataBinding {
    public final TextView tvOutputName;
    public final TextView tvFileName;
    public final TextView fileName;
    public final LinearLayout layoutFileTag;
    public final LinearLayout layoutFileInfo;
    public final RelativeLayout rlFileAction;

    public final LottieAnimationView progress;
    public final RelativeLayout rlFileExtra;
    public final LinearLayout rootView;
    public final TextView tvFileTime;
    public final TextView tvFilePath;
    public final TextView tvFileOwner;
    public final TextView tvFileType;
    public final TextView tvFileSize;
    public final TextView tvFileTag;
    /**
     * The names PicTransActivity's handler and progress callbacks use. The concrete binding sets
     * each one in its constructor to the view of the same slot as the field named beside it.
     */
    public LinearLayout resultLayout;       // ll_complete, as layoutFileInfo
    public RelativeLayout convertingLayout; // ll_transition, as rlFileAction
    public LinearLayout actionLayout;       // action_layout
    public TextView titleText;              // tv_title, as tvFilePath
    public LinearLayout vipBanner;          // the VIP banner, as layoutFileTag
    public TextView vipTip;                 // tv_vip_txt, as tvFileType
    public TextView statusText;             // progress_txt, as tvFileTag
    public TextView convertPercentText;     // tv_trans_progress, as tvFileTime
    public TextView percentText;            // tv_progress, as tvFileOwner

    public FileItemBinding(Object bindingComponent, View root, int localFieldCount,
                              TextView tvFileStatus, TextView tvFileDate, TextView fileName,
                              LinearLayout layoutZip, LinearLayout layoutFileTag,
                              LinearLayout layoutFileInfo,
                              RelativeLayout rlFileAction, LinearLayout layoutFileTagArr,
                              LottieAnimationView progress, TextView tvFileTag,
                              RelativeLayout rlFileExtra, LinearLayout rootView,
                              TextView tvFileSize, TextView tvFileOwner, TextView tvFilePath,
                              TextView tvFileLabel, TextView tvFileTime, TextView tvFileType) {
        // Arguments are stored by position, not by matching names: tvOutputName takes
        // tvFileStatus, tvFileName takes tvFileDate, and layoutFileTag takes layoutFileTagArr. The
        // alias fields above are not set here and stay null until something assigns them.
        super(bindingComponent, root, localFieldCount);
        this.tvOutputName = tvFileStatus;
        this.tvFileName = tvFileDate;
        this.fileName = fileName;
        this.layoutFileInfo = layoutFileInfo;
        this.rlFileAction = rlFileAction;
        this.layoutFileTag = layoutFileTagArr;
        this.progress = progress;
        this.tvFileTag = tvFileTag;
        this.rlFileExtra = rlFileExtra;
        this.rootView = rootView;
        this.tvFileSize = tvFileSize;
        this.tvFileOwner = tvFileOwner;
        this.tvFilePath = tvFilePath;
        this.tvFileTime = tvFileTime;
        this.tvFileType = tvFileType;
    }

    /**
     * Implemented by the concrete binding; there is no default here.
     */
    public abstract void setActionListener(FileActionListener fileItemModel);

    /**
     * Starts null; nothing in this class writes it.
     */
    public FileActionListener fileItemModel;
}

package app.file.more;

import android.view.View;

/**
 * The click handler of the file "more" dialog: cancel, share, and the two actions below them.
 */
public interface FileMoreClickListener {
    void canel(View view);

    void share(View view);

    void onDeleteClick(View view);

    void onMoveClick(View view);
}

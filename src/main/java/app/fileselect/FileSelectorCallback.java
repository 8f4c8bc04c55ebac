/*
 * Callback that receives the selected paths as a list, plus a no-argument onRefresh notice.
 */
package app.fileselect;

import java.util.ArrayList;

public interface FileSelectorCallback {
    public void onFilesSelected(ArrayList<String> paths);

    public void onRefresh();
}

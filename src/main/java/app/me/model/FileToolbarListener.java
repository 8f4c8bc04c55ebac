/*
 * Click actions of a file list toolbar: back, share, cancel, sort, manage, select, delete all and
 * select all.
 */
package app.me.model;

import android.view.View;

public interface FileToolbarListener {
    void backFile(View v);

    void share(View v);

    void cancel(View v);

    void sortFile(View v);

    void manageFile(View v);

    void selectFile(View v);

    void deleteAll(View v);

    void selectAll(View v);
}

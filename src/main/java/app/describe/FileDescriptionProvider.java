/*
 * Abstract hook that maps a file, given an Android context, to an int result.
 */
package app.describe;

import android.content.Context;

import java.io.File;

public abstract class FileDescriptionProvider {
    public abstract int describe(Context context, File file);
}

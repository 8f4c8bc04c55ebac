/*
 * Declares an empty class with no fields, constructors or methods of its own.
 */
package d.f.a.e.main.filelist;

public class FileListHolder {
}

package app.text;

import android.os.Environment;

/**
 * Small string-building steps shared across the app. Callers name the same step differently, so
 * each step also answers to its callers' other names.
 */
public class StringUtils {

    /**
     * A builder that starts with the text.
     */
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder builderOf(String start) {
        return newBuilder(start);
    }

    public static StringBuilder createBuilder(String start) {
        return newBuilder(start);
    }

    public static StringBuilder prefixed(String start) {
        return newBuilder(start);
    }

    public static StringBuilder builder(String start) {
        return newBuilder(start);
    }

    /**
     * Appends the root of the shared storage, e.g. "/storage/emulated/0".
     */
    public static StringBuilder appendBaseDir(StringBuilder builder) {
        return builder.append(Environment.getExternalStorageDirectory().getAbsolutePath());
    }

    public static StringBuilder appendBasePath(StringBuilder builder) {
        return appendBaseDir(builder);
    }

    public static StringBuilder appendRootPath(StringBuilder builder) {
        return appendBaseDir(builder);
    }

    public static StringBuilder appendStorageRoot(StringBuilder builder) {
        return appendBaseDir(builder);
    }

    public static StringBuilder appendExternalStorage(StringBuilder builder) {
        return appendBaseDir(builder);
    }

    public static StringBuilder initBuilder(StringBuilder builder) {
        return appendBaseDir(builder);
    }

    public static StringBuilder appendPrefix(StringBuilder builder) {
        return appendBaseDir(builder);
    }

    /**
     * Appends both parts and returns the whole text, e.g. a root, File.separator and "PdfDownload".
     */
    public static String joinPath(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    public static String appendToString(StringBuilder builder, String first, String second) {
        return joinPath(builder, first, second);
    }

    public static String appendParts(StringBuilder builder, String first, String second) {
        return joinPath(builder, first, second);
    }

    public static String appendAndBuild(StringBuilder builder, String first, String second) {
        return joinPath(builder, first, second);
    }

    /**
     * The three texts in a row, as a builder to go on with.
     */
    public static StringBuilder joinAll(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    /**
     * The three texts in a row.
     */
    public static String format(String first, String second, String third) {
        return joinAll(first, second, third).toString();
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /**
     * The text up to its last separator, with the separator: ("a.b.mp3", ".") gives "a.b." and
     * ("talk", ".") gives "talk.", ready for the extension.
     */
    public static StringBuilder beforeLastBuilder(String text, String separator) {
        int index = text.lastIndexOf(separator);
        return new StringBuilder(index < 0 ? text : text.substring(0, index)).append(separator);
    }
}

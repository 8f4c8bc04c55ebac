/*
 * Empty class with no fields or methods, so it holds no configuration.
 */
package app.fileselect;

public class FileSelectorConfig {
}

package modules.pdf.core.language.select;

/**
 * Marks a language picker (LanguageListDialog); the dialog handles the language buttons and list
 * rows itself, so no member is called through this type.
 */
public interface LanguageSelectListener {
}

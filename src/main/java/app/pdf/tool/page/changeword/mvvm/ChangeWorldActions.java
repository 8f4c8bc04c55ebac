package app.pdf.tool.page.changeword.mvvm;

/**
 * Marks the page that ChangeWorldPresenter works for; no method is called through it.
 */
public interface ChangeWorldActions {
}

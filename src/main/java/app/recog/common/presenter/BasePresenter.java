package app.recog.common.presenter;

/**
 * Common base of the screens' presenters; each presenter keeps its own view, binding and player.
 */
public class BasePresenter {
}

package app.ui.feature.common.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

/**
 * The toolbar bean of the toolbar include, and the base of the screens' view models.
 * Screens name the same toolbar setting differently; each group of names below is one observable,
 * so any of its names sets it.
 */
public class BaseViewModel extends BaseObservable {
    public final ObservableField<String> title = new ObservableField<>("");

    /** Text of the right-hand button. */
    public final ObservableField<String> rightText = new ObservableField<>("");
    public final ObservableField<String> rightTitle = rightText;
    public final ObservableField<String> rightButtonText = rightText;

    /** The back button; shown unless a screen hides it. */
    public final ObservableBoolean showBackButton = new ObservableBoolean(true);
    public final ObservableBoolean showBack = showBackButton;
    public final ObservableBoolean showBackIcon = showBackButton;
    public final ObservableBoolean leftVisible = showBackButton;

    /** The right-hand text button; shown unless a screen hides it (empty text shows nothing). */
    public final ObservableBoolean showRightButton = new ObservableBoolean(true);
    public final ObservableBoolean showRight = showRightButton;
    public final ObservableBoolean rightVisible = showRightButton;
    public final ObservableBoolean rightTextVisible = showRightButton;
    public final ObservableBoolean showRightText = showRightButton;

    /** The right-hand icon; hidden unless a screen shows it. */
    public final ObservableBoolean showRightIcon = new ObservableBoolean(false);
    public final ObservableBoolean rightIconVisible = showRightIcon;
    public final ObservableBoolean showMoreIcon = showRightIcon;

    /** The whole toolbar. */
    public final ObservableBoolean showTitleBar = new ObservableBoolean(true);
    public final ObservableBoolean titleVisible = showTitleBar;

    /** The line under the toolbar. */
    public final ObservableBoolean showDivider = new ObservableBoolean(true);

    /** Colour resource id of the toolbar background; 0 keeps the layout's own. */
    public final ObservableInt backgroundColor = new ObservableInt(0);
    public final ObservableInt backgroundColorRes = backgroundColor;
    public final ObservableInt bgColor = backgroundColor;
    public final ObservableInt toolbarColor = backgroundColor;
    public final ObservableInt titleBarColor = backgroundColor;
}

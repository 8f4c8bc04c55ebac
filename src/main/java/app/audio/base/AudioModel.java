/*
 * Empty view model that only inherits from BaseViewModel, adding no state.
 */
package app.audio.base;

import app.ui.feature.common.model.BaseViewModel;

public class AudioModel extends BaseViewModel {
}

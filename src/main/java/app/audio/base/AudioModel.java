package app.audio.base;

import com.evmeto.pdf.app.base.model.BaseViewModel;

/**
 * Adds nothing to BaseViewModel; it only gives audio screens their own model type.
 */
public class AudioModel extends BaseViewModel {
}

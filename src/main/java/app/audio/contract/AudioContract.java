package app.audio.contract;

import com.evmeto.pdf.app.base.model.AudioBaseView;

/**
 * Adds no methods to AudioBaseView; it only gives audio screens their own type.
 */
public interface AudioContract extends AudioBaseView {
}

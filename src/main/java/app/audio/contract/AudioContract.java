/*
 * Marker interface that adds nothing to AudioBaseView beyond its own type.
 */
package app.audio.contract;

import app.ui.feature.common.model.AudioBaseView;

public interface AudioContract extends AudioBaseView {
}

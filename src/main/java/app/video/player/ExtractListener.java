/*
 * Extraction callbacks: start, progress percentage, and finish with a cancel flag and the
 * resulting AudioFileEntity.
 */
package app.video.player;

import com.evmeto.pdf.db.entity.AudioFileEntity;

public interface ExtractListener {

    void onExtractStart();

    void onExtractFinished(boolean isCancel, AudioFileEntity entity);

    void onExtractProgress(int percentage);
}

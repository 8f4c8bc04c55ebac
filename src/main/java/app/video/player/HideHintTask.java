/*
 * Posted by the presenter to clear the hint's visibility flag in the bound state, hiding the hint.
 */
package app.video.player;

public class HideHintTask implements Runnable {
    private final VideoAudioPresenter presenter;

    public HideHintTask(VideoAudioPresenter p) {
        presenter = p;
    }

    @Override
    public void run() {
        presenter.binding.state.hintVisible.set(false);
    }
}

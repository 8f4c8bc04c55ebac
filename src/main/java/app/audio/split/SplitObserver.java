/*
 * Forwards split progress from the Observable to the presenter's view. Subscribing shows the
 * loading UI, values below 100 update its percent, exactly 100 reports success with that value's
 * path, and an error reports failure with no path.
 */
package app.audio.split;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import app.audio.split.task.SplitProgress;

public class SplitObserver implements Observer<SplitProgress> {

    public final SplitPresenter presenter;

    public SplitObserver(SplitPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Kept on the presenter so disposeSubscription can cancel this split later.
        presenter.disposable = d;
        if (presenter.view != null) {
            presenter.view.showLoading();
        }
    }

    @Override
    public void onNext(SplitProgress progress) {
        // Only an exact 100 ends the split; 99 still just updates the loading bar.
        if (progress.getPercent() == 100) {
            if (presenter.view != null) {
                presenter.view.onSplitFinished(true, progress.path);
            }
        } else {
            if (presenter.view != null) {
                presenter.view.updateLoadingProgress(progress.getPercent());
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        if (presenter.view != null) {
            presenter.view.onSplitFinished(false, null);
        }
    }

    @Override
    public void onComplete() {

    }
}

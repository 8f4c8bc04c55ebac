/*
 * Broadcasts every edit of the search field through the default EventBus as a TextMessage that
 * carries the current text and the number 1. The before and after hooks do nothing, and the
 * activity passed to the constructor is not kept.
 */
package app.convert.callback;

import android.text.Editable;
import android.text.TextWatcher;

import com.evmeto.pdf.app.importExternalAudio.TransFileActivity;

import app.message.TextMessage;
import org.greenrobot.eventbus.EventBus;

public class SearchTextWatcher implements TextWatcher {
    public SearchTextWatcher(TransFileActivity activity) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on each change, deletions included, so subscribers receive every intermediate text.
        EventBus.getDefault().post(new TextMessage(s, 1));
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}

/*
 * Binds a list position to a click. Each view gets its own listener holding its position, and a
 * click forwards that position together with the view to the callback.
 */
package app.ui.click;

import android.view.View;

public final class OnItemClickListener implements View.OnClickListener {

    public final ItemClickCallback mListener;
    /**
     * The position is fixed at construction, so reporting a different position needs a new
     * listener.
     */
    public final int position;

    public OnItemClickListener(ItemClickCallback listener, int position) {
        this.mListener = listener;
        this.position = position;
    }


    @Override
    public void onClick(View view) {
        mListener.onItemClick(position, view);
    }

      public interface ItemClickCallback {
          void onItemClick(int position, View view);
     }
}

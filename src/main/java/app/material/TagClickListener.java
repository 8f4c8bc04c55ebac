/*
 * Click handler for a row's right-hand text. It takes the item at the holder's position and has
 * the hosting TxMaterialActivity finish with that item's content and tags.
 */
package app.material;

import android.view.View;

import com.evmeto.pdf.app.txToSpeech.TxMaterialActivity;

import app.model.ItemDetail;

public class TagClickListener implements View.OnClickListener {

    private final MaterialAdapter.MaterialViewHolder viewHolder;
    // adapter that owns the view holder
    private final MaterialAdapter adapter;
    private final MaterialAdapter.OnItemClickListener listener;

    public TagClickListener(MaterialAdapter.MaterialViewHolder holder, MaterialAdapter adapter,
            MaterialAdapter.OnItemClickListener listener) {
        this.viewHolder = holder;
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        int position = viewHolder.getAdapterPosition();
        if (listener != null) {
            // The listener is cast to MaterialListFragment, so only that fragment, hosted by a
            // TxMaterialActivity, can serve as the listener here.
            ItemDetail item = adapter.list.get(position);
            ((TxMaterialActivity) ((MaterialListFragment) listener).getActivity())
                    .finishWithResult(item.content, item.tags);
        }
    }
}

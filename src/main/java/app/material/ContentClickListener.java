/*
 * Click handler for the body of a material row. It resolves the clicked item through the owning
 * fragment's adapter and asks the hosting activity to open that item's detail view.
 */
package app.material;

import android.view.View;

import com.evmeto.pdf.app.txToSpeech.TxMaterialActivity;

import app.model.ItemDetail;

public class ContentClickListener implements View.OnClickListener {

    private final MaterialAdapter.MaterialViewHolder viewHolder;
    private final MaterialAdapter.OnItemClickListener listener;

    public ContentClickListener(MaterialAdapter.MaterialViewHolder holder, MaterialAdapter adapter,
            MaterialAdapter.OnItemClickListener listen) {
        viewHolder = holder;
        listener = listen;
    }

    @Override
    public void onClick(View v) {
        int position = viewHolder.getAdapterPosition();
        // getAdapterPosition returns a negative value when the holder is no longer bound, so the
        // lookup runs only for a real row.
        if (listener != null && position >= 0) {
            ItemDetail item = ((MaterialListFragment) listener).adapter.getList().get(position);
            ((TxMaterialActivity) ((MaterialListFragment) listener).getActivity()).openDetail(item.content, item.tags);
        }
    }
}

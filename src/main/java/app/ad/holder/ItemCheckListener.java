/*
 * Handles a click on a list row by marking the SessionInfo at that row's layout position as
 * visible, then asking the adapter to redraw just that row; both the holder and the adapter given
 * to the constructor must be non-null when the click arrives.
 */
package app.ad.holder;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.transition.SessionInfo;

import app.util.text.codec.bytes.ArrayStringDecoder;

public final class ItemCheckListener implements View.OnClickListener {
    public final ItemAdapter.ItemHolder item;
    public final ItemAdapter recyclerView;

    @Override
    public final void onClick(View view) {
        ItemAdapter.ItemHolder holder = this.item;
        ItemAdapter itemAdapter = this.recyclerView;
        Intrinsics.checkNotNullParameter(holder, ArrayStringDecoder.ByteStrings(new byte[]{}, 242));
        Intrinsics.checkNotNullParameter(itemAdapter, ArrayStringDecoder.ByteStrings(new byte[]{}, 99));
        // The position is read at click time rather than stored, so it matches the row's current
        // place in the list.
        int position = holder.getLayoutPosition();
        ((SessionInfo) itemAdapter.getAdapter().getItems().get(position)).setVisible(true);
        // Only this one position is rebound, so the new visibility shows without refreshing the
        // whole list.
        itemAdapter.getAdapter().notifyItemChanged(position);
    }

    public ItemCheckListener(ItemAdapter.ItemHolder itemHolder, ItemAdapter itemAdapter) {
        this.item = itemHolder;
        this.recyclerView = itemAdapter;
    }
}

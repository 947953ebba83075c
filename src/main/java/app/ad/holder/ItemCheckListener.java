package app.ad.holder;

import android.view.View;

import OOOO0O0.o0o000oO.oo000oO.o00OO0O;

import app.transition.SessionInfo;

import app.util.strings.codec.impl.ArrayStringDecoder;

public final class ItemCheckListener implements View.OnClickListener {
    public final ItemAdapter.ItemHolder item;
    public final ItemAdapter recyclerView;

    @Override
    public final void onClick(View view) {
        ItemAdapter.ItemHolder holder = this.item;
        ItemAdapter itemAdapter = this.recyclerView;
        o00OO0O.oOO0oOO0(holder, ArrayStringDecoder.ByteStrings(new byte[]{}, 242));
        o00OO0O.oOO0oOO0(itemAdapter, ArrayStringDecoder.ByteStrings(new byte[]{}, 99));
        int position = holder.getLayoutPosition();
        ((SessionInfo) itemAdapter.getAdapter().getItems().get(position)).visible = true;
        itemAdapter.getAdapter().notifyItemChanged(position);
    }

    public ItemCheckListener(ItemAdapter.ItemHolder itemHolder, ItemAdapter itemAdapter) {
        this.item = itemHolder;
        this.recyclerView = itemAdapter;
    }
}

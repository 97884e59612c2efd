/*
 * Bridges ItemTouchHelper and the rearrange-pages adapter. Each step of a drag is passed on as
 * onRowMoved with adapter positions. The picked-up holder is passed on through onRowSelected and
 * the dropped one through onRowClear, so the adapter can style the row while it is held. Only
 * holders of RearrangePageActivity.MyViewHolder reach the selection callbacks.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.utils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import doc.scanner.documentscannerapp.pdfscanner.free.activity.RearrangePageActivity;

/**
 * Drag to reorder the pages of RearrangePageActivity: a long press picks a page up, and it can
 * move in every direction, so a grid works as well as a list. Swiping does nothing.
 */
public class ItemMoveCallback extends ItemTouchHelper.Callback {

    /**
     * Receives every drag event; it has to move its own data and notify the RecyclerView in
     * onRowMoved.
     */
    private final ItemTouchHelperContract adapter;

    public ItemMoveCallback(ItemTouchHelperContract adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // All four directions so a row can also cross into a neighbouring column.
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        // No swipe directions, which matches swiping being turned off, so onSwiped is never
        // called.
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        // May be called several times in one drag, each time from the row's current position to
        // the one it passes. Returning true tells the helper the move already happened.
        adapter.onRowMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // On a drop the helper sends the idle state with a null holder; that case and other holder
        // types are skipped.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof RearrangePageActivity.MyViewHolder) {
            adapter.onRowSelected((RearrangePageActivity.MyViewHolder) viewHolder);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // super runs first to reset the dragged view, and then the adapter restores the row's own
        // look.
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof RearrangePageActivity.MyViewHolder) {
            adapter.onRowClear((RearrangePageActivity.MyViewHolder) viewHolder);
        }
    }

    /**
     * Implemented by the page adapter that this callback is built with.
     */
    public interface ItemTouchHelperContract {
        void onRowMoved(int fromPosition, int toPosition);

        void onRowSelected(RearrangePageActivity.MyViewHolder myViewHolder);

        void onRowClear(RearrangePageActivity.MyViewHolder myViewHolder);
    }
}

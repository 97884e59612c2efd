/*
 * Same drag bridge as for pages, but for the tag list of ManageTagActivity, and limited to
 * vertical moves. Each pass over a neighbour becomes onRowMoved with adapter positions; pick-up
 * and drop reach onRowSelected and onRowClear. Only ManageTagActivity.MyViewHolder rows reach
 * those two.
 */
package doc.scanner.documentscannerapp.pdfscanner.free.utils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import doc.scanner.documentscannerapp.pdfscanner.free.activity.ManageTagActivity;

/**
 * Drag to reorder the tags of ManageTagActivity's list: a long press picks a tag up and moves it up
 * or down. Swiping does nothing.
 */
public class ItemMoveCallbackManageTags extends ItemTouchHelper.Callback {

    /**
     * The tag adapter; it must move its own list and notify the RecyclerView when onRowMoved
     * arrives.
     */
    private final ItemTouchHelperContract adapter;

    public ItemMoveCallbackManageTags(ItemTouchHelperContract adapter) {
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
        // Up and down only, since the tags form a single column.
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        // Zero swipe flags, so a sideways gesture never removes a tag.
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        // Can fire repeatedly during one drag, once per row passed. Returning true reports the
        // move as done.
        adapter.onRowMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // The idle state, which comes with a null holder at drop time, is not forwarded.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof ManageTagActivity.MyViewHolder) {
            adapter.onRowSelected((ManageTagActivity.MyViewHolder) viewHolder);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // The base reset happens first, so the adapter's restoring of the row's look is the last
        // change.
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof ManageTagActivity.MyViewHolder) {
            adapter.onRowClear((ManageTagActivity.MyViewHolder) viewHolder);
        }
    }

    /**
     * Implemented by the adapter of ManageTagActivity's list.
     */
    public interface ItemTouchHelperContract {
        void onRowMoved(int fromPosition, int toPosition);

        void onRowSelected(ManageTagActivity.MyViewHolder myViewHolder);

        void onRowClear(ManageTagActivity.MyViewHolder myViewHolder);
    }
}

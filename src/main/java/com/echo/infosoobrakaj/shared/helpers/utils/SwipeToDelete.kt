/*
 * Hooks row swipes in the admin events list to AdminEventsAdapter.deleteItem and paints a delete
 * strip and icon under the moving row. ItemTouchHelper calls onChildDraw on each frame of a swipe
 * with the horizontal offset dX, and that one offset both sizes the coloured strip and picks the
 * side the icon sits on. Both drawables are loaded once per callback and reused on every frame.
 */
package com.echo.infosoobrakaj.shared.helpers.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.echo.infosoobrakaj.R
import com.echo.infosoobrakaj.ui.main.settings.admin.AdminEventsAdapter

/**
 * Swiping a row either way hands it to the adapter's delete callback; the row is not removed here.
 * While it moves, the uncovered space shows the delete colour and icon.
 */
class SwipeToDelete(private val adapter: AdminEventsAdapter, context: Context) :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {

    private val background = ColorDrawable(ContextCompat.getColor(context, R.color.event_delete_sign_background_color))
    private val deleteIcon = ContextCompat.getDrawable(context, R.drawable.ic_icon_delete)

    /**
     * The drag directions passed to SimpleCallback are 0, and returning false refuses any move, so
     * rows cannot be reordered.
     */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        adapter.deleteItem(viewHolder.adapterPosition)
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val itemView = viewHolder.itemView
        val offset = dX.toInt()
        // A positive offset means the row moves right, so the strip covers only the uncovered
        // space from the row's left edge; for a row starting at x 0 and dX 120, the bounds run
        // from 0 to 120.
        if (offset > 0) {
            background.setBounds(itemView.left, itemView.top, itemView.left + offset, itemView.bottom)
        } else if (offset < 0) {
            background.setBounds(itemView.right + offset, itemView.top, itemView.right, itemView.bottom)
        } else {
            // With no offset the strip gets empty bounds, so a rectangle left from an earlier
            // frame is not drawn again.
            background.setBounds(0, 0, 0, 0)
        }
        background.draw(c)

        deleteIcon?.let { icon ->
            val margin = (itemView.height - icon.intrinsicHeight) / 2
            val top = itemView.top + margin
            val bottom = top + icon.intrinsicHeight
            if (offset > 0) {
                icon.setBounds(itemView.left + margin, top, itemView.left + margin + icon.intrinsicWidth, bottom)
            } else if (offset < 0) {
                icon.setBounds(itemView.right - margin - icon.intrinsicWidth, top, itemView.right - margin, bottom)
            } else {
                icon.setBounds(0, 0, 0, 0)
            }
            icon.draw(c)
        }

        // The base call moves the row itself by dX; the strip and icon painted above stay under
        // it.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }
}

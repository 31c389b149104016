/*
 * Lays items out in a single line and wraps positions modulo itemCount, so a scroll always has
 * another item to add. onLayoutChildren fills the visible area, starting from the current first
 * child. scrollBy first adds items at the edge being scrolled into, then shifts all children, and
 * then recycleOutside drops those that lie wholly outside the padded area. addItem measures and
 * places one view against an edge and returns its size, which both fill loops use to advance and
 * to stop.
 */
package com.obsavel.framework.common.widget.recyclerview

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A layout manager whose list has no ends: after the last item the first one follows again (and
 * before the first the last), so the list can scroll forever in both directions. Items are laid
 * out in one row ([RecyclerView.HORIZONTAL]) or one column ([RecyclerView.VERTICAL]);
 * [reverseLayout] walks the items in reverse order.
 */
class LooperLayoutManager(
    @Suppress("UNUSED_PARAMETER") context: Context,
    private val orientation: Int,
    private val reverseLayout: Boolean,
) : RecyclerView.LayoutManager() {

    private val horizontal get() = orientation == RecyclerView.HORIZONTAL

    /**
     * +1 walks positions forward and -1 backward; next and previous use it.
     */
    private val step get() = if (reverseLayout) -1 else 1

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun canScrollHorizontally() = horizontal

    override fun canScrollVertically() = !horizontal

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // There is nothing to place, and returning here also keeps next and previous from taking a
        // modulo by zero.
        if (itemCount == 0) {
            removeAndRecycleAllViews(recycler)
            return
        }
        // A new layout keeps the first item where it was.
        val first = if (childCount > 0) getChildAt(0) else null
        // The first child's position is reused if it is still in range after a data change;
        // otherwise filling starts at the first item in walking order, which is itemCount - 1 when
        // reversed.
        var position = first?.let { getPosition(it) }?.takeIf { it in 0 until itemCount }
            ?: if (reverseLayout) itemCount - 1 else 0
        var start = first?.let { startOf(it) } ?: startPadding()
        // The views are scrapped only after their position and offset have been read, because
        // getChildAt finds nothing afterwards.
        detachAndScrapAttachedViews(recycler)
        // Fills until the end limit. For example, a 300 px wide view with 100 px items and start 0
        // adds items at 0, 100 and 200, and then stops at 300.
        while (start < endLimit()) {
            val size = addItem(recycler, position, start, atEnd = true)
            // A zero-sized item would never advance start, so filling stops instead of looping.
            if (size <= 0) break
            start += size
            position = next(position)
        }
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int =
        scrollBy(dx, recycler)

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int =
        scrollBy(dy, recycler)

    /** Scrolls by [delta] and always uses all of it, as the list has no ends. */
    private fun scrollBy(delta: Int, recycler: RecyclerView.Recycler): Int {
        // With no children there is no edge to extend from, so no scroll is reported.
        if (childCount == 0 || delta == 0) {
            return 0
        }
        // A positive delta moves the content toward the start, so new items are appended after the
        // last child.
        if (delta > 0) {
            var last = getChildAt(childCount - 1)!!
            // Items are added until the last child, once shifted, still reaches the end limit. For
            // example, with an end limit of 300, a last child ending at 310 and a delta of 40: 270
            // < 300, so one item is added at 310.
            while (endOf(last) - delta < endLimit()) {
                // The position wraps: in forward order, 0 follows itemCount - 1.
                if (addItem(recycler, next(getPosition(last)), endOf(last), atEnd = true) <= 0) break
                last = getChildAt(childCount - 1)!!
            }
        } else {
            var first = getChildAt(0)!!
            // This mirrors the other branch: items are prepended until the first child, shifted by
            // -delta, no longer starts after startPadding.
            while (startOf(first) - delta > startPadding()) {
                if (addItem(recycler, previous(getPosition(first)), startOf(first), atEnd = false) <= 0) break
                first = getChildAt(0)!!
            }
        }
        // Children move opposite to delta. The offset comes before recycling so that
        // recycleOutside sees the final positions.
        if (horizontal) offsetChildrenHorizontal(-delta) else offsetChildrenVertical(-delta)
        recycleOutside(recycler)
        // Returning less than delta would tell RecyclerView that an end had been reached.
        return delta
    }

    /**
     * Adds the item at [position]: starting at [edge] when [atEnd], ending at [edge] otherwise.
     * Returns its size along the list (0 stops filling, so empty items cannot loop forever).
     */
    private fun addItem(recycler: RecyclerView.Recycler, position: Int, edge: Int, atEnd: Boolean): Int {
        // The recycler binds the view for this position; next and previous keep the position
        // within 0 until itemCount.
        val view = recycler.getViewForPosition(position)
        // A prepended view goes to index 0, so the child order follows the list, which the
        // getChildAt(0) and getChildAt(childCount - 1) edge lookups rely on.
        if (atEnd) addView(view) else addView(view, 0)
        // With no space counted as used, the view is measured against the full parent size minus
        // padding and its margins.
        measureChildWithMargins(view, 0, 0)
        val width = getDecoratedMeasuredWidth(view)
        val height = getDecoratedMeasuredHeight(view)
        // Decorated sizes include item decorations, so decoration spacing also advances the fill.
        val size = if (horizontal) width else height
        // For example, prepending a 100 px item before an edge at 20 lays it from -80 to 20.
        val start = if (atEnd) edge else edge - size
        if (horizontal) {
            // Across the list, every item sits at the top (or left) padding and keeps its own
            // measured cross size.
            layoutDecoratedWithMargins(view, start, paddingTop, start + width, paddingTop + height)
        } else {
            layoutDecoratedWithMargins(view, paddingLeft, start, paddingLeft + width, start + height)
        }
        return size
    }

    private fun recycleOutside(recycler: RecyclerView.Recycler) {
        // Walks from the end so that a removal does not shift the indices still to be visited.
        for (i in childCount - 1 downTo 0) {
            val view = getChildAt(i) ?: continue
            // Only views wholly outside the padded area are recycled; one that ends exactly at
            // startPadding stays.
            if (endOf(view) < startPadding() || startOf(view) > endLimit()) {
                removeAndRecycleView(view, recycler)
            }
        }
    }

    /**
     * Adding itemCount before the modulo keeps the result non-negative: with 5 items, forward
     * next(4) is 0, and reversed next(0) is (0 - 1 + 5) % 5 = 4.
     */
    private fun next(position: Int) = (position + step + itemCount) % itemCount

    /**
     * The same step in the other direction: with 5 items in forward order, previous(0) is 4.
     */
    private fun previous(position: Int) = (position - step + itemCount) % itemCount

    private fun startOf(view: View) = if (horizontal) getDecoratedLeft(view) else getDecoratedTop(view)

    private fun endOf(view: View) = if (horizontal) getDecoratedRight(view) else getDecoratedBottom(view)

    private fun startPadding() = if (horizontal) paddingLeft else paddingTop

    /**
     * An absolute coordinate (the size minus the end padding), so it compares directly with child
     * edges.
     */
    private fun endLimit() = if (horizontal) width - paddingRight else height - paddingBottom
}

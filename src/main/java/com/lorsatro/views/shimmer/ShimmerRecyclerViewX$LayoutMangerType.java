/*
 * Enumerates three layout kinds: linear vertical, linear horizontal and grid.
 */
package com.lorsatro.views.shimmer;

public enum ShimmerRecyclerViewX$LayoutMangerType {
    LINEAR_VERTICAL,
    LINEAR_HORIZONTAL,
    GRID
}

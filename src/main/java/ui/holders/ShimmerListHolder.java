/*
 * Binding holder whose root is a ShimmerLayout, paired with a RecyclerView. With no bind method,
 * both views are passed in directly.
 */
package ui.holders;

import androidx.recyclerview.widget.RecyclerView;

import io.supercharge.shimmerlayout.ShimmerLayout;

import androidx.viewbinding.ViewBinding;

public final class ShimmerListHolder implements ViewBinding {
    public final ShimmerLayout shimmer;

    public final RecyclerView recyclerView;

    public ShimmerListHolder(
            ShimmerLayout shimmerLayout,
            RecyclerView recyclerView
    ) {
        this.shimmer = shimmerLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    public ShimmerLayout getRoot() {
        return shimmer;
    }
}

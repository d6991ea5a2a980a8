/*
 * Keeps a row's view together with its ItemSearchBinding so SearchAdapter can rebind data without
 * looking the views up again.
 */
package app.timezone.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import bindings.ItemSearchBinding;

public final class SearchViewHolder extends RecyclerView.ViewHolder {

    public final ItemSearchBinding binding;

    public SearchViewHolder(final View view, ItemSearchBinding binding) {
        super(view);
        this.binding = binding;
    }
}

/*
 * Shows ZoneItem rows in a RecyclerView and uses SearchDiffCallback to decide which rows changed
 * when a new list is submitted. Each row is inflated from item_search and wrapped in a
 * SearchViewHolder. On bind, the row receives the activity and its ZoneItem.
 */
package app.timezone.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import bindings.ItemSearchBinding;
import checks.Checks;
import com.graytsar.timezoneconverter.MainActivity;
import com.graytsar.timezoneconverter.R;

public final class SearchAdapter extends ListAdapter {
    public final MainActivity activity;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SearchViewHolder searchViewHolder = (SearchViewHolder) viewHolder;
        Checks.checkParameter(searchViewHolder, "holder");
        // Holders are recycled, so the activity, item and click listener are set again on every
        // bind rather than once at creation.
        searchViewHolder.binding.setActivity(this.activity);
        ZoneItem item = (ZoneItem) getItem(i);
        searchViewHolder.binding.setZoneItem(item);
        searchViewHolder.binding.itemLayout.setOnClickListener(new ZoneClickListener(searchViewHolder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Checks.checkParameter(viewGroup, "parent");
        LayoutInflater inflater = LayoutInflater.from(this.activity);
        // attachToRoot is false because RecyclerView adds the row view itself; the parent only
        // supplies layout parameters.
        ItemSearchBinding binding = ItemSearchBinding.bind(inflater.inflate(R.layout.item_search, viewGroup, false));
        View view = binding.getRoot();
        Checks.checkValue(view, "binding.root");
        return new SearchViewHolder(view, binding);
    }

    public SearchAdapter(MainActivity mainActivity) {
        super(new SearchDiffCallback());
        this.activity = mainActivity;
    }
}

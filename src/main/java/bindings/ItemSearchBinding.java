package bindings;

import android.view.View;
import android.widget.TextView;

import app.timezone.ui.ZoneItem;
import com.graytsar.timezoneconverter.MainActivity;
import com.graytsar.timezoneconverter.R;

/**
 * Row binding over the plain item_search layout, written by hand since the data binding runtime
 * and its generator can't be had.
 */
public final class ItemSearchBinding {

    /**
     * The row's root, the view that is clicked.
     */
    public final View itemLayout;

    private final TextView textLongName;

    private final TextView textZoneId;

    private final TextView textOffset;

    private ZoneItem zoneItem;

    private ItemSearchBinding(View root) {
        this.itemLayout = root;
        this.textLongName = root.findViewById(R.id.textLongName);
        this.textZoneId = root.findViewById(R.id.textZoneId);
        this.textOffset = root.findViewById(R.id.textOffset);
    }

    public static ItemSearchBinding bind(View root) {
        return new ItemSearchBinding(root);
    }

    public View getRoot() {
        return itemLayout;
    }

    /**
     * The layout has no expression that reads the activity, so there is nothing to update.
     */
    public void setActivity(MainActivity activity) {
    }

    public ZoneItem getZoneItem() {
        return zoneItem;
    }

    public void setZoneItem(ZoneItem zoneItem) {
        this.zoneItem = zoneItem;
        textLongName.setText(zoneItem.longName);
        textZoneId.setText(zoneItem.zoneId);
        textOffset.setText(zoneItem.offset);
    }
}

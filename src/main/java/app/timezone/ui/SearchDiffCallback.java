/*
 * Tells ListAdapter whether two ZoneItems are the same row and whether that row's content changed.
 * Both checks compare longName, zoneId and offset, so shortName is ignored.
 */
package app.timezone.ui;

import androidx.recyclerview.widget.DiffUtil;

import checks.Checks;

public final class SearchDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public boolean areItemsTheSame(Object obj, Object obj2) {
        ZoneItem zoneItem = (ZoneItem) obj;
        ZoneItem zoneItem2 = (ZoneItem) obj2;
        // Identity uses every compared field, so an item whose offset changes counts as removed
        // and re-added rather than updated.
        return Checks.areEqual(zoneItem.longName, zoneItem2.longName) && Checks.areEqual(zoneItem.zoneId, zoneItem2.zoneId) && Checks.areEqual(zoneItem.offset, zoneItem2.offset);
    }

    @Override
    public boolean areContentsTheSame(Object obj, Object obj2) {
        ZoneItem zoneItem = (ZoneItem) obj;
        ZoneItem zoneItem2 = (ZoneItem) obj2;
        return Checks.areEqual(zoneItem.longName, zoneItem2.longName) && Checks.areEqual(zoneItem.zoneId, zoneItem2.zoneId) && Checks.areEqual(zoneItem.offset, zoneItem2.offset);
    }
}

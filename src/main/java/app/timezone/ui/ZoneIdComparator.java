/*
 * Orders ZoneItems lexicographically by zoneId using Kotlin's compareValues, where a null zoneId
 * sorts before any non-null one.
 */
package app.timezone.ui;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ZoneIdComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((ZoneItem) obj).zoneId, ((ZoneItem) obj2).zoneId);
    }
}

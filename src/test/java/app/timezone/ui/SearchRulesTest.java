/*
 * Unit tests for SearchDiffCallback and ZoneIdComparator. The diff is expected to treat items as
 * the same item and the same content when only the fourth constructor argument differs, and as
 * different in both checks when the first, second or third argument differs. The comparator is
 * expected to order by the second argument alone.
 */
package app.timezone.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchRulesTest {

    private static final ZoneItem TOKYO = new ZoneItem("Asia/Tokyo", "Japan Time", "UTC+09:00", "JT");

    @Test
    public void diffIgnoresShortNameOnly() {
        SearchDiffCallback callback = new SearchDiffCallback();
        ZoneItem otherShortName = new ZoneItem("Asia/Tokyo", "Japan Time", "UTC+09:00", "JST");
        // Only the fourth argument differs (JT against JST), and both checks still report a match.
        assertTrue(callback.areItemsTheSame(TOKYO, otherShortName));
        assertTrue(callback.areContentsTheSame(TOKYO, otherShortName));
        for (ZoneItem other : Arrays.asList(new ZoneItem("Japan", "Japan Time", "UTC+09:00", "JT"),
                new ZoneItem("Asia/Tokyo", "Tokyo Time", "UTC+09:00", "JT"),
                new ZoneItem("Asia/Tokyo", "Japan Time", "UTC+10:00", "JT"))) {
            assertFalse(callback.areItemsTheSame(TOKYO, other));
            assertFalse(callback.areContentsTheSame(TOKYO, other));
        }
    }

    @Test
    public void comparatorOrdersByZoneIdAlone() {
        ZoneItem berlin = new ZoneItem("Europe/Berlin", "Central European Time", "UTC+01:00", "CET");
        List<ZoneItem> items = new ArrayList<>(Arrays.asList(berlin, TOKYO));
        items.sort(new ZoneIdComparator<ZoneItem>());
        assertEquals(Arrays.asList(berlin, TOKYO), items);
        // Zero even though the first, third and fourth arguments differ, because the second
        // argument, Japan Time, is shared.
        assertEquals(0, new ZoneIdComparator<ZoneItem>().compare(TOKYO, new ZoneItem("Japan", "Japan Time", "UTC+08:00", "X")));
    }
}

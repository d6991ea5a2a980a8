package app.timezone.ui;

import checks.Checks;

/**
 * TimeChangeListener passes longName to ZoneId.of, so it must be a zone id that method
 * accepts.
 */
public final class ZoneItem {

    public final String longName;

    public final String zoneId;

    public final String offset;

    public final String shortName;

    public ZoneItem(String longName, String zoneId, String offset, String shortName) {
        Checks.checkParameter(offset, "offset");
        Checks.checkParameter(shortName, "shortName");
        this.longName = longName;
        this.zoneId = zoneId;
        this.offset = offset;
        this.shortName = shortName;
    }
}

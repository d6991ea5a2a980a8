/*
 * Robolectric tests that drive MainActivity through its real search menu, result rows, row clicks
 * and time picker, then read the texts and visibility it shows. setUp fixes the default zone to
 * Asia/Kolkata, whose +05:30 offset makes the local clock texts predictable. Because real time
 * passes during a test, time texts are checked with assertEither, which accepts the value computed
 * before the action or the one a minute later.
 */
package com.graytsar.timezoneconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.Arrays;
import java.util.Locale;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class MainActivityTest {

    /**
     * Produces texts such as 14:05 UTC+05:30, the form expected in textCurrentTime.
     */
    private static final DateTimeFormatter CLOCK = DateTimeFormatter.ofPattern("HH:mm 'UTC'xxx");

    private static final ZoneId TOKYO = ZoneId.of("Asia/Tokyo");

    private MainActivity activity;

    private RecyclerView rows;

    @Before
    public void setUp() {
        // Must come before the activity is built, because the current-zone texts follow the
        // default zone.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work posted during setup before any test reads the views.
        shadowOf(Looper.getMainLooper()).idle();
        rows = activity.findViewById(R.id.recyclerSearch);
    }

    @Test
    public void startsWithViewsPickerGoneAndSearchMenu() {
        // A value set on the main thread reaches the active observer at once, so the text updates
        // without idling.
        activity.getViewModel().selectLongName.setValue("Asia/Tokyo");
        assertEquals("Asia/Tokyo", activity.textSelectLongName.getText().toString());
        assertEquals(View.GONE, activity.timePicker.getVisibility());
        MenuItem item = activity.searchMenuItem.findItem(R.id.searchView);
        assertTrue(item.getActionView() instanceof SearchView);
    }

    @Test
    public void searchListsMatchingZonesOrderedByZoneIdThenNone() throws InterruptedException {
        search("europe/b");
        assertTrue(rows.getChildCount() > 1);
        String previous = "";
        // Only laid-out rows are children, so the loop checks the visible part of the result; each
        // row holds the zone id in textLongName and its full display name in textZoneId.
        for (int i = 0; i < rows.getChildCount(); i++) {
            String longName = text(rows.getChildAt(i), R.id.textLongName);
            String zoneId = text(rows.getChildAt(i), R.id.textZoneId);
            assertTrue(longName, longName.startsWith("Europe/B"));
            assertEquals(ZoneId.of(longName).getDisplayName(TextStyle.FULL, Locale.getDefault()), zoneId);
            // Uses the offset at this moment, which equals the cached one unless a transition
            // falls between the first search and this line.
            assertEquals("UTC" + ZonedDateTime.now(ZoneId.of(longName)).getOffset(), text(rows.getChildAt(i), R.id.textOffset));
            // Rows must ascend by the displayed full name; the empty starting string compares
            // below any name.
            assertTrue(previous.compareTo(zoneId) <= 0);
            previous = zoneId;
        }
        search("no such zone");
        assertEquals(0, rows.getAdapter().getItemCount());
        assertEquals(0, rows.getChildCount());
    }

    @Test
    public void tappingARowSelectsItsZoneAndShowsThePicker() throws InterruptedException {
        // before and after bracket the tap, so a minute that turns over in between is still
        // accepted.
        ZonedDateTime before = ZonedDateTime.now();
        pickTokyo();
        ZonedDateTime after = ZonedDateTime.now();
        assertFalse(activity.searchMenuItem.findItem(R.id.searchView).isActionViewExpanded());
        assertEquals("Asia/Tokyo", activity.textSelectLongName.getText().toString());
        assertEquals(TOKYO.getDisplayName(TextStyle.FULL, Locale.getDefault()), activity.textSelectId.getText().toString());
        assertEquals("UTC+09:00", activity.textSelectOffset.getText().toString());
        assertEither(activity.timePicker.getHour() + ":" + activity.timePicker.getMinute(),
                inTokyo(before), inTokyo(after));
        assertEither(activity.textCurrentTime.getText().toString(), CLOCK.format(before), CLOCK.format(after));
        assertEquals(View.VISIBLE, activity.timePicker.getVisibility());
    }

    @Test
    public void pickedTimeShowsTimeUntilAndLocalClock() throws InterruptedException {
        pickTokyo();
        ZonedDateTime now = ZonedDateTime.now();
        // Two and a half hours after Tokyo's current wall time; the second accepted value allows
        // for a minute boundary passing first.
        setPicker(now.withZoneSameInstant(TOKYO).plusHours(2).plusMinutes(30));
        assertEither(activity.textDiffTime.getText().toString(), "In 02:30", "In 02:29");
        assertEither(activity.textCurrentTime.getText().toString(),
                CLOCK.format(now.plusHours(2).plusMinutes(30)), CLOCK.format(ZonedDateTime.now().plusHours(2).plusMinutes(30)));
        // The current texts describe the default zone set in setUp: its full display name, then
        // its id.
        assertEquals(ZoneId.of("Asia/Kolkata").getDisplayName(TextStyle.FULL, Locale.getDefault()), activity.textCurrentLongName.getText().toString());
        assertEquals("Asia/Kolkata", activity.textCurrentId.getText().toString());

        // An hour before now in Tokyo has passed there, so it counts on the next day.
        now = ZonedDateTime.now();
        setPicker(now.withZoneSameInstant(TOKYO).minusHours(1));
        // 24 hours minus 1 gives 23:00, and 22:59 covers a minute passing.
        assertEither(activity.textDiffTime.getText().toString(), "In 23:00", "In 22:59");
        assertEither(activity.textCurrentTime.getText().toString(),
                CLOCK.format(now.plusHours(23)), CLOCK.format(ZonedDateTime.now().plusHours(23)));
    }

    @Test
    public void pickerWithNoZonePickedChangesNoText() {
        // Both fields surely change, and % keeps them in range (23 + 5 gives 4); with no zone
        // tapped, every text must stay empty.
        activity.timePicker.setHour((activity.timePicker.getHour() + 5) % 24);
        activity.timePicker.setMinute((activity.timePicker.getMinute() + 7) % 60);
        for (TextView view : Arrays.asList(activity.textDiffTime, activity.textCurrentTime,
                activity.textCurrentLongName, activity.textCurrentId)) {
            assertEquals("", view.getText().toString());
        }
    }

    /**
     * Types the query into the expanded search; ListAdapter diffs on a background thread, so the
     * main looper is idled until the rows hold the result.
     */
    private void search(String query) throws InterruptedException {
        MenuItem item = activity.searchMenuItem.findItem(R.id.searchView);
        item.expandActionView();
        ((SearchView) item.getActionView()).setQuery(query, false);
        // Up to 500 rounds: each advances the looper one second and sleeps 10 ms so the background
        // diff can finish, stopping once every row's longName contains the query. After the last
        // round it returns anyway, leaving any failure to the caller's assertions.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            boolean settled = true;
            for (Object row : ((androidx.recyclerview.widget.ListAdapter<?, ?>) rows.getAdapter()).getCurrentList()) {
                settled &= ((app.timezone.ui.ZoneItem) row).longName.toLowerCase(Locale.ROOT).contains(query);
            }
            if (settled) {
                return;
            }
            Thread.sleep(10);
        }
    }

    private void pickTokyo() throws InterruptedException {
        search("asia/tokyo");
        // Only one zone matches asia/tokyo, so the click below cannot hit another row.
        assertEquals(1, rows.getChildCount());
        rows.getChildAt(0).performClick();
        // Lets updates posted by the click reach the views before the checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void setPicker(ZonedDateTime time) {
        activity.timePicker.setHour(time.getHour());
        activity.timePicker.setMinute(time.getMinute());
    }

    private static String inTokyo(ZonedDateTime time) {
        return time.withZoneSameInstant(TOKYO).getHour() + ":" + time.withZoneSameInstant(TOKYO).getMinute();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * The message names both accepted values, so a failure shows how far off the time was.
     */
    private static void assertEither(String actual, String expected, String orAfterAMinute) {
        assertTrue(actual + " is neither " + expected + " nor " + orAfterAMinute,
                actual.equals(expected) || actual.equals(orAfterAMinute));
    }
}

/*
 * Recomputes the difference text whenever the time picker changes, reading selectedZone from the
 * activity's view model. The chosen hour and minute are read as wall time in the selected zone and
 * compared with the current instant. The gap goes to diffTime as hours and minutes, and the local
 * clock time it corresponds to goes to diffOffset.
 */
package app.timezone.ui;

import android.widget.TimePicker;

import androidx.lifecycle.MutableLiveData;

import checks.Checks;
import com.graytsar.timezoneconverter.MainActivity;
import com.graytsar.timezoneconverter.R;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.TextStyle;

import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class TimeChangeListener implements TimePicker.OnTimeChangedListener {
    public final MainActivity activity;

    @Override
    public final void onTimeChanged(TimePicker timePicker, int hourOfDay, int minute) {
        MainActivity mainActivity = this.activity;
        int i3 = MainActivity.INIT_MARKER;
        Checks.checkParameter(mainActivity, "this$0");
        Checks.checkValue(timePicker, "picker");
        ZoneItem zoneItem = mainActivity.getViewModel().selectedZone;
        // Without a selected zone nothing is computed, and the displayed values stay as they were.
        if (zoneItem != null) {
            ZonedDateTime now = ZonedDateTime.now();
            // ZoneId.of throws DateTimeException if longName is not a valid zone id.
            ZonedDateTime zoneNow = ZonedDateTime.now(ZoneId.of(zoneItem.longName));
            // Only hour and minute are replaced; seconds and nanoseconds stay those of the current
            // moment in that zone.
            ZonedDateTime selected = zoneNow.withHour(hourOfDay).withMinute(minute);
            // Seconds from now until the chosen wall time in the selected zone; positive when that
            // time is still ahead today.
            long difference = selected.toEpochSecond() - now.toEpochSecond();
            mainActivity.getViewModel().currentLongName.setValue(now.getZone().getDisplayName(TextStyle.FULL, Locale.getDefault()));
            mainActivity.getViewModel().currentZoneId.setValue(now.getZone().getId());
            if (difference >= 0) {
                long hours = TimeUnit.SECONDS.toHours(difference);
                // Minutes left after whole hours: for 5400 seconds, toMinutes gives 90 and the
                // whole hours give 60, so minutes is 30 and hours is 1.
                long minutes = TimeUnit.SECONDS.toMinutes(difference) - TimeUnit.HOURS.toMinutes(TimeUnit.SECONDS.toHours(difference));
                MutableLiveData<String> diffTime = mainActivity.getViewModel().diffTime;
                String string = mainActivity.getString(R.string.timeIn);
                String format = String.format("%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(hours), Long.valueOf(minutes)}, 2));
                Checks.checkValue(format, "java.lang.String.format(format, *args)");
                diffTime.setValue(string + " " + format);
                // Adds the gap to the local time, so target is the local clock reading when the
                // chosen time arrives in the selected zone.
                ZonedDateTime target = now.plusMinutes(minutes).plusHours(hours);
                MutableLiveData<String> diffOffset = mainActivity.getViewModel().diffOffset;
                StringBuilder sb = new StringBuilder();
                String format2 = String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(target.getHour())}, 1));
                Checks.checkValue(format2, "java.lang.String.format(format, *args)");
                sb.append(format2);
                sb.append(':');
                String format3 = String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(target.getMinute())}, 1));
                Checks.checkValue(format3, "java.lang.String.format(format, *args)");
                sb.append(format3);
                sb.append(" UTC");
                // getOffset is the local offset of target, for example +02:00, giving text like
                // 14:30 UTC+02:00.
                sb.append(target.getOffset());
                diffOffset.setValue(sb.toString());
                return;
            }
            // A negative difference means the chosen time lies on the next day
            long wrapped = difference + 86400;
            // Example with both now() calls at 10:00:00 in the same zone: choosing 08:30 gives a
            // difference of -5400 and wrapped of 81000, so hours2 is 22 and minutes2 is 30.
            long hours2 = TimeUnit.SECONDS.toHours(wrapped);
            long minutes2 = TimeUnit.SECONDS.toMinutes(wrapped) - TimeUnit.HOURS.toMinutes(TimeUnit.SECONDS.toHours(wrapped));
            MutableLiveData<String> diffTime2 = mainActivity.getViewModel().diffTime;
            String string2 = mainActivity.getString(R.string.timeIn);
            String format4 = String.format("%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(hours2), Long.valueOf(minutes2)}, 2));
            Checks.checkValue(format4, "java.lang.String.format(format, *args)");
            diffTime2.setValue(string2 + " " + format4);
            ZonedDateTime target2 = now.plusMinutes(minutes2).plusHours(hours2);
            MutableLiveData<String> diffOffset2 = mainActivity.getViewModel().diffOffset;
            StringBuilder sb2 = new StringBuilder();
            String format5 = String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(target2.getHour())}, 1));
            Checks.checkValue(format5, "java.lang.String.format(format, *args)");
            sb2.append(format5);
            sb2.append(':');
            String format6 = String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(target2.getMinute())}, 1));
            Checks.checkValue(format6, "java.lang.String.format(format, *args)");
            sb2.append(format6);
            sb2.append(" UTC");
            sb2.append(target2.getOffset());
            diffOffset2.setValue(sb2.toString());
        }
    }

    public TimeChangeListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}

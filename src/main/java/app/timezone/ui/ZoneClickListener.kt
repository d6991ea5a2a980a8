/*
 * Handles a tap on a search result row. If the row holds a zone item, it collapses the search
 * view, copies the zone into the activity's view model, fills the picker with that zone's current
 * time, records the device's own time and offset, and then shows the time picker.
 */
package app.timezone.ui

import android.view.View
import com.graytsar.timezoneconverter.MainActivity
import com.graytsar.timezoneconverter.R
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime

class ZoneClickListener(private val holder: SearchViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.let {
            // A tap does nothing if the view is null or its context is not MainActivity.
            if (v?.context is MainActivity) {
                val activity: MainActivity = v.context as MainActivity

                it.binding.zoneItem?.let {
                    activity.searchMenuItem?.findItem(R.id.searchView)?.collapseActionView()

                    activity.viewModel.selectId.value = it.zoneId
                    activity.viewModel.selectLongName.value = it.longName
                    activity.viewModel.selectOffset.value = it.offset

                    activity.viewModel.selectedZone = it

                    // This takes the current wall-clock time in the zone named by longName, so
                    // 14:30 there sets hour 14 and minute 30.
                    val zoneTime: LocalTime = ZonedDateTime.now(ZoneId.of(it.longName)).toLocalTime()
                    activity.viewModel.hour.value = zoneTime.hour
                    activity.viewModel.minute.value = zoneTime.minute

                    val now: ZonedDateTime = ZonedDateTime.now()
                    // This uses the device's own clock and zero-padded fields, so 9:05 at offset
                    // +02:00 gives "09:05 UTC+02:00".
                    activity.viewModel.diffOffset.value = "${"%02d".format(now.hour)}:${"%02d".format(now.minute)} UTC${now.offset}"

                    activity.viewModel.timePickerVisible.value = true
                }
            }
        }
    }

}

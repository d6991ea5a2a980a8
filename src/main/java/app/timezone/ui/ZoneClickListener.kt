package app.timezone.ui

import android.view.View
import com.graytsar.timezoneconverter.MainActivity
import com.graytsar.timezoneconverter.R
import time.TimeClock
import time.ZoneIdUtils
import time.ZoneOffset

class ZoneClickListener(private val holder: SearchViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.let {
            // Clicks from a view whose context is not MainActivity are ignored.
            if (v?.context is MainActivity) {
                val activity: MainActivity = v.context as MainActivity

                // Nothing happens if the row has no zone bound.
                it.binding.zone?.let {
                    activity.searchMenuItem?.findItem(R.id.searchView)?.collapseActionView()

                    activity.viewModel().zoneId.i(it.zoneId)
                    activity.viewModel().longName.i(it.longName)
                    activity.viewModel().offset.i(it.offset)

                    activity.viewModel().selectedZone = it

                    // The hour and minute come from the current time in the zone found by its long
                    // name, so the manual entry starts at that zone's local time.
                    val manualEntryTimeOffset: ZoneOffset = TimeClock.nowIn(ZoneIdUtils.of(it.longName)).dateTime.time
                    activity.viewModel().hour.i(manualEntryTimeOffset.hour.toInt())
                    activity.viewModel().minute.i(manualEntryTimeOffset.minute.toInt())

                    val manualEntryTimeClock: TimeClock = TimeClock.now()
                    activity.viewModel().currentTimeText.i("${"%02d".format(manualEntryTimeClock.hourOfDay())}:${"%02d".format(manualEntryTimeClock.minuteOfHour())} UTC${manualEntryTimeClock.offset}")

                    // This flag is set last, after every other field has its value.
                    activity.viewModel().zoneSelected.i(true)
                }
            }
        }
    }

}

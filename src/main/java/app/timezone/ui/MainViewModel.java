/*
 * Holds the screen state as LiveData: text for the current and selected zones, the time
 * difference, the picker hour and minute, picker visibility, and the chosen ZoneItem.
 * TimeChangeListener reads selectedZone and writes the current-zone and difference fields.
 */
package app.timezone.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class MainViewModel extends ViewModel {

    public final MutableLiveData<String> currentLongName = new MutableLiveData<>();

    public final MutableLiveData<String> currentZoneId = new MutableLiveData<>();

    public final MutableLiveData<String> diffOffset = new MutableLiveData<>();

    public final MutableLiveData<String> diffTime = new MutableLiveData<>();

    public final MutableLiveData<String> selectLongName = new MutableLiveData<>();

    public final MutableLiveData<String> selectId = new MutableLiveData<>();

    public final MutableLiveData<String> selectOffset = new MutableLiveData<>();

    public final MutableLiveData<Integer> hour = new MutableLiveData<>();

    public final MutableLiveData<Integer> minute = new MutableLiveData<>();

    public final MutableLiveData<Boolean> timePickerVisible;

    /**
     * Stays null until assigned; while it is null, TimeChangeListener leaves every field
     * unchanged.
     */
    public ZoneItem selectedZone;

    public MainViewModel() {
        Boolean bool = Boolean.FALSE;
        this.timePickerVisible = new MutableLiveData<>(bool);
    }
}

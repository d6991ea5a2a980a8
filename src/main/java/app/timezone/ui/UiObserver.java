/*
 * One Observer class serves many LiveData values, and kind, fixed at construction, picks which
 * MainActivity view receives the value. Kinds 0 to 6 put a String into a TextView, 7 and 8 set the
 * time picker's hour or minute, and any other kind shows or hides the picker from a Boolean. Each
 * branch requires its target view field to be assigned before a value arrives.
 */
package app.timezone.ui;

import android.os.Build;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.lifecycle.Observer;

import checks.Checks;
import com.graytsar.timezoneconverter.MainActivity;

public final class UiObserver implements Observer {
    /**
     * Selects the branch in onChanged. It must match the value type of the LiveData this observer
     * is attached to, or the cast in that branch throws ClassCastException.
     */
    public final int kind;
    public final MainActivity activity;

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = this.activity;
                // String values go straight to the view; a null value leaves the TextView showing
                // empty text.
                String str2 = (String) obj;
                int i = MainActivity.INIT_MARKER;
                Checks.checkParameter(mainActivity, "this$0");
                TextView textView = mainActivity.textCurrentLongName;
                // The view field is null until the activity assigns it, so an update arriving
                // earlier takes the uninitialized-field path instead of writing.
                if (textView != null) {
                    textView.setText(str2);
                    return;
                } else {
                    Checks.throwUninitialized("textCurrentLongName");
                    // throw null makes this branch unable to complete normally, so control never
                    // falls into the next case.
                    throw null;
                }
            case 1:
                MainActivity mainActivity2 = this.activity;
                String str3 = (String) obj;
                int i2 = MainActivity.INIT_MARKER;
                Checks.checkParameter(mainActivity2, "this$0");
                TextView textView2 = mainActivity2.textCurrentId;
                if (textView2 != null) {
                    textView2.setText(str3);
                    return;
                } else {
                    Checks.throwUninitialized("textCurrentId");
                    throw null;
                }
            // Kinds 2 to 6 follow the same pattern as 0 and 1 and differ only in the TextView they
            // write.
            case 2:
                MainActivity mainActivity3 = this.activity;
                String str4 = (String) obj;
                int i3 = MainActivity.INIT_MARKER;
                Checks.checkParameter(mainActivity3, "this$0");
                TextView textView3 = mainActivity3.textCurrentTime;
                if (textView3 != null) {
                    textView3.setText(str4);
                    return;
                } else {
                    Checks.throwUninitialized("textCurrentTime");
                    throw null;
                }
            case 3:
                MainActivity mainActivity4 = this.activity;
                String str5 = (String) obj;
                int i4 = MainActivity.INIT_MARKER;
                Checks.checkParameter(mainActivity4, "this$0");
                TextView textView4 = mainActivity4.textDiffTime;
                if (textView4 != null) {
                    textView4.setText(str5);
                    return;
                } else {
                    Checks.throwUninitialized("textDiffTime");
                    throw null;
                }
            case 4:
                MainActivity mainActivity5 = this.activity;
                String str6 = (String) obj;
                int i5 = MainActivity.INIT_MARKER;
                Checks.checkParameter(mainActivity5, "this$0");
                TextView textView5 = mainActivity5.textSelectLongName;
                if (textView5 != null) {
                    textView5.setText(str6);
                    return;
                } else {
                    Checks.throwUninitialized("textSelectLongName");
                    throw null;
                }
            case 5:
                MainActivity mainActivity6 = this.activity;
                String str7 = (String) obj;
                int i6 = MainActivity.INIT_MARKER;
                Checks.checkParameter(mainActivity6, "this$0");
                TextView textView6 = mainActivity6.textSelectId;
                if (textView6 != null) {
                    textView6.setText(str7);
                    return;
                } else {
                    Checks.throwUninitialized("textSelectId");
                    throw null;
                }
            case 6:
                MainActivity mainActivity7 = this.activity;
                String str8 = (String) obj;
                int i7 = MainActivity.INIT_MARKER;
                Checks.checkParameter(mainActivity7, "this$0");
                TextView textView7 = mainActivity7.textSelectOffset;
                if (textView7 != null) {
                    textView7.setText(str8);
                    return;
                } else {
                    Checks.throwUninitialized("textSelectOffset");
                    throw null;
                }
            case 7:
                MainActivity mainActivity8 = this.activity;
                Integer hour = (Integer) obj;
                int i8 = MainActivity.INIT_MARKER;
                Checks.checkParameter(mainActivity8, "this$0");
                int sdk = Build.VERSION.SDK_INT;
                TimePicker timePicker = mainActivity8.timePicker;
                // setHour exists only from API 23; older releases use setCurrentHour, which takes
                // the Integer directly instead of an int.
                if (sdk < 23) {
                    if (timePicker == null) {
                        Checks.throwUninitialized("timePicker");
                        throw null;
                    }
                    timePicker.setCurrentHour(hour);
                } else {
                    if (timePicker == null) {
                        Checks.throwUninitialized("timePicker");
                        throw null;
                    }
                    Checks.checkValue(hour, "it");
                    // setHour takes an int, so the Integer is unboxed here and must not be null.
                    timePicker.setHour(hour);
                }
                return;
            case 8:
                MainActivity mainActivity9 = this.activity;
                Integer minute = (Integer) obj;
                int i9 = MainActivity.INIT_MARKER;
                Checks.checkParameter(mainActivity9, "this$0");
                int sdk2 = Build.VERSION.SDK_INT;
                TimePicker timePicker2 = mainActivity9.timePicker;
                // Same API split as kind 7, for minutes: setMinute from API 23, setCurrentMinute
                // before.
                if (sdk2 < 23) {
                    if (timePicker2 == null) {
                        Checks.throwUninitialized("timePicker");
                        throw null;
                    }
                    timePicker2.setCurrentMinute(minute);
                } else {
                    if (timePicker2 == null) {
                        Checks.throwUninitialized("timePicker");
                        throw null;
                    }
                    Checks.checkValue(minute, "it");
                    timePicker2.setMinute(minute);
                }
                return;
            // Reached for every kind outside 0 to 8, including negative ones, and expects a
            // Boolean.
            default:
                MainActivity mainActivity10 = this.activity;
                Boolean visible = (Boolean) obj;
                int i10 = MainActivity.INIT_MARKER;
                Checks.checkParameter(mainActivity10, "this$0");
                Checks.checkValue(visible, "it");
                // Unboxing the Boolean requires it to be non-null.
                boolean booleanValue = visible;
                TimePicker timePicker3 = mainActivity10.timePicker;
                // 0 = VISIBLE, 8 = GONE
                int visibility;
                if (booleanValue) {
                    if (timePicker3 == null) {
                        Checks.throwUninitialized("timePicker");
                        throw null;
                    }
                    visibility = View.VISIBLE;
                } else {
                    if (timePicker3 == null) {
                        Checks.throwUninitialized("timePicker");
                        throw null;
                    }
                    // GONE also removes the picker from layout so surrounding views reclaim its
                    // space, unlike INVISIBLE.
                    visibility = View.GONE;
                }
                // The null checks run in both branches, so the picker must exist before any
                // Boolean arrives; only the chosen visibility differs.
                timePicker3.setVisibility(visibility);
                return;
        }
    }

    /**
     * The int picks the view to update and is stored as kind. It is not checked here, so unknown
     * values fall to the visibility branch.
     */
    public UiObserver(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }
}

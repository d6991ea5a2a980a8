package com.graytsar.timezoneconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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

import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void setUp() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startsWithViewsPickerGoneAndSearchMenu() {
        activity.getViewModel().selectLongName.setValue("Asia/Tokyo");
        assertEquals("Asia/Tokyo", activity.textSelectLongName.getText().toString());
        assertEquals(View.GONE, activity.timePicker.getVisibility());
        MenuItem item = activity.searchMenuItem.findItem(R.id.searchView);
        assertTrue(item.getActionView() instanceof SearchView);
    }
}

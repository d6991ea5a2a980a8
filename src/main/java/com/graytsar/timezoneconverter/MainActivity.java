/*
 * Runs the app's single screen. onCreate binds the views, subscribes a UiObserver to each
 * MainViewModel LiveData, sets a TimeChangeListener on the picker and attaches the SearchAdapter.
 * onCreateOptionsMenu then wires the action-bar SearchView so each query change rebuilds, filters
 * and sorts the zone list and submits it to the adapter. The observers, listener and adapter all
 * receive this activity, which gives them its public views and view model.
 */
package com.graytsar.timezoneconverter;

import android.os.Bundle;
import android.view.Menu;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.timezone.ui.MainViewModel;
import app.timezone.ui.SearchAdapter;
import app.timezone.ui.TimeChangeListener;
import app.timezone.ui.UiObserver;
import app.timezone.ui.ZoneIdComparator;
import app.timezone.ui.ZoneItem;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The one screen: a search in the action bar lists zones, a tapped zone fills the selected texts
 * and shows the picker, and a picked time fills the current texts.
 */
public class MainActivity extends ComponentActivity {

    /**
     * Read by the listeners before they touch the activity; it carries no value.
     */
    public static int INIT_MARKER;

    /**
     * Set in onCreate and null before it; public so the observers and listener holding this
     * activity can reach them.
     */
    public TextView textCurrentLongName;

    public TextView textCurrentId;

    public TextView textCurrentTime;

    public TextView textDiffTime;

    public TextView textSelectLongName;

    public TextView textSelectId;

    public TextView textSelectOffset;

    public TimePicker timePicker;

    /**
     * The options menu, which holds the search item.
     */
    public Menu searchMenuItem;

    /**
     * Created in onCreate; the query listener can use it because the options menu is only built
     * after onCreate.
     */
    private SearchAdapter searchAdapter;

    /**
     * Every available zone, built on the first search.
     */
    private List<ZoneItem> zones;

    /**
     * A fresh ViewModelProvider on each call still returns the one MainViewModel kept in this
     * activity's ViewModelStore, so repeated calls share state.
     */
    public MainViewModel getViewModel() {
        return new ViewModelProvider(this).get(MainViewModel.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        textCurrentLongName = findViewById(R.id.textCurrentLongName);
        textCurrentId = findViewById(R.id.textCurrentId);
        textCurrentTime = findViewById(R.id.textCurrentTime);
        textDiffTime = findViewById(R.id.textDiffTime);
        textSelectLongName = findViewById(R.id.textSelectLongName);
        textSelectId = findViewById(R.id.textSelectId);
        textSelectOffset = findViewById(R.id.textSelectOffset);
        timePicker = findViewById(R.id.timePicker);

        // With the activity as owner, values are delivered only while it is at least started, and
        // the observers are dropped on destroy; each LiveData gets a different second argument, 0
        // to 9.
        MainViewModel viewModel = getViewModel();
        viewModel.currentLongName.observe(this, new UiObserver(this, 0));
        viewModel.currentZoneId.observe(this, new UiObserver(this, 1));
        viewModel.diffOffset.observe(this, new UiObserver(this, 2));
        viewModel.diffTime.observe(this, new UiObserver(this, 3));
        viewModel.selectLongName.observe(this, new UiObserver(this, 4));
        viewModel.selectId.observe(this, new UiObserver(this, 5));
        viewModel.selectOffset.observe(this, new UiObserver(this, 6));
        viewModel.hour.observe(this, new UiObserver(this, 7));
        viewModel.minute.observe(this, new UiObserver(this, 8));
        viewModel.timePickerVisible.observe(this, new UiObserver(this, 9));
        timePicker.setOnTimeChangedListener(new TimeChangeListener(this));

        RecyclerView recyclerView = findViewById(R.id.recyclerSearch);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        searchAdapter = new SearchAdapter(this);
        recyclerView.setAdapter(searchAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Keeps the whole Menu; callers look up R.id.searchView in it.
        searchMenuItem = menu;
        SearchView searchView = (SearchView) menu.findItem(R.id.searchView).getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // False leaves submit to the SearchView's default handling; results already follow
                // each keystroke.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Every change, including clearing the text, recomputes the list; ListAdapter
                // diffs it against the previous list off the main thread.
                searchAdapter.submitList(search(newText));
                return true;
            }
        });
        return true;
    }

    /**
     * The zones whose longName, zoneId or shortName contain the query, ignoring case, in
     * ZoneIdComparator's order.
     */
    private List<ZoneItem> search(String query) {
        // Built once per activity instance, so the offsets are those at the first search and are
        // reused for every later query.
        if (zones == null) {
            zones = new ArrayList<>();
            Instant now = Instant.now();
            for (String id : ZoneId.getAvailableZoneIds()) {
                ZoneId zone = ZoneId.of(id);
                // An offset of +09:00 gives UTC+09:00; the full and short names use the device's
                // default locale.
                zones.add(new ZoneItem(id, zone.getDisplayName(TextStyle.FULL, Locale.getDefault()),
                        "UTC" + zone.getRules().getOffset(now), zone.getDisplayName(TextStyle.SHORT, Locale.getDefault())));
            }
        }
        // Locale.ROOT makes case folding independent of the device language; an empty query is
        // contained in every string, so it lists every zone.
        String text = query.toLowerCase(Locale.ROOT);
        List<ZoneItem> found = new ArrayList<>();
        for (ZoneItem item : zones) {
            if (item.longName.toLowerCase(Locale.ROOT).contains(text) || item.zoneId.toLowerCase(Locale.ROOT).contains(text)
                    || item.shortName.toLowerCase(Locale.ROOT).contains(text)) {
                found.add(item);
            }
        }
        // getAvailableZoneIds returns an unordered set, so the result is sorted on every call.
        found.sort(new ZoneIdComparator<ZoneItem>());
        return found;
    }
}

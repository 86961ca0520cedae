/*
 * Supplies the four menu options for a selection list, and each getMenuItems call builds a new
 * list from string resources.
 */
package app.feature.battery.settings.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.ui.screens.feature.options.OptionItem;

import java.util.ArrayList;
import java.util.List;

import app.util.AppProvider;

import trade.battery.matrices.powersavingmode.R;

public final class SettingsViewModel extends ViewModel {

    public SettingsViewModel() {
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
    }

    public final List<OptionItem> getMenuItems() {
        List<OptionItem> list = new ArrayList<>();
        Context context = AppProvider.getContext();
        // The titles are read from AppProvider's context, so that context must be available before
        // this runs; ids run from 1 to 4 in list order.
        list.add(new OptionItem(context.getString(R.string.menu_title_type_1), 1, false, 4, null));
        Context context2 = AppProvider.getContext();
        list.add(new OptionItem(context2.getString(R.string.menu_title_type_2), 2, false, 4, null));
        Context context3 = AppProvider.getContext();
        list.add(new OptionItem(context3.getString(R.string.menu_title_type_3), 3, false, 4, null));
        Context context4 = AppProvider.getContext();
        list.add(new OptionItem(context4.getString(R.string.menu_title_type_4), 4, false, 4, null));
        // Returns a fresh mutable list each time, so callers may change it without affecting later
        // calls.
        return list;
    }
}

package app.feature.battery.settings.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.feature.battery.settings.menu.MenuItem;

import java.util.ArrayList;
import java.util.List;

import app.context.tuebr;

import trade.battery.matrices.powersavingmode.R;

public final class SettingsViewModel extends ViewModel {

    public SettingsViewModel() {
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
    }

    public final List<MenuItem> getMenuItems() {
        List<MenuItem> list = new ArrayList<>();
        Context context = tuebr.getContext();
        list.add(new MenuItem(context.getString(R.string.menu_title_type_1), 1, false, 4, null));
        Context context2 = tuebr.getContext();
        list.add(new MenuItem(context2.getString(R.string.menu_title_type_2), 2, false, 4, null));
        Context context3 = tuebr.getContext();
        list.add(new MenuItem(context3.getString(R.string.menu_title_type_3), 3, false, 4, null));
        Context context4 = tuebr.getContext();
        list.add(new MenuItem(context4.getString(R.string.menu_title_type_4), 4, false, 4, null));
        return list;
    }
}

/*
 * Android view model holding the on-screen audio items as LiveData of beans. updateItems replaces
 * the list from SDK models on the calling thread. deleteItems converts beans to models and passes
 * them to RecycleManager with a function that runs the cleaning task. That task removes the
 * cleaned entries from items and posts the result.
 */
package app.cleaner.core.audio.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cleaner.sdk.model.MediaItem;

import app.gallery.data.recycle.RecycleManager;
import app.cleaner.core.audio.util.AudioItemUtils;
import app.ui.splash.progress.StringDecryptor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

import trade.cleanup.matrices.audiocleaning.bean.AudioCleanItemBean;

public final class AudioCleanViewModel extends AndroidViewModel {

    public final Application application;
    public final MutableLiveData<ArrayList<AudioCleanItemBean>> items;

    public AudioCleanViewModel(Application application) {
        super(application);
        this.application = application;
        this.items = new MutableLiveData<>();

    }

    /**
     * Default-argument bridge: bit 2 of the mask marks the callback as omitted and replaces it
     * with null.
     */
    public static void deleteItems$default(AudioCleanViewModel audioCleanViewModel, ArrayList arrayList, Function0 action, int i, Object obj) {
        if ((i & 2) != 0) {
            action = null;
        }
        audioCleanViewModel.deleteItems(arrayList, action);
    }

    public final void updateItems(ArrayList<MediaItem> list) {
        // setValue must run on the main thread; each call builds fresh beans that take their
        // selection from isSelected.
        items.setValue(AudioItemUtils.INSTANCE.toBeans(list));
    }

    /**
     * Static accessor the task classes use to reach the mutable LiveData; other callers get the
     * read-only view from getItemsLiveData.
     */
    public static final MutableLiveData getItems(AudioCleanViewModel viewModel) {
        return viewModel.items;
    }

    public final LiveData<ArrayList<AudioCleanItemBean>> getItemsLiveData() {
        return items;
    }

    public final void deleteItems(ArrayList<AudioCleanItemBean> list, Function0<Unit> action) {
        final ArrayList<MediaItem> beansToModels = AudioItemUtils.INSTANCE.toModels(list);
        // The same model list goes both to the recycler and to the callback, which later finds the
        // cleaned entries by equality.
        RecycleManager.INSTANCE.recycleAsync(this.application, 4, beansToModels, new AudioCleanViewModel$1(
                beansToModels, this, action
        ));

    }

    static {
        byte[] encrypted = new byte[]{};
        byte[] key = new byte[]{};
        StringDecryptor.decrypt(encrypted, key);
    }

}

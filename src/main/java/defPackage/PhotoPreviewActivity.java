package defPackage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.module.main.media.store.ItemStore;
import cleaner.photo.app.ui.adapter.PhotoAdapter;

/** Shows, as a grid, the photos the last photo scan found (the list PhotoCleanupActivity hands to ItemStore). */
public final class PhotoPreviewActivity extends AppCompatActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, PhotoPreviewActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new GridLayoutManager(this, 3));
        PhotoAdapter adapter = new PhotoAdapter(this);
        adapter.replaceItems(ItemStore.INSTANCE.getItems());
        list.setAdapter(adapter);
        setContentView(list);
    }
}

package app.cleaner.core.audio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import trade.cleanup.matrices.audiocleaning.R;

/** Binding of the audio cleaning list (AudioCleanActivity). */
public final class AudioCleanBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView backView;
    @NonNull
    public final ImageView anchorView;
    @NonNull
    public final View emptyView;
    @NonNull
    public final TextView summaryView;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleView;

    public AudioCleanBinding(@NonNull LinearLayout rootView, @NonNull ImageView backView, @NonNull ImageView anchorView,
            @NonNull View emptyView, @NonNull TextView summaryView, @NonNull CheckBox checkBox,
            @NonNull RecyclerView recyclerView, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.backView = backView;
        this.anchorView = anchorView;
        this.emptyView = emptyView;
        this.summaryView = summaryView;
        this.checkBox = checkBox;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AudioCleanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AudioCleanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_audio_clean, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AudioCleanBinding bind(@NonNull View rootView) {
        return new AudioCleanBinding((LinearLayout) rootView,
                (ImageView) rootView.findViewById(R.id.audio_back),
                (ImageView) rootView.findViewById(R.id.audio_more),
                rootView.findViewById(R.id.audio_empty),
                (TextView) rootView.findViewById(R.id.audio_summary),
                (CheckBox) rootView.findViewById(R.id.audio_select_all),
                (RecyclerView) rootView.findViewById(R.id.audio_list),
                (TextView) rootView.findViewById(R.id.audio_delete));
    }
}

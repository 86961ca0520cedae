package defPackage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import trade.cleanup.matrices.audiocleaning.R;

/** The audio cleaning guide that the list's empty view opens. */
public final class AudioCleanGuideActivity extends Activity {
    public static final Companion Companion = new Companion();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_clean_guide);
        findViewById(R.id.audio_guide_close).setOnClickListener(view -> finish());
    }

    public static final class Companion {
        public final void start(Context context) {
            context.startActivity(new Intent(context, AudioCleanGuideActivity.class));
        }
    }
}

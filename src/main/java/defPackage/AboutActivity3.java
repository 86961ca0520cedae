/*
 * A bare screen built from ListRowBinding whose icon and title both close it; callers open it
 * through the shared static launcher, which starts it with an explicit intent from any Context.
 */
package defPackage;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.cleaner.main.files.databinding.ListRowBinding;
import app.common.core.base.ViewBindingActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AboutActivity3 extends ViewBindingActivity<ListRowBinding> {

    public static final Launcher launcher = new Launcher(null);

    public static final class Launcher {
        public Launcher() {
        }

        public final void start(final Context ctx) {
            ctx.startActivity(new android.content.Intent(ctx, AboutActivity3.class));
        }


        /**
         * Takes the Kotlin default-constructor marker only to delegate to the no-argument
         * constructor; the static launcher field is built through it with null.
         */
        public Launcher(final DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final void onCloseClick(AboutActivity3 act, View view) {
        act.finish();
    }

    public static final void onBackClick(AboutActivity3 act, View view) {
        act.finish();
    }

    @Override
    public ListRowBinding inflateBinding(final android.view.LayoutInflater inflater) {
        return ListRowBinding.inflate(inflater);
    }

    @Override
    public void initView(ListRowBinding binding, Bundle savedInstanceState) {
        // The icon and title handlers both end in finish, so tapping either view dismisses the
        // screen.
        binding.iconImage.setOnClickListener(v -> onCloseClick(this, v));
        binding.titleText.setOnClickListener(v -> onBackClick(this, v));
    }

}

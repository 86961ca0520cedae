/*
 * Builds and shows a bottom consent dialog that cannot be cancelled. The BottomDialog is created
 * lazily the first time getDialog runs, and isShowing, show and setOnShowListener2 all go through
 * getDialog. DialogFactory fills in a title, a styled multi-line text with two tappable links, a
 * confirm button and a secondary text view. The confirm button dismisses the dialog and runs
 * onAgree. The first tap on the secondary view switches title, text and labels to a second stage,
 * and only a tap there dismisses the dialog and runs onDisagree. Link taps go through openLink.
 */
package talroto.tuebr.uebuebhtuebs.tuebr.privacy;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.core.content.ContextCompat;

import com.velvoro.zbqlbhorcts.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import app.ui.splash.progress.StringDecryptor;

import app.device.support.DeviceIdStore;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.context.AppInfo;
import ui.bottom.shared.shared.DecimalRounder;
import ui.bottom.shared.shared.StringDecoder;
import ui.dialog.shared.common.bottom.BottomDialog;
import ui.dialog.shared.common.bottom.DialogOptions;
import ui.dialog.shared.common.bottom.DialogViewHolder;

import trade.raptor.matrix.ui.WebActivity;

public final class AgreementDialog implements ConsentDialog {

    /**
     * Holds the lazily built BottomDialog. Kotlin's lazy defaults to synchronized initialization,
     * so DialogFactory.invoke runs at most once, and nothing is inflated until the value is first
     * read.
     */
    public final Lazy dialog;

    /**
     * Only stores the factory. The activity and both callbacks are captured inside it and used
     * when the dialog is first requested.
     */
    public AgreementDialog(ComponentActivity activity,
                           Function0<Unit> onAgree,
                           Function0<Unit> onDisagree) {
        dialog = LazyKt.lazy(new DialogFactory(activity, this, onAgree, onDisagree));
    }

    @Override
    public boolean isShowing() {
        return getDialog().isShowing();
    }

    /**
     * A null context makes this return silently. When DeviceIdStore reports the device as blocked,
     * the link is parsed into the data of an Intent whose action comes from StringDecryptor, and
     * that Intent is started from the given context. Otherwise the link goes to WebActivity's
     * launcher with false as the third argument.
     */
    public final void openLink(Context context, String link) {
        if (context == null) {
            return;
        }
        if (DeviceIdStore.isDeviceBlocked()) {
            Intent intent = new Intent(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            Uri uri = Uri.parse(link);
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            intent.setData(uri);
            context.startActivity(intent);
        } else {
            WebActivity.launcher.open(context, link, false);
        }
    }

    @Override
    public void show() {
        getDialog().show();
    }

    /**
     * Reads the lazy value, so any call here, direct or through show, isShowing or
     * setOnShowListener2, builds the dialog on first use. The cast holds because
     * DialogFactory.invoke returns a BottomDialog.
     */
    public final BottomDialog getDialog() {
        return (BottomDialog) this.dialog.getValue();
    }

    /**
     * A standard Dialog fires its OnShowListener when it is shown, so set this before show for the
     * listener to see the first showing.
     */
    @Override
    public void setOnShowListener2(DialogInterface.OnShowListener onShowListener) {
        getDialog().setOnShowListener(onShowListener);
    }

    /**
     * Zero-argument function handed to lazy, with super(0) declaring the arity. Each invoke would
     * build a new dialog, but lazy calls it once.
     */
    static final class DialogFactory extends Lambda<BottomDialog> implements Function0<BottomDialog> {
        private final ComponentActivity activity;
        private final AgreementDialog agreementDialog;
        private final Function0<Unit> onAgree;
        private final Function0<Unit> onDisagree;

        @Override
        public final BottomDialog invoke() {
            BottomDialog.Builder builder = new BottomDialog.Builder(activity) {
                @Override
                public void bindView(final BottomDialog dialog,
                                     DialogViewHolder holder,
                                     final Context context) {
                    // The title, button and secondary view are null-checked before use, but
                    // linkView is used directly, so R.layout.jd must contain R.id.ad4.
                    final TextView titleView = (TextView) dialog.findViewById(R.id.ai_);
                    if (titleView != null) {
                        titleView.setText(R.string.aka);
                    }

                    final TextView linkView = (TextView) dialog.findViewById(R.id.ad4);

                    // Build initial text
                    StringDecoder decoder = StringDecoder.from(linkView);
                    // First stage: the first four segments are separated by newLine calls, and
                    // each is coloured with R.color.ca and given setSize(13, true). The fourth and
                    // the following segments then share one line.
                    decoder.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    decoder.setColor(ContextCompat.getColor(context, R.color.ca));
                    decoder.setSize(13, true);

                    decoder.newLine();

                    decoder.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    decoder.setColor(ContextCompat.getColor(context, R.color.ca));
                    decoder.setSize(13, true);

                    decoder.newLine();

                    decoder.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    decoder.setColor(ContextCompat.getColor(context, R.color.ca));
                    decoder.setSize(13, true);

                    decoder.newLine();

                    decoder.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    decoder.setColor(ContextCompat.getColor(context, R.color.ca));
                    decoder.setSize(13, true);

                    // appendClickable takes the place of setColor here. It uses R.color.tw, and a
                    // tap opens the link from getNameString through openLink.
                    decoder.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    decoder.appendClickable(ContextCompat.getColor(context, R.color.tw), false,
                            v -> agreementDialog.openLink(context, LinkStrings.INSTANCE.getNameString(context)));
                    decoder.setSize(13, true);

                    decoder.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    decoder.setColor(ContextCompat.getColor(context, R.color.ca));
                    decoder.setSize(13, true);

                    // Same pattern as the first link, but a tap opens the link from
                    // getValueString.
                    decoder.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    decoder.appendClickable(ContextCompat.getColor(context, R.color.tw), false,
                            v -> agreementDialog.openLink(context, LinkStrings.INSTANCE.getValueString(context)));
                    decoder.setSize(13, true);

                    decoder.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    decoder.setColor(ContextCompat.getColor(context, R.color.ca));
                    decoder.setSize(13, true);

                    // Runs once after every first-stage segment is added. The second stage builds
                    // again, on a new StringDecoder over the same linkView.
                    decoder.build();

                    final QMUIRoundButton button = (QMUIRoundButton) dialog.findViewById(R.id.eq);
                    if (button != null) {
                        button.setText(R.string.a5);
                    }
                    if (button != null) {
                        // This listener stays on the button in both stages. It dismisses the
                        // dialog before running onAgree.
                        button.setOnClickListener(new DecimalRounder() {
                            @Override
                            public void handleClick(View view) {
                                dialog.dismiss();
                                onAgree.invoke();
                            }
                        });
                    }

                    final TextView moreView = (TextView) dialog.findViewById(R.id.ad7);
                    if (moreView != null) {
                        moreView.setText(R.string.a3t);
                    }

                    if (moreView != null) {
                        // The first tap switches to the second stage. At the end of this handler
                        // the listener is replaced, so the switch happens only once.
                        moreView.setOnClickListener(new DecimalRounder() {
                            @Override
                            public void handleClick(View view) {
                                if (titleView != null) {
                                    titleView.setText(R.string.akb);
                                }

                                // Rebuild the text
                                StringDecoder decoder = StringDecoder.from(linkView);
                                // The second-stage text opens with AppInfo.getAppName() between
                                // two StringDecryptor results, then repeats both links with the
                                // same colours and handlers as the first stage.
                                decoder.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + AppInfo.getAppName() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                                decoder.setColor(ContextCompat.getColor(context, R.color.ca));
                                decoder.setSize(13, true);

                                decoder.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                                decoder.appendClickable(ContextCompat.getColor(context, R.color.tw),
                                        false, v -> agreementDialog.openLink(context, LinkStrings.INSTANCE.getNameString(context)));
                                decoder.setSize(13, true);

                                decoder.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                                decoder.setColor(ContextCompat.getColor(context, R.color.ca));
                                decoder.setSize(13, true);

                                decoder.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                                decoder.appendClickable(ContextCompat.getColor(context, R.color.tw),
                                        false, v -> agreementDialog.openLink(context, LinkStrings.INSTANCE.getValueString(context)));
                                decoder.setSize(13, true);

                                // Two newLine calls leave a blank line before the last segment,
                                // which embeds R.string.a6, the same resource the confirm button
                                // is relabelled with below.
                                decoder.newLine();
                                decoder.newLine();

                                decoder.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + activity.getString(R.string.a6) + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                                decoder.setColor(ContextCompat.getColor(context, R.color.ca));
                                decoder.setSize(13, true);

                                decoder.build();

                                if (button != null) {
                                    button.setText(R.string.a6);
                                }
                                // After this swap the next tap on the secondary view dismisses the
                                // dialog and runs onDisagree. It is the only code path that calls
                                // onDisagree.
                                moreView.setText(R.string.a3u);
                                moreView.setOnClickListener(new DecimalRounder() {
                                    @Override
                                    public void handleClick(View view) {
                                        dialog.dismiss();
                                        onDisagree.invoke();
                                    }
                                });
                            }
                        });
                    }
                }

                // Both overrides return null, so this builder supplies no header or footer view.
                @Override
                public View createHeaderView(BottomDialog dialog,
                                             DialogOptions options,
                                             Context context) {
                    return null;
                }

                @Override
                public View createFooterView(BottomDialog dialog,
                                             DialogOptions options,
                                             Context context) {
                    return null;
                }
            };
            builder.setContentLayout(R.layout.jd);
            // Cancelling by back press or by touching outside is turned off, so the dialog closes
            // only through the confirm button or the second-stage secondary tap, and each of these
            // runs one callback.
            builder.setCancelable(false);
            builder.setCanceledOnTouchOutside(false);
            return builder.build(R.style.h6);
        }

        DialogFactory(ComponentActivity componentActivity,
                      AgreementDialog agreementDialog,
                      Function0<Unit> action,
                      Function0<Unit> action2) {
            super(0);
            this.activity = componentActivity;
            this.agreementDialog = agreementDialog;
            this.onAgree = action;
            this.onDisagree = action2;
        }
    }
}

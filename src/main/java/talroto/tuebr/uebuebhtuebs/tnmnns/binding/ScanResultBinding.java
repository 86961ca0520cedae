/*
 * Gives typed access to the views of the scan_result layout, including a Lottie animation view and
 * a result RecyclerView. inflate builds the layout detached, adds it to parent on request, and
 * hands it to bind. bind can also wrap a root inflated elsewhere. It checks thirteen ids in a
 * fixed order, building the binding only when all are found and otherwise throwing with the name
 * of the first missing id.
 */
package talroto.tuebr.uebuebhtuebs.tnmnns.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.ui.splash.progress.StringDecryptor;

import trade.cleanup.matrices.videocleaning.R;

public final class ScanResultBinding implements ViewBinding {

   /**
    * The layout root, taken from the view given to bind; it is separate from resultLayout and
    * contentLayout, which are looked up as children.
    */
   @NonNull
   public final ConstraintLayout rootView;

   /**
    * A LottieAnimationView from the Lottie library, found under R.id.animation_view.
    */
   @NonNull
   public final LottieAnimationView animationView;

   @NonNull
   public final ConstraintLayout resultLayout;

   @NonNull
   public final ConstraintLayout contentLayout;

   @NonNull
   public final ImageView icon;

   /**
    * Found under R.id.result_list.
    */
   @NonNull
   public final RecyclerView recyclerView;

   /**
    * Found under R.id.scan_title.
    */
   @NonNull
   public final TextView titleText;

   @NonNull
   public final TextView sizeText;

   @NonNull
   public final TextView detailText;

   @NonNull
   public final TextView statusText;

   @NonNull
   public final TextView buttonText;

   /**
    * Assigns views to the final fields with no lookups or checks; only bind ties them to a single
    * root.
    */
   public ScanResultBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView animationView, @NonNull ConstraintLayout resultLayout, @NonNull ConstraintLayout summaryLayout, @NonNull ConstraintLayout contentLayout, @NonNull ImageView icon, @NonNull RecyclerView recyclerView, @NonNull TextView titleText, @NonNull TextView sizeText, @NonNull TextView detailText, @NonNull TextView subtitleText, @NonNull TextView hintText, @NonNull TextView statusText, @NonNull TextView buttonText) {
      this.rootView = rootView;
      this.animationView = animationView;
      this.resultLayout = resultLayout;
      this.contentLayout = contentLayout;
      this.icon = icon;
      this.recyclerView = recyclerView;
      this.titleText = titleText;
      this.sizeText = sizeText;
      this.detailText = detailText;
      this.statusText = statusText;
      this.buttonText = buttonText;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ScanResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflated with attach false so parent only contributes layout parameters; attaching is left
      // to the flag.
      View root = inflater.inflate(R.layout.scan_result, parent, false);
      // parent must be non-null when attachToParent is true, since addView is called on it.
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static ScanResultBinding bind(@NonNull View rootView) {
      int id;
      View view = rootView;
      // The animation view is checked first; if it is absent, no other id is looked up and the
      // error names animation_view.
      id = R.id.animation_view;
      LottieAnimationView animationView = view.findViewById(id);
      if (animationView != null) {
         id = R.id.result_layout;
         ConstraintLayout resultLayout = view.findViewById(id);
         if (resultLayout != null) {
            id = R.id.summary_layout;
            ConstraintLayout summaryLayout = view.findViewById(id);
            if (summaryLayout != null) {
               id = R.id.content_layout;
               ConstraintLayout contentLayout = view.findViewById(id);
               if (contentLayout != null) {
                  // R.id.icon and R.id.subtitle are also used by check_item, but these lookups
                  // search only this root's tree, so views with the same ids outside it are not
                  // found.
                  id = R.id.icon;
                  ImageView icon = view.findViewById(id);
                  if (icon != null) {
                     id = R.id.result_list;
                     RecyclerView recyclerView = view.findViewById(id);
                     if (recyclerView != null) {
                        id = R.id.scan_title;
                        TextView titleText = view.findViewById(id);
                        if (titleText != null) {
                           id = R.id.size_text;
                           TextView sizeText = view.findViewById(id);
                           if (sizeText != null) {
                              id = R.id.detail_text;
                              TextView detailText = view.findViewById(id);
                              if (detailText != null) {
                                 id = R.id.subtitle;
                                 TextView subtitleText = view.findViewById(id);
                                 if (subtitleText != null) {
                                    id = R.id.hint_text;
                                    TextView hintText = view.findViewById(id);
                                    if (hintText != null) {
                                       id = R.id.status_text;
                                       TextView statusText = view.findViewById(id);
                                       if (statusText != null) {
                                          id = R.id.button_text;
                                          TextView buttonText = view.findViewById(id);
                                          if (buttonText != null) {
                                             // The root is cast to ConstraintLayout; another root
                                             // type fails with ClassCastException here.
                                             return new ScanResultBinding((ConstraintLayout) view, animationView, resultLayout, summaryLayout, contentLayout, icon, recyclerView, titleText, sizeText, detailText, subtitleText, hintText, statusText, buttonText);
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // The message is the decrypted prefix plus getResourceName of the id held in id; for a
      // missing hint_text view it ends with the resource name of hint_text.
      throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}).concat(rootView.getResources().getResourceName(id)));
   }
}

/*
 * Binds the seek bar layout's views to typed fields so screens can reach the seek bar, its image
 * and selected labels without their own lookups. inflate inflates the layout resource detached,
 * optionally adds it to the given parent, then delegates to bind. bind walks a fixed chain of
 * nineteen id lookups, a frame layout, an image, the seek bar, thirteen text views and a plain
 * view, and constructs the binding only if none of them is null. The first missing view stops the
 * chain and its resource name is reported through a NullPointerException. Only the root, image,
 * seek bar and text views 1, 2, 4, 11 and 12 are kept for callers.
 */
package app.main.ui.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.splash.progress.StringDecryptor;

import trade.battery.matrices.powersavingmode.R;

public final class SeekBarLayoutBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout root;
   @NonNull
   public final ImageView imageView;
   @NonNull
   public final SeekBar seekBar;
   @NonNull
   public final TextView firstTextView;
   @NonNull
   public final TextView secondTextView;
   @NonNull
   public final TextView fourthTextView;
   @NonNull
   public final TextView eleventhTextView;
   @NonNull
   public final TextView twelfthTextView;

   /**
    * Receives every view that bind found, in lookup order, but stores only the root, the image,
    * the seek bar and text views 1, 2, 4, 11 and 12; the other arguments are checked for presence
    * in bind and then dropped.
    */
   public SeekBarLayoutBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout frameLayout, @NonNull ConstraintLayout rootLayout, @NonNull ImageView imageView, @NonNull SeekBar seekBar, @NonNull TextView firstTextView, @NonNull TextView secondTextView, @NonNull TextView thirdTextView, @NonNull TextView fourthTextView, @NonNull TextView fifthTextView, @NonNull TextView sixthTextView, @NonNull TextView seventhTextView, @NonNull TextView eighthTextView, @NonNull TextView ninthTextView, @NonNull TextView tenthTextView, @NonNull TextView eleventhTextView, @NonNull TextView twelfthTextView, @NonNull TextView thirteenthTextView, @NonNull View view) {
      this.root = root;
      this.imageView = imageView;
      this.seekBar = seekBar;
      this.firstTextView = firstTextView;
      this.secondTextView = secondTextView;
      this.fourthTextView = fourthTextView;
      this.eleventhTextView = eleventhTextView;
      this.twelfthTextView = twelfthTextView;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.root;
   }

   @NonNull
   public static SeekBarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent is passed for layout params while attach is false, so the view is added below
      // only when attachToParent is true.
      View root = inflater.inflate(R.layout.seek_bar_layout, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      // Every inflate path goes through bind, so the layout must contain all nineteen required
      // children or construction throws.
      return bind(root);
   }

   @NonNull
   public static SeekBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
      // Without a parent the inflated root has no parent layout params and is left for the caller
      // to attach.
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static SeekBarLayoutBinding bind(@NonNull View rootView) {
      // id is overwritten before each findViewById, so after a failed lookup it names exactly the
      // view that was missing.
      int id = R.id.seek_frame_layout;
      FrameLayout frameLayout = (FrameLayout)rootView.findViewById(id);
      if (frameLayout != null) {
         // The root is cast as soon as the frame layout is found, so a layout whose root is not a
         // ConstraintLayout fails here with a ClassCastException before the remaining lookups run.
         ConstraintLayout rootLayout = (ConstraintLayout)rootView;
         id = R.id.seek_image_view;
         ImageView imageView = (ImageView)rootView.findViewById(id);
         if (imageView != null) {
            id = R.id.seek_bar;
            SeekBar seekBar = (SeekBar)rootView.findViewById(id);
            if (seekBar != null) {
               // The thirteen text views are required in numeric order seek_text_1 to
               // seek_text_13; the first absent one decides the error message even if later ones
               // are also missing.
               id = R.id.seek_text_1;
               TextView firstTextView = (TextView)rootView.findViewById(id);
               if (firstTextView != null) {
                  id = R.id.seek_text_2;
                  TextView secondTextView = (TextView)rootView.findViewById(id);
                  if (secondTextView != null) {
                     id = R.id.seek_text_3;
                     TextView thirdTextView = (TextView)rootView.findViewById(id);
                     if (thirdTextView != null) {
                        id = R.id.seek_text_4;
                        TextView fourthTextView = (TextView)rootView.findViewById(id);
                        if (fourthTextView != null) {
                           id = R.id.seek_text_5;
                           TextView fifthTextView = (TextView)rootView.findViewById(id);
                           if (fifthTextView != null) {
                              id = R.id.seek_text_6;
                              TextView sixthTextView = (TextView)rootView.findViewById(id);
                              if (sixthTextView != null) {
                                 id = R.id.seek_text_7;
                                 TextView seventhTextView = (TextView)rootView.findViewById(id);
                                 if (seventhTextView != null) {
                                    id = R.id.seek_text_8;
                                    TextView eighthTextView = (TextView)rootView.findViewById(id);
                                    if (eighthTextView != null) {
                                       id = R.id.seek_text_9;
                                       TextView ninthTextView = (TextView)rootView.findViewById(id);
                                       if (ninthTextView != null) {
                                          id = R.id.seek_text_10;
                                          TextView tenthTextView = (TextView)rootView.findViewById(id);
                                          if (tenthTextView != null) {
                                             id = R.id.seek_text_11;
                                             TextView eleventhTextView = (TextView)rootView.findViewById(id);
                                             if (eleventhTextView != null) {
                                                id = R.id.seek_text_12;
                                                TextView twelfthTextView = (TextView)rootView.findViewById(id);
                                                if (twelfthTextView != null) {
                                                   id = R.id.seek_text_13;
                                                   TextView thirteenthTextView = (TextView)rootView.findViewById(id);
                                                   if (thirteenthTextView != null) {
                                                      // This lookup is not cast, so any view type with
                                                      // this id satisfies it.
                                                      id = R.id.seek_view;
                                                      View view = rootView.findViewById(id);
                                                      if (view != null) {
                                                         // The root is passed twice, once as the binding root
                                                         // and once as the rootLayout argument, since both
                                                         // refer to the same inflated view.
                                                         return new SeekBarLayoutBinding(rootLayout, frameLayout, rootLayout, imageView, seekBar, firstTextView, secondTextView, thirdTextView, fourthTextView, fifthTextView, sixthTextView, seventhTextView, eighthTextView, ninthTextView, tenthTextView, eleventhTextView, twelfthTextView, thirteenthTextView, view);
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
               }
            }
         }
      }

      // Reports the resource name of the first view missing from the layout.
      String missingId = rootView.getResources().getResourceName(id);
      // Example: if seek_text_5 is absent, the chain falls through with id equal to
      // R.id.seek_text_5, views 6 to 13 are never looked up, and the message ends with the
      // package:id/seek_text_5 name.
      throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}).concat(missingId));
   }
}

/*
 * Binds the views of the pager layout to typed fields. inflate inflates the layout without
 * attaching it, adds it to the parent when asked, and always hands the root to bind. bind looks up
 * each required child by id in a fixed order and builds the binding only when every lookup
 * succeeds. Otherwise it throws a NullPointerException carrying the resource name of the first id
 * that was not found. Callers then fill the image, the two text views and the ViewPager2 through
 * the public fields.
 */
package app.main.ui.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.splash.progress.StringDecryptor;

import trade.battery.matrices.powersavingmode.R;

public final class PagerLayoutBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout root;
   @NonNull
   public final ImageView imageView;
   @NonNull
   public final TextView firstTextView;
   @NonNull
   public final TextView secondTextView;
   @NonNull
   public final ViewPager2 viewPager;

   /**
    * bind passes the root cast to ConstraintLayout together with every view it found; the content
    * layout is checked for presence there, but no field keeps it.
    */
   public PagerLayoutBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout contentLayout, @NonNull ImageView imageView, @NonNull TextView firstTextView, @NonNull TextView secondTextView, @NonNull ViewPager2 viewPager) {
      this.root = root;
      this.imageView = imageView;
      this.firstTextView = firstTextView;
      this.secondTextView = secondTextView;
      this.viewPager = viewPager;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.root;
   }

   @NonNull
   public static PagerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing parent with attach set to false lets the inflater take layout params from the
      // parent while leaving the view detached, so attaching is done only by the explicit addView
      // below.
      View root = inflater.inflate(R.layout.pager_layout, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      // Both inflate overloads end here, so an inflated layout that lacks a required child throws
      // instead of returning a partial binding.
      return bind(root);
   }

   @NonNull
   public static PagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
      // With no parent the root gets no parent-derived layout params and stays detached until the
      // caller adds getRoot() somewhere.
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static PagerLayoutBinding bind(@NonNull View rootView) {
      // id is reassigned just before each lookup, so when a lookup returns null and the chain
      // falls through, id still holds the missing view's id for the error below.
      int id = R.id.pager_content_layout;
      ConstraintLayout contentLayout = (ConstraintLayout)rootView.findViewById(id);
      if (contentLayout != null) {
         id = R.id.pager_image_view;
         ImageView imageView = (ImageView)rootView.findViewById(id);
         if (imageView != null) {
            id = R.id.pager_first_text;
            TextView firstTextView = (TextView)rootView.findViewById(id);
            if (firstTextView != null) {
               id = R.id.pager_second_text;
               TextView secondTextView = (TextView)rootView.findViewById(id);
               if (secondTextView != null) {
                  id = R.id.pager_view_pager;
                  ViewPager2 viewPager = (ViewPager2)rootView.findViewById(id);
                  if (viewPager != null) {
                     // The root itself must be a ConstraintLayout; any other root type fails here
                     // with a ClassCastException rather than the null check's exception.
                     return new PagerLayoutBinding((ConstraintLayout)rootView, contentLayout, imageView, firstTextView, secondTextView, viewPager);
                  }
               }
            }
         }
      }

      // Reports the resource name of the first view missing from the layout.
      String missingId = rootView.getResources().getResourceName(id);
      // Example: if pager_first_text is absent, id still equals R.id.pager_first_text, and the
      // message ends with its full name in the package:id/entry form.
      throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}).concat(missingId));
   }
}

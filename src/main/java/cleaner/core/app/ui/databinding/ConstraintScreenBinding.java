/*
 * Exposes the child views of one inflated screen layout as typed final fields, so callers get each
 * widget once instead of looking it up repeatedly. Both inflate overloads build the view tree and
 * then pass its root to bind. Callers that already hold an inflated root can call bind directly.
 * bind resolves every child by resource id and hands the results to the constructor. The binding
 * is built once and its fields never change; getRoot gives the top view that the caller must
 * attach or set as content.
 */
package cleaner.core.app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.splash.progress.StringDecryptor;

import trade.cleanup.matrices.photocleaning.R;

public final class ConstraintScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final CheckBox selectAllCheckBox;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout checkBoxLabel;

  @NonNull
  public final RelativeLayout switchLabel;

  @NonNull
  public final Switch selectAllSwitch;

  @NonNull
  public final TextView textDescription;

  /**
   * Only stores the references and does no lookups or checks of its own, so the non-null contract
   * depends on the caller, normally bind.
   */
  public ConstraintScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button deleteButton, @NonNull CheckBox selectAllCheckBox,
      @NonNull Switch selectAllSwitch, @NonNull ImageView backButton,
      @NonNull RelativeLayout checkBoxLabel, @NonNull RelativeLayout switchLabel,
      @NonNull RecyclerView recyclerView, @NonNull TextView summaryText,
      @NonNull TextView textDescription) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.selectAllCheckBox = selectAllCheckBox;
    this.selectAllSwitch = selectAllSwitch;
    this.backButton = backButton;
    this.checkBoxLabel = checkBoxLabel;
    this.switchLabel = switchLabel;
    this.recyclerView = recyclerView;
    this.summaryText = summaryText;
    this.textDescription = textDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConstraintScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent together with false lets the inflater build layout params for the root that
    // match the parent's type without adding it; attaching is done separately below, and only when
    // asked.
    View root = inflater.inflate(R.layout.id2131493153, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstraintScreenBinding bind(@NonNull View rootView) {
    // Looks up every child view; the first missing one is reported by its resource name.
    int id;
    // Each step writes its resource id into id before searching, so a break out of this labelled
    // block leaves id naming exactly the view that was not found.
    missingId: {
      id = R.id.id2131296472;
      Button deleteButton = rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.id2131296484;
      CheckBox selectAllCheckBox = rootView.findViewById(id);
      if (selectAllCheckBox == null) {
        break missingId;
      }

      id = R.id.switchView;
      Switch selectAllSwitch = rootView.findViewById(id);
      if (selectAllSwitch == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.id2131297741;
      RelativeLayout checkBoxLabel = rootView.findViewById(id);
      if (checkBoxLabel == null) {
        break missingId;
      }

      id = R.id.id2131298034;
      RelativeLayout switchLabel = rootView.findViewById(id);
      if (switchLabel == null) {
        break missingId;
      }

      id = R.id.id2131298040;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.id2131298564;
      TextView summaryText = rootView.findViewById(id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.textDescription;
      TextView textDescription = rootView.findViewById(id);
      if (textDescription == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast requires the layout's top view to be
      // a ConstraintLayout; any other type makes this throw ClassCastException rather than the
      // NullPointerException below.
      return new ConstraintScreenBinding((ConstraintLayout) rootView, deleteButton, selectAllCheckBox,
          selectAllSwitch, backButton, checkBoxLabel, switchLabel, recyclerView, summaryText,
          textDescription);
    }
    // Converts the numeric id left by the failed lookup into its package:type/entry resource name,
    // which is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decrypt(new byte[]{},new byte[]{}).concat(missingId));
  }
}

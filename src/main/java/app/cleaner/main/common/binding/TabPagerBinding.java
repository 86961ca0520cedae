/*
 * Gives typed access to the tab_pager layout: a LinearLayout root with a logo, a header, a body
 * container, a TabLayout and a ViewPager2. The inflate overloads create the views and delegate to
 * bind. bind resolves each child by id and throws a NullPointerException naming the first absent
 * one. The body is checked during bind and handed to the constructor, but the fields kept are only
 * the logo, header, tabs and pager.
 */
package app.cleaner.main.common.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.ui.splash.progress.StringDecryptor;

import trade.cleanup.matrices.packagecleaning.R;

public final class TabPagerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final RelativeLayout header;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final ViewPager2 pager;

    public TabPagerBinding(@NonNull LinearLayout root,
            @NonNull ImageView logo,
            @NonNull RelativeLayout header,
            @NonNull RelativeLayout body,
            @NonNull TabLayout tabs,
            @NonNull ViewPager2 pager) {
        this.root = root;
        this.logo = logo;
        this.header = header;
        this.tabs = tabs;
        this.pager = pager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static TabPagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent with no attachment, the only combination that works with a null
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabPagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; the explicit addView afterwards keeps attaching and
        // binding as separate steps, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.tab_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabPagerBinding bind(@NonNull View rootView) {
        // Updated before each lookup so the failure path below reports the right view.
        int id;
        // Leaves the block with the id of the first view that is missing
        missingId: {
            id = R.id.logo;
            ImageView logo = rootView.findViewById(id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.header;
            RelativeLayout header = rootView.findViewById(id);
            if (header == null) {
                break missingId;
            }

            id = R.id.body;
            RelativeLayout body = rootView.findViewById(id);
            if (body == null) {
                break missingId;
            }

            id = R.id.tabs;
            TabLayout tabs = rootView.findViewById(id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.pager;
            ViewPager2 pager = rootView.findViewById(id);
            if (pager == null) {
                break missingId;
            }

            // Runs only if all five lookups succeed; a root that is not a LinearLayout makes the
            // cast throw ClassCastException.
            return new TabPagerBinding((LinearLayout) rootView, logo, header, body, tabs, pager);
        }
        // For example, if pager is absent, id is R.id.pager and its resource name ends the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecryptor.decrypt(new byte[]{},
            new byte[]{}).concat(missingId));
    }
}

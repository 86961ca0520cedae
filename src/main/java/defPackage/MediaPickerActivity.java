/*
 * Shows the files found by a download or big-file scan, split by file category across five pager
 * tabs, with a sort menu and an optional ad when leaving. initView reads the scan type from the
 * launch intent and shows a loading dialog. It then starts a MediaLoader whose callback fills the
 * five category lists, builds the pager and wires up the tabs. The sort popup stores the chosen
 * order in currentSort, and applySort sorts the list of the checked tab in place and asks that
 * tab's fragment to refresh. onDestroy dismisses any loading dialog left open and cancels the scan
 * of the chosen type.
 */
package defPackage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;

import cleaner.sdk.SdkManager;
import cleaner.sdk.model.MediaItem;
import cleaner.sdk.scan.ScanType;
import app.platform.system.device.EventLogger;

import app.core.shared.services.FeatureGate;
import app.common.core.base.ViewBindingActivity;
import cleaner.core.common.feature.dialog.BaseDialog;
import cleaner.core.common.feature.dialog.ImageDialog;
import app.core.common.support.util.DensityUtils;
import app.feature.cleaner.impl.MediaLoader;
import cleaner.app.ui.clean.adapter.SectionsPagerAdapter;
import app.core.common.ui.databinding.ScreenPagerBinding;
import app.core.common.ui.adapter.FilterPopup;
import cleaner.app.ui.download.clean.CleanListFragment;
import cleaner.app.ui.download.clean.CleanSelectFragment;
import cleaner.app.ui.download.clean.DownCleanFragment;
import cleaner.app.ui.download.clean.DownCleanListFragment;
import cleaner.app.ui.download.clean.DownloadCleanFragment;
import app.core.common.ui.util.PopupHelper;
import app.core.common.ui.util.RadioPageListener;
import app.ui.splash.progress.StringDecryptor;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Iterator;

import trade.cleanup.matrices.downloadcleaning.R;

public final class MediaPickerActivity extends ViewBindingActivity<ScreenPagerBinding> {
    /**
     * Key under which initView reads the launch extra; its value comes from StringDecryptor.
     */
    public static final String EXTRA_KEY = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    /**
     * Each label serves both as an accepted value of the extra and as the title text shown for
     * that mode.
     */
    public static final String LABEL_DOWNLOAD = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String LABEL_BIG_FILE = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    public static final Companion COMPANION = new Companion(null);

    /**
     * Sort codes that sortItems compares against currentSort; the constructor sets them to 1, 2
     * and 3, so with sortNewest at 0 all four codes are distinct.
     */
    public final int sortOldest;
    public final int sortLargest;
    public final int sortByName;
    /**
     * -1 matches no sort code, so sortItems leaves the lists untouched until a sort is picked, and
     * selectTab receives -1 on the popup's first showing.
     */
    public int currentSort = -1;
    public int sortNewest = 0;
    public FilterPopup filterPopup;
    public ImageDialog loadingDialog;
    /**
     * Per-category lists filled by onItemsLoaded and passed to the pager adapter; applySort
     * reorders them in place.
     */
    public ArrayList<MediaItem> imageItems = new ArrayList<>();
    public ArrayList<MediaItem> videoItems = new ArrayList<>();
    public ArrayList<MediaItem> audioItems = new ArrayList<>();
    public ArrayList<MediaItem> documentItems = new ArrayList<>();
    public ArrayList<MediaItem> otherItems = new ArrayList<>();
    /**
     * Stays DOWNLOAD when the extra matches neither label; onDestroy also uses it to cancel the
     * scan.
     */
    public ScanType scanType = ScanType.DOWNLOAD;

    public MediaPickerActivity() {
        this.sortOldest = 1;
        this.sortLargest = 2;
        this.sortByName = 3;
    }

    @Override
    public void initView(ScreenPagerBinding binding, Bundle savedInstanceState) {
        getWindow().setStatusBarColor(getResources().getColor(R.color.status_bar));

        // The back icon either shows the feature-page back ad, which finishes the activity once
        // closed, or finishes at once.
        binding.iconImage.setOnClickListener(v -> {
            if (FeatureGate.LOCATOR.getFeatureGate().shouldShowAd()) {
                FeatureGate.LOCATOR.getFeatureGate().showFeaturePageBackAd(new FinishOnAdClosed());
            } else {
                finish();
            }
        });

        // A missing or unknown extra matches neither branch, which leaves the layout's title and
        // the DOWNLOAD default unchanged.
        String type = getIntent().getStringExtra(EXTRA_KEY);
        if (Intrinsics.areEqual(type, LABEL_DOWNLOAD)) {
            binding.titleText.setText(LABEL_DOWNLOAD);
            scanType = ScanType.DOWNLOAD;
        } else if (Intrinsics.areEqual(type, LABEL_BIG_FILE)) {
            binding.titleText.setText(LABEL_BIG_FILE);
            scanType = ScanType.BIG_FILE;
        }

        // thirdTab starts checked; it pairs with pager position 0 and imageItems, both here and in
        // applySort.
        binding.thirdTab.setChecked(true);

        // Kept in a field so that both the load callback and onDestroy can dismiss it; each path
        // sets it to null afterwards, so the other path skips it.
        loadingDialog = new ImageDialog(this, null, null, false, R.drawable.loading_icon, 14, null);
        ImageDialog dialog = loadingDialog;
        if (dialog != null) {
            dialog.show();
        }

        // The anonymous loader delivers its results through onItemsLoaded, which builds the whole
        // pager, so nothing is paged until it fires.
        new MediaLoader(this, scanType) {
            @Override
            public void onItemsLoaded(ArrayList<MediaItem> items) {
                // A null result still reaches the adapter setup below, which then gets five empty
                // lists.
                if (items != null) {
                    for (MediaItem item : items) {
                        // Items whose category matches none of these five cases are not added to
                        // any list.
                        switch (item.getFileCategory()) {
                            case IMAGE:
                                imageItems.add(item);
                                break;
                            case VIDEO:
                                videoItems.add(item);
                                break;
                            case AUDIO:
                                audioItems.add(item);
                                break;
                            case DOCUMENT:
                                documentItems.add(item);
                                break;
                            case UN_KNOW:
                                otherItems.add(item);
                                break;
                        }
                    }
                }

                // Logs an event whose name comes from StringDecryptor, together with the raw extra
                // value.
                EventLogger.logEventWithTwo(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), type);

                SectionsPagerAdapter adapter = new SectionsPagerAdapter(
                        getSupportFragmentManager(),
                        imageItems,
                        videoItems,
                        audioItems,
                        documentItems,
                        otherItems);
                binding.viewPager.setAdapter(adapter);
                // Setting the limit to the page count keeps every page's fragment alive instead of
                // destroying distant ones.
                binding.viewPager.setOffscreenPageLimit(adapter.getCount());

                // The dialog is dismissed only after the adapter is set, so it covers the whole
                // time the pager is being built.
                BaseDialog ld = loadingDialog;
                if (ld != null) {
                    ld.dismiss();
                }
                loadingDialog = null;

                // Index i in this array is the tab that selects pager position i, so thirdTab
                // opens page 0, firstTab page 1, and so on.
                Integer[] tabIds = new Integer[]{
                        binding.thirdTab.getId(),
                        binding.firstTab.getId(),
                        binding.fifthTab.getId(),
                        binding.secondTab.getId(),
                        binding.fourthTab.getId()
                };

                // This listener is registered only after loading, so tapping a tab before then
                // does not move the pager.
                binding.tabGroup.setOnCheckedChangeListener((group, checkedId) -> {
                    if (checkedId == tabIds[0].intValue()) {
                        binding.viewPager.setCurrentItem(0);
                    } else if (checkedId == tabIds[1].intValue()) {
                        binding.viewPager.setCurrentItem(1);
                    } else if (checkedId == tabIds[2].intValue()) {
                        binding.viewPager.setCurrentItem(2);
                    } else if (checkedId == tabIds[3].intValue()) {
                        binding.viewPager.setCurrentItem(3);
                    } else if (checkedId == tabIds[4].intValue()) {
                        binding.viewPager.setCurrentItem(4);
                    }
                });
            }

            // The total size is not used on this screen.
            @Override
            public void onTotalSizeReady(long totalSize) {
            }
        };

        // Page changes go to a RadioPageListener built on the tab group; tab changes go to the
        // listener above.
        binding.viewPager.addOnPageChangeListener(new RadioPageListener(binding.tabGroup));
        // Tapping the action icon opens the sort popup.
        binding.actionImage.setOnClickListener(v -> showFilterPopup(binding));
    }

    @Override
    public ScreenPagerBinding inflateBinding(LayoutInflater inflater) {
        // Inflates with the activity's own layout inflater, not with the inflater passed in.
        ScreenPagerBinding inflate = ScreenPagerBinding.inflate(getLayoutInflater());
        return inflate;
    }

    /**
     * Builds the sort popup on the first call and reuses it afterwards, so its listener keeps the
     * binding from that first call. It marks the current sort, then shows the popup below the
     * action icon.
     */
    public final void showFilterPopup(ScreenPagerBinding binding) {
        if (this.filterPopup == null) {
            View anchorView = LayoutInflater.from(this).inflate(R.layout.popup_sort, null);
            this.filterPopup = new FilterPopup(anchorView);
            FilterPopup filterPopup = this.filterPopup;
            if (filterPopup != null) {
                // The four options map to oldest, largest, newest and by-name in that order. Each
                // one applies the sort to the current tab and then dismisses the popup.
                filterPopup.setListener(new FilterPopup.FilterListener() {
                    @Override
                    public void onAllSelected() {
                        applySort(sortOldest, binding);
                        PopupHelper.dismissSafe(filterPopup);
                    }

                    @Override
                    public void onSecondSelected() {
                        applySort(sortLargest, binding);
                        PopupHelper.dismissSafe(filterPopup);
                    }

                    @Override
                    public void onThirdSelected() {
                        applySort(sortNewest, binding);
                        PopupHelper.dismissSafe(filterPopup);
                    }

                    @Override
                    public void onFourthSelected() {
                        applySort(sortByName, binding);
                        PopupHelper.dismissSafe(filterPopup);
                    }
                });
            }
        }

        FilterPopup filterPopup2 = this.filterPopup;
        if (filterPopup2 != null) {
            // Highlights the saved sort each time the popup opens, so reopening it shows the last
            // choice.
            filterPopup2.selectTab(this.currentSort);
        }

        // The 82 dp and 12 dp offsets are converted to pixels for this screen's density before
        // positioning the dropdown.
        PopupHelper.showAsDropDown(this.filterPopup, this.binding.actionImage, DensityUtils.INSTANCE.dpToPx(this, 82.0f), DensityUtils.INSTANCE.dpToPx(this, 12.0f));
    }

    /**
     * Plain accessors for the sort codes set in the constructor.
     */
    public final int getSortOldest() {
        return this.sortOldest;
    }

    public final int getSortLargest() {
        return this.sortLargest;
    }

    public final int getSortByName() {
        return this.sortByName;
    }

    public final int getSortNewest() {
        return this.sortNewest;
    }

    /**
     * Sorts the given list in place according to currentSort; a null or empty list, or a code
     * matching no branch such as the initial -1, leaves it as it is. For example, times 5, 9, 2
     * become 9, 5, 2 for newest and 2, 5, 9 for oldest.
     */
    public final void sortItems(ArrayList<MediaItem> items) {
        if (!(items == null || items.isEmpty())) {
            if (items.size() > 0) {
                int i = this.currentSort;
                if (i == this.sortNewest) {
                    // The operands are swapped to get a descending order, newest first.
                    CollectionsKt.sortWith(items, (first, second) -> Intrinsics.compare(second.getTime(), first.getTime()));
                } else if (i == this.sortOldest) {
                    CollectionsKt.sortWith(items, (first, second) -> Intrinsics.compare(first.getTime(), second.getTime()));
                } else if (i == this.sortLargest) {
                    // Largest first, again by swapping the operands; sizes 10, 300, 40 become 300,
                    // 40, 10.
                    CollectionsKt.sortWith(items, (first, second) -> Intrinsics.compare(second.getSize(), first.getSize()));
                } else if (i == this.sortByName) {
                    // Plain String.compareTo is case-sensitive, so "Zip" sorts before "apk".
                    // checkNotNull throws if an item has a null name, which aborts the sort.
                    CollectionsKt.sortWith(items, (first, second) -> {
                        String firstName = first.getName();
                        Intrinsics.checkNotNull(firstName);
                        String secondName = second.getName();
                        Intrinsics.checkNotNull(secondName);
                        return firstName.compareTo(secondName);
                    });
                }
            }
        }
    }

    /**
     * Saves the chosen code, then sorts only the list of the checked tab and refreshes that tab's
     * fragment. The other lists are sorted later, when this method runs again while their own tab
     * is checked.
     */
    public final void applySort(int sortType, ScreenPagerBinding binding) {
        this.currentSort = sortType;
        if (binding.thirdTab.isChecked()) {
            sortItems(this.imageItems);
            // Finds the first attached fragment of the type that shows this tab. If none is found,
            // the list stays sorted but no view is refreshed.
            Iterator<Fragment> it = getSupportFragmentManager().getFragments().iterator();
            Object objNext = null;
            while (true) {
                if (!it.hasNext()) {
                    objNext = null;
                    break;
                }
                Object next = it.next();
                if (((Fragment) next) instanceof CleanListFragment) {
                    objNext = next;
                    break;
                }
            }
            CleanListFragment fragment = objNext instanceof CleanListFragment ? (CleanListFragment) objNext : null;
            if (fragment == null) {
                return;
            }
            fragment.notifyAdapterChanged();
            return;
        }
        // firstTab pairs with videoItems and the CleanSelectFragment.
        if (binding.firstTab.isChecked()) {
            sortItems(this.videoItems);
            Iterator<Fragment> it = getSupportFragmentManager().getFragments().iterator();
            Object objNext = null;
            while (true) {
                if (!it.hasNext()) {
                    objNext = null;
                    break;
                }
                Object next = it.next();
                if (((Fragment) next) instanceof CleanSelectFragment) {
                    objNext = next;
                    break;
                }
            }
            CleanSelectFragment fragment = objNext instanceof CleanSelectFragment ? (CleanSelectFragment) objNext : null;
            if (fragment == null) {
                return;
            }
            fragment.notifyAdapterChanged();
            return;
        }
        // fifthTab pairs with audioItems and the DownCleanFragment.
        if (binding.fifthTab.isChecked()) {
            sortItems(this.audioItems);
            Iterator<Fragment> it = getSupportFragmentManager().getFragments().iterator();
            Object objNext = null;
            while (true) {
                if (!it.hasNext()) {
                    objNext = null;
                    break;
                }
                Object next = it.next();
                if (((Fragment) next) instanceof DownCleanFragment) {
                    objNext = next;
                    break;
                }
            }
            DownCleanFragment fragment = objNext instanceof DownCleanFragment ? (DownCleanFragment) objNext : null;
            if (fragment == null) {
                return;
            }
            fragment.notifyAdapterChanged();
            return;
        }
        // secondTab pairs with documentItems; this fragment type refreshes through refreshAdapter.
        if (binding.secondTab.isChecked()) {
            sortItems(this.documentItems);
            Iterator<Fragment> it = getSupportFragmentManager().getFragments().iterator();
            Object objNext = null;
            while (true) {
                if (!it.hasNext()) {
                    objNext = null;
                    break;
                }
                Object next = it.next();
                if (((Fragment) next) instanceof DownCleanListFragment) {
                    objNext = next;
                    break;
                }
            }
            DownCleanListFragment fragment = objNext instanceof DownCleanListFragment ? (DownCleanListFragment) objNext : null;
            if (fragment == null) {
                return;
            }
            fragment.refreshAdapter();
            return;
        }
        // fourthTab pairs with otherItems and the DownloadCleanFragment.
        if (binding.fourthTab.isChecked()) {
            sortItems(this.otherItems);
            Iterator<Fragment> it = getSupportFragmentManager().getFragments().iterator();
            Object objNext = null;
            while (true) {
                if (!it.hasNext()) {
                    objNext = null;
                    break;
                }
                Object next = it.next();
                if (((Fragment) next) instanceof DownloadCleanFragment) {
                    objNext = next;
                    break;
                }
            }
            DownloadCleanFragment fragment = objNext instanceof DownloadCleanFragment ? (DownloadCleanFragment) objNext : null;
            if (fragment == null) {
                return;
            }
            fragment.refreshAdapter();
        }
    }

    @Override
    public void onBackPressed() {
        // When an ad is due, the normal back handling waits until the ad closes, through
        // MyOnDestroyListener.
        if (FeatureGate.LOCATOR.getFeatureGate().shouldShowAd()) {
            FeatureGate.LOCATOR.getFeatureGate().showFeaturePageBackAd(new MyOnDestroyListener());
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ImageDialog dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        this.loadingDialog = null;
        // Cancels the SDK scan of the type this screen started, even when loading has already
        // finished.
        SdkManager.Companion.cancelScan(this.scanType);
    }

    /**
     * Kotlin function of one argument passed as the ad-closed callback; it finishes the activity
     * whatever flag it receives.
     */
    public final class FinishOnAdClosed extends Lambda implements Function1 {
        FinishOnAdClosed() {
            super(1);
        }

        @Override
        public Object invoke(Object closed) {
            // The argument is cast to Boolean, so the caller must pass a Boolean.
            onAdClosed(((Boolean) closed).booleanValue());
            return Unit.INSTANCE;
        }

        public final void onAdClosed(boolean closed) {
            MediaPickerActivity.this.finish();
        }
    }


    /**
     * Ad-closed callback for the system back path; it runs the superclass back handling rather
     * than this class's override, which avoids showing the ad again.
     */
    public final class MyOnDestroyListener extends Lambda implements Function1 {
        MyOnDestroyListener() {
            super(1);
        }

        @Override
        public Object invoke(Object closed) {
            onAdClosed(((Boolean) closed).booleanValue());
            return Unit.INSTANCE;
        }

        public final void onAdClosed(boolean closed) {
            MediaPickerActivity.super.onBackPressed();
        }
    }


    /**
     * Static holder used to launch this screen.
     */
    public static final class Companion {
        public Companion() {
        }

        /**
         * Overload that takes a marker argument, used with null to create COMPANION; it does the
         * same as the no-argument form.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Starts this activity with the type stored as an extra, under a key that also comes from
         * StringDecryptor; initView compares that value against the two labels.
         */
        public final void start(Context context, String type) {
            Intent intent = new Intent(context, MediaPickerActivity.class);
            intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), type);
            context.startActivity(intent);
        }
    }
}

/*
 * Search bar layout that inflates its own children and hides a content view while a search input
 * is shown. setSearchVisible opens or closes it. On API 21+ and while attached, opening slides the
 * search icon, plays a Lottie animation, then reveals the input and tells SearchListener. Each
 * text change is trimmed and either reported as empty or passed to SearchFilter.filterAsync with
 * this view as receiver. Results reach SearchCallback.onResults through onResult, posted on the
 * handler. Opening needs setViews, and filtering needs setApps.
 */
package defPackage;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.view.ViewCompat;

import com.airbnb.lottie.LottieAnimationView;

import app.base.core.ui.search.FilterResultListener;
import app.cleaner.main.ui.dialog.SearchFilter;
import app.base.core.ui.search.SearchListener;
import app.ui.splash.progress.StringDecryptor;

import cleaner.sdk.model.MediaItem;

import java.util.ArrayList;
import java.util.List;

import trade.cleanup.matrices.duplicatefilecleaning.R;

public class SearchView extends RelativeLayout implements FilterResultListener, View.OnClickListener {
    static {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    public final Context context;
    /**
     * Looked up by service name in initViews; setSearchVisible does nothing while it is null.
     */
    public InputMethodManager inputMethodManager;
    public LottieAnimationView animationView;
    public View contentView;
    public View clearButton;
    /**
     * Its left edge, less a dimension, sets where the icon's slide starts.
     */
    public View anchorView;
    public EditText searchInput;
    public ImageView searchIcon;
    public SearchListener listener;
    /**
     * Built on the first animated expand and reused, so its start value comes from the anchor
     * position at that first opening.
     */
    public ValueAnimator animator;
    /**
     * Created with no looper argument, so it posts to the thread that built the view.
     */
    public final Handler handler = new Handler();
    /**
     * Null until setApps, and while null, typed text is not filtered.
     */
    public SearchFilter searchFilter;
    public SearchCallback searchCallback;

    public interface SearchCallback {
        void onResults(List<MediaItem> e);
        void onTextEmpty();
        void onClear();
    }

    public SearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Children are inflated at once, so the view fields are set before any setter can be
        // called.
        initViews();
    }

    /**
     * Must come before setSearchVisible, which returns early while contentView is null.
     */
    public void setViews(View contentView, View anchorView) {
        this.contentView = contentView;
        this.anchorView = anchorView;
    }

    /**
     * Open simply means this layout is VISIBLE; both the animated and the plain paths set VISIBLE
     * on open and GONE on close.
     */
    public boolean isOpen() {
        return getVisibility() == View.VISIBLE;
    }

    public void setSearchVisible(boolean visible) {
        if (contentView == null || searchInput == null || inputMethodManager == null) return;
        if (visible) {
            // INVISIBLE rather than GONE keeps the content's layout space while search is open.
            contentView.setVisibility(View.INVISIBLE);
            searchInput.requestFocus();
            animateSearchBar(true);
            inputMethodManager.showSoftInput(searchInput, 0);
        } else {
            contentView.setVisibility(View.VISIBLE);
            // Clearing the text fires afterTextChanged, so onTextEmpty is reported while closing.
            searchInput.setText("");
            animateSearchBar(false);
            inputMethodManager.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
            if (searchFilter != null) {
                // Asks the current filter to stop through cancel(true).
                searchFilter.cancel(true);
            }
        }
    }

    /**
     * Animation runs only on API 21+ while attached; otherwise only visibility is toggled.
     */
    public final void animateSearchBar(final boolean expand) {
        final boolean isAttached = ViewCompat.isAttachedToWindow(this);
        final boolean atLeastLollipop = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;

        if (atLeastLollipop && isAttached) {
            // The cursor stays hidden until the Lottie animation ends.
            searchInput.setCursorVisible(false);

            int bg;
            if (anchorView == null) {
                bg = 0;
            } else {
                // Start offset: the anchor's left edge minus a dimension, or 0 with no anchor.
                bg = (int) (anchorView.getLeft() - context.getResources().getDimension(R.dimen.search_anchor_offset));
            }

            if (expand) {
                setVisibility(VISIBLE);
                searchIcon.setVisibility(VISIBLE);
                // The input stays transparent until the Lottie animation ends.
                searchInput.setAlpha(0f);

                if (animator == null) {
                    // Icon translationX runs from bg plus the icon offset down to 0; for example,
                    // an anchor at 600, an anchor offset of 16 and an icon offset of 24 start it
                    // at 608.
                    animator = ValueAnimator.ofFloat(bg + context.getResources().getDimension(R.dimen.search_icon_offset), 0f);
                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            final float value = (Float) animation.getAnimatedValue();
                            getSearchIcon(SearchView.this).setTranslationX(value);
                        }
                    });
                    animator.addListener(new AnimatorListenerAdapter() {
                        // When the slide ends, the icon hides and the Lottie view appears and
                        // plays in its place.
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            getSearchIcon(SearchView.this).setVisibility(INVISIBLE);
                            getAnimationView(SearchView.this).setVisibility(VISIBLE);
                            getAnimationView(SearchView.this).playAnimation();
                        }
                    });
                }

                animator.setDuration(300);
                animator.start();

                // When the Lottie animation ends, it hides and the input becomes opaque with a
                // cursor; SearchListener is told, if one is set.
                animationView.addAnimatorListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        EditText input = getSearchInput(SearchView.this);

                        getAnimationView(SearchView.this).setVisibility(INVISIBLE);
                        input.setAlpha(1f);
                        input.setCursorVisible(true);

                        if (getListener(SearchView.this) != null)
                            getListener(SearchView.this).onAnimationEnd();
                    }
                });
            } else {
                // Closing hides the bar at once, with no animation.
                setVisibility(GONE);
            }
        } else {
            if (expand) {
                setVisibility(VISIBLE);
            } else {
                setVisibility(GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the clear button is handled; other clicks are ignored.
        if (v.getId() == R.id.search_clear) {
            if (searchCallback != null)
                searchCallback.onClear();
        }
    }

    public void setAnimatorListener(SearchListener listener) {
        this.listener = listener;
    }

    public void setApps(List<MediaItem> list) {
        // Each call builds a new filter over the list, and later queries run against it.
        searchFilter = new SearchFilter(list);
    }

    public void setEditSearchHint(String hintString) {
        if (searchInput != null) {
            searchInput.setHint(hintString);
        }
    }

    public void setSearchCallback(SearchCallback callback) {
        this.searchCallback = callback;
    }

    public final void initViews() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_search, this);
        clearButton = view.findViewById(R.id.search_clear);
        searchInput = (EditText) view.findViewById(R.id.search_input);
        searchIcon = (ImageView) view.findViewById(R.id.search_icon);
        animationView = (LottieAnimationView) view.findViewById(R.id.search_animation);

        animationView.setImageDrawable(getResources().getDrawable(R.drawable.ic_search));
        animationView.setAnimation(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        clearButton.setOnClickListener(this);
        inputMethodManager = (InputMethodManager) context.getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed first, so text of only whitespace counts as empty.
                String text = s.toString().trim();
                if (TextUtils.isEmpty(text)) {
                    if (getSearchCallback(SearchView.this) != null)
                        getSearchCallback(SearchView.this).onTextEmpty();
                } else {
                    if (getApps(SearchView.this) != null)
                        getApps(SearchView.this).filterAsync(text, SearchView.this);
                }
            }
        });
    }

    @Override
    public void onResult(String query, ArrayList data) {
        if (searchCallback != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    getSearchCallback(SearchView.this).onResults(data);
                }
            });
        }
    }

    /**
     * Static accessors used by the anonymous listeners above.
     */
    public static EditText getSearchInput(SearchView it) {
        return it.searchInput;
    }

    public static SearchListener getListener(SearchView it) {
        return it.listener;
    }

    public static LottieAnimationView getAnimationView(SearchView it) {
        return it.animationView;
    }

    public static SearchCallback getSearchCallback(SearchView it) {
        return it.searchCallback;
    }

    public static ImageView getSearchIcon(SearchView it) {
        return it.searchIcon;
    }

    public static SearchFilter getApps(SearchView it) {
        return it.searchFilter;
    }
}

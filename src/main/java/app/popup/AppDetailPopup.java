/*
 * Shows the details of one scanned item in a full-screen popup: a card slides from the tapped
 * row's vertical offset up to a fixed top margin while the backdrop fades in. bindAndShow fills
 * the header views and rebuilds the row list behind a ResultCardAdapter. It parks the card at
 * anchorY, shows the window, and then either posts SHOW to the main-thread handler or waits for a
 * global layout callback before show starts the expand animation. hide plays the same four
 * animations in reverse. Three update listeners share the margin, height and alpha fields, and the
 * animating and hiding flags keep a running show or hide from being started again.
 */
package app.popup;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrobex.av.R;
import com.ralrobex.av.ui.view.AvActDescLayout;
import com.tbu.stickyrecyclerview.StableLinearLayoutManager;

import app.result.adapter.ResultCardAdapter;
import app.antivirus.resultlist.AppResultItem;
import app.model.AppInfo;
import app.model.LocaleLabels;
import app.ui.adapter.CardItem;
import app.model.VirusItem;
import app.scan.ItemEditorLauncher;
import app.service.ScanManager;
import app.util2.AntivirusUtils;
import core.image.loader.ImageLoader;
import app.core.common.util.DimensionUtils;
import core.base.ui.common.image.ImageTarget;
import core.base.list.model.TypedItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 记录详细popup window
 */
public class AppDetailPopup extends PopupWindow implements
    View.OnClickListener, PopupWindow.OnDismissListener {
  /**
   * Item currently bound; position is its index in the launcher activity's card list and is read
   * again when the action button is clicked.
   */
  public AppInfo appInfo;
  public int position;

  /**
   * Card whose FrameLayout top margin is animated between anchorY and topMargin.
   */
  public View contentView;
  public TextView sizeTextView;
  public ImageView iconView;
  public TextView nameTextView;
  public TextView actionButton;
  public AvActDescLayout descLayout;
  /**
   * Grows from 0 to expandedHeight on show; spacerListener ties its alpha to that fraction and
   * gives descLayout the inverse alpha.
   */
  public View spacer;
  public RecyclerView list;
  public ImageView closeIcon;

  /**
   * Set that is running now; cancelAnimation cancels it and clears the field only while it is
   * still running.
   */
  public AnimatorSet animatorSet;
  public int anchorY;
  /**
   * Latest value from bottomMarginListener; marginListener copies it into the layout params, so a
   * bottom-margin change only takes effect on a top-margin frame.
   */
  public int bottomMargin;
  public int topMargin;

  /**
   * Four fifths of the screen height, e.g. 1600 px on a 2000 px screen; collapsedHeight is a
   * tenth, here 200 px.
   */
  public int expandedHeight;
  /**
   * Together with layoutReady, decides in bindAndShow whether SHOW is posted at once or a global
   * layout listener is installed first; both must be non-zero to post.
   */
  public int showDelay;

  public int collapsedHeight;
  /**
   * Backdrop colour; it is resolved from resources only while still zero, and the backdrop fades
   * between transparent (0) and this value.
   */
  public int backgroundColor;
  public ResultCardAdapter adapter;
  public final Activity activity;
  /**
   * Set by hide so that a second hide does nothing while one is under way; setHiding is the static
   * way to change it.
   */
  public boolean hiding;
  public final View rootView;
  public final ActionListener actionListener;
  /**
   * Same list instance handed to the adapter, so bindAndShow refills it in place rather than
   * replacing it.
   */
  public final List<TypedItem> items = new ArrayList<>();
  public final Interpolator interpolator = new DecelerateInterpolator();
  /**
   * Example: an animated value of 800 with expandedHeight 1600 gives a spacer height of 800,
   * spacer alpha 0.5 and description alpha 0.5.
   */
  public final ValueAnimator.AnimatorUpdateListener spacerListener = new ValueAnimator.AnimatorUpdateListener() {
    @Override public void onAnimationUpdate(ValueAnimator animation) {
      int value = (Integer) animation.getAnimatedValue();
      float alpha = (float) value / expandedHeight;
      if (spacer != null) {
        ViewGroup.LayoutParams lp = spacer.getLayoutParams();
        lp.height = value;
        spacer.setLayoutParams(lp);
      }
      if (spacer != null) {
        spacer.setAlpha(alpha);
      }
      setDescAlpha(1 - alpha);
    }
  };
  /**
   * Applies the animated top margin, plus the stored bottomMargin, to contentView.
   */
  public final ValueAnimator.AnimatorUpdateListener marginListener = new ValueAnimator.AnimatorUpdateListener() {
    @Override public void onAnimationUpdate(ValueAnimator animation) {
      int value = (Integer) animation.getAnimatedValue();
      int bm = bottomMargin;
      if (contentView != null) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        lp.topMargin = value;
        lp.bottomMargin = bm;
        contentView.setLayoutParams(lp);
      }
    }
  };
  /**
   * Only stores the value; marginListener applies it.
   */
  public final ValueAnimator.AnimatorUpdateListener bottomMarginListener = new ValueAnimator.AnimatorUpdateListener() {
    @Override public void onAnimationUpdate(ValueAnimator animation) {
      bottomMargin = (Integer) animation.getAnimatedValue();
    }
  };
  /**
   * Set when show starts its set; while it is true, show still cancels the running set and
   * switches the icon, but builds no new animation.
   */
  public boolean animating;
  /**
   * Runs on the main looper so view changes happen on the UI thread; SHOW and SHOW_DELAY_MSG both
   * expand, and HIDE dismisses at once without the collapse animation.
   */
  public final Handler handler = new Handler(Looper.getMainLooper()) {
    @Override public void handleMessage(Message msg) {
      switch (msg.what) {
        case SHOW:
          show(AppDetailPopup.this);
          break;
        case HIDE:
          dismiss();
          break;
        case SHOW_DELAY_MSG:
          show(AppDetailPopup.this);
          break;
        default:
          break;
      }
    }
  };
  public int layoutReady;
  /**
   * One handler object shared by every VirusItem row built in bindAndShow.
   */
  public final VirusItem.Detail itemListener = new DetailActionHandler(this);

  /**
   * Milliseconds for each of the four animators in show and hide.
   */
  private static final int DURATION = 375;
  /**
   * With a zero delay, SHOW is handled on a later pass of the main loop, after the current call
   * returns.
   */
  private static final int SHOW_DELAY = 0;

  private static final int SHOW = 1;
  private static final int HIDE = 3;
  private static final int SHOW_DELAY_MSG = 2;

  /**
   * The -1 sizes are MATCH_PARENT, so the window covers the screen. initViews resolves every child
   * view, so it must run before bindAndShow. Turning clipping off lets the window extend past the
   * screen bounds.
   */
  public AppDetailPopup(Activity activity, View rootView, ActionListener listener) {
    super(rootView, -1, -1);
    this.activity = activity;
    this.rootView = rootView;
    this.actionListener = listener;
    initViews();
    setClippingEnabled(false);
  }

  /**
   * Returns the value it was given so the call can be used inside an expression.
   */
  public static boolean setAnimating(AppDetailPopup popup, boolean animating) {
    popup.animating = animating;
    return animating;
  }

  public static boolean setHiding(AppDetailPopup popup, boolean hiding) {
    popup.hiding = hiding;
    return hiding;
  }

  /**
   * Called from the constructor. It computes the animation extents from the display height, for
   * example a 2000 px screen gives topMargin = 200 + the value from loadDimensionOrDefault, then
   * looks up the views and routes their clicks to onClick.
   */
  public final void initViews() {
    setOnDismissListener(this);
    Resources resources = activity.getResources();
    int h = resources.getDisplayMetrics().heightPixels;
    expandedHeight = h * 4 / 5;
    if (backgroundColor == 0) {
      backgroundColor = resources.getColor(R.color.ignoredActivities);
    }
    collapsedHeight = h / 10;
    int statusBarHeight = DimensionUtils.loadDimensionOrDefault();
    topMargin = collapsedHeight + statusBarHeight;

    contentView = rootView.findViewById(R.id.contentView);
    spacer = rootView.findViewById(R.id.spacer);
    descLayout = (AvActDescLayout) rootView.findViewById(R.id.descContainer);
    closeIcon = (ImageView) rootView.findViewById(R.id.closeIcon);
    iconView = (ImageView) rootView.findViewById(R.id.iconView);
    sizeTextView = (TextView) rootView.findViewById(R.id.sizeTextView);
    nameTextView = (TextView) rootView.findViewById(R.id.nameText);
    actionButton = (TextView) rootView.findViewById(R.id.actionTextView);
    list = (RecyclerView) rootView.findViewById(R.id.listView);

    rootView.setOnClickListener(this);
    actionButton.setOnClickListener(this);
    closeIcon.setOnClickListener(this);
    contentView.setOnClickListener(this);
    list.setOnClickListener(this);
    StableLinearLayoutManager linearLayoutManager = new StableLinearLayoutManager(activity);
    list.setLayoutManager(linearLayoutManager);
    list.addItemDecoration(new DividerDecoration());
  }

  /**
   * Draws a line, 1 dp high by default, under each visible child across the parent's width inside
   * its padding; because it draws in onDraw, the line is painted beneath the item views.
   */
  public static class DividerDecoration extends RecyclerView.ItemDecoration {
    public final int dividerColor = Color.parseColor("#eaeaeb");
    public Drawable divider;
    public int dividerHeight;

    public DividerDecoration() {
      setDivider(null);
      setDividerHeight((int) DimensionUtils.dpToPx(1));
    }

    /**
     * For each child the line starts at its bottom edge plus its bottom margin, so margins push
     * the line down.
     */
    @Override public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
      int left = parent.getPaddingLeft();
      int right = parent.getWidth() - parent.getPaddingRight();

      final int childCount = parent.getChildCount();
      for (int i = 0; i < childCount; i++) {
        final View child = parent.getChildAt(i);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        if (params != null) {
          final int top = child.getBottom() + params.bottomMargin;
          // A height of zero falls back to the drawable's intrinsic height.
          if (dividerHeight == 0) {
            dividerHeight = divider.getIntrinsicHeight();
          }
          final int bottom = top + dividerHeight;
          divider.setBounds(left, top, right, bottom);
          divider.draw(c);
        }
      }
    }

    /**
     * A null argument is replaced by a solid colour drawable, so onDraw never sees a null divider.
     */
    public final void setDivider(Drawable divider) {
      this.divider = divider;
      if (this.divider == null) {
        this.divider = new ColorDrawable(dividerColor);
      }
    }

    public void setDividerHeight(int hi) {
      dividerHeight = hi;
    }
  }

  public final void openDetail() {
    setDetailVisible(true);
  }

  /**
   * GONE removes the description from layout entirely instead of just hiding it.
   */
  public final void setDetailVisible(boolean visible) {
    if (descLayout != null) {
      descLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
  }

  /**
   * Binds appInfo into the header and row list, resets the views to the collapsed start state that
   * show animates from, and then displays the window at the top-left origin; anchorY becomes the
   * card's starting top margin.
   */
  public void bindAndShow(View parent, AppInfo appInfo, int position, int anchorY) {
    this.anchorY = anchorY;
    this.position = position;
    this.appInfo = appInfo;

    if(descLayout != null && this.appInfo != null){
      descLayout.bindItems(this.appInfo.descItems, 3);
    }
    if(iconView != null && this.appInfo != null){
      ImageLoader.with(iconView).load(new ImageTarget(this.appInfo.packageName)).into(iconView);
    }
    if (nameTextView != null && this.appInfo != null) {
      // The app name is used only for virus apps that have one; otherwise the text after the last
      // "/" is used, e.g. "/sdcard/Download/a.apk" gives "a.apk", and a path with no slash gives
      // the whole path.
      if(!TextUtils.isEmpty(this.appInfo.appName) && this.appInfo.isVirusApp()){
        nameTextView.setText(this.appInfo.appName);
      } else {
        String fileName = "";
        if(!TextUtils.isEmpty(this.appInfo.path)){
          try{
            fileName = this.appInfo.path.substring(this.appInfo.path.lastIndexOf("/")+1);
          }catch (Exception e){
          }
        }
        nameTextView.setText(fileName);
      }
    }
    if(actionButton != null && this.appInfo != null){
      String action = "";
      // The action label depends only on isVirusApp.
      if(appInfo.isVirusApp()){
        action = activity.getResources().getString(R.string.labelYes);
      } else {
        action = activity.getResources().getString(R.string.labelNo);
      }
      actionButton.setText(action);
    }
    Resources resources = activity.getResources();
    // From here on appInfo is used without null checks. Rows appear in order: name, type, tags,
    // optional date, optional version code, path; only the tags row is built with 2 and a list
    // value.
    List<VirusItem> newItems = new ArrayList<VirusItem>();
    String label = resources.getString(R.string.labelName);
    String value = appInfo.threatName;
    newItems.add(new VirusItem(1, label, value, itemListener));

    String typeTitle = resources.getString(R.string.labelType);
    LocaleLabels localeLabels = appInfo.labels;
    List<String> categoryCodes = appInfo.categoryCodes;
    // Label language key: an empty language uses "zh_cn", "zh" is mapped to "zh_cn", and any other
    // value is lower-cased with Locale.US before the cache lookup.
    String language = AntivirusUtils.getLanguage();
    if (AntivirusUtils.isEmpty(language)) {
      language = AntivirusUtils.getLanguage();
    }
    String typeValue;
    if (AntivirusUtils.isEmpty(language)) {
      typeValue = localeLabels.labels.get("zh_cn");
    } else {
      if ("zh".equalsIgnoreCase(language)) {
        language = "zh_cn";
      }
      typeValue = localeLabels.labels.get(language.toLowerCase(Locale.US));
      if (AntivirusUtils.isEmpty(typeValue)) {
        // no cached label for this language: build it from the category codes and cache it
        Context context = app.context.AppInfo.getContext();
        StringBuilder builder = new StringBuilder();
        // Null category codes give an empty type value, which is still cached below.
        if (categoryCodes == null) {
          typeValue = builder.toString();
        } else {
          for (String code : categoryCodes) {
            String category;
            switch (code) {
              case "ads":
                category = context.getResources().getString(R.string.categoryAds);
                break;
              case "bkd":
                category = context.getResources().getString(R.string.categoryBkd);
                break;
              case "exp":
                category = context.getResources().getString(R.string.categoryExp);
                break;
              case "fra":
                category = context.getResources().getString(R.string.categoryFra);
                break;
              case "pay":
                category = context.getResources().getString(R.string.categoryPay);
                break;
              case "prv":
                category = context.getResources().getString(R.string.categoryPrv);
                break;
              case "rmt":
                category = context.getResources().getString(R.string.categoryRmt);
                break;
              case "rog":
                category = context.getResources().getString(R.string.categoryRog);
                break;
              case "rtt":
                category = context.getResources().getString(R.string.categoryRtt);
                break;
              case "sms":
                category = context.getResources().getString(R.string.categorySms);
                break;
              case "spr":
                category = context.getResources().getString(R.string.categorySpr);
                break;
              case "spy":
                category = context.getResources().getString(R.string.categorySpy);
                break;
              case "sys":
                category = context.getResources().getString(R.string.categorySys);
                break;
              default:
                category = "";
                break;
            }
            // Unknown codes map to "" and are skipped, so they add no stray commas.
            if (!AntivirusUtils.isEmpty(category)) {
              builder.append(category);
              builder.append(",");
            }
          }
          typeValue = builder.toString();
          if (!AntivirusUtils.isEmpty(typeValue)) {
            // If the codes resolve to A and B, the builder holds "A,B," and the final comma
            // becomes a full stop, giving "A,B.".
            typeValue = typeValue.substring(0, typeValue.length() - 1) + ".";
          }
        }
        // An empty result is cached as well, but lookup treats empty as missing, so it is rebuilt
        // on the next bind.
        localeLabels.labels.put(language, typeValue);
      }
    }
    newItems.add(new VirusItem(1, typeTitle, typeValue, itemListener));

    // tags
    String tagsTitle = resources.getString(R.string.labelTags);
    List<String> tagsValue = appInfo.descItems;
    newItems.add(new VirusItem(2, tagsTitle, tagsValue, itemListener));

    // by ModifyDate
    if (appInfo.lastModified > 0) {
      String timeTitle = resources.getString(R.string.labelDate);
      String timeFormat = "yyyy-MM-dd HH:mm";
      String timeValue = new SimpleDateFormat(timeFormat, Locale.US)
          .format(new Date(appInfo.lastModified));
      newItems.add(new VirusItem(1, timeTitle, timeValue, itemListener));
    }
    // by pkgName
    if (!TextUtils.isEmpty(appInfo.packageName)) {
      // The version code comes from the installed package; if the package is not found it stays ""
      // and the row is left out.
      PackageManager packageManager = activity.getPackageManager();
      String versionCode = "";
      try {
        versionCode = String.valueOf(packageManager.getPackageInfo(appInfo.packageName, 0).versionCode);
      } catch (PackageManager.NameNotFoundException e) {
        e.printStackTrace();
      }

      if (!TextUtils.isEmpty(versionCode)) {
        String versionTitle = resources.getString(R.string.labelVersionCode);
        newItems.add(new VirusItem(1, versionTitle, versionCode, itemListener));
      }
    }
    // add path
    String pathTitle = resources.getString(R.string.labelPath);
    String pathValue = appInfo.path;
    newItems.add(new VirusItem(1, pathTitle, pathValue, itemListener));

    // Refilling in place keeps the adapter's list reference valid for notifyDataSetChanged.
    items.clear();
    items.addAll(newItems);

    // The first bind creates and attaches the adapter; later binds only notify it.
    if (adapter == null) {
      adapter = new ResultCardAdapter(activity, items);
      list.setAdapter(adapter);
    } else {
      adapter.notifyDataSetChanged();
    }
    if(sizeTextView != null && appInfo != null){
      // Header text is the threat label for the first segment of threatName in the current
      // language.
      String size = AntivirusUtils.firstSegment(appInfo.threatName);

      String sized = AntivirusUtils.getThreatLabel(app.context.AppInfo.getContext(),size,AntivirusUtils.getLanguage());
      sizeTextView.setText(sized);
    }
    if (adapter != null) {
      // Scrolls the reused list back to the first row.
      list.smoothScrollToPosition(0);
    }
    // Collapsed start state: spacer height 0, description fully opaque and visible, card top at
    // anchorY; these match the start values in show.
    if (spacer != null) {
      ViewGroup.LayoutParams lp = spacer.getLayoutParams();
      lp.height = 0;
      spacer.setLayoutParams(lp);
    }
    setDescAlpha(1);
    setDetailVisible(true);
    int topMargin = this.anchorY;
    if (contentView != null) {
      FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) contentView.getLayoutParams();
      lp.topMargin = topMargin;
      contentView.setLayoutParams(lp);
    }
    // Expands right away only when both flags are set; otherwise the layout listener on the action
    // button takes over.
    if (showDelay != 0 && layoutReady != 0) {
      if (handler != null) {
        handler.sendEmptyMessageDelayed(SHOW, SHOW_DELAY);
      }
    } else {
      actionButton.getViewTreeObserver()
          .addOnGlobalLayoutListener(new GlobalLayoutListener(this));
    }
    // Showing at (0, 0) with full-screen size lets the card be placed by its own margins instead
    // of by the window position.
    super.showAtLocation(parent, Gravity.LEFT | Gravity.TOP, 0, 0);
  }

  /**
   * The close icon, the card, the list and the hideButton id all collapse the popup;
   * actionTextView queues the bound card through the launcher.
   */
  @Override public void onClick(View v) {
    int viewId = v.getId();
    if (viewId == R.id.hideButton) {
      hide();
    } else if (viewId == R.id.closeIcon) {
      hide();
    } else if (viewId == R.id.contentView) {
      hide();
    } else if (viewId == R.id.listView) {
      hide();
    } else if(viewId == R.id.actionTextView) {
      if(actionListener != null){
        int position = this.position;
        // This path needs actionListener to be an ItemEditorLauncher; the bounds check skips a
        // position that no longer fits the launcher's list.
        ItemEditorLauncher launcher = (ItemEditorLauncher) actionListener;
        if (position >= 0 && position < launcher.activity.items.size()) {
          CardItem item = launcher.activity.items.get(position);
          if (item != null && item instanceof AppResultItem) {
            AppResultItem card = (AppResultItem) item;
            // A card is added to the ignored set at most once, but the counter below is
            // decremented on every click that reaches a AppResultItem.
            if (!launcher.activity.pendingQueue.contains(card)) {
              launcher.activity.pendingQueue.add(card);
            }
            // The queue is processed on every click, even when the card was already queued.
            launcher.activity.processQueue();
            ScanManager counter = ScanManager.Holder.INSTANCE;
            counter.setCount(counter.getCount() - 1);
          }
        }
      }
    }
  }

  /**
   * Stops any running set before telling the launcher, with true, that the popup closed.
   */
  @Override public void onDismiss() {
    cancelAnimation();
    if (actionListener != null) {
      ((ItemEditorLauncher) actionListener).onDismissed(true);
    }
  }

  /**
   * Reverses show: top margin topMargin→anchorY, bottom margin collapsedHeight→0, spacer
   * expandedHeight→0 and backdrop colour→transparent, all over DURATION with the shared decelerate
   * curve. The description starts at alpha 0 and spacerListener brings it back up as the spacer
   * shrinks.
   */
  public void hide() {
    if (!hiding) {
      cancelAnimation();
      hiding = true;
      ValueAnimator yAnim = ValueAnimator.ofInt(topMargin, anchorY);
      yAnim.addUpdateListener(marginListener);
      yAnim.setDuration(DURATION);
      yAnim.setInterpolator(interpolator);

      ValueAnimator sizeAnim = ValueAnimator.ofInt(collapsedHeight, 0);
      sizeAnim.addUpdateListener(bottomMarginListener);
      sizeAnim.setDuration(DURATION);
      sizeAnim.setInterpolator(interpolator);

      ValueAnimator spaceAnim = ValueAnimator.ofInt(expandedHeight, 0);
      spaceAnim.addUpdateListener(spacerListener);
      spaceAnim.setDuration(DURATION);
      spaceAnim.setInterpolator(interpolator);

      ObjectAnimator bgColorAnimator =
          ObjectAnimator.ofInt(rootView, "backgroundColor", backgroundColor, 0);
      bgColorAnimator.setEvaluator(new ArgbEvaluator());
      bgColorAnimator.start();
      bgColorAnimator.setDuration(DURATION);
      bgColorAnimator.setInterpolator(interpolator);

      animatorSet = new AnimatorSet();
      animatorSet.addListener(new DialogHideAnimListener(this));
      animatorSet.playTogether(yAnim, spaceAnim, bgColorAnimator, sizeAnim);
      animatorSet.start();
      setDetailVisible(true);
      setDescAlpha(0);
      if (closeIcon != null) {
        closeIcon.setImageResource(R.drawable.ic_open);
      }
    }
  }

  /**
   * Cancels any running set and shows the close icon; a new expand set starts only when no show is
   * already marked as animating.
   */
  public static void show(AppDetailPopup popup) {
    popup.cancelAnimation();
    if (popup.closeIcon != null) {
      popup.closeIcon.setImageResource(R.drawable.ic_close);
    }
    if (!popup.animating) {
      popup.animating = true;
      // Moves the card from the tapped row's offset up to the fixed expanded top margin.
      ValueAnimator yAnimator = ValueAnimator.ofInt(popup.anchorY, popup.topMargin);
      yAnimator.addUpdateListener(popup.marginListener);
      yAnimator.setDuration(DURATION);
      yAnimator.setInterpolator(popup.interpolator);

      ValueAnimator bottomMarginAnimator = ValueAnimator.ofInt(0, popup.collapsedHeight);
      bottomMarginAnimator.addUpdateListener(popup.bottomMarginListener);
      bottomMarginAnimator.setDuration(DURATION);
      bottomMarginAnimator.setInterpolator(popup.interpolator);

      ValueAnimator spaceAnim = ValueAnimator.ofInt(0, popup.expandedHeight);
      spaceAnim.addUpdateListener(popup.spacerListener);
      spaceAnim.setDuration(DURATION);
      spaceAnim.setInterpolator(popup.interpolator);

      ObjectAnimator bgColorAnimator =
          ObjectAnimator.ofInt(popup.rootView, "backgroundColor", 0, popup.backgroundColor);
      bgColorAnimator.setEvaluator(new ArgbEvaluator());
      bgColorAnimator.start();
      bgColorAnimator.setDuration(DURATION);
      bgColorAnimator.setInterpolator(popup.interpolator);

      popup.animatorSet = new AnimatorSet();
      popup.animatorSet.addListener(new DialogShowAnimListener(popup));
      popup.animatorSet.playTogether(yAnimator, spaceAnim, bgColorAnimator, bottomMarginAnimator);
      popup.animatorSet.start();
    }
  }

  public final void setDescAlpha(float alpha) {
    if (descLayout != null) {
      descLayout.setAlpha(alpha);
    }
  }

  /**
   * A set that has already finished stays referenced; only a running one is cancelled and cleared.
   */
  public final void cancelAnimation() {
    if (animatorSet != null && animatorSet.isRunning()) {
      animatorSet.cancel();
      animatorSet = null;
    }
  }

  /**
   * Has no methods; onClick and onDismiss cast the listener to ItemEditorLauncher to reach its
   * activity and its onDismissed.
   */
  public interface ActionListener {
  }
}

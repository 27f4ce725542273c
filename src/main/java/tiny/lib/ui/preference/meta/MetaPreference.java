/*
 * A preference that draws itself as a view. The constructors inflate the title, summary and
 * custom-view container, read the attributes, call onPrepare, show the texts, and make the view
 * handle its own clicks. Subclasses work through hooks: getInitialValue supplies the value until
 * one is set, createSummaryView adds a view that refreshCustomView updates on every refresh, and
 * onPreferenceClick runs on clicks. setValue stores a value, redraws and then calls the change
 * listener; setValueDontListen skips the listener. When a group wraps the preference, showing or
 * hiding it also shows or hides the wrapper.
 */
package tiny.lib.ui.preference.meta;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import tiny.lib.ui.LayoutIds;
import tiny.lib.ui.Styleables;
import tiny.lib.ui.ViewIds;

/**
 * A preference that is a plain view placed in a layout: a title, a summary and a custom view
 * (base_meta_pref). It holds its value in memory only; a change is reported to its
 * {@link Refreshable} listener.
 */
public class MetaPreference
    extends LinearLayout
    implements View.OnClickListener {

  /**
   * Binder that mirrors visibility and enabled state.
   */
  public static final PreferenceBinder defaultBinder = new VisibilityEnabledBinder();

  private String title;

  private String summary;

  private TextView titleView;

  private TextView summaryView;

  /** The view from createSummaryView, or null */
  private View customView;

  /** true once a value was set; until then getValue gives getInitialValue */
  private boolean hasValue;

  private Object value;

  private Refreshable changedListener;

  private PreferenceClickListener clickListener;

  /** The wrapper a group put this preference in, or null */
  private PreferenceWrapper wrapper;

  public MetaPreference(
      Context context) {
    super(context);
    init(null, 0);
  }

  public MetaPreference(
      Context context,
      AttributeSet attrs) {
    super(context, attrs);
    init(attrs, 0);
  }

  public MetaPreference(
      Context context,
      AttributeSet attrs,
      int defStyle) {
    super(context, attrs, defStyle);
    init(attrs, defStyle);
  }

  private void init(
      AttributeSet attrs,
      int defStyle) {

    // Attached to this layout, so the title and summary views can be found straight away.
    LayoutInflater.from(getContext()).inflate(LayoutIds.base_meta_pref, this, true);
    titleView = (TextView) findViewById(ViewIds.tv_title);
    summaryView = (TextView) findViewById(ViewIds.tv_summary);

    // createSummaryView, loadAttributes and onPrepare all run inside this superclass constructor,
    // before a subclass's field initializers and constructor body. A subclass can't rely on its
    // own initialized fields in them, and a field it sets there must have no initializer, or the
    // initializer overwrites it afterwards.
    customView = createSummaryView();
    if (customView != null) {
      ((ViewGroup) findViewById(ViewIds.pref_custom_view)).addView(customView);
    }

    // Attributes are read before onPrepare and refreshViews, so both already see the title and
    // summary.
    loadAttributes(attrs, defStyle);
    onPrepare();
    refreshViews();

    setOnClickListener(this);
  }

  /**
   * Reads the title and summary; subclasses read their own attributes after calling this.
   */
  protected void loadAttributes(
      AttributeSet attrs,
      int defStyle) {

    TypedArray a = getContext().obtainStyledAttributes(attrs, Styleables.MetaPreference, defStyle, 0);
    title = a.getString(Styleables.MetaPreference_android_title);
    summary = a.getString(Styleables.MetaPreference_android_summary);
    a.recycle();
  }

  /**
   * @return the value until one is set
   */
  protected Object getInitialValue() {
    return null;
  }

  /**
   * @return a view shown beside the title and summary, or null
   */
  protected View createSummaryView() {
    return null;
  }

  /**
   * Called once the attributes are loaded.
   */
  protected void onPrepare() {
  }

  /**
   * Called with the custom view each time the views are refreshed.
   */
  protected void refreshCustomView(
      View view) {
  }

  /**
   * Called when the preference is clicked, after its click listener.
   */
  protected void onPreferenceClick() {
  }

  public String getTitle() {
    return title;
  }

  public String getSummary() {
    return summary;
  }

  public Object getValue() {
    // hasValue tells an unset value apart from a null one: after setValue(null) this returns null,
    // not getInitialValue.
    return hasValue ? value : getInitialValue();
  }

  /**
   * Sets the value and tells the change listener.
   */
  public void setValue(
      Object value) {

    // The views are redrawn before the listener runs, so the listener already sees the new state
    // on screen.
    setValueDontListen(value);

    if (changedListener != null) {
      changedListener.refresh();
    }
  }

  /**
   * Sets the value without telling the change listener.
   */
  public void setValueDontListen(
      Object value) {

    this.value = value;
    hasValue = true;

    refreshViews();
  }

  /**
   * Shows the title and summary, then lets the subclass refresh its view.
   */
  public void refreshViews() {
    titleView.setText(title);
    summaryView.setText(summary);

    // customView is null when createSummaryView gave none, and the hook then receives null.
    refreshCustomView(customView);
  }

  public void setOnPreferenceChangedListener(
      Refreshable listener) {
    changedListener = listener;
  }

  public void setOnPreferenceClickListener(
      PreferenceClickListener listener) {
    clickListener = listener;
  }

  /* package */void setWrapper(
      PreferenceWrapper wrapper) {
    this.wrapper = wrapper;
  }

  /**
   * The wrapper a group put this preference in is shown and hidden along with it.
   */
  @Override
  public void setVisibility(
      int visibility) {

    super.setVisibility(visibility);

    // wrapper stays null until a group calls setWrapper.
    if (wrapper != null) {
      wrapper.setVisibility(visibility);
    }
  }

  @Override
  public void onClick(
      View view) {

    if (clickListener != null) {
      clickListener.onClick(this);
    }

    onPreferenceClick();
  }
}

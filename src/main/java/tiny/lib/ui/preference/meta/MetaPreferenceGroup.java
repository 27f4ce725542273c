/*
 * Vertical container that shows an optional header and wraps each MetaPreference child in a
 * PreferenceWrapper with separator lines. Adding a preference creates its wrapper, remembers it in
 * a map keyed by the preference, and adds the wrapper instead of the child. Removing a preference
 * looks that wrapper up again, so preferences must be removed through this group's removeView to
 * clean up both. Other views pass straight through to LinearLayout.
 */
package tiny.lib.ui.preference.meta;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import tiny.lib.misc.layout.LayoutConfigs;
import tiny.lib.misc.util.StringUtils;
import tiny.lib.ui.LayoutIds;
import tiny.lib.ui.widget.AttrUtils;

/**
 * Component to separate {@link MetaPreference} elements in groups
 * 
 */
public class MetaPreferenceGroup extends LinearLayout {

  /**
   * Always the first child, so child counts in addView include it.
   */
  private TextView header;

  /**
   * Lets removeView find the wrapper that was added in place of a given preference.
   */
  private Map<MetaPreference, PreferenceWrapper> wrappers;

  public MetaPreferenceGroup(
      Context context) {

    super(context);

    init(null);
  }

  public MetaPreferenceGroup(
      Context context,
      AttributeSet attrs) {

    super(context, attrs);

    init(attrs);
  }

  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  public MetaPreferenceGroup(
      Context context,
      AttributeSet attrs,
      int defStyle) {

    super(context, attrs, defStyle);

    init(attrs);
  }

  private void init(
      AttributeSet attrs) {

    // Must be created before the header is added, because that addView call already goes through
    // the overridden addView below.
    wrappers = new HashMap<MetaPreference, PreferenceWrapper>();

    // init children...
    setOrientation(VERTICAL);

    // Styled as a list separator, the same look as platform preference category headers.
    header = new TextView(
        getContext(),
        null,
        android.R.attr.listSeparatorTextViewStyle);

    // The header starts hidden and only appears when a non-empty title is set.
    setHeaderVisible(false);

    addView(header, LayoutConfigs.create(LayoutConfigs.MATCH, LayoutConfigs.WRAP).params);

    // read title from XML...
    if (attrs != null) {
      // The title comes from the standard android:title attribute of the XML tag.
      final TypedArray a = AttrUtils.obtain(
          getContext(),
          attrs,
          android.R.attr.title);

      if (a != null) {
        if (a.hasValue(0)) {
          setTitle(a.getString(0));
        }
        a.recycle();
      }
    }
  }

  /**
   * Set the header visibility
   */
  public void setHeaderVisible(
      boolean visible) {

    header.setVisibility(visible ? VISIBLE : GONE);
  }

  /**
   * Set the title and make it visible
   * @param title to set
   */
  public void setTitle(
      String title) {

    header.setText(title);

    // A null or empty title clears the text but leaves the header's visibility as it was, so an
    // already visible header stays visible.
    if (!StringUtils.isEmpty(title)) {
      setHeaderVisible(true);
    }
  }

  @Override
  public void addView(
      View child,
      int index,
      ViewGroup.LayoutParams params) {

    // Preferences never become direct children; each one is placed inside a wrapper.
    if (child instanceof MetaPreference) {
      // The count minus one ignores the header, so only the first preference added gets a top
      // separator; later ones share the previous wrapper's bottom separator as their dividing
      // line.
      final PreferenceWrapper wrapper = new PreferenceWrapper(
          getContext(),
          (MetaPreference) child,
          createSeparatorView(),
          getChildCount() - 1 == 0 ? createSeparatorView() : null);

      wrappers.put((MetaPreference) child, wrapper);

      // The caller's layout params are dropped; the wrapper always fills the width and wraps its
      // height.
      super.addView(
          wrapper,
          index,
          LayoutConfigs.create(LayoutConfigs.MATCH, LayoutConfigs.WRAP).linearParams);
    } else {
      super.addView(child, index, params);
    }
  }

  @Override
  public void removeView(
      View child) {

    if (child instanceof MetaPreference) {
      // A preference that was not added through this group has no wrapper, and the call then does
      // nothing.
      final PreferenceWrapper wrapper = wrappers.get(child);
      if (wrapper != null) {
        // The preference is detached from its wrapper first, so it has no parent and could be
        // added again elsewhere.
        wrapper.removeView(child);
        super.removeView(wrapper);
        wrappers.remove(child);
      }
    } else {
      super.removeView(child);
    }
  }

  @Override
  protected void onLayout(
      boolean changed,
      int l,
      int t,
      int r,
      int b) {

    super.onLayout(changed, l, t, r, b);
  }

  /**
   * Each call inflates a new separator with no parent, since one view cannot sit in two wrappers.
   */
  private View createSeparatorView() {

    return LayoutInflater
        .from(getContext())
        .inflate(LayoutIds.meta_separator_horizontal, null);
  }

}

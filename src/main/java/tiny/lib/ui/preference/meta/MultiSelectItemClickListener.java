/*
 * Toggles the checked flag at the clicked position and asks the adapter to redraw, so the check
 * marks follow the flags. The position must be within checkedItems.
 */
package tiny.lib.ui.preference.meta;

import android.view.View;
import android.widget.AdapterView;

final class MultiSelectItemClickListener
    implements AdapterView.OnItemClickListener {

  final MetaMultiSelectListPreference preference;

  MultiSelectItemClickListener(MetaMultiSelectListPreference metaMultiSelectListPreference) {
    preference = metaMultiSelectListPreference;
  }

  @Override
  public final void onItemClick(
      AdapterView<?> parent,
      View view,
      int position,
      long id) {

    preference.checkedItems[position] = !preference.checkedItems[position];
    preference.adapter.notifyDataSetChanged();
  }
}

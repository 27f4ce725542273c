/*
 * Pairs a display name with its owning image-resource preference; the constructor leaves the
 * resource key unset (null).
 */
package tiny.lib.ui.preference.meta;

public final class ImageResItem {

  /* package */final MetaImageResPreference preference;

  /* package */String resourceKey;

  /* package */String name;

  public ImageResItem(
      MetaImageResPreference metaImageResPreference,
      String name) {

    preference = metaImageResPreference;

    this.name = name;
  }
}

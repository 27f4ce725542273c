package tiny.lib.ui;

/**
 * Styleable attribute arrays and the indices of their attributes.
 */
public final class Styleables {

  /**
   * Styleable for {@code MetaListPreference}.
   */
  public static final int[] MetaListPreference = {
    0x010100b2, 0x010101f8
  };
	/**
	 * Attribute {@code android.R.attr.entries}.
	 */
  public static final int MetaListPreference_android_entries = 0;
	/**
	 * Attribute {@code android.R.attr.entryValues}.
	 */
  public static final int MetaListPreference_android_entryValues = 1;

  /**
   * Styleable for {@code MetaPreference}.
   */
  public static final int[] MetaPreference = {
    0x010101e1, 0x010101e9, 0x010101ed
  };
	/**
	 * Attribute {@code android.R.attr.title}.
	 */
  public static final int MetaPreference_android_title = 0;
	/**
	 * Attribute {@code android.R.attr.summary}.
	 */
  public static final int MetaPreference_android_summary = 1;
	/**
	 * Attribute {@code android.R.attr.defaultValue}.
	 */
  public static final int MetaPreference_android_defaultValue = 2;

  /**
   * Styleable for {@code MetaPreferenceGroup}.
   */
  public static final int[] MetaPreferenceGroup = {
    0x010101e1
  };
	/**
	 * Attribute {@code android.R.attr.title}.
	 */
  public static final int MetaPreferenceGroup_android_title = 0;

  /**
   * Styleable for {@code SliderPreference}.
   */
  public static final int[] SliderPreference = {
    0x7f010022, 0x7f010023, 0x7f010024, 0x7f010025, 0x7f010026
  };
	/**
	 * Attribute {@code default_value}.
	 */
  public static final int SliderPreference_default_value = 0;
	/**
	 * Attribute {@code min_value}.
	 */
  public static final int SliderPreference_min_value = 1;
	/**
	 * Attribute {@code max_value}.
	 */
  public static final int SliderPreference_max_value = 2;
	/**
	 * Attribute {@code widget_prefix}.
	 */
  public static final int SliderPreference_widget_prefix = 3;
	/**
	 * Attribute {@code widget_suffix}.
	 */
  public static final int SliderPreference_widget_suffix = 4;

  /**
   * Styleable for {@code StickyListHeadersListView}.
   */
  public static final int[] StickyListHeadersListView = {
    0x0101007f, 0x010100d5, 0x010100d6, 0x010100d7, 0x010100d8, 0x010100d9, 0x010100e0, 0x010100eb,
    0x010100fb, 0x010100fc, 0x010100fe, 0x01010101, 0x01010129, 0x0101012a, 0x0101012b, 0x01010226,
    0x010103a5, 0x7f010027, 0x7f010028
  };
	/**
	 * Attribute {@code android.R.attr.scrollbarStyle}.
	 */
  public static final int StickyListHeadersListView_android_scrollbarStyle = 0;
	/**
	 * Attribute {@code android.R.attr.padding}.
	 */
  public static final int StickyListHeadersListView_android_padding = 1;
	/**
	 * Attribute {@code android.R.attr.paddingLeft}.
	 */
  public static final int StickyListHeadersListView_android_paddingLeft = 2;
	/**
	 * Attribute {@code android.R.attr.paddingTop}.
	 */
  public static final int StickyListHeadersListView_android_paddingTop = 3;
	/**
	 * Attribute {@code android.R.attr.paddingRight}.
	 */
  public static final int StickyListHeadersListView_android_paddingRight = 4;
	/**
	 * Attribute {@code android.R.attr.paddingBottom}.
	 */
  public static final int StickyListHeadersListView_android_paddingBottom = 5;
	/**
	 * Attribute {@code android.R.attr.fadingEdgeLength}.
	 */
  public static final int StickyListHeadersListView_android_fadingEdgeLength = 6;
	/**
	 * Attribute {@code android.R.attr.clipToPadding}.
	 */
  public static final int StickyListHeadersListView_android_clipToPadding = 7;
	/**
	 * Attribute {@code android.R.attr.listSelector}.
	 */
  public static final int StickyListHeadersListView_android_listSelector = 8;
	/**
	 * Attribute {@code android.R.attr.drawSelectorOnTop}.
	 */
  public static final int StickyListHeadersListView_android_drawSelectorOnTop = 9;
	/**
	 * Attribute {@code android.R.attr.scrollingCache}.
	 */
  public static final int StickyListHeadersListView_android_scrollingCache = 10;
	/**
	 * Attribute {@code android.R.attr.cacheColorHint}.
	 */
  public static final int StickyListHeadersListView_android_cacheColorHint = 11;
	/**
	 * Attribute {@code android.R.attr.divider}.
	 */
  public static final int StickyListHeadersListView_android_divider = 12;
	/**
	 * Attribute {@code android.R.attr.dividerHeight}.
	 */
  public static final int StickyListHeadersListView_android_dividerHeight = 13;
	/**
	 * Attribute {@code android.R.attr.choiceMode}.
	 */
  public static final int StickyListHeadersListView_android_choiceMode = 14;
	/**
	 * Attribute {@code android.R.attr.fastScrollEnabled}.
	 */
  public static final int StickyListHeadersListView_android_fastScrollEnabled = 15;
	/**
	 * Attribute {@code android.R.attr.requiresFadingEdge}.
	 */
  public static final int StickyListHeadersListView_android_requiresFadingEdge = 16;
	/**
	 * Attribute {@code hasStickyHeaders}.
	 */
  public static final int StickyListHeadersListView_hasStickyHeaders = 17;
	/**
	 * Attribute {@code isDrawingListUnderStickyHeader}.
	 */
  public static final int StickyListHeadersListView_isDrawingListUnderStickyHeader = 18;

  /**
   * Styleable for {@code Switch}.
   */
  public static final int[] Switch = {
    0x01010095, 0x01010096, 0x01010097, 0x01010098, 0x01010099, 0x0101009a,
    0x0101009b, 0x010103ac, 0x7f010029, 0x7f01002a, 0x7f01002b, 0x7f01002c,
    0x7f01002d, 0x7f01002e, 0x7f01002f
  };
	/**
	 * Attribute {@code android.R.attr.textSize}.
	 */
  public static final int Switch_android_textSize = 0;
	/**
	 * Attribute {@code android.R.attr.typeface}.
	 */
  public static final int Switch_android_typeface = 1;
	/**
	 * Attribute {@code android.R.attr.textStyle}.
	 */
  public static final int Switch_android_textStyle = 2;
	/**
	 * Attribute {@code android.R.attr.textColor}.
	 */
  public static final int Switch_android_textColor = 3;
	/**
	 * Attribute {@code android.R.attr.textColorHighlight}.
	 */
  public static final int Switch_android_textColorHighlight = 4;
	/**
	 * Attribute {@code android.R.attr.textColorHint}.
	 */
  public static final int Switch_android_textColorHint = 5;
	/**
	 * Attribute {@code android.R.attr.textColorLink}.
	 */
  public static final int Switch_android_textColorLink = 6;
	/**
	 * Attribute {@code android.R.attr.fontFamily}.
	 */
  public static final int Switch_android_fontFamily = 7;
	/**
	 * Attribute {@code sw_thumb}.
	 */
  public static final int Switch_sw_thumb = 8;
	/**
	 * Attribute {@code sw_track}.
	 */
  public static final int Switch_sw_track = 9;
	/**
	 * Attribute {@code sw_textOn}.
	 */
  public static final int Switch_sw_textOn = 10;
	/**
	 * Attribute {@code sw_textOff}.
	 */
  public static final int Switch_sw_textOff = 11;
	/**
	 * Attribute {@code sw_thumbTextPadding}.
	 */
  public static final int Switch_sw_thumbTextPadding = 12;
	/**
	 * Attribute {@code sw_switchMinWidth}.
	 */
  public static final int Switch_sw_switchMinWidth = 13;
	/**
	 * Attribute {@code sw_switchPadding}.
	 */
  public static final int Switch_sw_switchPadding = 14;
};

/*
 * Names 245 int constants and nothing else: no state, no methods. Together the values fill
 * 2131296256 to 2131296500 with no gap and no repeat, so no two names are equal and all of them
 * can serve as case labels in one switch. Names are declared in ASCII order, but values follow
 * another order: a low run of 41 values up to 2131296296 is scattered among a high run starting at
 * 2131296297. As literal static finals the numbers are inlined into every class that reads them,
 * so a changed value reaches a class only when it is recompiled.
 */
package fennevio.apps.ussd.widget;

/**
 * Final and holding only static fields, so the constants are read through the class name and no
 * subclass can add to them.
 */
public final class StyleAndTextResourceIds
{
	/**
	 * The three ButtonStrip constants take 2131296297, 2131296298 and 2131296299, the first values
	 * of the high run.
	 */
	public static final int ButtonStripLeft = 2131296297;
	public static final int ButtonStripMiddle = 2131296298;
	public static final int ButtonStripRight = 2131296299;
	/**
	 * NonClosableDialog through Tiny_Internal_Compat continue the same one-step climb, 2131296300
	 * to 2131296305, so for the first nine names declaration order and value order agree.
	 */
	public static final int NonClosableDialog = 2131296300;
	public static final int Theme_Transparent = 2131296301;
	public static final int Theme_Transparent_Dim = 2131296302;
	public static final int Tiny = 2131296303;
	public static final int Tiny_Internal = 2131296304;
	public static final int Tiny_Internal_Compat = 2131296305;
	/**
	 * The value drops here by 49, from 2131296305 to 2131296256, the lowest in the class: this
	 * name opens the low run, so a range test such as id >= ButtonStripLeft would leave it out
	 * even though it is declared later.
	 */
	public static final int Tiny_Internal_Compat_TextAppearance = 2131296256;
	public static final int Tiny_Internal_Compat_TextAppearance_Inverse = 2131296257;
	public static final int Tiny_Internal_Compat_TextAppearance_Large = 2131296258;
	public static final int Tiny_Internal_Compat_TextAppearance_Large_Inverse = 2131296259;
	public static final int Tiny_Internal_Compat_TextAppearance_Medium = 2131296260;
	public static final int Tiny_Internal_Compat_TextAppearance_Medium_Inverse = 2131296261;
	public static final int Tiny_Internal_Compat_TextAppearance_Small = 2131296262;
	public static final int Tiny_Internal_Compat_TextAppearance_Small_Inverse = 2131296263;
	public static final int Tiny_Internal_Compat_TextAppearance_Widget = 2131296264;
	public static final int Tiny_Internal_Compat_TextAppearance_Widget_Button = 2131296265;
	public static final int Tiny_Internal_Compat_TextAppearance_Widget_EditText = 2131296266;
	/**
	 * Only this EditText entry returns to the high run, at 2131296306, one above
	 * Tiny_Internal_Compat; the EditText and TextView entries on either side of it stay in the low
	 * run at 2131296266 and 2131296267.
	 */
	public static final int Tiny_Internal_Compat_TextAppearance_Widget_EditText_Light = 2131296306;
	public static final int Tiny_Internal_Compat_TextAppearance_Widget_TextView = 2131296267;
	/**
	 * Tiny_Internal_Compat_Theme sits in the high run at 2131296307, while its fourteen Black and
	 * Light variants below take the consecutive low values 2131296268 to 2131296281.
	 */
	public static final int Tiny_Internal_Compat_Theme = 2131296307;
	public static final int Tiny_Internal_Compat_Theme_Black = 2131296268;
	public static final int Tiny_Internal_Compat_Theme_Black_Dialog = 2131296269;
	public static final int Tiny_Internal_Compat_Theme_Black_Dialog_NoActionBar = 2131296270;
	public static final int Tiny_Internal_Compat_Theme_Black_FullScreen = 2131296271;
	public static final int Tiny_Internal_Compat_Theme_Black_NoDisplay = 2131296272;
	public static final int Tiny_Internal_Compat_Theme_Black_Translucent = 2131296273;
	public static final int Tiny_Internal_Compat_Theme_Black_Wallpaper = 2131296274;
	public static final int Tiny_Internal_Compat_Theme_Light = 2131296275;
	public static final int Tiny_Internal_Compat_Theme_Light_Dialog = 2131296276;
	public static final int Tiny_Internal_Compat_Theme_Light_Dialog_NoActionBar = 2131296277;
	public static final int Tiny_Internal_Compat_Theme_Light_FullScreen = 2131296278;
	public static final int Tiny_Internal_Compat_Theme_Light_NoDisplay = 2131296279;
	public static final int Tiny_Internal_Compat_Theme_Light_Translucent = 2131296280;
	public static final int Tiny_Internal_Compat_Theme_Light_Wallpaper = 2131296281;
	public static final int Tiny_Internal_Compat_Widget = 2131296308;
	public static final int Tiny_Internal_Compat_Widget_AlertDialog = 2131296309;
	public static final int Tiny_Internal_Compat_Widget_AlertDialog_Dark = 2131296310;
	public static final int Tiny_Internal_Compat_Widget_AlertDialog_Light = 2131296311;
	public static final int Tiny_Internal_Compat_Widget_AutoCompleteTextView = 2131296312;
	public static final int Tiny_Internal_Compat_Widget_AutoCompleteTextView_Dark = 2131296313;
	public static final int Tiny_Internal_Compat_Widget_AutoCompleteTextView_Light = 2131296314;
	/**
	 * Variants of one name need not be near each other in value:
	 * Tiny_Internal_Compat_Widget_Button is 2131296282 in the low run, but its Dark and Light
	 * forms are 2131296315 and 2131296316, 33 and 34 higher.
	 */
	public static final int Tiny_Internal_Compat_Widget_Button = 2131296282;
	/**
	 * From Button_Dark through DropDownItem_Light the eleven names climb one by one, 2131296315 to
	 * 2131296325, picking up where AutoCompleteTextView_Light left off at 2131296314.
	 */
	public static final int Tiny_Internal_Compat_Widget_Button_Dark = 2131296315;
	public static final int Tiny_Internal_Compat_Widget_Button_Light = 2131296316;
	public static final int Tiny_Internal_Compat_Widget_Button_Toggle = 2131296317;
	public static final int Tiny_Internal_Compat_Widget_Button_Toggle_Dark = 2131296318;
	public static final int Tiny_Internal_Compat_Widget_Button_Toggle_Light = 2131296319;
	public static final int Tiny_Internal_Compat_Widget_CheckBox = 2131296320;
	public static final int Tiny_Internal_Compat_Widget_CheckBox_Dark = 2131296321;
	public static final int Tiny_Internal_Compat_Widget_CheckBox_Light = 2131296322;
	public static final int Tiny_Internal_Compat_Widget_DropDownItem = 2131296323;
	public static final int Tiny_Internal_Compat_Widget_DropDownItem_Dark = 2131296324;
	public static final int Tiny_Internal_Compat_Widget_DropDownItem_Light = 2131296325;
	/**
	 * The EditText, ListView and plain ProgressBar entries continue the climb with 2131296326 to
	 * 2131296332.
	 */
	public static final int Tiny_Internal_Compat_Widget_EditText = 2131296326;
	public static final int Tiny_Internal_Compat_Widget_EditText_Dark = 2131296327;
	public static final int Tiny_Internal_Compat_Widget_EditText_Light = 2131296328;
	public static final int Tiny_Internal_Compat_Widget_ListView = 2131296329;
	public static final int Tiny_Internal_Compat_Widget_ListView_Dark = 2131296330;
	public static final int Tiny_Internal_Compat_Widget_ListView_Light = 2131296331;
	public static final int Tiny_Internal_Compat_Widget_ProgressBar = 2131296332;
	/**
	 * The nine Horizontal, Large and Small ProgressBar entries from here take the consecutive low
	 * values 2131296283 to 2131296291, far below Tiny_Internal_Compat_Widget_ProgressBar itself at
	 * 2131296332.
	 */
	public static final int Tiny_Internal_Compat_Widget_ProgressBar_Horizontal = 2131296283;
	public static final int Tiny_Internal_Compat_Widget_ProgressBar_Horizontal_Dark = 2131296284;
	public static final int Tiny_Internal_Compat_Widget_ProgressBar_Horizontal_Light = 2131296285;
	public static final int Tiny_Internal_Compat_Widget_ProgressBar_Large = 2131296286;
	public static final int Tiny_Internal_Compat_Widget_ProgressBar_Large_Dark = 2131296287;
	public static final int Tiny_Internal_Compat_Widget_ProgressBar_Large_Light = 2131296288;
	public static final int Tiny_Internal_Compat_Widget_ProgressBar_Small = 2131296289;
	public static final int Tiny_Internal_Compat_Widget_ProgressBar_Small_Dark = 2131296290;
	public static final int Tiny_Internal_Compat_Widget_ProgressBar_Small_Light = 2131296291;
	/**
	 * Radio through Spinner, sixteen names, run 2131296333 to 2131296348 without a break, so for
	 * these a range check between the two end values matches exactly these names.
	 */
	public static final int Tiny_Internal_Compat_Widget_Radio = 2131296333;
	public static final int Tiny_Internal_Compat_Widget_Radio_Dark = 2131296334;
	public static final int Tiny_Internal_Compat_Widget_Radio_Light = 2131296335;
	public static final int Tiny_Internal_Compat_Widget_RatingBar = 2131296336;
	public static final int Tiny_Internal_Compat_Widget_RatingBar_Dark = 2131296337;
	public static final int Tiny_Internal_Compat_Widget_RatingBar_Indicator = 2131296338;
	public static final int Tiny_Internal_Compat_Widget_RatingBar_Indicator_Dark = 2131296339;
	public static final int Tiny_Internal_Compat_Widget_RatingBar_Indicator_Light = 2131296340;
	public static final int Tiny_Internal_Compat_Widget_RatingBar_Light = 2131296341;
	public static final int Tiny_Internal_Compat_Widget_RatingBar_Small = 2131296342;
	public static final int Tiny_Internal_Compat_Widget_RatingBar_Small_Dark = 2131296343;
	public static final int Tiny_Internal_Compat_Widget_RatingBar_Small_Light = 2131296344;
	public static final int Tiny_Internal_Compat_Widget_SeekBar = 2131296345;
	public static final int Tiny_Internal_Compat_Widget_SeekBar_Dark = 2131296346;
	public static final int Tiny_Internal_Compat_Widget_SeekBar_Light = 2131296347;
	public static final int Tiny_Internal_Compat_Widget_Spinner = 2131296348;
	/**
	 * Declaration order and value order part here: SpinnerItem and its variants, 2131296351 to
	 * 2131296353, are declared before Spinner_Dark and Spinner_Light, which hold the lower
	 * 2131296349 and 2131296350. Code that sorts these by value sees Spinner, Spinner_Dark,
	 * Spinner_Light, then SpinnerItem.
	 */
	public static final int Tiny_Internal_Compat_Widget_SpinnerItem = 2131296351;
	public static final int Tiny_Internal_Compat_Widget_SpinnerItem_Dark = 2131296352;
	public static final int Tiny_Internal_Compat_Widget_SpinnerItem_Light = 2131296353;
	public static final int Tiny_Internal_Compat_Widget_Spinner_Dark = 2131296349;
	public static final int Tiny_Internal_Compat_Widget_Spinner_Light = 2131296350;
	/**
	 * TextView entries through Tiny_Internal_Misc_Dialog run 2131296354 to 2131296363, continuing
	 * directly after SpinnerItem_Light at 2131296353.
	 */
	public static final int Tiny_Internal_Compat_Widget_TextView = 2131296354;
	public static final int Tiny_Internal_Compat_Widget_TextView_Dark = 2131296355;
	public static final int Tiny_Internal_Compat_Widget_TextView_Light = 2131296356;
	public static final int Tiny_Internal_Compat_Widget_TextView_ListSeparator = 2131296357;
	public static final int Tiny_Internal_Compat_Widget_TextView_ListSeparator_Dark = 2131296358;
	public static final int Tiny_Internal_Compat_Widget_TextView_ListSeparator_Light = 2131296359;
	public static final int Tiny_Internal_Misc = 2131296360;
	public static final int Tiny_Internal_Misc_AlertDialog = 2131296361;
	public static final int Tiny_Internal_Misc_AlertDialogTitleText = 2131296362;
	public static final int Tiny_Internal_Misc_Dialog = 2131296363;
	/**
	 * Same split as the Spinner entries: TextAppearanceColorText holds 2131296365 yet is declared
	 * before TextAppearance_ToolTip at 2131296364.
	 */
	public static final int Tiny_Internal_Misc_TextAppearanceColorText = 2131296365;
	public static final int Tiny_Internal_Misc_TextAppearance_ToolTip = 2131296364;
	/**
	 * From Tiny_Internal_Widget at 2131296366 through Tiny_Ui_Widget_ActionBar_Button at
	 * 2131296412, each name is exactly one above the one declared before it, so in this stretch
	 * declaration order and value order agree.
	 */
	public static final int Tiny_Internal_Widget = 2131296366;
	public static final int Tiny_Ui = 2131296367;
	public static final int Tiny_Ui_Theme = 2131296368;
	public static final int Tiny_Ui_Theme_Black = 2131296369;
	public static final int Tiny_Ui_Theme_Dialog = 2131296370;
	public static final int Tiny_Ui_Theme_Dialog_Black = 2131296371;
	public static final int Tiny_Ui_Theme_Dialog_Black_NoActionBar = 2131296372;
	public static final int Tiny_Ui_Theme_Dialog_Light = 2131296373;
	public static final int Tiny_Ui_Theme_Dialog_Light_NoActionBar = 2131296374;
	public static final int Tiny_Ui_Theme_Dialog_TitleBar = 2131296375;
	public static final int Tiny_Ui_Theme_Dialog_TitleBar_Black = 2131296376;
	public static final int Tiny_Ui_Theme_Dialog_TitleBar_Light = 2131296377;
	public static final int Tiny_Ui_Theme_FullScreen = 2131296378;
	public static final int Tiny_Ui_Theme_FullScreen_Black = 2131296379;
	public static final int Tiny_Ui_Theme_FullScreen_Light = 2131296380;
	public static final int Tiny_Ui_Theme_FullScreen_TitleBar = 2131296381;
	public static final int Tiny_Ui_Theme_FullScreen_TitleBar_Black = 2131296382;
	public static final int Tiny_Ui_Theme_FullScreen_TitleBar_Light = 2131296383;
	public static final int Tiny_Ui_Theme_Light = 2131296384;
	public static final int Tiny_Ui_Theme_NoDisplay = 2131296385;
	public static final int Tiny_Ui_Theme_NoDisplay_Black = 2131296386;
	public static final int Tiny_Ui_Theme_NoDisplay_Light = 2131296387;
	public static final int Tiny_Ui_Theme_NoDisplay_TitleBar = 2131296388;
	public static final int Tiny_Ui_Theme_NoDisplay_TitleBar_Black = 2131296389;
	public static final int Tiny_Ui_Theme_NoDisplay_TitleBar_Light = 2131296390;
	public static final int Tiny_Ui_Theme_TitleBar = 2131296391;
	public static final int Tiny_Ui_Theme_TitleBar_Black = 2131296392;
	public static final int Tiny_Ui_Theme_TitleBar_Light = 2131296393;
	public static final int Tiny_Ui_Theme_Translucent = 2131296394;
	public static final int Tiny_Ui_Theme_Translucent_Black = 2131296395;
	public static final int Tiny_Ui_Theme_Translucent_Light = 2131296396;
	public static final int Tiny_Ui_Theme_Translucent_TitleBar = 2131296397;
	public static final int Tiny_Ui_Theme_Translucent_TitleBar_Black = 2131296398;
	public static final int Tiny_Ui_Theme_Translucent_TitleBar_Light = 2131296399;
	public static final int Tiny_Ui_Theme_Wallpaper = 2131296400;
	public static final int Tiny_Ui_Theme_Wallpaper_Black = 2131296401;
	public static final int Tiny_Ui_Theme_Wallpaper_Light = 2131296402;
	public static final int Tiny_Ui_Theme_Wallpaper_TitleBar = 2131296403;
	public static final int Tiny_Ui_Theme_Wallpaper_TitleBar_Black = 2131296404;
	public static final int Tiny_Ui_Theme_Wallpaper_TitleBar_Light = 2131296405;
	public static final int Tiny_Ui_Widget = 2131296406;
	public static final int Tiny_Ui_Widget_ActionBar = 2131296407;
	public static final int Tiny_Ui_Widget_ActionBar_BackButton = 2131296408;
	public static final int Tiny_Ui_Widget_ActionBar_BackButton_Black = 2131296409;
	public static final int Tiny_Ui_Widget_ActionBar_BackButton_Light = 2131296410;
	public static final int Tiny_Ui_Widget_ActionBar_Black = 2131296411;
	public static final int Tiny_Ui_Widget_ActionBar_Button = 2131296412;
	/**
	 * ActionBar_ButtonBar and its variants take 2131296415 to 2131296417, though they are declared
	 * ahead of Button_Black and Button_Light at 2131296413 and 2131296414.
	 */
	public static final int Tiny_Ui_Widget_ActionBar_ButtonBar = 2131296415;
	public static final int Tiny_Ui_Widget_ActionBar_ButtonBar_Black = 2131296416;
	public static final int Tiny_Ui_Widget_ActionBar_ButtonBar_Light = 2131296417;
	public static final int Tiny_Ui_Widget_ActionBar_Button_Black = 2131296413;
	public static final int Tiny_Ui_Widget_ActionBar_Button_Light = 2131296414;
	public static final int Tiny_Ui_Widget_ActionBar_Container = 2131296418;
	public static final int Tiny_Ui_Widget_ActionBar_Container_Black = 2131296419;
	public static final int Tiny_Ui_Widget_ActionBar_Container_Light = 2131296420;
	public static final int Tiny_Ui_Widget_ActionBar_IconText = 2131296421;
	public static final int Tiny_Ui_Widget_ActionBar_IconText_Black = 2131296422;
	public static final int Tiny_Ui_Widget_ActionBar_IconText_Light = 2131296423;
	public static final int Tiny_Ui_Widget_ActionBar_Light = 2131296424;
	public static final int Tiny_Ui_Widget_ActionBar_PopupMenu = 2131296425;
	/**
	 * PopupMenuButton entries, 2131296428 to 2131296430, likewise come before PopupMenu_Black and
	 * PopupMenu_Light, which fill the gap below them at 2131296426 and 2131296427.
	 */
	public static final int Tiny_Ui_Widget_ActionBar_PopupMenuButton = 2131296428;
	public static final int Tiny_Ui_Widget_ActionBar_PopupMenuButton_Black = 2131296429;
	public static final int Tiny_Ui_Widget_ActionBar_PopupMenuButton_Light = 2131296430;
	public static final int Tiny_Ui_Widget_ActionBar_PopupMenu_Black = 2131296426;
	public static final int Tiny_Ui_Widget_ActionBar_PopupMenu_Light = 2131296427;
	/**
	 * ProgressBar through TitleBar, nineteen names, climb one by one from 2131296431 to
	 * 2131296449, directly after PopupMenuButton_Light.
	 */
	public static final int Tiny_Ui_Widget_ActionBar_ProgressBar = 2131296431;
	public static final int Tiny_Ui_Widget_ActionBar_ProgressBar_Black = 2131296432;
	public static final int Tiny_Ui_Widget_ActionBar_ProgressBar_Light = 2131296433;
	public static final int Tiny_Ui_Widget_ActionBar_ProgressItem = 2131296434;
	public static final int Tiny_Ui_Widget_ActionBar_ProgressItem_Black = 2131296435;
	public static final int Tiny_Ui_Widget_ActionBar_ProgressItem_Light = 2131296436;
	public static final int Tiny_Ui_Widget_ActionBar_Ruler = 2131296437;
	public static final int Tiny_Ui_Widget_ActionBar_Ruler_Black = 2131296438;
	public static final int Tiny_Ui_Widget_ActionBar_Ruler_Light = 2131296439;
	public static final int Tiny_Ui_Widget_ActionBar_Separator = 2131296440;
	public static final int Tiny_Ui_Widget_ActionBar_Separator_Black = 2131296441;
	public static final int Tiny_Ui_Widget_ActionBar_Separator_Light = 2131296442;
	public static final int Tiny_Ui_Widget_ActionBar_TabBar = 2131296443;
	public static final int Tiny_Ui_Widget_ActionBar_TabBar_Black = 2131296444;
	public static final int Tiny_Ui_Widget_ActionBar_TabBar_Light = 2131296445;
	public static final int Tiny_Ui_Widget_ActionBar_TabButton = 2131296446;
	public static final int Tiny_Ui_Widget_ActionBar_TabButton_Black = 2131296447;
	public static final int Tiny_Ui_Widget_ActionBar_TabButton_Light = 2131296448;
	public static final int Tiny_Ui_Widget_ActionBar_TitleBar = 2131296449;
	/**
	 * TitleBarIcon is 2131296452, TitleBarIconFrame and its variants follow at 2131296455 to
	 * 2131296457, and then TitleBarIcon_Black and TitleBarIcon_Light fall back to 2131296453 and
	 * 2131296454.
	 */
	public static final int Tiny_Ui_Widget_ActionBar_TitleBarIcon = 2131296452;
	public static final int Tiny_Ui_Widget_ActionBar_TitleBarIconFrame = 2131296455;
	public static final int Tiny_Ui_Widget_ActionBar_TitleBarIconFrame_Black = 2131296456;
	public static final int Tiny_Ui_Widget_ActionBar_TitleBarIconFrame_Light = 2131296457;
	public static final int Tiny_Ui_Widget_ActionBar_TitleBarIcon_Black = 2131296453;
	public static final int Tiny_Ui_Widget_ActionBar_TitleBarIcon_Light = 2131296454;
	/**
	 * TitleBarSpinner and its Black and Light forms belong to the low run at 2131296292,
	 * 2131296293 and 2131296294, while the SpinnerSubText and SpinnerText entries declared between
	 * them stay high at 2131296458 to 2131296463.
	 */
	public static final int Tiny_Ui_Widget_ActionBar_TitleBarSpinner = 2131296292;
	public static final int Tiny_Ui_Widget_ActionBar_TitleBarSpinnerSubText = 2131296458;
	public static final int Tiny_Ui_Widget_ActionBar_TitleBarSpinnerSubText_Black = 2131296459;
	public static final int Tiny_Ui_Widget_ActionBar_TitleBarSpinnerSubText_Light = 2131296460;
	public static final int Tiny_Ui_Widget_ActionBar_TitleBarSpinnerText = 2131296461;
	public static final int Tiny_Ui_Widget_ActionBar_TitleBarSpinnerText_Black = 2131296462;
	public static final int Tiny_Ui_Widget_ActionBar_TitleBarSpinnerText_Light = 2131296463;
	public static final int Tiny_Ui_Widget_ActionBar_TitleBarSpinner_Black = 2131296293;
	public static final int Tiny_Ui_Widget_ActionBar_TitleBarSpinner_Light = 2131296294;
	/**
	 * TitleBarSubText and TitleBarText entries resume the high run at 2131296464 to 2131296469,
	 * right after TitleBarSpinnerText_Light at 2131296463.
	 */
	public static final int Tiny_Ui_Widget_ActionBar_TitleBarSubText = 2131296464;
	public static final int Tiny_Ui_Widget_ActionBar_TitleBarSubText_Black = 2131296465;
	public static final int Tiny_Ui_Widget_ActionBar_TitleBarSubText_Light = 2131296466;
	public static final int Tiny_Ui_Widget_ActionBar_TitleBarText = 2131296467;
	public static final int Tiny_Ui_Widget_ActionBar_TitleBarText_Black = 2131296468;
	public static final int Tiny_Ui_Widget_ActionBar_TitleBarText_Light = 2131296469;
	/**
	 * TitleBar_Black and TitleBar_Light, 2131296450 and 2131296451, are declared after every other
	 * TitleBar name yet are 19 and 18 below TitleBarText_Light just above them.
	 */
	public static final int Tiny_Ui_Widget_ActionBar_TitleBar_Black = 2131296450;
	public static final int Tiny_Ui_Widget_ActionBar_TitleBar_Light = 2131296451;
	/**
	 * ActionScreen through Divider_Light_Vertical, twenty names, run 2131296470 to 2131296489 in
	 * step with their declaration.
	 */
	public static final int Tiny_Ui_Widget_ActionScreen = 2131296470;
	public static final int Tiny_Ui_Widget_ActionScreen_ActionScreenColumn = 2131296471;
	public static final int Tiny_Ui_Widget_ActionScreen_ActionScreenColumn_Black = 2131296472;
	public static final int Tiny_Ui_Widget_ActionScreen_ActionScreenColumn_Light = 2131296473;
	public static final int Tiny_Ui_Widget_ActionScreen_ActionScreenItem = 2131296474;
	public static final int Tiny_Ui_Widget_ActionScreen_ActionScreenItem_Black = 2131296475;
	public static final int Tiny_Ui_Widget_ActionScreen_ActionScreenItem_Light = 2131296476;
	public static final int Tiny_Ui_Widget_ActionScreen_ActionScreenRow = 2131296477;
	public static final int Tiny_Ui_Widget_ActionScreen_ActionScreenRow_Black = 2131296478;
	public static final int Tiny_Ui_Widget_ActionScreen_ActionScreenRow_Light = 2131296479;
	public static final int Tiny_Ui_Widget_ActionScreen_Black = 2131296480;
	public static final int Tiny_Ui_Widget_ActionScreen_Light = 2131296481;
	public static final int Tiny_Ui_Widget_ButtonBar = 2131296482;
	public static final int Tiny_Ui_Widget_Divider = 2131296483;
	public static final int Tiny_Ui_Widget_Divider_Black = 2131296484;
	public static final int Tiny_Ui_Widget_Divider_Black_Horizontal = 2131296485;
	public static final int Tiny_Ui_Widget_Divider_Black_Vertical = 2131296486;
	public static final int Tiny_Ui_Widget_Divider_Light = 2131296487;
	public static final int Tiny_Ui_Widget_Divider_Light_Horizontal = 2131296488;
	public static final int Tiny_Ui_Widget_Divider_Light_Vertical = 2131296489;
	/**
	 * These two close the low run at 2131296295 and 2131296296, two and one below ButtonStripLeft,
	 * so the low run ends exactly where the high run begins and no value between the two runs is
	 * left unused.
	 */
	public static final int Tiny_Ui_Widget_DropDownItem_Black = 2131296295;
	public static final int Tiny_Ui_Widget_DropDownItem_Light = 2131296296;
	/**
	 * The three Switch entries, 2131296490 to 2131296492, pick up the high run again after the two
	 * low DropDownItem values.
	 */
	public static final int Tiny_Ui_Widget_Switch = 2131296490;
	public static final int Tiny_Ui_Widget_Switch_Dark = 2131296491;
	public static final int Tiny_Ui_Widget_Switch_Light = 2131296492;
	/**
	 * Lower-case names come after every Tiny_ name because ASCII puts capital letters before
	 * lower-case ones; their eight values, 2131296493 to 2131296500, are the top eight of the
	 * class.
	 */
	public static final int style_preferences = 2131296493;
	public static final int style_text_indicator_main = 2131296494;
	public static final int style_text_no_shadow = 2131296495;
	public static final int style_text_preference_title = 2131296496;
	/**
	 * The four text_rendered_message entries are consecutive, 2131296497 to 2131296500, and
	 * text_rendered_message_link_ind holds the largest value in the class.
	 */
	public static final int text_rendered_message = 2131296497;
	public static final int text_rendered_message_ind = 2131296498;
	public static final int text_rendered_message_link = 2131296499;
	public static final int text_rendered_message_link_ind = 2131296500;
}

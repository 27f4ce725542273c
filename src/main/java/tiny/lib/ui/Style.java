/*
 * Holds a flat table of named int constants, one per style name, so other code can refer to a
 * style by field name instead of by raw number. Every field is public, static and final, and each
 * value is distinct, lying between 0x7f090000 and 0x7f0900ec. All but one are compile-time
 * constants, so the Java compiler copies their values into any class that reads them. Changing a
 * number here therefore reaches such a class only after that class is recompiled too. The one
 * exception, Tiny_Internal_Misc_TextAppearanceColorText, is a blank final that the static
 * initializer fills when the class is first initialized.
 */
package tiny.lib.ui;

/**
 * Declared final so it cannot be subclassed. It has no methods and keeps no state beyond its
 * constants, so reading a field is its whole use.
 */
public final class Style {
    /**
     * Fields are declared in ASCII order of their names, where an underscore sorts after every
     * capital letter. The numbers do not follow that order, so the field next to a given one in
     * the file need not hold the next number.
     */
    public static final int Tiny = 0x7f09002f;
    public static final int Tiny_Internal = 0x7f090030;
    public static final int Tiny_Internal_Compat = 0x7f090031;
    /**
     * The smallest values, 0x7f090000 to 0x7f090028, go to names spread through the file. They
     * start with this TextAppearance group, which holds 0x7f090000 through 0x7f09000a. The larger
     * values, from 0x7f09002f upward, are interleaved with them in declaration order.
     */
    public static final int Tiny_Internal_Compat_TextAppearance = 0x7f090000;
    public static final int Tiny_Internal_Compat_TextAppearance_Inverse = 0x7f090001;
    public static final int Tiny_Internal_Compat_TextAppearance_Large = 0x7f090002;
    public static final int Tiny_Internal_Compat_TextAppearance_Large_Inverse = 0x7f090003;
    public static final int Tiny_Internal_Compat_TextAppearance_Medium = 0x7f090004;
    public static final int Tiny_Internal_Compat_TextAppearance_Medium_Inverse = 0x7f090005;
    public static final int Tiny_Internal_Compat_TextAppearance_Small = 0x7f090006;
    public static final int Tiny_Internal_Compat_TextAppearance_Small_Inverse = 0x7f090007;
    public static final int Tiny_Internal_Compat_TextAppearance_Widget = 0x7f090008;
    public static final int Tiny_Internal_Compat_TextAppearance_Widget_Button = 0x7f090009;
    public static final int Tiny_Internal_Compat_TextAppearance_Widget_EditText = 0x7f09000a;
    /**
     * Breaks the run of small values: this Light variant takes 0x7f090032 from the upper range. It
     * sits between EditText above at 0x7f09000a and TextView below at 0x7f09000b.
     */
    public static final int Tiny_Internal_Compat_TextAppearance_Widget_EditText_Light = 0x7f090032;
    public static final int Tiny_Internal_Compat_TextAppearance_Widget_TextView = 0x7f09000b;
    /**
     * The Theme group mixes both ranges. The parent at 0x7f090033 comes from the upper range,
     * while its fourteen Black and Light variants take the consecutive small values 0x7f09000c
     * through 0x7f090019.
     */
    public static final int Tiny_Internal_Compat_Theme = 0x7f090033;
    public static final int Tiny_Internal_Compat_Theme_Black = 0x7f09000c;
    public static final int Tiny_Internal_Compat_Theme_Black_Dialog = 0x7f09000d;
    public static final int Tiny_Internal_Compat_Theme_Black_Dialog_NoActionBar = 0x7f09000e;
    public static final int Tiny_Internal_Compat_Theme_Black_FullScreen = 0x7f09000f;
    public static final int Tiny_Internal_Compat_Theme_Black_NoDisplay = 0x7f090010;
    public static final int Tiny_Internal_Compat_Theme_Black_Translucent = 0x7f090011;
    public static final int Tiny_Internal_Compat_Theme_Black_Wallpaper = 0x7f090012;
    public static final int Tiny_Internal_Compat_Theme_Light = 0x7f090013;
    public static final int Tiny_Internal_Compat_Theme_Light_Dialog = 0x7f090014;
    public static final int Tiny_Internal_Compat_Theme_Light_Dialog_NoActionBar = 0x7f090015;
    public static final int Tiny_Internal_Compat_Theme_Light_FullScreen = 0x7f090016;
    public static final int Tiny_Internal_Compat_Theme_Light_NoDisplay = 0x7f090017;
    public static final int Tiny_Internal_Compat_Theme_Light_Translucent = 0x7f090018;
    public static final int Tiny_Internal_Compat_Theme_Light_Wallpaper = 0x7f090019;
    /**
     * From here the Widget entries mostly take consecutive upper-range values in declaration
     * order, from 0x7f090034 onward, apart from the small-range entries noted below.
     */
    public static final int Tiny_Internal_Compat_Widget = 0x7f090034;
    public static final int Tiny_Internal_Compat_Widget_AlertDialog = 0x7f090035;
    public static final int Tiny_Internal_Compat_Widget_AlertDialog_Dark = 0x7f090036;
    public static final int Tiny_Internal_Compat_Widget_AlertDialog_Light = 0x7f090037;
    public static final int Tiny_Internal_Compat_Widget_AutoCompleteTextView = 0x7f090038;
    public static final int Tiny_Internal_Compat_Widget_AutoCompleteTextView_Dark = 0x7f090039;
    public static final int Tiny_Internal_Compat_Widget_AutoCompleteTextView_Light = 0x7f09003a;
    /**
     * Button itself is 0x7f09001a from the small range. Its Dark, Light and Toggle variants
     * continue the upper run at 0x7f09003b through 0x7f09003f.
     */
    public static final int Tiny_Internal_Compat_Widget_Button = 0x7f09001a;
    public static final int Tiny_Internal_Compat_Widget_Button_Dark = 0x7f09003b;
    public static final int Tiny_Internal_Compat_Widget_Button_Light = 0x7f09003c;
    public static final int Tiny_Internal_Compat_Widget_Button_Toggle = 0x7f09003d;
    public static final int Tiny_Internal_Compat_Widget_Button_Toggle_Dark = 0x7f09003e;
    public static final int Tiny_Internal_Compat_Widget_Button_Toggle_Light = 0x7f09003f;
    public static final int Tiny_Internal_Compat_Widget_CheckBox = 0x7f090040;
    public static final int Tiny_Internal_Compat_Widget_CheckBox_Dark = 0x7f090041;
    public static final int Tiny_Internal_Compat_Widget_CheckBox_Light = 0x7f090042;
    public static final int Tiny_Internal_Compat_Widget_DropDownItem = 0x7f090043;
    public static final int Tiny_Internal_Compat_Widget_DropDownItem_Dark = 0x7f090044;
    public static final int Tiny_Internal_Compat_Widget_DropDownItem_Light = 0x7f090045;
    public static final int Tiny_Internal_Compat_Widget_EditText = 0x7f090046;
    public static final int Tiny_Internal_Compat_Widget_EditText_Dark = 0x7f090047;
    public static final int Tiny_Internal_Compat_Widget_EditText_Light = 0x7f090048;
    public static final int Tiny_Internal_Compat_Widget_ListView = 0x7f090049;
    public static final int Tiny_Internal_Compat_Widget_ListView_Dark = 0x7f09004a;
    public static final int Tiny_Internal_Compat_Widget_ListView_Light = 0x7f09004b;
    public static final int Tiny_Internal_Compat_Widget_ProgressBar = 0x7f09004c;
    /**
     * The Horizontal, Large and Small progress bars, with their Dark and Light variants, take the
     * nine small values 0x7f09001b to 0x7f090023. The parent ProgressBar above holds 0x7f09004c.
     */
    public static final int Tiny_Internal_Compat_Widget_ProgressBar_Horizontal = 0x7f09001b;
    public static final int Tiny_Internal_Compat_Widget_ProgressBar_Horizontal_Dark = 0x7f09001c;
    public static final int Tiny_Internal_Compat_Widget_ProgressBar_Horizontal_Light = 0x7f09001d;
    public static final int Tiny_Internal_Compat_Widget_ProgressBar_Large = 0x7f09001e;
    public static final int Tiny_Internal_Compat_Widget_ProgressBar_Large_Dark = 0x7f09001f;
    public static final int Tiny_Internal_Compat_Widget_ProgressBar_Large_Light = 0x7f090020;
    public static final int Tiny_Internal_Compat_Widget_ProgressBar_Small = 0x7f090021;
    public static final int Tiny_Internal_Compat_Widget_ProgressBar_Small_Dark = 0x7f090022;
    public static final int Tiny_Internal_Compat_Widget_ProgressBar_Small_Light = 0x7f090023;
    public static final int Tiny_Internal_Compat_Widget_Radio = 0x7f09004d;
    public static final int Tiny_Internal_Compat_Widget_Radio_Dark = 0x7f09004e;
    public static final int Tiny_Internal_Compat_Widget_Radio_Light = 0x7f09004f;
    public static final int Tiny_Internal_Compat_Widget_RatingBar = 0x7f090050;
    public static final int Tiny_Internal_Compat_Widget_RatingBar_Dark = 0x7f090051;
    public static final int Tiny_Internal_Compat_Widget_RatingBar_Indicator = 0x7f090052;
    public static final int Tiny_Internal_Compat_Widget_RatingBar_Indicator_Dark = 0x7f090053;
    public static final int Tiny_Internal_Compat_Widget_RatingBar_Indicator_Light = 0x7f090054;
    public static final int Tiny_Internal_Compat_Widget_RatingBar_Light = 0x7f090055;
    public static final int Tiny_Internal_Compat_Widget_RatingBar_Small = 0x7f090056;
    public static final int Tiny_Internal_Compat_Widget_RatingBar_Small_Dark = 0x7f090057;
    public static final int Tiny_Internal_Compat_Widget_RatingBar_Small_Light = 0x7f090058;
    public static final int Tiny_Internal_Compat_Widget_SeekBar = 0x7f090059;
    public static final int Tiny_Internal_Compat_Widget_SeekBar_Dark = 0x7f09005a;
    public static final int Tiny_Internal_Compat_Widget_SeekBar_Light = 0x7f09005b;
    public static final int Tiny_Internal_Compat_Widget_Spinner = 0x7f09005c;
    /**
     * SpinnerItem sorts before Spinner_Dark because 'I' precedes the underscore in ASCII. Yet its
     * numbers, 0x7f09005f to 0x7f090061, are higher than those of Spinner_Dark and Spinner_Light
     * at 0x7f09005d and 0x7f09005e, so a search by number must not assume file order.
     */
    public static final int Tiny_Internal_Compat_Widget_SpinnerItem = 0x7f09005f;
    public static final int Tiny_Internal_Compat_Widget_SpinnerItem_Dark = 0x7f090060;
    public static final int Tiny_Internal_Compat_Widget_SpinnerItem_Light = 0x7f090061;
    public static final int Tiny_Internal_Compat_Widget_Spinner_Dark = 0x7f09005d;
    public static final int Tiny_Internal_Compat_Widget_Spinner_Light = 0x7f09005e;
    public static final int Tiny_Internal_Compat_Widget_TextView = 0x7f090062;
    public static final int Tiny_Internal_Compat_Widget_TextView_Dark = 0x7f090063;
    public static final int Tiny_Internal_Compat_Widget_TextView_Light = 0x7f090064;
    public static final int Tiny_Internal_Compat_Widget_TextView_ListSeparator = 0x7f090065;
    public static final int Tiny_Internal_Compat_Widget_TextView_ListSeparator_Dark = 0x7f090066;
    public static final int Tiny_Internal_Compat_Widget_TextView_ListSeparator_Light = 0x7f090067;
    public static final int Tiny_Internal_Misc = 0x7f090068;
    public static final int Tiny_Internal_Misc_AlertDialog = 0x7f090069;
    public static final int Tiny_Internal_Misc_AlertDialogTitleText = 0x7f09006a;
    public static final int Tiny_Internal_Misc_Dialog = 0x7f09006b;
    /**
     * Declared without a value, so the Java language requires the static initializer at the bottom
     * to assign it exactly once; removing that assignment or adding a second one is a compile
     * error. Because it is not a constant expression, other classes read it from this class at run
     * time instead of having it inlined. It also cannot appear as a switch case label or as an
     * annotation element value.
     */
    public static final int Tiny_Internal_Misc_TextAppearanceColorText;
    /**
     * Takes 0x7f09006c, one below the value the static initializer gives the blank final above.
     * That value, 0x7f09006d, falls between this field and Tiny_Internal_Widget at 0x7f09006e.
     */
    public static final int Tiny_Internal_Misc_TextAppearance_ToolTip = 0x7f09006c;
    public static final int Tiny_Internal_Widget = 0x7f09006e;
    /**
     * Tiny_Internal_Widget, Tiny_Ui and the whole Theme family run without gaps in declaration
     * order, from 0x7f09006e to 0x7f090095.
     */
    public static final int Tiny_Ui = 0x7f09006f;
    public static final int Tiny_Ui_Theme = 0x7f090070;
    public static final int Tiny_Ui_Theme_Black = 0x7f090071;
    public static final int Tiny_Ui_Theme_Dialog = 0x7f090072;
    public static final int Tiny_Ui_Theme_Dialog_Black = 0x7f090073;
    public static final int Tiny_Ui_Theme_Dialog_Black_NoActionBar = 0x7f090074;
    public static final int Tiny_Ui_Theme_Dialog_Light = 0x7f090075;
    public static final int Tiny_Ui_Theme_Dialog_Light_NoActionBar = 0x7f090076;
    public static final int Tiny_Ui_Theme_Dialog_TitleBar = 0x7f090077;
    public static final int Tiny_Ui_Theme_Dialog_TitleBar_Black = 0x7f090078;
    public static final int Tiny_Ui_Theme_Dialog_TitleBar_Light = 0x7f090079;
    public static final int Tiny_Ui_Theme_FullScreen = 0x7f09007a;
    public static final int Tiny_Ui_Theme_FullScreen_Black = 0x7f09007b;
    public static final int Tiny_Ui_Theme_FullScreen_Light = 0x7f09007c;
    public static final int Tiny_Ui_Theme_FullScreen_TitleBar = 0x7f09007d;
    public static final int Tiny_Ui_Theme_FullScreen_TitleBar_Black = 0x7f09007e;
    public static final int Tiny_Ui_Theme_FullScreen_TitleBar_Light = 0x7f09007f;
    public static final int Tiny_Ui_Theme_Light = 0x7f090080;
    public static final int Tiny_Ui_Theme_NoDisplay = 0x7f090081;
    public static final int Tiny_Ui_Theme_NoDisplay_Black = 0x7f090082;
    public static final int Tiny_Ui_Theme_NoDisplay_Light = 0x7f090083;
    public static final int Tiny_Ui_Theme_NoDisplay_TitleBar = 0x7f090084;
    public static final int Tiny_Ui_Theme_NoDisplay_TitleBar_Black = 0x7f090085;
    public static final int Tiny_Ui_Theme_NoDisplay_TitleBar_Light = 0x7f090086;
    public static final int Tiny_Ui_Theme_TitleBar = 0x7f090087;
    public static final int Tiny_Ui_Theme_TitleBar_Black = 0x7f090088;
    public static final int Tiny_Ui_Theme_TitleBar_Light = 0x7f090089;
    public static final int Tiny_Ui_Theme_Translucent = 0x7f09008a;
    public static final int Tiny_Ui_Theme_Translucent_Black = 0x7f09008b;
    public static final int Tiny_Ui_Theme_Translucent_Light = 0x7f09008c;
    public static final int Tiny_Ui_Theme_Translucent_TitleBar = 0x7f09008d;
    public static final int Tiny_Ui_Theme_Translucent_TitleBar_Black = 0x7f09008e;
    public static final int Tiny_Ui_Theme_Translucent_TitleBar_Light = 0x7f09008f;
    public static final int Tiny_Ui_Theme_Wallpaper = 0x7f090090;
    public static final int Tiny_Ui_Theme_Wallpaper_Black = 0x7f090091;
    public static final int Tiny_Ui_Theme_Wallpaper_Light = 0x7f090092;
    public static final int Tiny_Ui_Theme_Wallpaper_TitleBar = 0x7f090093;
    public static final int Tiny_Ui_Theme_Wallpaper_TitleBar_Black = 0x7f090094;
    public static final int Tiny_Ui_Theme_Wallpaper_TitleBar_Light = 0x7f090095;
    /**
     * Widget entries continue the upper run at 0x7f090096. In the ActionBar subgroups below, the
     * order by name and the order by number most often disagree.
     */
    public static final int Tiny_Ui_Widget = 0x7f090096;
    public static final int Tiny_Ui_Widget_ActionBar = 0x7f090097;
    public static final int Tiny_Ui_Widget_ActionBar_BackButton = 0x7f090098;
    public static final int Tiny_Ui_Widget_ActionBar_BackButton_Black = 0x7f090099;
    public static final int Tiny_Ui_Widget_ActionBar_BackButton_Light = 0x7f09009a;
    public static final int Tiny_Ui_Widget_ActionBar_Black = 0x7f09009b;
    public static final int Tiny_Ui_Widget_ActionBar_Button = 0x7f09009c;
    /**
     * ButtonBar sits above Button_Black because 'B' sorts before the underscore. Its numbers,
     * 0x7f09009f to 0x7f0900a1, still come after Button_Black and Button_Light at 0x7f09009d and
     * 0x7f09009e. So Button_Black, declared three lines lower, holds the smaller value.
     */
    public static final int Tiny_Ui_Widget_ActionBar_ButtonBar = 0x7f09009f;
    public static final int Tiny_Ui_Widget_ActionBar_ButtonBar_Black = 0x7f0900a0;
    public static final int Tiny_Ui_Widget_ActionBar_ButtonBar_Light = 0x7f0900a1;
    public static final int Tiny_Ui_Widget_ActionBar_Button_Black = 0x7f09009d;
    public static final int Tiny_Ui_Widget_ActionBar_Button_Light = 0x7f09009e;
    public static final int Tiny_Ui_Widget_ActionBar_Container = 0x7f0900a2;
    public static final int Tiny_Ui_Widget_ActionBar_Container_Black = 0x7f0900a3;
    public static final int Tiny_Ui_Widget_ActionBar_Container_Light = 0x7f0900a4;
    public static final int Tiny_Ui_Widget_ActionBar_IconText = 0x7f0900a5;
    public static final int Tiny_Ui_Widget_ActionBar_IconText_Black = 0x7f0900a6;
    public static final int Tiny_Ui_Widget_ActionBar_IconText_Light = 0x7f0900a7;
    public static final int Tiny_Ui_Widget_ActionBar_Light = 0x7f0900a8;
    public static final int Tiny_Ui_Widget_ActionBar_PopupMenu = 0x7f0900a9;
    /**
     * Same split as ButtonBar: PopupMenuButton and its variants hold 0x7f0900ac to 0x7f0900ae.
     * PopupMenu_Black and PopupMenu_Light, declared after them, hold the lower 0x7f0900aa and
     * 0x7f0900ab.
     */
    public static final int Tiny_Ui_Widget_ActionBar_PopupMenuButton = 0x7f0900ac;
    public static final int Tiny_Ui_Widget_ActionBar_PopupMenuButton_Black = 0x7f0900ad;
    public static final int Tiny_Ui_Widget_ActionBar_PopupMenuButton_Light = 0x7f0900ae;
    public static final int Tiny_Ui_Widget_ActionBar_PopupMenu_Black = 0x7f0900aa;
    public static final int Tiny_Ui_Widget_ActionBar_PopupMenu_Light = 0x7f0900ab;
    public static final int Tiny_Ui_Widget_ActionBar_ProgressBar = 0x7f0900af;
    public static final int Tiny_Ui_Widget_ActionBar_ProgressBar_Black = 0x7f0900b0;
    public static final int Tiny_Ui_Widget_ActionBar_ProgressBar_Light = 0x7f0900b1;
    public static final int Tiny_Ui_Widget_ActionBar_ProgressItem = 0x7f0900b2;
    public static final int Tiny_Ui_Widget_ActionBar_ProgressItem_Black = 0x7f0900b3;
    public static final int Tiny_Ui_Widget_ActionBar_ProgressItem_Light = 0x7f0900b4;
    public static final int Tiny_Ui_Widget_ActionBar_Ruler = 0x7f0900b5;
    public static final int Tiny_Ui_Widget_ActionBar_Ruler_Black = 0x7f0900b6;
    public static final int Tiny_Ui_Widget_ActionBar_Ruler_Light = 0x7f0900b7;
    public static final int Tiny_Ui_Widget_ActionBar_Separator = 0x7f0900b8;
    public static final int Tiny_Ui_Widget_ActionBar_Separator_Black = 0x7f0900b9;
    public static final int Tiny_Ui_Widget_ActionBar_Separator_Light = 0x7f0900ba;
    public static final int Tiny_Ui_Widget_ActionBar_TabBar = 0x7f0900bb;
    public static final int Tiny_Ui_Widget_ActionBar_TabBar_Black = 0x7f0900bc;
    public static final int Tiny_Ui_Widget_ActionBar_TabBar_Light = 0x7f0900bd;
    public static final int Tiny_Ui_Widget_ActionBar_TabButton = 0x7f0900be;
    public static final int Tiny_Ui_Widget_ActionBar_TabButton_Black = 0x7f0900bf;
    public static final int Tiny_Ui_Widget_ActionBar_TabButton_Light = 0x7f0900c0;
    public static final int Tiny_Ui_Widget_ActionBar_TitleBar = 0x7f0900c1;
    /**
     * TitleBarIcon is 0x7f0900c4 and TitleBarIconFrame is 0x7f0900c7, which leaves
     * TitleBarIcon_Black and TitleBarIcon_Light at 0x7f0900c5 and 0x7f0900c6 further down.
     * TitleBar_Black and TitleBar_Light likewise take 0x7f0900c2 and 0x7f0900c3 near the end of
     * the ActionBar group.
     */
    public static final int Tiny_Ui_Widget_ActionBar_TitleBarIcon = 0x7f0900c4;
    public static final int Tiny_Ui_Widget_ActionBar_TitleBarIconFrame = 0x7f0900c7;
    public static final int Tiny_Ui_Widget_ActionBar_TitleBarIconFrame_Black = 0x7f0900c8;
    public static final int Tiny_Ui_Widget_ActionBar_TitleBarIconFrame_Light = 0x7f0900c9;
    public static final int Tiny_Ui_Widget_ActionBar_TitleBarIcon_Black = 0x7f0900c5;
    public static final int Tiny_Ui_Widget_ActionBar_TitleBarIcon_Light = 0x7f0900c6;
    /**
     * TitleBarSpinner and its Black and Light variants drop back to the small range, 0x7f090024 to
     * 0x7f090026. The SubText and Text entries declared between them stay in the upper range at
     * 0x7f0900ca to 0x7f0900cf.
     */
    public static final int Tiny_Ui_Widget_ActionBar_TitleBarSpinner = 0x7f090024;
    public static final int Tiny_Ui_Widget_ActionBar_TitleBarSpinnerSubText = 0x7f0900ca;
    public static final int Tiny_Ui_Widget_ActionBar_TitleBarSpinnerSubText_Black = 0x7f0900cb;
    public static final int Tiny_Ui_Widget_ActionBar_TitleBarSpinnerSubText_Light = 0x7f0900cc;
    public static final int Tiny_Ui_Widget_ActionBar_TitleBarSpinnerText = 0x7f0900cd;
    public static final int Tiny_Ui_Widget_ActionBar_TitleBarSpinnerText_Black = 0x7f0900ce;
    public static final int Tiny_Ui_Widget_ActionBar_TitleBarSpinnerText_Light = 0x7f0900cf;
    public static final int Tiny_Ui_Widget_ActionBar_TitleBarSpinner_Black = 0x7f090025;
    public static final int Tiny_Ui_Widget_ActionBar_TitleBarSpinner_Light = 0x7f090026;
    public static final int Tiny_Ui_Widget_ActionBar_TitleBarSubText = 0x7f0900d0;
    public static final int Tiny_Ui_Widget_ActionBar_TitleBarSubText_Black = 0x7f0900d1;
    public static final int Tiny_Ui_Widget_ActionBar_TitleBarSubText_Light = 0x7f0900d2;
    public static final int Tiny_Ui_Widget_ActionBar_TitleBarText = 0x7f0900d3;
    public static final int Tiny_Ui_Widget_ActionBar_TitleBarText_Black = 0x7f0900d4;
    public static final int Tiny_Ui_Widget_ActionBar_TitleBarText_Light = 0x7f0900d5;
    public static final int Tiny_Ui_Widget_ActionBar_TitleBar_Black = 0x7f0900c2;
    public static final int Tiny_Ui_Widget_ActionBar_TitleBar_Light = 0x7f0900c3;
    /**
     * The ActionScreen, ButtonBar and Divider entries run consecutively in declaration order, from
     * 0x7f0900d6 to 0x7f0900e9.
     */
    public static final int Tiny_Ui_Widget_ActionScreen = 0x7f0900d6;
    public static final int Tiny_Ui_Widget_ActionScreen_ActionScreenColumn = 0x7f0900d7;
    public static final int Tiny_Ui_Widget_ActionScreen_ActionScreenColumn_Black = 0x7f0900d8;
    public static final int Tiny_Ui_Widget_ActionScreen_ActionScreenColumn_Light = 0x7f0900d9;
    public static final int Tiny_Ui_Widget_ActionScreen_ActionScreenItem = 0x7f0900da;
    public static final int Tiny_Ui_Widget_ActionScreen_ActionScreenItem_Black = 0x7f0900db;
    public static final int Tiny_Ui_Widget_ActionScreen_ActionScreenItem_Light = 0x7f0900dc;
    public static final int Tiny_Ui_Widget_ActionScreen_ActionScreenRow = 0x7f0900dd;
    public static final int Tiny_Ui_Widget_ActionScreen_ActionScreenRow_Black = 0x7f0900de;
    public static final int Tiny_Ui_Widget_ActionScreen_ActionScreenRow_Light = 0x7f0900df;
    public static final int Tiny_Ui_Widget_ActionScreen_Black = 0x7f0900e0;
    public static final int Tiny_Ui_Widget_ActionScreen_Light = 0x7f0900e1;
    public static final int Tiny_Ui_Widget_ButtonBar = 0x7f0900e2;
    public static final int Tiny_Ui_Widget_Divider = 0x7f0900e3;
    public static final int Tiny_Ui_Widget_Divider_Black = 0x7f0900e4;
    public static final int Tiny_Ui_Widget_Divider_Black_Horizontal = 0x7f0900e5;
    public static final int Tiny_Ui_Widget_Divider_Black_Vertical = 0x7f0900e6;
    public static final int Tiny_Ui_Widget_Divider_Light = 0x7f0900e7;
    public static final int Tiny_Ui_Widget_Divider_Light_Horizontal = 0x7f0900e8;
    public static final int Tiny_Ui_Widget_Divider_Light_Vertical = 0x7f0900e9;
    /**
     * These two DropDownItem variants take the last small values, 0x7f090027 and 0x7f090028, even
     * though they are declared near the end of the file.
     */
    public static final int Tiny_Ui_Widget_DropDownItem_Black = 0x7f090027;
    public static final int Tiny_Ui_Widget_DropDownItem_Light = 0x7f090028;
    /**
     * The Switch variants use Dark and Light, as the Compat widgets do, rather than Black and
     * Light. Switch_Light holds 0x7f0900ec, the largest value in the class.
     */
    public static final int Tiny_Ui_Widget_Switch = 0x7f0900ea;
    public static final int Tiny_Ui_Widget_Switch_Dark = 0x7f0900eb;
    public static final int Tiny_Ui_Widget_Switch_Light = 0x7f0900ec;

    static {
        // Runs once, when the class is initialized, and gives the blank final its value. Other
        // classes that read the field get 0x7f09006d through a field access at run time. So,
        // unlike every other field here, changing this number does not require recompiling those
        // readers.
        Tiny_Internal_Misc_TextAppearanceColorText = 0x7f09006d;
    }
}

/*
 * Defines fourteen themes, each tying a numeric id to a style, a dark/light color pair, a primary
 * color, an icon and a display-name resource, plus a lock flag and a new flag. Every value is a
 * compile-time resource id from R, so colors, styles and strings must be resolved through Android
 * resources before use. Six entries are unlocked and two are marked new.
 */
package app.theme

import music.pro.volume.booster.equalizer.fx.R

/**
 * Every entry passes id, styleRes, colorModel, primaryColor, iconRes and nameRes by name, so their
 * order varies freely between entries. isLocked defaults to true and isNew to false, so an entry
 * that omits them is locked and not new.
 */
enum class ThemeStyle(
    val id: Int, val styleRes: Int, val colorModel: ColorModel, val primaryColor: Int,
    val iconRes: Int, val nameRes: Int, val isLocked: Boolean = true, val isNew: Boolean = false
) {
    /**
     * Ids run from 0 to 13 in declaration order, so each id equals its entry's ordinal; inserting
     * or reordering entries breaks that match.
     */
    ENERGY(
        id = 0, styleRes = R.style.App_Theme_Energy,
        colorModel = ColorModel(R.color.green_fos, R.color.cardview_shadow_start_color),
        primaryColor = R.color.green_fos,
        iconRes = R.drawable.energy, nameRes = R.string.phosphor,
        isLocked = false
    ),
    /**
     * primaryColor (light_blue_900) differs from colorModel.colorDark (black) here, so the two
     * fields are not interchangeable.
     */
    OCEAN(
        id = 1, styleRes = R.style.App_Theme_Ocean,
        colorModel = ColorModel(
            R.color.black, R.color.cardview_shadow_start_color
        ),
        iconRes = R.drawable.ocean, nameRes = R.string.white_theme,
        primaryColor = R.color.light_blue_900,
        isLocked = false,
    ),
    INDIGO(
        id = 2, styleRes = R.style.App_Theme_Indigo, colorModel = ColorModel(
        R.color.indigo_secondaryDarkColor, R.color.cardview_shadow_start_color
    ),
        primaryColor = R.color.indigo_secondaryDarkColor,
        iconRes = R.drawable.indigo, nameRes = R.string.indigo_theme,
        isLocked = false,
    ),

    /**
     * This is the first entry to omit isLocked, so it takes the default true. AUTUMN through LEMON
     * are all locked this way, except SUN.
     */
    AUTUMN(
        id = 3, styleRes = R.style.App_Theme_Autumn,
        colorModel = ColorModel(
            R.color.md_brown_400, R.color.cardview_shadow_start_color
        ),
        primaryColor = R.color.md_brown_volumer,
        iconRes = R.drawable.autumn, nameRes = R.string.white_brown,
    ),


    ORANGE(
        id = 4, styleRes = R.style.App_Theme_Orange,
        colorModel = ColorModel(
            R.color.md_orange_800, R.color.cardview_shadow_start_color
        ),
        iconRes = R.drawable.orange, primaryColor = R.color.md_orange_800,
        nameRes = R.string.orange_theme,
    ),

    BLUE(
        id = 5, styleRes = R.style.App_Theme_Blue,
        colorModel = ColorModel(
            R.color.blue, R.color.cardview_shadow_start_color
        ),
        iconRes = R.drawable.blue, primaryColor = R.color.blue,
        nameRes = R.string.blue_theme,
    ),


    RED(
        id = 6, styleRes = R.style.App_Theme_Red,
        colorModel = ColorModel(
            R.color.md_red_900, R.color.cardview_shadow_start_color
        ),
        iconRes = R.drawable.red, primaryColor = R.color.md_red_900,
        nameRes = R.string.red_theme,
    ),

    /**
     * Same colorModel and primaryColor as ENERGY; only the id, style, icon and name tell the two
     * apart.
     */
    GRASS(
        id = 7, styleRes = R.style.App_Theme_Grass,
        colorModel = ColorModel(
            R.color.green_fos, R.color.cardview_shadow_start_color
        ),
        iconRes = R.drawable.grass, primaryColor = R.color.green_fos,
        nameRes = R.string.green_theme,
    ),

    /**
     * colorDark is pink while primaryColor is black.
     */
    PANTHER(
        id = 8, styleRes = R.style.App_Theme_Panther,
        colorModel = ColorModel(
            R.color.light_pink_primaryDark2Color, R.color.cardview_shadow_start_color
        ),
        iconRes = R.drawable.panther, primaryColor = R.color.black,
        nameRes = R.string.pink_theme,
    ),


    SUMMER(
        id = 9, styleRes = R.style.App_Theme_Summer,
        colorModel = ColorModel(
            R.color.black, R.color.cardview_shadow_start_color
        ),
        iconRes = R.drawable.summer, primaryColor = R.color.black,
        nameRes = R.string.dark_orange,
    ),

    /**
     * Explicitly unlocked, unlike its locked neighbours SUMMER and LEMON.
     */
    SUN(
        id = 10, styleRes = R.style.App_Theme_Sun,
        colorModel = ColorModel(
            R.color.black, R.color.cardview_shadow_start_color
        ),
        iconRes = R.drawable.sun, primaryColor = R.color.black,
        nameRes = R.string.sun,
        isLocked = false,
    ),

    LEMON(
        id = 11, styleRes = R.style.App_Theme_Leaf,
        colorModel = ColorModel(
            R.color.green_primaryDark2Color, R.color.cardview_shadow_start_color
        ),
        iconRes = R.drawable.lemon, primaryColor = R.color.black,
        nameRes = R.string.lemon,
    ),

    /**
     * FUNCSIA and CYAN are the only entries marked isNew, and the only ones whose colorLight is
     * not cardview_shadow_start_color.
     */
    FUNCSIA(
        id = 12, styleRes = R.style.App_Theme_Funcsia,
        colorModel = ColorModel(
            R.color.funchsia_stick_color, R.color.funchsia_stick_bck
        ),
        iconRes = R.drawable.func, primaryColor = R.color.funchsia_volume,
        nameRes = R.string.funchsia,
        isLocked = false, isNew = true,
    ),

    /**
     * Last entry, with the highest id, 13; its semicolon closes the entry list before the empty
     * class body.
     */
    CYAN(
        id = 13, styleRes = R.style.App_Theme_Cyan,
        colorModel = ColorModel(
            R.color.cyan_stick_color, R.color.cyan_stick_bck
        ),
        iconRes = R.drawable.cyan, primaryColor = R.color.cyan_volume,
        nameRes = R.string.cyan,
        isLocked = false, isNew = true
    );
}

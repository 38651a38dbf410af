/*
 * Two bare constants, EQ_ON_OFF and SWIPE_THEMES, with no properties or behavior attached.
 */
package app.theme

enum class EqualizerFeature{
    EQ_ON_OFF,
    SWIPE_THEMES
}

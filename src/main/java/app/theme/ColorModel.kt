/*
 * Holds a dark and a light color as plain Ints; ThemeStyle fills both with color resource ids.
 */
package app.theme

data class ColorModel(val colorDark: Int, val colorLight: Int)

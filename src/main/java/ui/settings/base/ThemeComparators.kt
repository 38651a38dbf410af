/*
 * Two comparators that can be chained so the selected theme leads and pro-locked themes trail.
 */
package ui.settings.base

import theme.cover.ThemeCoverDTO

/** The selected theme sorts before the others. */
class SelectedFirstComparator : Comparator<ThemeCoverDTO> {
    /**
     * The flags are negated because false sorts before true, so the selected cover, negated to
     * false, comes first.
     */
    override fun compare(a: ThemeCoverDTO, b: ThemeCoverDTO) = compareValues(!a.isSelected, !b.isSelected)
}

/** Themes shown with the pro mark (locked, free user) sort after the others. */
class ProLastComparator : Comparator<ThemeCoverDTO> {
    override fun compare(a: ThemeCoverDTO, b: ThemeCoverDTO) =
        compareValues(a.showProViews && a.theme.isLocked, b.showProViews && b.theme.isLocked)
}

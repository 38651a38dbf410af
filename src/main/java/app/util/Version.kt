/*
 * Packs a version into one int, with each part limited to 0..255: 1.6.10 gives 65536 + 1536 + 10 =
 * 67082.
 */
package app.util

class Version(val major: Int, val minor: Int, val patch: Int) : Comparable<Version> {
    val code: Int = run {
        val validRange = 0..255
        require(major in validRange && minor in validRange && patch in validRange) {
            "Version components are out of range: $major.$minor.$patch"
        }
        (major shl 16) + (minor shl 8) + patch
    }

    /**
     * Codes lie in 0..16777215, so the subtraction cannot overflow.
     */
    override fun compareTo(other: Version) = code - other.code

    override fun equals(other: Any?) = other is Version && code == other.code

    override fun hashCode() = code

    override fun toString() = "$major.$minor.$patch"

    companion object {
        val CURRENT = Version(1, 6, 10)
    }
}

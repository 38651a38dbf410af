package collections

/**
 * Holds a Java class for which Kotlin reflection is not available.
 */
public class ClassReference(
    override val jClass: Class<*>,
    moduleName: String
) : JavaClassProvider {

    /**
     * Only jClass decides equality and hash. moduleName is not stored and plays no part.
     */
    override fun equals(other: Any?): Boolean {
        return other is ClassReference && jClass == other.jClass
    }

    override fun hashCode(): Int = jClass.hashCode()

    override fun toString(): String = "${jClass.toString()} (Kotlin reflection is not available)"
}

/*
 * Gives callers the runtime Class for plain Java reflection.
 */
package collections

/**
 * A class reference that can hand out the Java class it stands for.
 */
interface JavaClassProvider {
    val jClass: Class<*>
}

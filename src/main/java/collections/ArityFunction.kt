package collections

import kotlin.Function

/**
 * An arity-based representation of a function object.
 */
public interface ArityFunction<out R> :  Function<R> {

    /**
     * The [parameter count][Int] of this Lambda
     */
    public val arity: Int

}

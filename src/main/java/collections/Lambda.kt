/*
 * Function object with a fixed arity whose text form comes from Reflection.factory.
 */
package collections

import java.io.Serializable

/**
 * Base class for lambdas.
 */
public abstract class Lambda<out R>(override val arity: Int) : ArityFunction<R>, Serializable {
    override fun toString(): String = Reflection.factory.renderLambdaToString(this)
}

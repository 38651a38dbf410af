/*
 * Formats a lambda's signature from its Java invoke method.
 */
package collections

/**
 * Renders lambdas for Lambda.toString without Kotlin reflection; it is its own factory.
 */
object Reflection {
    val factory: Reflection get() = this

    /**
     * Renders the lambda's invoke signature, e.g. "(java.lang.String) -> java.lang.Integer".
     */
    fun renderLambdaToString(lambda: ArityFunction<*>): String {
        // Bridge methods are skipped because their erased parameters would show Object; with no
        // invoke found the class name is returned.
        val invoke = lambda.javaClass.declaredMethods.firstOrNull { it.name == "invoke" && !it.isBridge }
            ?: return lambda.javaClass.name
        return invoke.parameterTypes.joinToString(", ", "(", ")") { it.name } + " -> " + invoke.returnType.name
    }
}

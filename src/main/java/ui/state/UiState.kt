/*
 * Load result: a loading flag, the loaded data, or the error.
 */
package ui.state

sealed class UiState<out T> {
    data class Loading<T>(var loading: Boolean) : UiState<T>()
    data class Success<T>(var data: T) : UiState<T>()
    data class Failure<T>(val e: Throwable) : UiState<T>()
}

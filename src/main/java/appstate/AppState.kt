package appstate

/** The application-wide state that AppContexts.of names. */
object AppState

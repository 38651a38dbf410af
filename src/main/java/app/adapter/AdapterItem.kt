package app.adapter

/**
 * An item of the app's lists; viewType picks the ViewType that creates and binds its holder.
 */
open class AdapterItem(val viewType: Int)

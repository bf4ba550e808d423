package app

import android.content.Context

/** The application context, stored by MainActivity for code that has no context of its own. */
object AppContext {
    lateinit var applicationContext: Context
}

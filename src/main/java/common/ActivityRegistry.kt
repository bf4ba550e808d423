package common

import android.app.Activity
import java.util.Collections
import java.util.WeakHashMap

/** The app's started activities, held weakly so that a destroyed one can be collected. */
object ActivityRegistry {
    val activities: MutableSet<Activity> = Collections.newSetFromMap(WeakHashMap())

    fun register(activity: Activity) {
        activities.add(activity)
    }
}

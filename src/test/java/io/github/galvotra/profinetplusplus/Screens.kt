package io.github.galvotra.profinetplusplus

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.google.android.gms.wearable.DataEvent
import com.google.android.gms.wearable.DataMap
import com.google.android.gms.wearable.PairedPhone
import io.github.galvotra.profinetplusplus.wear.WearDataListener
import java.io.File
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The texts of the composed UI under root, read from the semantics tree. */
fun composedTexts(root: View): List<String> {
    val texts = mutableListOf<String>()
    fun walk(v: View) {
        if (v is RootForTest) {
            v.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).forEach { node ->
                node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
            }
        }
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(root)
    return texts
}

/** The activity's window drawn into a bitmap (needs GraphicsMode NATIVE). */
fun screenshot(activity: Activity): Bitmap {
    shadowOf(Looper.getMainLooper()).idle()
    val decor = activity.window.decorView
    val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
    decor.draw(Canvas(bitmap))
    return bitmap
}

/** What a launcher shows: prints the texts on the screen and saves a screenshot as target/NAME.png. */
fun show(activity: Activity, name: String) {
    val file = File("target/$name.png").absoluteFile
    file.outputStream().use { screenshot(activity).compress(Bitmap.CompressFormat.PNG, 100, it) }
    println("texts on screen:")
    composedTexts(activity.window.decorView).forEach { println("  $it") }
    println("screenshot: $file")
}

/**
 * Hands WearDataListener a data item as the phone pushes it, built from JSON like
 * {"names":[..],"values":[..],"units":[..],"deviceIds":[..],"moduleIds":[..],"writable":[true,..],
 * "isBoolean":[..],"timestamp":..}; absent keys stay absent.
 */
fun pushReadings(json: String, type: Int = DataEvent.TYPE_CHANGED, path: String = "/profinet/values") {
    val source = JSONObject(json)
    val map = DataMap()
    for (key in source.keys()) {
        val array = source.optJSONArray(key)
        when {
            array == null -> map.putLong(key, source.getLong(key))
            key == "writable" || key == "isBoolean" ->
                map.putByteArray(key, ByteArray(array.length()) { if (array.getBoolean(it)) 1 else 0 })
            else -> map.putStringArray(key, Array(array.length()) { array.getString(it) })
        }
    }
    Robolectric.buildService(WearDataListener::class.java).create().get()
        .onDataChanged(PairedPhone.dataEvent(type, path, map))
    shadowOf(Looper.getMainLooper()).idle()
}

/*
 * View helpers. The visibility setters ignore null views and write only when the state differs.
 * The background and text setters parse colour strings and corner or stroke sizes, build a
 * drawable with DrawableCreator, and show a toast with the exception message when parsing or
 * building fails.
 */
package unnamed

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.annotation.Size
import com.noober.background.drawable.DrawableCreator
import com.obraren.app.AppPrefs
import com.obraren.tool.utils.ToastUtils2

/**
 * 隐藏控件
 */
fun hideView(view: View?) {
    // Null views are ignored, and visibility is written only when it differs, so repeated calls
    // change nothing.
    view ?: return
    if (view.visibility != View.GONE) {
        view.visibility = View.GONE
    }
}

/**
 * 设置渐变背景色
 * */
fun setGradientBackground(
    view: View,
    @Size(min = 1) startColor: String,
    @Size(min = 1) endColor: String,
    topLeft: String,
    topRight: String,
    bottomRight: String,
    bottomLeft: String,
    strokeWidth: String = AppPrefs.getStringValue(""),
) {
    try {
        val builder = DrawableCreator.Builder()
        // The corner strings are passed in the order bottomLeft, bottomRight, topLeft, topRight,
        // which is not this function's parameter order.
        builder.setCornersRadius(
            DimensionParser.parse(bottomLeft),
            DimensionParser.parse(bottomRight),
            DimensionParser.parse(topLeft),
            DimensionParser.parse(topRight)
        )
        builder.setStrokeWidth(DimensionParser.parse(strokeWidth))
        // Color.parseColor throws IllegalArgumentException on malformed input such as "red1". The
        // catch below turns that into a toast, and the background stays unchanged.
        builder.setGradientColor(Color.parseColor(startColor), Color.parseColor(endColor))
        view.background = builder.build()
    }
    catch (e : Exception){
        // The toast shows a prefix from AppPrefs followed by the exception message, which becomes
        // the text "null" when the exception has none.
        ToastUtils2.show(AppPrefs.getStringValue("") + e.message)
    }
}

/**
 * 使控件不可见
 */
fun makeInvisible(view: View?) {
    view ?: return
    if (view.visibility != View.INVISIBLE) {
        view.visibility = View.INVISIBLE
    }
}

/**
 * 使控件可见
 */
fun makeVisible(view: View?) {
    view ?: return
    if (view.visibility != View.VISIBLE) {
        view.visibility = View.VISIBLE
    }
}

/**
 * 设置纯色背景
 * */
fun setSolidBackground(
    view: View,
    @Size(min = 1) color: String,
    topLeft: String,
    topRight: String,
    bottomRight: String,
    bottomLeft: String,
) {
    try {
        val builder = DrawableCreator.Builder()
        builder.setCornersRadius(
            DimensionParser.parse(bottomLeft),
            DimensionParser.parse(bottomRight),
            DimensionParser.parse(topLeft),
            DimensionParser.parse(topRight)
        )
        builder.setSolidColor(Color.parseColor(color))
        view.background = builder.build()
    }
    catch (e : Exception){
        ToastUtils2.show(AppPrefs.getStringValue("") + e.message)
    }

}

/**
 * 描边色背景
 * */
fun setStrokeBackground(
    view: View,
    @Size(min = 1) color: String,
    topLeft: String,
    topRight: String,
    bottomRight: String,
    bottomLeft: String,
    strokeWidth: String = AppPrefs.getStringValue(""),
) {
    try {
        val builder = DrawableCreator.Builder()
        builder.setCornersRadius(
            DimensionParser.parse(bottomLeft),
            DimensionParser.parse(bottomRight),
            DimensionParser.parse(topLeft),
            DimensionParser.parse(topRight)
        )
        // No fill colour is set here; only the stroke width and stroke colour are applied.
        builder.setStrokeWidth(DimensionParser.parse(strokeWidth))
        builder.setStrokeColor(Color.parseColor(color))
        view.background = builder.build()
    }
    catch (e : Exception){
        ToastUtils2.show(AppPrefs.getStringValue("") + e.message)
    }
}

/**
 * 设置内容和内容对应的颜色
 * */
fun setTextAndColor(
    view: TextView,
    sequence: CharSequence,
    @Size(min = 1) color: String,
) {
    try {
        // The text is set before the colour is parsed, so a bad colour string still leaves the new
        // text in place with its previous colour.
        view.text = sequence
        view.setTextColor(Color.parseColor(color))
    }
    catch (e : Exception){
        ToastUtils2.show(AppPrefs.getStringValue("") + e.message)
    }
}

/*
 * Holds per-child settings for a CoordinatorLayout child, read from XML attributes by the
 * inflating constructor, plus flags and anchor references that stay at their defaults here. When
 * the XML names a behavior class, the constructor resolves the name, caches its constructor in the
 * map held by CoordinatorLayout.w, creates an instance and then calls onAttachedToLayoutParams on
 * it. The copying constructors pass their source only to MarginLayoutParams, so the fields
 * declared here start at their defaults.
 */
package app.compat

import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import java.lang.reflect.Constructor
import java.util.HashMap
import styleable.LayoutAttributes

class CoordinatorLayoutParams : ViewGroup.MarginLayoutParams {
    @JvmField var gravity = 0
    @JvmField var keyline = 0
    /**
     * -1 is also the default returned for a missing anchor attribute, so it means no anchor.
     */
    @JvmField var anchorId = -1
    @JvmField var anchorGravity = -1
    @JvmField var insetEdge = 0
    @JvmField var dodgeInsetEdges = 0
    @JvmField val insetRect = Rect()
    @JvmField var behavior: CoordinatorBehavior<*>? = null
    @JvmField var behaviorResolved = false
    @JvmField var didBlockInteraction = false
    @JvmField var didAcceptNestedScroll = false
    @JvmField var didBlockTouchOnDown = false
    @JvmField var didBlockTouchOnUp = false
    @JvmField var anchorDirectChild: View? = null
    @JvmField var anchorView: View? = null
    @JvmField var anchorEdge = 0
    @JvmField var anchorIndex = 0

    constructor(context: Context, set: AttributeSet) : super(context, set) {
        val array = context.obtainStyledAttributes(set, LayoutAttributes.layoutParams)
        gravity = array.getInteger(0, 0)
        anchorId = array.getResourceId(1, -1)
        keyline = array.getInteger(2, 0)
        anchorGravity = array.getInteger(6, -1)
        insetEdge = array.getInt(5, 0)
        dodgeInsetEdges = array.getInt(4, 0)
        // This is true whenever the attribute exists, even if its value is empty and `behavior`
        // ends up null.
        behaviorResolved = array.hasValue(3)
        if (behaviorResolved) {
            var string: String? = array.getString(3)
            val widgetPackage = CoordinatorLayout.u
            behavior = if (TextUtils.isEmpty(string)) {
                null
            } else {
                // A name starting with a dot gets the app package prefixed, so ".Foo" in package
                // "com.app" becomes "com.app.Foo". A name without a dot gets CoordinatorLayout.u
                // plus a dot when u is not empty. Dotted names are used as they stand.
                if (string!!.startsWith(".")) {
                    string = context.packageName + string
                } else if (string.indexOf('.') < 0) {
                    val basePackage = CoordinatorLayout.u
                    if (!TextUtils.isEmpty(basePackage)) {
                        string = "$basePackage.$string"
                    }
                }
                try {
                    val w = CoordinatorLayout.w
                    @Suppress("UNCHECKED_CAST")
                    var map = w.get() as MutableMap<String, Constructor<CoordinatorBehavior<*>>>?
                    if (map == null) {
                        map = HashMap<String, Constructor<CoordinatorBehavior<*>>>()
                        w.set(map)
                    }
                    var ctor = map[string]
                    if (ctor == null) {
                        // The class is loaded without running its static initializers. Its
                        // constructor, looked up with the parameter types in CoordinatorLayout.v,
                        // is cached under the full name for later inflations.
                        val cls = Class.forName(string, false, context.classLoader)
                        @Suppress("UNCHECKED_CAST")
                        ctor = cls.getConstructor(*CoordinatorLayout.v) as Constructor<CoordinatorBehavior<*>>
                        ctor.isAccessible = true
                        map[string] = ctor
                    }
                    ctor!!.newInstance(context, set)
                } catch (e: Exception) {
                    // Any lookup or instantiation failure is rethrown with the resolved class
                    // name.
                    throw RuntimeException("Could not inflate Behavior subclass " + string, e)
                }
            }
        }
        // The typed array is recycled before the behavior is notified.
        array.recycle()
        val currentBehavior = behavior
        if (currentBehavior != null) {
            currentBehavior.onAttachedToLayoutParams(this)
        }
    }

    constructor(source: CoordinatorLayoutParams) : super(source)

    /**
     * -2 is WRAP_CONTENT for both width and height.
     */
    constructor() : super(-2, -2)

    constructor(layoutParams: ViewGroup.LayoutParams) : super(layoutParams)

    constructor(layoutParams: ViewGroup.MarginLayoutParams) : super(layoutParams)

    /**
     * Type 0 reads didBlockTouchOnDown and type 1 reads didBlockInteraction; any other type gives
     * false.
     */
    fun isNestedScrollAccepted(type: Int): Boolean {
        if (type != 0) {
            if (type != 1) {
                return false
            }
            return didBlockInteraction
        }
        return didBlockTouchOnDown
    }
}

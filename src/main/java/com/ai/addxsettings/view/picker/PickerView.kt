/*
 * A frame view that inflates a picker layout with a title, two wheels and cancel and ok buttons,
 * and forwards user actions to one registered Listener. Callers fill the first wheel with
 * setFirstList and may reveal and fill the second with setSecondList. Pressing ok reports both
 * wheels' current items to onConfirmClick, with null for a wheel the lookup cannot find. The
 * listener is read only when an event fires, so it can be set before or after the lists, and
 * events are dropped while none is set. The companion's static helpers repeat the two button steps
 * for a given picker.
 */
package com.ai.addxsettings.view.picker

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.ai.addxsettings.R
import ui.picker.ItemList

class PickerView<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated without a parent, so the layout root's own layout_ attributes are not applied;
     * addView in init attaches it with default params.
     */
    @SuppressLint("InflateParams")
    private val contentView = LayoutInflater.from(context).inflate(R.layout.item_picker_view, null, false)

    /**
     * Holds a single listener; a later setConfirmListener replaces the earlier one.
     */
    private var listener: Listener? = null

    init {
        addView(contentView)
        contentView.findViewById<TextView>(R.id.cancel).setOnClickListener { listener?.onCancelClick() }
        contentView.findViewById<TextView>(R.id.ok).setOnClickListener {
            listener?.let { confirmListener ->
                val first = findViewById<WheelView>(R.id.first)?.currentItem
                val second = findViewById<WheelView>(R.id.second)?.currentItem
                confirmListener.onConfirmClick(first, second)
            }
        }
    }

    fun setConfirmListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * Each call installs a new adapter and selection callback, which reports every selection
     * change to onFirstListSelectedListener. selectedIndex is applied after the adapter, so it
     * indexes into the new list.
     */
    fun setFirstList(list: List<T>, selectedIndex: Int? = null) {
        findViewById<WheelView>(R.id.first).adapter = ItemList(list)
        findViewById<WheelView>(R.id.first).setOnItemSelectedListener { listener?.onFirstListSelectedListener(it) }
        selectedIndex?.let { findViewById<WheelView>(R.id.first).setCurrentItem(it) }
    }

    /**
     * Makes the wheel visible first and registers no selection callback, so this wheel's index is
     * only read when ok is pressed.
     */
    fun setSecondList(list: List<T>, selectedIndex: Int? = null) {
        findViewById<WheelView>(R.id.second).visibility = View.VISIBLE
        findViewById<WheelView>(R.id.second).adapter = ItemList(list)
        selectedIndex?.let { findViewById<WheelView>(R.id.second).setCurrentItem(it) }
    }

    fun setTitle(@StringRes titleStr: Int) {
        findViewById<TextView>(R.id.title).setText(titleStr)
    }

    fun setTitle(titleStr: String) {
        findViewById<TextView>(R.id.title).text = titleStr
    }

    interface Listener {
        fun onFirstListSelectedListener(index: Int)
        fun onConfirmClick(firstIndex: Int?, secondIndex: Int?)
        fun onCancelClick()
    }

    companion object {
        /** The cancel button's step: tells the listener. */
        @JvmStatic
        fun handleCancel(picker: PickerView<*>) {
            picker.listener?.onCancelClick()
        }

        /** The ok button's step: hands the listener both wheels' current items. */
        @JvmStatic
        fun handleConfirm(picker: PickerView<*>) {
            picker.listener?.let { confirmListener ->
                val first = picker.findViewById<WheelView>(R.id.first)?.currentItem
                val second = picker.findViewById<WheelView>(R.id.second)?.currentItem
                confirmListener.onConfirmClick(first, second)
            }
        }
    }
}

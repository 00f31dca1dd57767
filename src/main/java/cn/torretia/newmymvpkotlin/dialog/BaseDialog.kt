/*
 * Base class for view-binding dialogs. onCreate reads the binding class from the subclass's
 * generic argument and calls its static inflate(LayoutInflater) by reflection. It then sets the
 * root as content and runs initListener, then initData. Views registered through
 * setOnClickListener send clicks to onClick, which drops any click within one second of the last
 * accepted one before calling onMyClick. The setMyCall overloads each store one callback and
 * return the dialog, so a caller can chain show().
 */
package cn.torretia.newmymvpkotlin.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import callback.DataCall
import callback.NumberInterface
import callback.TfInterface
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

abstract class BaseDialog<V : ViewBinding> : Dialog, View.OnClickListener {

    /**
     * Each constructor unwraps the context with !!, so a null context throws before the Dialog is
     * built.
     */
    constructor(context: Context?) : super(context!!)

    constructor(context: Context?, themeResId: Int) : super(context!!, themeResId)

    constructor(
        context: Context?,
        cancelable: Boolean,
        cancelListener: DialogInterface.OnCancelListener
    ) : super(context!!, cancelable, cancelListener)

    lateinit var binding: V
    var dataCall: DataCall<Any>? = null
    var tfInterface: TfInterface? = null
    var numberInterface: NumberInterface? = null


    /**
     * Time of the last accepted click in milliseconds; starting at 0 lets the first click through.
     */
    private var time: Long = 0L

    // 距上次点击不足 1 秒视为快速点击
    open fun isQuicklyOnClick(time: Long): Boolean {
        // A rejected click leaves time unchanged, so the window counts from the last accepted
        // click: with one accepted at 5000, a click at 5600 is dropped and one at 6000 passes.
        return if (time - this.time >= 1000L) {
            this.time = time
            false
        } else true
    }

    override fun onClick(v: View) {
        if (isQuicklyOnClick(System.currentTimeMillis())) return
        onMyClick(v)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding type is read from the direct superclass, so this works only for a class that
        // extends BaseDialog<X> itself. For a subclass of such a class nothing is inflated and
        // initData never runs.
        val type = this.javaClass.genericSuperclass
        // This runs before the type check, so the window is full width and wrap-content high even
        // when no binding is inflated.
        setWindowSize(Gravity.CENTER, WindowManager.LayoutParams.MATCH_PARENT)
        if (type is ParameterizedType) {
            // 通过泛型参数反射调用 inflate 创建 binding
            val cls: Class<V> = type.actualTypeArguments[0] as Class<V>
            val method: Method = cls.getMethod("inflate", LayoutInflater::class.java)
            binding =
                method.invoke(null, layoutInflater) as V
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            // The content is set before initListener and initData, so both can reach binding
            // views.
            setContentView(binding.root)
            initListener()
            initData()
            window?.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
            )
        }
    }


    fun setOnClickListener(vararg views: View) {
        // Every view shares this dialog as its listener, so all of them go through the same
        // debounce in onClick.
        views.map {
            it.setOnClickListener(this)
        }
    }

    open fun onMyClick(v: View) {}

    open fun initListener() {}

    abstract fun initData()

    fun setWindowSize(gravity: Int = Gravity.CENTER, width: Int = WindowManager.LayoutParams.WRAP_CONTENT, height: Int = WindowManager.LayoutParams.WRAP_CONTENT) {
        if (window == null) return
        // Width and height are written back into the window attributes; the transparent resource
        // replaces the theme's window background, so only the inflated content is visible.
        window!!.apply {
            val attributes = attributes
            attributes.height = height
            attributes.width = width
            setAttributes(attributes)
            setGravity(gravity)
            setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    fun setMyCall(dataCall: DataCall<Any>): Dialog {
        this.dataCall = dataCall
        return this
    }

    fun setMyCall(tfInterface: TfInterface): Dialog {
        this.tfInterface = tfInterface
        return this
    }

    fun setMyCall(numberInterface: NumberInterface): Dialog {
        this.numberInterface = numberInterface
        return this
    }

}

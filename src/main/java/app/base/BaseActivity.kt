/*
 * Base screen that runs one fixed setup for every subclass: it hides the navigation bar, registers
 * with the event bus, styles a transparent status bar and prepares the data repository if needed.
 * It then inflates the binding named by the type argument and calls initView and initData. Clicks
 * reach onMyClick only through a 600 ms debounce.
 */
package app.base

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import androidx.appcompat.app.AppCompatActivity
import event.Event
import event.EventBus
import event.EventSubscriber
import java.lang.reflect.ParameterizedType
import repository.DataRepository
import statusbar.StatusBarManager

abstract class BaseActivity<V:ViewBinding>:AppCompatActivity(),View.OnClickListener, EventSubscriber {
    lateinit var binding:V
    protected var activity: BaseActivity<*>?= null
    private var lastClickTime: Long = 0
    /**
     * Final so subclasses cannot reorder this setup; they hook in through initView and initData,
     * which run only after binding and the content view are set.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 隐藏导航栏（沉浸模式）
        val lp = window.attributes
        lp.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE
        window.attributes = lp
        EventBus.register(this)
        /**
         * 沉浸式状态栏设置
         */
        val bar = StatusBarManager.of(this)
        bar.config.barColor = Color.TRANSPARENT
        bar.config.darkIcons = true
        bar.config.fullScreen = true
        if (!DataRepository.isReady())
            DataRepository.prepare();
        bar.init()
        activity = this
        // The concrete activity must extend BaseActivity directly with a concrete binding class,
        // or the ParameterizedType or Class cast throws; that class's static
        // inflate(LayoutInflater) is then called with a null receiver.
        val superClass = javaClass.genericSuperclass
        val type = (superClass as ParameterizedType).actualTypeArguments[0] //获取类中绑定的实体类泛型
        val clazz: Class<*> = type as Class<*>
        val inflated = clazz.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater)
        binding = inflated as V
        setContentView(binding.root)
        initView()
        initData()
    }

    private fun isActivityDestroyed(): Boolean {
        // 首先检查 Activity 是否为 null
        return activity == null || activity?.isFinishing == true || activity?.isDestroyed == true
    }
    override fun onClick(v: View?) {
        // 判断当前时间与上次点击时间的差值
        val currentTime = System.currentTimeMillis()
        // E.g. after an accepted click at 1000 ms, one at 1400 ms is dropped (400 < 600) and one
        // at 1700 ms passes; dropped clicks leave lastClickTime unchanged.
        if (isActivityDestroyed()||currentTime - lastClickTime < 600) {
            return
        }
        // 更新上次点击时间
        lastClickTime = currentTime
        onMyClick(v!!)
    }

    open fun onMyClick(v:View){

    }

    override fun onResume() {
        super.onResume()
        EventBus.resume(javaClass.name)
    }

    override fun onDestroy() {
        EventBus.unregister(this)
        super.onDestroy()
        // Cleared after teardown so isActivityDestroyed reports true for any late click.
        activity = null
    }

    abstract fun initView();

    open fun initData(){

    }

    override fun eventData(data: Event) {

    }

    /**
     * Reads the extra stored under the number's decimal text, e.g. 3 reads key "3"; null when the
     * intent has no extras or no such key.
     */
    fun getExtra(type:Int):Any?{
        val extras = intent.extras
        return extras?.get(type.toString())
    }
}

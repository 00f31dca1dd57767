/*
 * Base screen for the presenter pattern, with D as the data type shared by the view contract and
 * the presenter. onCreate hides the navigation bar, registers with the event bus, styles the
 * status bar and prepares the repository. Between inflating the binding and showing it, onCreate
 * creates the presenter named by the third type argument and links it to this activity. It then
 * adds the presenter as a lifecycle observer.
 */
package app.base

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import androidx.appcompat.app.AppCompatActivity
import cn.torretia.newmymvpkotlin.presenter.BasePresenter
import event.Event
import event.EventBus
import event.EventSubscriber
import java.lang.reflect.ParameterizedType
import mvp.MvpView
import repository.DataRepository
import statusbar.StatusBarManager

abstract class BaseMVPActivity<V: ViewBinding, D, P : BasePresenter<D>> : AppCompatActivity(), View.OnClickListener,MvpView<D>,EventSubscriber {
    lateinit var binding:V
    protected var activity: BaseMVPActivity<*,*,*>?=null

    private var lastClickTime: Long = 0L
    /**
     * Protected so subclasses can skip UI work once the activity is finishing or gone; activity is
     * null before onCreate sets it and after onDestroy clears it.
     */
    protected fun isActivityDestroyed(): Boolean {
        // 首先检查 Activity 是否为 null
        return activity == null || activity?.isFinishing == true || activity?.isDestroyed == true
    }

    override fun onClick(v: View?) {
        // 判断当前时间与上次点击时间的差值
        val currentTime = System.currentTimeMillis()
        // Clicks within 600 ms of the last accepted one, or once the activity is finishing, are
        // dropped.
        if (isActivityDestroyed()||currentTime - lastClickTime < 600) {
            return
        }
        // 更新上次点击时间
        lastClickTime = currentTime
        onMyClick(v!!)
    }

    lateinit var presenter:P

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
        val superClass = javaClass.genericSuperclass
        val type = (superClass as ParameterizedType).actualTypeArguments[0] //获取类中绑定的实体类泛型
        val clazz: Class<*> = type as Class<*>
        val inflated = clazz.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater)
        binding = inflated as V
        // Reuses superClass, already cast to ParameterizedType; P must be a concrete class with a
        // public no-argument constructor, or newInstance throws.
        val presenterType = superClass.actualTypeArguments[2]
        presenter = (presenterType as Class<P>).newInstance()
        presenter.view = this
        presenter.activity = this
        // The presenter receives view and activity before it observes the lifecycle, and exists
        // before initView, so initView and initData may call it.
        lifecycle.addObserver(this.presenter)
        setContentView(binding.root)
        initView()
        initData()
    }


    abstract fun initView();

    protected open fun initData(){

    }

    protected open fun onMyClick(v:View){

    }

    override fun onResume() {
        super.onResume()
        EventBus.resume(javaClass.name)
    }

    override fun onDestroy() {
        EventBus.unregister(this)
        super.onDestroy()
        activity = null
    }
    override fun eventData(data: Event) {

    }

}

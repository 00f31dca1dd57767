/*
 * Base fragment for the presenter pattern. onCreateView inflates the binding named by the first
 * type argument. onActivityCreated registers with the event bus, builds the presenter named by the
 * third type argument and wires it to this view and the host activity, then calls initView and
 * initData. Registration ends in onDestroyView.
 */
package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import cn.torretia.newmymvpkotlin.presenter.BasePresenter
import event.Event
import event.EventBus
import event.EventSubscriber
import java.lang.reflect.ParameterizedType
import mvp.MvpView

@Suppress("DEPRECATION")
abstract class BaseMVPFragment<V: ViewBinding,D, P : BasePresenter<D>> : Fragment(), View.OnClickListener,MvpView<D>,EventSubscriber {

    lateinit var binding: V
    final override fun onClick(v: View?) {
        // 判断当前时间与上次点击时间的差值
        val currentTime = System.currentTimeMillis()
        // A detached fragment has a null activity, so its clicks are dropped, along with any
        // within 600 ms of the last accepted one.
        if (activity == null ||currentTime - lastClickTime < 600) {
            return
        }
        // 更新上次点击时间
        lastClickTime = currentTime
        onMyClick(v!!)
    }

    open fun onMyClick(v:View){

    }


    private var lastClickTime: Long = 0
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val superClass = javaClass.genericSuperclass
        val type = (superClass as ParameterizedType).actualTypeArguments[0] //获取类中绑定的实体类泛型
        val clazz: Class<*> = type as Class<*>
        // Uses the fragment's layoutInflater rather than the passed one, and no container; the
        // subclass must extend this class directly with concrete type arguments, or the casts
        // throw.
        val inflated = clazz.getMethod("inflate",LayoutInflater::class.java).invoke(null,layoutInflater)
        binding = inflated as V
        return binding.root
    }
    lateinit var presenter: P
    final override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventBus.register(this)
        val superClass = javaClass.genericSuperclass
        val type = (superClass as ParameterizedType).actualTypeArguments[2]
        // A new presenter is built each time onActivityCreated runs, so a recreated view gets a
        // fresh one; P needs a public no-argument constructor.
        presenter = (type as Class<P>).newInstance()
        presenter.view = this
        presenter.activity = requireActivity()
        // The presenter is attached to the view's lifecycle, so it ends with the view, before
        // initView and initData run.
        viewLifecycleOwner.lifecycle.addObserver(this.presenter)
        initView()
        initData()
    }

    abstract fun initView();

    open fun initData(){

    }

    override fun eventData(data: Event) {

    }

    override fun onResume() {
        super.onResume()
        EventBus.resume(javaClass.name)
    }

    override fun onDestroyView() {
        EventBus.unregister(this)
        super.onDestroyView()
    }

}

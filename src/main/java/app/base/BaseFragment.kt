/*
 * Base fragment that inflates the binding named by its type argument in onCreateView, then
 * registers with the event bus and calls initView once the host activity is created. Clicks pass a
 * 600 ms debounce before onMyClick.
 */
package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import event.Event
import event.EventBus
import event.EventSubscriber
import java.lang.reflect.ParameterizedType

@Suppress("DEPRECATION")
abstract class BaseFragment<V:ViewBinding>:Fragment(), View.OnClickListener, EventSubscriber {

    lateinit var binding:V
    final override fun onClick(v: View?) {
        // 判断当前时间与上次点击时间的差值
        val currentTime = System.currentTimeMillis()
        // A null activity means the fragment is detached, so the click is dropped; the 600 ms
        // window counts from the last accepted click.
        if (activity == null ||currentTime - lastClickTime < 600) {
            return
        }
        // 更新上次点击时间
        lastClickTime = currentTime
        onMyClick(v!!)
    }
    private var lastClickTime: Long = 0

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val superClass = javaClass.genericSuperclass
        val type = (superClass as ParameterizedType).actualTypeArguments[0] //获取类中绑定的实体类泛型
        val clazz: Class<*> = type as Class<*>
        // Uses the fragment's own layoutInflater and no container, so the root is not attached
        // here; the subclass must extend BaseFragment directly with a concrete binding type, or
        // the casts throw.
        val inflated = clazz.getMethod("inflate",LayoutInflater::class.java).invoke(null,layoutInflater)
        binding = inflated as V
        return binding.root
    }

    final override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventBus.register(this)
        initView()
    }

    abstract fun initView();

    open fun onMyClick(v:View){

    }

    override fun eventData(data: Event) {

    }
    final override fun onResume() {
        super.onResume()
        EventBus.resume(javaClass.name)
    }

    /**
     * Pairs with registration in onActivityCreated, which runs again when the view is recreated.
     */
    override fun onDestroyView() {
        EventBus.unregister(this)
        super.onDestroyView()
    }

}

/*
 * Turns a list of items into RecyclerView rows built from view bindings. Each row's binding is
 * created by reflection from the subclass's second type argument. Binding a row records that
 * binding and passes the row's item to the subclass's setDataView. Events received go to
 * eventDataFlushed along with every recorded binding and the data list.
 */
package app.ui.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import event.Event
import event.EventSubscriber
import app.ui.click.ItemClickListener
import java.lang.reflect.ParameterizedType

abstract class BindingAdapter<D, V : ViewBinding>(
    private val dataList: List<D>,
    private val itemDataOnClick: ItemClickListener<D>?
) :
    RecyclerView.Adapter<BindingHolder<V>>(), EventSubscriber {

    private lateinit var binding: V
    private val bindingList: MutableList<V> = mutableListOf()

    open fun eventDataFlushed(data: Event, bindingList: List<V>, dataList: List<D>) {
        // Subclasses react to events here; nothing happens by default
    }

    override fun eventData(data: Event) {
        eventDataFlushed(data, bindingList, dataList)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Each position becomes its own view type, so a holder made for one row is never offered to
     * another.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: BindingHolder<V>, position: Int) {
        holder.setIsRecyclable(false)
        bindingList.add(holder.binding)
        setDataView(holder.binding, dataList[position], position)
    }

    abstract fun setDataView(binding: V, data: D, position: Int)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<V> {
        // The binding class is the adapter's second type argument; its static inflate creates the view
        val type = javaClass.genericSuperclass
        val inflater = LayoutInflater.from(parent.context)
        // The cast only works when the concrete subclass names its binding class directly as a
        // type argument, and that class has a static inflate(LayoutInflater).
        binding = ((type as ParameterizedType).actualTypeArguments[1] as Class<*>).getMethod(
            "inflate",
            LayoutInflater::class.java
        ).invoke(null, inflater) as V
        return BindingHolder(binding)
    }

    fun sendOnClick(view: View, position: Int, data: D) {
        // Nothing happens when no listener was given.
        itemDataOnClick?.onItemClick(view, position, data)
    }


}

/*
 * Generic presenter between a view and a model the subclass creates on first request. request
 * numbers its arguments into a map and passes it to the model, whose results return through
 * onSuccess and onError to the view. onDestroy detaches both sides and cancels the model's
 * subscriptions. activity must be set before the first request.
 */
package cn.torretia.newmymvpkotlin.presenter

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.home.BaseModel
import java.util.HashMap
import mvp.MvpView

abstract class BasePresenter<D> : DefaultLifecycleObserver, MvpView<D> {
    var view: MvpView<D>? = null
    var model: BaseModel<D>? = null
    var activity:Activity? = null
    override fun onDestroy(owner: LifecycleOwner) {
        view = null
        model?.apply {
            presenter = null
            subscriptions.forEach { it.cancel() }
            subscriptions.clear()
        }
    }

    fun request(vararg params: Any?) {
        if (model == null) {
            model = createModel() as BaseModel<D>
            model?.let {
                it.presenter = this
                it.activity = activity!!
            }
        }
        model?.run {
            val paramMap = HashMap<String, Any?>()
            // Keys are argument positions as strings, so request("a", 5) sends {"0"="a", "1"=5}.
            for (i in params.indices) {
                paramMap[i.toString()] = params[i]
            }
            request(paramMap)
        }
    }

    abstract fun createModel(): Any?
    override fun onError(message: String) {
        view?.onError(message)
    }

    override fun onSuccess(data: Any?) {
        view?.onSuccess(data)
    }
}

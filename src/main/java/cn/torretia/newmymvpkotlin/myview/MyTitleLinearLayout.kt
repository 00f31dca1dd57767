/*
 * Builds a one-row title bar from three custom XML attributes: a title string, a left image
 * resource and a title colour, each with a fallback when unset. It creates a fixed-size image and
 * a text view, adds them in that order, and pads the top by the status bar height read through
 * getStatusBarHeight. Any exception while building is only printed, so the bar can be left half
 * built.
 */
package cn.torretia.newmymvpkotlin.myview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.click.DispatchClickListener
import com.njwangshibang.szjw.R.styleable
import com.njwangshibang.szjw.R

class MyTitleLinearLayout(context: Context,attrs:AttributeSet) : LinearLayout(context,attrs) {
    /**
     * Assigned only inside setViewData; if that fails before this view is created, reading it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var imageView:ImageView
        private set
    lateinit var titleView:TextView
        private set
    init {
        setViewData(attrs)
    }
    private fun setViewData(attr:AttributeSet){
        try {
            // When an attribute is unset: the title stays null, the image falls back to
            // icon_return_hei and the colour falls back to black.
            val typedArray = context.obtainStyledAttributes(attr, styleable.MyTitleLinearLayout)

            //获取布局标题
            val title = typedArray.getString(styleable.MyTitleLinearLayout_myTitleTextTitle)
            //获取左边图片
            val imgResourceId = typedArray.getResourceId(
                styleable.MyTitleLinearLayout_myTitleImageSrc,
                R.mipmap.icon_return_hei
            )
            //获取标题颜色
            val titleColor = typedArray.getColor(styleable.MyTitleLinearLayout_myTitleTitleColor,ContextCompat.getColor(context,R.color.black))

            // Comes after every read, because a recycled TypedArray must not be read again.
            typedArray.recycle() // 释放资源

            //0.图片
            val imgBitmap = BitmapFactory.decodeResource(resources, imgResourceId)
            //1.设置图片资源
            val imgViewParams = LayoutParams(60, 60)
            imageView = ImageView(context)
            imageView.layoutParams = imgViewParams
            imageView.setImageBitmap(imgBitmap)
            // The click goes to DispatchClickListener, given 13 and this layout.
            imageView.setOnClickListener(DispatchClickListener(13,this))
            addView(imageView)

            //设置标题布局显示的文字
            val titleViewParams = LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,1f)
            titleView = TextView(context)
            titleView.layoutParams  = titleViewParams
            titleView.text = title
            titleView.gravity = Gravity.CENTER
            //设置字体大小
            titleView.textSize = 16f
            //设置字体颜色
            titleView.setTextColor(titleColor)
            addView(titleView)

            //设置控件的偏移值
            setPadding(50,getStatusBarHeight(),50,40)
            gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT

        }catch (e:Exception){
            e.printStackTrace()
        }
    }
    @SuppressLint("InternalInsetResource")
    private fun getStatusBarHeight(): Int {
        var statusBarHeight = 0
        // Looks up the public framework dimen by name; a result of 0 means it was not found.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        statusBarHeight = if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else {
            // 如果未找到资源 ID，可以使用其他方式计算状态栏高度
            0
        }
        // Used only when the lookup returned 0: reads the id from the internal R$dimen class by
        // reflection, and returns 0 if that fails too.
        if (statusBarHeight == 0) {
            try {
                val dimenClass = Class.forName("com.android.internal.R\$dimen")
                val dimens = dimenClass.newInstance()
                val field = dimenClass.getField("status_bar_height")
                val dimenId = field[dimens] as Int
                statusBarHeight = (context.resources.getDimensionPixelSize(dimenId))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return statusBarHeight
    }
}

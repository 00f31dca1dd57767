/*
 * Dialog that lets the user pick a day from the current month or the month before. getList walks
 * back from today and fills the label lists. The month picker shows valuesMonth, and a freshly
 * built day picker shows valuesDay or valuesDay1. monthNewVal and dayNewVal hold the picked
 * indices. The companion functions update them and, on confirm, join the labels at those indices
 * and pass the result to dataCall, so initData must have filled the lists first.
 */
package cn.torretia.newmymvpkotlin.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.View
import android.widget.NumberPicker
import app.click.OkClickListener
import calendar.CalendarDay
import cn.torretia.newmymvpkotlin.databinding.DialogChooseTimeBinding
import com.njwangshibang.szjw.R
import java.text.SimpleDateFormat
import java.util.Date

/**
 * @Description 选择时间
 */
class ChooseTimeDialog(context: Context) : BaseDialog<DialogChooseTimeBinding>(context, R.style.Dialog_Fullscreen) {
    /**
     * Placeholder overwritten in initData with the current year; it is only shown in tvYear, while
     * the confirmed string takes its year from valuesYear.
     */
    private var year = "2023年"
    private var monthNewVal = 0
    private var dayNewVal = 0
    private val valuesMonth: MutableList<String> = ArrayList()
    private val valuesDay: MutableList<String> = ArrayList()
    /**
     * Index 0 of valuesMonth pairs with valuesDay (current month) and index 1 with valuesDay1
     * (previous month); each list runs newest day first.
     */
    private val valuesDay1: MutableList<String> = ArrayList()
    private val valuesYear: MutableList<String> = ArrayList()

    override fun initData() {
        getList(CalendarDay())
        setNumberPicker(binding.numberMonth, valuesMonth.toTypedArray())
        setNumberPicker(newDayPicker, valuesDay.toTypedArray())

        year = buildString {
            append(SimpleDateFormat("yyyy-MM-dd").format(Date(System.currentTimeMillis())).split("-")[0])
            append('年')
        }
        binding.tvYear.text = year
    }

    /**
     * Each access clears addNumberDay and adds a brand-new picker, so reading this property twice
     * leaves only the second picker on screen.
     */
    private val newDayPicker: NumberPicker
        get() {
            binding.addNumberDay.removeAllViews()
            val numberPicker = NumberPicker(context)
            /* 时间改变 */
            numberPicker.setOnValueChangedListener(ChooseTimeValueListener(this, 1))
            binding.addNumberDay.addView(numberPicker)
            return numberPicker
        }

    /**
     * Example: starting on day 3 of a month that follows a 28-day month gives valuesDay 3日, 2日,
     * 1日. The month change then adds the second month label and fills valuesDay1 from 28日 down to
     * 1日.
     */
    private fun getList(date: CalendarDay) {
        val month = "${date.month}月"
        val day = "${date.day}日"
        if (valuesMonth.size == 0) {
            valuesMonth.add(month)
            valuesYear.add("${date.year}年")
            valuesDay.add(day)
        } else if (valuesMonth.size == 1) {
            if (valuesMonth[0] == month) {
                valuesDay.add(day)
            } else {
                valuesMonth.add(month)
                valuesYear.add("${date.year}年")
                valuesDay1.add(day)
            }
        } else {
            valuesDay1.add(day)
        }
        // Stops at the first day of the month before the current one.
        if (valuesMonth.size < 2 || date.day != 1) getList(date.plusDays(-1))
    }


    override fun initListener() {
        /* 月份改变 */
        binding.numberMonth.setOnValueChangedListener(ChooseTimeValueListener(this, 0))
        binding.ivBreak.setOnClickListener {
            dismiss()
        }
        binding.tvTimeOk.setOnClickListener(OkClickListener(6, this))
    }

    companion object {
        @JvmStatic
        fun onMonthChanged(dialog: ChooseTimeDialog, picker: NumberPicker, oldVal: Int, newVal: Int) = with(dialog) {
            monthNewVal = newVal
            // The rebuilt day picker starts at value 0, so the index is reset to match it.
            dayNewVal = 0
            setNumberPicker(newDayPicker, if (newVal == 0) valuesDay.toTypedArray()
            else valuesDay1.toTypedArray())
        }

        @JvmStatic
        fun onDayChanged(dialog: ChooseTimeDialog, picker: NumberPicker, oldVal: Int, newVal: Int) {
            dialog.dayNewVal = newVal
        }

        @JvmStatic
        fun onConfirmClick(dialog: ChooseTimeDialog, view: View) = with(dialog) {
            val month = valuesMonth[monthNewVal]
            // Indices come straight from picker values, so monthNewVal 1 with dayNewVal 27 in the
            // example above selects valuesDay1[27], the label 1日.
            val day = if (monthNewVal == 0) valuesDay[dayNewVal] else
                valuesDay1[dayNewVal]

            dataCall?.onData(valuesYear[monthNewVal] + month + day)
            dismiss()
        }
    }


    private fun setNumberPicker(numberPicker: NumberPicker, values: Array<String>, textSize: Float = 64f) {
        try {
            numberPicker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
            // 是否循环
            numberPicker.wrapSelectorWheel = false
            // 设置要显示的数据
            numberPicker.displayedValues = values
            // 设置最小值
            numberPicker.minValue = 0
            // 设置最大值
            numberPicker.maxValue = values.size - 1
            // 设置默认值
            numberPicker.value = 0
            // setTextColor and the textSize setter exist only from API 29, so older devices keep
            // the default style.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                numberPicker.setTextColor(Color.parseColor("#A64C01"))
                numberPicker.textSize = textSize
            }
            //去掉分割线
            val pickerFields = NumberPicker::class.java.declaredFields
            // mSelectionDivider is a private NumberPicker field reached by reflection; if it is
            // absent, the loop ends without change, and any reflection error is caught below and
            // only printed.
            for (field in pickerFields) {
                if (field.name == "mSelectionDivider") {
                    field.isAccessible = true
                    field[numberPicker] = ColorDrawable(Color.TRANSPARENT)
                    break
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

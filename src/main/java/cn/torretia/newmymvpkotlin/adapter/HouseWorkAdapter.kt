/*
 * Binds household-task rows that can be switched between a plain view, a delete mode and an edit
 * mode. A broadcast Event switches a mode and updates rows that are already bound. setDataView
 * applies the same three flags to each row as it is bound, so later rows match. The "自定义" entry is
 * a special row: it never shows the action icon and is hidden while a mode is on. Clicks are
 * passed on through sendOnClick.
 */
package cn.torretia.newmymvpkotlin.adapter

import android.annotation.SuppressLint
import android.view.View
import app.ui.click.ItemClickListener
import cn.torretia.newmymvpkotlin.data.publicdata.HomeTaskData
import cn.torretia.newmymvpkotlin.databinding.ItemSetupFamilyBinding
import com.njwangshibang.szjw.R
import event.Event
import app.ui.list.BindingAdapter
import common.util.loadImage

class HouseWorkAdapter(dataList: List<HomeTaskData>, itemEventListener: ItemClickListener<HomeTaskData>?) :
    BindingAdapter<HomeTaskData, ItemSetupFamilyBinding>(dataList, itemEventListener){
    private var isDelete = false // 判断是否为删除操作

    private var isEdit = false // 判断是否为编辑操作
    /**
     * Holds the on/off state of whichever mode changed last, and is used only to show or hide the
     * "自定义" row.
     */
    private var  isModeOn=false;//只判断自定义的

    /*
* 是否要刷新点击删除的View show /hide delete Button
* */
    override fun eventDataFlushed(
        data: Event,
        bindingList: List<ItemSetupFamilyBinding>,
        dataList: List<HomeTaskData>
    ) {
        super.eventDataFlushed(data, bindingList, dataList)

        // The payload must be a Boolean, or the cast throws; code 0 switches delete mode and any
        // other code switches edit mode.
        val isOn = data.payload as Boolean;
        if (data.code == 0) {
            isDelete = isOn;
            // isModeOn follows whichever mode changed last, and setDataView uses it for the "自定义"
            // entry.
            isModeOn = isOn;
            // Only bindings that already exist are changed here; rows bound later take the same
            // state in setDataView.
            bindingList.forEach { binding ->
                binding.ivDelete.visibility = if (isDelete) View.VISIBLE else View.GONE;
                if(isDelete)binding.ivDelete.setImageResource(R.mipmap.qingdan_icon_del)
                // The "自定义" row holds its bare name (set in setDataView without a score), so this
                // match finds it; it never shows the icon and is hidden while the mode is on.
                if(binding.tvSetUpName.text == "自定义"){
                    binding.ivDelete.visibility =View.GONE;
                    binding.root.visibility =if(!isDelete)View.VISIBLE else View.GONE ;
                }

            }
        } else {
            isEdit = isOn;
            isModeOn = isOn;
            bindingList.forEach { binding ->
                binding.ivDelete.visibility = if (isEdit) View.VISIBLE else View.GONE;
                if(isEdit)binding.ivDelete.setImageResource(R.mipmap.qd_icon_bianji)
                if(binding.tvSetUpName.text == "自定义"){
                    binding.ivDelete.visibility =View.GONE;

                    binding.root.visibility =(if(!isEdit) View.VISIBLE else View.GONE );

                }
            }

        }

    }


    @SuppressLint("SetTextI18n")
    override fun setDataView(
        binding: ItemSetupFamilyBinding,
        data: HomeTaskData,
        position: Int
    ) = binding.run {
        // For example, name 扫地 with score 5 shows "扫地-5分".
        tvSetUpName.text = data.taskName + "-" + data.taskScore + "分";//设置家务任务逻辑 name =title：score+
        // An empty task name marks a placeholder. Its text is made invisible but still keeps its
        // space; any other name shows it.
        tvSetUpName.visibility = if (data.taskName.isEmpty()) View.INVISIBLE else View.VISIBLE; //隐藏占位的"空"任务


        //同步all按钮的变化
        ivDelete.visibility = if (isDelete || isEdit) View.VISIBLE else View.GONE;
        //单选：图标标记
        if (isDelete)ivDelete.setImageResource(R.mipmap.qingdan_icon_del)
        // The icon is shown when either mode is on; if both are on, the edit icon set last is the
        // one that stays.
        if (isEdit)ivDelete.setImageResource(R.mipmap.qd_icon_bianji)

        ivIsChoose.visibility = if (data.isChoose) View.VISIBLE else View.GONE; //只有被点击的背景显示边框

        //自定义的逻辑处理
        if (data.taskName =="自定义") {
            // Only the last of these three assignments takes effect: the row is visible exactly
            // when isModeOn is false.
            root.visibility =if(isDelete)View.VISIBLE else View.GONE ;
            root.visibility =if(isEdit)View.VISIBLE else View.GONE ;
            root.visibility =if(!isModeOn)View.VISIBLE else View.GONE ;
            ivDelete.visibility =View.GONE;
            // Replaces the scored text with the bare name, which eventDataFlushed relies on to
            // recognise this row.
            tvSetUpName.setText(data.taskName);
        } else root.visibility = View.VISIBLE;

        ivItemImage.loadImage(data.iconUrl)
        // Name and image clicks pass on the real position in any mode.
        tvSetUpName.setOnClickListener { view -> sendOnClick(view, position, data) }
        ivItemImage.setOnClickListener { view -> sendOnClick(view, position, data) }
        // The icon click is passed on only in delete mode, with position -1 in place of the row
        // position; in edit mode it does nothing.
        ivDelete.setOnClickListener { view ->
            if (isDelete) {
                sendOnClick(
                    view,
                    -1,
                    data)
            }
        }

    }
}

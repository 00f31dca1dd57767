/*
 * Handles two click roles on PostTaskActivity, chosen by kind: 0 opens the activity's date dialog,
 * and any other value switches the list to the selected member's assigned tasks.
 */
package app.click;

import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.njwangshibang.szjw.R;

import cn.torretia.newmymvpkotlin.activity.PostTaskActivity;
import cn.torretia.newmymvpkotlin.databinding.ActivityPostTaskBinding;

/**
 * PostTaskActivity clicks: 0 opens the date dialog, 1 shows the selected member's assigned tasks.
 */
public final class PostTaskClickListener implements View.OnClickListener {
    private final PostTaskActivity activity;
    private final int kind;

    public PostTaskClickListener(PostTaskActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            activity.timeDialog.show();
            return;
        }
        // Any kind other than 0 lands here. The member tab is styled as selected and the all tab
        // as unselected with a fixed text colour, then showAllTasks is cleared before the load
        // starts.
        ActivityPostTaskBinding binding = activity.getBinding();
        binding.tvUserPostWork.setBackgroundResource(R.drawable.shape_blue21);
        binding.tvUserPostWork.setTextColor(ContextCompat.getColor(activity, R.color.white));
        binding.tvAllPostWork.setBackgroundResource(R.drawable.shape_huise21);
        binding.tvAllPostWork.setTextColor(Color.parseColor("#FF9B9B9B"));
        activity.showAllTasks = false;
        activity.loadAssignLists(false);
    }
}

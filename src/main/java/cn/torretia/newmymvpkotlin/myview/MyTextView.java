/*
 * An AppCompatTextView that turns off font padding in both constructors. The context-only one lets
 * code such as CalendarView create it directly.
 */
package cn.torretia.newmymvpkotlin.myview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public final class MyTextView extends AppCompatTextView {
    public MyTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        isInEditMode();
        setIncludeFontPadding(false);
    }

    public MyTextView(Context context) {
        super(context, null);
        isInEditMode();
        setIncludeFontPadding(false);
    }
}

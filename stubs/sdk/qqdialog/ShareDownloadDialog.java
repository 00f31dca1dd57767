// Stand-in for the QQ open SDK's TDialog prompting to install QQ: shows the tips text.
package qqdialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import qqauth.AppToken;
import sdk.IUiListener;

public final class ShareDownloadDialog extends Dialog {
    public ShareDownloadDialog(Context context, String tips, IUiListener listener, AppToken token) {
        super(context);
        TextView text = new TextView(context);
        text.setText(tips);
        text.setPadding(40, 40, 40, 40);
        setContentView(text);
    }
}

/*
 * Calls ShareDialog.Companion.setShareUrl with the URL of each resource, in list order. An empty
 * list makes no call, and a non-List value throws ClassCastException.
 */
package app.home;

import cn.torretia.newmymvpkotlin.data.publicdata.PublicResourceData;
import cn.torretia.newmymvpkotlin.dialog.ShareDialog;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShareUrlCallback extends Lambda implements Function1 {
    public static final ShareUrlCallback instance = new ShareUrlCallback();

    public ShareUrlCallback() {
        super(1);
    }

    @Override
    public final Object invoke(Object it) {
        Iterable<PublicResourceData> resources = (List<PublicResourceData>) it;
        for (PublicResourceData resource : resources) {
            String url = resource.getUrl();
            ShareDialog.Companion.setShareUrl(url);
        }
        return Unit.INSTANCE;
    }
}

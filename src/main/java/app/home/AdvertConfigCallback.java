package app.home;

import android.content.SharedPreferences;

import cn.torretia.newmymvpkotlin.base.AppClient;
import cn.torretia.newmymvpkotlin.data.advertdata.AdvertAppSet;

import codec.KeyCodec;
import app.config.AppConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import storage.SharedPf;

/**
 * Stores the advert settings in AppConfig and persists them in SharedPf.
 */
public final class AdvertConfigCallback extends Lambda implements Function1 {

    public static final AdvertConfigCallback instance = new AdvertConfigCallback();

    public AdvertConfigCallback() {
        super(1);
    }

    @Override
    public final Object invoke(Object it) {
        AdvertAppSet appSet = (AdvertAppSet) it;

        // The custom id, nickname and avatar are kept in AppConfig and stored below, so the next
        // start reads them back.
        AppConfig.customId = appSet.getCustom_id();
        AppConfig.customNickname = appSet.getCustom_nickname();
        AppConfig.customAvatar = appSet.getCustom_avatar();

        SharedPf sharedPf = AppClient.AppGlobals.getSharedPf();
        int customId = AppConfig.customId;
        String key = KeyCodec.encode("customId");
        // The value is stored minus the intOffset of SharedPf. Example: an id of 100 with an offset
        // of 10 is saved as 90.
        int value = customId - sharedPf.intOffset;
        SharedPreferences.Editor editor = sharedPf.editor;
        editor.putInt(key, value);
        // apply writes asynchronously, so the value may not be on disk yet when this returns.
        editor.apply();
        AppClient.AppGlobals.getSharedPf().putString("customNickname", AppConfig.customNickname);
        AppClient.AppGlobals.getSharedPf().putString("customAvatar", AppConfig.customAvatar);


        // The results of these getters are discarded, and nothing is stored from them.
        appSet.getF_DisagreeADShow();
        appSet.getF_AdActiveSecond();
        appSet.getF_EnabledMark();

        appSet.getF_NoAdTimes();
        appSet.getF_ViewAdTimes();
        appSet.getF_ViewJLAdMax();
        appSet.getF_ViewAllAdMax();

        return Unit.INSTANCE;
    }
}

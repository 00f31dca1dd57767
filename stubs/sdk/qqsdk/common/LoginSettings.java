// Stand-in for the QQ open SDK's login/channel settings (static switches the SDK reads).
package qqsdk.common;

public final class LoginSettings {
    public static boolean oemLogin;
    public static String installChannel;
    public static String registerChannel;
    public static String businessId;
}

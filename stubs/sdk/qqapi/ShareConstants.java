// Stand-in for the QQ open SDK's share constants: the folder local images are copied to.
package qqapi;

public final class ShareConstants {
    public static final String imageFolder = "QQShare";
}

/*
 * A FileProvider subclass that adds only the public constant resultCodeDefault, set to zero.
 */
package cn.torretia.newmymvpkotlin.tool.serverh5tool;

import androidx.core.content.FileProvider;

public class DownloadProvider extends FileProvider {
    public static final int resultCodeDefault = 0;
}

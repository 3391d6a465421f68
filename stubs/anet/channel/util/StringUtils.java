// Stand-in for Alibaba's network SDK (anet.channel), which is not served: its string helper.
package anet.channel.util;

public class StringUtils {
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }
}

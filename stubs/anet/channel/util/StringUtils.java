// Stand-in for Alibaba's network SDK (anet.channel), which is not served: its string helper.
package anet.channel.util;

public class StringUtils {
    public static boolean isBlank(String text) {
        return text == null || text.trim().length() == 0;
    }
}

/*
 * A Serializable bean with public title and content fields; getType always returns 0, so every
 * item has one view type.
 */
package list;

import java.io.Serializable;

// 列表项实体类（Bean）
public final class ListItem implements Serializable {
    public String title;      // 标题
    public String content;    // 内容

    // 获取视图类型
    public int getType() {
        return 0;
    }

}

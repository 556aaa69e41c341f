package com.app.shanghai.library.widget.tag;

/**
 * 标签：显示 title，content 为附带的数据（如坐标）
 */
public class LabelTag {
    private String id;
    private String title;
    private String content;

    public LabelTag(String id, String title, String content) {
        this.id = id;
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}

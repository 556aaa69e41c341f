package com.app.shanghai.metro.bean;

/**
 * 选择轮的一项：代码和显示的名称
 */
public class CodeBean {
    public String code;
    public String name;

    public CodeBean(String code, String name) {
        this.code = code;
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}

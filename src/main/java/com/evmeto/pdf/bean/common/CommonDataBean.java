package com.evmeto.pdf.bean.common;

/**
 * One row of the list dialogs (NormalListViewSelectDialog), shown by its name.
 */
public class CommonDataBean {
    public String name;

    public CommonDataBean() {
    }

    public CommonDataBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}

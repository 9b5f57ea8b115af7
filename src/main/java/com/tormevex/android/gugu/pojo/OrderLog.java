/*
 * Pairs one order log text with a description of its type; both are plain Strings that start null.
 */
package com.tormevex.android.gugu.pojo;

import java.io.Serializable;

public class OrderLog implements Cloneable, Serializable {
    private String log;
    private String typeDesc;

    public String getLog() {
        return log;
    }

    public void setLog(String log) {
        this.log = log;
    }

    public String getTypeDesc() {
        return typeDesc;
    }

    public void setTypeDesc(String typeDesc) {
        this.typeDesc = typeDesc;
    }

}

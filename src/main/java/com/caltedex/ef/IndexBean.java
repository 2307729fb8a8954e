/*
 * Data for one home list entry: an icon drawable id, a background drawable id and a title, all
 * bound by IndexFuncAdapter.
 */
package com.caltedex.ef;

public class IndexBean {
    /**
     * Package-private with no getter, so the adapter reads it directly.
     */
    int resId;
    int bgResId;
    private String title;

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setBgResId(int bgResId) {
        this.bgResId = bgResId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

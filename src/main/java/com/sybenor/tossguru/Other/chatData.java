/*
 * Holds one chat entry as three strings: title, description and view count. The empty constructor
 * and the setters let a caller fill the fields one at a time, and the three-argument constructor
 * sets all of them at once.
 */
package com.sybenor.tossguru.Other;

public class chatData {

    private String Title;
    private String Desc;
    private String PostViewCount;

    public chatData() {
    }

    public chatData(String title, String desc, String postViewCount) {
        Title = title;
        Desc = desc;
        PostViewCount = postViewCount;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getDesc() {
        return Desc;
    }

    public void setDesc(String desc) {
        Desc = desc;
    }

    public String getPostViewCount() {
        return PostViewCount;
    }

    public void setPostViewCount(String postViewCount) {
        PostViewCount = postViewCount;
    }
}

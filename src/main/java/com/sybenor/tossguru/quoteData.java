/*
 * Carries one News record's fields, all as strings, from the database to the list rows. Today
 * passes quoteData.class to its Firebase query so that each child becomes one instance, which
 * needs the public no-argument constructor. The eleven-argument constructor sets every field at
 * once.
 */
package com.sybenor.tossguru;

public class quoteData {

    private String ImageUrl;
    private String Title;
    private String Desc;
    /**
     * Today shows this value as the row's label and compares it to "Paid" to decide whether the
     * pay button appears.
     */
    private String ImgCategory;
    private String DateStamp;
    private String TimeStamp;
    /**
     * Result, Charge, Passed, ImageUrl, PostId and PostViewCount are carried but not read by
     * Today's row binding.
     */
    private String Result;
    private String Charge;
    private String Passed;
    private String PostId;
    private String PostViewCount;

    public quoteData() {
    }

    /**
     * Every parameter is a String, so the compiler cannot catch two swapped arguments; the order
     * follows the field list above.
     */
    public quoteData(String imageUrl, String title, String desc, String imgCategory, String dateStamp, String timeStamp, String result, String charge, String passed, String postId, String postViewCount) {
        ImageUrl = imageUrl;
        Title = title;
        Desc = desc;
        ImgCategory = imgCategory;
        DateStamp = dateStamp;
        TimeStamp = timeStamp;
        Result = result;
        Charge = charge;
        Passed = passed;
        PostId = postId;
        PostViewCount = postViewCount;

    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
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

    public String getImgCategory() {
        return ImgCategory;
    }

    public void setImgCategory(String imgCategory) {
        ImgCategory = imgCategory;
    }

    public String getDateStamp() {
        return DateStamp;
    }

    public void setDateStamp(String dateStamp) {
        DateStamp = dateStamp;
    }

    public String getTimeStamp() {
        return TimeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        TimeStamp = timeStamp;
    }

    public String getResult() {
        return Result;
    }

    public void setResult(String result) {
        Result = result;
    }

    public String getCharge() {
        return Charge;
    }

    public void setCharge(String charge) {
        Charge = charge;
    }

    public String getPassed() {
        return Passed;
    }

    public void setPassed(String passed) {
        Passed = passed;
    }

    public String getPostId() {
        return PostId;
    }

    public void setPostId(String postId) {
        PostId = postId;
    }

    public String getPostViewCount() {
        return PostViewCount;
    }

    public void setPostViewCount(String postViewCount) {
        PostViewCount = postViewCount;
    }


}

/*
 * Plain mutable holder for ad settings: identifier strings grouped by the adMob, fb and al
 * prefixes, integer enable switches and priorities, a priority array, native-ad counts, top and
 * bottom positions, two gap values, three link strings and three boolean flags. Each field has one
 * getter and one setter that read or write it directly, with no validation or conversion, so the
 * code that fills an instance decides what the values mean. A fresh instance holds empty strings,
 * false, zero and an empty array, apart from the two gap defaults.
 */
package com.apps.wd.k_addict.model;

public class AdModel {
    /**
     * All three flags start false, so an instance that was never filled reports them as off.
     */
    private boolean status = false;
    private boolean isBackPress = false;
    private boolean onExit = false;
    /**
     * Identifier and link strings default to the empty string rather than null, so string methods
     * can be called on them until a setter stores null.
     */
    private String adMobAppID = "";
    private String adMobNative = "";
    private String adMobNativeList = "";
    private String adMobBanner = "";
    private String adMobInter = "";
    private String adMobAppOpen = "";
    private String fbNative = "";
    private String fbBanner = "";
    private String fbInter = "";
    private String alNative = "";
    private String alBanner = "";
    private String alInter = "";
    /**
     * Enable switches are ints rather than booleans; nothing here limits them to 0 and 1, and each
     * starts at 0.
     */
    private int isAdmobEnable = 0;
    private int isfbEnable = 0;
    private int isalEnable = 0;
    private int isAlBannerEnable = 0;
    /**
     * Four independent priority slots, all starting at 0; no ordering or uniqueness among them is
     * enforced here.
     */
    private int priority = 0;
    private int priority1 = 0;
    private int priority2 = 0;
    private int priority3 = 0;
    /**
     * Starts as a zero-length array rather than null, so reading its length is valid before
     * setPriorityArray runs.
     */
    private int[] priorityArray = {};
    private int nativeAd = 0;
    private int nativeListAd = 0;
    /**
     * AdGap and EpGap start at 7 and 10, the only ints here with non-zero defaults; top and bottom
     * start at 0.
     */
    private int top = 0, bottom = 0,AdGap =7,EpGap =10;
    private String moreApps="";
    private String playGames="";
    private String qurekaLink="";

    public String getMoreApps() {
        return moreApps;
    }

    public void setMoreApps(String moreApps) {
        this.moreApps = moreApps;
    }



    public String getQurekaLink() {
        return qurekaLink;
    }

    public void setQurekaLink(String qurekaLink) {
        this.qurekaLink = qurekaLink;
    }


    public int getAdGap() {
        return AdGap;
    }

    /**
     * The parameter is lower-case and the field upper-case, so the plain assignment needs no this
     * prefix; setEpGap works the same way.
     */
    public void setAdGap(int adGap) {
        AdGap = adGap;
    }

    /**
     * The accessor drops the is prefix of the field name: isBackPress() reads the field
     * isBackPress and setBackPress writes it.
     */
    public boolean isBackPress() {
        return isBackPress;
    }

    public void setBackPress(boolean backPress) {
        isBackPress = backPress;
    }

    public boolean isOnExit() {
        return onExit;
    }

    public void setOnExit(boolean onExit) {
        this.onExit = onExit;
    }

    public String getAdMobAppOpen() {
        return adMobAppOpen;
    }

    public void setAdMobAppOpen(String adMobAppOpen) {
        this.adMobAppOpen = adMobAppOpen;
    }

    public int getBottom() {
        return bottom;
    }

    public void setBottom(int bottom) {
        this.bottom = bottom;
    }

    public String getPlayGames() {
        return playGames;
    }

    public void setPlayGames(String playGames) {
        this.playGames = playGames;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public int getNativeListAd() {
        return nativeListAd;
    }

    public void setNativeListAd(int nativeListAd) {
        this.nativeListAd = nativeListAd;
    }

    public String getAdMobNativeList() {
        return adMobNativeList;
    }

    public void setAdMobNativeList(String adMobNativeList) {
        this.adMobNativeList = adMobNativeList;
    }

    public int getNativeAd() {
        return nativeAd;
    }

    public void setNativeAd(int nativeAd) {
        this.nativeAd = nativeAd;
    }

    /**
     * Returns the stored array itself, so changes a caller makes to its elements are seen by every
     * other holder of this model.
     */
    public int[] getPriorityArray() {
        return priorityArray;
    }

    /**
     * Keeps the caller's array reference as given, including null, which would replace the empty
     * default.
     */
    public void setPriorityArray(int[] priorityArray) {
        this.priorityArray = priorityArray;
    }

    public int getIsalEnable() {
        return isalEnable;
    }

    public void setIsalEnable(int isalEnable) {
        this.isalEnable = isalEnable;
    }

    public int getIsAdmobEnable() {
        return isAdmobEnable;
    }

    public void setIsAdmobEnable(int isAdmobEnable) {
        this.isAdmobEnable = isAdmobEnable;
    }

    public int getIsfbEnable() {
        return isfbEnable;
    }

    public void setIsfbEnable(int isfbEnable) {
        this.isfbEnable = isfbEnable;
    }

    public int getIsAlBannerEnable() {
        return isAlBannerEnable;
    }

    public void setIsAlBannerEnable(int isAlBannerEnable) {
        this.isAlBannerEnable = isAlBannerEnable;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getPriority1() {
        return priority1;
    }

    public void setPriority1(int priority1) {
        this.priority1 = priority1;
    }

    public int getPriority2() {
        return priority2;
    }

    public void setPriority2(int priority2) {
        this.priority2 = priority2;
    }

    public int getPriority3() {
        return priority3;
    }

    public void setPriority3(int priority3) {
        this.priority3 = priority3;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getAdMobAppID() {
        return adMobAppID;
    }

    public void setAdMobAppID(String adMobAppID) {
        this.adMobAppID = adMobAppID;
    }

    public String getAdMobNative() {
        return adMobNative;
    }

    public void setAdMobNative(String adMobNative) {
        this.adMobNative = adMobNative;
    }

    public String getAdMobBanner() {
        return adMobBanner;
    }

    public void setAdMobBanner(String adMobBanner) {
        this.adMobBanner = adMobBanner;
    }

    public String getAdMobInter() {
        return adMobInter;
    }

    public void setAdMobInter(String adMobInter) {
        this.adMobInter = adMobInter;
    }

    public String getFbNative() {
        return fbNative;
    }

    public void setFbNative(String fbNative) {
        this.fbNative = fbNative;
    }

    public String getFbBanner() {
        return fbBanner;
    }

    public void setFbBanner(String fbBanner) {
        this.fbBanner = fbBanner;
    }

    public String getFbInter() {
        return fbInter;
    }

    public void setFbInter(String fbInter) {
        this.fbInter = fbInter;
    }

    public String getAlNative() {
        return alNative;
    }

    public void setAlNative(String alNative) {
        this.alNative = alNative;
    }

    public String getAlBanner() {
        return alBanner;
    }

    public void setAlBanner(String alBanner) {
        this.alBanner = alBanner;
    }

    public int getEpGap() {
        return EpGap;
    }

    public void setEpGap(int epGap) {
        EpGap = epGap;
    }

    public String getAlInter() {
        return alInter;
    }

    public void setAlInter(String alInter) {
        this.alInter = alInter;
    }
}

/*
 * A plain mutable bean with no logic of its own. Every field starts at its default value (0, null
 * or false) until a setter runs. There is no equals or hashCode, so two objects with the same adId
 * are still different keys in a map or set.
 */
package com.lornelio.ads;

/**
 * One cross-promotion ad from the material server, plus its shown/clicked state.
 */
public class NativeAd {
    private int adId;
    private String name;
    /**
     * The package name is the key under which GlobalConfig.clickedAds stores a clicked ad. A later
     * install of that package can therefore be matched back to this object.
     */
    private String packageName;
    private String description;
    private String iconUrl;
    private String imageUrl;
    private String screenUrl;
    private String adUrl;
    /**
     * isAd is stored as an int, not a boolean, and no range of values is enforced here.
     */
    private int isAd;
    /**
     * Each ad keeps the listener of its request, next to placementId, so one ad alone is enough to
     * reach both.
     */
    private IAdListener iAdListener;
    private String placementId;
    /**
     * Both flags start false and change only through their setters. Nothing here stops either flag
     * from being set more than once or being reset.
     */
    private boolean click;
    private boolean showAd;

    public int getAdId() {
        return adId;
    }

    public void setAdId(int adId) {
        this.adId = adId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getScreenUrl() {
        return screenUrl;
    }

    public void setScreenUrl(String screenUrl) {
        this.screenUrl = screenUrl;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }

    public int getIsAd() {
        return isAd;
    }

    public void setIsAd(int isAd) {
        this.isAd = isAd;
    }

    public IAdListener getiAdListener() {
        return iAdListener;
    }

    public void setiAdListener(IAdListener iAdListener) {
        this.iAdListener = iAdListener;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    public boolean isShowAd() {
        return showAd;
    }

    public void setShowAd(boolean showAd) {
        this.showAd = showAd;
    }
}

/*
 * Holds one recommended game's texts, two logo URLs with their package names, the like count and
 * the image URLs as public fields with plain getters; each getter returns the field itself, so
 * getImageUrlsList hands out the live list rather than a copy.
 */
package com.renriren.more.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One recommended game from the recommend service. It travels to ImageSliderActivity as a
 * Serializable extra.
 */
public class RecommendData implements Serializable {

    public String name;
    public String title;
    public String description;
    public String logo1Url;
    public String logo2Url;
    // "type;Activity" started inside logo2PackageName (see GamePromoHelper.launchGame)
    public String logo1PackageName;
    public String logo2PackageName;
    public int likeCount;
    /**
     * Starts empty, so an object made with new returns an empty list, not null.
     */
    public List<String> imageUrlsList = new ArrayList<>();

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getLogo1Url() {
        return logo1Url;
    }

    public String getLogo2Url() {
        return logo2Url;
    }

    public String getLogo1PackageName() {
        return logo1PackageName;
    }

    public String getLogo2PackageName() {
        return logo2PackageName;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public List<String> getImageUrlsList() {
        return imageUrlsList;
    }
}

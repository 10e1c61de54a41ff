package com.renriren.more.data;

/**
 * Body of a like: the name of the game that was opened.
 */
public class LikeCountRequest {

    public String name;

    public LikeCountRequest(String like) {
        this.name = like;
    }
}

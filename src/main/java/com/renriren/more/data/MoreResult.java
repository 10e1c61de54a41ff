package com.renriren.more.data;

/**
 * Answer to a like: the game's name and its like count after the like.
 */
public class MoreResult {

    public String name;
    public int likeCount;

    @Override
    public String toString() {
        return name + "=" + likeCount;
    }
}

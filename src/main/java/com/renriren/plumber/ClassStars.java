package com.renriren.plumber;

import java.io.Serializable;

/** The stars won on one level: the best of the tries, 0 to 3. */
public class ClassStars implements Serializable
{
    private static final long serialVersionUID = 1L;

    public int stars;

    public void addStars(int s)
    {
        if (s > stars)
            stars = Math.min(s, 3);
    }

    public int getStars()
    {
        return stars;
    }
}

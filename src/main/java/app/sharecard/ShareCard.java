/*
 * Plain holder for a share card's title, thumbnail bitmap and link, set once through the
 * constructor.
 */
package app.sharecard;

import android.graphics.Bitmap;

public class ShareCard {
    public String title;
    public Bitmap thumbnail;
    public String link;
    public ShareCard(String title, Bitmap thumbnail, String link) {
        this.title = title;
        this.thumbnail = thumbnail;
        this.link = link;
    }
}

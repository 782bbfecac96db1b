/*
 * A plain mutable record with setters and no checks. PartnersActivityTest shows partners laid out
 * under their group heading in rows of up to two logos, with a tap opening link through an
 * ACTION_VIEW intent. logo stays null until a bitmap is set.
 */
package cz.dalmenia.teribear.data;

import android.graphics.Bitmap;

/**
 * One partner: its type, the group heading it is shown under, its link, and its logo's URL and
 * bitmap.
 */
public class Partner {

    private String type;
    private String group;
    private String link;
    private String image;
    private Bitmap logo;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Bitmap getLogo() {
        return logo;
    }

    public void setLogo(Bitmap logo) {
        this.logo = logo;
    }
}

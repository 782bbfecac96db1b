/*
 * A mutable holder for one news card. Headline, body text and image URL come from the parsed
 * document, while image holds the decoded picture once the download has set it.
 */
package cz.dalmenia.teribear.data;

import android.graphics.Bitmap;

/**
 * One news item: parsed by NewsActivity.parseNews, its image fetched by NewsLoadTask.
 */
public class NewsItem {

    private String headline;
    private String text;
    private String imageUrl;
    /**
     * Stays null until setImage is called, so code showing a card before its download finishes has
     * to cope with null.
     */
    private Bitmap image;

    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Bitmap getImage() {
        return image;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }
}

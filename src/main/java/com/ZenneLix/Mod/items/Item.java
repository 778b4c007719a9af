/*
 * Holds one guide entry exactly as passed to the constructor. Only the locked flag can change
 * afterwards, through setLocked.
 */
package com.ZenneLix.Mod.items;

/** A guide of the config's guides array; id -1 marks a native ad placeholder. */
public class Item {
    private int id;
    private String title, image, text, text_two;
    private boolean locked;
    private boolean nativeAd;

    public Item(int id, String title, String image, String text, String text_two, boolean locked,
                boolean nativeAd) {
        this.id = id;
        this.title = title;
        this.image = image;
        this.text = text;
        this.text_two = text_two;
        this.locked = locked;
        this.nativeAd = nativeAd;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getText() {
        return text;
    }

    public String getText_two() {
        return text_two;
    }

    public boolean isLocked() {
        return locked;
    }

    /**
     * This is the only mutator; TipsAdapter reads the flag again on each bind to show or hide the
     * lock icon.
     */
    public void setLocked(boolean locked) {
        this.locked = locked;
    }
}

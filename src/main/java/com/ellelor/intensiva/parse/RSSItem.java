/*
 * Holds the title, description and link of one feed item as text, set through the setters and
 * moved between screens as a Parcelable. writeToParcel and the Parcel constructor handle the three
 * strings in the same order. CREATOR is the object Android uses to rebuild one item, or an array
 * of them.
 */
package com.ellelor.intensiva.parse;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One <item> of an RSS feed. Passed to NewsDetailFragment in a Bundle ("NEWS_DATA").
 */
public class RSSItem implements Parcelable {

    // Empty, never null: NewsDetailFragment passes the description to Html.fromHtml
    String title = "";
    String description = "";
    String link = "";

    public RSSItem() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads them
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.link);
    }

    protected RSSItem(Parcel in) {
        // The "" defaults are overwritten here, so a null set on an item before parcelling comes
        // back as null.
        this.title = in.readString();
        this.description = in.readString();
        this.link = in.readString();
    }

    public static final Parcelable.Creator<RSSItem> CREATOR = new Parcelable.Creator<RSSItem>() {
        @Override
        public RSSItem createFromParcel(Parcel source) {
            return new RSSItem(source);
        }

        @Override
        public RSSItem[] newArray(int size) {
            return new RSSItem[size];
        }
    };
}

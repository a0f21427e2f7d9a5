/*
 * Opens an HTTP connection to the feed URL and walks the XML with a pull parser, one event at a
 * time, until END_DOCUMENT. An RSSItem is created at each <item> start tag, and the title,
 * description and link found inside it fill its fields. The item is added to the list only at its
 * closing tag. Tags outside an item, such as the channel's own title, are ignored because item is
 * null there.
 */
package com.ellelor.intensiva.parse;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Downloads an RSS 2.0 feed and reads the title, description and link of each <item>.
 */
public class RSSParser {

    public RSSParser() {
    }

    /**
     * Blocks on the network, so it is called from a background thread.
     * Never returns null: on any failure the items read so far (usually none) are returned.
     */
    public List<RSSItem> getRSSFeedItems(String rss_url) {
        List<RSSItem> itemsList = new ArrayList<RSSItem>();
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(rss_url).openConnection();
            // This throws for an unreachable host or an HTTP error status, and the catch below
            // then returns an empty list.
            InputStream in = connection.getInputStream();

            XmlPullParser parser = Xml.newPullParser();
            // Prefixed names (atom:link, media:title) then keep their prefix and are skipped
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            // Encoding is taken from the XML declaration
            parser.setInput(in, null);

            RSSItem item = null;
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                String name = parser.getName();
                if (event == XmlPullParser.START_TAG) {
                    if (name.equals("item")) {
                        item = new RSSItem();
                    } else if (item != null && name.equals("title")) {
                        // nextText reads up to the element's end tag, so the next call to
                        // parser.next moves past it.
                        item.setTitle(parser.nextText().trim());
                    } else if (item != null && name.equals("description")) {
                        // Kept as markup (CDATA or escaped HTML); the detail screen renders it
                        item.setDescription(parser.nextText().trim());
                    } else if (item != null && name.equals("link")) {
                        // nextText throws when the element holds child tags; parsing then stops,
                        // and only the items already closed are returned.
                        item.setLink(parser.nextText().trim());
                    }
                } else if (event == XmlPullParser.END_TAG && name.equals("item") && item != null) {
                    itemsList.add(item);
                    // item is reset so that tags after this item and before the next one are not
                    // written into it.
                    item = null;
                }
                event = parser.next();
            }
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return itemsList;
    }
}

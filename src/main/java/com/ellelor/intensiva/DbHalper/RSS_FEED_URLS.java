/*
 * Holds the three text fields of a news source, filled through the setters. The article count
 * stays a string, so any caller that needs a number must parse it.
 */
package com.ellelor.intensiva.DbHalper;

/**
 * One news source from the news web service: its RSS link and how many articles to show. Not
 * stored in the database.
 */
public class RSS_FEED_URLS {

    String no_of_articles;

    /**
     * name_of_site has a setter but no getter in this class.
     */
    String name_of_site;

    String RSS_feed_link;

    public RSS_FEED_URLS() {

    }

    public String getNo_of_articles() {
        return no_of_articles;
    }

    public void setNo_of_articles(String no_of_articles) {
        this.no_of_articles = no_of_articles;
    }

    public void setName_of_site(String name_of_site) {
        this.name_of_site = name_of_site;
    }

    public String getRSS_feed_link() {
        return RSS_feed_link;
    }

    public void setRSS_feed_link(String RSS_feed_link) {
        this.RSS_feed_link = RSS_feed_link;
    }
}

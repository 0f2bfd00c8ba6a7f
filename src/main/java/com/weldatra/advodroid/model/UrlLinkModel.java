package com.weldatra.advodroid.model;

/**
 * A link the user enters for a post: its title, its url, and whether an entered link is being
 * edited.
 */
public class UrlLinkModel {
    public String title;
    public String url;
    public boolean editing;

    public UrlLinkModel(String title, String url, boolean editing) {
        this.title = title;
        this.url = url;
        this.editing = editing;
    }
}

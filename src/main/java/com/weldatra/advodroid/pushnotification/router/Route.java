/*
 * Holds the parts of a deep link or web route that RouteHelper parses out (id, token, location,
 * program, origin, query, comment path and route type), so that an sc link can later be rebuilt
 * from them. The type starts as ERROR. It can be set from an enum value directly, or from a name
 * looked up in a fixed table in which several names share one type.
 */
package com.weldatra.advodroid.pushnotification.router;

import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Route {

    public String id = null;
    public String token = null;
    public String location = null;
    public String program = null;
    public String origin = null;
    /**
     * Defaults to ERROR, so a Route whose type is never set reads as an error.
     */
    public RouteType type = RouteType.ERROR;
    /**
     * RouteHelper.getRouteModelFromRoute sets this to true for sc links and false for https links.
     * getSCLinkFromRoute uses it to pick the origin parameter and the comment path.
     */
    public boolean isScRoute;
    public String query =  null;
    public String commentPath = null;

    public String getCommentPath() {
        return commentPath;
    }

    public String getId() {
        return id;
    }

    public boolean getIsScRoute() {
        return isScRoute;
    }

    public String getLocation() {
        return location;
    }

    public String getOrigin() {
        return origin;
    }

    /**
     * Comes from the enum name, not the name the link used, so a type set from "feed" or "orgmenu"
     * gives "post" or "menu".
     */
    public String getPath() {
        return type.toString().toLowerCase(Locale.ROOT);
    }

    public String getProgram() {
        return program;
    }

    public String getQuery() {
        return query;
    }

    public String getToken() {
        return token;
    }

    public RouteType getType() {
        return type;
    }

    public void setCommentPath(String commentPath) {
        this.commentPath = commentPath;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsScRoute(boolean isScRoute) {
        this.isScRoute = isScRoute;
    }
    public void setLocation(String location) {
        this.location = location;

    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setProgram(String program) {
        this.program = program;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public enum RouteType {
        POST,
        EXPLORE,
        PROFILE,
        BOOKMARKS,
        SUBMIT,
        ACTIVITIES,
        MENU,
        COMMENTS,
        CONTENTS,
        FEEDFILTER,
        NOTIFICATIONS,
        SEARCH,
        ASSISTANT,
        ERROR,
    }

    public void setType(RouteType type) {
        this.type = type;
    }

    /**
     * Only these names resolve to a type. The HashMap is wrapped as unmodifiable once, during
     * class initialisation.
     */
    public static final Map<String,RouteType> routeTypeMap;
    static {
        Map<String,RouteType> aMap = new HashMap<String, RouteType>();
        aMap.put("feed", RouteType.POST);
        aMap.put("post", RouteType.POST);
        aMap.put("explore", RouteType.EXPLORE);
        aMap.put("profile", RouteType.PROFILE);
        aMap.put("bookmarks", RouteType.BOOKMARKS);
        aMap.put("submit",RouteType.SUBMIT);
        aMap.put("activities", RouteType.ACTIVITIES);
        aMap.put("menu", RouteType.MENU);
        aMap.put("orgmenu", RouteType.MENU);
        aMap.put("comments", RouteType.COMMENTS);
        aMap.put("contents", RouteType.CONTENTS);
        aMap.put("notifications", RouteType.NOTIFICATIONS);
        aMap.put("search", RouteType.SEARCH);
        aMap.put("feedfilter",RouteType.FEEDFILTER);
        aMap.put("assistant", RouteType.ASSISTANT);
        aMap.put("error",RouteType.ERROR);
        routeTypeMap = Collections.unmodifiableMap(aMap);
    }

    /**
     * The name is lowercased with Locale.ROOT, so "Post" and "POST" both give POST. A name that is
     * not in the table sets the type to null rather than ERROR, and getRouteModelFromRoute later
     * turns that null into ERROR.
     */
    public void setType(String type) {
        this.type = routeTypeMap.get(type.toLowerCase(Locale.ROOT));
    }


    /**
     * Used by RouteHelper's Timber logging; null fields print as null inside the quotes.
     */
    @Override
    public String toString() {
        return "Route{" +
                "id='" + id + '\'' +
                ", token='" + token + '\'' +
                ", location='" + location + '\'' +
                ", program='" + program + '\'' +
                ", origin='" + origin + '\'' +
                ", type=" + type +
                ", isScRoute=" + isScRoute +
                ", query='" + query + '\'' +
                ", commentPath='" + commentPath + '\'' +
                '}';
    }
}

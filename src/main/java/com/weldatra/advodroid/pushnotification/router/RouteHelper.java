package com.weldatra.advodroid.pushnotification.router;

import android.net.Uri;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.util.HttpUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class RouteHelper {

    /**
     * This method handles Sc links created for deeplink or push notifications
     * ex:  sc://post/12345?loc=apac&amp;tok=abcxyz22&amp;program=109
     * ex:  sc://assistant?assistant_list_type=0&amp;loc=usa&amp;program=42
     * ex:  sc://contents?assistant_list_type=0&amp;location=usa&amp;program=1
     * ex:  sc://assistant?loc=sea&amp;program=111&amp;search_query=alol
     * ex:  sc://bookmarks?loc=sea&amp;program=111&amp;content_list_type=3
     * ex:  sc://comments/12345?loc=sea&amp;program=111
     * ex:  sc://comments?loc=sea&amp;program=111
     * ex:  sc://contents/12345?loc=sea&amp;program=111
     * ex:  sc://submit?assistant_list_type=0&amp;loc=sea&amp;program=111
     * ex:  sc://activities?loc=sea&amp;program=111
     *
     * @param scUrl
     * @return <code>Route</code>
     */
    public static Route getRouteModelForScLinks(String scUrl) {
        Route route = new Route();
        Uri routeUri = Uri.parse(scUrl);
        // populate route type and comment path
        populateRouteTypelForSclinks(route, routeUri);
        /*
        Id is set through Uri.getpath().
        Ex:
        sc://bookmarks/12345?tok=abcxyz&loc=apac&program=109 (Uri.getPath will return /12345)
        sc://feed?tok=abcxyz&loc=apac&program=109 (Uri.getPath will be blank)
        sc://bookmarks/12345/paths/54?tok=abcxyz&loc=apac&program=109 (Uri.getPath will return /12345/paths/54)
         */
        if (StringUtils.isNotBlank(routeUri.getPath())) {
            // StringUtils.split drops empty tokens, so "/12345/paths/54" gives ["12345", "paths",
            // "54"] and only "12345" becomes the id.
            String[] pathSegments = StringUtils.split(routeUri.getPath(), "/");
            // a path of only slashes has no id
            if (pathSegments.length != 0) {
                String id = pathSegments[0];
                route.setId(id);
            }
        }
        populateRouteParams(route, routeUri);
        printRouteInfo(routeUri, route);
        return route;
    }

    /**
     * This method will handle the routes used by the html view
     *
     * @param encryptedNativeLink
     * @return <code>Route</code>
     */
    public static Route getRouteForHttpLinks(String encryptedNativeLink) {
        Route route = new Route();
        Uri routeUri = Uri.parse(encryptedNativeLink);

        // The route lives after the '#'. For a link ending in "#/post/35289", the fragment is
        // "/post/35289".
        String routeFragment = routeUri.getFragment();// ex: /post/35289

        if (StringUtils.isNotBlank(routeFragment)) {
            // split by /
            String[] split = StringUtils.split(routeUri.getFragment() , "/");// ex: /post/35289 split[0] = post
            if (split != null && split.length != 0) {
                String source = split[0];
                // case: contents/comments
                if (StringUtils.equals(source, "contents") && StringUtils.contains(routeFragment, "comments")) {
                    route.setType("comments");
                    route.setCommentPath(routeFragment);
                } else {
                    // The first segment goes through Route's name table; an unknown name leaves
                    // the type null.
                    route.setType(source);
                }
                if (split.length > 1) {
                    route.setId(split[1]);
                }
            }
        }
        populateRouteParams(route, routeUri);
        printRouteInfo(routeUri, route);
        return route;
    }

    /**
     * For debugging only: logs each part of the Uri, then the parsed Route.
     */
    public static void printRouteInfo(Uri routeUri, Route route) {
        Timber.d("___________________________________________________");
        Timber.d("routeUri %s", routeUri);
        Timber.d("routeUri.getPath() = %s", routeUri.getPath());
        Timber.d("routeUri.getAuthority() = %s", routeUri.getAuthority());
        Timber.d("routeUri.getQuery() = %s", routeUri.getQuery());
        Timber.d("routeUri.getHost() = %s", routeUri.getHost());
        Timber.d("routeUri.getFragment() = %s", routeUri.getFragment());
        Timber.d("___________________________________________________");
        Timber.d(route.toString());
    }

    /**
     * This method will reverse engineer the backend JS Route route type and build a sc deeplink
     *
     * @param backendJSRoute
     */
    public static String getSCLinkFromRoute(String backendJSRoute) {
        Route route = getRouteModelFromRoute(backendJSRoute);
        // A route that cannot be classified is returned unchanged instead of being converted.
        if (route.getType() == Route.RouteType.ERROR) {
            return backendJSRoute;
        }
        SCLinkBuilder scLinkBuilder = new SCLinkBuilder();
        //adding additional params to route params from routes
        Map<String, String> params = new HashMap<>();
        // The list-type values are enum ordinals, so reordering ContentListType or
        // AssistantListType changes the links built here. ACTIVITIES and BOOKMARKS differ only in
        // list type and both point at the current profile.
        if (route.getType() == Route.RouteType.ACTIVITIES) {
            params.put("user_id", StateManager.getProfileId(WeldaTraApplication.getInstance()));
            params.put("content_list_type", ApplicationConstants.ContentListType.RECENT.ordinal() + "");
        } else if (route.getType() == Route.RouteType.BOOKMARKS) {
            params.put("user_id", StateManager.getProfileId(WeldaTraApplication.getInstance()));
            params.put("content_list_type", ApplicationConstants.ContentListType.BOOKMARK.ordinal() + "");
        } else if (route.getType() == Route.RouteType.NOTIFICATIONS) {
            params.put("assistant_list_type", ApplicationConstants.AssistantListType.NOTIFICATIONS.ordinal() + "");
        } else if (route.getType() == Route.RouteType.SEARCH) {
            params.put("assistant_list_type", ApplicationConstants.AssistantListType.SEARCH.ordinal() + "");
            // The search term is the route's query, which populateRouteParams reads from the
            // category parameter.
            params.put("assistant_search_type", route.getQuery());
        }
        // sc routes are tagged push_deeplink and https routes email_deeplink.
        params.put("deep_link_origin", route.getIsScRoute() ? "push_deeplink" : "email_deeplink");
        if (route.getType() == Route.RouteType.COMMENTS) {
            String commentPath = route.getIsScRoute() ? "contents" : route.getCommentPath() + "";
            scLinkBuilder.withPrefix("sc://").withPath(commentPath);
        } else {
            scLinkBuilder.withPrefix("sc://").withPath(route.getPath()).withId(route.getId());
        }
        String scdeeplink = scLinkBuilder
                .withProgram(route.getProgram())
                .withLocation(route.getLocation())
                .withToken(route.getToken())
                .withParams(params)
                .build();

        return scdeeplink;
    }

    /**
     * Set fields with the with* methods, then call build. build writes loc, tok and program into
     * the very map passed through withParams.
     */
    public static class SCLinkBuilder {
        //sc://bookmarks/TakePost?tok=xyz&program=1322&loc=global

        public String prefix;
        public String path;
        /**
         * Starts as an empty map so build works even when withParams is never called.
         */
        public Map<String, String> params = new HashMap<>();
        public String id;
        public String location;
        public String program;
        public String token;

        public SCLinkBuilder withPrefix(String prefix) {
            this.prefix = prefix;
            return this;
        }

        public SCLinkBuilder withPath(String path) {
            this.path = path;
            return this;
        }

        public SCLinkBuilder withId(String id) {
            this.id = id;
            return this;
        }

        public SCLinkBuilder withProgram(String program) {
            this.program = program;
            return this;
        }

        public SCLinkBuilder withLocation(String location) {
            this.location = location;
            return this;
        }

        public SCLinkBuilder withToken(String token) {
            this.token = token;
            return this;
        }

        public SCLinkBuilder withParams(Map<String, String> params) {
            this.params = params;
            return this;
        }

        /**
         * Build a sclink with its query params
         */
        public String build() {
            final StringBuilder scDeepLink = new StringBuilder();
            scDeepLink.append(prefix);
            // The path must be set before build and is lowercased with Locale.US.
            scDeepLink.append(path.toLowerCase(Locale.US));
            if (StringUtils.isNotBlank(id)) {
                scDeepLink.append("/");
                scDeepLink.append(id);
            }

            if (StringUtils.isNotBlank(location)) {
                params.put("loc", location);
            }
            if (StringUtils.isNotBlank(token)) {
                params.put("tok", token);
            }
            // A program entry is always added: the given one if it is not blank, otherwise the
            // current program id from StateManager.
            if (StringUtils.isNotBlank(program)) {
                params.put("program", program);
            } else {
                String currentProgramId = StateManager.getCurrentProgramId(WeldaTraApplication.getInstance());
                params.put("program", currentProgramId);
            }
            // HttpUtils.appendParamsToUrl turns the collected map into the query part of the link.
            return HttpUtils.appendParamsToUrl(scDeepLink.toString(), params);
        }
    }

    /**
     * Only the keys listed in the switch are read, and all others are ignored. getQueryParameter
     * returns the first value of a repeated key. Because tracking_id and tok both set the token,
     * the key visited later wins when both are present.
     */
    public static void populateRouteParams(Route route, Uri routeUri) {
        if (StringUtils.isNotBlank(routeUri.getQuery())) {
            for (String key : routeUri.getQueryParameterNames()) {
                switch (key) {
                    case "tracking_id":
                    case "tok":
                        route.setToken(routeUri.getQueryParameter(key));
                        break;
                    case "loc":
                        route.setLocation(routeUri.getQueryParameter(key));
                        break;
                    // category is stored as the query, which getSCLinkFromRoute sends on as the
                    // search term.
                    case "category":
                        route.setQuery(routeUri.getQueryParameter(key));
                        break;
                    case "program":
                        route.setProgram(routeUri.getQueryParameter(key));
                        break;
                    case "deep_link_origin":
                        route.setOrigin(routeUri.getQueryParameter(key));
                        break;

                }
            }
        }
    }

    /**
     * populate RouteType comment and commentPath for sc links
     *
     * @param route
     * @param routeUri
     */
    public static Route populateRouteTypelForSclinks(Route route, Uri routeUri) {

        if (StringUtils.isNotBlank(routeUri.getPath()) && StringUtils.contains(routeUri.getPath(), "comments")) {
            route.setType(Route.RouteType.COMMENTS);
            route.setCommentPath(routeUri.getEncodedPath());
        } else {
            route.setType(routeUri.getAuthority());
        }
        return route;
    }

    /**
     * This Method acts as a central method to parsing a route to build a Route object
     *
     * @param route Ex: sc://takepost?tok=xyz&program=1322&loc=global
     */
    public static Route getRouteModelFromRoute(String route) {
        Route model = new Route();
        if (StringUtils.isNotBlank(route)) {
            String[] scUrls = route.split("/+");
            //Routes can be scLinks (sc://*) or https routes
            if (scUrls.length >= 2) {
                // Handle's scUrls ex:  sc://post/12345?loc=apac&program=35&tok=xyz
                String outerRouteType = scUrls[0];
                // Any first part starting with "sc" counts as an sc link. One such as "http:"
                // matches neither branch and stays ERROR.
                if (outerRouteType.toLowerCase(Locale.US).startsWith("sc")) { //sc://
                    model = RouteHelper.getRouteModelForScLinks(route);
                    model.setIsScRoute(true);
                } else if (outerRouteType.toLowerCase(Locale.US).startsWith("https")) {
                    model = RouteHelper.getRouteForHttpLinks(route);
                    model.setIsScRoute(false);
                }
            }
        }
        // This catches a type name that was not in Route's table, which leaves the type null.
        if (model.getType() == null) {
            model.setType(Route.RouteType.ERROR);
        }
        Timber.d(model.toString());
        return model;
    }

    /**
     * Uses the same split-and-prefix test as getRouteModelFromRoute but does not parse the route.
     */
    public static boolean isSCRoute(String route) {
        if (route == null || !StringUtils.isNotBlank(route)) {
            return false;
        } else {
            String[] routes = route.split("/+");
            if (routes.length >= 2 && routes[0].toLowerCase(Locale.US).startsWith("sc")) {
                return true;
            }

        }
        return false;
    }

    /**
     * sc://explore/12345
     * @param channelId
     */
    public static String getSCLinkChannel(String channelId) {
        String explore = new SCLinkBuilder().withPrefix("sc://").withPath("explore").withId(channelId).build();
        return explore;
    }

    public static String getSCLinkFeedWithProgram(String newProgramId) {
        // If newProgramId is blank, build falls back to the current program id.
        String feed = new SCLinkBuilder().withPrefix("sc://").withPath("feed").withProgram(newProgramId).build();
        return feed;
    }

    public static String getScRouteFor(Route.RouteType type) {
        String scLink = "sc://";
        switch (type) {
            case EXPLORE:
                scLink = scLink + "explore";
                break;
        }
        return scLink;
    }
}

/*
 * Models a banner read from a Firestore document, parsing and checking its fields in the
 * constructor, so a bad document fails when the object is built rather than when it is shown.
 * Instances sort by ascending priority, expose tracking keys derived from the document id, and
 * report expiry against the current clock.
 */
package com.rensarel.self_service.model.banner;

import com.rensarel.self_service.tracking.AmountFormatter;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.QueryDocumentSnapshot;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Date;
import java.util.Map;
import java.util.Objects;

public class Banner implements Comparable<Banner> {

    private String bannerId;
    private URL imageUrl;
    private URL destinationUrl;
    private long priority;
    private String title;
    private Date endTime;
    private boolean external;

    public Banner(QueryDocumentSnapshot d)
            throws MalformedURLException, NullPointerException, ClassCastException {
        this.bannerId = d.getId();

        Map<String, Object> fields = d.getData();

        // Unboxing requires priority to be stored as an integer (Long); a missing field throws
        // NullPointerException and a floating value throws ClassCastException.
        this.priority = (long)fields.get("priority");

        Timestamp endTime = (Timestamp)fields.get("endTime");
        Timestamp startTime = (Timestamp)fields.get("startTime");

        this.endTime = endTime.toDate();
        startTime.toDate();

        String imageUrl = (String)fields.get("imageUrl");
        this.imageUrl = new URL(imageUrl);

        String destinationUrl = (String)fields.get("destinationUrl");
        this.destinationUrl = new URL(destinationUrl);

        this.title = (String)fields.get("title");

        // isExternal is optional and defaults to false when absent.
        this.external = fields.get("isExternal") == null ? false : (boolean)fields.get("isExternal");

        // The title check runs last, after the URLs have been parsed.
        Objects.requireNonNull(this.title, "banner title is not defined");
    }

    /**
     * Appends each pair as key=value joined by "&" to any existing query, following the map's
     * iteration order; for a URL with query a=1 and map {b=2}, the result has query a=1&b=2. The
     * multi-argument URI constructor quotes illegal characters, but "&" or "=" inside a value pass
     * through unescaped.
     */
    public static URL appendQuery(URL url, Map<String, String> query) throws MalformedURLException, URISyntaxException {
        URI uri = url.toURI();
        String newQuery = uri.getQuery();
        for (Map.Entry<String, String> e : query.entrySet()) {
            String param = e.getKey() + "=" + e.getValue();
            if (newQuery == null) {
                newQuery = param;
            } else {
                newQuery += "&" + param;
            }
        }
        URI newUri = new URI(uri.getScheme(), uri.getAuthority(),
                uri.getPath(), newQuery, uri.getFragment());
        URL newUrl = newUri.toURL();
        return newUrl;
    }

    /**
     * Sorts by ascending priority: a banner with priority 1 compared to one with priority 5
     * returns -1, so it comes first.
     */
    @Override
    public int compareTo(Banner banner) {
        if (banner.priority > this.priority) {
            return -1;
        } else if (banner.priority < this.priority) {
            return 1;
        } else {
            // If banners have the same priority return the order supplied
            return 0;
        }
    }

    public URL getDestinationUrl() {
        return destinationUrl;
    }

    public String getBannerId() {
        return bannerId;
    }

    public URL getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Each key pairs a fixed prefix with the bannerId passed through AmountFormatter.format.
     */
    public String getBannerWebviewKey() {
        return "banner-webview-aabnet-" + AmountFormatter.format(bannerId);
    }

    public String getBannerHiddenKey() {
        return "banner-skjult-" + AmountFormatter.format(bannerId);
    }

    public String getMenuWebviewKey() {
        return "menu-webview-aabnet-" + AmountFormatter.format(bannerId);
    }

    public String getLinkWebviewKey() {
        return "link-webview-aabnet-" + AmountFormatter.format(bannerId);
    }

    public String getWebviewKey() {
        return "webview-aabnet-" + AmountFormatter.format(bannerId);
    }

    /**
     * A banner counts as expired only once endTime is strictly before the current time.
     */
    public boolean isExpired() {
        Date now = new Date();
        return this.endTime.before(now);
    }

    public boolean isExternal() {
        return external;
    }
}

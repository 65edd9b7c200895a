package stark.common.bean;

/**
 * Stand-in of the maker's resource item: one wallpaper of a tag, read from the server's JSON.
 */
public class StkResBean {
    private String url;

    public String getUrl() {
        return url;
    }
}

package stark.common.bean;

/**
 * Stand-in of the maker's tag item: one child tag (category) of a tag, read from the server's JSON.
 */
public class StkTagResBean {
    private String name;
    private String hashid;

    public String getName() {
        return name;
    }

    public String getHashid() {
        return hashid;
    }
}

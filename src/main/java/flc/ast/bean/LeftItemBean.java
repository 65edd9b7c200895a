package flc.ast.bean;

import java.util.List;

/**
 * One category of the categories page: its place in the list, name, selection, tag id, and the
 * wallpapers loaded for it.
 */
public class LeftItemBean {
    public int position;
    public String name;
    public boolean selected;
    public String hashid;
    /**
     * The constructor does not set this list, so it stays null until wallpapers are assigned.
     */
    public List<RightItemBean> rightItems;

    /**
     * position should equal RightItemBean.leftPosition of this category's wallpapers.
     */
    public LeftItemBean(int position, String name, boolean selected, String hashid) {
        this.position = position;
        this.name = name;
        this.selected = selected;
        this.hashid = hashid;
    }
}

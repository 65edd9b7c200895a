package flc.ast.bean;

import stark.common.bean.StkResBean;

/**
 * One wallpaper of the categories grid, with the category it was loaded for.
 */
public class RightItemBean {
    public int leftPosition;
    public StkResBean resBean;
    public String title;

    /**
     * leftPosition is the index of the category in the left column, the same as
     * LeftItemBean.position.
     */
    public RightItemBean(int leftPosition, StkResBean resBean, String title) {
        this.leftPosition = leftPosition;
        this.resBean = resBean;
        this.title = title;
    }
}

package flc.ast.bean;

/**
 * A filter of the filter screen: its name, the colour of its tile ("#AARRGGBB" or "#RRGGBB") and
 * whether it is the chosen one.
 */
public class FilterBean {
    public String name;
    public String color;
    public boolean isSelected;

    /**
     * The fields are public and mutable, so isSelected can be flipped in place.
     */
    public FilterBean(String name, String color, boolean isSelected) {
        this.name = name;
        this.color = color;
        this.isSelected = isSelected;
    }
}

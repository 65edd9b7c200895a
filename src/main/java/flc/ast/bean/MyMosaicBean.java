package flc.ast.bean;

import android.graphics.Bitmap;

/**
 * A mosaic texture: its bitmap, its drawable id for the list, and whether it is the chosen one.
 */
public class MyMosaicBean {
    private Bitmap bitmap;
    private int img;
    private boolean select;

    /**
     * The bitmap is kept by reference, not copied, so recycling it elsewhere also affects this
     * bean.
     */
    public MyMosaicBean(Bitmap bitmap, int img, boolean select) {
        this.bitmap = bitmap;
        this.img = img;
        this.select = select;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getImg() {
        return img;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Only the selection can change after construction.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }
}

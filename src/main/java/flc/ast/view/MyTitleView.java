/*
 * Builds a title bar from a fixed layout holding left, centre and right texts plus a back icon and
 * a right icon, then configures them from the attributes set on the view in XML. Clicks on the
 * back icon, right icon and right text go to fixed internal handlers. Each handler calls whichever
 * listener field is set at click time, so listeners can be set or replaced after construction.
 * Public setters change texts, colors and icons at runtime and override what the attributes
 * applied.
 */
package flc.ast.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import xxx.jingmeibizhi.shimei.R;

public class MyTitleView extends ConstraintLayout {

    public AppCompatTextView tvLeftTitleView;
    public AppCompatTextView tvTitleView;
    public AppCompatTextView tvRightTitleView;
    public AppCompatImageView ivRightView;
    public AppCompatImageView ivBackView;

    /**
     * Null until a setter assigns them; a click while null does nothing.
     */
    public OnClickListener ivBackClickListener;
    public OnClickListener ivRightClickListener;
    public OnClickListener tvRightTitleClickListener;

    /**
     * -1 is the unset marker for sizes; a color is applied only when the layout gives one, since a
     * color whose int value is -1 is opaque white.
     */
    public int defaultValue = -1;

    public MyTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflating into this view must come before the findViewById calls, which look up children
        // of the inflated layout.
        inflate(context, R.layout.my_title_view, this);
        tvLeftTitleView = findViewById(R.id.tvLeftTitle);
        tvTitleView = findViewById(R.id.tvTitle);
        tvRightTitleView = findViewById(R.id.tvRightTitle);
        ivRightView = findViewById(R.id.ivRight);
        ivBackView = findViewById(R.id.ivBack);
        // Each handler reads its field on every click rather than capturing a listener, which is
        // why the setters below work at any time.
        ivBackView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ivBackClickListener != null) {
                    ivBackClickListener.onClick(v);
                }
            }
        });
        ivRightView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ivRightClickListener != null) {
                    ivRightClickListener.onClick(v);
                }
            }
        });
        tvRightTitleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvRightTitleClickListener != null) {
                    tvRightTitleClickListener.onClick(v);
                }
            }
        });

        TypedArray ta = context.obtainStyledAttributes(attrs, flc.ast.R.styleable.MyTitleView);

        // The background changes only when the attribute gives a color other than white, so a
        // white value or no value leaves the layout's own background.
        int bgColor = ta.getColor(R.styleable.MyTitleView_mtvBgColor, Color.WHITE);
        if (bgColor != Color.WHITE) {
            View clRoot = findViewById(R.id.clRoot);
            clRoot.setBackgroundColor(bgColor);
        }

        //左标题
        String tvLeftTitle = ta.getString(R.styleable.MyTitleView_mtvLeftTitle);
        // An absent text attribute yields null, which TextView shows as empty text.
        tvLeftTitleView.setText(tvLeftTitle);
        //标题
        String tvTitle = ta.getString(R.styleable.MyTitleView_mtvTitle);
        tvTitleView.setText(tvTitle);
        //右标题
        String tvRightTitle = ta.getString(R.styleable.MyTitleView_mtvRightTitle);
        tvRightTitleView.setText(tvRightTitle);

        //左标题字体颜色
        int tvLeftTitleColor = ta.getColor(R.styleable.MyTitleView_mtvLeftTitleColor, defaultValue);
        if (ta.hasValue(R.styleable.MyTitleView_mtvLeftTitleColor)) {
            tvLeftTitleView.setTextColor(tvLeftTitleColor);
        }
        //标题字体颜色
        int tvTitleColor = ta.getColor(R.styleable.MyTitleView_mtvTitleColor, defaultValue);
        if (ta.hasValue(R.styleable.MyTitleView_mtvTitleColor)) {
            tvTitleView.setTextColor(tvTitleColor);
        }
        //右标题字体颜色
        int tvRightTitleColor = ta.getColor(R.styleable.MyTitleView_mtvRightTitleColor, defaultValue);
        if (ta.hasValue(R.styleable.MyTitleView_mtvRightTitleColor)) {
            tvRightTitleView.setTextColor(tvRightTitleColor);
        }

        //字体大小
        // getDimension returns pixels, already scaled by the font scale for sp, so the sizes are
        // set in pixels.
        float leftTextSize = ta.getDimension(R.styleable.MyTitleView_mtvLeftTitleSize, defaultValue);
        float titleTextSize = ta.getDimension(R.styleable.MyTitleView_mtvTitleSize, defaultValue);
        float rightTextSize = ta.getDimension(R.styleable.MyTitleView_mtvRightTitleSize, defaultValue);
        //左标题字体大小
        if (leftTextSize != defaultValue) {
            tvLeftTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize);
        }
        //标题字体大小
        if (titleTextSize != defaultValue) {
            tvTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        }
        //右标题字体大小
        if (rightTextSize != defaultValue) {
            tvRightTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);
        }

        // Resource id 0 means the attribute is absent, so the layout's own icon stays.
        int ivBackDrawableId = ta.getResourceId(R.styleable.MyTitleView_mtvBackIcon, 0);
        if (ivBackDrawableId != 0) {
            ivBackView.setImageResource(ivBackDrawableId);
        }

        int ivRightDrawableId = ta.getResourceId(R.styleable.MyTitleView_mtvRightIcon, 0);
        if (ivRightDrawableId != 0) {
            ivRightView.setImageResource(ivRightDrawableId);
        }

        // Recycling returns the array to a shared pool, so it must follow the last read from ta.
        ta.recycle();
    }

    /**
     * Returns the back icon view itself, giving callers direct access beyond the setters.
     */
    public AppCompatImageView getIvBackView() {
        return ivBackView;
    }

    /**
     * Passing null turns the callback off again; the change applies from the next click.
     */
    public void setClickIvBackListener(OnClickListener ivBackClickListener) {
        this.ivBackClickListener = ivBackClickListener;
    }

    public void setClickIvRightListener(OnClickListener ivRightClickListener) {
        this.ivRightClickListener = ivRightClickListener;
    }

    public void setClickTvRightTitleListener(OnClickListener tvRightTitleClickListener) {
        this.tvRightTitleClickListener = tvRightTitleClickListener;
    }

    /**
     * Overrides any icon set by the mtvBackIcon attribute.
     */
    public void setIvBackDrawableResId(int resId) {
        ivBackView.setImageResource(resId);
    }

    public void setIvRightDrawableResId(int resId) {
        ivRightView.setImageResource(resId);
    }

    public void setTvLeftTitle(String title) {
        tvLeftTitleView.setText(title);
    }

    /**
     * The int color overloads take a packed ARGB color value, not a color resource id.
     */
    public void setTvLeftTitleColor(int color) {
        tvLeftTitleView.setTextColor(color);
    }

    public void setTvRightTitle(String title) {
        tvRightTitleView.setText(title);
    }

    public void setTvRightTitleColor(int color) {
        tvRightTitleView.setTextColor(color);
    }

    public void setTvTitle(String title) {
        tvTitleView.setText(title);
    }

    public void setTvTitleColor(int color) {
        tvTitleView.setTextColor(color);
    }

    /**
     * Resolves a string resource id; an unknown id throws Resources.NotFoundException.
     */
    public void setTvLeftTitle(int resId) {
        tvLeftTitleView.setText(resId);
    }

    /**
     * Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
     * IllegalArgumentException for text it cannot parse.
     */
    public void setTvLeftTitleColor(String color) {
        tvLeftTitleView.setTextColor(Color.parseColor(color));
    }

    public void setTvRightTitle(int resId) {
        tvRightTitleView.setText(resId);
    }

    public void setTvRightTitleColor(String color) {
        tvRightTitleView.setTextColor(Color.parseColor(color));
    }

    public void setTvTitle(int resId) {
        tvTitleView.setText(resId);
    }

    public void setTvTitleColor(String color) {
        tvTitleView.setTextColor(Color.parseColor(color));
    }
}

/*
 * Builds MyTitleView directly from an attribute set, as layout inflation would, and checks that
 * each custom attribute reaches its child view; a second test checks the two click setters. At
 * xhdpi sizes double, so 20dp reads back as a 40 px text size and 10dp as 20 px.
 */
package flc.ast.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import xxx.jingmeibizhi.shimei.R;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class MyTitleViewTest {

    @Test
    public void attributesSetTextsColoursSizesAndIcons() {
        // A set-up Activity supplies the context that the view inflates its layout in and resolves
        // the colour and drawable attributes against.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MyTitleView view = new MyTitleView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.mtvTitle, "标题")
                .addAttribute(R.attr.mtvTitleColor, "#FFFF0000")
                .addAttribute(R.attr.mtvTitleSize, "20dp")
                .addAttribute(R.attr.mtvLeftTitle, "左")
                .addAttribute(R.attr.mtvLeftTitleColor, "#FF00FF00")
                .addAttribute(R.attr.mtvRightTitle, "右")
                .addAttribute(R.attr.mtvRightTitleSize, "10dp")
                .addAttribute(R.attr.mtvBgColor, "#FF0000FF")
                .addAttribute(R.attr.mtvBackIcon, "@android:drawable/ic_delete")
                .addAttribute(R.attr.mtvRightIcon, "@android:drawable/ic_menu_add")
                .build());
        assertEquals("标题", view.tvTitleView.getText().toString());
        assertEquals(0xFFFF0000, view.tvTitleView.getCurrentTextColor());
        assertEquals(40f, view.tvTitleView.getTextSize(), 0.01f);
        assertEquals("左", view.tvLeftTitleView.getText().toString());
        assertEquals(0xFF00FF00, view.tvLeftTitleView.getCurrentTextColor());
        assertEquals("右", view.tvRightTitleView.getText().toString());
        assertEquals(20f, view.tvRightTitleView.getTextSize(), 0.01f);
        // The background colour lands on the root view clRoot as a ColorDrawable, hence the cast.
        assertEquals(0xFF0000FF, ((ColorDrawable) view.findViewById(R.id.clRoot).getBackground()).getColor());
        // Icons are compared by constant state, which drawables of the same resource share even
        // when getDrawable returns new instances.
        assertSame(activity.getDrawable(android.R.drawable.ic_delete).getConstantState(), view.ivBackView.getDrawable().getConstantState());
        assertSame(activity.getDrawable(android.R.drawable.ic_menu_add).getConstantState(), view.ivRightView.getDrawable().getConstantState());
    }

    @Test
    public void clicksReachTheirListenersAndAnUnsetOneIsIgnored() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // An empty attribute set leaves every attribute at its default, since only the listeners
        // are under test here.
        MyTitleView view = new MyTitleView(activity, Robolectric.buildAttributeSet().build());
        final List<View> clicked = new ArrayList<>();
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicked.add(v);
            }
        };
        view.setClickIvBackListener(listener);
        view.setClickIvRightListener(listener);
        view.ivBackView.performClick();
        view.ivRightView.performClick();
        // No listener is set on the right title text, so its click adds nothing. Exactly two
        // clicks arrive: the back icon first, then the right icon.
        view.tvRightTitleView.performClick();
        assertEquals(2, clicked.size());
        assertSame(view.ivBackView, clicked.get(0));
        assertSame(view.ivRightView, clicked.get(1));
    }
}

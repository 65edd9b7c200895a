package flc.ast;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import flc.ast.view.MyTitleView;

import stark.common.basic.base.BaseNoModelActivity;

/**
 * Base of every screen: the back icon of its title bar leaves the screen.
 */
public abstract class BaseAc<DB extends ViewDataBinding> extends BaseNoModelActivity<DB> {

    /**
     * The screen's title bar, or null for a screen without one.
     */
    public abstract MyTitleView getMyTitle();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The title bar is looked up only after the base class has run its own setup.
        super.onCreate(savedInstanceState);
        // A screen that returns null gets no back handling from here.
        MyTitleView titleView = getMyTitle();
        if (titleView != null) {
            titleView.setClickIvBackListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes this screen only. Any screen opened before it stays open.
                    finish();
                }
            });
        }
    }
}

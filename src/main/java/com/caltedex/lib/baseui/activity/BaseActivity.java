/*
 * Base for screens: onCreate sets the layout from getLayoutId and then passes the content view to
 * initView, so subclasses find their views there. findView(id, true) sends clicks to onClick,
 * which does nothing unless overridden.
 */
package com.caltedex.lib.baseui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

/** A swipe right from the left edge finishes the screen, unless switched off. */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    protected BaseActivity mActivity;
    private boolean mSwipeBackEnable = true;
    private float mDownX;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        setContentView(getLayoutId());
        // android.R.id.content is the frame that holds the inflated layout, not the layout's root.
        initView(findViewById(android.R.id.content));
    }

    public abstract int getLayoutId();

    protected abstract void initView(View view);

    public View findView(int id) {
        return findViewById(id);
    }

    public View findView(int id, boolean click) {
        View view = findViewById(id);
        if (click) {
            view.setOnClickListener(this);
        }
        return view;
    }

    @Override
    public void onClick(View view) {
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void setSwipeBackEnable(boolean enable) {
        mSwipeBackEnable = enable;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // The down position is recorded for every touch, even when swipe-back is off.
            mDownX = ev.getX();
        } else if (mSwipeBackEnable && ev.getAction() == MotionEvent.ACTION_UP && mDownX < 40 && ev.getX() - mDownX > 300) {
            finish();
            // The up event is consumed, so no view receives it.
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }
}

/*
 * Gives every screen the same creation order. The subclass's layout is set and its views are bound
 * before the three init hooks run, so the hooks can use bound views. onDestroy releases the
 * binding.
 */
package com.valvavo.android.answer.base;

import android.app.Activity;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Sets getLayoutId()'s layout, binds ButterKnife, then runs initData, initWidget and initClick.
 */
public abstract class BaseActivity extends Activity {

    private Unbinder unbinder;

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        initData(savedInstanceState);
        initWidget();
        initClick();
    }

    protected void initData(Bundle bundle) {
    }

    protected void initWidget() {
    }

    protected void initClick() {
    }

    /**
     * Looks up the platform dimension by name and returns 0 where the platform does not define it.
     */
    public int getStatusBarHeight() {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder is only assigned in onCreate, so it is null here if onCreate did not reach the
        // bind call.
        unbinder.unbind();
    }
}

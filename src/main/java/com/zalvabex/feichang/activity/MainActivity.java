package com.zalvabex.feichang.activity;

import com.zalvabex.feichang.R;
import com.zalvabex.feichang.base.BaseActivity;

import org.xutils.view.annotation.ContentView;

/**
 * The main screen that the splash leaves for.
 */
@ContentView(R.layout.activity_main)
public class MainActivity extends BaseActivity {
}

/*
 * Screen where the user types a free-form question and sends it to the server's feedback endpoint.
 * The base class's initData and initWidget hooks set up the transparent status bar and the text
 * field, and clicks reach OnClick through the generated binding. A confirm press that passes the
 * length check hides the keyboard and calls submitQuestion. That method posts a signed JSON body
 * and closes the screen only on a success code; other outcomes leave the screen open, usually with
 * a toast.
 */
package com.valvavo.android.answer.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zalvabex.feichang.R;
import com.zalvabex.jubaopen.net.CustomAddRequest;
import com.zalvabex.feichang.h.SignUtil;
import com.zalvabex.feichang.h.ToastUtil;
import com.zalvabex.feichang.net.NetRequestUtil;
import com.valvavo.android.answer.base.BaseActivity;
import com.valvavo.android.answer.utils.FastClickUtil;
import com.valvavo.android.answer.utils.SystemBarUtil;

import org.json.JSONObject;
import org.xutils.http.RequestParams;

public class CustomAskActivity extends BaseActivity {

    @BindView(R.id.system_bar)
    RelativeLayout mSystemBar;
    @BindView(R.id.back_btn)
    ImageView mBackBtn;

    private TextView tv_wordCount;
    private EditText et_question;
    private TextView tv_confirm;

    /**
     * FLAG_ACTIVITY_NEW_TASK is set so callers can pass a non-Activity context such as the
     * application context.
     */
    public static void intentTo(Context context) {
        Intent intent = new Intent(context, CustomAskActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        SystemBarUtil.transparentStatusBar(this);
        // Sizes the system_bar view to the status bar height so the content starts below the now
        // transparent status bar.
        mSystemBar.getLayoutParams().height = getStatusBarHeight();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        et_question = findViewById(R.id.et_question);
        // After each edit the counter shows the current length over 500; nothing here stops input
        // at 500 characters.
        et_question.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tv_wordCount.setText(s.length() + "/500");
            }
        });
        // Assigned after the watcher is registered, which works because the watcher only reads
        // tv_wordCount when the text later changes.
        tv_wordCount = findViewById(R.id.tv_wordCount);
        tv_confirm = findViewById(R.id.tv_confirm);
    }

    @Override
    protected void initClick() {
        super.initClick();
    }

    @OnClick({R.id.back_btn, R.id.tv_confirm})
    public void OnClick(View v) {
        // Drops a click that FastClickUtil reports as too soon after the previous one, on top of
        // the debouncing done by the binding.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.tv_confirm:
                if (!TextUtils.isEmpty(et_question.getText().toString())) {
                    // Only plain spaces are stripped before counting, so "ab c d" counts 4 and is
                    // rejected, while tabs and newlines still count toward the 5.
                    if (et_question.getText().toString().replace(" ", "").length() >= 5) {
                        hideSoftKeyBoard(this);
                        submitQuestion();
                    } else {
                        ToastUtil.show("内容过少，请详细描述问题");
                    }
                } else {
                    ToastUtil.show("内容过少，请详细描述问题");
                }
                break;
        }
    }

    private void submitQuestion() {

        // Re-reads the field; the empty check only matters if this runs without OnClick's length
        // check first.
        String content = et_question.getText().toString();
        if (TextUtils.isEmpty(content)) {
            return;
        }

        final CustomAddRequest customAddRequest = new CustomAddRequest();
        customAddRequest.setTitle(content);
        customAddRequest.setPostion("login");

        String jsonParam = JSON.toJSONString(customAddRequest);
        RequestParams params = new RequestParams(NetRequestUtil.BaseURL_OLD + "/feedback/add");
        // The sppid header carries a signature that SignUtil computes over the same request object
        // that is serialized as the body.
        params.addHeader("sppid", SignUtil.sign(customAddRequest, null));
        params.setBodyContentType("application/json");
        params.setBodyContent(jsonParam);
        NetRequestUtil.getInstance().post(params, new NetRequestUtil.NetResponseListener() {
            @Override
            public void onSuccess(String result) {

                if (!TextUtils.isEmpty(result)) {

                    try {
                        JSONObject data = new JSONObject(result);
                        // optInt yields 0 when ret_code is absent or not numeric, so such replies
                        // take the failure branch.
                        int errorCode = data.optInt("ret_code");
                        if (errorCode == 1) {
                            ToastUtil.show("提交成功");
                            finish();
                        } else {
                            String msg = data.optString("msg_desc");
                            // A failure reply without msg_desc shows nothing and leaves the screen
                            // open.
                            if (!TextUtils.isEmpty(msg)) {
                                ToastUtil.show(msg);
                            }
                        }
                    } catch (Exception e) {
                        // Reached mainly when the reply body cannot be parsed as a JSON object.
                        ToastUtil.show("提交失败，请稍后重试");
                    }
                } else {
                    ToastUtil.show("提交失败，请稍后重试！");
                }
            }

            @Override
            public void onFailed(Throwable ex, boolean isOnCallback) {
                // Transport-level failure; the Throwable is not inspected.
                ToastUtil.show("提交失败，请稍后重试。");
            }

            @Override
            public void onFinished() {
            }
        });
    }

    public void hideSoftKeyBoard(Activity activity) {
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                // getCurrentFocus returns null when no view has focus, and the resulting exception
                // is swallowed by the catch, leaving the keyboard as it is.
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            } else {
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_custom_ask;
    }
}
